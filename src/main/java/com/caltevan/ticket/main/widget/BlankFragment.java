/*
 * Fragment whose only behavior is showing the inflated tab_ticket_text layout.
 */
package com.caltevan.ticket.main.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caltevan.ticket.client.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class BlankFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the container supply layout parameters while the fragment framework
        // attaches the view itself.
        return inflater.inflate(R.layout.tab_ticket_text, container, false);
    }

}

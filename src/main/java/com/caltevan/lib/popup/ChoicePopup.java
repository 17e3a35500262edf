/*
 * Shows a full-screen popup with a list of string choices and reports which row was tapped. The
 * constructor inflates the layout, and initViews wires the list, the cancel button and the
 * background. setChoiceList then refills the shared choices list and notifies the adapter, and
 * setOnChoiceListener stores the callback. A row tap passes its position to the listener before
 * the popup closes, and a tap on cancel or on the background just closes it.
 */
package com.caltevan.lib.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.ChoiceAdapter;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.AppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChoicePopup extends PopupWindow {

    /**
     * This is the list given to the adapter in initViews, and setChoiceList refills this same
     * object rather than replacing it.
     */
    public ArrayList choices = new ArrayList<>();
    public final View contentView;
    public ChoiceAdapter choiceAdapter;
    public OnChoiceListener choiceListener;

    @SuppressLint("InflateParams")
    public ChoicePopup(Activity activity) {
        // The window fills its parent in both directions, so the layout's own background acts as a
        // full-screen tap target.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.popup_lib_choice, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews(activity);
        // With clipping disabled, the window can extend past the screen bounds, so when shown at
        // the top it can reach under the status bar.
        this.setClippingEnabled(false);
    }

    public final void initViews(Activity activity) {
        MostRecyclerView choiceList = contentView.findViewById(R.id.popup_choice_list);
        contentView.findViewById(R.id.popup_choice_cancel).setOnClickListener(this::onCancelClick);
        contentView.findViewById(R.id.popup_choice_layout).setOnClickListener(this::onLayoutClick);
        AppUtil.isNavigationBarExist(activity,contentView.findViewById(R.id.popup_choice_root));
        choiceList.setLayoutManager(new LinearLayoutManager(activity));
        choiceAdapter = new ChoiceAdapter(choices);
        choiceList.setAdapter(choiceAdapter);
        // Position i indexes into choices, so tapping the third row passes 2. The popup is
        // dismissed even when no listener is set.
        choiceList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if(choiceListener != null){
                    choiceListener.onChoice(i);
                }
                dismiss();
            }
        });
    }

    private void onLayoutClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Calling this while the popup is showing hides it; otherwise it applies PickerDialogStyle and
     * shows the popup anchored at the top with zero offsets.
     */
    public ChoicePopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            setAnimationStyle(R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    @SuppressLint("NotifyDataSetChanged")
    public ChoicePopup setChoiceList(List<String> choices) {
        if (this.choices == null) {
            this.choices = new ArrayList();
        }
        // Clearing first makes repeated calls replace the rows instead of appending to them, and
        // an empty input leaves the list with no rows.
        this.choices.clear();
        this.choices.addAll(choices);
        choiceAdapter.notifyDataSetChanged();
        return this;
    }

    public ChoicePopup setOnChoiceListener(OnChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
        return this;
    }

}

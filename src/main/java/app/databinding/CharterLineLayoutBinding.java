package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.CheckLeft;

/**
 * Holds non-null view references for a subclass to fill. Subclasses pass views in constructor
 * order, so the parameter order is part of the contract.
 */
public abstract class CharterLineLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyIcon;
    @NonNull
    public final CheckLeft checkLeft;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final FrameLayout footerLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final MostRecyclerView recyclerView;
    @NonNull
    public final TextView headerTitle;

    protected CharterLineLayoutBinding(Object o, View view, int n, TextView textView, CheckLeft checkLeft, LinearLayout linearLayout, FrameLayout frameLayout, TextView textView2, MostRecyclerView mostRecyclerView, TextView textView3) {
        // n is passed on as the local field count.
        super(o, view, n);
        this.emptyIcon = textView;
        this.checkLeft = checkLeft;
        this.emptyLayout = linearLayout;
        this.footerLayout = frameLayout;
        this.emptyText = textView2;
        this.recyclerView = mostRecyclerView;
        this.headerTitle = textView3;
    }
}

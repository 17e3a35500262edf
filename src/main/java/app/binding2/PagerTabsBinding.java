/*
 * Holds two TextViews, a ViewPager and a LinearLayout container as public final fields. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and then
 * stores the views that a subclass found in the layout and passed in this argument order.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerTabsBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final LinearLayout containerLayout;
    protected PagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        , ViewPager pager
        , LinearLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.pager = pager;
        this.containerLayout = containerLayout;
    }
}

/*
 * Holds a bottom LinearLayout and a ViewPager2 as non-null public fields, stored once by the
 * protected constructor after ViewDataBinding is set up with the component, root and local field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ViewPager2 pager;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           LinearLayout bottomLayout, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout=bottomLayout;
        this.pager=pager;
    }
}

/*
 * Declares five views of a pager screen as public final fields: an icon, a tab row, a recycler
 * list, a ViewPager and a title bar, each set once in the constructor. A subclass passes the views
 * in parameter order after the binding component, root view and local field count, which go
 * straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public abstract class PagerBindingBase extends ViewDataBinding {
    @NonNull public final ImageView iconImage;
    @NonNull public final LinearLayout tabRoot;
    @NonNull public final MostRecyclerView recyclerView;
    @NonNull public final ViewPager viewPager;
    @NonNull public final TitleView titleBar;

    protected PagerBindingBase(Object bindingComponent, View view, int localFieldCount,
                               ImageView iconImage,
                               LinearLayout tabRoot,
                               MostRecyclerView recyclerView,
                               ViewPager viewPager,
                               TitleView titleBar) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.tabRoot = tabRoot;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        // Assigned last; all five finals must be assigned here exactly once or the class does not
        // compile.
        this.titleBar = titleBar;
    }
}

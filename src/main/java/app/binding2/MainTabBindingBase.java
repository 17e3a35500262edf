/*
 * Holds the bottom navigation and the ViewPager2 of the main tab layout as public final fields,
 * set once by the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.app.main.widget.MainBottomNavigation;

public abstract class MainTabBindingBase extends ViewDataBinding {

    @NonNull
    public final MainBottomNavigation navigation;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Both views arrive already mapped and cast by the subclass; localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected MainTabBindingBase(Object bindingComponent, View view, int localFieldCount, MainBottomNavigation navigation, ViewPager2 pager) {
        super(bindingComponent, view, localFieldCount);
        this.navigation = navigation;
        this.pager = pager;
    }
}

/*
 * Abstract holder exposing seven views, two tab texts, a ViewPager, a TitleView, a submit text and
 * two layouts, as public final fields set once by a subclass through the constructor.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.widget.TitleView;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final TextView tabText1;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView tabText2;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView submitText;

    /**
     * Arguments follow field declaration order; tabText1, tabText2 and submitText are all
     * TextView, so a subclass that reorders them still compiles but binds the wrong views.
     */
    protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout tabLayout
        , TextView tabText1
        , LinearLayout contentLayout
        , ViewPager viewPager
        , TextView tabText2
        , TitleView titleView
        , TextView submitText
        )
    {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.tabText1 = tabText1;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.tabText2 = tabText2;
        this.titleView = titleView;
        this.submitText = submitText;
    }
}

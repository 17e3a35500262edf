/*
 * Holds four TextLabel widgets, a plain View, a SwitchView and a TitleView as public final fields.
 * The constructor gives the binding component, root and local field count to ViewDataBinding first
 * and then stores the views that a subclass found in the layout.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.SwitchView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class SwitchFormBinding extends ViewDataBinding {
    @NonNull
    public final TextLabel firstLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final TextLabel secondLabel;
    @NonNull
    public final TextLabel thirdLabel;
    @NonNull
    public final SwitchView switchView;
    @NonNull
    public final TextLabel fourthLabel;
    @NonNull
    public final TitleView titleView;
    /**
     * The four TextLabel arguments are matched only by position, so a wrong order still compiles
     * and stores the wrong views.
     */
    protected SwitchFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextLabel firstLabel
        , View divider
        , TextLabel secondLabel
        , TextLabel thirdLabel
        , SwitchView switchView
        , TextLabel fourthLabel
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.divider = divider;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.switchView = switchView;
        this.fourthLabel = fourthLabel;
        this.titleView = titleView;
    }
}

/*
 * Holds three TextLabel views and a TitleView as public final fields, set once by the constructor
 * after the binding component, root and local field count go to ViewDataBinding. A subclass finds
 * the views and supplies them in this argument order.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class LabelsTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextLabel firstLabel;
    @NonNull
    public final TextLabel secondLabel;
    @NonNull
    public final TextLabel thirdLabel;
    @NonNull
    public final TitleView titleView;
    protected LabelsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextLabel firstLabel
        , TextLabel secondLabel
        , TextLabel thirdLabel
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.titleView = titleView;
    }
}

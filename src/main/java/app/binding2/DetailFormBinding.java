/*
 * Holds the views of a detail screen as public final, non-null-annotated fields: seven TextLabel
 * widgets, two TextViews and a TitleView. A subclass finds the views and passes them in; the
 * constructor hands the binding component, root view and local field count to ViewDataBinding
 * first, then stores each view once.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class DetailFormBinding extends ViewDataBinding {
    @NonNull
    public final TextLabel firstLabel;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextLabel secondLabel;
    @NonNull
    public final TextLabel thirdLabel;
    @NonNull
    public final TextLabel fourthLabel;
    @NonNull
    public final TextLabel fifthLabel;
    @NonNull
    public final TextLabel sixthLabel;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextLabel seventhLabel;
    @NonNull
    public final TextView secondText;
    /**
     * The view arguments are matched by position and most share a type, so swapping two TextLabel
     * arguments still compiles and stores the wrong views.
     */
    protected DetailFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextLabel firstLabel
        , TextView firstText
        , TextLabel secondLabel
        , TextLabel thirdLabel
        , TextLabel fourthLabel
        , TextLabel fifthLabel
        , TextLabel sixthLabel
        , TitleView titleView
        , TextLabel seventhLabel
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.firstText = firstText;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.titleView = titleView;
        this.seventhLabel = seventhLabel;
        this.secondText = secondText;
    }
}

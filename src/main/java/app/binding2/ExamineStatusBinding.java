/*
 * Holds the views of a status screen as public final fields: four TextViews, an ImageView, a
 * TitleView and the two widgets SellersExamineFail and SellersExamineIng. The constructor forwards
 * the binding component, root and local field count to ViewDataBinding, then stores each view
 * passed in by a subclass; the fields are never reassigned after that.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.app.sellers.widget.SellersExamineFail;
import com.caltevan.app.sellers.widget.SellersExamineIng;
import com.caltevan.lib.widget.TitleView;

public abstract class ExamineStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final SellersExamineFail examineFailView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final SellersExamineIng examineIngView;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TitleView titleView;
    /**
     * Four of the arguments are TextViews matched only by position, so their order must follow the
     * fields they are meant for.
     */
    protected ExamineStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        , SellersExamineFail examineFailView
        , ImageView iconView
        , SellersExamineIng examineIngView
        , TextView thirdText
        , TextView fourthText
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.examineFailView = examineFailView;
        this.iconView = iconView;
        this.examineIngView = examineIngView;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.titleView = titleView;
    }
}

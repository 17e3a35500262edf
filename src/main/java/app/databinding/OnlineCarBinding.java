/*
 * Abstract base giving code that holds the binding direct, typed access to fifteen views of one
 * layout. A subclass finds the views and supplies them to the constructor. The constructor first
 * calls ViewDataBinding with the binding component, root and local field count, then stores each
 * view in its public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.widget.FreeInsureView;
import com.caltevan.client.car.online.widget.OnlineChoicePoint;
import com.caltevan.client.car.online.widget.PointNotice;
import com.caltevan.client.car.online.widget.ResourceView;

public abstract class OnlineCarBinding extends ViewDataBinding {

    /**
     * topLayout and headerLayout are both RelativeLayout and can be told apart only by constructor
     * position.
     */
    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FreeInsureView freeInsureView;

    /**
     * backgroundImage, closeImage and shadowImage share the type ImageView, so argument order
     * alone keeps them distinct.
     */
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final OnlineChoicePoint choicePoint;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PointNotice pointNotice;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ResourceView resourceView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView shadowImage;

    /**
     * Each parameter goes to the field of the same name. Because several parameters share a type,
     * including four LinearLayout parameters, swapping two of them compiles but binds the wrong
     * views.
     */
    protected OnlineCarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout topLayout, CoordinatorLayout coordinator
            , FreeInsureView freeInsureView, ImageView backgroundImage, RelativeLayout headerLayout
            , OnlineChoicePoint choicePoint, LinearLayout contentLayout, PointNotice pointNotice
            , LinearLayout bottomLayout, ImageView closeImage, LinearLayout footerLayout, ResourceView resourceView
            , LinearLayout actionLayout, NestedScrollView scrollView, ImageView shadowImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.coordinator = coordinator;
        this.freeInsureView = freeInsureView;
        this.backgroundImage = backgroundImage;
        this.headerLayout = headerLayout;
        this.choicePoint = choicePoint;
        this.contentLayout = contentLayout;
        this.pointNotice = pointNotice;
        this.bottomLayout = bottomLayout;
        this.closeImage = closeImage;
        this.footerLayout = footerLayout;
        this.resourceView = resourceView;
        this.actionLayout = actionLayout;
        this.scrollView = scrollView;
        this.shadowImage = shadowImage;
    }

}

/*
 * Abstract data-binding base holding fourteen views of one layout as public final fields, filled
 * once by the protected constructor from whatever a subclass passes in and never reassigned. Two
 * of the fields, leftAlter and extraAlter, are CarExtraRightAlter widgets; the rest are framework
 * or ConstraintLayout views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.CarExtraRightAlter;

public abstract class CarExtraBinding extends ViewDataBinding {


    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final ConstraintLayout leftConstraint;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final FrameLayout centerFrame;

    @NonNull
    public final CarExtraRightAlter leftAlter;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ConstraintLayout rightConstraint;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final FrameLayout extraFrame;

    @NonNull
    public final CarExtraRightAlter extraAlter;

    /**
     * Arguments must come in field order; leftAlter and extraAlter share a type, as do the
     * TextViews, FrameLayouts and ConstraintLayouts, so a swapped pair compiles and silently binds
     * the wrong view.
     */
    protected CarExtraBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView iconImage, FrameLayout leftFrame, LinearLayout leftLayout,
                              TextView leftText, ConstraintLayout leftConstraint,
                              TextView centerText, FrameLayout centerFrame,
                              CarExtraRightAlter leftAlter, TextView rightText,
                              LinearLayout rightLayout, ConstraintLayout rightConstraint,
                              TextView extraText, FrameLayout extraFrame,
                              CarExtraRightAlter extraAlter) {
        // Runs first as Java requires and hands the root and localFieldCount to ViewDataBinding;
        // the stores below make no null checks despite the @NonNull annotations.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.leftFrame = leftFrame;
        this.leftLayout = leftLayout;
        this.leftText = leftText;
        this.leftConstraint = leftConstraint;
        this.centerText = centerText;
        this.centerFrame = centerFrame;
        this.leftAlter = leftAlter;
        this.rightText = rightText;
        this.rightLayout = rightLayout;
        this.rightConstraint = rightConstraint;
        this.extraText = extraText;
        this.extraFrame = extraFrame;
        this.extraAlter = extraAlter;
    }

}

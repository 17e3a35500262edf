/*
 * Keeps the nine views of the child-carry popup in final fields, set once in the constructor from
 * views a concrete subclass supplies; the class itself binds no data.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the child-carry popup (popup_lib_carry), as BaseCarryPopup reads them. Parameters follow
 * the order of the layout's ids.
 */
public abstract class CarryPopupBinding extends ViewDataBinding {

    @NonNull
    public final TextView navigationBar;

    @NonNull
    public final ImageView closeView;

    /**
     * carryLayout is a ConstraintLayout, so its children are placed by constraints in the layout
     * file, not by this class.
     */
    @NonNull
    public final ConstraintLayout carryLayout;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView contactNameText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Several parameters share a type (five TextViews, two ImageViews), so only the subclass's
     * argument order keeps them apart: a swap compiles and crosses the fields.
     */
    protected CarryPopupBinding(Object bindingComponent, View root, int localFieldCount
            , TextView navigationBar
            , ImageView closeView
            , ConstraintLayout carryLayout
            , TextView tipText
            , TextView confirmButton
            , ImageView iconImage
            , TextView contactNameText
            , LinearLayout rootLayout
            , TextView titleText) {
        // localFieldCount is passed straight on to ViewDataBinding, which sizes its tracking of
        // observable fields by it.
        super(bindingComponent, root, localFieldCount);
        this.navigationBar = navigationBar;
        this.closeView = closeView;
        this.carryLayout = carryLayout;
        this.tipText = tipText;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.contactNameText = contactNameText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}

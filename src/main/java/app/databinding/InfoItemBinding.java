/*
 * Abstract binding that keeps final references to an icon image, a title and content TextView pair
 * and their ConstraintLayout container, each assigned once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * titleText and contentText are adjacent TextView parameters, so swapping them compiles but
     * puts each text view in the other's field.
     */
    protected InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconImage, TextView titleText, TextView contentText
            , ConstraintLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.containerLayout = containerLayout;
    }

}

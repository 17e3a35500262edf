package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order (title, icon, divider, action) differs from the field order, and
     * subclasses must pass the views in parameter order.
     */
    protected StatusBarBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, AppCompatImageView iconImage, View divider, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.divider = divider;
        this.actionText = actionText;
    }
}

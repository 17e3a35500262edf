/*
 * Abstract binding holding final references to the eight views of an edit form: a label, a
 * caption, a clearable edit field, an icon, a text edit, a hint, a title and a LinearLayout.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class EditFormBinding extends ViewDataBinding {

    @NonNull
    public final TextLabel labelView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final ClearEditText clearEdit;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextEdit editView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final LinearLayout formLayout;

    /**
     * Assigns the views in parameter order after the base class is set up. captionView and
     * hintView are both TextView, so a subclass that swaps them compiles yet wires the wrong
     * views.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextLabel labelView, TextView captionView, ClearEditText clearEdit, ImageView iconView, TextEdit editView, TextView hintView, TitleView titleView, LinearLayout formLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.captionView = captionView;
        this.clearEdit = clearEdit;
        this.iconView = iconView;
        this.editView = editView;
        this.hintView = hintView;
        this.titleView = titleView;
        this.formLayout = formLayout;
    }

}

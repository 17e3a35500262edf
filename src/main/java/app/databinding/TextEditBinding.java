/*
 * Abstract data-binding base exposing a TextView, a TextEdit and a TitleView from one layout as
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public abstract class TextEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextEdit inputEdit;

    @NonNull
    public final TitleView titleView;

    protected TextEditBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView labelText, TextEdit inputEdit, TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.inputEdit = inputEdit;
        this.titleView = titleView;
    }

}

/*
 * Exposes a ClearEditText, a TextView and a TitleView as final public fields. A subclass sets each
 * one once through the protected constructor, and this class has no inflate helper.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class EditTitleBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditText editText;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TitleView titleView;

    /**
     * Views arrive in the order editText, textView, titleView. The fields are assigned only here.
     */
    protected EditTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText editText, TextView textView, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.textView = textView;
        this.titleView = titleView;
    }

}

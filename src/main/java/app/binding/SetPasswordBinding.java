/*
 * Exposes a ClearEditText, two TextViews and a TitleView as final public fields. A subclass such
 * as SetPasswordBindingImpl sets them once through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class SetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditText editText;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TitleView titleView;

    /**
     * SetPasswordBindingImpl passes slot 3 as editText, 4 as nextButton, 2 as textView and 1 as
     * titleView.
     */
    protected SetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText editText, TextView nextButton, TextView textView, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.nextButton = nextButton;
        this.textView = textView;
        this.titleView = titleView;
    }

}

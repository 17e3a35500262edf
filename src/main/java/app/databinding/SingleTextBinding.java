/*
 * Holds one TextView, which a data-binding subclass supplies through the protected constructor and
 * callers read from the public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding
{
    @NonNull
    public final TextView textView;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView _textView)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = _textView;
    }
}

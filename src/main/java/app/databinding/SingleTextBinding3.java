/*
 * Abstract data-binding base exposing the single TextView of its layout as a public final field,
 * stored once by the protected constructor without a null check.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {


    @NonNull
    public final TextView textView;

    protected SingleTextBinding3(Object bindingComponent, View root, int localFieldCount,
                                 TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}

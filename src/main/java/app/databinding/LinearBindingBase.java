/*
 * Abstract binding base that holds one public LinearLayout, assigned once in the constructor after
 * ViewDataBinding receives the component, root and observable-field count from the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    protected LinearBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}

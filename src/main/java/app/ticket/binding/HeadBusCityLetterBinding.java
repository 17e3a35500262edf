/*
 * Binding for the head_bus_city_letter layout that exposes its letter text view and can bind an
 * already inflated root view to that layout.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class HeadBusCityLetterBinding extends ViewDataBinding {

    @NonNull
    public final TextView letterText;

    protected HeadBusCityLetterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView letterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.letterText = letterText;
    }

    /**
     * Inflates nothing: it binds the given root with the default binding component.
     */
    public static HeadBusCityLetterBinding inflate(@NonNull View root) {
        return inflateWith(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadBusCityLetterBinding inflateWith(@NonNull View root, @Nullable Object bindingComponent) {
        // The result is cast to this abstract type, so the root must belong to the
        // head_bus_city_letter layout.
        return (HeadBusCityLetterBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.head_bus_city_letter);
    }

}

/*
 * Abstract binding for a layout holding three CommonAddressView widgets, for start, end and an
 * extra address. A subclass hands them in already found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.search.widget.CommonAddressView;

public abstract class CommonAddressBinding2 extends ViewDataBinding {

    @NonNull
    public final CommonAddressView startAddressView;
    @NonNull
    public final CommonAddressView endAddressView;
    @NonNull
    public final CommonAddressView extraAddressView;

    /**
     * Only stores the three address views after the base binding is set up.
     */
    protected CommonAddressBinding2(Object bindingComponent, View root, int localFieldCount, CommonAddressView startAddressView, CommonAddressView endAddressView, CommonAddressView extraAddressView) {
        super(bindingComponent, root, localFieldCount);
        this.startAddressView = startAddressView;
        this.endAddressView = endAddressView;
        this.extraAddressView = extraAddressView;
    }
}

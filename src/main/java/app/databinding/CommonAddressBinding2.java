package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.search.widget.CommonAddressView;

/**
 * All three parameters share one type, so only position decides start, end and extra.
 */
public abstract class CommonAddressBinding2 extends ViewDataBinding {

    @NonNull
    public final CommonAddressView startAddressView;
    @NonNull
    public final CommonAddressView endAddressView;
    @NonNull
    public final CommonAddressView extraAddressView;

    protected CommonAddressBinding2(Object o, View view, int n, CommonAddressView commonAddressView, CommonAddressView commonAddressView2, CommonAddressView commonAddressView3) {
        super(o, view, n);
        this.startAddressView = commonAddressView;
        this.endAddressView = commonAddressView2;
        this.extraAddressView = commonAddressView3;
    }
}

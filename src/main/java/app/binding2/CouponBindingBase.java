/*
 * Holds the content frame and the nested card binding as public final fields, each set once by the
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CouponBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final CardBindingBase loginCoupon;

    /**
     * loginCoupon is a binding object rather than a view, so its views are reached through its own
     * fields.
     */
    protected CouponBindingBase(Object bindingComponent, View view, int localFieldCount, FrameLayout contentFrame, CardBindingBase loginCoupon) {
        super(bindingComponent, view, localFieldCount);
        this.contentFrame = contentFrame;
        this.loginCoupon = loginCoupon;
    }
}

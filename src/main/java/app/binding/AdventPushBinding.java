/*
 * Holds typed references to two LinearLayouts, a ViewPager and an ImageView from the
 * dialog_advent_push layout, and inflates that layout into a binding. A subclass supplies the
 * views through the protected constructor. Callers normally use inflate, which lets the data
 * binding framework create the concrete binding for this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.base.R;

public abstract class AdventPushBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Views arrive in the order firstLayout, secondLayout, viewPager, icon, which is not the order
     * the fields are declared in. A subclass must pass them in this parameter order.
     */
    protected AdventPushBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstLayout, LinearLayout secondLayout, ViewPager viewPager, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.viewPager = viewPager;
        this.icon = icon;
    }

    @NonNull
    public static AdventPushBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, passing the default binding component registered
        // with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdventPushBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        // With a null parent and attach set to false, the root's layout_ attributes are not
        // resolved against any container. The caller must add the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_advent_push, null, false, component);
    }

}

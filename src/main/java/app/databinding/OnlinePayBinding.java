/*
 * Binds the online pay result layout to CarSimpleTitleBinding. mapBindings gathers six slots: the
 * FrameLayout root at 0 and five id-tagged views at 1 to 5. The private constructor casts them and
 * passes them in the parent's order. No variables are bound, so the rebind cycle only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public class OnlinePayBinding extends CarSimpleTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.online_pay_title, 1);
        VIEWS_WITH_IDS.put(R.id.intercity_pay_icon, 2);
        VIEWS_WITH_IDS.put(R.id.online_pay_time, 3);
        VIEWS_WITH_IDS.put(R.id.online_back_to_main, 4);
        VIEWS_WITH_IDS.put(R.id.online_pay_service_phone, 5);
    }

    /**
     * Starts at -1, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout root;

    public OnlinePayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private OnlinePayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the parent's, not the slots': the icon (slot 2) comes first and the title (slot
        // 1) last. Slot 5 is cast to LinearLayout, so the service phone view in the layout must be
        // one.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[3], (TitleView) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is copied to views, so clearing the flag is the whole bind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.WifiView;
import com.caltevan.lib.widget.TitleView;

public class OnlineHomeBinding extends WifiBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // Maps each layout id to the array slot that will hold its view.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.online_home_title, 1);
        viewIds.put(R.id.online_home_layout, 2);
        viewIds.put(R.id.online_home_business, 3);
        viewIds.put(R.id.online_home_wifi_view, 4);
    }

    public OnlineHomeBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: the root at 0 and the four mapped ids at 1 through 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewIds));
    }

    private OnlineHomeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 (the business frame) comes before slot 2 (the layout frame) in WifiBinding's
        // parameter order. Both are FrameLayouts, so the casts would not catch a swap.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[3], (FrameLayout) bindings[2], (TitleView) bindings[1], (WifiView) bindings[4]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind so that executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 set at construction.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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

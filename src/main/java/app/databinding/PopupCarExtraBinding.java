package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public class PopupCarExtraBinding extends PhotoListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * No root field is kept here; the root is reached through the inherited overlayContainer.
     */
    private long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.popup_car_extra_layout, 1);
        viewIds.put(R.id.popup_car_extra_title, 2);
        viewIds.put(R.id.popup_car_extra_delete, 3);
        viewIds.put(R.id.popup_car_extra_recycler, 4);
    }

    public PopupCarExtraBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewIds));
    }

    private PopupCarExtraBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, is passed fourth, so the superclass stores it as an ordinary view
        // field; slots 3, 1, 4 and 2 fill the other positions.
        super(dataBindingComponent, view, 0, (ImageView) bindings[3], (FrameLayout) bindings[1], (RecyclerView) bindings[4], (FrameLayout) bindings[0], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // overlayContainer is the root from slot 0, so this clears the root's tag after the
        // superclass has stored it.
        this.overlayContainer.setTag(null);
        setRootTag(view);
        // Requests a rebind so that executeBindings runs once after the views are wired.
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;

public class OnlinePoliceBinding extends ShadowTitleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slot numbers follow these entries, so online_detail_layout is slot 1 and the title is
        // slot 2.
        viewIds.put(R.id.online_detail_layout, 1);
        viewIds.put(R.id.online_police_title, 2);
        viewIds.put(R.id.online_police_location, 3);
        viewIds.put(R.id.online_police_button, 4);
    }

    public OnlinePoliceBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewIds));
    }

    private OnlinePoliceBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // ShadowTitleBinding's parameter order is shadow layout, button, location, title, which is
        // slots 1, 4, 3, 2. The button and location are both TextViews, so only this order keeps
        // them apart.
        super(dataBindingComponent, view, 0, (ShadowLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TitleView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Setting the flag to 0 is what ends a pending rebind; there are no view values to
            // update.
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
        // Schedules executeBindings instead of running it immediately.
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

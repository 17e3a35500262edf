package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public class HelpOldRunBinding extends FrameTitleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.help_old_run_title, 1);
        viewIds.put(R.id.help_old_run_map, 2);
        viewIds.put(R.id.help_old_run_business, 3);
    }

    public HelpOldRunBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: index 0 for the root and 1 to 3 for the ids listed in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewIds));
    }

    private HelpOldRunBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The views are passed in reverse slot order, 3, 2, 1, to match FrameTitleBinding's
        // parameters. Both frames are FrameLayouts, so exchanging slots 2 and 3 would compile yet
        // swap the map and business frames.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[3], (FrameLayout) bindings[2], (TitleView) bindings[1]);
        this.dirtyFlags = -1;
        // Slot 0 holds the root, and this cast requires the layout's root to be a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, running the bindings only marks the state clean, which makes
            // hasPendingBindings return false.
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

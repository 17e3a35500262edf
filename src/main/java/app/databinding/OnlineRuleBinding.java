package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TabWidget;

public class OnlineRuleBinding extends TabBarBinding {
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
        // Slot 1 is a LinearLayout, just like the root in slot 0, so the two are told apart only
        // by slot index.
        viewIds.put(R.id.online_rule_layout, 1);
        viewIds.put(R.id.online_rule_title, 2);
        viewIds.put(R.id.online_rule_title_tab, 3);
        viewIds.put(R.id.online_rule_close, 4);
    }

    public OnlineRuleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewIds));
    }

    private OnlineRuleBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passed as slots 4, 1, 2, 3 to follow TabBarBinding's parameter order: close icon,
        // layout, title, tab widget.
        super(dataBindingComponent, view, 0, (ImageView) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[2], (TabWidget) bindings[3]);
        this.dirtyFlags = -1;
        // Slot 0 is the root view itself, which mapBindings stores at index 0.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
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
        // Returning true accepts any variable id, so setting a variable neither fails nor has any
        // effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false so that no field change marks the binding dirty.
        return false;
    }
}

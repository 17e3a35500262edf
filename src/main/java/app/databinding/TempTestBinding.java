/*
 * Binds one layout with eleven identified views and no variables. mapBindings walks the root into
 * a 12-slot array: slot 0 is the root and slots 1 to 11 come from sparseIds. The private
 * constructor casts the slots into the superclass's parameter order. A lock-guarded long flag
 * records whether a rebind is pending; invalidateAll sets it and executeBindings clears it.
 */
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

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.tabmore.TabMoreWidget;

public class TempTestBinding extends TabMoreBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Every slot here must be unique, below 12, and equal to the index read in the private
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        sparseIds.put(R.id.temp_test_back, 1);
        sparseIds.put(R.id.temp_test, 2);
        sparseIds.put(R.id.temp_test_1, 3);
        sparseIds.put(R.id.temp_test_2, 4);
        sparseIds.put(R.id.temp_test_3, 5);
        sparseIds.put(R.id.temp_test_4, 6);
        sparseIds.put(R.id.temp_test_5, 7);
        sparseIds.put(R.id.temp_car_tab, 8);
        sparseIds.put(R.id.container_view_on_main, 9);
        sparseIds.put(R.id.temp_car_img, 10);
        sparseIds.put(R.id.temp_car_img_big, 11);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    public TempTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is eleven ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sparseIds));
    }
    private TempTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order. For example, R.id.container_view_on_main maps to slot
        // 9, cast to FrameLayout and passed first, while R.id.temp_test_back in slot 1 is cast to
        // ImageView and passed last. Any mismatched cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (TabMoreWidget) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            );
        // The root view must be a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set all ones, so this narrows the flag to 1 and
        // requests one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings next runs.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only resets the flag to 0.
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never flags a change.
        return false;
    }
}

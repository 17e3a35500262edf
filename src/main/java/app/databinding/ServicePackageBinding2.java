/*
 * Binds a layout whose LinearLayout root is passed to the superclass as a field, along with four
 * id-mapped TextViews. mapBindings collects the root and the four views into a five-slot array.
 * The private constructor casts and forwards them, clears listLayout's tag, attaches the binding
 * to the root and queues a rebind that only clears dirtyFlags.
 */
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

public class ServicePackageBinding2 extends FourTextBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_package_service_name, 1);
        sViewsWithIds.put(R.id.service_package_service_dec, 2);
        sViewsWithIds.put(R.id.service_package_service_online, 3);
        sViewsWithIds.put(R.id.service_package_service_phone, 4);
    }

    private long dirtyFlags = -1;
    public ServicePackageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ServicePackageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, goes in as the second argument instead of a private field. The four
        // TextViews follow in slot order 2, 1, 3, 4.
        super(bindingComponent, root, 0
              , (TextView) bindings[2]
              , (LinearLayout) bindings[0]
              , (TextView) bindings[1]
              , (TextView) bindings[3]
              , (TextView) bindings[4]
            );
        // listLayout is inherited, since this class keeps no root field of its own.
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After construction the flag holds only 0x1 or 0, replacing the initial all-ones
            // value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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

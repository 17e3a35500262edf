/*
 * Binds a LinearLayout root holding a TitleView, a TextEdit and a TextView, passing the three to
 * the superclass as fields. The public constructor collects them by id into a four-slot array. The
 * private one casts each, clears the root's tag, attaches the binding to the root and schedules a
 * first rebind. No variables are bound, so each rebind only zeroes dirtyFlags.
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
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public class OnlineProxyBinding extends EditTitleBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three ids fill slots 1 to 3 and slot 0 is the root, which gives the array size of 4
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_proxy_title, 1);
        sViewsWithIds.put(R.id.online_proxy_edit, 2);
        sViewsWithIds.put(R.id.online_proxy_ensure, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1;
    public OnlineProxyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnlineProxyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the TextEdit first, then the TextView, then the TitleView, which is
        // slot order 2, 3, 1.
        super(bindingComponent, root, 0
              , (TextEdit) bindings[2]
              , (TextView) bindings[3]
              , (TitleView) bindings[1]
            );
        this.mboundView0 =  (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No fields exist to take a variable. Nothing is stored, and every id gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a list row layout to its superclass: mapBindings gathers the root and five id-tagged views
 * into a six-slot array, and the private constructor casts and forwards them by position. With no
 * variables, a rebind only clears the dirty flag.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class CityItemBinding extends SimpleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_city_layout, 1);
        sViewsWithIds.put(R.id.item_city_mark, 2);
        sViewsWithIds.put(R.id.item_city_name, 3);
        sViewsWithIds.put(R.id.item_city_extra, 4);
        sViewsWithIds.put(R.id.item_city_line, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public CityItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 6 is one past the highest slot, which is 5 for item_city_line; slot 0 holds the root.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }

    private CityItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // item_city_extra in slot 4 is passed first as a TextView, and item_city_line in slot 5 is
        // passed as a plain View, so any view type is accepted there.
        super(_bindingComponent, _root, 0
                , (TextView) _bindings[4]
                , (LinearLayout) _bindings[1]
                , (View) _bindings[5]
                , (TextView) _bindings[2]
                , (TextView) _bindings[3]);

        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value, since this binding has no variables
        // to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}

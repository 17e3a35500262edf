/*
 * Binds the bus extras popup, which has a frame root, an inner frame, a title, a delete image and
 * a recycler. These views are passed to RecyclerBinding2, which holds them. mapBindings fills five
 * slots from one walk of the root, the private constructor casts them into the superclass order,
 * and the instance is then tagged on the root with a first rebind queued. dirtyFlags only tracks
 * whether that queued pass has run, because nothing else is bound.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;

public class PopupBusExtraBinding extends RecyclerBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    static {
        // Four ids take slots 1 to 4 and the root takes slot 0, giving the 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_bus_extra_layout, 1);
        sViewsWithIds.put(R.id.popup_bus_extra_title, 2);
        sViewsWithIds.put(R.id.popup_bus_extra_delete, 3);
        sViewsWithIds.put(R.id.popup_bus_extra_recycler, 4);
    }

    public PopupBusExtraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PopupBusExtraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root, slot 0, is passed to the superclass as a FrameLayout argument rather than
        // kept in a field of this class. The delete image, slot 3, comes first.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (FrameLayout) bindings[1], (RecyclerView) bindings[4], (FrameLayout) bindings[0], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // Clears the tag on the superclass's secondFrame view before this binding is stored on the
        // root.
        this.secondFrame.setTag(null);
        // Makes this binding retrievable from the root view through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here, since no views depend on data.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the constructor's invalidateAll until the first executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, then the rebind request is made outside it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it; the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}

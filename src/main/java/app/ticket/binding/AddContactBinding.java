/*
 * Binds the add-contact layout to the thirteen views declared by OrderDetailBinding2, with no
 * variables and no observed fields. The public constructor has ViewDataBinding.mapBindings walk
 * the inflated hierarchy into a 14-slot array. Slot 0 holds the root LinearLayout, and slots 1 to
 * 13 are filled through the ids in sViewsWithIds. The private constructor casts those slots into
 * the parent's parameters. There are no expressions to evaluate, so a bind pass only clears
 * mDirtyFlags.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

public class AddContactBinding extends OrderDetailBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot that mapBindings writes the view into, so it must match the index
        // cast in the private constructor; for example add_contact_layout maps to 8, and
        // bindings[8] becomes the parent's third view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_contact_recycler_layout, 1);
        sViewsWithIds.put(R.id.add_contact_title, 2);
        sViewsWithIds.put(R.id.add_contact_tip, 3);
        sViewsWithIds.put(R.id.add_shortcuts_layout, 4);
        sViewsWithIds.put(R.id.add_shortcuts_recycler, 5);
        sViewsWithIds.put(R.id.add_shortcuts_contact, 6);
        sViewsWithIds.put(R.id.add_contact_recycler, 7);
        sViewsWithIds.put(R.id.add_contact_layout, 8);
        sViewsWithIds.put(R.id.add_child_layout, 9);
        sViewsWithIds.put(R.id.add_contact_line, 10);
        sViewsWithIds.put(R.id.add_child_normal, 11);
        sViewsWithIds.put(R.id.add_only_child, 12);
        sViewsWithIds.put(R.id.add_contact_notice, 13);
    }
    /**
     * Starts at -1L, with every bit set, so the binding counts as pending until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mBoundView0;

    public AddContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AddContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, which is why
        // bindings[9] comes first; a wrong index here casts the wrong view or fails with a
        // ClassCastException. The 0 is the count of observed local fields, which matches
        // onFieldChange never handling one.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (MostRecyclerView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.mBoundView0 = (LinearLayout) bindings[0];
        // Clears the tag that data binding puts on the root of a bound layout, now that
        // mapBindings has read it.
        this.mBoundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Sets the dirty flag and asks for the first bind pass.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; any id and value are accepted and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

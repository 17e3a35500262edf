/*
 * Binds a seller form layout that has no variables onto the fields of ProtocolFormBinding. The
 * constructor maps a seven-slot array, passes slots 1 to 6 to the superclass constructor, keeps
 * slot 0 as the root LinearLayout, and records this binding on the root. invalidateAll() sets
 * dirtyFlags under this object's lock and requests a rebind; executeBindings() clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.app.sellers.widget.SellersProtocol;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

import com.zh.carbyticket.R;

public class SellersFormBinding extends ProtocolFormBinding {

    /**
     * null tells mapBindings there are no included layouts to bind as separate bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // The value for each id is its slot; with slot 0 for the root, six ids need the 7 passed
        // to mapBindings.
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.edt_name, 2);
        viewsWithIds.put(R.id.edt_phone, 3);
        viewsWithIds.put(R.id.edt_email, 4);
        viewsWithIds.put(R.id.btn_next, 5);
        viewsWithIds.put(R.id.txt_protocol, 6);
    }

    @Override
    protected void executeBindings(){
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public SellersFormBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewsWithIds));
    }

    private SellersFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots go to the superclass in the order 5, 4, 3, 2, 6, 1. Its parameter list fixes that
        // order, so changing either side means changing both, and a cast that does not match a
        // view's real class throws ClassCastException here.
        super(component, view, 0,(SellersProtocol) bindings[5],
                (TextView) bindings[4],
                (ClearEditText) bindings[3],
                (ClearEditText) bindings[2],
                (TextView) bindings[6],
                (TitleView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a layout holding a RelativeLayout, a TextView and a BstWebWidget that has no variables.
 * The constructor maps a four-slot array, passes slots 2, 3 and 1 to WebBindingBase, keeps slot 0
 * as the root LinearLayout and records this binding on it. dirtyFlags, guarded by this object's
 * lock, starts at -1L, is set to 1L by invalidateAll() and is cleared to 0L by executeBindings().
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;

import com.zh.carbyticket.R;

public class WebBinding extends WebBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root and these three ids take slots 1 to 3, so mapBindings is given 4.
        viewsWithIds.put(R.id.content_layout, 1);
        viewsWithIds.put(R.id.title_text, 2);
        viewsWithIds.put(R.id.web_view, 3);
    }

    @Override
    protected void executeBindings() {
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
            // requestRebind() is called only after the lock has been released.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public WebBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    private WebBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (RelativeLayout) bindings[2],
                (TextView) bindings[3],
                (BstWebWidget) bindings[1]);
        // Clearing the root's tag before setRootTag(view) leaves the root holding only this
        // binding; invalidateAll() then requests the first rebind.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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

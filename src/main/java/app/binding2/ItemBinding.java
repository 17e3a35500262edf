/*
 * Binds a list item layout of an icon and two texts that has no variables. The constructor maps a
 * four-slot array, casts slots 1 to 3 into ItemBindingBase's fields, keeps slot 0 as the root and
 * records this binding on it. dirtyFlags, held under this object's lock, then tracks pending work
 * between invalidateAll() and executeBindings().
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ItemBinding extends ItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // R.id.img_icon fills slot 1, R.id.text_left slot 2 and R.id.text_right slot 3; slot 0 is
        // the root, hence the 4 in the constructor.
        viewsWithIds.put(R.id.img_icon, 1);
        viewsWithIds.put(R.id.text_left, 2);
        viewsWithIds.put(R.id.text_right, 3);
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

    public ItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    private ItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The parameter order is leftText, iconImage, rightText, so slot 2 is passed before slot
        // 1; keep the casts matched to ItemBindingBase's parameter list.
        super(component, view, 0,(TextView) bindings[2],(ImageView) bindings[1],(TextView) bindings[3]);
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

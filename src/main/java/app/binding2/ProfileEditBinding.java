/*
 * Binds a profile editing form that has no variables. The constructor maps a 22-slot array from
 * the view tree, passes slots 1 to 21 to ProfileEditBindingBase in that class's parameter order,
 * keeps slot 0 as the root LinearLayout, and records this binding on the root. invalidateAll(),
 * executeBindings() and hasPendingBindings() share one dirtyFlags long under this object's lock:
 * set to 1L, cleared to 0L, and tested against 0L.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.RoundImageView;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

import com.zh.carbyticket.R;

public class ProfileEditBinding extends ProfileEditBindingBase {

    /**
     * null tells mapBindings there are no included layouts to bind as separate bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // The value beside each id is its slot; ids run from 1 to 21 with no gaps, and slot 0 is
        // the root, giving the 22 passed to mapBindings.
        viewsWithIds.put(R.id.sellers_qualification_title, 1);
        viewsWithIds.put(R.id.sellers_qualification_license, 2);
        viewsWithIds.put(R.id.sellers_qualification_license_camera, 3);
        viewsWithIds.put(R.id.sellers_qualification_name, 4);
        viewsWithIds.put(R.id.edt_address, 5);
        viewsWithIds.put(R.id.btn_edit_name, 6);
        viewsWithIds.put(R.id.edt_gender, 7);
        viewsWithIds.put(R.id.edt_birthday, 8);
        viewsWithIds.put(R.id.text_head_hint, 9);
        viewsWithIds.put(R.id.btn_edit_head, 10);
        viewsWithIds.put(R.id.icon_arrow, 11);
        viewsWithIds.put(R.id.img_head, 12);
        viewsWithIds.put(R.id.linear_id, 13);
        viewsWithIds.put(R.id.edt_id, 14);
        viewsWithIds.put(R.id.img_id, 15);
        viewsWithIds.put(R.id.text_intro, 16);
        viewsWithIds.put(R.id.edt_bank, 17);
        viewsWithIds.put(R.id.edt_branch, 18);
        viewsWithIds.put(R.id.edt_bank_account, 19);
        viewsWithIds.put(R.id.text_code, 20);
        viewsWithIds.put(R.id.txt_remark, 21);
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is written, since nothing here sets view values.
        synchronized (this) {
            this.dirtyFlags = 0L;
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

    public ProfileEditBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 22, includedLayouts, viewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The casts follow the base constructor's parameters, not slot order: titleBar, the last
        // parameter, takes slot 1, the view with R.id.sellers_qualification_title, while the
        // first, nameEdit, takes slot 6. A cast that does not match a view's real class throws
        // ClassCastException here.
        super(component, view, 0,
                (TextEdit) bindings[6],
                (TextEdit) bindings[10],
                (TextEdit) bindings[11],
                (TextEdit) bindings[9],
                (LinearLayout) bindings[14],
                (RelativeLayout) bindings[18],
                (RoundImageView) bindings[13],
                (TextEdit) bindings[15],
                (TextEdit) bindings[16],
                (TextEdit) bindings[17],
                (TextView) bindings[19],
                (TextEdit) bindings[5],
                (TextEdit) bindings[7],
                (TextEdit) bindings[8],
                (RoundImageView) bindings[2],
                (LinearLayout) bindings[3],
                (TextEdit) bindings[4],
                (ImageView) bindings[20],
                (TextView) bindings[21],
                (TextEdit) bindings[12],
                (TitleView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll() runs last, after every final field is set and setRootTag(view) has run.
        invalidateAll();
    }

    /**
     * Returns true for any id without storing the value.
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

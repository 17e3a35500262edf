/*
 * Wraps a profile header layout with a LinearLayout root and hands seven child views to
 * ProfileHeaderBindingBase. The public constructor maps eight slots, and the private one casts
 * slots 1 to 7 into the base fields, keeps the root privately, tags it with this binding and
 * invalidates it. mDirtyFlags is shared by invalidateAll, which sets it and schedules a rebind,
 * executeBindings, which clears it, and hasPendingBindings, which reports it. No variables or
 * observed fields are bound.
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

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public class ProfileHeaderBinding extends ProfileHeaderBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray views = new SparseIntArray();
    // view ids mapped to their binding slots
    static {
        // Each slot here is read back by one cast; for example, slot 4 becomes the ImageView
        // avatar and slot 7 becomes the TextView titleText.
        views.put(R.id.personal_ticket_title, 1);
        views.put(R.id.personal_ticket_head, 2);
        views.put(R.id.personal_ticket_next, 3);
        views.put(R.id.personal_ticket_head_icon, 4);
        views.put(R.id.personal_ticket_mobile_number, 5);
        views.put(R.id.personal_ticket_real_name, 6);
        views.put(R.id.personal_ticket_exit_login, 7);
    }

    @NonNull
    private final LinearLayout linearRoot;
    /**
     * All bits set at construction, so pending work is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        // Eight slots: the root in slot 0 and the seven id slots 1 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, views));
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 7, 2, 4, 5, 3, 6, 1 to match the base parameters.
        // Slots 5 and 6 both have to be TextLabel views, or the cast throws ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[7],
                (RelativeLayout) bindings[2],
                (ImageView) bindings[4],
                (TextLabel) bindings[5],
                (TextView) bindings[3],
                (TextLabel) bindings[6],
                (TitleView) bindings[1]);

        linearRoot = (LinearLayout) bindings[0];
        // The plain tag of the root from slot 0 is cleared before setRootTag attaches this binding
        // to it.
        linearRoot.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (mDirtyFlags != 0L){
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True is returned for any id and the value is discarded, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, because no observable field is ever registered.
        return false;
    }
}

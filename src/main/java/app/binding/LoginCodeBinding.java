/*
 * Binds a layout with no data-binding variables to the AbstractLoginCodeBinding fields.
 * mapBindings walks the view tree once and fills six slots: the root LinearLayout at 0 and five
 * identified views at 1 to 5. The private constructor casts those in base order. The flag methods
 * only track whether a pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.lib.widget.VerifyCodeView;

public class LoginCodeBinding extends AbstractLoginCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.login_lib_code_title, 1);
        // Each ID's slot number is the index the private constructor later reads from the bindings
        // array.
        viewsWithIds.put(R.id.login_lib_code_phone, 2);
        viewsWithIds.put(R.id.login_lib_code_verify, 3);
        viewsWithIds.put(R.id.login_lib_code_time, 4);
        viewsWithIds.put(R.id.login_lib_code_time_tip, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;


    private long dirtyFlags = -1L;

    public LoginCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root plus five mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private LoginCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to parameters out of order: 2 to phoneText, 4 to timeText, 5 to timeTipText, 1
        // to titleView and 3 to verifyCodeView. The three TextView slots compile in any order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TitleView) bindings[1]
                , (VerifyCodeView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that the writers use.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

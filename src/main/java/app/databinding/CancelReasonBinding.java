/*
 * Binds a layout to ExpandableListBinding: a RelativeLayout root holding a TextView, a TitleView,
 * an expandable list view and an EditText. The public constructor maps five slots. The private one
 * casts them into the superclass's parameter order, attaches this binding to the root and requests
 * a rebind, which only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public class CancelReasonBinding extends ExpandableListBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes = null;
        // Slot 0 is the root and the ids take slots 1 to 4, which gives the array size of 5 used
        // below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cancel_reason_submit, 1);
        viewsWithIds.put(R.id.cancel_reason_title, 2);
        viewsWithIds.put(R.id.cancel_reason_list, 3);
        viewsWithIds.put(R.id.cancel_reason_edit, 4);
    };

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Nonzero means bindings are pending. Starting at -1 marks a new instance as pending before
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public CancelReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private CancelReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots go in as 4, 3, 1, 2 to match the superclass parameters. A view whose type differs
        // from its cast throws ClassCastException here.
        super(bindingComponent, root, 0, (EditText) bindings[4], (com.caltevan.client.widget.MostExpandableListView) bindings[3],
                (TextView) bindings[1], (TitleView) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        // All three methods touch dirtyFlags under this lock, so a set by invalidateAll and a
        // clear here cannot interleave.
        synchronized (this)
        {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 1L;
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

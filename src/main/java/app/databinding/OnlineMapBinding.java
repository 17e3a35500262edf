/*
 * Binds a LinearLayout-rooted screen to OnlineMainBinding: a TitleView, three FrameLayouts, a
 * ShadowLayout, a TabLayout, a WifiView and an ImMsgNoticeView. The public constructor maps nine
 * slots. The private one casts each slot to its view type in the superclass's parameter order,
 * stores the root, tags it with this binding and schedules a rebind. The rebind only resets
 * dirtyFlags, and variables and field changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;
import com.google.android.material.tabs.TabLayout;

public class OnlineMapBinding extends OnlineMainBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes = null;
        // Eight ids fill slots 1 to 8 after the root at 0, which gives the 9 passed to
        // mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.online_map_title, 1);
        viewsWithIds.put(R.id.container, 2);
        viewsWithIds.put(R.id.online_map_layout, 3);
        viewsWithIds.put(R.id.online_business, 4);
        viewsWithIds.put(R.id.online_tab_shadow, 5);
        viewsWithIds.put(R.id.online_tab_view, 6);
        viewsWithIds.put(R.id.online_run_wifi_view, 7);
        viewsWithIds.put(R.id.im_new_msg_view, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public OnlineMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private OnlineMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Parameter order runs 2, 8, 4, 3, 1, 7, 5, 6. A view whose actual type differs from its
        // cast fails here with ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (com.caltevan.client.car.online.widget.ImMsgNoticeView) bindings[8],
                (FrameLayout) bindings[4], (FrameLayout) bindings[3], (TitleView) bindings[1], (com.caltevan.client.car.online.widget.WifiView) bindings[7],
                (com.caltevan.lib.layout.ShadowLayout) bindings[5], (TabLayout) bindings[6]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        // Must follow setRootTag, so the scheduled rebind runs on a fully set-up binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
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
            // True from construction until executeBindings first runs, and again after each
            // invalidateAll.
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

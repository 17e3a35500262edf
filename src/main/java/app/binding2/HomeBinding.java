/*
 * Binds the home page layout, which embeds one included layout, and keeps that include's pending
 * state in step with its own. The constructor maps an 18-slot array: slot 0 is the root
 * FrameLayout, slot 1 the included binding, and slots 2 to 17 the views listed in viewsWithIds.
 * invalidateAll(), hasPendingBindings() and executeBindings() each act on this binding's
 * dirtyFlags under its own lock and then forward to ticketOwnLoginLead, so the page counts as
 * pending while either part is.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.MostRecyclerView;

import com.zh.carbyticket.R;

public class HomeBinding extends HomeBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1L, so the page is pending until its first executeBindings(); invalidateAll()
     * later sets it to 2L.
     */
    private long dirtyFlags = -1L;
    /**
     * The root FrameLayout from slot 0, kept private and outside HomeBindingBase's public views.
     */
    @NonNull
    private final FrameLayout rootFrame;

    static {
        // 18 is the slot count. The include sits inside slot 0, the root; mapBindings binds
        // layout_login_coupon as its own binding and stores it in slot 1, which the constructor
        // casts to CardBindingBase.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(0,
                new String[]{"layout_login_coupon"},
                new int[]{1},
                new int[]{R.layout.layout_login_coupon});
        viewsWithIds = new SparseIntArray();
        // Each value is the slot that id's view fills; slots 2 to 17 follow the include's slot 1,
        // so R.id.recycler_news, for example, goes to slot 13 and becomes ticketOwnOrderList.
        viewsWithIds.put(R.id.text_title, 2);
        viewsWithIds.put(R.id.text_avatar, 3);
        viewsWithIds.put(R.id.icon_avatar, 4);
        viewsWithIds.put(R.id.image_member, 5);
        viewsWithIds.put(R.id.text_current, 6);
        viewsWithIds.put(R.id.money_container, 7);
        viewsWithIds.put(R.id.text_money, 8);
        viewsWithIds.put(R.id.text_account, 9);
        viewsWithIds.put(R.id.text_sub_title, 10);
        viewsWithIds.put(R.id.grid_menu, 11);
        viewsWithIds.put(R.id.text_news_more, 12);
        viewsWithIds.put(R.id.recycler_news, 13);
        viewsWithIds.put(R.id.grid_exclusive, 14);
        viewsWithIds.put(R.id.text_exclusive_more, 15);
        viewsWithIds.put(R.id.recycler_exclusive, 16);
        viewsWithIds.put(R.id.grid_mall, 17);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Own flags are cleared first; only then is the included binding passed to executeBindingsOn().
        executeBindingsOn(this.ticketOwnLoginLead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns early without consulting the included binding. The lock is released before
            // ticketOwnLoginLead.hasPendingBindings() is asked.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.ticketOwnLoginLead.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2L rather than 1L; any non-zero value makes hasPendingBindings() report true.
            this.dirtyFlags = 2L;
        }
        // The included binding is reset before requestRebind() runs for this one.
        this.ticketOwnLoginLead.invalidateAll();
        this.requestRebind();
    }

    public HomeBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 18, includedLayouts, viewsWithIds));
    }

    private HomeBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The casts follow HomeBindingBase's parameter order, not slot order, and a cast that does
        // not match a view's real class throws ClassCastException here; the local field count of 1
        // goes on to ViewDataBinding.
        super(component,
                view,
                1,
                (InfiniteBanner) bindings[17],
                (GridMenuView) bindings[14],
                (InfiniteBanner) bindings[11],
                (ImageView) bindings[4],
                (TextView) bindings[6],
                (FrameLayout) bindings[3],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (MostRecyclerView) bindings[13],
                (TextView) bindings[12],
                (View) bindings[5],
                (MostRecyclerView) bindings[16],
                (TextView) bindings[15],
                (ImageView) bindings[2],
                (CardBindingBase) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag(view) records this
        // binding on it.
        this.rootFrame.setTag(null);
        // The include is handed to setContainedBinding() before setRootTag(view) and invalidateAll() run.
        setContainedBinding(this.ticketOwnLoginLead);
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

    /**
     * Returns false for every field, so no field change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

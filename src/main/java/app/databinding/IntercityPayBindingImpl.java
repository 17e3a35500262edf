/*
 * Binds an intercity payment screen in a RelativeLayout to typed fields, with no data variables
 * and no observable fields. Seven views are found by id, passed to IntercityMainBinding3, and then
 * a first bind is requested. The dirty flag only tracks whether that bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.IntercityMainWidget;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;

public class IntercityPayBindingImpl extends IntercityMainBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    // we use the dirty flags to decide which fields/ids/this need to be updated
    // for a given state change.
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the root RelativeLayout. These ids fill slots 1 to 7, which are the indexes
        // used in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_pay_title, 1);
        sViewsWithIds.put(R.id.intercity_pay_icon, 2);
        sViewsWithIds.put(R.id.intercity_pay_text, 3);
        sViewsWithIds.put(R.id.intercity_pay_des, 4);
        sViewsWithIds.put(R.id.intercity_to_detail, 5);
        sViewsWithIds.put(R.id.intercity_pay_re_buy_layout, 6);
        sViewsWithIds.put(R.id.intercity_pay_widget, 7);
    }

    public IntercityPayBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IntercityPayBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The order is the parent's parameter order. The description text in slot 4 comes first,
        // then the icon in slot 2, the re-buy ShadowLayout in slot 6, the text in slot 3, the
        // title in slot 1, the IntercityMainWidget in slot 7 and the to-detail text in slot 5.
        super(dataBindingComponent, root, 0, (TextView) objects[4], (ImageView) objects[2], (ShadowLayout) objects[6], (TextView) objects[3], (TitleView) objects[1], (IntercityMainWidget) objects[7], (TextView) objects[5]);
        this.rootLayout = (RelativeLayout) objects[0];
        // Clears the tag that data binding layout processing left on the root layout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only marks the pending bind as done.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true from construction until the first executeBindings, because invalidateAll
        // sets the flag to 1.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a bind as pending. requestRebind then schedules executeBindings, which sets
            // the flag back to 0.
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

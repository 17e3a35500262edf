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
import com.caltevan.client.car.netcity.widget.CarMapChoice;
import com.caltevan.lib.widget.TitleView;

public class CarNetSearchBinding extends MapChoiceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // Each id's number is the array index where mapBindings will store its view; index 0 is
        // the root and needs no entry here.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.car_net_search_title, 1);
        viewIds.put(R.id.car_net_search_choice, 2);
        viewIds.put(R.id.car_net_search_map, 3);
    }

    public CarNetSearchBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 4 is the root plus the three mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewIds));
    }

    private CarNetSearchBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: slot 2, the CarMapChoice, goes
        // first, then slot 3 and slot 1.
        super(dataBindingComponent, view, 0, (CarMapChoice) bindings[2], (FrameLayout) bindings[3], (TitleView) bindings[1]);
        // Starts with every flag bit set; invalidateAll below narrows this to 1 and requests a
        // rebind.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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

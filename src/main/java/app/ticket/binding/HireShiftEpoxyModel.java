/*
 * Epoxy model for one hire-shift row. It adds fluent setters for a CarBusHireInfo value, an
 * onShift callback and four lifecycle listeners on top of CarBusHireShiftModel. Each setter calls
 * onMutation first, so Epoxy can reject changes made after the model was added to a controller.
 * equals and hashCode compare the info by value but the callbacks only by presence, and Epoxy's
 * pre- and post-bind checks rely on that hash. The bind, unbind and visibility hooks call the
 * matching stored listener, then or before the superclass. reset returns every field to null.
 */
package app.ticket.binding;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo;
import com.caltevan.ticket.expand.bus.adapter.shift.HireShiftModelBuilder;

import kotlin.jvm.functions.Function0;

public class HireShiftEpoxyModel extends CarBusHireShiftModel implements GeneratedModel<DataBindingHolder>, HireShiftModelBuilder {
    /**
     * Each listener below is optional; a null value simply skips the callback.
     */
    private OnModelBoundListener<HireShiftEpoxyModel, DataBindingHolder> boundListener;
    private OnModelUnboundListener<HireShiftEpoxyModel, DataBindingHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<HireShiftEpoxyModel, DataBindingHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<HireShiftEpoxyModel, DataBindingHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo so the debug checks see the model as already added.
        addWithDebugValidation(epoxyController);
    }

    public CarBusHireInfo carBusHireInfo() {
        return this.carBusHireInfo;
    }

    @Override
    public HireShiftEpoxyModel carBusHireInfo(CarBusHireInfo carBusHireInfo) {
        // Must come before the assignment so Epoxy can detect a change to a model that is already
        // added.
        onMutation();
        this.carBusHireInfo = carBusHireInfo;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HireShiftEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HireShiftEpoxyModel that = (HireShiftEpoxyModel) o;
        // Listeners are compared only by whether they are set, so two models with different
        // non-null listeners still count as equal and do not force a rebind.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        } else {
            // The hire info is the only field compared by value; both null counts as equal.
            CarBusHireInfo carBusHireInfo = this.carBusHireInfo;
            if (carBusHireInfo != null) {
                if (!carBusHireInfo.equals(that.carBusHireInfo)) {
                    return false;
                }
            } else if (that.carBusHireInfo != null) {
                return false;
            }
            // Like the listeners, the onShift callback counts only by presence.
            if ((getOnShift() == null) != (that.getOnShift() == null)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void handlePostBind(DataBindingHolder object, int position) {
        OnModelBoundListener<HireShiftEpoxyModel, DataBindingHolder> onModelBoundListener = this.boundListener;
        if (onModelBoundListener != null) {
            // The listener runs before the check below, so a listener that changes the model makes
            // the check fail with this message.
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder object, int position) {
        // Fails if the model's state changed after it was added to the controller, before the view
        // is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // Mixes in one bit per listener, whether it is set, with the usual 31 multiplier, matching
        // what equals compares. For example, if the super hash is h and every listener is null,
        // this gives h times 31 to the fifth power.
        int result = (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31);
        CarBusHireInfo carBusHireInfo = this.carBusHireInfo;
        // Continuing that example, with null info and onShift set, the result is h times 31 to the
        // sixth power, plus 1. Overflow wraps as normal int arithmetic.
        result = ((result + (carBusHireInfo != null ? this.carBusHireInfo.hashCode() : 0)) * 31) + (getOnShift() == null ? 0 : 1);
        return result;
    }

    @Override
    public HireShiftEpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public HireShiftEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HireShiftEpoxyModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public HireShiftEpoxyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HireShiftEpoxyModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HireShiftEpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public HireShiftEpoxyModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HireShiftEpoxyModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HireShiftEpoxyModel onBind(OnModelBoundListener<HireShiftEpoxyModel, DataBindingHolder> onModelBoundListener) {
        onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    public Function0<kotlin.Unit> onShift() {
        // Reads the callback kept in the superclass; this class has no field of its own for it.
        return super.getOnShift();
    }

    @Override
    public HireShiftEpoxyModel onShift(Function0<kotlin.Unit> onShift) {
        onMutation();
        // Stored through the superclass setter, which reset also uses to clear it.
        super.setOnShift(onShift);
        return this;
    }

    @Override
    public HireShiftEpoxyModel onUnbind(OnModelUnboundListener<HireShiftEpoxyModel, DataBindingHolder> onModelUnboundListener) {
        onMutation();
        this.unboundListener = onModelUnboundListener;
        return this;
    }

    @Override
    public HireShiftEpoxyModel onVisibilityChanged(OnModelVisibilityChangedListener<HireShiftEpoxyModel, DataBindingHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.visibilityListener = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder object) {
        OnModelVisibilityChangedListener<HireShiftEpoxyModel, DataBindingHolder> onModelVisibilityChangedListener = this.visibilityListener;
        if (onModelVisibilityChangedListener != null) {
            // The listener sees the visibility values before the superclass handles them.
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public HireShiftEpoxyModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HireShiftEpoxyModel, DataBindingHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.visibilityStateListener = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
        OnModelVisibilityStateChangedListener<HireShiftEpoxyModel, DataBindingHolder> onModelVisibilityStateChangedListener = this.visibilityStateListener;
        if (onModelVisibilityStateChangedListener != null) {
            // As with visibility changes, the listener runs ahead of the superclass.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public HireShiftEpoxyModel reset() {
        // Clears this class's fields first, then lets the superclass reset its own state.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.carBusHireInfo = null;
        super.setOnShift(null);
        super.reset();
        return this;
    }

    @Override
    public HireShiftEpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public HireShiftEpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HireShiftEpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public String toString() {
        // Prints only the hire info; listeners and the callback are left out.
        return "HireShiftModel_{carBusHireInfo=" + this.carBusHireInfo + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingHolder dataBindingHolder) {
        // The superclass unbinds first, so the listener sees a holder that has already been
        // unbound.
        super.unbind(dataBindingHolder);
        OnModelUnboundListener<HireShiftEpoxyModel, DataBindingHolder> onModelUnboundListener = this.unboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, dataBindingHolder);
        }
    }
}

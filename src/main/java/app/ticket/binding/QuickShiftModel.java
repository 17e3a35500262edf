/*
 * Wraps CarQuickShiftModel as a chainable Epoxy model. Each setter calls onMutation before
 * changing state, then returns this typed as QuickShiftModel so calls can be chained. Four
 * optional listeners (bound, unbound, visibility state, visibility) are called from the matching
 * lifecycle hooks alongside the parent's handling. equals and hashCode compare carBusQuiteInfo by
 * value, but compare listeners and callbacks only by whether they are set. addTo, handlePreBind
 * and handlePostBind together check that the model is not changed after it is added to a
 * controller.
 */
package app.ticket.binding;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo;
import com.caltevan.ticket.expand.bus.adapter.shift.QuickShiftModelBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class QuickShiftModel extends CarQuickShiftModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, QuickShiftModelBuilder { private OnModelBoundListener<QuickShiftModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;private OnModelUnboundListener<QuickShiftModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;private OnModelVisibilityStateChangedListener<QuickShiftModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;private OnModelVisibilityChangedListener<QuickShiftModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
  @Override
@SuppressWarnings({
  "unchecked", 
  "IncompatibleArgumentType", 
  "NullableProblems"
})
public void addTo(EpoxyController controller) {
  super.addTo(controller);
  // Registers the model for debug validation after adding it, which gives the
  // validateStateHasNotChangedSinceAdded checks in the bind hooks a state to compare against.
  addWithDebugValidation(controller);
}

  public CarBusQuiteInfo carBusQuiteInfo(
) {
    return carBusQuiteInfo;
}


  @Override
  public QuickShiftModel carBusQuiteInfo(CarBusQuiteInfo carBusQuiteInfo ) {
                // Calling onMutation first lets Epoxy reject the change if a controller already
                // holds this model; every setter below follows the same order.
                onMutation();
        this.carBusQuiteInfo = carBusQuiteInfo;
        return this;
  }

  @Override
  @SuppressWarnings({
    "unchecked", 
    "EqualsWhichDoesntCheckParameterClass"
  })
  public boolean equals(Object o) {
    if (o == this) {
return true;
}
    if (!(o instanceof QuickShiftModel)) {
return false;
}
    if (!super.equals(o)) {
return false;
}
    QuickShiftModel that = (QuickShiftModel) o;
    // Listeners and callbacks count only as set or unset. Two models whose onShift lambdas differ
    // but are both non-null still compare equal, so replacing only a lambda does not make the diff
    // rebind the item.
    if ((boundListener == null) != (that.boundListener == null)) {
return false;
}
    if ((unboundListener == null) != (that.unboundListener == null)) {
return false;
}
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
return false;
}
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
return false;
}
        // carBusQuiteInfo is the only field compared by value; null equals only null.
        if (carBusQuiteInfo != null ? !carBusQuiteInfo.equals(that.carBusQuiteInfo) : that.carBusQuiteInfo != null) {
return false;
}
        if ((getOnShift() == null) != (that.getOnShift() == null)) {
return false;
}
        if ((getOnMark() == null) != (that.getOnMark() == null)) {
return false;
}
    if ((getOnStation() == null) != (that.getOnStation() == null)) {
return false;
}
    return true;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (boundListener != null) {
            // The listener runs before the validation, so any change it makes to the model is
            // caught by the check that follows.
            boundListener.onModelBound(this, object, position);
        }
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Checks before binding that nothing changed between addTo and this call.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
        int result = super.hashCode();
    // Mirrors equals: each listener or callback adds 1 if set and 0 if not. For example, two
    // models that differ only in which non-null onMark they hold get the same hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (carBusQuiteInfo != null ? carBusQuiteInfo.hashCode() : 0);
    result = 31 * result + (getOnShift() != null ? 1 : 0);
    result = 31 * result + (getOnMark() != null ? 1 : 0);
    result = 31 * result + (getOnStation() != null ? 1 : 0);
    return result;
  }

  @Override
  public QuickShiftModel hide() {
        // hide, show, id, layout and spanSizeOverride only delegate to the parent and narrow the
        // return type, so chains stay typed as QuickShiftModel.
        super.hide();
      return this;
  }

  @Override
  public QuickShiftModel id(long id) {
        super.id(id);
      return this;
  }

  @Override
  public QuickShiftModel id(long id1, long id2) {
        super.id(id1, id2);
      return this;
  }

  @Override
  public QuickShiftModel id(CharSequence key) {
        super.id(key);
      return this;
  }

  @Override
  public QuickShiftModel id(CharSequence key1, long id2) {
        super.id(key1, id2);
      return this;
  }

  @Override
  public QuickShiftModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
      return this;
  }

  @Override
  public QuickShiftModel id(Number... ids) {
        super.id(ids);
      return this;
  }

  @Override
  public QuickShiftModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
      return this;
  }

  @Override
  public QuickShiftModel onBind(OnModelBoundListener<QuickShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
            // The bound listener affects equals only as set or unset, yet setting it still counts
            // as a mutation.
            onMutation();
        this.boundListener = listener;
        return this;
  }

  public Function0<Unit> onMark(
) {
    // The no-argument form reads the callback through the parent getter; the one-argument overload
    // below sets it.
    return super.getOnMark();
}


  @Override
  public QuickShiftModel onMark(Function0<Unit> onMark ) {
                onMutation();
        super.setOnMark(onMark);
        return this;
  }

  public Function0<Unit> onShift(
) {
    return super.getOnShift();
}


  @Override
  public QuickShiftModel onShift(Function0<Unit> onShift ) {
                onMutation();
        super.setOnShift(onShift);
        return this;
  }

  public Function0<Unit> onStation(
) {
    return super.getOnStation();
}


  @Override
  public QuickShiftModel onStation(Function0<Unit> onStation ) {
                onMutation();
        super.setOnStation(onStation);
        return this;
  }

  @Override
  public QuickShiftModel onUnbind(OnModelUnboundListener<QuickShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
            onMutation();
        this.unboundListener = listener;
        return this;
  }

  @Override
  public QuickShiftModel onVisibilityChanged(OnModelVisibilityChangedListener<QuickShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
            onMutation();
        this.visibilityListener = listener;
        return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
        if (visibilityListener != null) {
            // The listener sees the values before the parent's own handling runs.
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public QuickShiftModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<QuickShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
            onMutation();
        this.visibilityStateListener = listener;
        return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
            super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public QuickShiftModel reset() {
        // Clears everything this class and its setters can set, then lets the parent reset its own
        // state.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.carBusQuiteInfo = null;
        super.setOnShift(null);
        super.setOnMark(null);
        super.setOnStation(null);
        super.reset();
      return this;
  }

  @Override
  public QuickShiftModel show() {
        super.show();
      return this;
  }

  @Override
  public QuickShiftModel show(boolean show) {
        super.show(show);
      return this;
  }

  @Override
  public QuickShiftModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
      return this;
  }

  @Override
  public String toString() {
    // Prints only carBusQuiteInfo from this class, followed by the parent's string.
    return "QuickShiftModel_{"
      + "carBusQuiteInfo=" + carBusQuiteInfo
      + "}"
    + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // Unlike binding, the parent's unbind runs first and the listener is notified afterward.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
  }

}

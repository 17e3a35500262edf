/*
 * Epoxy model built on TrainShiftModel2 that adds a single data value, a TrainBusInfo, and one
 * onShift callback, both set through chained builder methods. Every setter calls onMutation first,
 * and the model's state is validated when it is added, before bind and after bind. Bind, unbind
 * and visibility listeners are stored here and called around the parent's handling. Equality uses
 * trainBusInfo's own equals but treats the callback and the listeners as equal whenever both are
 * set or both are null.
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
import com.caltevan.ticket.data.entity.bus.TrainBusInfo;
import com.caltevan.ticket.expand.bus.adapter.shift.TrainShiftModelBuilder;

import kotlin.jvm.functions.Function0;

public class TrainShiftModel extends TrainShiftModel2

    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
        TrainShiftModelBuilder {
  /**
   * Invoked from handlePostBind with the holder and adapter position; null means no call.
   */
  private OnModelBoundListener<TrainShiftModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private OnModelUnboundListener<TrainShiftModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<TrainShiftModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<TrainShiftModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Epoxy uses this to remember the state at add time, which the later
    // validateStateHasNotChangedSinceAdded calls check against.
    addWithDebugValidation(controller);
  }

  public TrainBusInfo trainBusInfo() {
    // trainBusInfo is a field inherited from TrainShiftModel2 and is read and written directly,
    // unlike onShift, which goes through the parent's accessors.
    return trainBusInfo;
  }

  @Override
  public TrainShiftModel trainBusInfo(TrainBusInfo trainBusInfo) {
    // The mutation is reported before the assignment, so Epoxy can block or flag it while the
    // model belongs to a controller.
    onMutation();
    this.trainBusInfo = trainBusInfo;
    return this;
  }

  public Function0<kotlin.Unit> onShift() {
    return super.getOnShift();
  }

  @Override
  public TrainShiftModel onShift(Function0<kotlin.Unit> onShift) {
    onMutation();
    super.setOnShift(onShift);
    return this;
  }

  @Override
  public TrainShiftModel onBind(
      OnModelBoundListener<TrainShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public TrainShiftModel onUnbind(
      OnModelUnboundListener<TrainShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public TrainShiftModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrainShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public TrainShiftModel onVisibilityChanged(
      OnModelVisibilityChangedListener<TrainShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The parent's unbind finishes before the unbind listener is called with the same holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener hears of the visibility change before the parent does.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TrainShiftModel reset() {
    // Listeners, trainBusInfo and onShift all go to null, and then the parent's reset clears
    // whatever it owns.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    trainBusInfo = null;
    super.setOnShift(null);
    super.reset();
    return this;
  }

  @Override
  public TrainShiftModel show() {
    // show, spanSizeOverride, the id overloads and layout only delegate to the parent and return
    // this, so chained calls stay typed as TrainShiftModel.
    super.show();
    return this;
  }

  @Override
  public TrainShiftModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrainShiftModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TrainShiftModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrainShiftModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrainShiftModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrainShiftModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrainShiftModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TrainShiftModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrainShiftModel layout(@LayoutRes int l) {
    super.layout(l);
    return this;
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs before the validation, so a listener that edits the model causes the check
    // to report "changed during the bind call".
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // This detects edits made between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    // Only trainBusInfo is printed here; onShift and the listeners are left out, and the parent's
    // string follows.
    return "TrainShiftModel_{"
        + "trainBusInfo=" + trainBusInfo
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TrainShiftModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TrainShiftModel that = (TrainShiftModel) o;
    // Listeners count only as set or unset: two models whose listeners are different non-null
    // objects still compare equal.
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
    // A null trainBusInfo equals only another null, and otherwise TrainBusInfo.equals decides.
    if (trainBusInfo != null ? !trainBusInfo.equals(that.trainBusInfo) : that.trainBusInfo != null) {
      return false;
    }
    // onShift is compared only for presence, so swapping one non-null callback for another leaves
    // the models equal.
    if ((getOnShift() == null) != (that.getOnShift() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The terms follow the order of the checks in equals, so models that equals accepts get the
    // same hash.
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    // A null trainBusInfo adds 0; otherwise its own hashCode is mixed in with the factor 31.
    _result = 31 * _result + (trainBusInfo != null ? trainBusInfo.hashCode() : 0);
    _result = 31 * _result + (getOnShift() != null ? 1 : 0);
    return _result;
  }
}

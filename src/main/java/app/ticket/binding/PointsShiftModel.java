/*
 * Epoxy model for one list row carrying a BusShiftInfo and three click callbacks, onShift, onPass
 * and onPoints, held in BusPointShiftModel. Callers chain the builder setters, each of which calls
 * onMutation before writing, then add the model to an EpoxyController; from then on the hash taken
 * at add time is checked again before and after every bind. equals and hashCode cover the data and
 * only the presence of each callback or listener, and Epoxy's diff uses them to decide whether a
 * row changed. Four optional listeners stored here are told about bind, unbind and visibility
 * events.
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
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.expand.bus.adapter.shift.PointsShiftModelBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PointsShiftModel extends BusPointShiftModel implements
    GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
    PointsShiftModelBuilder {

  /**
   * These four listeners are set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; each stays null until set, and reset clears all of them.
   */
  private OnModelBoundListener<PointsShiftModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PointsShiftModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PointsShiftModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PointsShiftModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * super.addTo places the model in the controller; addWithDebugValidation then lets Epoxy compare
   * later hashCodes against the one taken at this point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs after the view is bound: the bound listener goes first and the hash check second, so a
   * listener that edits this model is caught by the check.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, only the hash check runs; a setter called after addTo that changed the hash
   * makes it fail with this message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each listener setter calls onMutation before storing, so Epoxy can reject the change once the
   * model is in a controller, and returns this for chaining.
   */
  @Override
  public PointsShiftModel onBind(
      OnModelBoundListener<PointsShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PointsShiftModel onUnbind(
      OnModelUnboundListener<PointsShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PointsShiftModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PointsShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PointsShiftModel onVisibilityChanged(
      OnModelVisibilityChangedListener<PointsShiftModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told before the superclass handles the event; the percentage-based override
   * below keeps the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Unlike the bind path, the superclass unbinds first and the listener is told afterwards.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * This and the following id, layout, spanSizeOverride, show and hide overrides only delegate and
   * narrow the return type, so a chain such as id(1).busShiftInfo(info) keeps the builder methods
   * in reach.
   */
  @Override
  public PointsShiftModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PointsShiftModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PointsShiftModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PointsShiftModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PointsShiftModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PointsShiftModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PointsShiftModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PointsShiftModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PointsShiftModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PointsShiftModel show() {
    super.show();
    return this;
  }

  @Override
  public PointsShiftModel hide() {
    super.hide();
    return this;
  }

  /**
   * Reads the inherited busShiftInfo field directly, while the three callbacks below go through
   * superclass getters and setters.
   */
  public BusShiftInfo busShiftInfo() {
    return busShiftInfo;
  }

  /**
   * onMutation runs before the write, so a rejected change leaves the old value in place.
   */
  @Override
  public PointsShiftModel busShiftInfo(BusShiftInfo busShiftInfo) {
    onMutation();
    this.busShiftInfo = busShiftInfo;
    return this;
  }

  public Function0<Unit> onShift() {
    return super.getOnShift();
  }

  @Override
  public PointsShiftModel onShift(Function0<Unit> onShift) {
    onMutation();
    super.setOnShift(onShift);
    return this;
  }

  public Function0<Unit> onPass() {
    return super.getOnPass();
  }

  @Override
  public PointsShiftModel onPass(Function0<Unit> onPass) {
    onMutation();
    super.setOnPass(onPass);
    return this;
  }

  public Function0<Unit> onPoints() {
    return super.getOnPoints();
  }

  @Override
  public PointsShiftModel onPoints(Function0<Unit> onPoints) {
    onMutation();
    super.setOnPoints(onPoints);
    return this;
  }

  /**
   * Clears the four listeners, the data and the three callbacks, then lets the superclass reset
   * its own state last; afterwards every field checked in equals is null.
   */
  @Override
  public PointsShiftModel reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.busShiftInfo = null;
    super.setOnShift(null);
    super.setOnPass(null);
    super.setOnPoints(null);
    super.reset();
    return this;
  }

  /**
   * Equal only when the other object is a PointsShiftModel, the superclass state matches,
   * busShiftInfo is equal, and each listener and callback is null in both or set in both.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PointsShiftModel)) return false;
    if (!super.equals(o)) return false;
    PointsShiftModel that = (PointsShiftModel) o;
    // Listeners and callbacks are compared by presence only: replacing one non-null lambda with
    // another still yields an equal model.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // busShiftInfo uses its own equals; two nulls count as equal, a null and a value do not.
    if (busShiftInfo != null ? !busShiftInfo.equals(that.busShiftInfo) : that.busShiftInfo != null) {
      return false;
    }
    if ((getOnShift() == null) != (that.getOnShift() == null)) {
      return false;
    }
    if ((getOnPass() == null) != (that.getOnPass() == null)) {
      return false;
    }
    return (getOnPoints() == null) == (that.getOnPoints() == null);
  }

  /**
   * Mirrors equals: each step multiplies by 31 and adds a part, with each presence flag adding 0
   * or 1, so position matters. With a superclass hash of 0, null data and only onShift set, the
   * last three steps give 1, 31 and 961; with only onPoints set the result is 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (busShiftInfo != null ? busShiftInfo.hashCode() : 0);
    result = 31 * result + (getOnShift() != null ? 1 : 0);
    result = 31 * result + (getOnPass() != null ? 1 : 0);
    result = 31 * result + (getOnPoints() != null ? 1 : 0);
    return result;
  }

  /**
   * Only busShiftInfo is printed before the superclass text; listeners and callbacks are left out.
   */
  @Override
  public String toString() {
    return "PointsShiftModel_{"
        + "busShiftInfo=" + busShiftInfo
        + "}"
        + super.toString();
  }
}

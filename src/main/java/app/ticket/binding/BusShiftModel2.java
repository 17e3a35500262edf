/*
 * Epoxy model for one bus shift row, layered over BusShiftModel. It adds bind, unbind and
 * visibility listeners, plus fluent setters for busShiftInfo and the onShift and onPass callbacks.
 * It also overrides the base builder methods to return BusShiftModel2, so chains keep the subtype.
 * Every setter calls onMutation before writing, and addTo records the state so handlePreBind and
 * handlePostBind can report a change made after adding or during bind. equals and hashCode compare
 * busShiftInfo by value but each listener and callback only by whether it is set, which decides
 * whether Epoxy diffing rebinds the row.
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
import com.caltevan.ticket.expand.bus.adapter.shift.BusShiftModelBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BusShiftModel2 extends BusShiftModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, BusShiftModelBuilder {
  /**
   * These four listener fields are written only through their fluent setters and are cleared by
   * reset.
   */
  private OnModelBoundListener<BusShiftModel2, DataBindingHolder> onBindListener;

  private OnModelUnboundListener<BusShiftModel2, DataBindingHolder> onUnbindListener;

  private OnModelVisibilityStateChangedListener<BusShiftModel2, DataBindingHolder> onVisibilityStateChangedListener_EpoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BusShiftModel2, DataBindingHolder> onVisibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at adding time, which validateStateHasNotChangedSinceAdded later
    // compares against.
    addWithDebugValidation(controller);
  }

  public BusShiftInfo busShiftInfo() {
    return busShiftInfo;
  }

  @Override
  public BusShiftModel2 busShiftInfo(BusShiftInfo busShiftInfo) {
    // Called before the write, so the base model can flag a change to a model that was already
    // added to a controller.
    onMutation();
    this.busShiftInfo = busShiftInfo;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BusShiftModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BusShiftModel2 that = (BusShiftModel2) o;
    // Listeners count only as set or null: two models with different listeners but equal
    // busShiftInfo compare equal, so replacing a listener alone does not make Epoxy rebind the
    // row.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    // busShiftInfo is the one field compared by value; both null counts as equal.
    if (busShiftInfo != null ? !busShiftInfo.equals(that.busShiftInfo) : that.busShiftInfo != null) {
      return false;
    }
    // The callbacks kept in the base model follow the same set-or-null rule.
    if ((getOnShift() == null) != (that.getOnShift() == null)) {
      return false;
    }
    if ((getOnPass() == null) != (that.getOnPass() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onBindListener != null) {
      // The listener runs before the check, so a listener that changes this model makes the check
      // fail with the message below.
      onBindListener.onModelBound(this, object, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    // Checks, before binding, that nothing was changed between addTo and this bind.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener or callback adds 1 or 0, and busShiftInfo adds its own hash.
    // For example, setting only onShift, which is folded in before the last multiply by 31,
    // changes the result by 31, while setting only onPass changes it by 1.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (busShiftInfo != null ? busShiftInfo.hashCode() : 0);
    result = 31 * result + (getOnShift() != null ? 1 : 0);
    result = 31 * result + (getOnPass() != null ? 1 : 0);
    return result;
  }

  @Override
  public BusShiftModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public BusShiftModel2 id(long id) {
    // This id overload, the other id overloads, and layout, show, hide and spanSizeOverride below,
    // defer to the base and return this typed as BusShiftModel2.
    super.id(id);
    return this;
  }

  @Override
  public BusShiftModel2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BusShiftModel2 id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BusShiftModel2 id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BusShiftModel2 id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BusShiftModel2 id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BusShiftModel2 layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BusShiftModel2 onBind(OnModelBoundListener<BusShiftModel2, DataBindingHolder> onBindListener) {
    onMutation();
    // Replacing one non-null listener with another leaves equals and hashCode unchanged.
    this.onBindListener = onBindListener;
    return this;
  }

  public Function0<Unit> onPass() {
    // The no-argument form reads the callback held by the base model; the one-argument form below
    // sets it.
    return super.getOnPass();
  }

  @Override
  public BusShiftModel2 onPass(Function0<Unit> onPass) {
    onMutation();
    // Stored through the base setter, so getOnPass, equals and hashCode all see the new value.
    super.setOnPass(onPass);
    return this;
  }

  public Function0<Unit> onShift() {
    return super.getOnShift();
  }

  @Override
  public BusShiftModel2 onShift(Function0<Unit> onShift) {
    onMutation();
    super.setOnShift(onShift);
    return this;
  }

  @Override
  public BusShiftModel2 onUnbind(OnModelUnboundListener<BusShiftModel2, DataBindingHolder> onUnbindListener) {
    onMutation();
    this.onUnbindListener = onUnbindListener;
    return this;
  }

  @Override
  public BusShiftModel2 onVisibilityChanged(OnModelVisibilityChangedListener<BusShiftModel2, DataBindingHolder> onVisibilityChangedListener) {
    onMutation();
    this.onVisibilityChangedListener_EpoxyGeneratedModel = onVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder object) {
    if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
      // The listener is told first, and then the base model handles the event.
      onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BusShiftModel2 onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BusShiftModel2, DataBindingHolder> onVisibilityStateChangedListener) {
    onMutation();
    this.onVisibilityStateChangedListener_EpoxyGeneratedModel = onVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BusShiftModel2 reset() {
    // Clears every field this class writes, including the two callbacks held by the base, before
    // the base reset runs.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener_EpoxyGeneratedModel = null;
    onVisibilityChangedListener_EpoxyGeneratedModel = null;
    busShiftInfo = null;
    super.setOnShift(null);
    super.setOnPass(null);
    super.reset();
    return this;
  }

  @Override
  public BusShiftModel2 show() {
    super.show();
    return this;
  }

  @Override
  public BusShiftModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BusShiftModel2 spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    // Only busShiftInfo is printed here; the base model's string follows.
    return "BusShiftModel_{" +
        "busShiftInfo=" + busShiftInfo +
        "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // Unlike the bind path, the base unbind runs first and the listener is told afterwards.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }
}

/*
 * Epoxy model for a quick bottom row built on BusQuickBottomModel, extending it with a fluent
 * builder, optional bind, unbind and visibility listeners, and diffing support. Each builder
 * setter calls onMutation before writing, and bind calls compare the model with its state when
 * added to a controller, so changing it after it is added fails fast. equals and hashCode cover
 * top, quickBizName and only whether each listener and onShift is set, so Epoxy redraws a row when
 * those values change but not when a callback is merely replaced.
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
import com.caltevan.ticket.expand.bus.adapter.shift.QuickBottomModelBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class QuickBottomEpoxyModel extends BusQuickBottomModel implements GeneratedModel<DataBindingHolder>, QuickBottomModelBuilder {
  /**
   * Each listener is optional and called only when set; its presence, not its identity, takes part
   * in equals and hashCode.
   */
  private OnModelBoundListener<QuickBottomEpoxyModel, DataBindingHolder> mOnBindListener;
  private OnModelUnboundListener<QuickBottomEpoxyModel, DataBindingHolder> mOnUnbindListener;
  private OnModelVisibilityStateChangedListener<QuickBottomEpoxyModel, DataBindingHolder> mOnVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<QuickBottomEpoxyModel, DataBindingHolder> mOnVisibilityChangedListener;

  /**
   * Runs the superclass add and then records the model's state, so later bind checks can detect
   * changes made after this point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Compares listeners and onShift only by null or non-null, so two models with different non-null
   * callbacks are equal and Epoxy will not rebind the row for a new callback alone.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof QuickBottomEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    QuickBottomEpoxyModel that = (QuickBottomEpoxyModel) o;
    if ((mOnBindListener == null) != (that.mOnBindListener == null)) {
      return false;
    }
    if ((mOnUnbindListener == null) != (that.mOnUnbindListener == null)) {
      return false;
    }
    if ((mOnVisibilityStateChangedListener == null) != (that.mOnVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((mOnVisibilityChangedListener == null) != (that.mOnVisibilityChangedListener == null)) {
      return false;
    }
    if (getTop() != that.getTop()) {
      return false;
    }
    if (quickBizName != null ? !quickBizName.equals(that.quickBizName) : that.quickBizName != null) {
      return false;
    }
    if ((getOnShift() == null) != (that.getOnShift() == null)) {
      return false;
    }
    return true;
  }

  /**
   * The bound listener runs before the state check, so a listener that changes the model is caught
   * by that check during this same bind.
   */
  @Override
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    if (mOnBindListener != null) {
      mOnBindListener.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Fires before binding starts and throws with this message if the model changed between being
   * added and being bound.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Folds the same values as equals with the 31 multiplier, so equal models always hash alike;
   * listeners and onShift add 1 when set and 0 when null.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (mOnBindListener != null ? 1 : 0);
    result = 31 * result + (mOnUnbindListener != null ? 1 : 0);
    result = 31 * result + (mOnVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (mOnVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getTop() ? 1 : 0);
    result = 31 * result + (quickBizName != null ? quickBizName.hashCode() : 0);
    result = 31 * result + (getOnShift() != null ? 1 : 0);
    return result;
  }

  @Override
  public QuickBottomEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public QuickBottomEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public QuickBottomEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public QuickBottomEpoxyModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QuickBottomEpoxyModel id(@Nullable CharSequence key1,
      long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public QuickBottomEpoxyModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public QuickBottomEpoxyModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QuickBottomEpoxyModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * onMutation runs before the write so that setting a listener on a model already added to a
   * controller is rejected instead of silently changing its state.
   */
  @Override
  public QuickBottomEpoxyModel onBind(
      OnModelBoundListener<QuickBottomEpoxyModel, DataBindingHolder> onModelBoundListener) {
    onMutation();
    this.mOnBindListener = onModelBoundListener;
    return this;
  }

  /**
   * Plain getter alongside the builder setter; reading does not call onMutation.
   */
  public Function0<Unit> onShift() {
    return super.getOnShift();
  }

  /**
   * Stored through the superclass setter; only its null or non-null state affects equals, so
   * swapping one callback for another does not count as a content change.
   */
  @Override
  public QuickBottomEpoxyModel onShift(Function0<Unit> function) {
    onMutation();
    super.setOnShift(function);
    return this;
  }

  @Override
  public QuickBottomEpoxyModel onUnbind(
      OnModelUnboundListener<QuickBottomEpoxyModel, DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.mOnUnbindListener = onModelUnboundListener;
    return this;
  }

  @Override
  public QuickBottomEpoxyModel onVisibilityChanged(
      OnModelVisibilityChangedListener<QuickBottomEpoxyModel, DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.mOnVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * The listener sees the values first and the superclass handler runs afterwards, whether or not
   * a listener is set.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder dataBindingHolder) {
    if (mOnVisibilityChangedListener != null) {
      mOnVisibilityChangedListener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public QuickBottomEpoxyModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuickBottomEpoxyModel, DataBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.mOnVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * Calls the listener before the superclass, in the same order as onVisibilityChanged.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder dataBindingHolder) {
    if (mOnVisibilityStateChangedListener != null) {
      mOnVisibilityStateChangedListener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  public String quickBizName() {
    return quickBizName;
  }

  /**
   * Unlike top and onShift, this value is a superclass field written directly; equals compares it
   * with equals, so null and null match.
   */
  @Override
  public QuickBottomEpoxyModel quickBizName(String quickBizName) {
    onMutation();
    this.quickBizName = quickBizName;
    return this;
  }

  /**
   * Returns every value this class adds to its default before the superclass resets its own state;
   * top becomes false and quickBizName and onShift become null.
   */
  @Override
  public QuickBottomEpoxyModel reset() {
    mOnBindListener = null;
    mOnUnbindListener = null;
    mOnVisibilityStateChangedListener = null;
    mOnVisibilityChangedListener = null;
    super.setTop(false);
    quickBizName = null;
    super.setOnShift(null);
    super.reset();
    return this;
  }

  @Override
  public QuickBottomEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public QuickBottomEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QuickBottomEpoxyModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Lists only top and quickBizName before appending the superclass text; listeners and onShift
   * are left out.
   */
  @Override
  public String toString() {
    return "QuickBottomModel_{"
        + "top=" + getTop()
        + ", quickBizName=" + quickBizName
        + "}"
        + super.toString();
  }

  /**
   * onMutation runs first, as in every setter, then the value is kept by the superclass.
   */
  @Override
  public QuickBottomEpoxyModel top(boolean top) {
    onMutation();
    super.setTop(top);
    return this;
  }

  public boolean top() {
    return super.getTop();
  }

  /**
   * The superclass unbind completes before the listener is told, so the listener sees the holder
   * already unbound.
   */
  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    super.unbind(dataBindingHolder);
    if (mOnUnbindListener != null) {
      mOnUnbindListener.onModelUnbound(this, dataBindingHolder);
    }
  }
}

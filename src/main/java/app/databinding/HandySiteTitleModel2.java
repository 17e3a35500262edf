/*
 * Epoxy model around an IntercitySiteResult, a highlight string and a click action, adding a
 * fluent builder, optional lifecycle listeners and validation hooks to HandySiteTitleModel. Every
 * setter returns this for chaining, and the ones that change bound state call onMutation first so
 * Epoxy can catch edits made after the model joined a controller. The bind, unbind and visibility
 * callbacks call the listener fields. equals and hashCode decide what Epoxy's diffing treats as a
 * change: areaInfo and highlight count by value, while listeners and the click action count only
 * by whether they are set.
 */
package app.databinding;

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
import com.caltevan.client.car.handy.adapter.site.HandySiteTitleModelBuilder;
import com.caltevan.client.data.entity.car.IntercitySiteResult;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class HandySiteTitleModel2 extends HandySiteTitleModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, HandySiteTitleModelBuilder {
  /**
   * All four listeners start null and are optional; each callback checks for null before calling
   * one.
   */
  private OnModelBoundListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> bindListener;
  private OnModelUnboundListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> unbindListener;
  private OnModelVisibilityStateChangedListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  /**
   * These delegating overrides exist so that a chained call keeps the HandySiteTitleModel2 type
   * rather than the parent's return type.
   */
  @Override
  public HandySiteTitleModel2 layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HandySiteTitleModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HandySiteTitleModel2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HandySiteTitleModel2 spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HandySiteTitleModel2 onBind(
      OnModelBoundListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation runs before the assignment, so Epoxy's check runs before the state changes.
    onMutation();
    this.bindListener = listener;
    return this;
  }

  @Override
  public HandySiteTitleModel2 onUnbind(
      OnModelUnboundListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  @Override
  public HandySiteTitleModel2 onVisibilityChanged(
      OnModelVisibilityChangedListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public HandySiteTitleModel2 onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    // The field is copied to a local before the null check, so the call uses the same listener the
    // check saw.
    OnModelVisibilityChangedListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener = this.visibilityListener;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The listener runs before the parent's own handling; the visibility-state callback below
    // keeps the same order.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    OnModelVisibilityStateChangedListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener = this.visibilityStateListener;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HandySiteTitleModel2 areaInfo(IntercitySiteResult areaInfo) {
    // areaInfo takes part in equals, so setting a different value makes Epoxy see the model as
    // changed.
    onMutation();
    this.areaInfo = areaInfo;
    return this;
  }

  @Override
  public HandySiteTitleModel2 id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HandySiteTitleModel2 id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HandySiteTitleModel2 id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HandySiteTitleModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HandySiteTitleModel2 id(@Nullable Number... _epoxyIdArgument) {
    super.id(_epoxyIdArgument);
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener runs first. The check after it then catches a listener that changed this
    // model during bind, and reports the given position.
    OnModelBoundListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener = bindListener;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      int position) {
    // Catches changes made between addTo and binding, such as a setter called on a model already
    // handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the state checks done later in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public HandySiteTitleModel2 highlight(@org.jetbrains.annotations.Nullable java.lang.String highlight) {
    onMutation();
    // Highlight and click action live in the parent and go through its setters, unlike areaInfo,
    // which is assigned directly.
    super.setHighlight(highlight);
    return this;
  }

  @Override
  public HandySiteTitleModel2 onClick(@NotNull Function0<kotlin.Unit> clickAction) {
    onMutation();
    super.setClickAction(clickAction);
    return this;
  }

  @Override
  public HandySiteTitleModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public HandySiteTitleModel2 reset() {
    // Every field this class or its setters touch goes back to null before the parent resets the
    // rest, so a reused model keeps no listener, area or highlight.
    bindListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    areaInfo = null;
    super.setClickAction(null);
    super.setHighlight(null);
    super.reset();
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The parent unbinds first and the listener runs afterwards, the reverse of the visibility
    // callbacks.
    super.unbind(holder);
    OnModelUnboundListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener = unbindListener;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HandySiteTitleModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HandySiteTitleModel2 that = (HandySiteTitleModel2) o;
    // Listeners count only by presence. Two models whose bind listeners are different non-null
    // lambdas still compare equal here, so replacing one listener with another does not by itself
    // make the models differ.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (areaInfo != null ? !areaInfo.equals(that.areaInfo) : that.areaInfo != null) {
      return false;
    }
    // The click action is compared by presence, like the listeners. Highlight is compared with
    // equals, and two nulls count as equal.
    if ((getClickAction() == null) != (that.getClickAction() == null)) {
      return false;
    }
    if ((getHighlight() != null) ? !getHighlight().equals(that.getHighlight()) : that.getHighlight() != null) {
      return false;
    }
    return true;
  }

  @Override
  public HandySiteTitleModel2 show() {
    super.show();
    return this;
  }

  @Override
  public int hashCode() {
    // Each term mirrors a check in equals, so equal models hash alike. A set listener adds 1 and
    // an unset one adds 0 before the next multiply by 31.
    int _result = super.hashCode();
    _result = 31 * _result + (bindListener != null ? 1 : 0);
    _result = 31 * _result + (unbindListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (areaInfo != null ? areaInfo.hashCode() : 0);
    _result = 31 * _result + ((getClickAction() == null) ? 0 : 1);
    _result = 31 * _result + ((getHighlight() == null) ? 0 : getHighlight().hashCode());
    return _result;
  }

  @Override
  public String toString() {
    // Only areaInfo and highlight are printed ahead of the parent's text; listeners and the click
    // action are left out.
    return "HandySiteTitleModel_{" +
        "areaInfo=" + areaInfo +
        ", highlight=" + getHighlight() +
        "}" + super.toString();
  }
}

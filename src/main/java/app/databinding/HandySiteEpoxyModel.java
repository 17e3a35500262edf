/*
 * Epoxy model for one site row that adds chainable setters and lifecycle listener hooks on top of
 * HandySiteModel. Every setter that changes state calls onMutation first, so the base model can
 * catch changes made after the model was added to a controller. addTo records the model's state,
 * and handlePreBind and handlePostBind later check that it is unchanged. equals and hashCode
 * compare siteInfo by value but compare listeners and click actions only by whether they are set,
 * so swapping one non-null lambda for another does not count as a change when models are diffed.
 * reset clears every field this model and its parent hold.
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
import com.caltevan.client.car.handy.adapter.site.HandySiteModelBuilder;
import com.caltevan.client.data.entity.car.IntercitySite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class HandySiteEpoxyModel extends HandySiteModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, HandySiteModelBuilder {
  /**
   * Each listener stays null until its setter is called and is cleared again by reset.
   */
  private OnModelBoundListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  @Override
  public HandySiteEpoxyModel layout(@LayoutRes int layoutRes) {
    // Overrides like this one only narrow the return type so calls can be chained.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HandySiteEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HandySiteEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HandySiteEpoxyModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HandySiteEpoxyModel onBind(
      OnModelBoundListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener
      ) {
    // onMutation comes before the assignment so that a change to a model already added to a
    // controller is caught before it takes effect.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public HandySiteEpoxyModel onUnbind(
      OnModelUnboundListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener
      ) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public HandySiteEpoxyModel onVisibilityChanged(
      OnModelVisibilityChangedListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener
      ) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public HandySiteEpoxyModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener
      ) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public HandySiteEpoxyModel siteInfo(IntercitySite siteInfo) {
    onMutation();
    // siteInfo is a field of HandySiteModel that this setter assigns directly.
    this.siteInfo = siteInfo;
    return this;
  }

  @Override
  public HandySiteEpoxyModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HandySiteEpoxyModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HandySiteEpoxyModel id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HandySiteEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HandySiteEpoxyModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    // The field is copied to a local so the null check and the call use the same listener.
    OnModelVisibilityChangedListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener;
    if (listener != null)  {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The listener runs before the parent's own handling.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    OnModelVisibilityStateChangedListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityStateListener;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    OnModelBoundListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener;
    if (listener != null)  {
      // The listener runs after the bind. The check that follows catches a listener that mutates
      // the model while it is being bound.
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Catches changes made between adding the model to the controller and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time; the bind-time checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public HandySiteEpoxyModel onClick(@NotNull Function0<Unit> rootClickAction) {
    onMutation();
    // The root click action is stored in the parent through its setter; onMutation comes first, as
    // in the other setters.
    super.setRootClickAction(rootClickAction);
    return this;
  }

  @Override
  public HandySiteEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public HandySiteEpoxyModel onPhoto(@NotNull Function0<Unit> buttonClickAction) {
    onMutation();
    // Stores the button click action in the parent, in the same way onClick stores the root
    // action.
    super.setButtonClickAction(buttonClickAction);
    return this;
  }

  @Override
  public HandySiteEpoxyModel reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityChangedListener = null;
    this.siteInfo = null;
    // Click actions live in the parent, so they are cleared through its setters before super.reset
    // runs.
    super.setRootClickAction(null);
    super.setButtonClickAction(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HandySiteEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    HandySiteEpoxyModel that = (HandySiteEpoxyModel) o;
    // Listeners count only by presence. A model with boundListener set never equals one without
    // it, but two models holding different non-null listeners can be equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // siteInfo is the only field here that is compared by value.
    if (siteInfo != null ? !siteInfo.equals(that.siteInfo) : that.siteInfo != null) {
      return false;
    }
    if ((getRootClickAction() == null) != (that.getRootClickAction() == null)) {
      return false;
    }
    if ((getButtonClickAction() == null) != (that.getButtonClickAction() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public HandySiteEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener or action adds 1 if set and 0 if not, which keeps hashCode consistent with
    // equals. For example, two models that differ only in which non-null listener they hold get
    // the same hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (siteInfo != null ? siteInfo.hashCode() : 0);
    result = 31 * result + (getRootClickAction() != null ? 1 : 0);
    result = 31 * result + (getButtonClickAction() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only siteInfo is printed here; the parent's text is appended after the closing brace.
    return "HandySiteModel_{"
        + "siteInfo=" + siteInfo
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The unbound listener runs after the parent has unbound the holder.
    super.unbind(holder);
    OnModelUnboundListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }
}

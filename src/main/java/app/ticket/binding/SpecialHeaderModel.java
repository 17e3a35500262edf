/*
 * Epoxy model for a header row whose state, a CityType, a header string and an onClearClick
 * callback, lives in CityHeaderModel and is reached only through its getters and setters. Setters
 * chain and call onMutation first; once the model is added to an EpoxyController, the hash taken
 * then is checked before and after each bind, so the state must be settled by that point. equals
 * and hashCode compare the type and text by value and the callback and four listeners by presence
 * alone, which is what Epoxy's diff sees when it decides whether a header changed.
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
import com.caltevan.ticket.data.enums.CityType;
import com.caltevan.ticket.expand.bus.adapter.city.SpecialHeaderModelBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SpecialHeaderModel extends CityHeaderModel implements
        GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
        SpecialHeaderModelBuilder {

  /**
   * Optional listeners for bind, unbind and the two kinds of visibility event; they are null until
   * their setters run and are cleared by reset.
   */
  private OnModelBoundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model and then lets Epoxy record the add-time hash that the bind checks compare
   * against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * After binding, the bound listener runs before the hash check, so an edit made inside the
   * listener is still detected.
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
   * Only validates before binding; any setter call between addTo and this bind that altered the
   * hash makes it fail with this message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Listener setters call onMutation ahead of the assignment so a rejected change leaves the old
   * listener, then return this.
   */
  @Override
  public SpecialHeaderModel onBind(
      OnModelBoundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpecialHeaderModel onUnbind(
      OnModelUnboundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpecialHeaderModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpecialHeaderModel onVisibilityChanged(
      OnModelVisibilityChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards to the listener, if any, before the superclass sees the new visibility state; the
   * percentage override below does the same.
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
   * The superclass unbinds before the unbound listener is told, the reverse of the bind order.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides add no logic; they only return
   * SpecialHeaderModel so chained calls keep this type.
   */
  @Override
  public SpecialHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpecialHeaderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpecialHeaderModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpecialHeaderModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpecialHeaderModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpecialHeaderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpecialHeaderModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpecialHeaderModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SpecialHeaderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpecialHeaderModel show() {
    super.show();
    return this;
  }

  @Override
  public SpecialHeaderModel hide() {
    super.hide();
    return this;
  }

  /**
   * Reads through the superclass getter; this model keeps no copy of the type, text or callback.
   */
  public com.caltevan.ticket.data.enums.CityType type() {
    return super.getType();
  }

  /**
   * Calls onMutation before setType, so a change rejected after adding leaves the previous type.
   */
  @Override
  public SpecialHeaderModel type(com.caltevan.ticket.data.enums.CityType type) {
    onMutation();
    super.setType(type);
    return this;
  }

  /**
   * Returns whatever the superclass holds, which is null after reset.
   */
  public String headerText() {
    return super.getHeaderText();
  }

  @Override
  public SpecialHeaderModel headerText(String headerText) {
    onMutation();
    super.setHeaderText(headerText);
    return this;
  }

  public Function0<Unit> onClearClick() {
    return super.getOnClearClick();
  }

  /**
   * Stored through the superclass setter; only its presence affects equals and hashCode.
   */
  @Override
  public SpecialHeaderModel onClearClick(Function0<Unit> onClearClick) {
    onMutation();
    super.setOnClearClick(onClearClick);
    return this;
  }

  /**
   * Clears the listeners and the three superclass properties before super.reset runs last.
   */
  @Override
  public SpecialHeaderModel reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setType(null);
    super.setOnClearClick(null);
    super.setHeaderText(null);
    super.reset();
    return this;
  }

  /**
   * Type and header text are compared by value, the callback and listeners only by presence, so
   * two headers with the same type and text but different non-null clear callbacks are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpecialHeaderModel)) return false;
    if (!super.equals(o)) return false;
    SpecialHeaderModel that = (SpecialHeaderModel) o;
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
    // A null type equals only another null type; otherwise the type's own equals decides.
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if ((getOnClearClick() == null) != (that.getOnClearClick() == null)) {
      return false;
    }
    if (getHeaderText() != null ? !getHeaderText().equals(that.getHeaderText()) : that.getHeaderText() != null) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals field by field, multiplying by 31 each step. With a superclass hash of 0, no
   * listeners, a null type and text, and only onClearClick set, the last two steps give 1 and then
   * 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (getOnClearClick() != null ? 1 : 0);
    result = 31 * result + (getHeaderText() != null ? getHeaderText().hashCode() : 0);
    return result;
  }

  /**
   * Prints the type and header text before the superclass text; the callback and listeners are
   * left out.
   */
  @Override
  public String toString() {
    return "SpecialHeaderModel_{"
        + "type=" + getType()
        + ", headerText=" + getHeaderText()
        + "}"
        + super.toString();
  }
}

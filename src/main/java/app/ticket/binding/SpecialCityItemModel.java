/*
 * Epoxy data-binding model for a block of special cities, with chained setters for the header
 * text, city list and click callback held in BusSpecialCitiesModel. Each setter calls onMutation
 * before changing state. addTo records the model's hash, so the pre-bind and post-bind checks can
 * report a change made after the model was added or during binding. Optional listeners fire around
 * bind, unbind and visibility events. equals and hashCode compare cities and header text by value,
 * but listeners and onClick only by whether they are set, and that is what Epoxy's diffing sees.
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
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.expand.bus.adapter.city.SpecialCityItemModelBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class SpecialCityItemModel extends BusSpecialCitiesModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
        SpecialCityItemModelBuilder {

  /**
   * Optional callbacks, null until set; they count toward equality only as present or absent.
   */
  private OnModelBoundListener<SpecialCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener;
  private OnModelUnboundListener<SpecialCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener;
  private OnModelVisibilityStateChangedListener<SpecialCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SpecialCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;

  /**
   * In debug validation mode, addWithDebugValidation stores the hash at add time, which
   * validateStateHasNotChangedSinceAdded later compares against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the view is bound and fails, reporting the adapter position, if a setter changed
   * the model after it was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingHolder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bind listener runs before the second check, so a listener that mutates the model is also
   * caught.
   */
  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The base unbind runs first, then the unbind listener with the same holder.
   */
  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    super.unbind(dataBindingHolder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, dataBindingHolder);
    }
  }

  /**
   * Each id overload forwards to the base and returns this model type, so calls chain without
   * casts.
   */
  @Override
  public SpecialCityItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpecialCityItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpecialCityItemModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpecialCityItemModel id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SpecialCityItemModel id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpecialCityItemModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpecialCityItemModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Replacing a listener goes through onMutation like any property, because a listener's presence
   * changes equals and hashCode.
   */
  @Override
  public SpecialCityItemModel onBind(
      OnModelBoundListener<SpecialCityItemModel, DataBindingHolder> listener) {
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public SpecialCityItemModel onUnbind(
      OnModelUnboundListener<SpecialCityItemModel, DataBindingHolder> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public SpecialCityItemModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpecialCityItemModel, DataBindingHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  /**
   * The listener sees the new visibility state before the base model handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder dataBindingHolder) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public SpecialCityItemModel onVisibilityChanged(
      OnModelVisibilityChangedListener<SpecialCityItemModel, DataBindingHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Same order as the state callback: the listener first, then the base with identical arguments.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder dataBindingHolder) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  /**
   * Writes through the parent setter after onMutation; the read-only cities(), onClick() and
   * headerText() accessors skip that check.
   */
  @Override
  public SpecialCityItemModel cities(List<BusCityInfo> cities) {
    onMutation();
    super.setCities(cities);
    return this;
  }

  public List<BusCityInfo> cities() {
    return super.getCities();
  }

  public Function1<? super BusCityInfo, kotlin.Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public SpecialCityItemModel onClick(Function1<? super BusCityInfo, kotlin.Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public String headerText() {
    return super.getHeaderText();
  }

  @Override
  public SpecialCityItemModel headerText(String headerText) {
    onMutation();
    super.setHeaderText(headerText);
    return this;
  }

  /**
   * Clears all four listeners and the three parent properties, then lets the base reset its own
   * state, so a reused model starts empty.
   */
  @Override
  public SpecialCityItemModel reset() {
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    // Parent setters are called directly here, bypassing the onMutation step that the chained
    // setters perform.
    super.setCities(null);
    super.setOnClick(null);
    super.setHeaderText(null);
    super.reset();
    return this;
  }

  @Override
  public SpecialCityItemModel show() {
    super.show();
    return this;
  }

  @Override
  public SpecialCityItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpecialCityItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public SpecialCityItemModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * Lists only cities and header text, followed by the base description; onClick and the listeners
   * are left out.
   */
  @Override
  public String toString() {
    return "SpecialCityItemModel_{"
        + "cities=" + getCities()
        + ", headerText=" + getHeaderText()
        + "}"
        + super.toString();
  }

  /**
   * Listeners and onClick contribute only 1 or 0, so two models that differ only in which click
   * function they hold hash alike. Cities and header text contribute their own hash codes, folded
   * in with the usual multiplier of 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getCities() != null ? getCities().hashCode() : 0);
    result = 31 * result + (getOnClick() != null ? 1: 0);
    result = 31 * result + (getHeaderText() != null ? getHeaderText().hashCode() : 0);
    return result;
  }

  /**
   * Mirrors hashCode field by field after the base comparison: null-safe value equality for cities
   * and header text, and presence-only checks for onClick and the listeners.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpecialCityItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpecialCityItemModel that = (SpecialCityItemModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (getCities() != null ? !getCities().equals(that.getCities()) : that.getCities() != null) {
      return false;
    }
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    if (getHeaderText() != null ? !getHeaderText().equals(that.getHeaderText()) : that.getHeaderText() != null) {
      return false;
    }
    return true;
  }
}

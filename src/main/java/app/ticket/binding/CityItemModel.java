/*
 * Builds a city row for an Epoxy list. Builder-style setters store the city, click callback,
 * header text and divider flag in the superclass and return this for chaining, calling onMutation
 * first so Epoxy can check for changes after the model was added to a controller. Optional bind,
 * unbind and visibility listeners are held here and run around the superclass hooks. equals and
 * hashCode decide whether Epoxy's diff treats a rebuilt model as changed, so both must cover the
 * same fields in the same way.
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
import com.caltevan.ticket.expand.bus.adapter.city.CityItemModelBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CityItemModel extends BusCityDividerModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CityItemModelBuilder {
  /**
   * The four listeners count in equals and hashCode only by whether they are set, so passing a new
   * lambda on each build does not mark the model as changed.
   */
  private OnModelBoundListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> bindListener;

  private OnModelUnboundListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private OnModelVisibilityStateChangedListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller for debug validation, which the
    // validateStateHasNotChangedSinceAdded calls in the bind hooks check against.
    addWithDebugValidation(controller);
  }

  public BusCityInfo city() {
    return super.getCity();
  }

  @Override
  public app.ticket.binding.CityItemModel city(BusCityInfo city) {
    // onMutation runs before the write, so whatever it checks sees the model as it was when added.
    onMutation();
    super.setCity(city);
    return this;
  }

  @Override
  @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "unchecked"})
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof CityItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CityItemModel that = (CityItemModel) o;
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
    // The city is compared with its own equals, while the click callback below counts only by
    // presence; two models that differ only in their callback therefore compare equal.
    if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
      return false;
    }
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    if (getHeaderText() != null ? !getHeaderText().equals(that.getHeaderText()) : that.getHeaderText() != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    // Checked after the bind listener runs, so a listener that mutates the model is reported with
    // this position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder _holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    // Each field folds in as 31 * result + part, with listeners and onClick contributing 1 or 0 by
    // presence, matching equals. For example, if super.hashCode() gave 0, only showDivider were
    // true and every other field were null, each step would keep 0 and the last would give 31 * 0
    // + 1 = 1.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + (getHeaderText() != null ? getHeaderText().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    return result;
  }

  public  String headerText() {
    return super.getHeaderText();
  }

  @Override
  public app.ticket.binding.CityItemModel headerText(String headerText) {
    onMutation();
    super.setHeaderText(headerText);
    return this;
  }

  /**
   * hide, show, id, layout and spanSizeOverride only narrow the return type to CityItemModel so
   * chained calls keep the builder methods; they call no onMutation here and leave the state
   * change to the superclass.
   */
  @Override
  public CityItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel onBind(
      OnModelBoundListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.bindListener = listener;
    return this;
  }

  public Function1<? super BusCityInfo, Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public app.ticket.binding.CityItemModel onClick(Function1<? super BusCityInfo, Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel onUnbind(
      OnModelUnboundListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel onVisibilityChanged(
      OnModelVisibilityChangedListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      // The listener sees the new values before the superclass handles them.
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public app.ticket.binding.CityItemModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public app.ticket.binding.CityItemModel reset() {
    // Listeners and all four properties are cleared before super.reset, returning the model to a
    // null city, callback and header with no divider.
    bindListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.setCity(null);
    super.setOnClick(null);
    super.setHeaderText(null);
    super.setShowDivider(false);
    super.reset();
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel show() {
    super.show();
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public app.ticket.binding.CityItemModel showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return super.getShowDivider();
  }

  @Override
  public app.ticket.binding.CityItemModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    // Only the three value properties appear; the listeners and the click callback are left out.
    return "CityItemModel_{"
        + "city=" + getCity()
        + ", headerText=" + getHeaderText()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The unbind listener runs after the superclass unbind, the reverse of the visibility hooks,
    // where the listener goes first.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }
}

/*
 * Epoxy model built on ShiftExtraModel that exposes a price, a discounted price, a
 * ServicePackageBean, a selected tab and four callbacks through chained setters a controller can
 * call. Each setter calls onMutation before writing, and handlePreBind and handlePostBind re-check
 * the model's state around binding, so changes after the model is added are caught. Bind, unbind
 * and visibility listeners are kept here and called next to the parent's handling. equals and
 * hashCode compare the data values exactly but compare callbacks and listeners only by whether
 * they are set. reset returns all of these to 0, 0.0 or null.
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
import com.caltevan.client.data.bean.ServicePackageBean;
import com.caltevan.ticket.expand.bus.adapter.shift.ServicePackageModelBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ServicePackageModel extends ShiftExtraModel

    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
        ServicePackageModelBuilder {
  /**
   * Runs from handlePostBind once the holder is bound; null skips the call.
   */
  private OnModelBoundListener<ServicePackageModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private OnModelUnboundListener<ServicePackageModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<ServicePackageModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<ServicePackageModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation lets Epoxy note the model's state when it is added, and the
    // validateStateHasNotChangedSinceAdded calls in handlePreBind and handlePostBind compare
    // against that state later.
    addWithDebugValidation(controller);
  }

  public double price() {
    return super.getPrice();
  }

  @Override
  public ServicePackageModel price(double price) {
    // onMutation runs before the parent's field changes, so Epoxy can reject or flag an edit to a
    // model that a controller already holds.
    onMutation();
    super.setPrice(price);
    return this;
  }

  public String discountedPrice() {
    return super.getDiscountedPrice();
  }

  @Override
  public ServicePackageModel discountedPrice(String discountedPrice) {
    onMutation();
    super.setDiscountedPrice(discountedPrice);
    return this;
  }

  public ServicePackageBean servicePackageBean() {
    // servicePackageBean is a field inherited from the parent and is read directly, while the
    // other values go through the parent's getters and setters.
    return servicePackageBean;
  }

  @Override
  public ServicePackageModel servicePackageBean(ServicePackageBean servicePackageBean) {
    onMutation();
    this.servicePackageBean = servicePackageBean;
    return this;
  }

  public int selectTab() {
    return super.getSelectTab();
  }

  @Override
  public ServicePackageModel selectTab(int selectTab) {
    onMutation();
    super.setSelectTab(selectTab);
    return this;
  }

  public Function0<kotlin.Unit> onSubmit() {
    return super.getOnSubmit();
  }

  @Override
  public ServicePackageModel onSubmit(Function0<kotlin.Unit> onSubmit) {
    onMutation();
    super.setOnSubmit(onSubmit);
    return this;
  }

  public Function0<kotlin.Unit> onChange() {
    return super.getOnChange();
  }

  @Override
  public ServicePackageModel onChange(Function0<kotlin.Unit> onChange) {
    onMutation();
    super.setOnChange(onChange);
    return this;
  }

  public Function0<kotlin.Unit> onRights() {
    return super.getOnRights();
  }

  @Override
  public ServicePackageModel onRights(Function0<kotlin.Unit> onRights) {
    onMutation();
    super.setOnRights(onRights);
    return this;
  }

  /**
   * The tab callback receives an Integer argument and returns Unit.
   */
  public Function1<? super Integer, kotlin.Unit> onTab() {
    return super.getOnTab();
  }

  @Override
  public ServicePackageModel onTab(Function1<? super Integer, kotlin.Unit> onTab) {
    onMutation();
    super.setOnTab(onTab);
    return this;
  }

  @Override
  public ServicePackageModel onBind(
      OnModelBoundListener<ServicePackageModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ServicePackageModel onUnbind(
      OnModelUnboundListener<ServicePackageModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ServicePackageModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ServicePackageModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public ServicePackageModel onVisibilityChanged(
      OnModelVisibilityChangedListener<ServicePackageModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The parent unbinds first, and only then does the unbind listener see the holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    // Here the listener is told before the parent reacts, the opposite order to unbind.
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
  public ServicePackageModel reset() {
    // Listeners are cleared first. The data values then go to 0.0, null or 0, and super.reset()
    // runs last so the parent can clear its own state after this class's values are gone.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.setPrice(0.0);
    super.setDiscountedPrice(null);
    servicePackageBean = null;
    super.setSelectTab(0);
    super.setOnSubmit(null);
    super.setOnChange(null);
    super.setOnRights(null);
    super.setOnTab(null);
    super.reset();
    return this;
  }

  @Override
  public ServicePackageModel show() {
    // This group of overrides only narrows the return type, so a chain such as id(...).price(...)
    // keeps ServicePackageModel's builder methods.
    super.show();
    return this;
  }

  @Override
  public ServicePackageModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServicePackageModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ServicePackageModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServicePackageModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServicePackageModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServicePackageModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ServicePackageModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ServicePackageModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServicePackageModel layout(@LayoutRes int l) {
    super.layout(l);
    return this;
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes the model during bind
    // makes the validation report "changed during the bind call".
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // This catches edits made after addTo and before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    // Callbacks and listeners are not printed. Only the four data values appear, followed by the
    // parent's own string.
    return "ServicePackageModel_{"
        + "price=" + getPrice()
        + ", discountedPrice=" + getDiscountedPrice()
        + ", servicePackageBean=" + servicePackageBean
        + ", selectTab=" + getSelectTab()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ServicePackageModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ServicePackageModel that = (ServicePackageModel) o;
    // Listeners are compared only for presence, so two models with different non-null listeners
    // still count as equal.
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
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, whereas == would
    // do the reverse in both cases.
    if (Double.compare(that.getPrice(), getPrice()) != 0) {
      return false;
    }
    if (getDiscountedPrice() != null ? !getDiscountedPrice().equals(that.getDiscountedPrice()) : that.getDiscountedPrice() != null) {
      return false;
    }
    if (servicePackageBean != null ? !servicePackageBean.equals(that.servicePackageBean) : that.servicePackageBean != null) {
      return false;
    }
    if (getSelectTab() != that.getSelectTab()) {
      return false;
    }
    if ((getOnSubmit() == null) != (that.getOnSubmit() == null)) {
      return false;
    }
    if ((getOnChange() == null) != (that.getOnChange() == null)) {
      return false;
    }
    if ((getOnRights() == null) != (that.getOnRights() == null)) {
      return false;
    }
    if ((getOnTab() == null) != (that.getOnTab() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term follows a check in equals, so equal models produce equal hashes. A callback or
    // listener adds 1 when set and 0 when absent.
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    long temp;
    temp = Double.doubleToLongBits(getPrice());
    // The 64-bit price is folded into an int by XORing its high and low halves. Price 1.0 has bits
    // 0x3FF0000000000000, and folding gives 0x3FF00000, which is 1072693248; price 0.0 adds 0.
    _result = 31 * _result + (int) (temp ^ (temp >>> 32));
    _result = 31 * _result + (getDiscountedPrice() != null ? getDiscountedPrice().hashCode() : 0);
    _result = 31 * _result + (servicePackageBean != null ? servicePackageBean.hashCode() : 0);
    _result = 31 * _result + getSelectTab();
    _result = 31 * _result + (getOnSubmit() != null ? 1 : 0);
    _result = 31 * _result + (getOnChange() != null ? 1 : 0);
    _result = 31 * _result + (getOnRights() != null ? 1 : 0);
    _result = 31 * _result + (getOnTab() != null ? 1 : 0);
    return _result;
  }
}

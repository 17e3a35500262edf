/*
 * Abstract data-binding holder exposing a single BusSpecialView; a concrete subclass passes in the
 * inflated view, which is stored once in a final, non-null field.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.expand.bus.widget.BusSpecialView;

public abstract class BusSpecialBinding extends ViewDataBinding {

  @NonNull
  public final BusSpecialView specialView;

  protected BusSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BusSpecialView specialView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specialView = specialView;
  }
}

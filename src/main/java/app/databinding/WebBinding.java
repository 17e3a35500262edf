/*
 * Abstract binding whose only view reference is a BstWebWidget, supplied by a subclass and fixed
 * after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;

public abstract class WebBinding extends ViewDataBinding {
  @NonNull
  public final BstWebWidget webWidget;

  /**
   * The component, root and field count go to ViewDataBinding before the widget is stored.
   */
  protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BstWebWidget webWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webWidget = webWidget;
  }
}

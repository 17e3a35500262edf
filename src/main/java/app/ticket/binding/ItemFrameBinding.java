/*
 * Abstract data-binding holder for an item layout with a FrameLayout container, a message TextView
 * and an empty-state View; a concrete subclass passes the inflated views to the constructor, which
 * stores each in a final field.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFrameBinding extends ViewDataBinding {

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout container;

  protected ItemFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, TextView messageText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.messageText = messageText;
    this.container = container;
  }
}

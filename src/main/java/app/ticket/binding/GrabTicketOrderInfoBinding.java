/*
 * Keeps nine views of a grab-ticket order info layout as public final fields for callers to read.
 * A concrete subclass finds the views and passes them in, and the constructor stores them after
 * handing the local field count to ViewDataBinding.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView;

public abstract class GrabTicketOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final GrabTicketOrderInfoView orderInfoView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView seatText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TitleView titleView;

  /**
   * Six parameters are TextView, so a subclass that swaps two of them compiles and silently wires
   * the wrong view. Each parameter is marked NonNull, but nothing here checks it.
   */
  protected GrabTicketOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView numberText, TextView dateText,
      GrabTicketOrderInfoView orderInfoView, TextView priceText, TextView statusText,
      TextView seatText, LinearLayout infoContainer, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.numberText = numberText;
    this.dateText = dateText;
    this.orderInfoView = orderInfoView;
    this.priceText = priceText;
    this.statusText = statusText;
    this.seatText = seatText;
    this.infoContainer = infoContainer;
    this.titleView = titleView;
  }
}

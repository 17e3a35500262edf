/*
 * Holds six views of one layout as public final fields: an OrderAmountView, two TextViews, an
 * ImageView, a MemberShiftDetailView and a LinearLayout named rootLayout. The constructor passes
 * the component, root and observed-field count on to ViewDataBinding and stores each view exactly
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.client.car.online.widget.OrderAmountView;

public abstract class OnlineOrderBinding extends ViewDataBinding {
  @NonNull
  public final OrderAmountView orderAmount;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final ImageView orderImage;

  @NonNull
  public final MemberShiftDetailView memberShift;

  @NonNull
  public final TextView orderTip;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * orderTitle and orderTip are both TextViews, so passing them in swapped order still compiles
   * but shows each in the other's view.
   */
  protected OnlineOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderAmountView orderAmount, TextView orderTitle, ImageView orderImage,
      MemberShiftDetailView memberShift, TextView orderTip, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderAmount = orderAmount;
    this.orderTitle = orderTitle;
    this.orderImage = orderImage;
    this.memberShift = memberShift;
    this.orderTip = orderTip;
    this.rootLayout = rootLayout;
  }
}

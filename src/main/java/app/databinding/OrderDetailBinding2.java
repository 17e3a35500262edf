/*
 * Gives final, typed access to the views of an order detail screen. These include an address
 * widget, an amount view, price, fee, discount, total and pay texts, an avatar and an info row.
 * There are also five action items, two labels, date, time, note, status and count texts, an arrow
 * and a close image, bottom and price layouts and a shadow layout. A subclass supplies all of them
 * in one protected constructor call, which hands the component, root and field count to
 * ViewDataBinding first and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.widget.OrderAddress;
import com.caltevan.client.car.online.widget.OrderAmountView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextTopImage;

public abstract class OrderDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final OrderAddress orderAddress;

  @NonNull
  public final OrderAmountView amountView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextTopImage firstAction;

  @NonNull
  public final TextTopImage secondAction;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextTopImage thirdAction;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final TextTopImage fourthAction;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextTopImage fifthAction;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView payText;

  /**
   * The 26 views must come in exactly this order. Ten are TextViews, five are TextTopImage
   * actions, and two each are AppCompatTextView labels, AppCompatImageViews and ConstraintLayouts.
   * The compiler cannot catch a swap inside any of these groups, such as feeText with discountText
   * or bottomLayout with priceLayout. The five actions are also not adjacent: the first two come
   * early, while the third, fourth and fifth sit among unrelated views, so a subclass must follow
   * each position one by one.
   */
  protected OrderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      OrderAddress orderAddress, OrderAmountView amountView, TextView priceText,
      ImageView avatarImage, LinearLayout infoLayout, TextTopImage firstAction,
      TextTopImage secondAction, AppCompatTextView firstLabel, TextView dateText, TextView timeText,
      TextTopImage thirdAction, ConstraintLayout bottomLayout, AppCompatImageView arrowImage,
      TextTopImage fourthAction, AppCompatTextView secondLabel, TextView noteText,
      TextView statusText, TextView countText, ShadowLayout shadowLayout,
      TextTopImage fifthAction, TextView feeText, TextView discountText,
      AppCompatImageView closeImage, ConstraintLayout priceLayout, TextView totalText,
      TextView payText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderAddress = orderAddress;
    this.amountView = amountView;
    this.priceText = priceText;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.firstLabel = firstLabel;
    this.dateText = dateText;
    this.timeText = timeText;
    this.thirdAction = thirdAction;
    this.bottomLayout = bottomLayout;
    this.arrowImage = arrowImage;
    this.fourthAction = fourthAction;
    this.secondLabel = secondLabel;
    this.noteText = noteText;
    this.statusText = statusText;
    this.countText = countText;
    this.shadowLayout = shadowLayout;
    this.fifthAction = fifthAction;
    this.feeText = feeText;
    this.discountText = discountText;
    this.closeImage = closeImage;
    this.priceLayout = priceLayout;
    this.totalText = totalText;
    this.payText = payText;
  }
}

/*
 * Gives typed, final access to the views of a history screen: a back image, title and subtitle
 * texts, a content area with a divider, a search button, left and right texts and an empty-state
 * text. A subclass passes the views to the protected constructor, which forwards the binding
 * component, root and field count to ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.CarHistoryView;
import com.caltevan.lib.widget.SearchButton;

public abstract class CarHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CarHistoryView historyView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SearchButton searchButton;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView emptyText;

  /**
   * Five parameters share the TextView type, so the compiler cannot catch a subclass that passes
   * titleText, subtitleText, leftText, rightText or emptyText out of order.
   */
  protected CarHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarHistoryView historyView, AppCompatImageView backImage, TextView titleText,
      TextView subtitleText, ConstraintLayout contentLayout, View dividerView,
      SearchButton searchButton, TextView leftText, TextView rightText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyView = historyView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.searchButton = searchButton;
    this.leftText = leftText;
    this.rightText = rightText;
    this.emptyText = emptyText;
  }
}

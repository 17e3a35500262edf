/*
 * Declares 28 views of one layout as public final fields, so that a concrete binding fills them
 * once and callers reach them directly. The views include a TxAdventWidget, a SwipeRefreshLayout,
 * a NestedScrollView, a DraggableButton and a TitleView. The class has no binding logic of its
 * own. Its one constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view it is given in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class CarOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TxAdventWidget txAdvent;

  @NonNull
  public final TextLabel titleLabel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final DraggableButton dragButton;

  @NonNull
  public final TextImage imageOne;

  @NonNull
  public final TextImage imageTwo;

  @NonNull
  public final TextImage imageThree;

  /**
   * Unlike the other fields whose names end in Text, this one is a TextImage and sits among the
   * TextImage parameters of the constructor.
   */
  @NonNull
  public final TextImage departTimeText;

  @NonNull
  public final TextImage imageFive;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final TextView contactPhoneText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView toPayText;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextLabel bottomLabel;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextLabel secondLabel;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Parameters are positional. Eleven TextViews, five TextImages, three TextLabels and three
   * LinearLayouts share types, so a call that swaps two of the same type still compiles and fills
   * the wrong field.
   */
  protected CarOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TxAdventWidget txAdvent, TextLabel titleLabel, TextView headerText,
      LinearLayout contentLayout, TextView priceText, TextView payText, DraggableButton dragButton,
      TextImage imageOne, TextImage imageTwo, TextImage imageThree, TextImage departTimeText,
      TextImage imageFive, NestedScrollView scrollView, TextView contactNameText, TextView contactPhoneText,
      TextView totalPriceText, TextView toPayText, LinearLayout payLayout, ImageView infoImage,
      LinearLayout productLayout, TextView detailText, TextLabel bottomLabel, TextView bottomText,
      TextLabel secondLabel, TextView secondText, TitleView titleBar,
      SwipeRefreshLayout refreshLayout, TextView footerText) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
    // from it. Java requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given. @NonNull is an annotation read by tooling, so a null
    // passed here is not rejected at run time and only fails when the field is first used.
    this.txAdvent = txAdvent;
    this.titleLabel = titleLabel;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.payText = payText;
    this.dragButton = dragButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.departTimeText = departTimeText;
    this.imageFive = imageFive;
    this.scrollView = scrollView;
    this.contactNameText = contactNameText;
    this.contactPhoneText = contactPhoneText;
    this.totalPriceText = totalPriceText;
    this.toPayText = toPayText;
    this.payLayout = payLayout;
    this.infoImage = infoImage;
    this.productLayout = productLayout;
    this.detailText = detailText;
    this.bottomLabel = bottomLabel;
    this.bottomText = bottomText;
    this.secondLabel = secondLabel;
    this.secondText = secondText;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.footerText = footerText;
  }
}

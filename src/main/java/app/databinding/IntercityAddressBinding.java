/*
 * Holds the 32 views of one layout as public final fields: eleven AppCompatImageViews, twelve
 * TextViews, six ConstraintLayouts, two AddressTips and one plain View. Its constructor hands the
 * component, root and observed-field count to ViewDataBinding. It then copies each argument into
 * the field of the same name, so the fields stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.AddressTip;

public abstract class IntercityAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconOne;

  /**
   * Kept apart from endNaviIcon. The handy and plain start and end groups each have their own
   * layout, text and navi icon field, and the two groups must not be mixed up.
   */
  @NonNull
  public final AppCompatImageView handyEndNaviIcon;

  @NonNull
  public final AppCompatImageView endNaviIcon;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final AppCompatImageView handyStartNaviIcon;

  @NonNull
  public final AppCompatImageView startNaviIcon;

  @NonNull
  public final AppCompatImageView iconTen;

  @NonNull
  public final AppCompatImageView iconEleven;

  @NonNull
  public final TextView candidateTimeText;

  @NonNull
  public final TextView endorseText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final TextView endNameText;

  @NonNull
  public final TextView handyEndText;

  @NonNull
  public final TextView handyStartText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView startNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTipText;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final ConstraintLayout endLayout;

  @NonNull
  public final AddressTip startTip;

  @NonNull
  public final ConstraintLayout handyEndLayout;

  @NonNull
  public final ConstraintLayout handyStartLayout;

  @NonNull
  public final TextView invoiceText;

  /**
   * Declared as View, the widest view type, so any view passed here is accepted without a narrower
   * check. Callers that need a subclass method must cast it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout startChoiceLayout;

  @NonNull
  public final AddressTip endTip;

  @NonNull
  public final ConstraintLayout timeLayout;

  /**
   * Parameters are positional and must be passed in exactly this order. invoiceText sits after
   * handyStartLayout rather than after timeTipText. Eleven image views, twelve TextViews, six
   * ConstraintLayouts and two AddressTips share types, so a misordered call still compiles and
   * binds the wrong view.
   */
  protected IntercityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconOne, AppCompatImageView handyEndNaviIcon, AppCompatImageView endNaviIcon,
      AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconSix,
      AppCompatImageView iconSeven, AppCompatImageView handyStartNaviIcon, AppCompatImageView startNaviIcon,
      AppCompatImageView iconTen, AppCompatImageView iconEleven, TextView candidateTimeText, TextView endorseText,
      TextView stockText, TextView refundText, TextView endNameText, TextView handyEndText, TextView handyStartText,
      TextView ruleText, TextView startNameText, TextView timeText, TextView timeTipText,
      ConstraintLayout startLayout, ConstraintLayout endLayout, AddressTip startTip,
      ConstraintLayout handyEndLayout, ConstraintLayout handyStartLayout, TextView invoiceText, View lineView,
      ConstraintLayout startChoiceLayout, AddressTip endTip, ConstraintLayout timeLayout) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its list of observed fields
    // from it. Java requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments mirror the parameter order one to one. Each argument is stored exactly as
    // passed. @NonNull is checked only by tooling, so a null is kept and fails only when the field
    // is first used.
    this.iconOne = iconOne;
    this.handyEndNaviIcon = handyEndNaviIcon;
    this.endNaviIcon = endNaviIcon;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.handyStartNaviIcon = handyStartNaviIcon;
    this.startNaviIcon = startNaviIcon;
    this.iconTen = iconTen;
    this.iconEleven = iconEleven;
    this.candidateTimeText = candidateTimeText;
    this.endorseText = endorseText;
    this.stockText = stockText;
    this.refundText = refundText;
    this.endNameText = endNameText;
    this.handyEndText = handyEndText;
    this.handyStartText = handyStartText;
    this.ruleText = ruleText;
    this.startNameText = startNameText;
    this.timeText = timeText;
    this.timeTipText = timeTipText;
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.startTip = startTip;
    this.handyEndLayout = handyEndLayout;
    this.handyStartLayout = handyStartLayout;
    this.invoiceText = invoiceText;
    this.lineView = lineView;
    this.startChoiceLayout = startChoiceLayout;
    this.endTip = endTip;
    this.timeLayout = timeLayout;
  }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.AddressTip;

/**
 * Abstract holder for thirty-two views of the intercity address layout. A subclass resolves each
 * view and passes it to the constructor, which only stores it.
 */
public abstract class IntercityAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final AppCompatImageView iconEight;

  @NonNull
  public final AppCompatImageView iconNine;

  @NonNull
  public final AppCompatImageView iconTen;

  @NonNull
  public final AppCompatImageView iconEleven;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final ConstraintLayout endLayout;

  @NonNull
  public final AddressTip startTip;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final TextView textTwelve;

  /**
   * lineView is typed as a plain View, so any view class in that position satisfies the
   * constructor.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final AddressTip endTip;

  @NonNull
  public final ConstraintLayout layoutFour;

  /**
   * Parameters are positional and must be passed in exactly this order. textTwelve sits after
   * layoutTwo rather than after textEleven. Eleven image views, twelve TextViews, six
   * ConstraintLayouts and two AddressTips share types, so a misordered call still compiles and
   * binds the wrong view.
   */
  protected IntercityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconSix,
      AppCompatImageView iconSeven, AppCompatImageView iconEight, AppCompatImageView iconNine,
      AppCompatImageView iconTen, AppCompatImageView iconEleven, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine, TextView textTen, TextView textEleven,
      ConstraintLayout startLayout, ConstraintLayout endLayout, AddressTip startTip,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo, TextView textTwelve, View lineView,
      ConstraintLayout layoutThree, AddressTip endTip, ConstraintLayout layoutFour) {
    // The base constructor runs first. Each final field below is assigned exactly once and cannot
    // be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.iconEleven = iconEleven;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.startTip = startTip;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textTwelve = textTwelve;
    this.lineView = lineView;
    this.layoutThree = layoutThree;
    this.endTip = endTip;
    this.layoutFour = layoutFour;
  }
}

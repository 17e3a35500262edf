/*
 * Holds direct references to the views of an order card so that callers can reach each widget
 * without a view lookup. The card has four image views, a TextImage, seven text views, two plain
 * divider views and a ConstraintLayout. A concrete subclass resolves these views from an inflated
 * root and passes them to the protected constructor, which stores each one once; the fields are
 * final, so the references cannot change for the life of the binding.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so it is only usable through a subclass that supplies the resolved views and
 * implements the binding methods ViewDataBinding leaves open.
 */
public abstract class BusOrderCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mIconOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mIconTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mIconThree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mIconFour;

  @NonNull
  public final com.caltevan.lib.widget.TextImage mTextImage;

  @NonNull
  public final android.widget.TextView mTextOne;

  @NonNull
  public final android.widget.TextView mTextTwo;

  @NonNull
  public final android.widget.TextView mTextThree;

  @NonNull
  public final android.widget.TextView mTextFour;

  @NonNull
  public final android.widget.TextView mTextFive;

  @NonNull
  public final android.widget.TextView mTextSix;

  @NonNull
  public final android.widget.TextView mTextSeven;

  @NonNull
  public final android.view.View mDividerTop;

  @NonNull
  public final android.view.View mDividerBottom;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mContentLayout;

  /**
   * Argument order is the contract with subclasses: several parameters share a type, so two views
   * passed in swapped positions would compile and silently wire the wrong widgets.
   */
  protected BusOrderCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView mIconOne,
      androidx.appcompat.widget.AppCompatImageView mIconTwo,
      androidx.appcompat.widget.AppCompatImageView mIconThree,
      androidx.appcompat.widget.AppCompatImageView mIconFour, com.caltevan.lib.widget.TextImage mTextImage,
      android.widget.TextView mTextOne, android.widget.TextView mTextTwo,
      android.widget.TextView mTextThree, android.widget.TextView mTextFour,
      android.widget.TextView mTextFive, android.widget.TextView mTextSix,
      android.widget.TextView mTextSeven, android.view.View mDividerTop,
      android.view.View mDividerBottom, androidx.constraintlayout.widget.ConstraintLayout mContentLayout) {
    // The base class is initialised first, with the local field count telling it how many
    // observable fields it must track listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.mIconOne = mIconOne;
    this.mIconTwo = mIconTwo;
    this.mIconThree = mIconThree;
    this.mIconFour = mIconFour;
    this.mTextImage = mTextImage;
    this.mTextOne = mTextOne;
    this.mTextTwo = mTextTwo;
    this.mTextThree = mTextThree;
    this.mTextFour = mTextFour;
    this.mTextFive = mTextFive;
    this.mTextSix = mTextSix;
    this.mTextSeven = mTextSeven;
    this.mDividerTop = mDividerTop;
    this.mDividerBottom = mDividerBottom;
    this.mContentLayout = mContentLayout;
  }
}

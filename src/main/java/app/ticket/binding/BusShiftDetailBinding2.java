/*
 * Holds direct references to the views of a shift detail layout: five image views, a TextImage,
 * eight text views, a Barrier, three ConstraintLayouts and two divider views. A concrete subclass
 * resolves these views from an inflated root and passes them to the protected constructor, which
 * assigns each to the final field of the same name. Nothing here reads or changes the views; it
 * only gives subclasses and callers typed access to them once the layout is inflated.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so an instance only exists through a subclass that maps the layout's views into the
 * constructor and implements the binding lifecycle.
 */
public abstract class BusShiftDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mIconOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mIconTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mIconThree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mIconFour;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mIconFive;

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
  public final android.widget.TextView mTextEight;

  /**
   * A ConstraintLayout helper that draws nothing; it gives constraints one edge set by the
   * furthest of the views it references, so neighbouring views shift as those views change size.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier mBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mContentLayout;

  @NonNull
  public final android.view.View mDividerOne;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mSubLayoutOne;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mSubLayoutTwo;

  @NonNull
  public final android.view.View mDividerTwo;

  /**
   * Twenty views are passed positionally and many share a type, so a caller that swaps two image
   * views or two text views compiles cleanly but binds them to the wrong fields.
   */
  protected BusShiftDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView mIconOne,
      androidx.appcompat.widget.AppCompatImageView mIconTwo,
      androidx.appcompat.widget.AppCompatImageView mIconThree,
      androidx.appcompat.widget.AppCompatImageView mIconFour,
      androidx.appcompat.widget.AppCompatImageView mIconFive,
      com.caltevan.lib.widget.TextImage mTextImage, android.widget.TextView mTextOne,
      android.widget.TextView mTextTwo, android.widget.TextView mTextThree,
      android.widget.TextView mTextFour, android.widget.TextView mTextFive,
      android.widget.TextView mTextSix, android.widget.TextView mTextSeven,
      android.widget.TextView mTextEight, androidx.constraintlayout.widget.Barrier mBarrier,
      androidx.constraintlayout.widget.ConstraintLayout mContentLayout,
      android.view.View mDividerOne,
      androidx.constraintlayout.widget.ConstraintLayout mSubLayoutOne,
      androidx.constraintlayout.widget.ConstraintLayout mSubLayoutTwo,
      android.view.View mDividerTwo) {
    // ViewDataBinding must be set up before the fields are assigned; the local field count sets
    // how many observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.mIconOne = mIconOne;
    this.mIconTwo = mIconTwo;
    this.mIconThree = mIconThree;
    this.mIconFour = mIconFour;
    this.mIconFive = mIconFive;
    this.mTextImage = mTextImage;
    this.mTextOne = mTextOne;
    this.mTextTwo = mTextTwo;
    this.mTextThree = mTextThree;
    this.mTextFour = mTextFour;
    this.mTextFive = mTextFive;
    this.mTextSix = mTextSix;
    this.mTextSeven = mTextSeven;
    this.mTextEight = mTextEight;
    this.mBarrier = mBarrier;
    this.mContentLayout = mContentLayout;
    this.mDividerOne = mDividerOne;
    this.mSubLayoutOne = mSubLayoutOne;
    this.mSubLayoutTwo = mSubLayoutTwo;
    // After this assignment every field is set, and none is null as long as the subclass passed
    // views for all twenty parameters as the annotations require.
    this.mDividerTwo = mDividerTwo;
  }
}

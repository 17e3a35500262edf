/*
 * Holds final references to eleven views of a layout: a constraint layout, two relative layouts,
 * seven text views and a frame layout. A subclass finds the views and passes them to the protected
 * constructor, and callers then read the public fields instead of looking views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CarActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Seven of the parameters share the TextView type and two share RelativeLayout, so the compiler
   * cannot catch them being passed in the wrong order; the subclass's argument order must follow
   * the field names exactly.
   */
  protected CarActivityBinding(Object bindingComponent, View rootView, int localFieldCount,
      ConstraintLayout constraintLayout, RelativeLayout relativeLayout, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
      RelativeLayout secondRelativeLayout, TextView fifthTextView, TextView sixthTextView,
      TextView seventhTextView, FrameLayout frameLayout) {
    // ViewDataBinding gets the component, root and number of observed local fields first; each
    // view field is then assigned once and stays final.
    super(bindingComponent, rootView, localFieldCount);
    this.constraintLayout = constraintLayout;
    this.relativeLayout = relativeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.secondRelativeLayout = secondRelativeLayout;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.frameLayout = frameLayout;
  }
}

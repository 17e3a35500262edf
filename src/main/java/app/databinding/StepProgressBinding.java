/*
 * Abstract data-binding holder for a step-progress layout. It exposes three icon views, ten text
 * views, three step layouts each paired with a StepView, a footer layout and a bottom layout as
 * public final fields. A concrete subclass finds each view in the inflated root and passes it
 * through the protected constructor, which forwards the binding component, root and observable
 * field count to ViewDataBinding. All fields are set once, so screen code can keep these
 * references for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.StepView;

public abstract class StepProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final ConstraintLayout firstStepLayout;

  @NonNull
  public final TextView eighthText;

  /**
   * StepView comes from the lib widget package; each of the three is declared right after its
   * ConstraintLayout, and the constructor takes them in that same order.
   */
  @NonNull
  public final StepView firstStepView;

  @NonNull
  public final ConstraintLayout secondStepLayout;

  @NonNull
  public final StepView secondStepView;

  @NonNull
  public final ConstraintLayout thirdStepLayout;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final StepView thirdStepView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView tenthText;

  /**
   * Ten parameters are TextView and several others share a type, so a subclass that swaps two of
   * them still compiles but binds the wrong views. Argument order has to match this list.
   */
  protected StepProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, TextView seventhText, ConstraintLayout firstStepLayout,
      TextView eighthText, StepView firstStepView, ConstraintLayout secondStepLayout,
      StepView secondStepView, ConstraintLayout thirdStepLayout, TextView ninthText,
      StepView thirdStepView, LinearLayout footerLayout, ConstraintLayout bottomLayout,
      TextView tenthText) {
    // The parent is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.firstStepLayout = firstStepLayout;
    this.eighthText = eighthText;
    this.firstStepView = firstStepView;
    this.secondStepLayout = secondStepLayout;
    this.secondStepView = secondStepView;
    this.thirdStepLayout = thirdStepLayout;
    this.ninthText = ninthText;
    this.thirdStepView = thirdStepView;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.tenthText = tenthText;
  }
}

/*
 * Keeps final references to four text views and a linear layout. The protected constructor stores
 * them once, after ViewDataBinding receives the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Four parameters are TextViews, so a subclass must keep the first, second, third and fourth
   * order itself; the compiler only checks that listLayout comes second.
   */
  protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, LinearLayout listLayout, TextView secondText, TextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.listLayout = listLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}

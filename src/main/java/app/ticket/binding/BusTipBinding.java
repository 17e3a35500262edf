/*
 * Holds the views of a tip layout, three AppCompatTextView fields and a LinearLayout, as public
 * final fields; a concrete subclass maps them and passes them in, and the constructor only stores
 * them.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BusTipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * The three text views share one type, so passing them in the wrong order still compiles.
   */
  protected BusTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
      LinearLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.textContainer = textContainer;
  }
}

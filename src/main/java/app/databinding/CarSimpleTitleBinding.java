/*
 * Abstract data-binding holder that exposes the views of a title-bar layout as public final
 * fields. A concrete subclass looks the views up in the inflated root and passes them in through
 * the protected constructor. The constructor hands the binding component, root and observable
 * field count to ViewDataBinding, then stores each view. Because the fields are final and set only
 * here, they keep pointing at the same view objects for the binding's whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class CarSimpleTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TitleView titleBar;

  protected CarSimpleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText, LinearLayout contentLayout, TextView valueText,
      TitleView titleBar) {
    // The parent must be set up first; the view fields are assigned only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.titleBar = titleBar;
  }
}

/*
 * Abstract binding holding final references to a layout's container, logo, frame, divider, title
 * and subtitle texts and a MostRecyclerView, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class MostListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MostRecyclerView mostList;

  /**
   * titleText and subtitleText share the TextView type and divider is a plain View, so argument
   * order alone decides which view each field holds. The parent ViewDataBinding receives the
   * component, root and field count first.
   */
  protected MostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView logo, FrameLayout frameContainer, View divider,
      TextView titleText, TextView subtitleText, MostRecyclerView mostList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.logo = logo;
    this.frameContainer = frameContainer;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.mostList = mostList;
  }
}

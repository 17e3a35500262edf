/*
 * Abstract data binding that holds eleven view references, from a title TextView and two TextImage
 * views through a CarNaviView to three trailing TextViews, for a subclass to fill in once at
 * construction. It adds no binding logic, and its only state is the final view fields that the
 * constructor sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.CarNaviView;
import com.caltevan.lib.widget.TextImage;

public abstract class CarNaviBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextImage leftImage;

  @NonNull
  public final TextImage rightImage;

  @NonNull
  public final CarNaviView naviView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  protected CarNaviBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextImage leftImage, TextImage rightImage, CarNaviView naviView,
      TextView infoText, ImageView iconView, LinearLayout contentLayout, View divider,
      TextView firstText, TextView secondText, TextView thirdText) {
    // Arguments are matched by position only, and several share a type. A subclass that swaps two
    // TextView or two TextImage arguments still compiles, but the fields then point at the wrong
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.naviView = naviView;
    this.infoText = infoText;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}

/*
 * Abstract data binding that keeps eleven final view references, a TextImage, nine TextViews and a
 * LinearLayout, which a subclass sets once through the constructor. There is no binding logic or
 * other state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImage;

public abstract class CharterInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextImage imageTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  protected CharterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextImage imageTitle, TextView titleText, TextView subtitleText, TextView priceText,
      TextView timeText, TextView addressText, TextView distanceText, TextView tagText,
      LinearLayout infoLayout, TextView actionText, TextView footerText) {
    // The superclass is set up first, then each field is taken from the argument in the same
    // position. Seven TextView parameters run back to back, so swapping any two compiles but
    // crosses those fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTitle = imageTitle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.tagText = tagText;
    this.infoLayout = infoLayout;
    this.actionText = actionText;
    this.footerText = footerText;
  }
}

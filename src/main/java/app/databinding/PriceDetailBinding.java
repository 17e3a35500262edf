/*
 * Abstract data binding that holds fourteen final view references. Nine of them form left, center
 * and right triples of TextImage, LinearLayout and TextView, and the rest are two TextLabels, a
 * PriceView, a TextView and a TitleView. It has no binding logic; a subclass passes every view
 * once to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class PriceDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel priceLabel;

  @NonNull
  public final TextImage imageLeft;

  @NonNull
  public final TextImage imageCenter;

  @NonNull
  public final TextImage imageRight;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextLabel secondLabel;

  @NonNull
  public final TitleView titleView;

  protected PriceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLabel priceLabel, TextImage imageLeft, TextImage imageCenter, TextImage imageRight,
      LinearLayout layoutLeft, LinearLayout layoutCenter, LinearLayout layoutRight,
      TextView textLeft, TextView textCenter, TextView textRight, PriceView priceView,
      TextView priceUnit, TextLabel secondLabel, TitleView titleView) {
    // Parameters match by position and come in runs of three with the same type. Passing
    // imageRight where imageCenter is expected compiles but swaps which side later code updates.
    // The two TextLabel arguments, first and thirteenth, carry the same risk.
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
    this.imageLeft = imageLeft;
    this.imageCenter = imageCenter;
    this.imageRight = imageRight;
    this.layoutLeft = layoutLeft;
    this.layoutCenter = layoutCenter;
    this.layoutRight = layoutRight;
    this.textLeft = textLeft;
    this.textCenter = textCenter;
    this.textRight = textRight;
    this.priceView = priceView;
    this.priceUnit = priceUnit;
    this.secondLabel = secondLabel;
    this.titleView = titleView;
  }
}

/*
 * Holds typed references to the views of an address guide layout so callers can reach them without
 * lookups. A subclass supplies the views through the protected constructor. That constructor hands
 * the binding component, root view and observed-field count to ViewDataBinding, then stores each
 * view in a final field. Nothing here reads or changes the views afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.caltevan.client.car.online.widget.AddressGuideMarkView;
import com.caltevan.client.widget.MaxHeightRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;

public abstract class AddressGuideBinding extends ViewDataBinding {
  @NonNull
  public final AddressGuideMarkView guideMarkView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final PercentFrameLayout percentLayout;

  @NonNull
  public final ShadowLayout topShadowLayout;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final ShadowLayout bottomShadowLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final MaxHeightRecyclerView addressList;

  /**
   * The arguments arrive in the same order as the fields, and a subclass must keep that order.
   * Swapping two views of the same type, such as startText and endText, would compile but wire the
   * wrong widgets.
   */
  protected AddressGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AddressGuideMarkView guideMarkView, ImageView iconImage,
                                PercentFrameLayout percentLayout, ShadowLayout topShadowLayout,
                                TextView startText, TextView endText,
                                ShadowLayout bottomShadowLayout, AppCompatImageView closeImage,
                                TextView tipText, MaxHeightRecyclerView addressList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideMarkView = guideMarkView;
    this.iconImage = iconImage;
    this.percentLayout = percentLayout;
    this.topShadowLayout = topShadowLayout;
    this.startText = startText;
    this.endText = endText;
    this.bottomShadowLayout = bottomShadowLayout;
    this.closeImage = closeImage;
    this.tipText = tipText;
    this.addressList = addressList;
  }
}

/*
 * Keeps final references to a map page's views: a back image, start, end and tip texts, a bottom
 * layout, a map frame, a TxIntercityMap, a title bar and a divider. A subclass passes them in one
 * protected constructor call, which forwards the component, root and field count to
 * ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.widget.TitleView;

public abstract class TxMapPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final TxIntercityMap intercityMap;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View dividerView;

  /**
   * startText, endText and tipText are all TextViews, so only their position in the call tells
   * them apart.
   */
  protected TxMapPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView startText, TextView endText, TextView tipText,
      LinearLayout bottomLayout, FrameLayout mapLayout, TxIntercityMap intercityMap,
      TitleView titleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.startText = startText;
    this.endText = endText;
    this.tipText = tipText;
    this.bottomLayout = bottomLayout;
    this.mapLayout = mapLayout;
    this.intercityMap = intercityMap;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }
}

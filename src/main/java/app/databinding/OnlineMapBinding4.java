/*
 * Gives typed access to six views of a layout: a TxOnlineMap, two text views, a linear layout, an
 * image view and a TitleView. Each is stored once by the protected constructor a subclass calls.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.widget.tmap.TxOnlineMap;
import com.caltevan.lib.widget.TitleView;

public abstract class OnlineMapBinding4 extends ViewDataBinding {
  @NonNull
  public final TxOnlineMap mapView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TitleView titleView;

  /**
   * textView and secondTextView share a type, so swapping them at the call site compiles silently
   * and wires the wrong view.
   */
  protected OnlineMapBinding4(Object bindingComponent, View rootView, int localFieldCount,
      TxOnlineMap mapView, TextView textView, LinearLayout linearLayout, ImageView imageView,
      TextView secondTextView, TitleView titleView) {
    super(bindingComponent, rootView, localFieldCount);
    this.mapView = mapView;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
    this.titleView = titleView;
  }
}

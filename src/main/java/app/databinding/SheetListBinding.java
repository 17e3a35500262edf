/*
 * Keeps final references to a sheet layout's icon, title text, top and bottom linear layouts and a
 * MostRecyclerView list. The protected constructor stores them after ViewDataBinding receives the
 * component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class SheetListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MostRecyclerView mostList;

  /**
   * topLayout and bottomLayout share the LinearLayout type, so swapping them in a subclass call
   * would still compile.
   */
  protected SheetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout topLayout, TextView titleText, LinearLayout bottomLayout,
      MostRecyclerView mostList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.mostList = mostList;
  }
}

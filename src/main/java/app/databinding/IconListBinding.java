/*
 * Abstract binding that keeps final references to four icon ImageViews, two divider views, a
 * RecyclerView and a HorizontalScrollView, all supplied once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IconListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  /**
   * Typed as plain View, so any widget class can fill this slot; the same holds for bottomDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final HorizontalScrollView scrollArea;

  @NonNull
  public final View bottomDivider;

  /**
   * The four ImageView parameters are interchangeable by type, and so are the two View parameters.
   * A subclass passing them out of order would compile and silently bind the wrong views.
   */
  protected IconListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, View divider,
      RecyclerView recyclerList, HorizontalScrollView scrollArea, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.divider = divider;
    this.recyclerList = recyclerList;
    this.scrollArea = scrollArea;
    this.bottomDivider = bottomDivider;
  }
}

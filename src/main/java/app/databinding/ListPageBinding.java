/*
 * Keeps final references to the views of a list page: a back image and title text, a content area,
 * a list, an empty-state frame, an action text and a loading frame. A subclass passes them to the
 * protected constructor, which stores each one after ViewDataBinding receives the component, root
 * and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * emptyLayout and loadingLayout are both FrameLayouts, so passing them swapped would still
   * compile.
   */
  protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleText, ConstraintLayout contentLayout,
      RecyclerView listView, FrameLayout emptyLayout, TextView actionText,
      FrameLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.emptyLayout = emptyLayout;
    this.actionText = actionText;
    this.loadingLayout = loadingLayout;
  }
}

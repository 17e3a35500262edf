/*
 * Abstract data-binding holder that keeps final references to the views of a card layout: an icon,
 * a RecyclerView, three text lines and two containers, all supplied by a subclass constructor.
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

public abstract class CardListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout wrapper;

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding first, as Java
   * requires, then stores each view. The three TextView parameters share a type, so only their
   * order keeps them apart.
   */
  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RecyclerView list, TextView primaryText, TextView secondaryText,
      TextView tertiaryText, ConstraintLayout content, FrameLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.content = content;
    this.wrapper = wrapper;
  }
}

/*
 * Abstract binding holding final references to a layout with two RecyclerViews, three text lines,
 * a tag FlowLayout, an icon and three containers, assigned once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.FlowLayout;

public abstract class MultiListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This FlowLayout is the com.google.android.material.internal class, the same type
   * TagFlowBinding uses.
   */
  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout emptyFrame;

  /**
   * A subclass that swaps firstList and secondList, or any two of the three texts, still compiles,
   * so parameter order is the only guard. Every argument is stored unchanged.
   */
  protected MultiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RecyclerView firstList, RecyclerView secondList, TextView titleText,
      TextView subtitleText, TextView footerText, ConstraintLayout contentLayout,
      FlowLayout tagLayout, LinearLayout bottomBar, FrameLayout emptyFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.tagLayout = tagLayout;
    this.bottomBar = bottomBar;
    this.emptyFrame = emptyFrame;
  }
}

/*
 * Abstract binding holding final references to a ConstraintLayout, five text views, a
 * MostRecyclerView, a LinearLayout and an ImageView, all set once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

/**
 * This binding exposes the root ConstraintLayout as a field, next to eight child views. The list
 * is a com.caltevan.lib MostRecyclerView.
 */
public abstract class UserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutOrderAmount;

  @NonNull
  public final TextView tvDisPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final MostRecyclerView recyclerAmount;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final LinearLayout layoutExpand;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvExpand;

  /**
   * The five TextView parameters, tvDisPrice through tvExpand, are interchangeable by type. A
   * subclass that passes them out of order compiles and binds the wrong text, so order is the only
   * guard.
   */
  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutOrderAmount, TextView tvDisPrice, TextView tvPrice, TextView addressText,
      MostRecyclerView recyclerAmount, TextView tvRefund, LinearLayout layoutExpand,
      ImageView ivExpand, TextView tvExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOrderAmount = layoutOrderAmount;
    this.tvDisPrice = tvDisPrice;
    this.tvPrice = tvPrice;
    this.addressText = addressText;
    this.recyclerAmount = recyclerAmount;
    this.tvRefund = tvRefund;
    this.layoutExpand = layoutExpand;
    this.ivExpand = ivExpand;
    this.tvExpand = tvExpand;
  }
}

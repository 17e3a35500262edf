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
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final MostRecyclerView mostList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView badgeText;

  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView nameText, TextView phoneText, TextView addressText,
      MostRecyclerView mostList, TextView statusText, LinearLayout actionLayout,
      ImageView avatarImage, TextView badgeText) {
    // Every view, including the root layout, is handed in by the caller and stored once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.mostList = mostList;
    this.statusText = statusText;
    this.actionLayout = actionLayout;
    this.avatarImage = avatarImage;
    this.badgeText = badgeText;
  }
}

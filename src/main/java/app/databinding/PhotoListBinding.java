/*
 * Abstract data binding that keeps five final view references (an ImageView, two FrameLayouts, a
 * RecyclerView and a TextView), which a subclass supplies once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PhotoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView countText;

  protected PhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoImage, FrameLayout photoContainer, RecyclerView photoList,
      FrameLayout overlayContainer, TextView countText) {
    // photoContainer and overlayContainer are both FrameLayout parameters, so a subclass that
    // passes them in the wrong order swaps the two fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
    this.photoContainer = photoContainer;
    this.photoList = photoList;
    this.overlayContainer = overlayContainer;
    this.countText = countText;
  }
}

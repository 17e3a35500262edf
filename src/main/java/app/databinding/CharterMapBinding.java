/*
 * Holds final references to a charter map screen's views: a map choice widget, the frame for the
 * map and a title bar. A subclass sets them once through the protected constructor, after
 * ViewDataBinding receives the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.charter.widget.CharterMapChoice;
import com.caltevan.lib.widget.TitleView;

public abstract class CharterMapBinding extends ViewDataBinding {
  @NonNull
  public final CharterMapChoice mapChoice;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final TitleView titleView;

  protected CharterMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CharterMapChoice mapChoice, FrameLayout mapLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapChoice = mapChoice;
    this.mapLayout = mapLayout;
    this.titleView = titleView;
  }
}

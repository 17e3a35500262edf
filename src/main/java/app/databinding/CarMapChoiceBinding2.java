/*
 * Gives typed access to three views of a layout: a CarMapChoice widget, a frame layout and a
 * TitleView, each stored once by the protected constructor that a subclass calls.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.netcity.widget.CarMapChoice;
import com.caltevan.lib.widget.TitleView;

public abstract class CarMapChoiceBinding2 extends ViewDataBinding {
  @NonNull
  public final CarMapChoice carMapChoice;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Each view is kept exactly as passed, with no lookup or null check here.
   */
  protected CarMapChoiceBinding2(Object bindingComponent, View rootView, int localFieldCount,
      CarMapChoice carMapChoice, FrameLayout frameLayout, TitleView titleView) {
    super(bindingComponent, rootView, localFieldCount);
    this.carMapChoice = carMapChoice;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
  }
}

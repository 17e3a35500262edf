/*
 * Abstract binding holding a TitleView and two FrameLayouts, a content frame and a bottom frame,
 * passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class FrameTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final TitleView titleBar;

  /**
   * contentFrame and bottomFrame are both FrameLayout, so swapping their arguments still compiles,
   * and order alone decides which is which.
   */
  protected FrameTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout bottomFrame, TitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.bottomFrame = bottomFrame;
    this.titleBar = titleBar;
  }
}

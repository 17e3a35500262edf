/*
 * Holds final references to a content frame and a title bar. The protected constructor stores them
 * once ViewDataBinding has received the binding component, root view and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class TitledFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TitleView titleView;

  protected TitledFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }
}

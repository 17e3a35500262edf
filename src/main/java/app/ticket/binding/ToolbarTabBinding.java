/*
 * Abstract binding that exposes three views of one layout, an AppCompatImageView, a TitleView and
 * a TabFullWidget, as public final fields that a subclass sets once through the protected
 * constructor.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TabFullWidget;
import com.caltevan.lib.widget.TitleView;

/**
 * 工具栏-Tab
 */
public abstract class ToolbarTabBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TabFullWidget tabWidget;

  /**
   * Views must be passed in field order after the three ViewDataBinding arguments.
   */
  protected ToolbarTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TitleView titleView, TabFullWidget tabWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.tabWidget = tabWidget;
  }
}

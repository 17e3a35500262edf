/*
 * Abstract binding holding a RecyclerView and a TitleView, both supplied by a subclass and fixed
 * after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;

public abstract class TitleListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TitleView titleBar;

  /**
   * The component, root and observed-field count go to ViewDataBinding before either view is
   * stored.
   */
  protected TitleListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, TitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.titleBar = titleBar;
  }
}

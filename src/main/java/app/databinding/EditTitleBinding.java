/*
 * Keeps final references to a text-entry widget, a hint text and a title bar for one layout. The
 * protected constructor stores them after ViewDataBinding receives the binding component, root
 * view and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public abstract class EditTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextEdit searchEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TitleView titleView;

  protected EditTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextEdit searchEdit, TextView hintText, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.hintText = hintText;
    this.titleView = titleView;
  }
}

/*
 * Exposes four views of a layout as public final fields: an EditText, a MostExpandableListView, a
 * TextView and a TitleView. A subclass finds them and passes them to the protected constructor,
 * which stores each one unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.widget.MostExpandableListView;
import com.caltevan.lib.widget.TitleView;

public abstract class ExpandableListBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final MostExpandableListView expandableListView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleView titleView;

  /**
   * localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields by it.
   */
  protected ExpandableListBinding(Object bindingComponent, View rootView,
      int localFieldCount, EditText editText, MostExpandableListView expandableListView,
      TextView textView, TitleView titleView) {
    super(bindingComponent, rootView, localFieldCount);
    this.editText = editText;
    this.expandableListView = expandableListView;
    this.textView = textView;
    this.titleView = titleView;
  }
}

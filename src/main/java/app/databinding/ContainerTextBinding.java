/*
 * Keeps final references to a frame layout and its label and value texts. A subclass passes them
 * to the protected constructor, which first hands the component, root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  protected ContainerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}

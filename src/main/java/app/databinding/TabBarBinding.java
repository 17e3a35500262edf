/*
 * Abstract data binding that stores four final view references (an ImageView, a LinearLayout, a
 * TextView and a TabWidget), which a subclass passes once after the superclass receives the
 * component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TabWidget;

public abstract class TabBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabLabel;

  @NonNull
  public final TabWidget tabWidget;

  protected TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabIcon, LinearLayout tabLayout, TextView tabLabel, TabWidget tabWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
    this.tabLayout = tabLayout;
    this.tabLabel = tabLabel;
    this.tabWidget = tabWidget;
  }
}

/*
 * Abstract binding for a screen combining a TitleView, a refreshable RecyclerView, a
 * PickerValueView, value, unit and confirm texts and a ConstraintLayout, each handed in once by a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.lib.widget.picker.PickerValueView;

/**
 * SwipeRefreshLayout here is the com.caltevan.lib one, not the androidx class. All eight views are
 * fixed at construction.
 */
public abstract class PickerListBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @NonNull
  public final PickerValueView valuePicker;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final ConstraintLayout pickerContainer;

  /**
   * valueText and unitText are both TextView, so swapping them compiles and only parameter order
   * tells them apart. confirmText is the one text typed as AppCompatTextView. The component, root
   * and observed-field count go to ViewDataBinding before any field is set.
   */
  protected PickerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText, PickerValueView valuePicker, RecyclerView recyclerList,
      SwipeRefreshLayout refreshLayout, TitleView titleBar, TextView unitText,
      AppCompatTextView confirmText, ConstraintLayout pickerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.valuePicker = valuePicker;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.unitText = unitText;
    this.confirmText = confirmText;
    this.pickerContainer = pickerContainer;
  }
}

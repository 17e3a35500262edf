/*
 * Gives typed access to the cancel reason screen: an edit box for free text, an expandable list of
 * reasons, a submit text button and a title bar. Static factories inflate
 * R.layout.activity_car_online_cancel_reason through ViewDataBinding.inflateInternal, or bind a
 * tree already built from it, and cast the result to this type. The short overloads pass
 * DataBindingUtil.getDefaultComponent(), so the component-taking forms are only needed for a
 * custom binding component.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.MostExpandableListView;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlineCancelReasonBinding extends ViewDataBinding {
  @NonNull
  public final EditText cancelReasonEdit;

  @NonNull
  public final MostExpandableListView cancelReasonList;

  @NonNull
  public final TextView cancelReasonSubmit;

  @NonNull
  public final TitleView cancelReasonTitle;

  /**
   * The four views arrive already located by a subclass; they are assigned once here, and the
   * final fields keep them fixed for the life of the binding.
   */
  protected ActivityCarOnlineCancelReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText cancelReasonEdit, MostExpandableListView cancelReasonList,
      TextView cancelReasonSubmit, TitleView cancelReasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelReasonEdit = cancelReasonEdit;
    this.cancelReasonList = cancelReasonList;
    this.cancelReasonSubmit = cancelReasonSubmit;
    this.cancelReasonTitle = cancelReasonTitle;
  }

  @NonNull
  public static ActivityCarOnlineCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component; the caller adds the root to the
    // window or a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOnlineCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params; with true, the tree is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCarOnlineCancelReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_cancel_reason, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the other inflate overload, so both return the same kind of tree.
    return (ActivityCarOnlineCancelReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_cancel_reason, null, false, component);
  }

  public static ActivityCarOnlineCancelReasonBinding bind(@NonNull View view) {
    // Use this for a tree already inflated from this layout, for example by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineCancelReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for this tree, and the cast narrows it to this type.
    return (ActivityCarOnlineCancelReasonBinding)bind(component, view, R.layout.activity_car_online_cancel_reason);
  }
}

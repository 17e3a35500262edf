/*
 * Holds the title bar and two text views of the change-succeeded layout. The text views are named
 * for going to the detail screen and to the main screen. Static inflate overloads create
 * activity_change_succeed, and bind overloads attach to a view already inflated from it. Those
 * without a component take DataBindingUtil's default and forward to the ones with one.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivityChangeSucceedBinding extends ViewDataBinding {
  @NonNull
  public final TitleView trainChangeTitle;

  @NonNull
  public final TextView trainChangeToDetail;

  @NonNull
  public final TextView trainChangeToMain;

  /**
   * trainChangeToDetail and trainChangeToMain are both TextView, so only argument order keeps them
   * apart. The subclass passes slot 3 for detail and slot 2 for main.
   */
  protected ActivityChangeSucceedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView trainChangeTitle, TextView trainChangeToDetail,
      TextView trainChangeToMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainChangeTitle = trainChangeTitle;
    this.trainChangeToDetail = trainChangeToDetail;
    this.trainChangeToMain = trainChangeToMain;
  }

  @NonNull
  public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller adds the root view, for example
    // through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityChangeSucceedBinding>inflateInternal(inflater, R.layout.activity_change_succeed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeSucceedBinding>inflateInternal(inflater, R.layout.activity_change_succeed, null, false, component);
  }

  public static ActivityChangeSucceedBinding bind(@NonNull View view) {
    // For a view already inflated from activity_change_succeed. The cast relies on the library
    // returning this type for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeSucceedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeSucceedBinding)bind(component, view, R.layout.activity_change_succeed);
  }
}

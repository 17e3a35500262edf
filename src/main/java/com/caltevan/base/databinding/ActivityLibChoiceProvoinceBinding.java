/*
 * Declares final, typed references to the province-choice layout's four views and static entry
 * points that create or attach a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and each bind overload ends in the
 * library's bind lookup for that id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * constructor, which forwards the component, root and local field count to ViewDataBinding.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibChoiceProvoinceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView choiceProvinceRecycler;

  @NonNull
  public final SearchView choiceProvinceSearch;

  @NonNull
  public final RecyclerView choiceProvinceSearchRecycler;

  @NonNull
  public final TitleView choiceProvinceTitle;

  /**
   * Stores the views passed by the subclass; the fields are final, so each keeps the view it
   * receives here.
   */
  public ActivityLibChoiceProvoinceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView choiceProvinceRecycler, SearchView choiceProvinceSearch,
      RecyclerView choiceProvinceSearchRecycler, TitleView choiceProvinceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceProvinceRecycler = choiceProvinceRecycler;
    this.choiceProvinceSearch = choiceProvinceSearch;
    this.choiceProvinceSearchRecycler = choiceProvinceSearchRecycler;
    this.choiceProvinceTitle = choiceProvinceTitle;
  }

  @NonNull
  public static ActivityLibChoiceProvoinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload with the default component, giving a binding with
    // no parent that is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibChoiceProvoinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibChoiceProvoinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the province-choice layout id; root and attachToRoot decide the parent and whether the
    // new view is added to it.
    return ViewDataBinding.<ActivityLibChoiceProvoinceBinding>inflateInternal(inflater, R.layout.activity_lib_choice_provoince, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLibChoiceProvoinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibChoiceProvoinceBinding>inflateInternal(inflater, R.layout.activity_lib_choice_provoince, null, false, component);
  }

  public static ActivityLibChoiceProvoinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibChoiceProvoinceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLibChoiceProvoinceBinding)bind(component, view, R.layout.activity_lib_choice_provoince);
  }
}

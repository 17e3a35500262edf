/*
 * Exposes the three id-bearing views of the intercity search layout, the map-choice widget, map
 * container and title, as final public fields that a subclass assigns once in the protected
 * constructor. Static inflate overloads create a binding from the layout resource, and bind
 * overloads wrap a view already inflated from it. Each overload lacking a component argument
 * forwards with DataBindingUtil's default component.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.netcity.widget.CarMapChoice;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercitySearchBinding extends ViewDataBinding {
    @NonNull
    public final CarMapChoice intercitySearchChoice;
    @NonNull
    public final FrameLayout intercitySearchMap;
    @NonNull
    public final TitleView intercitySearchTitle;
    /**
     * Subclasses pass the views already cast and in this order, which differs from their slot
     * order.
     */
    protected ActivityCarIntercitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CarMapChoice intercitySearchChoice, FrameLayout intercitySearchMap, TitleView intercitySearchTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercitySearchChoice = intercitySearchChoice;
        this.intercitySearchMap = intercitySearchMap;
        this.intercitySearchTitle = intercitySearchTitle;
    }

  //// Static Methods
        @Deprecated
  @NonNull
      public static ActivityCarIntercitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the caller to add the root view to a
    // container.
    return ViewDataBinding.<ActivityCarIntercitySearchBinding>inflateInternal(inflater, R.layout.activity_car_intercity_search, null, false, component);
  }
  @NonNull
      public static ActivityCarIntercitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

              @Deprecated
  @NonNull
      public static ActivityCarIntercitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot only takes effect when root is non-null; otherwise the tree is returned
      // unattached.
      return ViewDataBinding.<ActivityCarIntercitySearchBinding>inflateInternal(inflater, R.layout.activity_car_intercity_search, root, attachToRoot, component);
      }

        @NonNull
  public static ActivityCarIntercitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
      public static ActivityCarIntercitySearchBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast relies on the view having been inflated from this layout resource.
      return (ActivityCarIntercitySearchBinding)bind(component, view, R.layout.activity_car_intercity_search);
      }

        @NonNull
  public static ActivityCarIntercitySearchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  }

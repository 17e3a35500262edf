/*
 * Gives typed access to the three views of the train station layout and provides static factories
 * for inflating R.layout.activity_train_station or binding to a view already inflated from it. The
 * short inflate and bind overloads supply DataBindingUtil.getDefaultComponent() and pass on to the
 * deprecated overloads, which alone call into ViewDataBinding. The view fields are filled only
 * through the protected constructor, which subclasses call with the views they found.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

/**
 * Abstract, so instances come only from a subclass; the three view fields are final and fixed once
 * the constructor returns.
 */
public abstract class ActivityTrainStationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView trainStationList;

  @NonNull
  public final DefaultPage trainStationNoData;

  @NonNull
  public final TitleView trainStationTitle;

  /**
   * Parameter order list, no-data page, title must match what the subclass passes, since all three
   * are plain view references.
   */
  protected ActivityTrainStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView trainStationList, DefaultPage trainStationNoData, TitleView trainStationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainStationList = trainStationList;
    this.trainStationNoData = trainStationNoData;
    this.trainStationTitle = trainStationTitle;
  }

  @NonNull
  public static ActivityTrainStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths reach inflateInternal with the same layout id; only the parent and attach
    // arguments differ.
    return ViewDataBinding.<ActivityTrainStationBinding>inflateInternal(inflater, R.layout.activity_train_station, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTrainStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainStationBinding>inflateInternal(inflater, R.layout.activity_train_station, null, false, component);
  }

  public static ActivityTrainStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type; any other type throws
    // ClassCastException.
    return (ActivityTrainStationBinding)bind(component, view, R.layout.activity_train_station);
  }
}

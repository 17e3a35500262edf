/*
 * Gives typed access to the seven id-bearing views of activity_car_report_add: four CarReportEdit
 * widgets, a CarReportImage, a CarReportMap and a TextView. Each is kept in a final field that the
 * constructor sets once from views located by a subclass. Every static inflate or bind overload
 * ends in inflateInternal or the inherited bind with this layout id. DataBindingUtil's default
 * component is used unless the caller supplies one.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.car.online.report.widget.CarReportImage;
import com.caltevan.client.car.online.report.widget.CarReportMap;

public abstract class ActivityCarReportAddBinding extends ViewDataBinding {
  @NonNull
  public final CarReportEdit carReportAddAddress;

  @NonNull
  public final CarReportEdit carReportAddDescribe;

  @NonNull
  public final CarReportImage carReportAddImage;

  @NonNull
  public final CarReportMap carReportAddMap;

  @NonNull
  public final CarReportEdit carReportAddName;

  @NonNull
  public final CarReportEdit carReportAddPhone;

  @NonNull
  public final TextView carReportAddSubmit;

  /**
   * Arguments follow alphabetical field order: address, describe, image, map, name, phone, submit.
   * Four of them share the type CarReportEdit, so passing them in the wrong order still compiles
   * but binds fields to the wrong inputs.
   */
  protected ActivityCarReportAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarReportEdit carReportAddAddress, CarReportEdit carReportAddDescribe,
      CarReportImage carReportAddImage, CarReportMap carReportAddMap,
      CarReportEdit carReportAddName, CarReportEdit carReportAddPhone, TextView carReportAddSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carReportAddAddress = carReportAddAddress;
    this.carReportAddDescribe = carReportAddDescribe;
    this.carReportAddImage = carReportAddImage;
    this.carReportAddMap = carReportAddMap;
    this.carReportAddName = carReportAddName;
    this.carReportAddPhone = carReportAddPhone;
    this.carReportAddSubmit = carReportAddSubmit;
  }

  @NonNull
  public static ActivityCarReportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the view is returned unattached regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarReportAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarReportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only lends
    // layout parameters.
    return ViewDataBinding.<ActivityCarReportAddBinding>inflateInternal(inflater, R.layout.activity_car_report_add, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarReportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and gets no layout parameters from one.
    return ViewDataBinding.<ActivityCarReportAddBinding>inflateInternal(inflater, R.layout.activity_car_report_add, null, false, component);
  }

  public static ActivityCarReportAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarReportAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_car_report_add, and the result is cast to
    // this type.
    return (ActivityCarReportAddBinding)bind(component, view, R.layout.activity_car_report_add);
  }
}

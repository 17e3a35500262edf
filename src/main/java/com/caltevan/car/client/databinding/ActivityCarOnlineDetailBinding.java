/*
 * Exposes sixteen final view fields of the online order detail layout, together with the static
 * factories that inflate it or bind an existing tree. The fields mix plain TextViews, TextImage
 * widgets, containers such as ConstraintLayout, LinearLayout and ShadowLayout, and custom widgets
 * for the address, the driver, member details and an advent widget. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_car_online_detail, and every bind
 * overload ends in the library bind call with the same id. Both paths cast the result to this
 * type. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OnlineDriver;
import com.caltevan.client.car.online.widget.OrderAddress;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlineDetailBinding extends ViewDataBinding {
  @NonNull
  public final OrderAddress onlineDetailAddress;

  @NonNull
  public final TxAdventWidget onlineDetailAdvent;

  @NonNull
  public final TextView onlineDetailButton;

  @NonNull
  public final TextView onlineDetailCopy;

  @NonNull
  public final OnlineDriver onlineDetailDriver;

  @NonNull
  public final TextView onlineDetailEvaluate;

  @NonNull
  public final ShadowLayout onlineDetailLayout;

  @NonNull
  public final MemberShiftDetailView onlineDetailMember;

  @NonNull
  public final TextView onlineDetailOrderNo;

  @NonNull
  public final ConstraintLayout onlineDetailOrderNoLayout;

  @NonNull
  public final TextView onlineDetailOrderNoTitle;

  @NonNull
  public final TextView onlineDetailPayOther;

  @NonNull
  public final TextImage onlineDetailReport;

  @NonNull
  public final LinearLayout onlineDetailStateLayout;

  @NonNull
  public final TextImage onlineDetailTel;

  @NonNull
  public final TitleView onlineDetailTitle;

  /**
   * Takes the views in the same order as the fields. Several arguments share a type, such as seven
   * TextViews and two TextImages, so swapped arguments would still compile but would bind the
   * wrong view; keep the order when editing.
   */
  protected ActivityCarOnlineDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderAddress onlineDetailAddress, TxAdventWidget onlineDetailAdvent,
      TextView onlineDetailButton, TextView onlineDetailCopy, OnlineDriver onlineDetailDriver,
      TextView onlineDetailEvaluate, ShadowLayout onlineDetailLayout,
      MemberShiftDetailView onlineDetailMember, TextView onlineDetailOrderNo,
      ConstraintLayout onlineDetailOrderNoLayout, TextView onlineDetailOrderNoTitle,
      TextView onlineDetailPayOther, TextImage onlineDetailReport,
      LinearLayout onlineDetailStateLayout, TextImage onlineDetailTel, TitleView onlineDetailTitle) {
    // _localFieldCount tells the base how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineDetailAddress = onlineDetailAddress;
    this.onlineDetailAdvent = onlineDetailAdvent;
    this.onlineDetailButton = onlineDetailButton;
    this.onlineDetailCopy = onlineDetailCopy;
    this.onlineDetailDriver = onlineDetailDriver;
    this.onlineDetailEvaluate = onlineDetailEvaluate;
    this.onlineDetailLayout = onlineDetailLayout;
    this.onlineDetailMember = onlineDetailMember;
    this.onlineDetailOrderNo = onlineDetailOrderNo;
    this.onlineDetailOrderNoLayout = onlineDetailOrderNoLayout;
    this.onlineDetailOrderNoTitle = onlineDetailOrderNoTitle;
    this.onlineDetailPayOther = onlineDetailPayOther;
    this.onlineDetailReport = onlineDetailReport;
    this.onlineDetailStateLayout = onlineDetailStateLayout;
    this.onlineDetailTel = onlineDetailTel;
    this.onlineDetailTitle = onlineDetailTitle;
  }

  @NonNull
  public static ActivityCarOnlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component; the caller places the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true also adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCarOnlineDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the four-argument overload, so both paths build the same tree.
    return (ActivityCarOnlineDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_detail, null, false, component);
  }

  public static ActivityCarOnlineDetailBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout, such as one set as the activity content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for the tree, and the cast narrows it to this type.
    return (ActivityCarOnlineDetailBinding)bind(component, view, R.layout.activity_car_online_detail);
  }
}

/*
 * Abstract binding for the activity_artificial_notice layout. It holds a final reference to each
 * view with an id, plus one nullable Integer variable, checkIcon, whose setter a subclass
 * supplies. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding with the layout id.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityArtificialNoticeBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from views found in the inflated layout
   * and are never reassigned.
   */
  @NonNull
  public final TextView artificialAgreement;

  @NonNull
  public final ImageView artificialIcon;

  @NonNull
  public final MostRecyclerView artificialList;

  @NonNull
  public final TextView artificialPrice;

  @NonNull
  public final ImageView artificialPriceIcon;

  @NonNull
  public final MostRecyclerView artificialPriceList;

  @NonNull
  public final TextView artificialPriceNotice;

  @NonNull
  public final LinearLayout clickGoRefund;

  @NonNull
  public final LinearLayout layoutArtificialAgreement;

  @NonNull
  public final LinearLayout layoutArtificialBtn;

  @NonNull
  public final LinearLayout layoutArtificialPrice;

  @NonNull
  public final LinearLayout layoutArtificialPriceContent;

  @NonNull
  public final TitleView titleArtificial;

  /**
   * Stays null until setCheckIcon or setVariable stores a value, and getCheckIcon returns it
   * unchanged.
   */
  @Bindable
  @Nullable
  protected Integer mCheckIcon;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and ActivityArtificialNoticeBindingImpl
   * passes 0 because it observes no fields.
   */
  protected ActivityArtificialNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artificialAgreement, ImageView artificialIcon, MostRecyclerView artificialList,
      TextView artificialPrice, ImageView artificialPriceIcon, MostRecyclerView artificialPriceList,
      TextView artificialPriceNotice, LinearLayout clickGoRefund,
      LinearLayout layoutArtificialAgreement, LinearLayout layoutArtificialBtn,
      LinearLayout layoutArtificialPrice, LinearLayout layoutArtificialPriceContent,
      TitleView titleArtificial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artificialAgreement = artificialAgreement;
    this.artificialIcon = artificialIcon;
    this.artificialList = artificialList;
    this.artificialPrice = artificialPrice;
    this.artificialPriceIcon = artificialPriceIcon;
    this.artificialPriceList = artificialPriceList;
    this.artificialPriceNotice = artificialPriceNotice;
    this.clickGoRefund = clickGoRefund;
    this.layoutArtificialAgreement = layoutArtificialAgreement;
    this.layoutArtificialBtn = layoutArtificialBtn;
    this.layoutArtificialPrice = layoutArtificialPrice;
    this.layoutArtificialPriceContent = layoutArtificialPriceContent;
    this.titleArtificial = titleArtificial;
  }

  public abstract void setCheckIcon(@Nullable Integer checkIcon);

  @Nullable
  public Integer getCheckIcon() {
    return mCheckIcon;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArtificialNoticeBinding>inflateInternal(inflater, R.layout.activity_artificial_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a root view with no parent, so it gets no layout parameters
    // until it is added to a container.
    return ViewDataBinding.<ActivityArtificialNoticeBinding>inflateInternal(inflater, R.layout.activity_artificial_notice, null, false, component);
  }

  /**
   * Wraps a view that already shows this layout instead of inflating a new one.
   */
  public static ActivityArtificialNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArtificialNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind call returns a ViewDataBinding, so the result is cast to this type.
    return (ActivityArtificialNoticeBinding)bind(component, view, R.layout.activity_artificial_notice);
  }
}

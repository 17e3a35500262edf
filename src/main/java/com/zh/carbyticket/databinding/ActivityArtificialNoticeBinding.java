/*
 * Declares typed, non-null references to the views of the activity_artificial_notice layout plus
 * one bindable Integer, checkIcon, for the page that shows this notice. An instance comes from a
 * static inflate method, which inflates the layout, or from bind, which wraps a view already
 * inflated from it. Either way the data binding library creates the concrete subclass, which
 * locates the views and passes them into the protected constructor. The view fields are fixed once
 * built, while checkIcon is stored through setCheckIcon, whose behaviour the subclass defines.
 */
package com.zh.carbyticket.databinding;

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
import com.zh.carbyticket.R;

public abstract class ActivityArtificialNoticeBinding extends ViewDataBinding {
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
   * Last value passed to setCheckIcon, read back by getCheckIcon; null until one is set.
   */
  @Bindable
  protected Integer mCheckIcon;

  /**
   * Takes the views in the order listed, as found by the subclass in the inflated tree;
   * _localFieldCount, the number of observable fields watched, goes to ViewDataBinding unchanged.
   */
  protected ActivityArtificialNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artificialAgreement, ImageView artificialIcon, MostRecyclerView artificialList,
      TextView artificialPrice, ImageView artificialPriceIcon,
      MostRecyclerView artificialPriceList, TextView artificialPriceNotice,
      LinearLayout clickGoRefund, LinearLayout layoutArtificialAgreement,
      LinearLayout layoutArtificialBtn, LinearLayout layoutArtificialPrice,
      LinearLayout layoutArtificialPriceContent, TitleView titleArtificial) {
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

  /**
   * The subclass stores the value here; it can also arrive through setVariable under its variable
   * id.
   */
  public abstract void setCheckIcon(@Nullable Integer checkIcon);

  @Nullable
  public Integer getCheckIcon() {
    return mCheckIcon;
  }

  /**
   * Uses the library's default component; with attachToRoot true the new tree is added to root,
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root view
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, where inflateInternal inflates
   * R.layout.activity_artificial_notice and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArtificialNoticeBinding>inflateInternal(inflater, R.layout.activity_artificial_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArtificialNoticeBinding>inflateInternal(inflater, R.layout.activity_artificial_notice, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_artificial_notice; the default
   * component is used.
   */
  public static ActivityArtificialNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to ViewDataBinding.bind and casts what comes back to this type.
   */
  @Deprecated
  public static ActivityArtificialNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityArtificialNoticeBinding)bind(component, view, R.layout.activity_artificial_notice);
  }
}

/*
 * Declares the typed view fields for the sellers examine layout and the static entry points that
 * inflate or bind it. The fields are four TextViews, an ImageView, a TitleView, and the
 * SellersExamineIng and SellersExamineFail widgets. The public overloads add DataBindingUtil's
 * default component and forward to the component-taking overloads, which pass
 * R.layout.activity_sellers_examine to ViewDataBinding. A concrete subclass supplies the found
 * views through the protected constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.app.sellers.widget.SellersExamineFail;
import com.caltevan.app.sellers.widget.SellersExamineIng;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivitySellersExamineBinding extends ViewDataBinding {
  @NonNull
  public final TextView sellersExamineBack;

  @NonNull
  public final TextView sellersExamineDec;

  @NonNull
  public final SellersExamineFail sellersExamineFail;

  @NonNull
  public final ImageView sellersExamineIcon;

  @NonNull
  public final SellersExamineIng sellersExamineIng;

  @NonNull
  public final TextView sellersExamineState;

  @NonNull
  public final TextView sellersExamineTip;

  @NonNull
  public final TitleView sellersExamineTitle;

  /**
   * Parameters come in alphabetical order of field name. back, dec, state and tip are all
   * TextView, so mixing them up in a subclass compiles but shows text in the wrong place.
   */
  protected ActivitySellersExamineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sellersExamineBack, TextView sellersExamineDec,
      SellersExamineFail sellersExamineFail, ImageView sellersExamineIcon,
      SellersExamineIng sellersExamineIng, TextView sellersExamineState,
      TextView sellersExamineTip, TitleView sellersExamineTitle) {
    // _localFieldCount is the number of observable fields tracked; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.sellersExamineBack = sellersExamineBack;
    this.sellersExamineDec = sellersExamineDec;
    this.sellersExamineFail = sellersExamineFail;
    this.sellersExamineIcon = sellersExamineIcon;
    this.sellersExamineIng = sellersExamineIng;
    this.sellersExamineState = sellersExamineState;
    this.sellersExamineTip = sellersExamineTip;
    this.sellersExamineTitle = sellersExamineTitle;
  }

  @NonNull
  public static ActivitySellersExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot decides whether the inflated layout joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySellersExamineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root view that the caller must attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySellersExamineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellersExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here means every inflate overload produces activity_sellers_examine.
    return ViewDataBinding.<ActivitySellersExamineBinding>inflateInternal(inflater, R.layout.activity_sellers_examine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySellersExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach gives a view without container layout params.
    return ViewDataBinding.<ActivitySellersExamineBinding>inflateInternal(inflater, R.layout.activity_sellers_examine, null, false, component);
  }

  @Deprecated
  public static ActivitySellersExamineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_sellers_examine.
    return (ActivitySellersExamineBinding)bind(component, view, R.layout.activity_sellers_examine);
  }
}

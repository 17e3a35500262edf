/*
 * Exposes the seven id-bearing views of the intercity pay-finish layout as final public fields,
 * filled once by a subclass through the protected constructor. Callers get an instance either by
 * inflating the layout resource or by binding a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil's default component to their deprecated
 * counterparts, which do the actual work through inflateInternal or the base bind.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityPayFinishBinding extends ViewDataBinding {
    @NonNull
    public final TextView intercityPayDes;
    @NonNull
    public final ImageView intercityPayIcon;
    @NonNull
    public final TextView intercityPayServicePhone;
    @NonNull
    public final TextView intercityPayText;
    @NonNull
    public final TextView intercityPayTip;
    @NonNull
    public final TitleView intercityPayTitle;
    @NonNull
    public final TextView intercityToDetail;
    /**
     * Parameters follow field order rather than the order of the views' slots, so the subclass
     * passes slot 4 first and slot 1 sixth.
     */
    protected ActivityCarIntercityPayFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView intercityPayDes, ImageView intercityPayIcon, TextView intercityPayServicePhone
        , TextView intercityPayText, TextView intercityPayTip, TitleView intercityPayTitle
        , TextView intercityToDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityPayDes = intercityPayDes;
        this.intercityPayIcon = intercityPayIcon;
        this.intercityPayServicePhone = intercityPayServicePhone;
        this.intercityPayText = intercityPayText;
        this.intercityPayTip = intercityPayTip;
        this.intercityPayTitle = intercityPayTitle;
        this.intercityToDetail = intercityToDetail;
    }

  //// Static Methods
        @Deprecated
  @NonNull
      public static ActivityCarIntercityPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root view has no parent layout
    // params yet.
    return ViewDataBinding.<ActivityCarIntercityPayFinishBinding>inflateInternal(inflater, R.layout.activity_car_intercity_pay_finish, null, false, component);
  }
  @NonNull
      public static ActivityCarIntercityPayFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

              @Deprecated
  @NonNull
      public static ActivityCarIntercityPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot true adds the inflated view to root; false with a non-null root only uses
      // root to build layout params.
      return ViewDataBinding.<ActivityCarIntercityPayFinishBinding>inflateInternal(inflater, R.layout.activity_car_intercity_pay_finish, root, attachToRoot, component);
      }

        @NonNull
  public static ActivityCarIntercityPayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
      public static ActivityCarIntercityPayFinishBinding bind(@NonNull View view, @Nullable Object component) {
      // The view must come from this layout, and the returned object is cast to this class.
      return (ActivityCarIntercityPayFinishBinding)bind(component, view, R.layout.activity_car_intercity_pay_finish);
      }

        @NonNull
  public static ActivityCarIntercityPayFinishBinding bind(@NonNull View view) {
    // Shorthand that supplies the default component, as the inflate overloads do.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  }

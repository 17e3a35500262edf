/*
 * Exposes the twenty-one id-tagged views of the activity_sellers_qualification layout as final,
 * non-null fields and provides the static factories that produce them. Twelve fields are TextEdit
 * inputs. The rest are two RoundImageView images, two LinearLayout containers, one RelativeLayout,
 * two TextViews, an ImageView and a TitleView. The inflate overloads go through inflateInternal
 * with this layout id, and bind wraps an existing tree. The versions without a component use
 * DataBindingUtil's default one.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.RoundImageView;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivitySellersQualificationBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of name, which is also the order of the
   * constructor's parameters. The layout order, visible in the subclass's slot numbers, differs:
   * this field is filled from slot 6.
   */
  @NonNull
  public final TextEdit sellersQualificationAddress;

  @NonNull
  public final TextEdit sellersQualificationBankAccount;

  @NonNull
  public final TextEdit sellersQualificationBankAddress;

  @NonNull
  public final TextEdit sellersQualificationBankName;

  /**
   * A plain LinearLayout container filled from slot 14, not an input widget.
   */
  @NonNull
  public final LinearLayout sellersQualificationBusinessCamera;

  /**
   * A RelativeLayout container from slot 18. The city text shown inside the screen is the separate
   * sellersQualificationCityName field from slot 19.
   */
  @NonNull
  public final RelativeLayout sellersQualificationBusinessCity;

  /**
   * A RoundImageView from slot 13. The other RoundImageView, sellersQualificationLicense, comes
   * from slot 2.
   */
  @NonNull
  public final RoundImageView sellersQualificationBusinessLogo;

  @NonNull
  public final TextEdit sellersQualificationBusinessName;

  @NonNull
  public final TextEdit sellersQualificationBusinessNickname;

  @NonNull
  public final TextEdit sellersQualificationBusinessTel;

  @NonNull
  public final TextView sellersQualificationCityName;

  @NonNull
  public final TextEdit sellersQualificationCreditCode;

  @NonNull
  public final TextEdit sellersQualificationLegal;

  /**
   * The layout id behind this field is spelled sellers_qualification_legal_Id_Card with capitals,
   * so any lookup by id must use that exact spelling.
   */
  @NonNull
  public final TextEdit sellersQualificationLegalIdCard;

  @NonNull
  public final RoundImageView sellersQualificationLicense;

  @NonNull
  public final LinearLayout sellersQualificationLicenseCamera;

  @NonNull
  public final TextEdit sellersQualificationName;

  /**
   * Held as an ImageView from slot 20, unlike the submit control, which is a TextView from slot
   * 21.
   */
  @NonNull
  public final ImageView sellersQualificationNext;

  @NonNull
  public final TextView sellersQualificationSubmit;

  @NonNull
  public final TextEdit sellersQualificationTaxpayer;

  @NonNull
  public final TitleView sellersQualificationTitle;

  /**
   * Twenty-one view arguments follow _localFieldCount, in the same order as the fields. Swapping
   * two arguments of the same type, such as two TextEdit inputs, would still compile but store the
   * wrong view in each field.
   */
  protected ActivitySellersQualificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextEdit sellersQualificationAddress,
      TextEdit sellersQualificationBankAccount, TextEdit sellersQualificationBankAddress,
      TextEdit sellersQualificationBankName, LinearLayout sellersQualificationBusinessCamera,
      RelativeLayout sellersQualificationBusinessCity,
      RoundImageView sellersQualificationBusinessLogo,
      TextEdit sellersQualificationBusinessName, TextEdit sellersQualificationBusinessNickname,
      TextEdit sellersQualificationBusinessTel, TextView sellersQualificationCityName,
      TextEdit sellersQualificationCreditCode, TextEdit sellersQualificationLegal,
      TextEdit sellersQualificationLegalIdCard, RoundImageView sellersQualificationLicense,
      LinearLayout sellersQualificationLicenseCamera, TextEdit sellersQualificationName,
      ImageView sellersQualificationNext, TextView sellersQualificationSubmit,
      TextEdit sellersQualificationTaxpayer, TitleView sellersQualificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sellersQualificationAddress = sellersQualificationAddress;
    this.sellersQualificationBankAccount = sellersQualificationBankAccount;
    this.sellersQualificationBankAddress = sellersQualificationBankAddress;
    this.sellersQualificationBankName = sellersQualificationBankName;
    this.sellersQualificationBusinessCamera = sellersQualificationBusinessCamera;
    this.sellersQualificationBusinessCity = sellersQualificationBusinessCity;
    this.sellersQualificationBusinessLogo = sellersQualificationBusinessLogo;
    this.sellersQualificationBusinessName = sellersQualificationBusinessName;
    this.sellersQualificationBusinessNickname = sellersQualificationBusinessNickname;
    this.sellersQualificationBusinessTel = sellersQualificationBusinessTel;
    this.sellersQualificationCityName = sellersQualificationCityName;
    this.sellersQualificationCreditCode = sellersQualificationCreditCode;
    this.sellersQualificationLegal = sellersQualificationLegal;
    this.sellersQualificationLegalIdCard = sellersQualificationLegalIdCard;
    this.sellersQualificationLicense = sellersQualificationLicense;
    this.sellersQualificationLicenseCamera = sellersQualificationLicenseCamera;
    this.sellersQualificationName = sellersQualificationName;
    this.sellersQualificationNext = sellersQualificationNext;
    this.sellersQualificationSubmit = sellersQualificationSubmit;
    this.sellersQualificationTaxpayer = sellersQualificationTaxpayer;
    this.sellersQualificationTitle = sellersQualificationTitle;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the tree is not attached to any container.
   */
  @NonNull
  public static ActivitySellersQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellersQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySellersQualificationBinding>inflateInternal(inflater, R.layout.activity_sellers_qualification, null, false, component);
  }

  /**
   * With attachToRoot true the inflated tree is added to root. A null root leaves it unattached.
   */
  @NonNull
  public static ActivitySellersQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellersQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellersQualificationBinding>inflateInternal(inflater, R.layout.activity_sellers_qualification, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from activity_sellers_qualification rather than creating
   * one.
   */
  public static ActivitySellersQualificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellersQualificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySellersQualificationBinding)bind(component, view, R.layout.activity_sellers_qualification);
  }
}

/*
 * Collects a seller's qualification form. Two images, a license picture (type 0) and a logo (type
 * 1), are picked through a photo popup and uploaded by the presenter, which returns a file id for
 * each type. Text fields and a city chosen on a separate screen are then validated in a fixed
 * order and submitted. The presenter reports back through the SellersView callbacks: an upload
 * success or failure updates the image rows and stored ids, and after a successful submit the
 * audit state decides whether the business info screen or the examine screen opens. Account and
 * contact values arrive as intent extras and are copied onto the presenter's public fields before
 * any submit can use them.
 */
package com.caltevan.app.sellers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.binding2.ProfileEditBindingBase;
import app.ticket.model.SellerModel;
import com.caltevan.app.util.UriUtil;
import com.caltevan.app.util.RxViewUtils;

import com.caltevan.app.R;
import com.caltevan.app.main.MainCityActivity;
import com.caltevan.app.sellers.presenter.SellersQualificationPresenter;
import com.caltevan.app.sellers.presenter.SellersQualificationPresenter.SellersView;
import com.caltevan.base.data.bean.ITakePhotoResult;
import com.caltevan.base.data.enums.AuditStateType;
import com.caltevan.base.data.global.SellersAuditStateResultG;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import constant.IntentKeys;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URISyntaxException;

public class SellersQualificationActivity extends BaseLibActivity<SellersQualificationPresenter, ProfileEditBindingBase> implements SellersQualificationPresenter.SellersView {
    /**
     * Uris of the last picked images, kept so that notifyUpLoadSuccess can decode the preview from
     * the same content once the upload for that type returns.
     */
    private Uri logoImageUri, cameraImageUri;
    /**
     * Set only from the city screen's result; checkAndSubmit refuses to submit while it is null.
     */
    private LocationBean selectedLocation;
    /**
     * File ids returned by successful uploads; they start empty, and checkAndSubmit treats empty
     * as not yet uploaded.
     */
    private String licenseFid = "", logoFid = "";
    /**
     * Tells which image the next photo result belongs to, 0 for the license and 1 for the logo;
     * choosePicture sets it just before the popup opens.
     */
    private int pictureType = 0;

    @Override
    public SellersQualificationPresenter initPresenter() {
        return new SellersQualificationPresenter(this, this, new SellerModel());
    }

    @Override
    public void initCreate() {
        // The binding must be assigned before initExtrasAndListeners runs, because that method
        // reads views from it and writes into mPresenter.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_sellers_profile_edit);
        StatusBarUtils.initStatusBar(this, R.color.app_main);
        initExtrasAndListeners();
    }

    private void initExtrasAndListeners() {
        Intent intent = getIntent();
        // With no extras the presenter fields are never assigned, so they stay null and are later
        // put into the submit map as null.
        if (intent.getExtras() != null) {
            mPresenter.accountName = intent.getExtras().getString(IntentKeys.KEY_ACCOUNT_NAME, "");
            mPresenter.accountEmail = intent.getExtras().getString(IntentKeys.KEY_ACCOUNT_EMAIL, "");
            mPresenter.contactName = intent.getExtras().getString(IntentKeys.KEY_CONTACT_NAME, "");
            mPresenter.contactPhone = intent.getExtras().getString(IntentKeys.KEY_CONTACT_PHONE, "");
            mPresenter.license = intent.getExtras().getString(IntentKeys.KEY_LICENSE, "");
        }
        mDataBinding.titleBar.setOnBackListener(this::doBack);
        RxViewUtils.clicks(mDataBinding.avatarRow, this::onCityClick);
        RxViewUtils.clicks(mDataBinding.hintLabel, this::onSubmitClick);
        RxViewUtils.clicks(mDataBinding.licenseImage, this::onLicenseImageClick);
        RxViewUtils.clicks(mDataBinding.avatarImage, this::onLogoImageClick);
    }

    private void onCityClick(Void v) {
        jumpToCitySelect();
    }

    private void onSubmitClick(Void v) {
        checkAndSubmit();
    }

    private void onLicenseImageClick(Void v) {
        choosePicture(0);
    }

    private void onLogoImageClick(Void v) {
        choosePicture(1);
    }

    private void choosePicture(int type) {
        pictureType = type;
        // The result arrives in takePhotoCallback, which reads pictureType, not anything from the
        // popup, to decide which row the image belongs to.
        choicePicturePopup("上传营业执照，用于资质审核", takePhotoCallback);
    }

    ITakePhotoResult takePhotoCallback = new ITakePhotoResult() {

        // Cancel and failure leave the rows, Uris and ids unchanged.
        @Override
        public void takeCancel() {
        }

        @Override
        public void takeFailure(@NonNull String errorMsg) {
        }

        @Override
        public void takeSuccess(@Nullable Uri imageUri) {
            String imagePath = null;
            try {
                // A URISyntaxException leaves imagePath null, and the empty check below then skips
                // the upload without telling the user.
                imagePath = UriUtil.uri2File(mContext, imageUri);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            if (!TextUtil.isEmptyString(imagePath)) {
                File file = new File(imagePath);
                // The Uri is stored before the upload so that the success callback can decode it.
                // The type is passed to uploadImage by value, so a later change to pictureType
                // does not reroute this upload's result.
                if (pictureType == 0) {
                    cameraImageUri = imageUri;
                } else {
                    logoImageUri = imageUri;
                }
                mPresenter.uploadImage(file, pictureType);
            }
        }
    };

    /**
     * Reads all twelve fields, then checks them in order; the first failing check picks the single
     * toast shown, and nothing is sent. address, cardCode, accountCode and account are not checked
     * and may be submitted empty.
     */
    private void checkAndSubmit() {
        String code = mDataBinding.codeEdit.getEditString();
        String bank = mDataBinding.bankEdit.getEditString();
        String name = mDataBinding.nameEdit.getEditString();
        String legalName = mDataBinding.bankAccountEdit.getEditString();
        String legalId = mDataBinding.branchEdit.getEditString();
        String address = mDataBinding.addressEdit.getEditString();
        String cardCode = mDataBinding.phoneEdit.getEditString();
        String accountCode = mDataBinding.emailEdit.getEditString();
        String account = mDataBinding.remarkEdit.getEditString();
        String merchantName = mDataBinding.genderEdit.getEditString();
        String merchantShortName = mDataBinding.birthdayEdit.getEditString();
        String merchantTel = mDataBinding.idEdit.getEditString();

        String toast = null;
        if (TextUtil.isEmptyString(licenseFid)) {
            toast = "请上传营业执照";
        } else if (TextUtil.isEmptyString(code)) {
            toast = "请输入正确的企业名称";
        } else if (TextUtil.isEmptyString(bank)) {
            toast = "请输入正确的统一社会信用代码";
        } else if (TextUtil.isEmptyString(name)) {
            toast = "请输入正确的企业地址";
        } else if (TextUtil.isEmptyString(legalName)) {
            toast = "请输入正确的法人姓名";
        } else if (TextUtil.isEmptyString(legalId) || legalId.length() != 18) {
            toast = "请输入正确的法人身份证号";
        } else if (TextUtil.isEmptyString(logoFid)) {
            toast = "请上传企业logo";
        } else if (TextUtil.isEmptyString(merchantName)) {
            toast = "请输入正确的商户名称";
        } else if (TextUtil.isEmptyString(merchantShortName)) {
            toast = "请输入正确的商户简称";
        } else if (TextUtil.isEmptyString(merchantTel)) {
            toast = "请输入正确的客诉电话";
        } else if (selectedLocation == null) {
            toast = "请选择开行业务城市";
        } else {
            // The arguments match submitQualification's parameters by position, so moving a value
            // here changes the request key it is sent under.
            mPresenter.submitQualification(code, bank, name, legalName, legalId, address, cardCode, accountCode, account,
                    merchantName, merchantShortName, merchantTel, selectedLocation, licenseFid, logoFid);
            // Returning skips the toast; every branch that does not submit has set a message, so
            // toast is never called with null.
            return;
        }
        toast(toast);
    }

    /**
     * Hides the keyboard for each edit field before the screen is left, so none stays open over
     * the next activity.
     */
    private void hideAllSoftInputs() {
        SoftInput.hideSoftInput(mContext, mDataBinding.codeEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.bankEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.nameEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.bankAccountEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.branchEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.addressEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.phoneEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.emailEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.remarkEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.genderEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.birthdayEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.idEdit);
    }

    private void doBack() {
        hideAllSoftInputs();
        finish();
    }

    private void jumpToBusinessInfo(String license) {
        hideAllSoftInputs();
        Intent intent = new Intent(mContext, SellersBusinessActivity.class);
        intent.putExtra(IntentKeys.KEY_LICENSE, license);
        customStartActivity(intent);
        finish();
    }

    /**
     * setResult runs before finish so that the activity that started this one receives
     * RESULT_AUDIT. For REFUSE the reason and time are passed as well; every other state passes
     * only the status.
     */
    private void jumpToExamineState(SellersAuditStateResultG data) {
        setResult(IntentKeys.RESULT_AUDIT);
        hideAllSoftInputs();
        Intent intent = new Intent(mContext, SellersExamineActivity.class);
        if (data.getAuditStatusEnum() == AuditStateType.REFUSE) {
            intent.putExtra(IntentKeys.KEY_AUDIT_STATUS, data.getAuditStatus());
            intent.putExtra(IntentKeys.KEY_AUDIT_REASON, data.getAuditReason());
            intent.putExtra(IntentKeys.KEY_AUDIT_TIME, data.getAuditTime());
        } else {
            intent.putExtra(IntentKeys.KEY_AUDIT_STATUS, data.getAuditStatus());
        }
        customStartActivity(intent);
        finish();
    }

    private void jumpToCitySelect() {
        Intent intent = new Intent(this, MainCityActivity.class);
        // The city screen's answer comes back to onActivityResult under RESULT_CHANGE_CITY (2).
        customStartActivity(intent, SellersView.RESULT_CHANGE_CITY);
    }

    @Override
    public void notifyExamineState(SellersAuditStateResultG data, String license) {
        if (data.getAuditStatusEnum() == AuditStateType.NONE) {
            jumpToBusinessInfo(license);
        } else {
            jumpToExamineState(data);
        }
    }

    @Override
    public void notifyUpLoadSuccess(String fid, int type) {
        // Decoding reads the Uri saved in takeSuccess for this type. If the stream cannot be
        // opened, FileNotFoundException is thrown before the row, image or fid is set, so the
        // earlier fid stays in place.
        try {
            if (type == 0) {
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(cameraImageUri));
                mDataBinding.licenseRow.setVisibility(View.VISIBLE);
                mDataBinding.licenseImage.setImageBitmap(bitmap);
                licenseFid = fid;
            } else {
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(logoImageUri));
                mDataBinding.nameRow.setVisibility(View.VISIBLE);
                mDataBinding.avatarImage.setImageBitmap(bitmap);
                logoFid = fid;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyUpLoadFail(int picType) {
        // The row is hidden only when no earlier upload of this type succeeded, so a failed retry
        // leaves the previous image and fid in place.
        if (picType == 0) {
            if (TextUtil.isEmptyString(licenseFid)) {
                mDataBinding.licenseRow.setVisibility(View.GONE);
            }
        } else {
            if (TextUtil.isEmptyString(logoFid)) {
                mDataBinding.nameRow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city request is handled; results for any other request code are ignored.
        switch (requestCode) {
            case SellersView.RESULT_CHANGE_CITY:
                if (data != null) {
                    // The field is assigned even when the extra is missing. A result without a
                    // location therefore clears an earlier choice, so submit is refused again,
                    // while the label still shows the old city.
                    LocationBean location = data.getParcelableExtra("locationBean");
                    LogF.e("cityTest", "选择了城市：" + JasonParsons.parseToString(location));
                    selectedLocation = location;
                    if (location != null) {
                        mDataBinding.introLabel.setText(location.getCity());
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key finishes the screen through doBack and still passes the event on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return super.onKeyUp(keyCode, event);
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }
}

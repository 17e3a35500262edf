/*
 * Collects a correction report for the place passed in under "choice". The user picks a scene
 * type, which rebuilds the form area with name and/or address fields and shows or hides the map
 * picker, then enters a phone number, a description and optional photos. Picking a location opens
 * ReportMapChoice with request code 9, and its result fills addressBean, the address field and the
 * map marker. On submit, validateInput checks the fields for the current scene. If there are
 * photos, each is handed to the presenter for upload; otherwise notifyUploadSuccess runs at once,
 * assembles name, address and "lng,lat" by scene, and asks the presenter to submit.
 */
package com.caltevan.client.car.online.report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.bean.ITakePhotoResult;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.presenter.ReportCorrectPresenter;
import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.car.online.report.widget.CarReportImage;
import com.caltevan.client.data.bean.ReportImageBean;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.enums.ReportSceneType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.app.util.UriUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import app.databinding.CarOrderApi2;
import app.databinding.CarReportCorrectBinding;

/**
 * 纠错反馈
 */
public class ReportCorrectAddress extends BaseCarActivity<ReportCorrectPresenter, CarReportCorrectBinding> implements ReportCorrectPresenter.ReportView {

    /**
     * The place being corrected, read once from the "choice" extra; bindViews, showNameSection and
     * notifyUploadSuccess dereference it, so the activity needs that extra.
     */
    private SearchBean choiceBean;
    /**
     * Point picked on the map; null until the picker returns one, and reset to null whenever the
     * scene type changes.
     */
    private SearchBean addressBean;

    /**
     * Dynamic fields created by showNameSection and addAddressEdit; null until first created, and
     * they keep referring to the last created view after the container is cleared.
     */
    private CarReportEdit nameEdit;
    private CarReportEdit addressEdit;

    /**
     * Photos picked so far, in display order; the same list is handed to the image strip on every
     * change and walked in submitReport.
     */
    private final List<ReportImageBean> imageList = new ArrayList<>();
    /**
     * Starts as NO_ADDRESS, so the form begins without name or address fields; onSceneTypeChanged
     * reacts only to a different type.
     */
    private ReportSceneType sceneType = ReportSceneType.NO_ADDRESS;

    /**
     * Appends each successful photo and refreshes the strip; cancel and failure leave the list
     * unchanged, and a null uri is ignored.
     */
    ITakePhotoResult takePhotoCallback = new ITakePhotoResult() {
        @Override
        public void takeCancel() {
        }

        @Override
        public void takeFailure(@NonNull String error) {
        }

        @Override
        public void takeSuccess(@Nullable Uri uri) {
            if (uri != null) {
                imageList.add(new ReportImageBean(uri));
                mDataBinding.reportImage.resetData(imageList);
            }
        }
    };

    /**
     * Passes the photo's Uri under "reportImage", the key ReportImageActivity reads back.
     */
    private void startImagePreview(int index) {
        hideAllSoftInput();
        Intent intent = new Intent(mContext, ReportImageActivity.class);
        intent.putExtra("reportImage", imageList.get(index).getUri());
        customStartActivity(intent);
    }

    private void onSceneTypeChanged(ReportSceneType sceneType) {
        hideAllSoftInput();
        // Selecting the current type again does nothing. Any change drops the previous map pick,
        // so a point chosen for one scene is not sent with another.
        if (this.sceneType != null && this.sceneType != sceneType) {
            this.sceneType = sceneType;
            addressBean = null;
            if (this.sceneType == ReportSceneType.MESSAGE_ERROR) {
                showNameSection();
            } else if (this.sceneType == ReportSceneType.LOCATION_ERROR
                    || this.sceneType == ReportSceneType.RELOCATE) {
                showLocationSection();
            } else {
                // Scenes other than the three handled keep only the common phone, description and
                // photo inputs.
                mDataBinding.reportMap.setVisibility(View.GONE);
                mDataBinding.reportLayout.removeAllViews();
            }
        }
    }

    private void onSubmitClicked(Void unused) {
        submitReport();
    }

    /**
     * Checks in a fixed order and toasts only the first failure: scene-specific fields first (map
     * point and address for location scenes, name and address for MESSAGE_ERROR), then phone
     * presence and format, then description. Returns true only when nothing failed.
     */
    private boolean validateInput(String name, String address, String phone, String description) {
        String message = null;
        if (sceneType == ReportSceneType.LOCATION_ERROR || sceneType == ReportSceneType.RELOCATE) {
            if (addressBean == null) {
                message = "请在地图上选择一个位置";
            } else if (TextUtil.isEmptyString(address)) {
                message = "请输入正确地址";
            }
        } else if (sceneType == ReportSceneType.MESSAGE_ERROR) {
            if (TextUtil.isEmptyString(name)) {
                message = "请输入正确名称";
            } else if (TextUtil.isEmptyString(address)) {
                message = "请输入正确地址";
            }
        }
        if (message == null) {
            if (TextUtil.isEmptyString(phone)) {
                message = "请输入手机号码";
            } else if (!TextUtil.isMobileNum(phone)) {
                message = "请输入正确格式的手机号码";
            } else if (TextUtil.isEmptyString(description)) {
                message = "请输入详细描述";
            } else if (!TextUtil.isEmptyString(description) && (description.length() < 5 || description.length() > 300)) {
                message = "详细描述请输入至少5个字";
            }
        }
        if (message != null) {
            toast(message);
            return false;
        }
        return true;
    }

    /**
     * Appends the address field 12dp below whatever reportLayout already holds, with
     * setNaxLimit(40) and setNaxLine(3); callers clear the container first.
     */
    private void addAddressEdit() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Dip.dip2px(12);
        addressEdit = new CarReportEdit(mContext);
        addressEdit.setTitle("正确地址");
        addressEdit.setDec("请及时更新正确地址，精确到门牌号");
        addressEdit.setHint("请输入详细地址，精确到街道门牌号");
        addressEdit.setNaxLimit(40);
        addressEdit.setNaxLine(3);
        addressEdit.supportDelete();
        addressEdit.setLayoutParams(layoutParams);
        mDataBinding.reportLayout.addView(addressEdit);
    }

    /**
     * The dynamic fields are checked for null because they exist only after a scene that creates
     * them has been chosen.
     */
    private void hideAllSoftInput() {
        SoftInput.hideSoftInput(mContext, mDataBinding.phoneEdit.getEditView());
        SoftInput.hideSoftInput(mContext, mDataBinding.descEdit.getEditView());
        if (nameEdit != null) SoftInput.hideSoftInput(mContext, nameEdit.getEditView());
        if (addressEdit != null) SoftInput.hideSoftInput(mContext, addressEdit.getEditView());
    }

    /**
     * Used for LOCATION_ERROR and RELOCATE: shows the map picker reset to its default image,
     * followed by a single empty address field.
     */
    private void showLocationSection() {
        mDataBinding.reportLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Dip.dip2px(12);
        mDataBinding.reportMap.setVisibility(View.VISIBLE);
        mDataBinding.reportMap.resetDefaultImage();
        addAddressEdit();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            choiceBean = extras.getParcelable("choice");
        }
    }

    /**
     * Used for MESSAGE_ERROR: hides the map and adds name and address fields prefilled from
     * choiceBean's title and snippet, so the user edits the current values.
     */
    private void showNameSection() {
        mDataBinding.reportMap.setVisibility(View.GONE);
        mDataBinding.reportLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Dip.dip2px(12);
        nameEdit = new CarReportEdit(mContext);
        nameEdit.setTitle("正确名称");
        nameEdit.setNaxLimit(20);
        nameEdit.setNaxLine(2);
        nameEdit.supportDelete();
        nameEdit.setLayoutParams(layoutParams);
        mDataBinding.reportLayout.addView(nameEdit);
        nameEdit.setText(choiceBean.getTitle());
        addAddressEdit();
        addressEdit.setText(choiceBean.getSnippet());
    }

    /**
     * Called once from initCreate after the extras are read. Requests the stored phone, which
     * comes back through notifyUserPhone, and wires the header, scene selector, map picker and
     * image strip.
     */
    private void bindViews() {
        mPresenter.loadUserPhone();
        RxViewUtils.clicks(mDataBinding.submitButton, this::onSubmitClicked);
        mDataBinding.titleText.setText(choiceBean.getTitle());
        mDataBinding.snippetText.setText(choiceBean.getSnippet());
        mDataBinding.sceneSelector.setOnChoiceListener(this::onSceneTypeChanged);
        mDataBinding.reportMap.setOnReportMapListener(this::openMapChoice);
        mDataBinding.reportMap.setTitle("正确位置");
        mDataBinding.reportImage.setOnReportImageListener(new CarReportImage.OnReportImageListener() {
            @Override
            public void onAddImage() {
                openPhotoPopup();
            }

            @Override
            public void onBigImage(int index) {
                // Indexes outside the list are ignored, and entries flagged isAdd are not
                // previewed.
                if (imageList.size() > index) {
                    if (!imageList.get(index).isAdd()) {
                        startImagePreview(index);
                    }
                }
            }

            @Override
            public void onDeleteImage(int index) {
                if (imageList.size() > index) {
                    imageList.remove(index);
                }
                // The strip is refreshed even when the index was out of range.
                mDataBinding.reportImage.resetData(imageList);
            }
        });
    }

    /**
     * Starts the picker at the last chosen point if there is one, otherwise at the original place;
     * request code 9 must match the check in onActivityResult.
     */
    private void openMapChoice() {
        hideAllSoftInput();
        Intent intent = new Intent(mContext, ReportMapChoice.class);
        intent.putExtra("startInfo", addressBean == null ? choiceBean : addressBean);
        customStartActivity(intent, 9);
    }

    private void openPhotoPopup() {
        hideAllSoftInput();
        choicePicturePopup("上传清晰的门脸照或周边环境，用于地点审核", takePhotoCallback);
    }

    /**
     * Reads the current field values, using empty strings for fields not created yet. Once they
     * validate, it clears earlier file ids from the presenter before uploading again. Each photo
     * Uri is converted to a file path, a photo whose path cannot be resolved is skipped, and the
     * list size is passed with every upload.
     */
    private void submitReport() {
        String phone = mDataBinding.phoneEdit.getEditText();
        String description = mDataBinding.descEdit.getEditText();
        String address = addressEdit != null ? addressEdit.getEditText() : "";
        String name = nameEdit != null ? nameEdit.getEditText() : "";
        if (validateInput(name, address, phone, description)) {
            mPresenter.fileIds.clear();
            int count = imageList.size();
            if (count > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    String filePath = null;
                    try {
                        filePath = UriUtil.uri2File(mContext, imageList.get(i).getUri());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtil.isEmptyString(filePath)) {
                        File file = new File(filePath);
                        mPresenter.uploadFile(file, count);
                    }
                }
            } else {
                // With no photos nothing is uploaded, so the submit step runs directly.
                notifyUploadSuccess();
            }
        }
    }

    @Override
    protected ReportCorrectPresenter initPresenter() {
        return new ReportCorrectPresenter(this, this, new CarOrderApi2());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_report_correct);
        readIntentExtras();
        bindViews();
    }

    @Override
    public void notifyReportSucceed() {
        toast("反馈成功");
        finish();
    }

    /**
     * Builds the report per scene. Location scenes send the original title with the typed address
     * and the picked point. MESSAGE_ERROR sends the typed name and address with the original
     * point. Any other scene sends the original place unchanged. Location is "lng,lat", so lng
     * 113.9 and lat 22.5 give "113.9,22.5".
     */
    @Override
    public void notifyUploadSuccess() {
        String phone = mDataBinding.phoneEdit.getEditText();
        String description = mDataBinding.descEdit.getEditText();
        String areaName, address, location;
        if (sceneType == ReportSceneType.LOCATION_ERROR || sceneType == ReportSceneType.RELOCATE) {
            areaName = choiceBean.getTitle();
            address = addressEdit != null ? addressEdit.getEditText() : "";
            location = addressBean != null ? addressBean.getLng() + "," + addressBean.getLat() : "";
        } else if (sceneType == ReportSceneType.MESSAGE_ERROR) {
            areaName = nameEdit != null ? nameEdit.getEditText() : "";
            address = addressEdit != null ? addressEdit.getEditText() : "";
            location = choiceBean.getLng() + "," + choiceBean.getLat();
        } else {
            areaName = choiceBean.getTitle();
            address = choiceBean.getSnippet();
            location = choiceBean.getLng() + "," + choiceBean.getLat();
        }
        // File ids gathered by the presenter during upload are joined here; for a report without
        // photos, that list was just cleared in submitReport.
        String fileIds = mPresenter.joinFileIds();
        mPresenter.submitReport(phone, location, areaName, address,
                fileIds, description, sceneType.getDec(), choiceBean);
    }

    @Override
    public void notifyUserPhone(String phoneNum) {
        mDataBinding.phoneEdit.setText(phoneNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map picker's result is handled; a null Intent leaves the current pick as it
        // was.
        if (9 == requestCode && data != null) {
            addressBean = data.getParcelableExtra("choiceAddress");
            // The address field exists only for scenes that created it; the map label and marker
            // are updated either way.
            if (addressEdit != null) {
                addressEdit.setText(addressBean.getSnippet());
            }
            mDataBinding.reportMap.setAddress(addressBean.getTitle());
            mDataBinding.reportMap.addMarker(addressBean.getLatDouble(), addressBean.getLngDouble());
        }
    }

    /**
     * The map view has to follow the activity lifecycle, so each callback below forwards to
     * reportMap.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideAllSoftInput();
        mDataBinding.reportMap.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDataBinding.reportMap.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.reportMap.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDataBinding.reportMap.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDataBinding.reportMap.onStop();
    }

}

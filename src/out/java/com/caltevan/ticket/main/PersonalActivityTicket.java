/*
 * Profile editing screen. It shows avatar, user name, masked phone, real name and sex from the
 * presenter's mUserInfoResult, and lets the user change avatar and sex or log out. A new avatar
 * goes through a popup choice, then a runtime permission request, then album or camera capture
 * with a square crop and compression. photoResultCallback then resolves a file path and hands the
 * file to the presenter for upload. The presenter reports back through changeSuccess, which marks
 * the info as changed, and exitSuccess, which returns MAIN_OWN so the profile tab redraws its
 * header.
 */
package com.caltevan.ticket.main;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.Sex;
import com.caltevan.lib.popup.ChoicePopup;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.picker.PickerView;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.presenter.PersonalPresenterTicket;
import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.crop.CropOptions;
import com.sl.utakephoto.exception.TakeException;
import com.sl.utakephoto.manager.ITakePhotoResult;
import com.sl.utakephoto.manager.UTakePhoto;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zh.carbyticket.databinding.ActivityTicketPersonalBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalActivityTicket extends TicketBaseActivity<PersonalPresenterTicket, ActivityTicketPersonalBinding> implements PersonalPresenterTicket.PersonalView {

    /**
     * Labels for the avatar popup. Their order fixes the indices onPhotoChoice reads: 0 for album
     * and 1 for camera.
     */
    private List<String> photoOptions = new ArrayList<>();
    /**
     * Set once the presenter reports a successful change. notifyBack then returns result code 3.
     */
    private boolean infoChanged = false;
    /**
     * Created on first use and reused for later sex choices.
     */
    private PickerView sexPicker;


    /**
     * Resolves a content Uri to a file path using the media DATA column of the first row. When the
     * query returns no cursor, the Uri's own path is used instead.
     */
    private String getPathFromUri(Uri uri) {
        String uri_str = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = mContext.managedQuery(uri, proj, null, null, null);
        if (actualimagecursor == null) {
            uri_str = uri.getPath();
        } else {
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            uri_str = actualimagecursor.getString(actual_image_column_index);
        }
        return uri_str;
    }


    private void initViews() {
        // Cleared first, so repeated calls still leave exactly two options at indices 0 and 1.
        photoOptions.clear();
        photoOptions.add("相册");
        photoOptions.add("相机");
        // The next arrow is drawn as a glyph from the bundled icon font, so the typeface is set
        // before the icon string.
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "fonts/iconfont.ttf");
        mDataBinding.personalTicketNext.setTypeface(iconFont);
        mDataBinding.personalTicketNext.setText(getResources().getText(R.string.icon_next));

        mDataBinding.personalTicketExitLogin.setOnClickListener(this::onExitLoginClick);
        mDataBinding.personalTicketSex.setOnClickListener(this::onSexClick);
        mDataBinding.personalTicketHead.setOnClickListener(this::onHeadClick);
        mDataBinding.personalTicketTitle.setOnBackListener(this::goBack);
    }

    private void onPhotoChoice(int choice) {
        if (choice == 0) {
            requestStoragePermission();
        } else if (choice == 1) {
            requestCameraPermission();
        }
    }

    private void onHeadClick(View view) {
        showPhotoChoicePopup();
    }

    private void onAlbumPermission(Permission permission) {
        if (permission.granted) {
            openAlbum2();
        } else {
            toast(getResources().getString(com.zh.carbyticket.R.string.storage_permission_denied));
        }
    }

    /**
     * Maps the picker label back to a Sex type, and a label that matches none of the three cases
     * keeps "-1". Only the third argument carries the choice, and the first two are passed as
     * "-1".
     */
    private void updateSex(String info) {
        String sex = "-1";
        switch (info) {
            case "男":
                sex = Sex.MAN.getType();
                break;
            case "女":
                sex = Sex.WOMAN.getType();
                break;
            case "保密":
                sex = Sex.Null.getType();
                break;

        }
        mPresenter.doUpdateUserInfo("-1", "-1", sex, false);
    }


    private void goBack() {
        notifyBack();
    }

    private void onSexClick(View view) {
        showSexPicker();
    }

    private void onCameraPermission(Permission permission) {
        if (permission.granted) {
            openCamera2();
        } else {
            toast(getResources().getString(com.zh.carbyticket.R.string.camera_permission_denied));
        }
    }

    private void showLogoutConfirm() {
        new TextPopup(this)
                .setText(getResources().getString(com.zh.carbyticket.R.string.ensure_login_out), ContextCompat.getColor(mContext, com.zh.carbyticket.R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setOnRightListener(this::doLogout)
                .showPopup();
    }


    private void onExitLoginClick(View view) {
        showLogoutConfirm();
    }

    /**
     * The label order here must match the cases in updateSex, which receives the chosen label.
     */
    private void showSexPicker() {
        if (sexPicker != null) {
            sexPicker.showDialog();
        } else {
            String[] items = new String[]{"保密", "男", "女"};
            sexPicker = new PickerView(mContext)
                    .setPickerValue(items, this::updateSex)
                    .showDialog();
        }
    }

    private void showPhotoChoicePopup() {
        new ChoicePopup(mContext).setChoiceList(photoOptions)
                .setOnChoiceListener(this::onPhotoChoice)
                .showPopup();
    }

    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermission);
    }

    /**
     * Camera and album use the same settings: a 1:1 crop scaled to 100 by 100 with the library's
     * own cropper, then compression with a least-size setting of 200. Both report to
     * photoResultCallback.
     */
    private void openCamera2() {
        UTakePhoto.with(mContext)
                .openCamera()
                .setCrop(new CropOptions.Builder()
                        .setAspectX(1)
                        .setAspectY(1)
                        .setOutputX(100)
                        .setOutputY(100)
                        .setWithOwnCrop(true)
                        .create())
                .setCompressConfig(new CompressConfig.Builder()
                        .setFocusAlpha(false)
                        .setLeastCompressSize(200)
                        .create())
                .build(photoResultCallback);
    }

    /**
     * Album access requests write-external-storage. If it is denied, a toast is shown and the
     * album does not open.
     */
    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onAlbumPermission);
    }

    /**
     * Result handler shared by camera and album capture.
     */
    ITakePhotoResult photoResultCallback = new ITakePhotoResult() {
        @Override
        public void takeFailure(TakeException ex) {
        }

        @Override
        public void takeCancel() {
        }

        @Override
        public void takeSuccess(List<Uri> imageList) {
            // Only the first image is used. The file type is the extension taken from the last
            // dot, including that dot: a path ending in head.jpg gives ".jpg".
            if (imageList.size() > 0) {
                Uri iamgeUrl = imageList.get(0);
                String fileUrl = getPathFromUri(iamgeUrl);
                File imageFile = new File(fileUrl);
                String fileType = fileUrl.substring(fileUrl.lastIndexOf("."));
                mPresenter.uploadHead(fileType, imageFile);
            }
        }
    };

    private void openAlbum2() {
        UTakePhoto.with(mContext)
                .openAlbum()
                .setCrop(new CropOptions.Builder()
                        .setAspectX(1)
                        .setAspectY(1)
                        .setOutputX(100)
                        .setOutputY(100)
                        .setWithOwnCrop(true)
                        .create())
                .setCompressConfig(new CompressConfig.Builder()
                        .setFocusAlpha(false)
                        .setLeastCompressSize(200)
                        .create())
                .build(photoResultCallback);
    }


    private void doLogout() {
        mPresenter.removeLoginData();
    }

    @Override
    public void changeSuccess() {
        ToastUtil.showImageToast(mContext, "修改成功", com.zh.carbyticket.R.string.icon_succeed);
        infoChanged = true;
    }

    @Override
    public void exitSuccess() {
        // MAIN_OWN makes the profile tab call refreshView, which redraws its header for the
        // current login state.
        setResult(PageType.MAIN_OWN.getType());
        finish();
    }

    @Override
    protected void initCreate() {
        // The layout is bound before initViews touches mDataBinding. The user info request goes
        // out first, and the presenter answers through notifyUserInfo.
        mDataBinding = DataBindingUtil.setContentView(this, com.zh.carbyticket.R.layout.activity_ticket_personal);

        mPresenter.getUserInfo();
        initViews();
    }

    @Override
    protected PersonalPresenterTicket initPresenter() {
        return new PersonalPresenterTicket(this, this, new MainModel());
    }

    @Override
    public void notifyBack() {
        if (infoChanged) {
            // Result code 3 is set only when something changed during this visit. Otherwise the
            // screen finishes without setting a result.
            setResult(3);
        }
        finish();
    }

    @Override
    public void notifyUserInfo() {
        // Reads every value from the presenter's mUserInfoResult, so it must only run after that
        // result is set. The sex text is left unchanged when gender is null.
        PicassoUtil.picassoGlideRound(mContext, mPresenter.mUserInfoResult.getHeadAccessUrl(), com.zh.carbyticket.R.mipmap.personal_head_default, mDataBinding.personalTicketHeadIcon);
        mDataBinding.personalTicketName.setRightText(mPresenter.mUserInfoResult.getUserName());
        mDataBinding.personalTicketMobileNumber.setRightText(TextUtil.getSecretPhone(mPresenter.mUserInfoResult.getPhone()));
        mDataBinding.personalTicketRealName.setRightText(mPresenter.mUserInfoResult.getName());
        if (mPresenter.mUserInfoResult.getGender() != null) {
            mDataBinding.personalTicketSex.setCenterText(mPresenter.mUserInfoResult.getGender().getName());
        }
        mPresenter.mUserInfoResult.getPhone();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the account ends the session the same way logout does, through
        // removeLoginData.
        if (resultCode == PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType()) {
            mPresenter.removeLoginData();
        }else if(resultCode == PageType.OWN_CHANGE_PHONE.getType()){  //修改过手机号后，需要重新请求个人信息
            mPresenter.getUserInfo();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key goes through notifyBack, so result code 3 is still returned when info
        // changed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyUp(keyCode, event);
    }
}

/*
 * Lets the user take a photo or pick one from the album and hands back one image Uri.
 * choicePicturePopup shows a two-item choice; each branch first asks for its permission through
 * the shared PermissionUtil, then starts UTakePhoto, whose list result toPhotoResult narrows to
 * one Uri. create and destroy bracket the popup's life, and the activity must forward permission
 * results to that same PermissionUtil for either branch to continue.
 */
package com.caltevan.base.util;

import android.app.Activity;
import android.net.Uri;

import com.caltevan.base.data.bean.ITakePhotoResult;
import com.caltevan.base.data.bean.OnPermissionListener;
import com.caltevan.base.data.enums.PermissionType;
import com.caltevan.lib.popup.ChoicePopup;
import com.sl.utakephoto.exception.TakeException;
import com.sl.utakephoto.manager.UTakePhoto;

import java.util.Arrays;
import java.util.List;

/**
 * 拍照/从相册选择图片（先申请相机或存储权限）
 */
public class PictureUtil {

    private final Activity activity;
    private final PermissionUtil permissionUtil;
    /**
     * Null before create and after destroy; choicePicturePopup recreates it when needed.
     */
    private ChoicePopup choicePopup;

    public PictureUtil(Activity activity, PermissionUtil permissionUtil) {
        this.activity = activity;
        this.permissionUtil = permissionUtil;
    }

    /**
     * 页面创建时准备选择弹框
     */
    public void create() {
        choicePopup = new ChoicePopup(activity).setChoiceList(Arrays.asList("拍照", "从相册选择"));
    }

    public void destroy() {
        // A showing popup is dismissed before the reference is dropped.
        if (choicePopup != null && choicePopup.isShowing()) {
            choicePopup.dismiss();
        }
        choicePopup = null;
    }

    /**
     * 选择拍照或相册
     *
     * @param purpose 用途，申请权限时显示
     */
    public void choicePicturePopup(String purpose, ITakePhotoResult result) {
        if (choicePopup == null) {
            create();
        }
        // Position 0 is the first entry, taking a photo, and any other position opens the album;
        // the listener is set again on each call, so the latest purpose and result are used.
        choicePopup.setOnChoiceListener(position -> {
            if (position == 0) {
                cameraPermission(purpose, result);
            } else {
                albumPermission(purpose, result);
            }
        }).showPopup();
    }

    /**
     * 拍照
     */
    public void cameraPermission(String purpose, ITakePhotoResult result) {
        permissionUtil.requestPermission(PermissionType.CAMERA, purpose, new OnPermissionListener() {
            @Override
            public void onGranted() {
                // Only camera permission gates the camera; the album branch asks for READ_STORAGE
                // instead.
                UTakePhoto.with(activity).openCamera().build(toPhotoResult(result));
            }

            @Override
            public void onRefuse() {
                result.takeFailure("未开启相机权限");
            }
        });
    }

    private void albumPermission(String purpose, ITakePhotoResult result) {
        permissionUtil.requestPermission(PermissionType.READ_STORAGE, purpose, new OnPermissionListener() {
            @Override
            public void onGranted() {
                UTakePhoto.with(activity).openAlbum().build(toPhotoResult(result));
            }

            @Override
            public void onRefuse() {
                result.takeFailure("未开启存储权限");
            }
        });
    }

    private static com.sl.utakephoto.manager.ITakePhotoResult toPhotoResult(ITakePhotoResult result) {
        return new com.sl.utakephoto.manager.ITakePhotoResult() {
            @Override
            public void takeSuccess(List<Uri> uriList) {
                // Several images are reduced to the first, and a null or empty list is reported as
                // a cancel rather than a success.
                if (uriList == null || uriList.isEmpty()) {
                    result.takeCancel();
                } else {
                    result.takeSuccess(uriList.get(0));
                }
            }

            @Override
            public void takeFailure(TakeException ex) {
                // String.valueOf turns a null message into the text "null", so takeFailure never
                // receives null.
                result.takeFailure(String.valueOf(ex.getMessage()));
            }

            @Override
            public void takeCancel() {
                result.takeCancel();
            }
        };
    }
}

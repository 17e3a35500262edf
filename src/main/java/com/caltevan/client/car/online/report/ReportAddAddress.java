/*
 * Screen for reporting a new place: the user enters a name, picks a point on a map in
 * ReportMapChoice, enters the address, contact phone and an optional description, and adds photos.
 * On submit the form is validated, and each photo Uri is converted to a file and handed to the
 * presenter for upload. The presenter's upload callback joins the collected file ids and sends the
 * report with the map coordinates. A successful report shows a toast and closes the screen, and
 * the map view follows the activity lifecycle.
 */
package com.caltevan.client.car.online.report;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.bean.ITakePhotoResult;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.presenter.ReportAddPresenter;
import com.caltevan.client.car.online.report.widget.CarReportImage;
import com.caltevan.client.data.bean.ReportImageBean;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.app.util.UriUtil;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import app.databinding.CarReportMapBinding2;
import app.databinding.CarOrderApi2;

public class ReportAddAddress extends BaseCarActivity<ReportAddPresenter,CarReportMapBinding2>
        implements ReportAddPresenter.ReportView {

    /**
     * Photos picked so far, in display order; every change is followed by resetData so the photo
     * widget mirrors this list.
     */
    private final List<ReportImageBean> reportImages = new ArrayList<>();

    /**
     * Stays null until the map picker returns a place; validateForm requires it, and
     * notifyUploadSuccess reads its coordinates without a null check.
     */
    private SearchBean selectedSearchBean;

    // 相机图片回调
    ITakePhotoResult takePhotoCallback = new ITakePhotoResult() {
        // A null Uri is dropped; failure and cancel leave the list unchanged.
        @Override
        public void takeSuccess(Uri uri) {
            if (uri == null){
                return;
            }
            reportImages.add(new ReportImageBean(uri));
            mDataBinding.photoImage.resetData(reportImages);
        }

        @Override
        public void takeFailure(@NonNull String msg) {

        }

        @Override
        public void takeCancel() {

        }
    };

    @Override
    protected ReportAddPresenter initPresenter() {
        // The activity serves as both context and view, so presenter callbacks land in the notify
        // methods below.
        return new ReportAddPresenter(this,this,new CarOrderApi2());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext,R.layout.activity_car_report_add);
        bindListeners();
    }

    //图片预览
    private void previewImage(int position) {
        hideKeyboard();
        Intent intent = new Intent(mContext, ReportImageActivity.class);
        // The Uri of the tapped photo is sent as the reportImage extra.
        intent.putExtra("reportImage",reportImages.get(position).getUri());
        customStartActivity(intent);
    }

    //提交
    private void onSubmitClick(Void unused){
        submitReport();
    }

    //数据校验
    private boolean validateForm(String note, String mobile, String phone, String map) {
        String errorMsg = "";
        if (TextUtil.isEmptyString(note)) {
            errorMsg = "请输入地点名称";
        } else if (selectedSearchBean == null) {
            errorMsg = "请在地图上选择一个位置";
        } else if (TextUtil.isEmptyString(mobile)) {
            errorMsg = "请输入地点地址";
        } else if (reportImages.size() == 0) {
            errorMsg = "请上传现场照片";
        } else if (TextUtil.isEmptyString(phone)) {
            errorMsg = "请输入手机号码";
        } else if (!TextUtil.isMobileNum(phone)) {
            errorMsg = "请输入正确格式的手机号码";
        } else if (!TextUtil.isEmptyString(map) && (map.length() < 5 || map.length() > 300)) {
            errorMsg = "详细描述请输入至少5个字";
        }
        // An empty errorMsg means every check passed.
        if (TextUtil.isEmptyString(errorMsg)) {
            return true;
        } else {
            toast(errorMsg);
            return false;
        }
    }

    // 隐藏键盘
    private void hideKeyboard() {
        SoftInput.hideSoftInput(mContext,mDataBinding.noteEdit.getEditView());
        SoftInput.hideSoftInput(mContext,mDataBinding.startEdit.getEditView());
        SoftInput.hideSoftInput(mContext,mDataBinding.contactEdit.getEditView());
        SoftInput.hideSoftInput(mContext,mDataBinding.endEdit.getEditView());
    }

    // 事件监听
    private void bindListeners() {
        // Requests the user's phone so notifyUserPhone can prefill the contact field.
        mPresenter.loadUserPhone();
        RxViewUtils.clicks(mDataBinding.submitText,this::onSubmitClick);
        mDataBinding.mapView.setOnReportMapListener(this::openMapChoice);
        mDataBinding.mapView.setTitle("地点位置");
        mDataBinding.photoImage.setOnReportImageListener(new CarReportImage.OnReportImageListener() {
            @Override
            public void onAddImage() {
                openImagePicker();
            }

            @Override
            public void onBigImage(int position) {
                // Positions past the list are ignored, and entries marked as the add slot are not
                // previewed.
                if (reportImages.size() > position) {
                    if (!reportImages.get(position).isAdd()) {
                        previewImage(position);
                    }
                }
            }

            @Override
            public void onDeleteImage(int position) {
                if (reportImages.size() > position) {
                    reportImages.remove(position);
                }
                // The widget is reset even when the position was out of range.
                mDataBinding.photoImage.resetData(reportImages);
            }
        });
    }

    // 在地图上选择地点位置
    private void openMapChoice() {
        hideKeyboard();
        Intent intent = new Intent(mContext, ReportMapChoice.class);
        // The current choice is passed as startInfo; request code 9 is matched in
        // onActivityResult.
        if (selectedSearchBean != null) {
            intent.putExtra("startInfo", selectedSearchBean);
        }
        customStartActivity(intent,9);
    }

    //图片选择
    private void openImagePicker() {
        hideKeyboard();
        choicePicturePopup(
                "上传清晰的门脸照或周边环境，用于地点审核",
                takePhotoCallback
        );
    }

    // 地点反馈
    private void submitReport() {
        if (validateForm(
                mDataBinding.noteEdit.getEditText(),
                mDataBinding.startEdit.getEditText(),
                mDataBinding.contactEdit.getEditText(),
                mDataBinding.endEdit.getEditText())) {
            // Ids from an earlier attempt are cleared so only this attempt's uploads are joined.
            mPresenter.fileIds.clear();
            // size counts every image, including any whose path cannot be resolved, and is passed
            // with each upload.
            int size = reportImages.size();
            String path;
            for (int i = 0; i < reportImages.size(); i++) {
                try {
                    path = UriUtil.uri2File(mContext, reportImages.get(i).getUri());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    // A Uri that cannot be turned into a path is skipped instead of stopping the
                    // loop.
                    path = null;
                }
                if (!TextUtil.isEmptyString(path)) {
                    File file = new File(path);
                    mPresenter.uploadFile(file, size);
                }
            }
        }
    }

    @Override
    public void notifyReportSucceed() {
        toast("反馈成功");
        this.finish();
    }

    @Override
    public void notifyUploadSuccess() {
        // Runs after the presenter reports uploads; with no file ids, the photo message is shown
        // and nothing is submitted.
        if (mPresenter.fileIds.size() == 0) {
            toast("请上传现场照片");
            return;
        }
        String title = mDataBinding.noteEdit.getEditText();
        String address = mDataBinding.startEdit.getEditText();
        String mobile = mDataBinding.contactEdit.getEditText();
        String map = mDataBinding.endEdit.getEditText();
        // Longitude comes first: lng 121.47 and lat 31.23 give "121.47,31.23".
        String mapLocation =  selectedSearchBean.getLng() + "," + selectedSearchBean.getLat();
        String fileIds = mPresenter.joinFileIds();
        // Arguments go in the presenter's order: contact phone, coordinates, place name, address,
        // file ids, description.
        mPresenter.submitReport(mobile, mapLocation, title, address, fileIds, map);
    }

    @Override
    public void notifyUserPhone(String phone) {
        mDataBinding.contactEdit.setText(phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9 with non-null data is handled, and resultCode is not checked. The
        // chosen place fills the address field, the map title and a marker.
        if (9 == requestCode && data != null) {
            selectedSearchBean = data.getParcelableExtra("choiceAddress");
            mDataBinding.startEdit.setText(selectedSearchBean.getSnippet());
            mDataBinding.mapView.setAddress(selectedSearchBean.getTitle());
            mDataBinding.mapView.addMarker(selectedSearchBean.getLatDouble(),selectedSearchBean.getLngDouble());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden before the map view is released.
        hideKeyboard();
        mDataBinding.mapView.onDestroy();
    }

    /**
     * onPause, onResume, onStart and onStop each forward to the map view after the superclass
     * call, keeping it in step with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mDataBinding.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.mapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDataBinding.mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDataBinding.mapView.onStop();
    }
}

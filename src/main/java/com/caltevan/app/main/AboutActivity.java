/*
 * About screen that shows the app name, the version and an optional ICP number, all read from
 * manifest metadata. Its throttled rows open protocol pages, the about-us content, an ICP web page
 * and an update check. The update flow runs through AboutPresenter: checkUpgrade leads to
 * updateGradeDialog, and confirming that popup shows a progress popup. Once install permission is
 * settled, startDownload runs, and the presenter reports back through initTotal, downProcess,
 * downSucceed or downFail. The fields upgradeResult, gradePopup and progressPopup are shared
 * between these callbacks and onResume.
 */
package com.caltevan.app.main;

import app.ticket.model.GlobalInfoModel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.app.R;
import com.caltevan.app.main.presenter.AboutPresenter;
import com.caltevan.app.main.widget.UpdateProgressPopup;
import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.BaseHelper;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.main.UpgradeResult;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.UpgradeType;
import com.caltevan.ticket.main.widget.UpdateGradePopup;

import app.binding2.DetailFormBinding;
import com.jakewharton.rxbinding.view.RxView;
import ticket.jump.PushJumpActivity;
import app.util.AppUtil2;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 关于页
 */

public class AboutActivity extends PushJumpActivity<AboutPresenter<AboutPresenter.AboutView>,
        DetailFormBinding> implements AboutPresenter.AboutView {

    /**
     * Request code that onActivityResult matches in order to start the download after the
     * unknown-sources settings screen returns.
     */
    private static final int REQUEST_INSTALL_PERMISSION = 0x50;

    /**
     * Last result passed to updateGradeDialog. onResume reads its upgrade type to decide whether
     * to prompt again.
     */
    private UpgradeResult upgradeResult;

    private UpdateGradePopup gradePopup;

    private UpdateProgressPopup progressPopup;

    private void upgradeNow(boolean isMustUpdate) {

        startUpgrade(isMustUpdate);
    }

    @SuppressLint("SetTextI18n")
    private void bindViews() {

        mDataBinding.firstText.setText(AppUtil2.getMetaDataString("app_name"));
        mDataBinding.secondText.setText("版本号 " + AppUtil2.getVersionName());
        mDataBinding.fourthLabel.setLeftText("关于" + AppUtil2.getMetaDataString("app_name"));
        String icp = AppUtil2.getMetaDataString("icp_no");
        // When the ICP metadata is empty the row is hidden, but its text is still set below, so it
        // would read as the prefix alone.
        boolean b = !TextUtil.isEmptyString(icp);
        mDataBinding.thirdLabel.setVisibility(b ? View.VISIBLE : View.GONE);
        mDataBinding.thirdLabel.setLeftText("ICP备案/许可证号  " + icp);
        // Each row takes only the first click in any one-second window, so a double tap opens a
        // single page.
        RxView.clicks(mDataBinding.fourthLabel)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onAboutClick);
        RxView.clicks(mDataBinding.seventhLabel)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCheckUpdateClick);
        RxView.clicks(mDataBinding.firstLabel)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onProtocolClick);
        RxView.clicks(mDataBinding.fifthLabel)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onPrivacyClick);
        RxView.clicks(mDataBinding.secondLabel)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBusinessClick);
        RxView.clicks(mDataBinding.sixthLabel)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSoftwareClick);
        RxView.clicks(mDataBinding.thirdLabel)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onIcpClick);
    }

    private void showToast(String message) {

        toast(message);
    }

    private void updateSpeed(long total) {

        progressPopup.setSpeed(total);
    }

    private void installApk(File file) {

        AppUtil2.installApk(mContext, file);
    }

    private void onHomeConfigLoaded(HomeConfigResultG result) {

        jumpToAboutContent(result);
    }

    private void onAboutClick(Void v) {

        mPresenter.getHomeConfigCache(this::onHomeConfigLoaded);
    }

    private void onCheckUpdateClick(Void v) {

        mPresenter.checkUpgrade(true);
    }

    private void onProtocolClick(Void v) {

        openProtocolList("");
    }

    private void onPrivacyClick(Void v) {

        jumpToProtocol(TicketProtocolType.PROTOCOL_PRIVACY);
    }

    private void onBusinessClick(Void v) {

        jumpToProtocol(TicketProtocolType.PROTOCOL_BUSINESS_QUALIFICATION);
    }

    private void onSoftwareClick(Void v) {

        jumpToProtocol(TicketProtocolType.PROTOCOL_SOFTWARE_SERVICE);
    }

    private void onIcpClick(Void v) {

        openIcpWebsite();
    }

    private void onUpdateCancel(View v) {

        mPresenter.cancelDownload();
        progressPopup.dismiss();
    }

    /**
     * A visible progress popup is dismissed first so that only one is on screen. A new popup is
     * then built with the forced-update flag it was given. confirm() reaches this method twice,
     * once directly and once through upgradeNow and startUpgrade, so the second call replaces the
     * first popup.
     */
    private void showProgressPopup(Boolean isMustUpdate) {

        if (progressPopup != null && progressPopup.isShowing()) {
            progressPopup.dismiss();
        }
        View view = LayoutInflater.from(AboutActivity.this).inflate(
                R.layout.popup_update_progress, null);
        progressPopup = new UpdateProgressPopup(view, isMustUpdate);
        progressPopup.setOnCancelListener(this::onUpdateCancel);
        progressPopup.show();
    }

    @Override
    public void downFail(String msg) {

        // The toast is posted with runOnUiThread so that it is shown on the main thread.
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void downProcess(int percent, long total) {

        progressPopup.setProgress(percent);
        runOnUiThread(() -> updateSpeed(total));
    }

    @Override
    public void downSucceed(File file) {

        // Installation through AppUtil2 is posted to the main thread.
        runOnUiThread(() -> installApk(file));
    }

    @SuppressLint("CheckResult")
    public void startUpgrade(final boolean isForceUpgrade) {

        showProgressPopup(isForceUpgrade);
        checkInstallPermission();
    }

    @Override
    protected AboutPresenter<AboutPresenter.AboutView> initPresenter() {

        return new AboutPresenter<>(this, this, new GlobalInfoModel());
    }

    /**
     * From Android 8.0 (O) the package manager is asked whether this app may request installs;
     * below O no such check exists, so the flag is true. From Android 11 (R) the download starts
     * whatever the flag says. Otherwise, when the permission is missing, the user is sent to the
     * unknown-sources settings screen and onActivityResult starts the download on return.
     */
    void checkInstallPermission() {

        boolean b;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            b = getPackageManager().canRequestPackageInstalls();
        } else {
            b = true;
        }
        if (b || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mPresenter.startDownload();
        } else {
            Intent packageURI = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            startActivityForResult(packageURI, REQUEST_INSTALL_PERMISSION);
        }
    }

    @Override
    protected void initCreate() {

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_detial_form);
        bindViews();
    }

    @Override
    public void initTotal(long total) {

        progressPopup.setTotal(total);
    }

    /***
     * 进入关于页面跳转
     * @param about HomeConfigResultG
     */
    void jumpToAboutContent(HomeConfigResultG about) {

        String type = about.getAboutUsType();
        String content = about.getAboutUs();
        Intent intent = new Intent(mContext, RichActivity.class);
        // An aboutUsType of "2" passes the content to RichActivity as a URL. Any other value,
        // including null, passes it as HTML.
        if (type != null && type.equals("2")) {
            intent.putExtra(BaseHelper.KEY_URL, content);
        } else {
            intent.putExtra(BaseHelper.KEY_HTML, content);
        }
        intent.putExtra("title", getResources().getString(R.string.main_about));
        customStartActivity(intent);
    }

    public void openIcpWebsite() {

        // Opens a fixed public ICP filing lookup page under the given title.
        openWebPage("ICP/IP地址/域名信息备案管理系统", "https://beian.miit" +
                ".gov.cn/");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the install-permission request is matched here. The result code is not inspected
        // before the download starts.
        if (requestCode == REQUEST_INSTALL_PERMISSION) {
            mPresenter.startDownload();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
        // When a forced upgrade is pending and both popups exist but neither is showing, the
        // upgrade popup is built again, so returning to this screen prompts once more. The result
        // passed is the presenter's copy.
        if (upgradeResult != null && upgradeResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT) {
            if (progressPopup != null && !progressPopup.isShowing()) {
                if (gradePopup != null && !gradePopup.isShowing()) {
                    updateGradeDialog(mPresenter.upgradeResult);
                }
            }
        }
    }

    @Override
    public void updateGradeDialog(UpgradeResult result) {

        // Marks the check-update row, stores the result for onResume and resets the presenter's
        // download state before a fresh popup is built.
        mDataBinding.seventhLabel.setRightText("检测到最新版本");
        this.upgradeResult = result;
        boolean b = result.getUpgradeType() == UpgradeType.UPGRADE_DIRECT;
        mPresenter.resetDownload();
        // Remark segments separated by ';' are shown one per line; for example, "a;b" displays as
        // two lines.
        String message = result.getRemark().replace(";", "\n");
        // A forced upgrade builds the popup with isMustUpgrade true. Confirming dismisses it and
        // starts the download flow with that same flag.
        gradePopup = new UpdateGradePopup(AboutActivity.this).setCode(
                "V " + result.getVersionNo()).setContent(message).isMustUpgrade(b)
                .setOnDialogListener(new UpdateGradePopup.OnDialogListener() {
                    @Override
                    public void cancel() {

                        gradePopup.dismiss();
                    }

                    @Override
                    public void confirm() {

                        gradePopup.dismiss();
                        showProgressPopup(b);
                        upgradeNow(b);
                    }
                }).showPopup();
    }

    /***
     * 跳转协议列表
     * @param bizType 空
     */
    public void openProtocolList(String bizType) {

        // The protocol list opens with the given bizType and the PROTOCOL notice type. The About
        // row passes an empty bizType.
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }
}

/*
 * Drives an about screen: it shows the app name and version, opens protocol and about pages on
 * throttled clicks, and runs the in-app upgrade flow. A click on the update row asks the presenter
 * for upgrade info, and the presenter answers through updateGradeDialog. Confirming that dialog
 * shows the progress popup and requests storage permission. Once storage is granted, the
 * install-source check runs and the presenter downloads the APK, reporting back through initTotal,
 * downProcess, downFail and downSucceed. A required upgrade (UPGRADE_DIRECT) is offered again on
 * resume when neither popup is showing.
 */
package com.caltevan.ticket.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.data.entity.main.UpgradeResult;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.UpgradeType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.presenter.TicketAboutPresenter;
import com.caltevan.ticket.main.widget.UpdateGradePopup;
import com.caltevan.ticket.main.widget.UpdateProgressPopup;
import com.caltevan.ticket.util.AppUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketAboutBinding;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AboutActivity extends BaseTicketActivity<TicketAboutPresenter,ActivityTicketAboutBinding> implements TicketAboutPresenter.AboutView {

    /**
     * A new instance is made by each showProgressPopup call, and the download callbacks write to
     * whichever instance is current.
     */
    private UpdateProgressPopup progressPopup;
    private UpdateGradePopup gradePopup;
    /**
     * Holds the last upgrade info given to updateGradeDialog; onResume reads its type to decide
     * whether to offer the upgrade again.
     */
    private UpgradeResult upgradeResult;

    /**
     * Request code for the unknown-sources settings screen; onActivityResult matches it to start
     * the download when that screen returns.
     */
    private final int installRequestCode = 80;
    private Disposable disposable;

    private void updateSpeed(long speed){
        progressPopup.setSpeed(speed);
    }

    private void cancelDownload(View view){
        mPresenter.stopDownLoad();
        progressPopup.dismiss();
    }


    private void openApkFile(File apkFile){
        AppUtil.openFile(mContext,apkFile);
    }


    /**
     * Any progress popup still showing is dismissed first, so at most one is on screen when a new
     * one is built from a freshly inflated layout.
     */
    private void showProgressPopup(Boolean isMustUpdate) {
        if (progressPopup != null && progressPopup.isShowing()) progressPopup.dismiss();
        View view = LayoutInflater.from(this).inflate(R.layout.popup_ticket_update_progress, null);

        progressPopup = new UpdateProgressPopup(view,isMustUpdate);
        progressPopup.setOnCancelListener(this::cancelDownload);
        progressPopup.show();
    }

    private void showToast(String msg){
        toast(msg);
    }

    private void jumpToSoftwareProtocol(Void v) {
        jumpToProtocol(TicketProtocolType.PROTOCOL_SOFTWARE_SERVICE);
    }

    private void requestStoragePermission(boolean isMustUpdate) {
        initGrantMap(isMustUpdate);
    }

    /**
     * On grant, the progress popup is shown again and the install check leads to the download. On
     * denial, the progress popup closes and the upgrade dialog is shown again if the presenter
     * still holds upgrade info, so the user can retry. The denial toast appears only when the
     * system reports that no rationale should be shown, which is the case once the user has chosen
     * not to be asked again.
     */
    private void onPermissionResult(boolean isMustUpdate, Permission permission) throws Exception {
        if (permission.granted) {
            showProgressPopup(isMustUpdate);
            checkInstallPermission();
        }else{
            if (progressPopup != null) progressPopup.dismiss();
            if(mPresenter.mUpgradeResult!=null && gradePopup != null){
                gradePopup.showPopup();
            }

            if(!permission.shouldShowRequestPermissionRationale){
                ToastUtil.showShortToast(mContext, R.string.storage_permission_denied);
            }
        }
    }


    /**
     * Each row reacts only to its first click in any one-second window, so a double tap opens one
     * page or starts one upgrade check.
     */
    private void initViews() {
        mDataBinding.aboutTicketAppName.setText(AppUtil.getMetaData("app_name"));
        mDataBinding.aboutTicketVersion.setText("版本号 " + AppUtil.getVersionName());
        mDataBinding.aboutTicketOwn.setLeftText("关于" + AppUtil.getMetaData("app_name"));

        RxView.clicks(mDataBinding.aboutTicketOwn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onOwnClick);

        RxView.clicks(mDataBinding.aboutTicketUpdate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onUpdateClick);

        RxView.clicks(mDataBinding.aboutTicketAgreements)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAgreementsClick);

        RxView.clicks(mDataBinding.aboutTicketSecret)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::jumpToPrivacyProtocol);

        RxView.clicks(mDataBinding.aboutTicketAptitude)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::jumpToQualificationProtocol);

        RxView.clicks(mDataBinding.aboutTicketSoft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::jumpToSoftwareProtocol);
    }

    private void jumpToQualificationProtocol(Void v) {
        jumpToProtocol(TicketProtocolType.PROTOCOL_BUSINESS_QUALIFICATION);
    }

    private void jumpToPrivacyProtocol(Void v) {
        jumpToProtocol(TicketProtocolType.PROTOCOL_PRIVACY);
    }

    private void onAgreementsClick(Void v) {
        notifyProtocolList("");
    }

    private void onUpdateClick(Void v) {
        mPresenter.getUpgrade();
    }

    private void onOwnClick(Void v) {
        mPresenter.getAboutData();
    }

    // Android 8 to 10 need the unknown-sources permission before the APK can be installed
    void checkInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), installRequestCode);
        } else {
            mPresenter.downApk();
        }
    }

    @Override
    public void downFail(String desc) {
        // Presenter callbacks post their UI work with runOnUiThread, so it runs on the main thread
        // whichever thread the report comes from.
        runOnUiThread(()-> showToast(desc));
    }

    @Override
    public void downProcess(int process, long speed) {
        progressPopup.setProgress(process);
        runOnUiThread(()-> updateSpeed(speed));
    }

    @Override
    public void downSucceed(File file) {
        runOnUiThread(()-> openApkFile(file));
    }

    @Override
    protected void initCreate() {
        // The binding must be set before initViews, which reads the bound views; the cached home
        // config is requested first.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_about);
        mPresenter.getHomeConfigCache();
        initViews();
    }

    /**
     * Below API 23 nothing is requested, as storage is granted at install, so the install check
     * runs at once. The subscription is handed to the presenter so that it is disposed along
     * with the presenter's other work.
     */
    public void initGrantMap(boolean isMustUpdate) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            checkInstallPermission();
            return;
        }

        // No permission request is started for an activity that is already finishing.
        if (mContext.isFinishing()) return;

        // requestEach emits one Permission per requested permission; only WRITE_EXTERNAL_STORAGE
        // is asked for here, so onPermissionResult runs once per request.
        Disposable permissionDisposable = new RxPermissions(mContext)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(p -> onPermissionResult(isMustUpdate, p));
        mPresenter.addDisposable(permissionDisposable);
    }

    @Override
    protected TicketAboutPresenter initPresenter() {
        return new TicketAboutPresenter(this, this, new MainModel());
    }

    @Override
    public void initTotal(long total) {
        progressPopup.setTotal(total);
    }

    @Override
    public void notifyAbout(String url) {
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("html", url);
        intent.putExtra("title", getResources().getString(R.string.about_us));
        customStartActivity(intent);
    }

    public void notifyProtocolList(String bizType){
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the download starts on any return from the settings
        // screen, whether or not installs were allowed.
        if (requestCode == installRequestCode) {
            mPresenter.downApk();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a required upgrade is offered again, and only once a progress popup has existed and
        // both popups are closed, for example after coming back from settings or the installer
        // without updating. The dialog is rebuilt from the presenter's current upgrade info.
        if (upgradeResult != null
                && upgradeResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT
                && progressPopup != null
                && !progressPopup.isShowing()
                && gradePopup != null
                && !gradePopup.isShowing()) {
            updateGradeDialog(mPresenter.mUpgradeResult);
        }
    }

    @Override
    public void updateGradeDialog(UpgradeResult upgradeResult) {

        mDataBinding.aboutTicketUpdate.setRightText("检测到最新版本");
        this.upgradeResult = upgradeResult;

        // The required flag set here is passed to the upgrade dialog, the progress popup and the
        // permission request.
        boolean isMustUpdate = upgradeResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT;

        // Any APK left from an earlier download is deleted before the new version is offered.
        mPresenter.deleteApkFile();
        // Each semicolon in the remark becomes a line break, so "a;b" shows as two lines.
        String content = upgradeResult.getRemark().replace(";", "\n");

        gradePopup = new UpdateGradePopup(this)
                .setCode("V " + upgradeResult.getVersionNo())
                .setContent(content)
                .isMustUpgrade(isMustUpdate)
                .setOnDialogListener(new UpdateGradePopup.OnDialogListener() {
                    @Override
                    public void cancel() {
                        gradePopup.dismiss();
                    }

                    @Override
                    public void confirm() {
                        // The progress popup is shown before the permission request;
                        // onPermissionResult then either rebuilds it on grant or closes it on
                        // denial.
                        gradePopup.dismiss();
                        showProgressPopup(isMustUpdate);
                        requestStoragePermission(isMustUpdate);
                    }
                }).showPopup();

    }
}

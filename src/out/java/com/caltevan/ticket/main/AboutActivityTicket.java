/*
 * Shows the app name and version and wires throttled taps to the about page, the upgrade check,
 * the protocol list and the secret screen. An upgrade runs as a chain: the presenter calls
 * updateGradeDialog, confirming it shows a progress popup and asks for storage permission,
 * startApkDownload asks the presenter to download, and the presenter reports back through
 * initTotal, downProcess, downFail and downSucceed, the last of which opens the APK. The two
 * popups and the last upgrade result are fields shared by these steps, and onResume reads them to
 * reopen the dialog.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.data.entity.main.UpgradeResult;
import com.caltevan.ticket.data.enums.UpgradeType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.presenter.AboutPresenterTicket;
import com.caltevan.ticket.main.widget.UpdateGradePopup;
import com.caltevan.ticket.main.widget.UpdateProgressPopup;
import com.caltevan.ticket.util.AppUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketAboutBinding;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AboutActivityTicket extends TicketBaseActivity<AboutPresenterTicket, ActivityTicketAboutBinding>
        implements AboutPresenterTicket.AboutView {

    /**
     * Replaced on each showProgressPopup call; initTotal, downProcess and updateSpeed dereference
     * it directly, so they rely on that call having run first.
     */
    private UpdateProgressPopup progressPopup;
    /**
     * Set by updateGradeDialog; onResume checks its upgrade type to detect a forced upgrade.
     */
    private UpgradeResult upgradeResult;
    private UpdateGradePopup gradePopup;

  // ......................................onResume........................................

  @Override public void onResume() {
    super.onResume();
    // For an UPGRADE_DIRECT result, if the dialog was confirmed once (both popups exist) but
    // neither is showing on return, for example after the settings screen, the upgrade dialog
    // opens again from the presenter's current result.
    if (upgradeResult != null && upgradeResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT && progressPopup != null && !progressPopup.isShowing() && gradePopup != null
        && !gradePopup.isShowing()) {
      updateGradeDialog(mPresenter.mUpgradeResult);
    }
  }

  // ......................................init............................................

  @Override
  protected void initCreate() {
    // The binding must exist before initViews touches its views.
    mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_about);
    mPresenter.getHomeConfigCache();
    initViews();
  }

  @Override
  protected AboutPresenterTicket initPresenter() {
    return new AboutPresenterTicket(this, this, new MainModel());
  }

  private void initViews() {
    mDataBinding.aboutTicketAppName.setText(AppUtil.getMetaData("app_name"));
    mDataBinding.aboutTicketVersion.setText("版本号 "+AppUtil.getVersionName());
    mDataBinding.aboutTicketOwn.setLeftText("关于"+ AppUtil.getMetaData("app_name"));

    // throttleFirst passes only the first tap in each one-second window, so a quick double tap
    // triggers one request.
    RxView.clicks(mDataBinding.aboutTicketOwn)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(this::loadAboutData);

    RxView.clicks(mDataBinding.aboutTicketUpdate)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(this::checkUpgrade);

    RxView.clicks(mDataBinding.aboutTicketAgreements)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(this::openProtocolList);

    RxView.clicks(mDataBinding.aboutTicketSecret)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(this::startSecretActivity);

  }

  private void loadAboutData(Void v) {
    mPresenter.getAboutData();
  }

  private void checkUpgrade(Void v){
    mPresenter.getUpgrade();
  }

  private void openProtocolList(Void v){
    // An empty bizType is passed, so the list opens without a business filter value.
    notifyProtocolList("");
  }

  private void startSecretActivity(Void v) {
    customStartActivity(new Intent(mContext, SecretActivityTicket.class));
  }

  @Override
  public void notifyAbout(String value) {
    Intent intent = new Intent(mContext, RichActivity.class);
    // RichActivity receives the returned markup under "html" and the about-us string as its title.
    intent.putExtra("html", value);
    intent.putExtra("title", getResources().getString(R.string.about_us));
    customStartActivity(intent);
  }

  @Override
  public void updateGradeDialog(UpgradeResult result) {
    // Captured once so the listener below uses the same forced-upgrade flag as the popup.
    boolean isUpgradeDirect = result.getUpgradeType() == UpgradeType.UPGRADE_DIRECT;
    mDataBinding.aboutTicketUpdate.setRightText("检测到最新版本");
    upgradeResult = result;
    mPresenter.deleteApkFile();
    gradePopup = new UpdateGradePopup(this)
        .setCode("V "+result.getVersionNo())
        .setContent(result.getRemark().replace(";", "\n"))
        .isMustUpgrade(isUpgradeDirect)
        .setOnDialogListener(new UpdateGradePopup.OnDialogListener() {
          @Override
          public void cancel() {
            gradePopup.dismiss();
          }
          @Override
          public void confirm() {
            // The progress popup is shown before the permission result; the granted branch in
            // initGrantMap only creates another one when none is showing.
            gradePopup.dismiss();
            showProgressPopup(isUpgradeDirect);
            requestStoragePermission(isUpgradeDirect);
          }
        }).showPopup();
  }

  private void requestStoragePermission(boolean isUpgradeDirect){
    initGrantMap(isUpgradeDirect);
  }

    /**
     * Before API 23 there are no runtime permissions, so the download starts at once. On denial
     * the upgrade popup is shown again when a result exists, and the toast appears only when the
     * system will no longer show the rationale.
     */
    public void initGrantMap(boolean isUpgradeDirect) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!mContext.isFinishing()) {
        new RxPermissions(mContext).requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(
            permission -> {
              if (permission.granted) {
                if (progressPopup == null || !progressPopup.isShowing()) {
                  showProgressPopup(isUpgradeDirect);
                }
                startApkDownload();
              } else {
                if(mPresenter.mUpgradeResult != null && gradePopup != null){
                  gradePopup.showPopup();
                }
                if (!permission.shouldShowRequestPermissionRationale) {
                  ToastUtil.showShortToast(mContext,R.string.storage_permission_denied);
                }
              }
            });
      }
    } else {
      startApkDownload();
    }
  }

  /**
   * A new popup is built on every call and replaces the field; isUpgradeDirect is passed to its
   * constructor.
   */
  private void showProgressPopup(Boolean isUpgradeDirect) {
    View view = LayoutInflater.from(this)
        .inflate(R.layout.popup_ticket_update_progress, null);
    progressPopup = new UpdateProgressPopup(view,isUpgradeDirect);
    progressPopup.setOnCancelListener(this::cancelDownload);
    progressPopup.show();
  }

  // .................................... FILE DOWNLOAD.........................................

  private void cancelDownload(View view) {
    // The presenter's download is stopped before the popup closes.
    mPresenter.stopDownLoad();
    progressPopup.dismiss();
  }

  /**
   * API 26 and above need the per-app "install unknown apps" permission to open the APK. Without
   * it the settings screen opens with request code 80, and the download starts from
   * onActivityResult once the permission has been granted there.
   */
  void startApkDownload() {
    // 适配8.0安装APK问题
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      boolean isO = getPackageManager().canRequestPackageInstalls();
      if (!isO) {
        // 请求安装未知应用来源的权限
          startActivityForResult(
              new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES),
              80);
      } else {
        mPresenter.downApk();
      }
    } else {
      mPresenter.downApk();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 80 is handled here, and only on API 26 or later, matching where
    // startApkDownload sends it.
    if (requestCode == 80 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (getPackageManager().canRequestPackageInstalls()) {
        mPresenter.downApk();
      } else if (progressPopup != null) {
        // If the install permission is still missing, the progress popup is closed rather than
        // left waiting.
        progressPopup.dismiss();
      }
    }
  }


  /**
   * 文件找到
   **/
  @Override
  public void initTotal(long size) {
    progressPopup.setTotal(size);
  }

  /**
   * 文件下载中
   **/
  @Override
  public void downProcess(int progress, long speed) {
    // Progress is set on the calling thread, while the speed text update is posted with
    // runOnUiThread.
    progressPopup.setProgress(progress);
    runOnUiThread(() -> updateSpeed(speed));
  }

  /**
   * 文件下载失败
   **/
  @Override
  public void downFail(String msg) {
    // Posted to the UI thread because a toast needs it.
    runOnUiThread(() -> showToast(msg));
  }

  /**
   * 文件下载成功
   **/
  @Override
  public void downSucceed(File file) {
    // Opening the file is posted to the UI thread before AppUtil.openFile runs.
    runOnUiThread(() -> openApkFile(file));
  }

  private void updateSpeed(long speed) {
    progressPopup.setSpeed(speed);
  }

  private void showToast(String msg) {
    toast(msg);
  }

  private void openApkFile(File file) {
    AppUtil.openFile(mContext,file);
  }

  // .................................... Protocol .......................................

  public void notifyProtocolList(String value){
    Intent intent = new Intent(mContext, ProtocolListActivity.class);
    // bizType comes from the caller and type is fixed to the PROTOCOL notice type.
    intent.putExtra("bizType",value);
    intent.putExtra("type", NoticeType.PROTOCOL.getType());
    customStartActivity(intent);
  }

}

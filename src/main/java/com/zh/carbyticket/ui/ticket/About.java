/*
 * Runs the About screen: it shows the installed version name, checks the server for a newer build,
 * and links to an about-us web page and the agreements screen. Network callbacks post codes
 * through sendMessage, and handMessage turns them into UI changes, keeping the update's notes,
 * URL, file name, size and forced flag in fields. Tapping the update row opens a confirm popup,
 * and its confirm action shows a progress popup and starts the download, which reports back
 * through downloadHandler. Storage permission and folders are set up at start because the download
 * is saved in the file folder.
 */
package com.zh.carbyticket.ui.ticket;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.ConfigResult;
import com.zh.carbyticket.data.bean.Notice;
import com.zh.carbyticket.service.DownLoadImpl;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.UpdateGradePopup;
import com.zh.carbyticket.ui.widget.popup.UpdateProgressPopup;
import com.zh.carbyticket.util.AppUtil;
import com.zh.carbyticket.util.FileSizeUtil;
import com.zh.carbyticket.util.FileUtil;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc : 关于
 */

public class About extends BaseActivity {

    /**
     * Filled by About$$ViewBinder during ButterKnife.bind in create and cleared on unbind; these
     * fields stay package-visible so that binder can assign them.
     */
    @Bind(R.id.about_title)
    Title title;
    @Bind(R.id.about_version)
    TextView versionText;
    @Bind(R.id.about_update)
    ChoiceText updateChoice;

    /**
     * Each popup is built on first use and then reused, so settings passed when it is built keep
     * the values from that first call.
     */
    private UpdateGradePopup updateGradePopup;
    private UpdateProgressPopup updateProgressPopup;
    /**
     * The next five fields are set only when handMessage sees a newer version whose file name
     * stays inside the file folder; until then they keep these defaults.
     */
    private String updateContent = "";//更新内容
    private String downloadUrl = "";//下载地址
    private String fileName = ""; //文件名
    private long fileSize = 0; //文件大小
    private boolean mustUpgrade = false; //是否强制升级

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.about);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        findViewById(R.id.about_own).setOnClickListener(this);
        findViewById(R.id.about_agreements).setOnClickListener(this);
        updateChoice.setOnClickListener(this);
        // The update row stays unclickable until handMessage detects a newer version, so a tap
        // cannot open a popup with empty update details.
        updateChoice.setClickable(false);
        versionText.setText("版本号 " + AppUtil.getVersionName(this));
        //检查更新
        checkVersion();
        // The check above runs before storage is known to be ready; requestStoragePermission runs
        // checkVersion again after the folders are created, and does not run it again if
        // permission is denied.
        requestStoragePermission();
    }

    /**
     * 申请读写SD权限
     */
    private void requestStoragePermission() {
        // Runtime permission prompts exist from API 23; on older releases, or when permission is
        // already granted, the else branch sets up the folders at once.
        if (Build.VERSION.SDK_INT >= 23
                && !PermissionsManager.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsResultAction() {
                @Override
                public void onGranted(String permission) {
                    // Folders are created before the recheck so that a later download has a folder
                    // to be saved in.
                    createStorageDirs();
                    checkVersion();
                }

                @Override
                public void onDenied(String permission) {
                    Toast.showShortToast(About.this, R.string.toast_storage_permission_denied);
                }
            });
        } else {
            createStorageDirs();
            checkVersion();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result so PermissionsManager can call the pending onGranted or
        // onDenied action registered in requestStoragePermission.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void handMessage(int mWhat, Object object) {
        switch (mWhat) {
            // Code -1 carries an error string from either request callback and shows it as a
            // toast.
            case -1:
                Toast.showShortToast(this, object.toString());
                break;
            case 1: //关于我们
                Notice notice = (Notice) object;
                // A missing notice or an empty URL is ignored without any feedback.
                if (notice != null && !TextUtil.isEmptyString(notice.getHtmlUrl())) {
                    IntentUtil.startWeb(this, getString(R.string.about_us), notice.getHtmlUrl());
                }
                break;
            case 6:
                ConfigResult result = (ConfigResult) object;
                // Example: server versionCode "12" against installed code 11 with file name
                // "new.apk" passes both tests and enables the row; a name such as "../x.apk" that
                // resolves outside the file folder keeps the row disabled even when the version is
                // newer.
                if (Integer.parseInt(result.getVersionCode()) > AppUtil.getVersionCode(this)
                        && isInsideFolder(FileUtil.getFilePath(), result.getFileName())) { //检测有新版本
                    updateContent = result.getRemark();
                    downloadUrl = result.getUrl();
                    fileName = result.getFileName();
                    // The size string is parsed to a long and later formatted by FileSizeUtil for
                    // the progress popup's total.
                    fileSize = Long.parseLong(result.getSize());
                    updateChoice.setClickable(true);
                    updateChoice.setHintText("检测到最新版本");
                    // Only upgrade type "2" sets the forced flag, which onClick later passes to
                    // both popups.
                    if (result.getUpgradeType().equals("2")) { //强制更新
                        mustUpgrade = true;
                    }
                } else {
                    updateChoice.setClickable(false);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.about_own: //关于我们
                MobclickAgent.onEvent(this, Count.Count_Mine_About_Our);
                fetchAboutUs();
                break;
            case R.id.about_update: //更新
                // Reachable only after handMessage has made the row clickable.
                showUpdatePopup(mustUpgrade);
                break;
            case R.id.about_agreements: //协议
                MobclickAgent.onEvent(this, Count.Count_Mine_Protocol_Information);
                startActivity(new Intent(this, Agreements.class));
                break;
        }
    }

    /**
     * 显示更新Popup
     */
    private void showUpdatePopup(final boolean mustUpgrade) {
        // A fresh view is inflated on each call and used as the anchor for showAtLocation, but
        // only the first one is passed to the popup's constructor.
        View updateView = LayoutInflater.from(this).inflate(R.layout.popup_update, null);
        if (updateGradePopup == null) {
            updateGradePopup = new UpdateGradePopup(this, updateView, false, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Puts each semicolon-separated note on its own line, e.g. "Fix login;Faster search"
            // becomes two lines; this runs only when the popup is first built, so the text is not
            // split twice.
            updateContent = updateContent.replace(";", ";\n");
            updateGradePopup.setContent(updateContent);
            updateGradePopup.setTitle("发现新版本，更新功能如下：");
            updateGradePopup.setOnDialogListener(new UpdateGradePopup.OnDialogListener() {
                @Override
                public void cancel() {
                    updateGradePopup.dismiss();
                }

                @Override
                public void confirm() {
                    MobclickAgent.onEvent(About.this, Count.Count_Mine_Upgrade_Version);
                    // The progress popup is shown before the download starts, so it exists when
                    // downloadHandler begins updating it.
                    updateGradePopup.dismiss();
                    //显示进度条
                    showProgressPopup(mustUpgrade);
                    //下载新版本
                    DownLoadImpl.downLoadFile(downloadUrl, fileName, fileSize, downloadHandler);
                }
            });
            updateGradePopup.isMustUpgrade(mustUpgrade);
        }
        // Repeated taps toggle the popup: a visible popup is dismissed, otherwise it is shown
        // centered vertically.
        if (updateGradePopup.isShowing()) {
            updateGradePopup.dismiss();
        } else {
            updateGradePopup.showAtLocation(updateView, Gravity.CENTER_VERTICAL, 0, 0);
        }
    }

    /**
     * Resolves both paths canonically so ".." segments and links are settled before comparing,
     * then requires the file path to begin with the base plus a separator. Example: base
     * "/sdcard/app" with "new.apk" gives "/sdcard/app/new.apk", which passes; "../x.apk" gives
     * "/sdcard/x.apk" and fails; the added separator keeps "/sdcard/app2/..." from matching
     * "/sdcard/app". Null or empty names and I/O errors return false.
     */
    private static boolean isInsideFolder(String base, String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        try {
            String basePath = new File(base == null ? "" : base).getCanonicalPath();
            String filePath = new File(base, name).getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 创建SD路径
     */
    private void createStorageDirs() {
        // Without external storage no folders are made and only a toast is shown.
        if (!FileUtil.isExternalSdCardExist()) {
            Toast.showShortToast(this, "存储卡不可用！");
        } else {
            //文件路径
            String file_path = FileUtil.getFilePath();
            String image_path = FileUtil.getImagePath();
            // Each missing folder is created with its parents; each failed mkdirs shows its own
            // toast, and the loop carries on with the next path.
            for (String path : new String[]{file_path,image_path}) {
                File root = new File(path);
                if (!root.exists() && !root.mkdirs()) {
                    Toast.showShortToast(this, "路径创建失败！");
                }
            }
        }
    }

    /**
     * 显示更新进度Popup
     */
    private void showProgressPopup(final boolean mustUpgrade) {
        View updateView = LayoutInflater.from(this).inflate(R.layout.popup_update_progress, null);
        if (updateProgressPopup == null) {
            // mustUpgrade is fixed here on the first build, so later calls cannot change it.
            updateProgressPopup = new UpdateProgressPopup(this, updateView,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, mustUpgrade);
            // Cancel stops the running download and then closes the popup.
            updateProgressPopup.setOnCancelListener(new UpdateProgressPopup.OnCancelListener() {
                @Override
                public void cancel() {
                    //停止下载
                    DownLoadImpl.stopDownLoadFile();
                    updateProgressPopup.dismiss();
                }
            });
        }
        // The total size label is refreshed on every call, even when the popup already exists.
        updateProgressPopup.setAll(FileSizeUtil.getFolderSize(fileSize));
        if (updateProgressPopup.isShowing()) {
            updateProgressPopup.dismiss();
        } else {
            updateProgressPopup.showAtLocation(updateView, Gravity.CENTER_VERTICAL, 0, 0);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there and can safely touch the popups. Codes: 0 done, 1 failed, 2 progress with the percent
     * in arg1 and a speed string in obj.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //下载完成
                    updateProgressPopup.dismiss();
                    // The file is opened from the same folder and name that isInsideFolder checked
                    // in handMessage.
                    File updateFile = new File(FileUtil.getFilePath(), fileName);
                    DownLoadImpl.openFile(About.this, updateFile);
                    break;
                case 1: //下载失败
                    Toast.showShortToast(About.this, "更新失败");
                    break;
                case 2: //下载进度
                    updateProgressPopup.setProgress(msg.arg1);
                    updateProgressPopup.setSpeed((String) msg.obj);
                    // Reaching 100 percent posts a done message to this handler, so completion
                    // runs after this last progress update is shown.
                    if (msg.arg1 == 100) {
                        downloadHandler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
    };

    /**
     * 检查更新
     */
    private void checkVersion() {
        // Sends the platform, the installed version code and name, and a fixed project code.
        Map<String, String> params = new HashMap<>();
        params.put("type", "android");
        params.put("versionCode", AppUtil.getVersionCode(this) + "");
        params.put("projectCode", "01");
        params.put("versionNo", AppUtil.getVersionName(this));
        new HttpRequest().getVersionInfo(params, new RequestCallBack() {
            @Override
            public void onResult(Object object, int error, String errStr) {
                handleVersionResult((ConfigResult) object,error,errStr);
            }
            private void handleVersionResult(ConfigResult configResult,int error,String errStr){
                // error == 1 marks success; codes 6 and -1 match the cases in handMessage.
                if (error == 1) {
                    sendMessage(6, configResult);
                } else {
                    sendMessage(-1, errStr);
                }
            }
        });
    }

    /**
     * 获取关于我们信息
     */
    private void fetchAboutUs() {
        // Follows the same pattern as checkVersion: success posts code 1 with the notice, and any
        // other result posts -1 with the error text.
        new HttpRequest().getAboutUsInfo(new RequestCallBack() {
            @Override
            public void onResult(Object object, int error, String errStr) {
                handleAboutResult((Notice)object,error,errStr);
            }
            private void handleAboutResult(Notice result, int error, String errStr){
                if (error == 1){
                    sendMessage(1, result);
                }else{
                    sendMessage(-1, errStr);
                }
            }
        });
    }

}

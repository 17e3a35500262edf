/*
 * Backs the about screen: about-page content from the home config, a version check, and download
 * of an update APK with progress reporting. The config is kept in aboutConfig and written to the
 * local HomeConfigResultG table; getHomeConfigCache loads that table into aboutConfig, so a later
 * getAboutData answers without a request. downApk streams the response into a fixed file on an
 * OkHttp background thread, and stopDownLoad sets a volatile flag that the copy loop checks
 * between chunks.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.HomeConfigResultGDao;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.FileUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.MyApplication;
import com.caltevan.ticket.data.entity.main.UpgradeResult;
import com.caltevan.ticket.data.enums.UpgradeType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.util.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TicketAboutPresenter extends BaseTicketPresenter<TicketAboutPresenter.AboutView, MainModel> {

    /**
     * Written by downApk and stopDownLoad on the caller's thread and read by the copy loop on
     * OkHttp's thread; volatile makes the change visible there.
     */
    private volatile boolean downloadCancelled = false;

    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigDao;
    private HomeConfigResultG aboutConfig;
    public UpgradeResult mUpgradeResult;

    public TicketAboutPresenter(Context context, AboutView view, MainModel model) {

        super(context, view, model);

        // homeConfigDao stays null when there is no DaoSession, and each later use checks for
        // that.
        GreenDaoManagerG managerG = new GreenDaoManagerG(mContext);
        DaoSession daoSession = managerG.getDaoSession();
        if (daoSession != null) {
            homeConfigDao = new GreenDaoBaseG<>(daoSession.getHomeConfigResultGDao());
        }
    }

    /**
     * Runs on OkHttp's callback thread, so every view call from here happens off the main thread.
     */
    private void writeResponseToFile(Response response) throws IOException {

        if (response.body() == null) {
            return;
        }

        InputStream is = response.body().byteStream();

        // contentLength is -1 when the size is unknown, and the progress step below then reports
        // 0.
        long apkLength = response.body().contentLength();
        mView.initTotal(apkLength);
        File filePath = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()) + "/");
        if (!filePath.exists()) {
            if (filePath.mkdirs()) {
                LogF.e("apkTest", "创建路径");
            }
        }
        File file = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()) + "bst_ticket.apk");
        // An existing file is deleted here, and FileOutputStream creates it again, so each
        // download starts from an empty file.
        if (!file.exists()) {
            if (file.createNewFile()) {
                LogF.e("apkTest", "创建成功");
            }
        } else {
            if (file.delete()) {
                LogF.e("apkTest", "删除成功");
            }
        }

        long current_pos = 0;
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buf = new byte[4096];
            int ret = 0;
            // Cancellation is checked after each read of up to 4096 bytes. Once it is set, the
            // loop stops, downFail is sent and downSucceed is skipped, leaving a partial file.
            while ((ret = is.read(buf)) != -1) {
                if (downloadCancelled) {
                    mView.downFail("更新失败");
                    break;
                }
                fos.write(buf, 0, ret);
                current_pos += ret;
                // Worked example: 1,048,576 of 4,194,304 bytes gives 25. The multiplication
                // happens in long, so large files do not overflow int.
                int progress = apkLength > 0 ? (int) (current_pos * 100 / apkLength) : 0;
                mView.downProcess(progress, current_pos);
            }
            fos.flush();
            fos.close();
            if (!downloadCancelled) {
                mView.downSucceed(file);
            }
        } catch (Exception e) {
            // Read and write errors are logged and reported to the view as a failure.
            LogF.e("downLoad", "" + e);
            mView.downFail("更新失败");
        } finally {
            is.close();
            fos.close();
        }

    }

    /**
     * Removes the same fixed file that writeResponseToFile writes.
     */
    public void deleteApkFile() {
        File file = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()) + "bst_ticket.apk");
        if (file.exists()) {
            if (file.delete()) {
                LogF.e("apkTest", "删除成功");
            }
        }
    }

    public void downApk() {

        // Reset before each start, so an earlier stopDownLoad does not cancel the new download.
        downloadCancelled = false;

        OkHttpClient okhttpclient = new OkHttpClient();
        Call call = okhttpclient.newCall(new Request.Builder().url("").build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The null check covers a view detached before the request failed.
                if (mView != null) {
                    LogF.e("downApk", "更新失败onFailure:" + e);
                    mView.downFail("更新失败");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The response is closed even when writing throws.
                try {
                    writeResponseToFile(response);
                } finally {
                    response.close();
                }
            }
        });
    }

    public void stopDownLoad() {
        downloadCancelled = true;
    }

    public void getAboutData() {

        // A config held from an earlier request or from getHomeConfigCache answers without a
        // network call.
        if (aboutConfig != null) {
            mView.notifyAbout(aboutConfig.getAboutUs());
            return;
        }

        Map<String, String> params = new HashMap<>(1);
        params.put("getAppType", "ALL");

        mModel.getHomeConfig(params, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<HomeConfigResultG> baseResultEntity) {
                if (baseResultEntity.isSuccess()) {

                    // The table is cleared before inserting, so it holds only the latest config,
                    // which getHomeConfigCache reads as its first row.
                    aboutConfig = baseResultEntity.getBody();
                    if (homeConfigDao != null) {
                        homeConfigDao.deleteAll();
                        homeConfigDao.insertOrReplace(baseResultEntity.getBody());
                    }

                    mView.notifyAbout(aboutConfig.getAboutUs());
                }
            }
        });

    }

    public void getHomeConfigCache() {

        if (homeConfigDao != null) {
            List<HomeConfigResultG> list = homeConfigDao.queryAll();
            if (list.size() > 0) {
                aboutConfig = list.get(0);
            }
        }
    }

    public void getUpgrade() {

        Map<String, String> options = new HashMap<>(3);
        options.put("type", "android");
        options.put("projectCode", "01");
        options.put("versionCode", "" + AppUtil.getVersionCode());

        mModel.getUpgrade(options, new SingleCallBack<BaseResult<UpgradeResult>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<UpgradeResult> baseResultEntity) {
                if (baseResultEntity.isSuccess()) {
                    // A response without a version code is dropped without telling the view.
                    if (TextUtil.isEmptyString(baseResultEntity.getBody().getVersionCode()))
                        return;
                    // The dialog is shown only when the server's version number is higher than the
                    // installed one and the upgrade type is not UPGRADE_NO; every other successful
                    // result ends in a toast.
                    if (baseResultEntity.getBody().getVersionCodeInt() > AppUtil.getVersionCode()
                            && baseResultEntity.getBody().getUpgradeType() != UpgradeType.UPGRADE_NO) {
                        mView.updateGradeDialog(baseResultEntity.getBody());
                    } else {
                        mView.toast("已经是最新版本了");
                    }
                }
            }
        });

    }

    /**
     * Callbacks for the about screen; initTotal, downProcess, downSucceed and downFail are invoked
     * from the network thread.
     */
    public interface AboutView extends BaseTicketView {
        void notifyAbout(String url);

        void updateGradeDialog(UpgradeResult result);

        void initTotal(long total);

        void downProcess(int present, long current);

        void downSucceed(File file);

        void downFail(String msg);
    }

}

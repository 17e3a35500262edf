/*
 * Drives an about-and-upgrade screen. The about text comes from memory, then from a local database
 * row, then from the network, and a network result replaces the cached row. getUpgrade asks the
 * server for a newer version and shows a dialog when one exists. downApk streams the package to a
 * file on an OkHttp worker thread and reports its size, progress, success or failure to the view.
 * The downCancelled flag is shared between the UI thread and that worker: stopDownLoad sets it and
 * the copy loop reads it.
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
import com.caltevan.ticket.main.widget.TicketBaseView;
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

public class AboutPresenterTicket extends TicketBasePresenter<AboutPresenterTicket.AboutView, MainModel> {
	
	/**
	 * volatile so that a write from stopDownLoad on the UI thread is seen by the download loop
	 * running on OkHttp's background thread.
	 */
	private volatile boolean downCancelled = false;
	/**
	 * Stays null when no DaoSession is available, so every use checks it before reading or writing
	 * the cache.
	 */
	private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigCache;
	private HomeConfigResultG homeConfig;
	public UpgradeResult mUpgradeResult;
	
	public AboutPresenterTicket(Context mContext, AboutView mView, MainModel model) {
		super(mContext, mView, model);
		// The cache is optional here. A missing session only disables the database layer, and the
		// presenter still works from the network.
		GreenDaoManagerG greenDaoManager = new GreenDaoManagerG(mContext);
		DaoSession daoSession = greenDaoManager.getDaoSession();
		if (daoSession != null){
			homeConfigCache = new GreenDaoBaseG<>(daoSession.getHomeConfigResultGDao());
		}
	}
	
	/**
	 * 开始下载
	 */
	private void writeApkFile(Response response) throws IOException {
		// Runs inside the OkHttp callback, so every view method called from here runs off the main
		// thread.
		InputStream is = response.body().byteStream();
		long total = response.body().contentLength();
		mView.initTotal(total);
		
		File file = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()) + "/");
		if (!file.exists()) {
			file.mkdirs();
		}
		
		// This path must match the one built in deleteApkFile, or the package could not be removed
		// afterwards.
		File apkFile = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()) + "bst_ticket.apk");
		
		FileOutputStream fos;
		try {
			if (!apkFile.exists()) {
				apkFile.createNewFile();
			}else{
				apkFile.delete();
			}
			// FileOutputStream creates the file if it is absent and truncates it otherwise. The
			// earlier exists/delete step therefore always leaves an empty target to write into.
			fos = new FileOutputStream(apkFile);
		} catch (IOException e) {
			// If opening fails, the response stream is closed before the error is rethrown to
			// OkHttp, so the connection is not left open.
			is.close();
			throw e;
		}
		try{
			byte[] buf = new byte[4 * 1024];
			int len = 0;
			long sum = 0;
			while ((len = is.read(buf)) != -1) {
				// Cancellation is checked once per chunk read. After stopDownLoad is called, at
				// most one more read completes; the loop then reports failure and leaves the
				// partial file on disk.
				if(downCancelled){
					mView.downFail("更新失败");
					break;
				}
				fos.write(buf, 0, len);
				sum += len;
				// Multiplying by 100L before dividing keeps precision and avoids int overflow. For
				// example, 500,000 of 2,000,000 bytes gives 100 × 500,000 / 2,000,000 = 25. An
				// unknown length (contentLength returns -1) reports 0.
				int progress = total > 0 ? (int) (100L * sum / total) : 0;
				// 下载中
				mView.downProcess(progress,sum);
			}
			fos.flush();
			fos.close();
			// After a cancelled loop the flag is still set, so success is not reported for a
			// partial file.
			if (!downCancelled) {
				mView.downSucceed(apkFile);
			}
		}catch (Exception e){
			LogF.e("downLoad", e + "");
			LogF.e("downLoad", "更新失败" + "downLoad：" + e);
			mView.downFail("更新失败");
		}finally {
			is.close();
			fos.close();
		}
	}
	
	/**
	 * 删除安装包文件
	 */
	public void deleteApkFile() {
		File file = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()) + "bst_ticket.apk");
		if (file.exists()) {
			file.delete();
		}
	}
	
	public void downApk(){
		// The flag is reset first so that a cancel from an earlier download does not abort this
		// one.
		downCancelled = false;
		OkHttpClient httpClient = new OkHttpClient();
		Request request = new Request.Builder()
				.url("")
				.build();
		Call call = httpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// The view may be detached by the time the network fails, so the callback checks
				// it before reporting.
				if (mView!=null){
					LogF.e("downApk", "更新失败onFailure:" + e);
					mView.downFail("更新失败");
				}
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				writeApkFile(response);
			}
		});
	}
	
	public void getAboutData() {
		// A config already loaded, from an earlier fetch or from getHomeConfigCache, is shown at
		// once without a network call.
		if (homeConfig != null) {
			mView.notifyAbout(homeConfig.getAboutUs());
			return;
		}
		
		Map<String, String> params = new HashMap<>();
		params.put("getAppType", "ALL");
		
		mModel.getHomeConfig(params, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
			@Override
			public void onError(Throwable throwable) {
				mView.netError(throwable);
			}

			public void onHomeConfigResult(BaseResult<HomeConfigResultG> result) {
				// An unsuccessful result is dropped silently. Only transport errors reach
				// netError.
				if (result.isSuccess()) {
					homeConfig = result.getBody();
					if (homeConfigCache != null) {
						// The table is cleared before the insert so it holds a single row.
						// getHomeConfigCache relies on this when it reads the first row.
						homeConfigCache.deleteAll();
						homeConfigCache.insertOrReplace(result.getBody());
					}
					mView.notifyAbout(homeConfig.getAboutUs());
				}
			}

			@Override
			public void onResult(BaseResult<HomeConfigResultG> result) {
				onHomeConfigResult(result);
			}
		});
	}

	/**
	 * Loads the cached config into memory without notifying the view. Calling it before
	 * getAboutData lets the about text appear without a request.
	 */
	public void getHomeConfigCache() {
		if(homeConfigCache == null) {
			return;
		}
		List<HomeConfigResultG> list = homeConfigCache.queryAll();
		if(list.size()>0){
			homeConfig = list.get(0);
		}
	}

	public void getUpgrade() {
		Map<String, String> params = new HashMap<>();
		params.put("type", "android");

		params.put("projectCode", "01");

		params.put("versionCode", AppUtil.getVersionCode(mContext) + "");
		mModel.getUpgrade(params, new SingleCallBack<BaseResult<UpgradeResult>>() {
			@Override
			public void onError(Throwable throwable) {
				mView.netError(throwable);
			}

			public void onUpgradeResult(BaseResult<UpgradeResult> aboutUs) {
				if (aboutUs.isSuccess()) {
					// An empty version code from the server ends the check without a dialog or a
					// toast.
					if(TextUtil.isEmptyString(aboutUs.getBody().getVersionCode())){
						return;
					}
					// A dialog appears only when the server's version is higher and an upgrade is
					// not marked as none. For example, local 12 and server 13 show the dialog,
					// while server 12 shows the "latest version" toast.
					if (aboutUs.getBody().getVersionCodeInt() > AppUtil.getVersionCode(mContext) && aboutUs.getBody().getUpgradeType() != UpgradeType.UPGRADE_NO) {
						mView.updateGradeDialog(aboutUs.getBody());
					} else {
						mView.toast("已经是最新版本了");
					}
				}
			}

			@Override
			public void onResult(BaseResult<UpgradeResult> result) {
				onUpgradeResult(result);
			}
		});
	}

	public void stopDownLoad()
	{
		downCancelled = true;
	}
	
	/**
	 * view层
	 */
	public interface AboutView extends TicketBaseView {
		void notifyAbout(String about);
		void updateGradeDialog(UpgradeResult result);
		
		void downProcess(int progress,long sum);
		void initTotal(long sum);
		void downSucceed(File result);
		void downFail(String msg);
	}
	
}

/*
 * Handles the error-correction report: photo upload, id joining and phone lookup work as in the
 * new-place flow, but submitReport sends a "bad" work order. That order carries both the user's
 * corrected place and the wrong place taken from a SearchBean. Callers upload every file with the
 * batch size, wait for notifyUploadSuccess, then submit with joinFileIds. The phone comes from
 * memory, otherwise from the first stored user row, otherwise from the network, whose answer
 * replaces all stored rows.
 */
package com.caltevan.client.car.online.report.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.SingleFileUploadResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CarOrderApi2;

/**
 * 纠错页面
 */

public class ReportCorrectPresenter extends BaseCarPresenter<ReportCorrectPresenter.ReportView, CarOrderApi2> {

    public interface ReportView extends IBaseView {
        int REPORT_MAP = 9;

        void notifyUploadSuccess();

        void notifyReportSucceed();

        void notifyUserPhone(String phone);

    }

    /**
     * Ids are collected in the order uploads finish and are never cleared here, so the count
     * compared in uploadFile includes earlier uploads.
     */
    public List<String> fileIds = new ArrayList<>();
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoStore;
    private UserInfoResultG userInfo;

    public ReportCorrectPresenter(Context context, ReportView view, CarOrderApi2 model) {
        super(context, view, model);
        GreenDaoManagerG manager = new GreenDaoManagerG(mContext);
        userInfoStore = new GreenDaoBaseG<>(manager.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * Example: ["x"] becomes "x," and then "x" after the last comma is dropped; an empty list
     * gives "".
     */
    public String joinFileIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < fileIds.size(); i++) {
            ids.append(fileIds.get(i)).append(",");
        }
        if (ids.length() > 1) {
            ids.delete(ids.length() - 1, ids.length());
        }
        return ids.toString();
    }

    /**
     * The view is notified only when the collected ids equal size. A failed upload stops loading
     * and shows the server message, or a generic toast when there is none.
     */
    public void uploadFile(File file, final int size) {
        mView.loading();
        mModel.uploadFile(file, new SingleCallBack<BaseResult<SingleFileUploadResult>>() {
            @Override
            public void onResult(BaseResult<SingleFileUploadResult> result) {
                SingleFileUploadResult head = result.getBody();
                if (result.isSuccessWithOutMsg() && head != null) {
                    fileIds.add(head.getFileId());
                    if (fileIds.size() == size) {
                        mView.notifyUploadSuccess();
                    }
                } else {
                    mView.stopLoading();
                    String msg;
                    try {
                        msg = result.getPubResponse().getMsg();
                    } catch (Exception e) {
                        msg = "";
                    }
                    if (TextUtil.isEmptyString(msg)) {
                        mView.toast("图片上传失败，请稍后再试");
                    } else {
                        mView.toast(msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * bean is the wrong place being reported and must not be null, since its fields are read
     * directly.
     */
    public void submitReport(String phoneNumber, String location, String poiName, String poiAddress
            , String sceneIds, String desc, String badSceneDesc, SearchBean bean) {
        Map params = new HashMap<>(7);
        params.put("contactPhone", phoneNumber);
        params.put("poiLocation", location);
        params.put("poiName", poiName);
        params.put("poiAddress", poiAddress);
        params.put("workType", "bad");
        params.put("poiSceneFileIds", sceneIds);
        params.put("badPoiSceneDescription", badSceneDesc);
        params.put("description", desc);
        // Written longitude first: lng 121.47, lat 31.23 gives "121.47,31.23". poiLocation is
        // passed through unchanged as the caller formatted it.
        params.put("badPoiLocation", bean.getLng() + "," + bean.getLat());
        params.put("badPoiName", bean.getTitle());
        params.put("badPoiAddress", bean.getSnippet());
        params.put("badPoiId", bean.getPoiId());
        mModel.addPoiWork(params, new SingleCallBack<BaseResult<Object>>() {
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                // A failed result only stops loading; nothing else is shown.
                if (result.isSuccess()) {
                    mView.notifyReportSucceed();
                }
            };
            public void onError(Throwable e) { mView.netError(e); }
        });
    }

    /**
     *获取个人信息
     */
    public void fetchUserInfo() {
        Map<String, String> params = new HashMap<>(1);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getByCondition(params, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            public void onResult(BaseResult<UserInfoResultG> bean) {
                mView.stopLoading();
                if (bean.isSuccess()) {
                    // Stored rows are cleared before insert so that loadUserPhone's first row is
                    // the latest profile.
                    userInfoStore.deleteAll();
                    userInfoStore.insertOrReplace(bean.getBody());
                    userInfo = bean.getBody();
                    mView.notifyUserPhone(userInfo.getPhone());
                }
            }
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }
    /**
     *加载个人号码
     */
    public void loadUserPhone() {
        // Memory first, then the first stored row, with the network as the last step; a null
        // stored row gives an empty phone.
        if (userInfo == null) {
            if (userInfoStore == null) {
                fetchUserInfo();
                return;
            }
            List<UserInfoResultG> dbList = userInfoStore.queryAll();
            if (dbList.size() <= 0) {
                fetchUserInfo();
                return;
            }
            UserInfoResultG user = dbList.get(0);
            mView.notifyUserPhone(user == null ? "" : user.getPhone());
        } else {
            mView.notifyUserPhone(userInfo.getPhone());
        }
    }
}

/*
 * Uploads seller images, submits the qualification form, then reads back the audit state.
 * uploadImage hands the file id and its type to the view, or reports a failure for that type.
 * submitQualification builds the request map from its arguments plus the public account and
 * contact fields. On success it calls queryAuditState with the same license field, and that result
 * goes to notifyExamineState. The public fields are read when submitQualification runs, so they
 * must be set before then.
 */
package com.caltevan.app.sellers.presenter;

import app.ticket.model.SellerModel;

import android.content.Context;

import com.caltevan.base.data.global.SellerSubmitAuditResultG;
import com.caltevan.base.data.global.SellerUploadResultG;
import com.caltevan.base.data.global.SellersAuditStateResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SellersQualificationPresenter extends BaseLibPresenter<SellersQualificationPresenter.SellersView, SellerModel> {
    /**
     * The activity fills these from its intent extras; they stay null if it had none.
     */
    public String contactName, contactPhone, accountName, accountEmail, license;

    public SellersQualificationPresenter(Context context, SellersView view, SellerModel model) {
        super(context, view, model);
    }

    public void uploadImage(File file, int type){
        mView.loading();
        // The callback captures type, so each upload reports against the type it was started with.
        mModel.uploadFile(file, new SingleCallBack<SellerUploadResultG>() {
            @Override
            public void onResult(SellerUploadResultG result) {
                mView.stopLoading();
                // Success needs both a data object and a non-empty fid; anything else falls
                // through to onUploadFailed with the description.
                if (result.getData() != null) {
                    String fid = result.getData().getFid();
                    if (!TextUtil.isEmptyString(fid)) {
                        mView.notifyUpLoadSuccess(fid, type);
                        return;
                    }
                }
                onUploadFailed(result.getDesc(), type);
            }

            @Override
            public void onError(Throwable ex) {
                // On a network error only netError is called, not notifyUpLoadFail, so the view's
                // row state is left unchanged.
                mView.netError(ex);
            }
        });
    }

    private void onUploadFailed(String errMsg, int type) {
        // An empty description shows no toast, but the view is still told that the upload of this
        // type failed.
        if (!TextUtil.isEmptyString(errMsg)) {
            mView.toast(errMsg);
        }
        mView.notifyUpLoadFail(type);
    }

    /**
     * openCity must be non-null because its centerAdCode (the chosen city's) is read. The activity checks this before
     * calling.
     */
    public void submitQualification(String enterpriseName, String unifiedSocialCreditCode, String address, String legalPerson, String legalPersonIdNumber, String corporateBank, String corporateBankAccount, String corporateBankAddress,
                                    String taxpayerIdNumber, String merchantName, String merchantShortName, String complaintHotline, LocationBean openCity, String enterpriseBusinessLicenseFid, String companyLogoFid){
        // The capacity of 20 matches the twenty keys put below; HashMap rounds it up to a table of
        // 32 with a threshold of 24, so filling it causes no resize.
        Map<String,String> params=new HashMap<>(20);
        params.put("license", license);
        params.put("accountName", accountName);
        params.put("accountEmail", accountEmail);
        params.put("contactName", contactName);
        params.put("contactPhone", contactPhone);
        params.put("enterpriseBusinessLicenseFid", enterpriseBusinessLicenseFid);
        params.put("enterpriseName", enterpriseName);
        params.put("unifiedSocialCreditCode", unifiedSocialCreditCode);
        params.put("address", address);
        params.put("legalPerson", legalPerson);
        params.put("legalPersonIdNumber", legalPersonIdNumber);
        params.put("corporateBank", corporateBank);
        params.put("corporateBankAccount", corporateBankAccount);
        params.put("corporateBankAddress", corporateBankAddress);
        params.put("taxpayerIdNumber", taxpayerIdNumber);
        params.put("companyLogoFid", companyLogoFid);
        params.put("merchantName", merchantName);
        params.put("merchantShortName", merchantShortName);
        params.put("complaintHotline", complaintHotline);
        // openCity is the only value read from an object; every other value is put as given, null
        // included.
        params.put("openCity", openCity.getCenterAdCode());
        mView.loading();
        mModel.submitAudit(params, new SingleCallBack<BaseResult<SellerSubmitAuditResultG>>() {
            @Override
            public void onResult(final BaseResult<SellerSubmitAuditResultG> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    // The state query uses the license field rather than an argument, so it
                    // targets the account passed in by the activity. A failed result triggers
                    // nothing further.
                    queryAuditState(license);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    public void queryAuditState(String license) {
        Map<String,String> params=new HashMap<>(1);
        params.put("license", license);
        mView.loading();
        mModel.getAuditState(params, new SingleCallBack<BaseResult<SellersAuditStateResultG>>() {
            @Override
            public void onResult(BaseResult<SellersAuditStateResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyExamineState(result.getBody(), license);
                }
            }
            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }



    public interface SellersView extends IBaseView{
        /**
         * The activity uses this as the request code when it starts city selection, and matches
         * the returned result against it.
         */
        int RESULT_CHANGE_CITY = 2;
        int RESULT_FINISH_BUSINESS = 3;
        void notifyExamineState(SellersAuditStateResultG resultG, String license);
        void notifyUpLoadSuccess(String fid, int type);
        void notifyUpLoadFail(int type);
    }
}

/*
 * Loads cancel reasons from the server into reasons and adds a local "other" group at the end.
 * Submits the chosen reason text for an order. getCheckedSubItem reads the isCheck flags that the
 * view sets on sub-items, so selection state lives in the shared reasons list.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.online.CancelReasonResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CarOrderApi;

public class OnlineCancelReasonPresenter extends BaseCarPresenter<OnlineCancelReasonPresenter.ReasonView,CarOrderApi> {

    public List<CancelReasonResult> reasons = new ArrayList<>();

    public OnlineCancelReasonPresenter(Context context, ReasonView view, CarOrderApi model) {
        super(context, view, model);
    }


    public void loadReasons(){
        Map<String,String> params = new HashMap<>(0);
        mView.loading();
        mModel.getCancelReason(params, new SingleCallBack<BaseResult<List<CancelReasonResult>>>() {
            @Override
            public void onResult(BaseResult<List<CancelReasonResult>> result) {
                mView.stopLoading();
                // On failure or a null body, reasons keeps whatever it held before, and the view
                // gets no list notification.
                if (result.isSuccess() && result.getBody() != null){
                    // Clearing before adding stops a reload from duplicating entries. The local
                    // group is appended after the server items, so it is always last.
                    reasons.clear();
                    reasons.addAll(result.getBody());
                    // The appended group carries only description text and one sub-item, with no
                    // other fields set.
                    CancelReasonResult reasonResult = new CancelReasonResult();
                    reasonResult.setReasonDes("其他");
                    List<CancelReasonResult.SubItem> li = new ArrayList<>();
                    CancelReasonResult.SubItem subItem = new CancelReasonResult.SubItem();
                    subItem.setReasonDes("其他原因");
                    li.add(subItem);
                    reasonResult.setSubItem(li);
                    reasons.add(reasonResult);
                    mView.notifyReasonList();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * The description text is sent under the key reason. The view is told of success only; on
     * failure it gets just stopLoading.
     */
    public void submitCancelReason(String order_no, String reason_des){
        Map<String,String> params = new HashMap<>(2);
        params.put("orderNo",order_no);
        params.put("reason", reason_des);

        mView.loading();
        mModel.commitCancelReason(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    mView.notifySubmitSucceed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Scans groups in list order and sub-items in order, and returns the first checked one, or
     * null if none is checked. Every group's sub-item list must be non-null, because size() is
     * called on each.
     */
    public CancelReasonResult.SubItem getCheckedSubItem(){
        for (int i =0; i < reasons.size(); i++){
            for (int j =0; j < reasons.get(i).getSubItem().size(); j++ ){
                if (reasons.get(i).getSubItem().get(j).isCheck()){
                    return reasons.get(i).getSubItem().get(j);
                }
            }
        }
        return null;
    }


    public interface ReasonView extends BaseCarView{


        void notifyReasonList();

        void notifySubmitSucceed();
    }
}

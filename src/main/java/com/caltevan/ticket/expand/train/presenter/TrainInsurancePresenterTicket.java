/*
 * Loads the train insurance options for a price and station, marks the option matching a
 * preselected insurance number, and keeps single-choice state for the view. getInsuranceData sends
 * mPrice and mStationNo, and on success updateInsuranceList rebuilds mTrainInsuranceList with an
 * extra entry always appended last. isCheckNotBuy and setCheckInsurance rely on that last
 * position. Callers set mPrice, mStationNo and optionally mInsuranceNo before requesting data, and
 * results reach the view through TrainView.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.TrainInsuranceInfo;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainInsurancePresenterTicket extends TicketBasePresenter<TrainInsurancePresenterTicket.TrainView, TrainModel> {

    /**
     * Number of the insurance to preselect; empty or null means the appended last entry starts
     * checked instead.
     */
    public String  mInsuranceNo;
    public String  mStationNo;
    public String  mPrice;

    public List<TrainInsuranceInfo> mTrainInsuranceList = new ArrayList<>();

    public TrainInsurancePresenterTicket(Context context, TrainView iBaseView, TrainModel iModel) {
        super(context, iBaseView, iModel);
    }

    private void updateInsuranceList(List<TrainInsuranceInfo> insuranceInfos) {
        // Cleared first so each load replaces the list rather than appending to it; the checked
        // flags are set on the incoming items themselves.
        mTrainInsuranceList.clear();
        if (!TextUtil.isEmptyString(mInsuranceNo)) {

            for (int i = 0; i < insuranceInfos.size(); i++) {
                // Example: with mInsuranceNo "B" and items A, B, C, only B becomes TRUE. If no
                // item matches, none is checked and, because mInsuranceNo is non-empty, the
                // appended entry is FALSE too, so getCheckInsurance returns null.
                if (insuranceInfos.get(i).getNo().equals(mInsuranceNo)) {
                    insuranceInfos.get(i).setChecked(BooleanType.TRUE);
                } else {
                    insuranceInfos.get(i).setChecked(BooleanType.FALSE);
                }
                mTrainInsuranceList.add(insuranceInfos.get(i));
            }
        } else {
            for (TrainInsuranceInfo info : insuranceInfos) {
                info.setChecked(BooleanType.FALSE);
            }
            mTrainInsuranceList.addAll(insuranceInfos);
        }

        // Added after every server item, so it always sits at index size-1; it is checked exactly
        // when no insurance number was preselected.
        TrainInsuranceInfo insuranceInfo = new TrainInsuranceInfo();
        insuranceInfo.setName("不购买");
        insuranceInfo.setDesc("出票慢");
        insuranceInfo.setChecked(TextUtil.isEmptyString(mInsuranceNo) ? BooleanType.TRUE : BooleanType.FALSE);
        mTrainInsuranceList.add(insuranceInfo);
    }

    /**
     * Returns the first entry flagged TRUE, or null when none is; after setCheckInsurance at most
     * one entry is flagged.
     */
    public TrainInsuranceInfo getCheckInsurance() {
        for (int i = 0; i < mTrainInsuranceList.size(); i++) {
            if (mTrainInsuranceList.get(i).getChecked() == BooleanType.TRUE) {
                return mTrainInsuranceList.get(i);
            }
        }
        return null;
    }

    public void getInsuranceData() {
        Map<String, String> params = new HashMap<>();
        params.put("price", mPrice);
        params.put("stationNo", mStationNo);
        mView.loading();
        mModel.getInsuranceByPrice(params, new SingleCallBack<BaseResult<TrainInsuranceInfo.TrainInsuranceResult>>() {

            @Override
            public void onResult(BaseResult<TrainInsuranceInfo.TrainInsuranceResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Copied into a new list before its flags are changed; a non-success result
                    // only stops loading and leaves the current list as it was.
                    ArrayList<TrainInsuranceInfo> insuranceInfos = new ArrayList<>(result.getBody().getInsuranceProducts());
                    updateInsuranceList(insuranceInfos);
                    mView.notifyInsuranceData();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * Precondition: the list was filled by a successful load; on an empty list get(-1) throws
     * IndexOutOfBoundsException.
     */
    public boolean isCheckNotBuy() {
        return mTrainInsuranceList.get(mTrainInsuranceList.size() - 1).getChecked() == BooleanType.TRUE;
    }

    public void setCheckInsurance(int checkPosition) {
        // Flags the chosen index first, then clears every other TRUE entry, so exactly one option
        // stays checked.
        mTrainInsuranceList.get(checkPosition).setChecked(BooleanType.TRUE);
        //设置非勾选的checked为FALSE
        for (int i = 0; i < mTrainInsuranceList.size(); i++) {
            if (i != checkPosition && mTrainInsuranceList.get(i).getChecked() == BooleanType.TRUE) {
                mTrainInsuranceList.get(i).setChecked(BooleanType.FALSE);
            }
        }

        // A server item triggers notifyInsuranceChoice and the appended last entry triggers
        // notifyInsuranceData. Example: with three server items plus the extra one, position 3
        // takes the second branch.
        if (checkPosition != mTrainInsuranceList.size() - 1) {
            mView.notifyInsuranceChoice();
        } else {
            mView.notifyInsuranceData();
        }
    }

    public interface TrainView extends TicketBaseView {

        void notifyInsuranceData();

        void notifyInsuranceChoice();
    }
}

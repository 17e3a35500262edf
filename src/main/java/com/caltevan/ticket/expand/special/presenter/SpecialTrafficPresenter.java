/*
 * Holds the booking state for one special-traffic shift and turns it into pickup and drop-off
 * lists and a fare for the view. getStartPoint and getEndPoint rebuild the two public point lists
 * from mShiftModel, so mShiftModel must be set before either is called. choiceStart and choiceEnd
 * each mark one entry and remember it. getShiftPrice needs the shift and both choices set, and
 * otherwise does nothing. It queries BusModel and reports the result back through SpecialView: a
 * price, an expiry popup, a toast or a network error.
 */
package com.caltevan.ticket.expand.special.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.PointEndBoard;
import com.caltevan.ticket.data.entity.bus.PointStartBoard;
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.TicketTextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialTrafficPresenter extends BaseTicketPresenter<SpecialTrafficPresenter.SpecialView, BusModel> {
    /**
     * Supplies the boarding and alighting lists and the station number and signId for the fare
     * query; while it is null both point lists rebuild empty and getShiftPrice sends nothing.
     */
    public BusShiftInfo mShiftModel;

    public List<PointStartBoard> mStartPoint = new ArrayList<>();
    public List<PointEndBoard> mEndPoint = new ArrayList<>();

    public PointStartBoard mChoiceStart;
    public PointEndBoard mChoiceEnd;

    public SpecialTrafficPresenter(Context context, SpecialView view, BusModel model) {
        super(context, view, model);
    }

    /**
     * 选择上车点
     *
     * @param position 选择上车点
     */
    public void choiceStart(int position) {
        // A position outside the list makes get throw before any flag changes; for a list of 3 and
        // position 2 the loop sets the flags to false, false, true, so exactly one entry is
        // marked.
        mChoiceStart = mStartPoint.get(position);
        for (int i = 0; i < mStartPoint.size(); i++) {
            mStartPoint.get(i).setChoice(i == position);
        }
        mView.notifyStartPoint();
    }

    /**
     * 选择下车点
     *
     * @param position 选择下车点
     */
    public void choiceEnd(int position) {
        mChoiceEnd = mEndPoint.get(position);
        for (int i = 0; i < mEndPoint.size(); i++) {
            mEndPoint.get(i).setChoice(i == position);
        }
        mView.notifyEndPoint();
    }

    /**
     * 是否选择了非首个上车点
     */
    public boolean isPassStation() {
        // For example, with the second pickup chosen, entry 0's flag is false and this returns
        // true; with nothing chosen yet it returns false even though no entry is flagged.
        return mChoiceStart != null &&
                mStartPoint.size() > 0 &&
                !mStartPoint.get(0).getChoice();                    //未选择第一个起点
    }

    public void getEndPoint() {
        // Cleared first so that repeated calls replace the list instead of appending duplicates.
        mEndPoint.clear();
        if (mShiftModel != null &&
                mShiftModel.getAlightings() != null) {
            for (int i = 0; i < mShiftModel.getAlightings().size(); i++) {
                PointEndBoard point = mShiftModel.getAlightings().get(i);
                // Type 1 tags drop-off points and type 0 (in getStartPoint) tags pickup points.
                point.setType(1);
                mEndPoint.add(point);
            }
        }
        mView.notifyEndPoint();
    }

    public void getStartPoint() {
        mStartPoint.clear();
        if (mShiftModel != null &&
                mShiftModel.getBoardings() != null) {
            for (int i = 0; i < mShiftModel.getBoardings().size(); i++) {
                PointStartBoard point = mShiftModel.getBoardings().get(i);
                point.setType(0);
                mStartPoint.add(point);
            }
        }
        mView.notifyStartPoint();
    }

    /**
     * 刷新所有价格数据
     */
    public void getShiftPrice() {
        // The query needs the shift plus both chosen points, so an incomplete selection returns
        // silently with no loading shown.
        if(mShiftModel == null ||
                mChoiceStart == null ||
                mChoiceEnd == null) {
            return;
        }

        // Sized for the six entries put below.
        Map<String,String> map = new HashMap<>(6);
        map.put("startStationNo", mShiftModel.getStartStationNo());
        map.put("drvTime", mChoiceStart.getBoardingTime());
        map.put("signId", mShiftModel.getSignId());
        map.put("stopName", mChoiceEnd.getAlightingName());
        map.put("isActualQuery", "0");
        map.put("boardingCode", mChoiceStart.getBoardingCode());

        mView.loading();
        mModel.getSignSchedule(map, new SingleCallBack<BaseResult<ShiftDetailResult>>() {
            @Override
            public void onResult(BaseResult<ShiftDetailResult> result) {
                mView.stopLoading();
                // Success shows the full price; an expired code from TicketTextUtil opens a popup
                // instead of a toast; any other failure toasts the server message.
                if(result.isSuccessWithOutMsg()) {
                    mView.notifyShiftPrice(result.getBody().getFullPrice());
                } else if(TicketTextUtil.isExpire(result.getPubResponse().getCode())) {
                    mView.showPopup("该班次已过期");
                } else {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures go straight to netError; stopLoading is only called in onResult.
                mView.netError(e);
            }
        });
    }

    /**
     * 视图
     */
    public interface SpecialView extends BaseTicketView {

        void notifyStartPoint();

        void notifyEndPoint();

        void notifyShiftPrice(String price);
    }
}

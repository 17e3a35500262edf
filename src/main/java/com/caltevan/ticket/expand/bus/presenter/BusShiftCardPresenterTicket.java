/*
 * Presenter for a bus shift detail screen that sends three independent requests through BusModel:
 * a member card lookup, the shift's schedule detail and a station lookup for map navigation. Each
 * method builds a string parameter map, shows a loading indicator, and passes the reply to a
 * SingleCallBack. That callback stops the indicator and reports through BusShiftListView
 * callbacks, or hands failures to netError. The shift detail is kept in mShiftDetailResult so the
 * view can read it after notifyShiftDetail.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftResult;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.TicketTextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BusShiftCardPresenterTicket extends TicketBasePresenter<BusShiftCardPresenterTicket.BusShiftListView, BusModel> {

    /**
     * Set only by a successful getShiftDetail reply and null until then, so the view should read
     * it only after notifyShiftDetail.
     */
    public ShiftDetailResult mShiftDetailResult;
    /**
     * 当前班次可用的会员卡
     */
    public ArrayList<MemberLineResultG> mCardList = new ArrayList<>();
    /**
     * 全部会员卡
     */
    public ArrayList<MemberLineResultG> mSystemCardList = new ArrayList<>();

    public BusShiftCardPresenterTicket(Context context, BusShiftListView view, BusModel model) {
        super(context, view, model);
    }


    /**
     * 根据会员卡id获取卡详细
     *
     * @param position 当前项
     */
    public void getMemberCardOne(String memberCardId, int position) {

        Map<String, String> map = new HashMap<>();
        map.put("memberCardId", memberCardId);

        // The position argument is only echoed back so the view can update the matching item; a
        // reply that is not successful triggers no view callback beyond stopping the indicator.
        mView.loading();
        mModel.getMemberCardOne(map, new SingleCallBack<BaseResult<MemberCardResultG>>() {
            @Override
            public void onResult(BaseResult<MemberCardResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyMemberCard(result.getBody(), position);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }


    /**
     * 获取班次详情
     *
     * @param shiftInfo 班次
     */
    public void getShiftDetail(BusShiftInfo shiftInfo) {

        Map<String, String> map = new HashMap<>();

        map.put("startStationNo", shiftInfo.getStartStationNo());
        map.put("drvTime", shiftInfo.getDrvTime());
        map.put("signId", shiftInfo.getSignId());

        map.put("stopName", shiftInfo.getStopName());
        map.put("isActualQuery", "1");

        mView.loading();
        mModel.getSignSchedule(map, new SingleCallBack<BaseResult<ShiftDetailResult>>() {
            @Override
            public void onResult(BaseResult<ShiftDetailResult> result) {
                mView.stopLoading();
                // Three outcomes: success stores the body and notifies the view, a code that
                // TicketTextUtil.isExpire accepts shows an expiry popup, and any other failure
                // toasts the server's message.
                if (result.isSuccessWithOutMsg()) {
                    mShiftDetailResult = result.getBody();
                    mView.notifyShiftDetail();
                } else if (TicketTextUtil.isExpire(result.getPubResponse().getCode())) {
                    mView.showPopup("该班次已过期");
                } else {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }


    /**
     * 根据站点编号取站点信息
     */
    public void getStationData(String stationNo) {

        Map<String, String> map = new HashMap<>();
        map.put("stationNo", stationNo);
        map.put("mapType", "0");

        // Unlike the other two requests, this one shows its indicator with loadingNoCancel.
        mView.loadingNoCancel();
        mModel.getStations(map, new SingleCallBack<BaseResult<MapStationResult>>() {
            @Override
            public void onResult(BaseResult<MapStationResult> result) {
                mView.stopLoading();
                // Only the first returned station is used; an empty list or a failed reply ends
                // silently after the indicator stops.
                if (result.isSuccess() && result.getBody().getData().size() > 0) {
                    MapStationInfo stationInfo = result.getBody().getData().get(0);
                    // The jump happens only when both coordinates are non-empty, so a station
                    // without a position produces neither navigation nor a message.
                    if (!TextUtil.isEmptyString(stationInfo.getLatitude())
                            && !TextUtil.isEmptyString(stationInfo.getLongitude())) {
                        mView.jumpToStation(stationInfo);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }


    /**
     * 汽车票查询页面
     */
    public interface BusShiftListView extends TicketBaseView {
        void jumpToStation(MapStationInfo stationInfo);
        void notifyShiftDetail();
        /**
         * position is the value given to getMemberCardOne, returned unchanged.
         */
        void notifyMemberCard(MemberCardResultG memberCard, int position);
    }
}

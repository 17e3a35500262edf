/*
 * Loads the stops of one train between two stations on a date. The caller sets mFromStationNo,
 * mToStationNo, mDate and mTrainNo, then calls getStationData, which sends them as the request. A
 * successful response refills mStationModels and tells the view whether any stops came back.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.StationInfo;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车站获取列表
 */
public class TrainStationPresenterTicket
                            extends TicketBasePresenter<TrainStationPresenterTicket.TrainView, TrainModel> {
    public  String              mFromStationNo;//当前出发站编号
    public  String              mToStationNo ;//当前终点站编号
    public  String              mDate;//当前出行日期
    public  String              mTrainNo;//车次号
    /**
     * The same list instance is kept and refilled in place on each successful response.
     */
    public  List<StationInfo>   mStationModels = new ArrayList<>();//当前车次停靠站点的集合

    public TrainStationPresenterTicket(Context context, TrainView view, TrainModel model) {
        super(context, view, model);
    }

    /**
     * 获取车次停靠站点
     */
    public void getStationData() {
        Map<String,String> params = new HashMap<>();
        params.put("fromStationNo"      , mFromStationNo);
        params.put("toStationNo"        , mToStationNo);
        params.put("drvDate"            , mDate);
        params.put("trainNo"            , mTrainNo);

        // stopLoading is called in handleStationResult; the error path calls only netError.
        mView.loading();
        mModel.getStationList(params, new SingleCallBack<BaseResult<StationInfo.StationResult>>() {

            @Override
            public void onResult(BaseResult<StationInfo.StationResult> result) {
                handleStationResult(result);
            }

            @Override
            public void onError(Throwable ex) {
                mView. netError(ex);
            }
        });
    }
    /**
     * 处理停靠站点返回结果
     * */
    private void handleStationResult(BaseResult<StationInfo.StationResult> result) {
        mView.stopLoading();
        // A failed result only stops the loading indicator; neither notifyStation nor notifyNoData
        // is called, so the list keeps its previous contents.
        if (result.isSuccess()) {
            mStationModels.clear();
            mStationModels.addAll(result.getBody().getStopOverList());
            // An empty stop list is reported through notifyNoData.
            if (mStationModels.size() > 0) {
                mView.notifyStation();
            } else {

                mView.notifyNoData();
            }
        }
    }


    public interface TrainView extends TicketBaseView {

        void notifyStation();


        void notifyNoData();
    }
}

/*
 * Loads the stop-over stations of one train for a view. The caller sets fromStationNo,
 * toStationNo, travelDate and trainNo on the public fields first. loadStationList then sends them
 * as request params and refills stationList on success.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainStationInfo;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainStationPresenter extends BaseTicketPresenter<TrainStationPresenter.TrainView, TrainModel> {

    /**
     * Cleared and refilled in place, so any holder of this list reference sees the new stops.
     */
    public List<TrainStationInfo> stationList = new ArrayList<>();
    public String fromStationNo, toStationNo, travelDate, trainNo;

    public TrainStationPresenter(Context context, TrainView trainDetailView, TrainModel model) {
        super(context, trainDetailView, model);
    }

    public interface TrainView extends BaseTicketView {
        void notifyStation();

        void notifyNoData();
    }

    /**
     * 加载列车经停线路
     */
    public void loadStationList() {
        Map<String, String> params = new HashMap<>(4);
        params.put("fromStationNo", fromStationNo);//出发站编码
        params.put("toStationNo", toStationNo);//到达站编码
        params.put("drvDate", travelDate);//乘车日期
        params.put("trainNo", trainNo);//车次编号
        mView.loading();
        mModel.getStationList(params, new SingleCallBack<BaseResult<TrainStationInfo.StationResult>>() {
            @Override
            public void onResult(BaseResult<TrainStationInfo.StationResult> result) {
                mView.stopLoading();
                // Only a successful result touches the list; a failed result just stops the
                // spinner and keeps the previous stations.
                if (result.isSuccess()) {
                    stationList.clear();
                    stationList.addAll(result.getBody().getStopOverList());
                    if (stationList.size() > 0) {
                        mView.notifyStation();
                    } else {
                        mView.notifyNoData();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors are passed to the view's generic handler only; no no-data state
                // is shown.
                mView.netError(e);
            }
        });
    }
}

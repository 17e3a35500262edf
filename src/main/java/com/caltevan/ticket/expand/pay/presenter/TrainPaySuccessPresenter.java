/*
 * Backs the train pay-success screen. It uploads two pay records, loads the train order detail
 * through PayModel, and caches that detail in the public orderDetail field, which the activity
 * reads in handleBack and isGrabOrder also uses. Each successful load sends two analytics events,
 * one for the boarding side and one for the alighting side. When the caller asks for it, the load
 * then tells the view to navigate. The advert DAO is created only when a DAO session is available.
 */
package com.caltevan.ticket.expand.pay.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.AdvertisementResultGDao;
import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.PayModel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class TrainPaySuccessPresenter extends BaseTicketPresenter<TrainPaySuccessPresenter.PayView, PayModel> {

    public TrainOrderDetail orderDetail;
    public Queue<AdvertisementResultG> advertQueue = new ArrayDeque<>();
    public List<AdvertisementResultG> advertList = new ArrayList<>();
    public List<String> advertKeys = new ArrayList<>();
    private GreenDaoBaseG<AdvertisementResultG, AdvertisementResultGDao> advertDao;

    public TrainPaySuccessPresenter(Context context, PayView mView, PayModel mModel) {
        super(context, mView, mModel);

        DaoSession daoSession = new GreenDaoManagerG(mContext)
                .getDaoSession();
        // Without a session, advertDao stays null.
        if(daoSession != null){
            advertDao = new GreenDaoBaseG<>(daoSession.getAdvertisementResultGDao());
        }
    }

    /**
     * 打印支付完成页面的流水日志（上车地点和下车地点）
     * @param orderNo 订单号
     */
    public void uploadPayRecords(String orderNo){
        // Both records share the train business type and order number and differ only in record
        // type, up location first, then down location.
        mModel.recordUploadToBst(RecordType.RECORD_PAY_UP_LOCATION.getCode(),BizType.TRAIN.getType(),orderNo);
        mModel.recordUploadToBst(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(),BizType.TRAIN.getType(),orderNo);

    }

    /**
     * 友盟自定义事件
     * @param recordType 事件类型
     * @param train 订单详情
     */
    public void recordUmPayEvent(String recordType, TrainOrderDetail train){
        // A null detail records nothing.
        if(train == null)
            return;
        // The initial capacity of 13 matches the thirteen keys put below.
        Map<String, Object> map = new HashMap<>(13);
        map.put("od_paytime", train.getCurrentTime());
        map.put("od_numb", train.getOrderNo());
        map.put("od_bustype", BizType.TRAIN.getType());
        map.put("od_uploca", "");
        map.put("od_userphone","");
        map.put("od_brand", "TZ12306");
        map.put("od_channel", "android");
        map.put("od_version", BaseApplication.getInstance().getAppVersion());
        // The up-location code selects the departure station number and name; any other record
        // type, such as the down-location code, selects the arrival station.
        map.put("od_possessor", recordType.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode())? train.getFromStationNo(): train.getToStationNo());
        map.put("od_possessor_na", recordType.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode())? train.getFromStation(): train.getToStation());
        map.put("od_uparea", "");
        map.put("od_usersex", "");
        map.put("od_userage", "");

        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, recordType, map);

    }

    /**
     * 获取订单详情
     * @param orderNo 订单号
     * @param toOrder 获取详情完成是否跳转订单页面
     */
    public void loadOrderDetail(String orderNo, boolean toOrder){

        Map<String,String> params = new HashMap<>(1);
        params.put("orderNo",orderNo);

        mView.loading();
        mModel.getTrainOrderDetail(params, new SingleCallBack<BaseResult<TrainOrderDetail>>() {
            @Override
            public void onResult(BaseResult<TrainOrderDetail> result) {
                mView.stopLoading();
                // A failed result leaves orderDetail as it was and skips navigation even when
                // toOrder is true.
                if(result.isSuccess()){
                    // Every successful load overwrites the cache and records both events again, so
                    // a reload started from handleBack sends them a second time.
                    orderDetail = result.getBody();
                    //上车地点
                    recordUmPayEvent(RecordType.RECORD_PAY_UP_LOCATION.getCode(), orderDetail);
                    //下车地点
                    recordUmPayEvent(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), orderDetail);
                    if(toOrder){
                        mView.notifyToOrder();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Errors are passed to the view and never trigger navigation.
                mView.netError(ex);
            }
        });
    }

    /**
     * 是否抢票订单
     */
    public boolean isGrabOrder(){
        // True only for a panic-ticket order whose state is grab-unpaid, grabbing or cancelled. A
        // null detail yields false.
        return orderDetail != null && orderDetail.getOrderType() == TrainOrderType.PANIC_TICKET
                && (TrainOrderState.GRAB_UNPAY == orderDetail.getState() ||
                TrainOrderState.GRAB_DOING == orderDetail.getState() || TrainOrderState.CANCELED==orderDetail.getState());
    }

    /**
     * Adds the navigation callback that loadOrderDetail invokes when toOrder is true.
     */
    public interface PayView extends BaseTicketView {

        /**
         * 跳转订单页面
         */
        void notifyToOrder();
    }

}

/*
 * Drives the live map for an order: passenger pickup points, the driver's position and a repeating
 * refresh timer. startDelay schedules delayRunnable on the handler, and each run calls the
 * listener and reposts itself, so polling continues until stopDelay clears the listener and
 * removes pending callbacks. Both passenger-point loaders refill the shared passengerPoints list
 * in place and then call notifyPresenterList, so the view can hold a reference to that list.
 * queryDriverLocation chooses its endpoint by business type.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.DriverLocationResult;
import com.caltevan.client.data.entity.PassengerPoint;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.MyHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

public class DriverLocationPresenter extends BaseCarPresenter<DriverLocationPresenter.LocationView,TicketRequestClient> {
    /**
     * Shared with the view and never reassigned; each successful load empties it and adds the new
     * points, so a reference held by an adapter stays valid.
     */
    public List<PassengerPoint> passengerPoints = new ArrayList<>();
    private MyHandler handler;
    /**
     * Default interval in milliseconds, overwritten by every startDelay call.
     */
    private int delayMillis = 3000;
    private OnDelayListener delayListener;

    public String orderNo;

    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            // A listener cleared by stopDelay means the run neither calls anything nor reposts,
            // which is what ends the repeating loop.
            OnDelayListener delayListener1 = delayListener;
            if (delayListener1 != null){
                delayListener1.delay();
                // Reposts with the current delayMillis, so startDelay(listener, 5) gives a call
                // roughly every 5000 ms.
                handler.postDelayed(this, delayMillis);//按间隔重复执行
            }
        }
    };

    public interface OnDelayListener{
        void delay();
    }
    public void stopDelay(){
        delayListener = null;
        handler.removeCallbacks(delayRunnable);
    }

    public void setDelayListener(OnDelayListener listener){
        delayListener = listener;
    }
    /**
     * 刷新车辆司机位置
     * @param delayListener
     * @param delay 间隔秒数
     */
    public void startDelay(OnDelayListener delayListener,int delay){
        // Converts seconds to milliseconds (5 becomes 5000); the first call only happens after one
        // full interval, not immediately.
        delayMillis = delay*1000;
        setDelayListener(delayListener);
        handler.postDelayed(delayRunnable, delayMillis);//延时调用
    }

    public void loadPassengerPoints(String orderNo,String vehicleNo){
        Map<String, String> params = new HashMap<>(3);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("orderNo", orderNo);
        params.put("vehicleNo", vehicleNo);
        mView.loading();
        // Same request and handling as refreshPassengerPoints except that this one calls the
        // listHirePassengerPositions endpoint.
        mModel.listHirePassengerPositions(params,new SingleCallBack<BaseResult<List<PassengerPoint>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerPoint>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    passengerPoints.clear();
                    passengerPoints.addAll(result.getBody());
                    mView.notifyPresenterList();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * 查询司机实时位置
     * @param orderNo 订单号
     * @param dispatchNo 子单号
     * @param bizType 业务类型
     */
    public void queryDriverLocation(String orderNo, String dispatchNo, String bizType) {
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("orderNo", orderNo);
        map.put("dispatchNo", dispatchNo);
        SingleCallBack<BaseResult<DriverLocationResult>> callBack = new SingleCallBack<BaseResult<DriverLocationResult>>() {
            @Override
            public void onResult(BaseResult<DriverLocationResult> bean) {
                mView.stopLoading();
                if (bean.isSuccess()) {
                    mView.updateDriverLocation(bean.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        };
        // An intercity business type uses the order endpoint; any other value, including null,
        // falls through to the ticket endpoint, and both share one callback.
        if (BizType.CAR_INTERCITY.getType().equals(bizType)){
            mModel.getOrderDriverLocation(map,callBack);
        }else {
            mModel.getTicketDriverLocation(map,callBack);
        }
    }

    public void refreshPassengerPoints(String orderNo,String vehicleNo){
        Map<String, String> params = new HashMap<>(3);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("orderNo", orderNo);
        params.put("vehicleNo", vehicleNo);
        mView.loading();
        // Uses listPassengerPositions rather than the hire endpoint; on success the list and the
        // view are updated exactly as in loadPassengerPoints.
        mModel.listPassengerPositions(params,new SingleCallBack<BaseResult<List<PassengerPoint>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerPoint>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    passengerPoints.clear();
                    passengerPoints.addAll(result.getBody());
                    mView.notifyPresenterList();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    public DriverLocationPresenter(Context context, LocationView userView, TicketRequestClient model) {
        super(context, userView, model);
        handler = new MyHandler(mContext);
    }

    public interface LocationView extends IBaseView{
        void updateDriverLocation(DriverLocationResult result);

        void notifyPresenterList();
    }
}

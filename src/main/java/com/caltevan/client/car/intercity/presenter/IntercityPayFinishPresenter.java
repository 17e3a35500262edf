/*
 * Shows the page reached after an intercity order is paid. It loads the order's detail for one of
 * two order kinds and stores the view type from the order state, plus the quick-order body, in
 * public fields. It then sends two analytics records, one for the origin and one for the
 * destination, and only after that tells the view to refresh. The user row read from the local
 * database in the constructor supplies the phone, gender and birthday fields of those records,
 * which are sent as empty strings when no row exists. recordPayUpload is a separate path that asks
 * the model to upload both record types by order number alone.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;
import com.caltevan.client.data.entity.hire.HireOrderDetailResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

/**
 * 定制支付完成页
 */
public class IntercityPayFinishPresenter extends BaseCarPresenter<IntercityPayFinishPresenter.PayFinish, TicketRequestClient> {

    /**
     * Wraps the local user-info table; it is built in the constructor and read once by
     * loadUserInfo.
     */
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;
    /**
     * First stored user row, or null when the table is empty; both record methods check it before
     * reading phone, gender or birthday.
     */
    public  UserInfoResultG userInfo;

    /**
     * Set only by loadQuickOrderDetail on success, so it stays null after a hire-order load.
     */
    public QuickOrderDetailResult quickOrderDetail;
    /**
     * Both load methods set this before calling notifyDetail, so the view can read it inside that
     * callback.
     */
    public int viewType;

    public IntercityPayFinishPresenter(Context context, PayFinish mView, TicketRequestClient mModel) {
        super(context, mView, mModel);
        GreenDaoManagerG daoManager=new GreenDaoManagerG(mContext);
        userInfoDao=new GreenDaoBaseG<>(daoManager.getDaoSession().getUserInfoResultGDao());
        // Runs during construction, so userInfo is already settled by the time any record method
        // can run on this instance.
        loadUserInfo();
    }

    private void loadUserInfo() {
        if(userInfoDao!=null) {
            List<UserInfoResultG> list=userInfoDao.queryAll();
            // Only the first row is used; any further stored users are ignored.
            if(list.size() > 0){
                userInfo=list.get(0);
            }
        }
    }

    /**
     * 加载订单详情数据
     * @param orderNo       订单号
     */
    public void loadHireOrderDetail(final String orderNo, final String bizType) {
        // bizType is not sent to the server; it only travels into the two analytics records.
        Map<String,String> map=new HashMap<>(2);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("orderNo",orderNo);
        mView.loading();
        mModel.getHireDetail(map, new SingleCallBack< BaseResult<HireOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<HireOrderDetailResult> baseResult) {
                mView.stopLoading();
                // A failed or empty result only stops loading: no record is sent and notifyDetail
                // is not called.
                if(baseResult.isSuccess()&&baseResult.getBody()!=null){
                    viewType =baseResult.getBody().getState().getIntercityViewType();

                    // Origin record first, then destination; each carries only its own side's
                    // coordinates and city.
                    recordHireOrder(RecordType.RECORD_PAY_UP_LOCATION.getCode(), bizType, baseResult.getBody());
                    recordHireOrder(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), bizType, baseResult.getBody());

                    mView.notifyDetail();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * Builds and sends one analytics event for a hire order, keyed by locationType. Any code other
     * than the up code takes the destination branch. For the up code, od_uploca joins origin
     * latitude and longitude with a comma, so 30.5 and 114.3 give "30.5,114.3". A null order
     * returns without recording.
     */
    public  void recordHireOrder(String locationType,String bizTypeCode,HireOrderDetailResult orderResult){
        if(orderResult==null)return;
        // Sized for exactly 13 entries: three order fields, one location and one area for the
        // chosen side, three user fields, and five app or fixed fields.
        Map<String,Object> map=new HashMap<>(13);
        map.put("od_paytime",orderResult.getMakeTime());
        map.put("od_numb",orderResult.getOrderNo());
        map.put("od_bustype",bizTypeCode);
        String cityName;
        if(locationType.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode())){
            map.put("od_uploca",orderResult.getFromLatitude()+","+orderResult.getFromLongitude());
            cityName=orderResult.getFromCityName();
            map.put("od_uparea",cityName);

        }else{
            map.put("od_downloca",orderResult.getToLatitude()+","+orderResult.getToLongitude());
            cityName=orderResult.getToCityName();
            map.put("od_downarea",cityName);
        }
        map.put("od_userphone",userInfo!=null?userInfo.getPhone():"");
        map.put("od_usersex",userInfo!=null?userInfo.getGender().getName():"");
        map.put("od_userage",userInfo!=null?userInfo.getBirthday():"");
        // Brand and channel are fixed literals, and both possessor fields are always sent empty.
        map.put("od_brand","DEMOBRAND");
        map.put("od_channel", "android");
        map.put("od_version",BaseApplication.getInstance().getAppVersion());
        map.put("od_possessor","");
        map.put("od_possessor_na","");

        // locationType doubles as the event key, so origin and destination arrive as two distinct
        // events.
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext,locationType,map);
    }

    /**
     * 加载定制快车订单详情数据
     */
    public void loadQuickOrderDetail(final String orderNo, final String bizType) {
        // Same request shape as the hire-order load, but a different model endpoint; the body is
        // also kept in quickOrderDetail for the view.
        Map<String,String> map=new HashMap<>(2);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("orderNo",orderNo);

        mView.loading();
        mModel.getQuickIntercityDetail(map, new SingleCallBack<BaseResult<QuickOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<QuickOrderDetailResult> baseResult) {
                mView.stopLoading();
                if(baseResult.isSuccess()&&baseResult.getBody()!=null){
                    quickOrderDetail =baseResult.getBody();
                    viewType =baseResult.getBody().getState().getIntercityViewType();

                    QuickOrderDetailResult orderResult=baseResult.getBody();
                    recordQuickOrder(RecordType.RECORD_PAY_UP_LOCATION.getCode(), bizType, orderResult);
                    recordQuickOrder(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), bizType, orderResult);

                    mView.notifyDetail();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * Counterpart of recordHireOrder for the quick-order type, with the same 13 keys. On this type
     * the origin coordinates come from getFormLatitude and getFormLongitude.
     */
    public  void recordQuickOrder(String locationType,String bizTypeCode,QuickOrderDetailResult orderResult){
        if(orderResult==null)return;
        Map<String,Object> map=new HashMap<>(13);
        map.put("od_paytime",orderResult.getMakeTime());
        map.put("od_numb",orderResult.getOrderNo());
        map.put("od_bustype",bizTypeCode);
        String cityName;
        if(locationType.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode())){
            map.put("od_uploca",orderResult.getFormLatitude()+","+orderResult.getFormLongitude());
            cityName=orderResult.getFromCityName();
            map.put("od_uparea",cityName);

        }else{
            map.put("od_downloca",orderResult.getToLatitude()+","+orderResult.getToLongitude());
            cityName=orderResult.getToCityName();
            map.put("od_downarea",cityName);
        }
        map.put("od_userphone",userInfo!=null?userInfo.getPhone():"");
        map.put("od_usersex",userInfo!=null?userInfo.getGender().getName():"");
        map.put("od_userage",userInfo!=null?userInfo.getBirthday():"");
        map.put("od_brand","DEMOBRAND");
        map.put("od_channel", "android");
        map.put("od_version",BaseApplication.getInstance().getAppVersion());
        map.put("od_possessor","");
        map.put("od_possessor_na","");

        BstApiImpl.getInstance().getRecordApi().umRecord(mContext,locationType,map);
    }

    /**
     * Needs no loaded detail or local user data; the model gets only the record type, business
     * type and order number, sent for origin then destination.
     */
    public void recordPayUpload(String orderNo,String bizTypeCode){
        mModel.recordUploadToBst(RecordType.RECORD_PAY_UP_LOCATION.getCode(), bizTypeCode,orderNo);
        mModel.recordUploadToBst(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), bizTypeCode,orderNo);
    }

    /**
     * notifyDetail is called only after a successful detail load, once viewType, and for quick
     * orders quickOrderDetail, are set.
     */
    public interface PayFinish extends IBaseView {
        int RESULT_CHOICE_CALENDAR=0x003;

        void notifyDetail();
    }
}

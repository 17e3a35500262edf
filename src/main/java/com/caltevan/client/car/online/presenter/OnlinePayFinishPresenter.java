/*
 * After a payment, fetches the order detail, sends two analytics records (one with the pickup
 * location, one with the drop-off location) through the record API, and passes the service phone
 * to the view. The constructor reads the first stored user from the local GreenDao database. That
 * user's phone, gender and birthday are added to every record, and empty strings are used when no
 * user is stored.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CarOrderApi;

public class OnlinePayFinishPresenter extends BaseCarPresenter<OnlinePayFinishPresenter.PayFinish,CarOrderApi> {
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    public UserInfoResultG user;

    public OnlinePayFinishPresenter(Context context, PayFinish view, CarOrderApi model) {
        super(context, view, model);

        // The database session is opened and queried synchronously in the constructor, on the
        // calling thread.
        GreenDaoManagerG daoManagerG = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(daoManagerG.getDaoSession().getUserInfoResultGDao());
        loadCurrentUser();
    }

    /**
     * Takes the first stored row as the current user; user stays null when the table is empty.
     */
    private void loadCurrentUser(){

        if (userInfoDao != null){
            List<UserInfoResultG> list = userInfoDao.queryAll();
            if (list.size() > 0){
                user = list.get(0);
            }
        }
    }

    public void uploadOrderRecords(String order_no){
        Map<String,String> params = new HashMap<>(1);
        params.put("orderNo", order_no);

        // No loading indicator is shown for this request, and the view only hears of errors.
        mModel.getOrderDetail(params, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {
                if (result.isSuccess()){
                    // The same order detail is recorded twice. The record code passed in selects
                    // which location fields each record carries.
                    uploadRecord(RecordType.RECORD_PAY_UP_LOCATION.getCode(),result.getBody());
                    uploadRecord(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(),result.getBody());
                    mView.notifyPhone(result.getBody().getServicePhone());
                }
            }
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * location is both the event code sent to umRecord and the selector. The pickup code adds the
     * origin coordinates and city, and any other value adds the destination ones. Coordinates are
     * joined as "lat,lng", so 31.2 and 121.5 become "31.2,121.5".
     */
    public void uploadRecord(String location, OrderDetailResult orderInfo){
        if (orderInfo == null)
            return;

        Map<String,Object> params = new HashMap<>(13);
        params.put("od_paytime",orderInfo.getServiceTime());
        params.put("od_numb", orderInfo.getOrderNo());
        params.put("od_bustype", BizType.CAR_HAILING.getType());
        if (location.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode())){
            params.put("od_uploca",orderInfo.getFromLat()+","+orderInfo.getFromLng());
            params.put("od_uparea",orderInfo.getFromCityNo());
        }else {
            params.put("od_downloca",orderInfo.getToLat()+","+orderInfo.getToLng());
            params.put("od_downarea",orderInfo.getToCityNo());
        }

        params.put("od_userphone", user != null ? user.getPhone() : "" );
        // When a user exists, its gender must be non-null, because getName() is called on it.
        params.put("od_usersex", user != null ? user.getGender().getName() : "" );
        params.put("od_userage", user != null ? user.getBirthday() : ""  );
        params.put("od_brand","BRAND01");
        params.put("od_channel","android");
        params.put("od_version", BaseApplication.getInstance().getAppVersion());
        // The provider number and name fall back to empty strings when the order has no provider
        // info.
        params.put("od_possessor",orderInfo.getProviderInfo() != null ? orderInfo.getProviderInfo().getProviderNo() : "");
        params.put("od_possessor_na",orderInfo.getProviderInfo() != null ? orderInfo.getProviderInfo().getProviderName() : "");
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext,location,params);
    }

    public interface PayFinish extends IBaseView {


        void notifyPhone(String phone);
    }
}

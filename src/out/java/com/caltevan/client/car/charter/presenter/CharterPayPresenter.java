/*
 * Presenter for the charter payment screen that fetches an order's details and reports payment
 * events for it. The constructor opens a database session and caches the first stored user row,
 * which later fills the user fields of every event. A successful detail fetch records one pick-up
 * event and one drop-off event, each built by recordPay. recordUploadToBst sends the same two
 * event types through the model instead.
 */
package com.caltevan.client.car.charter.presenter;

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
import com.caltevan.client.data.entity.charter.CarOrderDetailResult;
import com.caltevan.client.http.model.CharterModel;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包车 支付Presenter
 */

public class CharterPayPresenter extends BaseCarPresenter<IBaseView,CharterModel> {
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;
    /**
     * This stays null when no user row is stored, and recordPay then substitutes empty strings for
     * phone, gender and birthday.
     */
    public UserInfoResultG mUserInfoResult;
    public CharterPayPresenter(Context context,
                               IBaseView view, CharterModel model) {
        super(context, view, model);

        GreenDaoManagerG mManager = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(mManager.getDaoSession().getUserInfoResultGDao());
        // This must run after userInfoDao is assigned above, because loadUserInfo reads it.
        loadUserInfo();
    }

    private void loadUserInfo() {
        if (userInfoDao != null){
            List<UserInfoResultG> mList = userInfoDao.queryAll();
            if (mList.size() > 0) {
                // Only the first stored user row is used, whatever the total count.
                mUserInfoResult = mList.get(0);
            }
        }
    }

    public void getOrderDetail(String mOrderNo) {
        Map<String, String> mMap = new HashMap<String, String>(2);
        mMap.put("userToken", BaseApplication.getInstance().getUserToken());
        mMap.put("orderNo", mOrderNo);
        // The loading indicator is started here and stopped when the result arrives, whether or
        // not the result reports success.
        mView.loading();
        mModel.getOrderDetail(mMap, new SingleCallBack<BaseResult<CarOrderDetailResult>>() {

            @Override
            public void onResult(BaseResult<CarOrderDetailResult> mData) {
                mView.stopLoading();
                if (mData.isSuccess()) {
                    // Both events are recorded from the same order body. Nothing is recorded when
                    // the response does not report success.
                    recordPay(RecordType.RECORD_PAY_UP_LOCATION.getCode(), mData.getBody());
                    recordPay(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), mData.getBody());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 记录支付埋点信息
     *
     * @param mType 埋点类型
     */
    public void recordPay(String mType, CarOrderDetailResult mResult) {
        if (mResult == null) {
            return;
        }

        // The pick-up type puts all 13 entries, matching the initial capacity, while the drop-off
        // type skips the two location fields and puts 11.
        Map mRecord = new HashMap<String, Object>(13);
        mRecord.put("od_paytime", mResult.getPaySucceedTime());
        mRecord.put("od_numb", mResult.getOrderNo());
        mRecord.put("od_bustype", BizType.CAR_CHARTER.getType());
        // Pick-up coordinates go out as "latitude,longitude", and the charter area name is added
        // only for the pick-up event type.
        if (mType.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode())){
            mRecord.put("od_uploca", mResult.getFromLatitude()+","+mResult.getFromLongitude());
            mRecord.put("od_uparea", mResult.getCharterName());
        }
        mRecord.put("od_userphone", mUserInfoResult != null ? mUserInfoResult.getPhone() : "");
        mRecord.put("od_usersex", mUserInfoResult != null?mUserInfoResult.getGender().getName():"");
        mRecord.put("od_userage", mUserInfoResult != null ? mUserInfoResult.getBirthday() : "");
        mRecord.put("od_brand", "TZ12306");
        mRecord.put("od_channel", "android");
        mRecord.put("od_version", BaseApplication.getInstance().getAppVersion());
        mRecord.put("od_possessor", "");
        mRecord.put("od_possessor_na", "");
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, mType, mRecord);
    }

    public void recordUploadToBst(String mNumber){
        // Each call sends both pick-up and drop-off event types for the given number, in that
        // order, through the model.
        mModel.recordUploadToBst(RecordType.RECORD_PAY_UP_LOCATION.getCode(),
                BizType.CAR_CHARTER.getType(), mNumber);
        mModel.recordUploadToBst(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(),
                BizType.CAR_CHARTER.getType(), mNumber);
    }
}

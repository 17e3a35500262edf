/*
 * Fetches one charter order's detail and sends two analytics events for it, one for the pick-up
 * point and one for the drop-off point, each built from the order plus a locally stored user
 * record. The constructor opens the local user table and reads the first row into userInfo once.
 * fetchOrderAndRecord shows the view's loading state, asks the model for the detail, and on
 * success calls recordUmEvent twice with the same body. uploadLocationRecords sends the same two
 * event codes through the model using only the order number, without fetching anything. If no user
 * row exists, the user fields in each event are sent as empty strings.
 */
package app.databinding;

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
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包车订单埋点
 */

public class CarOrderRecordPresenter extends BaseCarPresenter<IBaseView, CharterRequests> {

    /**
     * Table access built once in the constructor from a fresh DAO session; loadUserInfo reads
     * through it.
     */
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDatabase;

    public UserInfoResultG userInfo;

    /**
     * 初始化
     *
     * @param context  activity
     * @param view     view层接口
     * @param requests model接口
     */
    public CarOrderRecordPresenter(Context context, IBaseView view, CharterRequests requests) {
        super(context, view, requests);
        GreenDaoManagerG greenDaoManagerG = new GreenDaoManagerG(mContext);
        this.userInfoDatabase = new GreenDaoBaseG<>(greenDaoManagerG.getDaoSession().getUserInfoResultGDao());
        // Must run after userInfoDatabase is assigned. It reads only once, so user rows saved
        // later are not seen by this presenter.
        loadUserInfo();
    }

    private void loadUserInfo() {
        if (this.userInfoDatabase != null) {
            List<UserInfoResultG> list = this.userInfoDatabase.queryAll();
            // Only the first row is used; with an empty table userInfo stays null and
            // recordUmEvent falls back to empty strings.
            if (list.size() > 0) {
                this.userInfo = list.get(0);
            }
        }
    }

    /**
     * 获取订单详情并埋点
     *
     * @param orderNo 订单号
     */
    public void fetchOrderAndRecord(String orderNo) {
        Map<String, String> request = new HashMap<>(2);
        request.put("userToken", BaseApplication.getInstance().getUserToken());
        request.put("orderNo", orderNo);
        mView.loading();
        // The callback runs later; until then mView stays in its loading state.
        mModel.getIntercityDetail(request, new SingleCallBack<BaseResult<CarOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<CarOrderDetailResult> result) {
                // Called whatever the result flag says, so loading ends even when the server
                // reports a failure.
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Both events share one body; recordUmEvent returns without sending if the
                    // body is null.
                    recordUmEvent(RecordType.RECORD_PAY_UP_LOCATION.getCode(), result.getBody());
                    recordUmEvent(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), result.getBody());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    public void recordUmEvent(String eventCode, CarOrderDetailResult result) {
        if (result == null) {
            return;
        }
        // Capacity 13 equals the most keys ever put: 11 always, plus 2 more for the pick-up event.
        Map<String, Object> param = new HashMap<>(13);
        param.put("od_paytime", result.getPaySucceedTime());
        param.put("od_numb", result.getOrderNo());
        param.put("od_bustype", BizType.CAR_CHARTER.getType());
        //上车点
        if (eventCode.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode())) {
            // Latitude comes first, so 30.5 and 114.3 become "30.5,114.3".
            param.put("od_uploca", result.getFromLatitude() + "," + result.getFromLongitude());
            param.put("od_uparea", result.getCharterName());
        }
        param.put("od_userphone", userInfo != null ? userInfo.getPhone() : "");
        param.put("od_usersex", userInfo != null ? userInfo.getGender().getName() : "");
        param.put("od_userage", userInfo != null ? userInfo.getBirthday() : "");
        param.put("od_brand", "TZ12306");
        param.put("od_channel", "android");
        param.put("od_version", BaseApplication.getInstance().getAppVersion());
        param.put("od_possessor", "");
        param.put("od_possessor_na", "");
        // The map goes out under the given event code through the SDK's record API.
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, eventCode, param);
    }

    /**
     * 上传乘车上下车点
     */
    public void uploadLocationRecords(String orderNo) {
        // Both uploads take the same business type and order number and differ only in event code.
        mModel.recordUploadToBst(RecordType.RECORD_PAY_UP_LOCATION.getCode(), BizType.CAR_CHARTER.getType(), orderNo);
        mModel.recordUploadToBst(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), BizType.CAR_CHARTER.getType(), orderNo);
    }
}

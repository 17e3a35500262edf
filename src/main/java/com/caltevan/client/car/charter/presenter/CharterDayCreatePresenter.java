/*
 * Gathers what a day-charter order needs, fetches its price and price rules, and places the order.
 * The constructor reads the stored user record through a GreenDao data source. loadPassengers and
 * setPassengers fill passengers, choosePassenger flags some of them and sets contactPassenger, and
 * loadPrice stores priceResult. submitOrder needs a departure time and a contact, so
 * choosePassenger must first receive a non-empty list. The server's order reply is routed to one
 * of several view callbacks by its response code.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterCreateResult;
import com.caltevan.client.data.entity.charter.CharterPriceResult;
import com.caltevan.client.data.entity.charter.CharterPriceRuleResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterRequests;

public class CharterDayCreatePresenter extends BaseCarPresenter<CharterDayCreatePresenter.CharterView, CharterRequests> {
    /**
     * Holds the body of the latest successful loadPrice; it is null until that succeeds.
     */
    public CharterPriceResult priceResult;
    /**
     * The first passenger passed to choosePassenger. It is null before that call or after an empty
     * selection, and submitOrder then stops with a toast.
     */
    public PassengerResultG contactPassenger;
    public List<PassengerResultG> passengers = new ArrayList<>();
    /**
     * Cached rules; once non-empty, loadPriceRules shows the popup without another request.
     */
    public List<CharterPriceRuleResult> priceRules = new ArrayList<>();

    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDataSource;
    private UserInfoResultG userInfo;
    public CharterDayCreatePresenter(Context context, CharterView view, CharterRequests model) {
        super(context, view, model);
        GreenDaoManagerG manager = new GreenDaoManagerG(mContext);
        // The data source is built before loadUserInfo runs, so the user record is read once
        // during construction.
        userInfoDataSource = new GreenDaoBaseG<>(manager.getDaoSession().getUserInfoResultGDao());
        loadUserInfo();
    }

    /**
     * Queries only while userInfo is null, so calls after a record is found do nothing. When
     * several records are stored, the first one returned by queryAll is kept.
     */
    public void loadUserInfo(){
        if(userInfo == null){
            List<UserInfoResultG> userInfos = userInfoDataSource.queryAll();
            if(userInfos.size() > 0){
                userInfo = userInfos.get(0);
            }
        }
    }

    /**
     * The cache does not depend on productNo, so rules cached for one product are shown for any
     * later productNo. A successful empty reply leaves the cache empty, and the next call asks
     * again. A failed result only ends the loading state.
     */
    public void loadPriceRules(String productNo){
        if(priceRules != null && priceRules.size() > 0){
            mView.showPriceProtocolPopup();
        }else{
            Map<String, String> params = new HashMap<>(1);
            params.put("productNo",productNo);
            mView.loading();
            mModel.getPriceRules(params, new SingleCallBack<BaseResult<List<CharterPriceRuleResult>>>() {
                @Override
                public void onResult(BaseResult<List<CharterPriceRuleResult>> result) {
                    mView.stopLoading();
                    if(result.isSuccess()){
                        priceRules.clear();
                        priceRules.addAll(result.getBody());
                        mView.showPriceProtocolPopup();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.netError(e);
                }
            });
        }
    }

    /**
     * 自定义包车 - 查询价格
     * @param productNo     产品编号
     * @param vendorNo      服务商编号
     * @param departureDate 上车日期
     * @param departureTime 上车时间
     * @param useDays       使用天数
     */
    public void loadPrice(String productNo, String vendorNo, String departureDate, String departureTime, String useDays){
        Map<String, String> params = new HashMap<>(5);
        params.put("productNo",productNo);
        // The vendor number is sent under the capacityNo key, the same key that submitOrder uses.
        params.put("capacityNo",vendorNo);
        params.put("departureDate",departureDate);
        params.put("departureTime",departureTime);
        params.put("useDays",useDays);
        mView.loading();
        mModel.getCharterPrice(params, new SingleCallBack<BaseResult<CharterPriceResult>>() {
            @Override
            public void onResult(BaseResult<CharterPriceResult> result) {
                mView.stopLoading();
                // On success priceResult takes the body even when it is null, and notifyPrice
                // follows. A failure shows a popup only when the message is non-empty.
                if(result.isSuccessWithOutMsg()){
                    priceResult = result.getBody();
                    mView.notifyPrice();
                }else{
                    if(!TextUtil.isEmptyString(result.getPubResponse().getMsg())){
                        mView.notifyErrorPopup(result.getPubResponse().getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 自定义包车 - 自定义包车下单
     * @param productNo         产品编号
     * @param vendorNo          服务商编号
     * @param useDays           使用天数
     * @param departureDate     上车日期
     * @param departureTime     上车时间
     * @param searchBean        上车地点
     */
    public void submitOrder(String productNo, String vendorNo, String useDays,
                             String departureDate, String departureTime,
                             SearchBean searchBean){
        // Both checks run before any request, so a missing time or contact never shows a loading
        // state. The contact check also keeps the later getUserName and getPhone calls from
        // reading a null passenger.
        if(TextUtil.isEmptyString(departureTime)){
            mView.toast("请选择上车时间");
            return;
        }

        if(contactPassenger == null){
            mView.toast("请选择联系人");
            return;
        }

        Map<String, String> params = new HashMap<>(11);
        params.put("productNo",productNo);
        params.put("capacityNo",vendorNo);
        params.put("useDays",useDays);
        params.put("departureDate",departureDate);
        params.put("departureTime",departureTime);
        params.put("departureAddress",searchBean.getTitle());
        params.put("departureLongitude",searchBean.getLng());
        params.put("departureLatitude",searchBean.getLat());
        params.put("contactName",contactPassenger.getUserName());
        params.put("contactPhone",contactPassenger.getPhone());
        params.put("userToken", BaseApplication.getInstance().getUserToken());

        // Unlike the other requests, this loading state cannot be cancelled while the order is
        // placed.
        mView.loadingNoCancel();

        mModel.getCharterPlace(params, new SingleCallBack<BaseResult<CharterCreateResult>>() {
            @Override
            public void onResult(BaseResult<CharterCreateResult> result) {
                mView.stopLoading();
                String code = result.getPubResponse().getCode();
                String message = result.getPubResponse().getMsg();
                // On success the order number is recorded through recordUploadToBst, with the
                // submit-location record type and the charter business type, before
                // notifyOrderDetail receives it. The error codes are compared as constant strings,
                // so a null code falls through to the plain toast. Both codes in each pair lead to
                // the same callback.
                if(result.isSuccessWithOutMsg()){
                    String orderNo = result.getBody().getOrderNo();
                    mModel.recordUploadToBst(RecordType.RECORD_SUBMIT_LOCATION.getCode(), BizType.CAR_CHARTER.getType(), orderNo);

                    mView.notifyOrderDetail(orderNo);
                }else if("20042005".equals(code) || "201220042005".equals(code)){
                    mView.notifyShowRefresh(message);
                }else if("20041009".equals(code) || "201220041009".equals(code)){
                    mView.notifyShowNoStock(message);
                }else if("20042021".equals(code)){
                    mView.notifyOrderAgain(message);
                }else{
                    mView.toast(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Clears the contact and every choice flag first, so an empty list leaves nothing chosen.
     * Otherwise the first given passenger becomes the contact, and each held passenger whose rider
     * number matches any given one is flagged. Example: with A, B and C held and C, A given, the
     * contact is C and A and C are flagged.
     */
    public void choosePassenger(List<PassengerResultG> passengers) {
        contactPassenger = null;
        for (int i=0; i<this.passengers.size(); i++){
            this.passengers.get(i).setChoice(false);
        }

        if(passengers.size() > 0){
            contactPassenger = passengers.get(0);
            for (int i=0; i<this.passengers.size(); i++){
                for (int j=0; j<passengers.size(); j++){
                    if(this.passengers.get(i).getRiderNo().equals(passengers.get(j).getRiderNo())){
                        this.passengers.get(i).setChoice(true);
                        break;
                    }
                }
            }
        }

        mView.notifyChoicePassenger();
    }

    /**
     * Replaces the held list with the given objects. Student and disabled riders have
     * setAsAdult(true) set on those same objects. notifyPassenger is called only when notify is
     * true.
     */
    public void setPassengers(List<PassengerResultG> passengers, boolean notify){
        this.passengers.clear();
        for (int i=0; i<passengers.size(); i++){
            if(passengers.get(i).getRiderType() == PassengerType.STUDENT
                    || passengers.get(i).getRiderType() == PassengerType.DISABLED){
                passengers.get(i).setAsAdult(true);
            }
            this.passengers.add(passengers.get(i));
        }
        if(notify){
            mView.notifyPassenger();
        }
    }

    /**
     * 乘车人列表
     * @param notify 刷新列表
     */
    public void loadPassengers(boolean notify){
        // Sends the user token as userNo, with needCheck always "false". A failed result only ends
        // the loading state. showMessage is passed as a string callback that shows its text as a
        // toast.
        Map<String, String> params = new HashMap<>(2);
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        params.put("needCheck", "false");
        mView.loading();
        mModel.getPassengerList(params, new SingleCallBack<BaseResult<List<PassengerResultG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerResultG>> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    setPassengers(result.getBody(), notify);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        }, this::showMessage);
    }

    private void showMessage(String message) {
        mView.toast(message);
    }

    /**
     * notifyOrderDetail receives the new order number. The refresh, no-stock, order-again and
     * error-popup callbacks receive the server's message.
     */
    public interface CharterView extends IBaseView {
        void notifyPrice();
        void notifyOrderDetail(String orderNo);
        void notifyShowRefresh(String message);
        void notifyShowNoStock(String message);
        void notifyChoicePassenger();
        void notifyPassenger();
        void notifyErrorPopup(String message);
        void notifyOrderAgain(String message);
        void showPriceProtocolPopup();
    }
}

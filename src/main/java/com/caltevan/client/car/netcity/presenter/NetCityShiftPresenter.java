/*
 * Drives the passenger booking screen for two intercity car products: a per-seat "quick" ride and
 * a whole-vehicle "hire". It turns view input into request maps for the CarServiceRequests model
 * and feeds the replies back through the NetCityView callbacks. Each network method shows a
 * loading state, calls one model endpoint with a SingleCallBack, and on reply stops loading and
 * hands the body to the view. The caller stores shift results in public fields, which the
 * default-shift getters and the protocol loaders read. A cached user record supplies the contact
 * phone that both order methods check; it is read from a local GreenDao table first and refreshed
 * from the network, which rewrites that table.
 */
package com.caltevan.client.car.netcity.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.presenter.IntercityHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.QueryPriceResult;
import com.caltevan.client.data.entity.car.CarRefundRuleInfo;
import com.caltevan.client.data.entity.hire.HirePriceResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.client.data.entity.netcity.NetCityHireShiftResult;
import com.caltevan.client.data.entity.netcity.NetCityQuickShiftResult;
import com.caltevan.client.data.enums.CarRecordType;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CarServiceRequests;

/**
 * mView and mModel, inherited from BaseCarPresenter, are the NetCityView and CarServiceRequests
 * instances that every method below reports to and sends through.
 */
public class NetCityShiftPresenter extends BaseCarPresenter<NetCityShiftPresenter.NetCityView, CarServiceRequests> {

    public BizType bizType = BizType.CAR_INTERCITY;//默认为快车

    /**
     * Quick-ride shift data set by the caller; getDefaultQuickShift reads it, and
     * loadQuickProtocol refuses to run while it is null.
     */
    public NetCityQuickShiftResult quickShiftResult;

    /**
     * Hire shift data set by the caller; getFirstHireShift reads it, and loadHireProtocol refuses
     * to run while it is null.
     */
    public NetCityHireShiftResult hireShiftResult;

    /**
     * Wrapper over the local user table, kept for the presenter's lifetime; loadUserInfo rewrites
     * it and loadCurrentUserPhone reads its first row.
     */
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDb;
    /**
     * Cached user record, null until loadCurrentUserPhone finds a stored row or loadUserInfo
     * succeeds. While it is null, a bad contact phone at order time triggers a fetch instead of a
     * toast.
     */
    private UserInfoResultG userInfo;

    public NetCityShiftPresenter(Context context, NetCityView view, CarServiceRequests requests) {
        super(context, view, requests);
        // Built from mContext, which the super constructor sets, so this must come after the super
        // call.
        GreenDaoManagerG greenDaoManager = new GreenDaoManagerG(mContext);
        userInfoDb = new GreenDaoBaseG<>(greenDaoManager.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * Builds a coupon query for a quick ride, stamped with the current time. The amount is
     * stringified with Java's double formatting, so 25 becomes "25.0". The line goes into the
     * attach arguments, which queryQuickCoupons later reads back as coupon_line.
     */
    public CouponRequest buildQuickCouponRequest(String tradeType,
                                                 double orderAmount,
                                                 String line){
        CouponRequest request = new CouponRequest();
        request.setOrderTime(DateUtil.getDateTimeString(System.currentTimeMillis()));
        request.setOrderAmount(orderAmount+"");
        request.setTradeType(tradeType);
        CouponRequest.AttachArgs args = new CouponRequest.AttachArgs();
        args.setCouponLine(line);
        request.setAttachArgs(args);
        return request;
    }


    /**
     * Builds a coupon query for a hire, adding one card entry per passenger in list order, so
     * three passengers give three entries; passengers must be non-null.
     */
    public CouponRequest buildHireCouponRequest(String tradeType,
                                                double orderAmount,
                                                List<PassengerResultG> passengers){
        CouponRequest request = new CouponRequest();
        request.setOrderTime(DateUtil.getDateTimeString(System.currentTimeMillis()));
        request.setOrderAmount(orderAmount+"");
        request.setTradeType(tradeType);
        List<CouponRequest.CouponCardInfo> cardInfos = new ArrayList<>();

        for (int i=0;i<passengers.size();i++){
            CouponRequest.CouponCardInfo info = new CouponRequest.CouponCardInfo();
            // A passenger without a default card still gets an entry, carrying only the name and
            // no card type or number.
            if (passengers.get(i).getDefaultCardInfo()!=null){
                String cardType = passengers.get(i).getDefaultCardInfo().getCardTypeEnum().getType();
                // Values that TextUtil.isEmptyString flags are sent as "", the same treatment the
                // card number and name get below.
                cardType = TextUtil.isEmptyString(cardType)?"":cardType;
                info.setCardType(cardType);

                String cardNumber = passengers.get(i).getDefaultCardInfo().getCardNo();
                cardNumber = TextUtil.isEmptyString(cardNumber)?"":cardNumber;
                info.setCardNumber(cardNumber);
            }
            String cardName = passengers.get(i).getUserName();
            cardName = TextUtil.isEmptyString(cardName)?"":cardName;
            info.setCardName(cardName);
            cardInfos.add(info);
        }

        request.setCardList(cardInfos);

        return request;
    }

    /**
     * 拉起乘客列表
     */
    public void loadPassengers(){
        // Asks for the current user's passenger list, keyed by the stored user token, with
        // "needCheck" set to false.
        Map<String,String> map = new HashMap<>(2);
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        map.put("needCheck","false");//"true" 检查  "false" 不检查

        mView.loading();
        mModel.getPassengerList(map, new SingleCallBack<BaseResult<List<PassengerResultG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerResultG>> result) {
                mView.stopLoading();
                // Only the first passenger marked as the user themself is kept, so the view
                // receives a list of zero or one entry. A non-success reply only ends the loading
                // state.
                if(result.isSuccess()){
                    List<PassengerResultG> passengerInfos = new ArrayList<>();
                    for(int i = 0; i<result.getBody().size(); i++){
                        if(result.getBody().get(i).getSelf() == BooleanType.TRUE){
                            passengerInfos.add(result.getBody().get(i));
                            break;
                        }
                    }
                    mView.notifyPassenger(passengerInfos);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        }, msg -> showToast(msg));
    }

    /**
     * 询价—快车
     * @param startAddress  开始地址
     * @param endAddress    结束地址
     */
    public void queryQuickPrice(SearchBean startAddress, SearchBean endAddress, String productNo){
        // Coordinates are sent as strings built by concatenation, so a latitude of 30.5 goes out
        // as "30.5"; both addresses must be non-null.
        Map<String,String> map = new HashMap<>(6);
        map.put("productNo",productNo);
        map.put("upLat",startAddress.getLat()+"");
        map.put("upLng",startAddress.getLng()+"");
        map.put("downLat",endAddress.getLat()+"");
        map.put("downLng",endAddress.getLng()+"");
        map.put("userToken", BaseApplication.getInstance().getUserToken());

        mView.loadingNoCancel();
        mModel.quickQueryPrice(map, new SingleCallBack<BaseResult<QueryPriceResult>>() {
            @Override
            public void onResult(BaseResult<QueryPriceResult> result) {
                LogF.w("loadingNoCancel","关闭");
                mView.stopLoading();

                // Both outcomes stop the loading state and call refreshQuickPrice, passing null
                // when the reply is not a success.
                if(result.isSuccess()){
                    mView.refreshQuickPrice(result.getBody());
                }else {
                    mView.refreshQuickPrice(null);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
                // The error path also passes null, so every price query ends in exactly one
                // refreshQuickPrice call.
                mView.refreshQuickPrice(null);
            }
        });
    }

    /**
     * 创建单时校验
     * @param startAddress  开始地址
     * @param endAddress    结束地址
     * @param phone         联系电话
     * @param passengerNo    乘车人
     */
    private boolean validateOrderInput(SearchBean startAddress,SearchBean endAddress,
                                       String phone,int passengerNo){
        // Checks run in a fixed order and stop at the first failure with its own toast: pickup,
        // drop-off, passenger count, then phone.
        if (startAddress ==null){
            ToastUtil.showShortToast(mContext,R.string.please_select_up);
            return false;
        }

        if (endAddress == null){
            ToastUtil.showShortToast(mContext,R.string.please_select_down);
            return false;
        }

        if (0==passengerNo){
            ToastUtil.showShortToast(mContext,R.string.please_select_passenger);
            return false;
        }

        // With no cached user, an invalid phone triggers loadUserInfo(true), whose success passes
        // toBook true to notifyUserPhone. With a cached user, a toast asks for a contact number.
        // Either way this attempt is not submitted.
        if (!TextUtil.isMobileNum(phone)){

            if (null==userInfo){
                loadUserInfo(true);
            }else{
                ToastUtil.showShortToast(mContext,R.string.please_fill_contact_number);
            }
            return false;
        }

        return true;
    }

    /**
     * 创建订单—快车
     * @param startAddress      开始地址
     * @param endAddress        结束地址
     * @param phone             联系电话
     * @param passengerNo       乘车人(乘客数量)
     * @param productNo         商品编号
     * @param passengerInfos    乘车人信息
     * @param couponAmount      优惠券
     */
    public void createQuickOrder(SearchBean startAddress, SearchBean endAddress,
                                 String phone, int passengerNo,
                                 String productNo,
                                 List<PassengerResultG> passengerInfos,
                                 CouponMatchResultG.CouponMatchInfo couponAmount) {
        // Validation failures return before any loading state or request.
        if (!validateOrderInput(startAddress,endAddress,phone,passengerNo)){
            return;
        }

        // Coordinates go in as raw numbers here, unlike the price query's strings, because this
        // map holds Object values.
        Map<String,Object> map = new HashMap<>(18);
        map.put("productNo",productNo);
        map.put("contactPhone",phone);
        map.put("fromAddress",startAddress.getTitle());
        map.put("fromLongitude",startAddress.getLng());
        map.put("fromLatitude",startAddress.getLat());
        map.put("toAddress",endAddress.getTitle());
        map.put("toLongitude",endAddress.getLng());
        map.put("toLatitude",endAddress.getLat());
        map.put("passengerNum",passengerNo);

        List<Map<String, String>> ticketList = new ArrayList<>();
        // With passenger details, each passenger becomes one ticket with name and default card;
        // the first passenger lacking a card aborts the whole order with a toast before anything
        // is sent. Without details, passengerNo bare tickets holding only productNo are sent, so
        // passengerNo 3 gives three.
        if(passengerInfos != null && passengerInfos.size() > 0) {
            for(int i = 0; i < passengerInfos.size(); i++) {
                PassengerResultG.CardInfo cardInfo = passengerInfos.get(i).getDefaultCardInfo();
                if (null==cardInfo){
                    mView.toast("缺少乘客实名制信息");
                    return;
                }
                Map<String,String> ticketMap = new HashMap<>(5);
                ticketMap.put("productNo", productNo);
                ticketMap.put("passengerName", passengerInfos.get(i).getUserName());
                ticketMap.put("passengerCardType", cardInfo.getCardTypeEnum().getType());
                ticketMap.put("passengerCardNo", cardInfo.getCardNo());
                ticketMap.put("coordinateNo", "");
                ticketList.add(ticketMap);
            }
        } else if(passengerNo > 0) {
            for(int i = 0; i < passengerNo; i++) {
                Map<String,String> ticketMap = new HashMap<>(1);
                ticketMap.put("productNo", productNo);
                ticketList.add(ticketMap);
            }
        }
        map.put("tickets",ticketList);

        Map<String,Object> couponMap = new HashMap<>(1);
        List<String> couponIds = new ArrayList<>(1);
        // When no coupon is chosen, the couponIds list stays empty but is still sent.
        if (couponAmount!=null){
            couponIds.add(couponAmount.getId());
        }
        couponMap.put("couponIds",couponIds);
        map.put("coupon",couponMap);
        // Insurance is always off here, sent with fixed empty or zero companion fields.
        map.put("insuranced",false);
        map.put("number","");
        map.put("insuranceAmount","0");
        map.put("insuranceTotalAmount","");
        map.put("insuranceDescription","");
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("payType","");

        mView.loadingNoCancel();
        mModel.submitQuickCreate(map, new SingleCallBack<BaseResult<IntercityCreateResult>>() {
            @Override
            public void onResult(BaseResult<IntercityCreateResult> result) {
                mView.stopLoading();
                // The outcome is chosen by the response code rather than isSuccess. "0000" logs
                // the submit location under CAR_INTERCITY and reports price and order number.
                // "20023024" shows the pending-payment popup. Any other code shows the server
                // message.
                if(result.getPubResponse().getCode().equals("0000")) {
                    mModel.recordUploadToBst(
                            RecordType.RECORD_SUBMIT_LOCATION.getCode(),
                            BizType.CAR_INTERCITY.getType(),
                            result.getBody().getOrderNo());
                    mView.createSucceed(result.getBody().getPriceDouble(),result.getBody().getOrderNo());
                } else if(result.getPubResponse().getCode().equals("20023024")) {
                    mView.waitPayPopup();
                } else {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 创建订单—包车
     * @param startAddress      开始地址
     * @param endAddress        结束地址
     * @param phone             联系电话
     * @param departTime        用车开始时间
     * @param productNo         商品编号
     * @param carInfos          车辆信息
     * @param couponAmount      优惠券
     */
    public void createHireOrder(SearchBean startAddress, SearchBean endAddress,
                                String phone, String departTime,
                                String productNo,
                                List<NetCityHireQueryResult.CarInfo> carInfos,
                                CouponMatchResultG.CouponMatchInfo couponAmount) {
        // Same checks as validateOrderInput, except that a non-empty car selection takes the place
        // of the passenger count; carInfos must be non-null.
        if (startAddress ==null){
            ToastUtil.showShortToast(mContext,R.string.please_select_up);
            return;
        }

        if (endAddress == null){
            ToastUtil.showShortToast(mContext,R.string.please_select_down);
            return;
        }

        if (carInfos.size()==0){
            ToastUtil.showShortToast(mContext,"请选择车辆");
            return;
        }

        // Same phone handling as validateOrderInput: fetch the user when none is cached, otherwise
        // ask for a number. The order is not sent in either case.
        if (!TextUtil.isMobileNum(phone)){
            if (null==userInfo){
                loadUserInfo(true);
            }else{
                ToastUtil.showShortToast(mContext,R.string.please_fill_contact_number);
            }
            return;
        }

        Map<String, Object> map = new HashMap<>(13);
        map.put("productNo", productNo);
        map.put("contactPhone", phone);
        map.put("fromAddress", startAddress.getTitle());
        map.put("fromLongitude", startAddress.getLng());
        map.put("fromLatitude", startAddress.getLat());
        map.put("toAddress", endAddress.getTitle());
        map.put("toLongitude", endAddress.getLng());
        map.put("toLatitude", endAddress.getLat());

        // Each selected car adds getChoiceCount() tickets carrying its capacityNo, so a car chosen
        // twice yields two entries and a car with count 0 adds none.
        List<Map<String, Object>> ticketList = new ArrayList<>();
        for(int i = 0; i < carInfos.size(); i++) {
            Map<String, Object> ticketMap = new IdentityHashMap<>(carInfos.get(i).getChoiceCount());
            for(int j = 0; j < carInfos.get(i).getChoiceCount(); j++) {
                ticketMap.put("capacityNo", carInfos.get(i).getCapacityNo());
                ticketList.add(ticketMap);
            }
        }
        map.put("tickets", ticketList);

        Map<String,Object> couponMap = new HashMap<>(1);
        List<String> couponIds = new ArrayList<>();
        if (couponAmount!=null){
            couponIds.add(couponAmount.getId());
        }
        couponMap.put("couponIds",couponIds);
        map.put("coupon", couponMap);
        map.put("insuranced", false);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        // departTime is passed through exactly as given, without checks.
        map.put("departTime", departTime);

        mView.loadingNoCancel();
        mModel.submitHireCreate(map, new SingleCallBack<BaseResult<IntercityCreateResult>>() {
            @Override
            public void onResult(BaseResult<IntercityCreateResult> result) {
                mView.stopLoading();

                // Any of these three codes is treated as the pending-payment case and leads to
                // waitPayPopup below.
                boolean waitPay=false;
                String resultCode = result.getPubResponse().getCode();

                if(resultCode.equals("20062007018") ||
                        resultCode.equals("201220037018") ||
                        resultCode.equals("20037018")){
                    waitPay = true;
                }

                // Success logs the submit location under CAR_HIRE rather than CAR_INTERCITY, then
                // reports price and order number as the quick flow does.
                if(resultCode.equals("0000")) {
                    mModel.recordUploadToBst(
                            RecordType.RECORD_SUBMIT_LOCATION.getCode(),
                            BizType.CAR_HIRE.getType(),
                            result.getBody().getOrderNo());
                    mView.createSucceed(result.getBody().getPriceDouble(),result.getBody().getOrderNo());
                } else if(waitPay) {
                    mView.waitPayPopup();
                } else {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 询价—包车
     * @param startAddress  开始地址
     * @param endAddress    结束地址
     * @param packTime      用车时长
     */
    public void queryHirePrice(SearchBean startAddress, SearchBean endAddress,
            String productNo,
            String packTime, final boolean showV, final boolean defAddr){

        // packTime must hold a '-' separating start and end, so "4-8" gives packTimeStart "4" and
        // packTimeEnd "8". Without a '-', the split yields one part and reading splitTime[1]
        // throws ArrayIndexOutOfBoundsException.
        String[] splitTime = packTime.split("-");

        Map<String,Object> map = new HashMap<>(8);
        map.put("productNo",productNo);
        map.put("upLat",startAddress.getLat()+"");
        map.put("upLng",startAddress.getLng()+"");
        map.put("downLat",endAddress.getLat()+"");
        map.put("downLng",endAddress.getLng()+"");
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("packTimeStart",splitTime[0]);
        map.put("packTimeEnd",splitTime[1]);

        // showV and defAddr are not used here; they are echoed back to refreshHirePrice with the
        // price, or with null on failure and on error.
        mView.loading();
        mModel.hireQueryPrice(map, new SingleCallBack<BaseResult<HirePriceResult>>() {
            @Override
            public void onResult(BaseResult<HirePriceResult> result) {
                mView.stopLoading();

                if(result.isSuccess()) {
                    mView.refreshHirePrice(result.getBody(), showV, defAddr);
                } else {
                    mView.refreshHirePrice(null, showV, defAddr);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
                mView.refreshHirePrice(null, showV, defAddr);
            }
        });
    }

    /**
     * 请求协议
     * @param lineNo 线路编号
     */
    public void loadHireProtocol(String lineNo) {
        // Guards on the stored hire shifts even though only lineNo is sent; with none stored, it
        // toasts and sends nothing.
        if(hireShiftResult == null) {
            ToastUtil.showShortToast(mContext, "线路信息有误");
            return;
        }

        Map<String, String> map = new HashMap<>(1);
        map.put("lineNo", lineNo);

        mView.loading();
        mModel.hireQueryLineRefundRule(map, new SingleCallBack<BaseResult<List<CarRefundRuleInfo>>>() {
            @Override
            public void onResult(BaseResult<List<CarRefundRuleInfo>> result) {
                mView.stopLoading();

                // IntercityHelper.setProtocolReqParam turns the refund rules into the view's
                // protocol request; a failed reply only ends the loading state.
                if(result.isSuccess()) {
                    mView.notifyToHireProtocol(IntercityHelper.setProtocolReqParam(result.getBody()));
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 查询包车车券
     */
    public void queryHireCoupons(String  tradeType,
                                 double orderAmount,
                                 List<PassengerResultG> passengers,
                                 SearchBean startAddress, SearchBean endAddress,
                                 String lineNum){
        // Builds the request object first, then copies its fields into the plain map that
        // matchCoupon takes.
        CouponRequest request = buildHireCouponRequest(tradeType,orderAmount,passengers);

        Map<String,Object> map = new HashMap<>(5);
        map.put("orderTime",request.getOrderTime());
        map.put("orderAmount",request.getOrderAmount());
        map.put("tradeType",request.getTradeType());

        List<Map<String,Object>> cardListData = new ArrayList<>();
        for (int i=0;i<request.getCardList().size();i++){
            Map<String,Object> cardMap = new HashMap<>(3);
            cardMap.put("cardType",request.getCardList().get(i).getCardType());
            cardMap.put("cardNumber",request.getCardList().get(i).getCardNumber());
            cardMap.put("cardName",request.getCardList().get(i).getCardName());
            cardListData.add(cardMap);
        }
        map.put("cardList",cardListData);

        // Attach arguments carry the pickup and drop-off city numbers and the line number under
        // snake_case keys.
        Map<String,Object> attachArgsMap = new HashMap<>(3);
        attachArgsMap.put("coupon_region_start",startAddress.getCityNo());
        attachArgsMap.put("coupon_region_end",endAddress.getCityNo());
        attachArgsMap.put("coupon_line",lineNum);
        map.put("attachArgs",attachArgsMap);

        mView.loading();
        mModel.matchCoupon(map, new SingleCallBack<BaseResult<CouponMatchResultG>>() {
            @Override
            public void onResult(BaseResult<CouponMatchResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // The matched coupons are passed together with the same orderAmount they were
                    // queried for; a failed reply only ends the loading state.
                    mView.notifyBaseCouponData(result.getBody().getCoupons(),orderAmount);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 查询快车车券
     */
    public void queryQuickCoupons(String tradeType,
                                  double orderAmount,
                                  String couponLine){
        // Same round trip as queryHireCoupons, but with no card list and only coupon_line in the
        // attach arguments.
        CouponRequest request = buildQuickCouponRequest(tradeType,orderAmount,couponLine);

        Map<String,Object> map = new HashMap<>(4);
        map.put("orderTime",request.getOrderTime());
        map.put("orderAmount",request.getOrderAmount());
        map.put("tradeType",request.getTradeType());
        Map<String,Object> attachArgsMap = new HashMap<>(1);
        attachArgsMap.put("coupon_line",request.getAttachArgs().getCouponLine());
        map.put("attachArgs",attachArgsMap);

        mView.loading();
        mModel.matchCoupon(map, new SingleCallBack<BaseResult<CouponMatchResultG>>() {
            @Override
            public void onResult(BaseResult<CouponMatchResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    mView.notifyBaseCouponData(result.getBody().getCoupons(),orderAmount);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 拉取车辆数据
     * @param productNo   商品编号
     * @param packTimeDuration      用车时长时长
     */
    public void queryHireCars(String productNo, String packTimeDuration, boolean clear) {
        mView.loading();
        HashMap<String, String> map = new HashMap<>(3);
        map.put("productNo", productNo);

        // Same "start-end" split rule as queryHirePrice; a value without '-' throws after the
        // loading state has already been shown.
        String[] splitTime = packTimeDuration.split("-");

        map.put("packTimeStart",splitTime[0]);
        map.put("packTimeEnd",splitTime[1]);

        mModel.hireCapacities(map, new SingleCallBack<BaseResult<NetCityHireQueryResult>>() {
            @Override
            public void onResult(BaseResult<NetCityHireQueryResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){

                    // clear is passed through unchanged to notifyCarData together with the car
                    // list.
                    mView.notifyCarData(result.getBody().getData(),clear);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 获取默认快车班次
     * 第一个有班次的班次
     * @return 一个班次
     */
    public NetCityQuickShiftResult.NetCityShiftInfo getDefaultQuickShift(){
        // Scans products in order, and shifts within each product in order. Returns the first
        // shift marked default with blockNum above zero, after copying its product's week and
        // departure date onto it.
        if(quickShiftResult != null) {
            List<NetCityQuickShiftResult.NetCityProduct> single = quickShiftResult.getProducts();
            if(single != null) {
                for(int i = 0; i < single.size(); i++) {
                    for(int j = 0; j < single.get(i).getShifts().size(); j++) {
                        if (single.get(i).getShifts().get(j).getDefaultSelect() == BooleanType.TRUE && single.get(i).getShifts().get(j).getBlockNum() > 0) {
                            single.get(i).getShifts().get(j).setWeek(single.get(i).getWeek());
                            single.get(i).getShifts().get(j).setDate(single.get(i).getDepartureDate());
                            return single.get(i).getShifts().get(j);
                        }
                    }
                }
                // With no match, falls back to the first product's first shift without copying
                // week or date onto it; that product must have at least one shift.
                if(single.size() > 0) {
                    return single.get(0).getShifts().get(0);
                }
            }
        }
        return null;
    }

    /**
     * 获取所有包车班次
     * @return 第一个班次
     */
    public NetCityHireShiftResult.NetCityShiftInfo getFirstHireShift(){
        // Returns the first listed hire product, or null when the result is unset or its list is
        // null or empty.
        if(hireShiftResult != null) {
            List<NetCityHireShiftResult.NetCityShiftInfo> single = hireShiftResult.getProducts();
            if(single != null && single.size() > 0) {
                return  single.get(0);
            }
        }
        return null;
    }

    /**
     * 请求快车协议
     * @param lineNo 线路编号
     */
    public void loadQuickProtocol(String lineNo) {
        // Mirrors loadHireProtocol, using the quick shift data and the quick refund-rule endpoint.
        if(quickShiftResult == null) {
            ToastUtil.showShortToast(mContext, "线路信息有误");
            return;
        }

        Map<String, String> map = new HashMap<>(1);
        map.put("lineNo", lineNo);

        mView.loading();
        mModel.quickQueryLineRefundRule(map, new SingleCallBack<BaseResult<List<CarRefundRuleInfo>>>() {
            @Override
            public void onResult(BaseResult<List<CarRefundRuleInfo>> result) {
                mView.stopLoading();

                if(result.isSuccess()) {
                    mView.notifyToQuickProtocol(IntercityHelper.setProtocolReqParam(result.getBody()));
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 从数据库获取默认用户信息，仅获取一次，网络请求那个方法才更新userInfo
     */
    public void loadCurrentUserPhone(){
        // The table is read only while no user is cached, so later calls reuse userInfo. An empty
        // table hands off to loadUserInfo(false) and returns, leaving the view update to that
        // fetch's success.
        if (null==userInfo){
            List<UserInfoResultG> info = userInfoDb.queryAll();
            if (info.size()>0){
                userInfo = info.get(0);
            }else{
                loadUserInfo(false);
                return;
            }
        }
        mView.notifyUserPhone(userInfo.getPhone(),false);
    }

    /**
     * 查询用户信息（获取手机号）
     */
    public void loadUserInfo(boolean toCreateOrder) {
        String token = BaseApplication.getInstance().getUserToken();
        // Without a user token, nothing is requested and the view receives no call.
        if(TextUtil.isEmptyString(token)) {
            return;
        }
        Map<String, String> map = new HashMap<>(1);
        map.put("userNo", token);

        mView.loading();
        mModel.getUserByCondition(map, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if(result.isSuccess()) {
                    // The fetched record replaces the cache. The table is emptied before the
                    // insert so it holds just this row, which loadCurrentUserPhone reads at index
                    // 0.
                    userInfo = result.getBody();
                    userInfoDb.deleteAll();
                    userInfoDb.insertOrReplace(result.getBody());
                    // toCreateOrder becomes toBook: true when an order's phone check started this
                    // fetch, false on the plain load path.
                    mView.notifyUserPhone(userInfo.getPhone(),toCreateOrder);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 快车下单友盟上报
     */
    public void reportQuickCreateOrder(boolean orderAmount,int productPrice){
        // Sends a usage event: the boolean becomes "yes" or "no" under agency_amount, and
        // productPrice goes unchanged under order_amount.
        Map<String,Object> paramsMap = new HashMap<>(2);
        paramsMap.put("agency_amount",orderAmount?"yes":"no");
        paramsMap.put("order_amount",productPrice);
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, CarRecordType.INTERCITY_QUICK_CREATE_ORDER.getCode(),paramsMap);
    }

    /**
     * 包车下单友盟上报
     */
    public void reportHireCreateOrder(boolean orderAmount,int productPrice){
        // Same event shape as reportQuickCreateOrder, filed under the hire order code.
        Map<String,Object> paramsMap = new HashMap<>(2);
        paramsMap.put("agency_amount",orderAmount?"yes":"no");
        paramsMap.put("order_amount",productPrice);
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, CarRecordType.INTERCITY_HIRE_CREATE_ORDER.getCode(),paramsMap);
    }

    /**
     * Forwards the message callback given to getPassengerList to the view's toast.
     */
    private void showToast(String msg){
        mView.toast(msg);
    }


    /**
     * Results of the presenter's requests reach the screen through these methods; network failures
     * arrive through netError.
     */
    public interface NetCityView extends BaseCarView {

        int RESULT_OTHER = 4;

        void refreshQuickPrice(QueryPriceResult result);

        /**
         * showV and defAddr are the flags given to queryHirePrice, returned untouched.
         */
        void refreshHirePrice(HirePriceResult result, boolean showV, boolean defAddr);

        void createSucceed(double price,String orderNo);

        void waitPayPopup();

        void notifyPassenger(List<PassengerResultG> info);

        /**
         * toBook is true when loadUserInfo was called with toCreateOrder true, which is what the
         * order methods' phone checks do.
         */
        void notifyUserPhone(String phone,boolean toBook);

        void notifyCarData(List<NetCityHireQueryResult.CarInfo> cars, boolean clear);

        void notifyToHireProtocol(ProtocolTemplateReq refundRule);

        void notifyToQuickProtocol(ProtocolTemplateReq refundRule);

        void notifyBaseCouponData(List<CouponMatchResultG.CouponMatchInfo> couponInfoSends, double orderAmount);
    }
}

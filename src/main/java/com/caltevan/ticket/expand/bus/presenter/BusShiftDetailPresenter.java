/*
 * Drives the bus ticket order screen, from loading a shift's detail through passenger, phone,
 * insurance, coupon and member-card choices to locking the ticket and handing the order to web or
 * native payment. Most methods send one request through BusModel and report the reply through a
 * BusShiftDetailView callback, with a loading indicator around most of them. mShiftDetailResult
 * from requestShiftDetail is the shared base: submitOrder, the matching calls and the seat and
 * child rules all read it. mContacts is replaced from the screen's list by setContacts or rebuilt
 * by refreshContactData, and the coupon choice and free-insurance person stored between calls are
 * read again by submitOrder.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.OrderDiscountType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.MemberMatchResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.util.RecordEvent;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.BusInsuranceModel;
import com.caltevan.ticket.data.entity.bus.BusShiftResult;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.FreeMatchResult;
import com.caltevan.ticket.data.entity.bus.LockResult;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.data.enums.TicketRecordType;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.TicketTextUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * The view and model types are fixed as generic arguments; mView, mModel and mContext used
 * throughout come from BaseTicketPresenter.
 */
public class BusShiftDetailPresenter extends BaseTicketPresenter<BusShiftDetailPresenter.BusShiftDetailView,BusModel> {

    /**
     * getUserInfo empties this table before inserting the fetched user, and getUserPhone reads its
     * first row.
     */
    private GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;  //用户信息缓存
    /**
     * Set only by matchFreeInsurance. It is cleared when the server reports no match, so
     * submitOrder sends a person only from the latest successful match.
     */
    private FreeMatchResult.MatchInfo freeMatchPerson;
    /**
     * Read by getGlobalConfig for key/value settings.
     */
    private GreenDaoBase<ConfigBusBean, ConfigBusBeanDao> configBusDao;

    public BusShiftDetailPresenter(Context context, BusShiftDetailView mvpView, BusModel mvpModel) {
        super(context, mvpView, mvpModel);
        // userInfoDao uses its own GreenDaoManagerG, while configBusDao uses the manager from the
        // superclass.
        GreenDaoManagerG daoManager = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(daoManager.getDaoSession().getUserInfoResultGDao());
        configBusDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
    }

    /**
     * Stays null until a successful requestShiftDetail; isCanBuyChild, isCanCarryChild,
     * isNeedEnsureDate, requestMemberMatch and getCouponRequest read it without a check, so they
     * must run after it is set.
     */
    public ShiftDetailResult mShiftDetailResult; //班次详情
    /**
     * Products from the latest shift reply that carried a list; requestInsurance and
     * getCheckedProductNo read their checked flags.
     */
    public List<BusInsuranceModel> mInsuranceModels = new ArrayList<>();   //保险选项
    /**
     * The user's saved passengers, with the self entry moved to the front; refreshContactData sets
     * their choice flags.
     */
    public List<PassengerResultG> mContactList = new ArrayList<>();   //常用乘车人/选择
    /**
     * The passengers of the order being built, replaced by setContacts or rebuilt by
     * refreshContactData, and kept as the same list object.
     */
    public List<PassengerResultG> mContacts = new ArrayList<>();   //乘车人
    /**
     * Filled by getUserInfo or, in getUserPhone, from the first cached row; passed to the submit
     * analytics record.
     */
    public UserInfoResultG userInfoResult;

    /**
     * The latest coupon match reply, cleared by initCouponState.
     */
    public CouponMatchResultG mCouponDetail;
    /**
     * Sent as the only entry of couponIds on submit; null sends none.
     */
    public CouponMatchResultG.CouponMatchInfo mCouponChoice;

    /**
     * Set by requestInsurance; getCheckedProductNo needs it non-null but takes the product number
     * from the list's checked flags.
     */
    public BusInsuranceModel mCheckedInsuranceModel;

    /**
     * Stored from a successful requestMemberMatch and exposed through getMemberMatch.
     */
    public MemberMatchResultG mMatchMember;

    /**
     * Recounted by refreshContactData for the child entries it keeps or adds.
     */
    public int mChildCount = 0;  //儿童数量

    public ShiftDetailResult getShiftResult() {
        return mShiftDetailResult;
    }

    public BusInsuranceModel getInsuranceModel() {
        return mCheckedInsuranceModel;
    }

    public CouponMatchResultG getCouponMatch() {
        return mCouponDetail;
    }

    public CouponMatchResultG.CouponMatchInfo getChoiceCoupon() {
        return mCouponChoice;
    }

    /**
     * Replaces the default picked by selectDefaultCoupon; submitOrder reads it.
     */
    public void setChoiceCoupon(CouponMatchResultG.CouponMatchInfo coupon) {
        mCouponChoice = coupon;
    }

    public MemberMatchResultG getMemberMatch() {
        return mMatchMember;
    }

    /**
     * 查询乘客列表
     */
    public void requestContacts(final boolean hasContact){
        // Without a user token no request is sent and the view gets no callback.
        if(TextUtil.isEmptyString(BaseApplication.getInstance().getUserToken())){
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        params.put("needCheck","false");
        mModel.getPassengerList(params,
                new SingleCallBack<BaseResult<List<PassengerResultG>>>() {
                    @Override
                    public void onResult(BaseResult<List<PassengerResultG>> baseResult) {
                        // A failed reply leaves the list and the view as they were; only onError
                        // reports to the view.
                        if(baseResult.isSuccess()){
                            mContactList.clear();
                            for(int i = 0 ;i < baseResult.getBody().size() ; i++){
                                // A self entry is inserted at index 0, so it leads the list; with
                                // several self entries the last one ends up first. Example: body
                                // [B, S, C] with S as self gives [S, B, C].
                                if(baseResult.getBody().get(i).getSelf() == BooleanType.TRUE){
                                    mContactList.add(0,baseResult.getBody().get(i));
                                }else{
                                    mContactList.add(baseResult.getBody().get(i));
                                }

                            }
                            mView.notifyContactList(mContactList);
                            // The popup opens only after the list is updated, so it shows the
                            // fresh passengers.
                            if(hasContact){
                                mView.showContactPopup();
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.netError(e);
                    }
                }, message -> mView.toast(message));
    }

    /**
     * Runs the normal, non-actual query, so a success ends in notifyShiftDetail.
     */
    public void requestShiftDetail(BusShiftInfo item, String drivDate, String stopName, String boardingCode) {
        requestShiftDetail(item, drivDate, stopName, boardingCode, false);
    }

    /**
     * 访问余票查询
     * @param drivDate
     **/
    public void requestShiftDetail(BusShiftInfo item,String drivDate, String stopName, String boardingCode, boolean actualQuery) {
        Map<String,String> params = new HashMap<>();
        params.put("startStationNo",item.getStartStationNo());
        // With no stopName given, the item's own time and stop are sent; with a stopName, the
        // caller's drivDate replaces the item's time as well.
        params.put("drvTime", TextUtil.isEmptyString(stopName) ? item.getDrvTime() : drivDate);
        params.put("signId",item.getSignId());
        if(TextUtil.isEmptyString(stopName)) {
            params.put("stopName", item.getStopName());
        }else{
            params.put("stopName", stopName);
        }
        if(!TextUtil.isEmptyString(boardingCode)){
            params.put("boardingCode", boardingCode);
        }
        // Sent as "1" or "0"; the same flag picks which view callback runs on success.
        params.put("isActualQuery", actualQuery ? "1" : "0");
        mView.loading();
        mModel.getSignSchedule(params, new SingleCallBack<BaseResult<ShiftDetailResult>>() {
            @Override
            public void onResult(BaseResult<ShiftDetailResult> result) {
                mView.stopLoading();
                if(result.isSuccessWithOutMsg()){
                    // Stored before the view is notified, so its callbacks can read
                    // getShiftResult.
                    mShiftDetailResult = result.getBody();
                    if(result.getBody().getInsProducts() != null ) {
                        // A query after the custom points are chosen replaces the products of the
                        // first one. A null product list leaves them untouched.
                        mInsuranceModels.clear();
                        mInsuranceModels.addAll(result.getBody().getInsProducts());
                    }
                    // The query after the custom points are chosen is the actual one.
                    if(actualQuery)
                        mView.notifyMultiShiftDetail();
                    else
                        mView.notifyShiftDetail();
                }else if("-20008".equals(result.getPubResponse().getCode())){
                    // This code and expired codes both end in a popup, expiry here being judged by
                    // TicketTextUtil rather than this class's isExpire; any other failure only
                    // toasts.
                    mView.showPopup(result.getPubResponse().getMsg());
                }else if(TicketTextUtil.isExpire(result.getPubResponse().getCode())){
                    mView.showPopup("该班次已过期");
                }else{
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取站点信息
     * @param stationNo
     * */
    public void requestStation(String stationNo){
        // Only the first returned station is used.
        Map<String,String> params = new HashMap<>();
        params.put("stationNo", stationNo);
        params.put("mapType", "0");
        mView.loadingNoCancel();
        mModel.getStations(params, new SingleCallBack<BaseResult<MapStationResult>>() {
            @Override
            public void onResult(BaseResult<MapStationResult> result) {
                mView.stopLoading();
                // An empty data list, or a station missing latitude or longitude, just stops the
                // loading with no further callback.
                if (result.isSuccess() && result.getBody().getData().size() > 0) {
                    MapStationInfo station = result.getBody().getData().get(0);
                    if(!TextUtil.isEmptyString(station.getLatitude()) && !TextUtil.isEmptyString(station.getLongitude())){
                        mView.jumpToStation(station);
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
     * 获取用户信息
     */
    public void getUserInfo(){
        // The fetched user replaces the cached one and its phone goes to the view.
        String token = BaseApplication.getInstance().getUserToken();
        if(TextUtil.isEmptyString(token)){
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("userNo",BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getUserInfo(params, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                // A failed reply leaves userInfoResult and the cache unchanged.
                if(result.isSuccess()){
                    userInfoResult = result.getBody();
                    // Emptying the table first leaves the fetched user as the row getUserPhone
                    // reads.
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(result.getBody());
                    mView.notifyUserPhone(userInfoResult.getPhone());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 初始化优惠券状态: no coupon is chosen or matched yet, and the ticket taker's phone is the
     * user's (read again after a login).
     */
    public void initCouponState(){
        mCouponChoice = null;
        mCouponDetail = null;
        getUserPhone();
    }

    /**
     * 获取电话号码
     */
    public void getUserPhone(){
        // Looks in memory, then at the first cached row, then on the network; on the network path
        // the phone reaches the view later, from getUserInfo's callback.
        if(TextUtil.isEmptyString(BaseApplication.getInstance().getUserToken())){
            return;
        }
        if(userInfoResult == null){
            List<UserInfoResultG> srcUser = userInfoDao.queryAll();
            if(srcUser.size() > 0 ){
                userInfoResult = srcUser.get(0);
            }else{
                getUserInfo();
                return;
            }
        }
        mView.notifyUserPhone(userInfoResult.getPhone());
    }


    /**
     * 是否允许购买儿童票
     * */
    public boolean isCanBuyChild(){
        // An empty allow list means no restriction, and contains is a substring test on that
        // string. SHIFT_BST schedules never allow child tickets, whatever the list says.
        String allow = mShiftDetailResult.getAllowTicketType();
        return (TextUtil.isEmptyString(allow) || allow
                .contains(TicketPassengerType.CHILD.getType())) && mShiftDetailResult.getScheduleTypeEnum() != ScheduleType.SHIFT_BST;
    }

    /**
     * 是否允许购买携童票
     * */
    public boolean isCanCarryChild(){
        // Same rule as isCanBuyChild, applied to the EXTRA_CHILD type.
        String allow = mShiftDetailResult.getAllowTicketType();
        return (TextUtil.isEmptyString(allow) || allow
                .contains(TicketPassengerType.EXTRA_CHILD.getType())) && mShiftDetailResult.getScheduleTypeEnum() != ScheduleType.SHIFT_BST;
    }

    /**
     * 是否允许购买保险
     * */
    public boolean isHaveInsurance(){
        // A null shift counts as not allowed; only the flag "1" allows insurance.
        return mShiftDetailResult != null
                && mShiftDetailResult.isIns();
    }

    /**
     * 获取儿童数量
     * */
    public int getChildNumber(List<PassengerResultG> list){
        // When child tickets are not allowed the count is 0 even if the list holds children;
        // otherwise each CHILD rider or asChild entry counts once.
        int childNumber = 0;
        if(isCanBuyChild()){
            for(PassengerResultG info : list){
                if(info.getRiderType() == PassengerType.CHILD || info.isAsChild()){
                    childNumber++;
                }
            }
        }

        return childNumber;
    }

    /**
     * 获取携童数量
     * */
    public int getCarryChild(){
        // Counts passengers of mContacts carrying a child, not of a list passed in; getTotalCount
        // adds this to the passenger count.
        int carryChildCount = 0;
        for(PassengerResultG info : mContacts){
            if(info.isCarryChild()){
                carryChildCount++;
            }
        }
        return carryChildCount;
    }


    /**
     * 是否携带儿童
     * */
    private boolean hasCarryChild(List<PassengerResultG> list){
        // Stops at the first carrying passenger; an empty list gives false.
        boolean hasCarryChild = false;
        for(int i = 0 ; i < list.size(); i++){
            if(list.get(i).isCarryChild()){
                hasCarryChild = true;
                break;
            }
        }
        return hasCarryChild;
    }

    /**
     * 构建下单乘车人参数，携童的票类型为"2"
     * */
    private List<Map<String,Object>> buildPassengerMaps(List<PassengerResultG> list,boolean hasIns,boolean allowChildTicket){
        // One map per passenger, in list order. The ID fields come from the first card only and
        // are left out when the passenger has none.
        List<Map<String,Object>> maps = new ArrayList<>();
        String type ;
        for(PassengerResultG info : list){
            Map<String,Object> infoMap = new HashMap<>();
            if(info.getCardInfo() != null && info.getCardInfo().size() > 0){
                infoMap.put("idCard",info.getCardInfo().get(0).getCardNo());
                infoMap.put("idType",info.getCardInfo().get(0).getCardType());
            }
            infoMap.put("name",info.getUserName());
            // With child tickets disallowed, a CHILD rider is sent as adult and its carry flag is
            // not applied. An asChild passenger whose riderType is not CHILD still takes the else
            // branch and gets the child type.
            if(!allowChildTicket && info.getRiderType() == PassengerType.CHILD){
                infoMap.put("ticketType", TicketPassengerType.ADULT.getType());
            }else{
                if(info.getRiderType() == PassengerType.CHILD
                        || info.isAsChild()){
                    type = TicketPassengerType.CHILD.getType();
                }else{
                    type = TicketPassengerType.ADULT.getType();
                }
                // Carrying a child overrides the child or adult type. Example: an adult with
                // isCarryChild is sent as "2", and so is a CHILD rider with the flag when child
                // tickets are allowed.
                if(info.isCarryChild()){
                    type = "2";
                }

                infoMap.put("ticketType", type);
            }

            // The same insure flag goes on every passenger.
            infoMap.put("isInsure",hasIns?1:0);
            maps.add(infoMap);
        }
        return maps;
    }

    /**
     * 锁票
     * @param contactPhone
     * @param hasIns
     * @param boardingCode
     * @param revenueCode the chosen sell-point strategy, sent as the service package
     * @param contacts the passengers
     */
    public void submitOrder(String contactPhone,  boolean hasIns, boolean canRefund, String boardingCode, boolean freeInsurance, String couponCardNo, String revenueCode, List<PassengerResultG> contacts){
        // Nothing happens until requestShiftDetail has stored a result.
        if(mShiftDetailResult == null){
            return;
        }
        // Passengers are copied before anything is built, so the passenger maps, the product
        // lookup and the analytics record all use this list.
        setContacts(contacts);
        // The cache flag is written before the request and stays set whether or not the lock
        // succeeds.
        LocalCache.writeSimpleString(mContext,"ticket_shift_check","1");
        Map<String,Object> params = new HashMap<>();
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("startStationNo",mShiftDetailResult.getStartStationNo());
        params.put("drvTime",mShiftDetailResult.getDrvTime());
        params.put("signId",mShiftDetailResult.getSignId());
        params.put("stopName",mShiftDetailResult.getStopName());
        // isInsure needs both the shift's insurance flag and hasIns, while insProductNo below
        // depends on hasIns alone.
        params.put("passengers",buildPassengerMaps(mContacts,isHaveInsurance() && hasIns, isCanBuyChild()));
        params.put("contactPerson","");
        params.put("contactPhone",contactPhone);
        // getCheckedProductNo gets the passenger count, so an empty passenger list sends an empty
        // product number.
        params.put("insProductNo",hasIns ? getCheckedProductNo(mContacts.size()):"");
        if(mCouponChoice != null){
            List<String> ids = new ArrayList<>();
            // The id is turned into text and sent as a one-element list.
            ids.add(mCouponChoice.getId()+"");
            params.put("couponIds",ids);
        }
        if(!TextUtil.isEmptyString(boardingCode)){
            params.put("boardingCode", boardingCode);
        }
        // Requires both the caller's flag and a stored match from matchFreeInsurance.
        if(freeInsurance && freeMatchPerson != null){
            Map<String,String> freeMatch = new HashMap<>();
            freeMatch.put("phone",freeMatchPerson.getPhone());
            freeMatch.put("cardNo",freeMatchPerson.getCardNo());
            freeMatch.put("name",freeMatchPerson.getName());
            params.put("freeInsurancePerson",freeMatch);
        }

        // couponCardNo is put even when empty, while boardingCode and servicePackageNo are left
        // out when empty.
        params.put("couponCardNo", couponCardNo);
        if(!TextUtil.isEmptyString(revenueCode)){
            params.put("servicePackageNo", revenueCode);
        }
        params.put("couponNewed", "1");
        params.put("userType", "common");
        mView.loadingNoCancel();
        mModel.lockTicket(params, new SingleCallBack<BaseResult<LockResult>>() {
            @Override
            public void onResult(BaseResult<LockResult> result) {
                mView.stopLoading();
                // On success the submit is recorded and reported, then the pay link is requested
                // for the new order number; requestPayForward shows the loading indicator again.
                if(result.isSuccessWithOutMsg()){
                    recordSubmitOrder(mContacts,hasIns, canRefund);
                    //上送提交定位
                    RecordEvent.umRecordSubmit(mContext,BizType.TICKET.getType(),userInfoResult,result.getBody().getOrderNo(),
                            result.getBody().getServerTime(),mShiftDetailResult.getStartStationNo(),mShiftDetailResult.getStartStationName());

                    mModel.recordUploadToBst(RecordType.RECORD_SUBMIT_LOCATION.getCode(),BizType.TICKET.getType(),result.getBody().getOrderNo());
                    requestPayForward(result.getBody().getOrderNo());
                }else if("1020013".equals(result.getPubResponse().getCode())){
                    // The view gets the order number from the body, or an empty string when the
                    // body is null.
                    mView.notifyHaveOrder(result.getBody() == null ? "" : result.getBody().getOrderNo());
                }else if("B00038".equals(result.getPubResponse().getCode())){
                    mView.showPopup(result.getPubResponse().getMsg());
                }else if(isExpire(result.getPubResponse().getCode())){
                    // Expiry here is judged by isExpire of this class.
                    mView.showPopup("该班次已过期");
                }else{
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    /**
     * Picks web or native payment for a locked order.
     */
    private void requestPayForward(final String orderId) {
        Map<String,String> params = new HashMap<>();
        params.put("tradeType","APP");
        params.put("orderId",orderId);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getPayForwardUrl(params, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> payForwardResultBaseResult) {
                mView.stopLoading();
                // A failed reply or an empty URL both fall through to native payment with the same
                // order id; only onError leads to neither.
                if(payForwardResultBaseResult.isSuccess()){
                    mView.stopLoading();
                    String forwardUrl = payForwardResultBaseResult.getBody().getForwardUrl();
                    if(!TextUtil.isEmptyString(forwardUrl)){
                        mView.notifyWebPay(forwardUrl);
                        return;
                    }
                }
                mView.notifyNativePay(orderId);
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取总票数（含携童）
     * */
    public int getTotalCount(){
        // Each carrying passenger counts as an extra ticket: 3 passengers with 1 carrying a child
        // give 4.
        return getCarryChild()+mContacts.size();
    }

    /**
     * 获取最大可购票数
     * */
    public int getRemainCount() {
        // With no shift detail the limit is 0. Otherwise the seat count is used when it is below
        // the max sell number, else 5: seats 3 and max 10 give 3; seats 20 and max 10 give 5.
        if(mShiftDetailResult == null){
            return 0;
        }
        return mShiftDetailResult.getSeatAmountInt() < mShiftDetailResult.getMaxSellNumInt() ? mShiftDetailResult.getSeatAmountInt() : 5;
    }

    /**
     * 获取默认保险（选中的保险默认为第一个）
     * */
    public void requestInsurance(){
        // The first checked model is stored as a copy from cloneInfo; when none is checked the
        // first model itself is stored, not a copy.
        for(BusInsuranceModel model : mInsuranceModels){
           if(model.isChecked()){
               mCheckedInsuranceModel = model.cloneInfo();
               break;
           }
        }

        // When none is checked but an earlier call already stored a model, that model is kept;
        // with an empty list the view is still notified.
        if(mInsuranceModels.size() > 0 && mCheckedInsuranceModel == null ){
            mCheckedInsuranceModel = mInsuranceModels.get(0);
        }

        mView.notifyInsurance();
    }

    /**
     * 获取已选中保险的productNo
     * */
    private String getCheckedProductNo(int seatAmount){
        // The loop does not break, so the last checked model wins, and with none checked the first
        // model's number is used. Zero seats, no stored model or an empty list give an empty
        // string.
        String productNo = "";
        if(seatAmount > 0 && mCheckedInsuranceModel != null && mInsuranceModels.size() > 0){
           for(BusInsuranceModel model : mInsuranceModels){
               if(model.isChecked()){
                   productNo = model.getProductNo();
               }
            }

           if(TextUtil.isEmptyString(productNo)){
               productNo = mInsuranceModels.get(0).getProductNo();
           }
        }

        return productNo;
    }

    /**
     * 获取配置的值
     * */
    public String getGlobalConfig(String config){
        // Only the first row matching the key is used; a missing key gives an empty string.
        WhereCondition searchKey = ConfigBusBeanDao.Properties.Key.eq(config);
        List<ConfigBusBean> configs = configBusDao.searchEveryWhere(searchKey);
        if(configs.size() > 0){
            return configs.get(0).getValue();
        }

        return "";
    }

    /**
     * 选择优惠券
     * */
    private boolean selectDefaultCoupon(){
        // The choice is reset first, so a coupon from an earlier match never carries over into
        // this one.
        mCouponChoice = null;
        if(TextUtil.isEmptyString(mCouponDetail.getUseableCount())){
            return false;
        }

        // useableCount must be numeric text here, as parseInt is applied to it.
        int useableCount = Integer.parseInt(mCouponDetail.getUseableCount());

        // Returns true when coupons exist and at least one is usable, even if cupSelect "0" leaves
        // none chosen. Example: count "2", two coupons and cupSelect "1" choose the first and
        // return true.
        if(mCouponDetail != null && mCouponDetail.getCoupons().size() > 0 && useableCount > 0){
            //默认选中第一个
            if(!mCouponDetail.getCupSelect().equals("0")){
                mCouponChoice = mCouponDetail.getCoupons().get(0);
            }

            return true;
        }

        return false;
    }

    /**
     * 匹配免费保险乘车人
     * */
    public void matchFreeInsurance(final String phone, List<PassengerResultG> contacts){
        // Each passenger is sent with phone, default card number and name, and the reply names the
        // matched person, if any.
        setContacts(contacts);
        Map<String,Object> params = new HashMap<>();
        params.put("contactPhone",phone);
        List<Map<String,Object>> persons = new ArrayList<>();
        Map<String,Object> person;
        for(int i = 0;i < mContacts.size() ; i++){
            person = new HashMap<>();
            person.put("phone",mContacts.get(i).getPhone());
            person.put("cardNo",mContacts.get(i).getDefaultCardInfo().getCardNo());
            person.put("name",mContacts.get(i).getUserName());
            persons.add(person);
        }
        params.put("persons",persons);
        mView.loading();
        mModel.getFreeInsuranceMatch(params, new SingleCallBack<BaseResult<FreeMatchResult>>() {
            @Override
            public void onResult(BaseResult<FreeMatchResult> result) {
                mView.stopLoading();
                // A failed reply or a network error tells the view false, false and leaves
                // freeMatchPerson as it was.
                if(result.isSuccess()){
                    boolean match = result.getBody().getMatched() == BooleanType.TRUE;

                    if(match){
                        freeMatchPerson = result.getBody().getMatchPerson();
                    }else{
                        freeMatchPerson = null;
                    }
                    mView.notifyFreeMatch(match,result.getBody().getChecked() == BooleanType.TRUE);
                }else{
                    mView.notifyFreeMatch(false,false);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyFreeMatch(false,false);
            }
        });
    }


    /**
     * 判断锁票错误码是否过期
     * */
    public boolean isExpire(String code){
        // Only exact matches of these three lock codes count as expired; submitOrder uses this for
        // its popup.
        return code.equals("1020006")
                ||code.equals("10210002")
                ||code.equals("1020005");
    }

    /**
     * 根据会员卡号查询会员卡详情
     * */
    public void requestMemberRight(String no, final int number){
        // number is not sent; it goes back to the view unchanged with the card.
        Map<String,String> params = new HashMap<>();
        params.put("memberCardId",no);
        mView.loading();
        mModel.getMemberCardOne(params, new SingleCallBack<BaseResult<MemberCardResultG>>() {
            @Override
            public void onResult(BaseResult<MemberCardResultG> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    mView.notifyMemberCard(result.getBody(),number);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * @param no   卡号
     * @param price 可用价格
     * @description: 会员卡匹配
     */
    public void requestMemberMatch(String no, double price, List<PassengerResultG> contacts){
        // Passengers are copied from the screen's list first, so the items below follow it.
        setContacts(contacts);
        Map<String,Object> params = new HashMap<>();
        params.put("memberCardId",no);
        // The price is sent as text made by string concatenation of the double.
        params.put("orderAmount",""+price);
        params.put("tradeType", BizType.TICKET.getType());
        Map<String,String> ticketLine = new HashMap<>();
        Map<String,Object> attach = new HashMap<>();
        Map<String,Object> consumeItem;
        ticketLine.put("startStationNo", mShiftDetailResult.getStartStationNo());
        ticketLine.put("stopName", mShiftDetailResult.getStopName());
        // The line goes under attachArgs as ticket_line, with the start station number and the
        // stop name.
        attach.put("ticket_line",ticketLine);
        params.put("attachArgs",attach);
        List<Map<String,Object>> consumeItems = new ArrayList<>();
        // The nested loops give one item per passenger per OrderDiscountType value, so 2
        // passengers and 3 types give 6 items.
        for(int i = 0;i < mContacts.size() ; i++){
            for(OrderDiscountType type : OrderDiscountType.values()){
                consumeItem = new HashMap<>();
                String cardNo = mContacts.get(i).getDefaultCardInfo().getCardNo();
                // An asChild passenger sends the card type with an empty number: a type T and
                // number N give "T:" instead of "T:N".
                if(mContacts.get(i).isAsChild()){
                    cardNo = "";
                }
                consumeItem.put("discountCode", mContacts.get(i).getDefaultCardInfo().getCardType() + ":"+cardNo);
                consumeItem.put("type",type.getType());
                String money = "";
                // Only service and product types get a price; items of any other type are sent
                // without one.
                if(type == OrderDiscountType.DISCOUNT_SERVICE){
                    money = mShiftDetailResult.getServicePrice()+"";
                    consumeItem.put("price",money);
                }else if(type == OrderDiscountType.DISCOUNT_PRODUCT){
                    // Half price needs both child tickets allowed and a CHILD rider type; an
                    // asChild flag alone keeps full price.
                    if(isCanBuyChild() && mContacts.get(i).getRiderType() == PassengerType.CHILD) {
                        money = mShiftDetailResult.getHalfPrice();
                    }else {
                        money = mShiftDetailResult.getFullPrice();
                    }
                    consumeItem.put("price",money);
                }

                consumeItems.add(consumeItem);
            }
        }

        params.put("orderConsumeItems",consumeItems);

        mView.loading();
        mModel.getMatchMember(params, new SingleCallBack<BaseResult<MemberMatchResultG>>() {
            @Override
            public void onResult(BaseResult<MemberMatchResultG> result) {
                mView.stopLoading();
                // A failed reply leaves mMatchMember as it was and notifies nothing.
                if(result.isSuccess()){
                    mMatchMember = result.getBody();
                    mView.notifyMemberMatch();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取优惠券列表
     * */
    public void requestCouponMatch(double price, List<PassengerResultG> contacts){
        // Building the request also replaces mContacts; its fields are then copied into a map of
        // the same shape as requestMemberMatch sends.
        CouponRequest request = getCouponRequest(price, contacts);
        Map<String,Object> params = new HashMap<>();
        params.put("orderTime",request.getOrderTime());
        params.put("orderAmount", request.getOrderAmount());
        params.put("tradeType", request.getTradeType());
        Map<String,Object> attach = new HashMap<>();
        Map<String,String> ticketLine = new HashMap<>();
        ticketLine.put("startStationNo", request.getAttachArgs().getCouponRegionStart());
        ticketLine.put("stopName", request.getAttachArgs().getCouponRegionEnd());
        attach.put("ticket_line",ticketLine);
        params.put("attachArgs",attach);

        List<Map<String,Object>> consumeItems = new ArrayList<>();
        Map<String,Object> consumeItem;
        // One item per card per discount type, as in requestMemberMatch, with prices taken from
        // the card entries.
        for(int i = 0 ; i < request.getCardList().size() ; i++){
            for(OrderDiscountType type : OrderDiscountType.values()){
                consumeItem = new HashMap<>();
                consumeItem.put("discountCode", request.getCardList().get(i).getCardType() + ":" + request.getCardList().get(i).getCardNumber());
                consumeItem.put("type", type.getType());
                if(type == OrderDiscountType.DISCOUNT_SERVICE){
                    consumeItem.put("price",request.getCardList().get(i).getServicePrice());
                }else if(type == OrderDiscountType.DISCOUNT_PRODUCT){
                    consumeItem.put("price",request.getCardList().get(i).getTicketPrice());
                }
                consumeItems.add(consumeItem);
            }
        }
        params.put("orderConsumeItems",consumeItems);
        mView.loading();
        mModel.getMatchCoupon(params, new SingleCallBack<BaseResult<CouponMatchResultG>>() {
            @Override
            public void onResult(BaseResult<CouponMatchResultG> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    mCouponDetail = result.getBody();
                    // The default is picked before the view is told, and the view learns whether a
                    // usable coupon exists.
                    mView.notifyCouponDetail(selectDefaultCoupon())	;
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Builds one card entry per current passenger, with the same half-price rule as
     * requestMemberMatch. orderTime is the device clock at call time.
     */
    public CouponRequest getCouponRequest(double price, List<PassengerResultG> contacts){
        setContacts(contacts);
        CouponRequest request = new CouponRequest();
        request.setOrderTime(DateUtil.getDateTimeString(System.currentTimeMillis()));
        request.setOrderAmount(""+price);
        request.setTradeType(BizType.TICKET.getType());

        List<CouponRequest.CouponCardInfo> cardList = new ArrayList<>();
        for(int i = 0 ; i < mContacts.size() ;i ++){
            PassengerResultG contactInfo = mContacts.get(i);
            CouponRequest.CouponCardInfo cardInfo = new CouponRequest.CouponCardInfo();
            String cardType = contactInfo.getDefaultCardInfo().getCardType();
            // Card type, number and name that TextUtil counts as empty are replaced with an empty
            // string.
            if(TextUtil.isEmptyString(cardType)){
                cardType = "";
            }
            cardInfo.setCardType(cardType);
            // asChild passengers get an empty card number, matching requestMemberMatch.
            String cardNo = contactInfo.isAsChild() ? "":  contactInfo.getDefaultCardInfo().getCardNo();
            if(TextUtil.isEmptyString(cardNo)){
                cardNo = "";
            }
            cardInfo.setCardNumber(cardNo);
            String name = contactInfo.getUserName();
            if(TextUtil.isEmptyString(name)){
                name = "";
            }

            cardInfo.setCardName(name);
            cardInfo.setServicePrice(mShiftDetailResult.getServicePrice());
            cardInfo.setTicketPrice(""+ (isCanBuyChild()
                    && mContacts.get(i).getRiderType() == PassengerType.CHILD
                    ? mShiftDetailResult.getHalfPrice() : mShiftDetailResult.getFullPrice()));
            cardList.add(cardInfo);
        }

        request.setCardList(cardList);

        CouponRequest.AttachArgs args = new CouponRequest.AttachArgs();
        // The coupon region runs from the start station number to the stop name.
        args.setCouponRegionStart(mShiftDetailResult.getStartStationNo());
        args.setCouponRegionEnd(mShiftDetailResult.getStopName());
        request.setAttachArgs(args);

        return request;
    }



    /**
     * The passengers are the screen's; each request that needs them is handed the current list.
     */
    private void setContacts(List<PassengerResultG> contacts){
        // The identity check matters: lockTimeCanRefund passes mContacts itself, and clearing it
        // first would empty the source and leave no passengers.
        if(contacts != mContacts){
            mContacts.clear();
            mContacts.addAll(contacts);
        }
    }

    /**
     * Counts order passengers without carried children; getTotalCount adds those.
     */
    public int getContactCount(){
        return mContacts.size();
    }

    public boolean isNeedEnsureDate(){
        // The now string carries seconds, so drvTime gets ":00" appended to fit the same pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDateTime = simpleDateFormat.format(new Date());

        String arriveDateTime = mShiftDetailResult.getDrvTime()+":00";

        // True when the DateUtil span from now to departure is at most refundTimeLimit minutes in
        // milliseconds; a limit of 30 gives 30 * 60 * 1000 = 1,800,000.
        return DateUtil.getTimeExpend(nowDateTime, arriveDateTime) <= mShiftDetailResult.getRefundTimeLimitInt() * 60 * 1000;
    }

    /**
     * Close to departure the view is asked to confirm instead of submitting. Otherwise the order
     * is locked with canRefund false, no revenue code, the shift's boarding code and mContacts
     * itself.
     */
    public void lockTimeCanRefund(String contactPhone,  boolean hasIns, boolean hasFreeIns, String couponCardNo){
        if(isNeedEnsureDate()){
            mView.notifyEnsureDate();
        }else{
            boolean canRefund = false;
            submitOrder(contactPhone, hasIns,  canRefund, mShiftDetailResult.getBoardingCode(), hasFreeIns, couponCardNo, "", mContacts);
        }
    }

    /**
     * 上传乘客点击
     * */
    public void showPriceDetail(){
        // Only an analytics event; no presenter state changes.
        MobclickAgent.onEvent(mContext,TicketRecordType.BUS_MAKE_ORDER_DETAIL_CK.getCode());
    }

    /**
     * 上传退票按钮点击
     * */
    public void recordClickRefund(){
        MobclickAgent.onEvent(mContext,TicketRecordType.BUS_MAKE_REFUND_RULE_CK.getCode());
    }

    /**
     * 上传订单提交
     * */
    public void recordSubmitOrder(List<PassengerResultG> list, boolean hasIns, boolean canRefund){
        // Names fall back: departure uses the city when the station name is empty, and destination
        // the end name when the stop name is empty.
        Map<String,Object> map = new HashMap<>();
        map.put("departure",!TextUtil.isEmptyString(mShiftDetailResult.getStartStationName())?mShiftDetailResult.getStartStationName():mShiftDetailResult.getStartCityName());
        map.put("destination",!TextUtil.isEmptyString(mShiftDetailResult.getStopName())?mShiftDetailResult.getStopName():mShiftDetailResult.getEndName());
        map.put("passenger_num",list.size());
        // Insurance is split by canRefund: hasIns with canRefund false records active, with
        // canRefund true records passive, and no insurance records no for both.
        map.put("active_insurance",(hasIns && !canRefund) ? "yes" : "no");
        map.put("passive_insurance",hasIns && canRefund ? "yes" : "no");
        map.put("carry_children", hasCarryChild(list) ? "yes" : "no");
        RecordEvent.umRecord(mContext,TicketRecordType.BUS_MAKE_ORDER_SUBMIT_CK.getCode(),map);
    }


    /**
     * 更新乘客列表
     * */
    public void refreshContactData(List<PassengerResultG> list,boolean allNormal){
        // A null list changes nothing. An empty list still clears every choice flag, then empties
        // the order passengers and zeroes the child count.
        if(list == null){
            return;
        }
        LogF.e("passengerChange","新乘车人列表是："+list.size()+"--列表中是否纯成人："+allNormal);

        //将原来的乘车人列表的check全部设置为false
        for(int j = 0;j < mContactList.size() ; j++){
            mContactList.get(j).setChoice(false);
        }
        if(list.size() > 0 ){
            for(int i = 0; i< mContactList.size(); i++){
                for(int j = 0 ;j < list.size() ; j++){
                    // Saved passengers whose riderNo appears in the new list are marked chosen.
                    if(mContactList.get(i).getRiderNo().equals(list.get(j).getRiderNo())){
                        mContactList.get(i).setChoice(true);
                    }
                }
            }

            mChildCount = 0;
            List<PassengerResultG> updatedContacts = new ArrayList<>();
            Map<String,PassengerResultG> orgMap = new HashMap<>();
            Map<String,PassengerResultG> newMap = new HashMap<>();
            //是否存在child
            boolean hasChild = false;
            // Child entries are keyed by customChildNo and others by riderNo, so one rider can
            // appear both as itself and as a child.
            for(int i = 0 ; i < list.size() ; i++){
                if(list.get(i).isAsChild()){
                    newMap.put(list.get(i).getCustomChildNo(),list.get(i));
                    hasChild = true;
                }else{
                    newMap.put(list.get(i).getRiderNo(),list.get(i));
                }
            }

            //以原本列表为主，来过滤列表，若被删除，则不存在新列表中，若新列表中有，则保留
            for(int i = 0 ; i < mContacts.size() ; i++){
                // Old passengers are walked in order, so kept ones keep their positions and new
                // ones come after. With allNormal every old entry passes the first check, but it
                // is still added only when a matching entry exists in the new list.
                if(mContacts.get(i).isAsChild()){
                    //判定依据，是以新乘车人是否存在改child为依据
                    if(allNormal || newMap.get(mContacts.get(i).getCustomChildNo()) !=null){
                        //如果child存在了
                        orgMap.put(mContacts.get(i).getCustomChildNo(),mContacts.get(i));
                        if(hasChild){
                            for(int j = 0  ; j < list.size() ; j++){
                                // With children in the new list, an old child must match both
                                // riderNo and customChildNo; with none, riderNo alone is enough.
                                // Each match adds the old object once and counts a child.
                                if(list.get(j).isAsChild() && mContacts.get(i).getRiderNo().equals(list.get(j).getRiderNo()) && mContacts.get(i).getCustomChildNo().equals(list.get(j).getCustomChildNo())){
                                    updatedContacts.add(mContacts.get(i));
                                    mChildCount++;
                                }
                            }
                        }else{
                            for(int j = 0 ; j < list.size() ; j++){
                                if(mContacts.get(i).getRiderNo().equals(list.get(j).getRiderNo())){
                                    updatedContacts.add(mContacts.get(i));
                                    mChildCount++;
                                }
                            }
                        }
                    }else{
                        LogF.e("passengerChange","非新乘车人，且新列表中不含原来的某个child，判定为已删除");
                    }
                }else{
                    //如果及时不是child,也要重新过滤(判定依据是否含原来的新乘车人)
                    //如果 新乘车人中含有旧乘车人则保留，否则不保留
                    if(allNormal || newMap.get(mContacts.get(i).getRiderNo())!=null){
                        // orgMap shares one key space: riderNo for adults and customChildNo for
                        // children.
                        orgMap.put(mContacts.get(i).getRiderNo(),mContacts.get(i));
                        //再对比两者的差异，重新生成集合
                        for(int j = 0 ; j < list.size(); j++){
                            if(!list.get(j).isAsChild() && mContacts.get(i).getRiderNo().equals(list.get(j).getRiderNo())){
                                // The old object is kept, not the new list's entry, so its earlier
                                // state carries over.
                                updatedContacts.add(mContacts.get(i));
                            }
                        }

                    }else{
                        LogF.e("passengerChange","非新乘车人，且新列表中不含原来的某个乘车人，判定为已删除");
                    }
                }
            }

            // A non-child entry whose riderNo, or a child whose customChildNo, was not already kept
            // is treated as newly added.
            for(int i = 0 ; i < list.size();i++){
                //不在老数据集合中，就是新增加的
                PassengerResultG keptChild = orgMap.get(list.get(i).getCustomChildNo());
                // Example: old [A, B] and new [B, C] keep B from the old list and append C, giving
                // [B, C].
                if(!list.get(i).isAsChild() && orgMap.get(list.get(i).getRiderNo()) == null){
                    updatedContacts.add(list.get(i));
                }else if(list.get(i).isAsChild() && keptChild == null){
                    //如果列表中存在child
                    updatedContacts.add(list.get(i));
                    mChildCount++;
                }



            }

            //更新乘车人列表
            mContacts.clear();
            // Filled in place, so the list object held by other code stays the same.
            mContacts.addAll(updatedContacts);
        }else{
            mChildCount = 0;
            mContacts.clear();
        }


    }



    /**
     * Shows the protocol without the agree button and without going on to submit.
     */
    public void requestInsuranceProtocol(){
        requestInsuranceProtocol(false, false);
    }

    /**
     * isCheck chooses the agree button; the submit is not continued.
     */
    public void requestInsuranceProtocol(boolean isCheck){
        requestInsuranceProtocol(isCheck, false);
    }

    /**
     * 查询投保协议: the popup shows its text with the agree button when isCheck, and goes on with
     * the submit when isRequest.
     */
    public void requestInsuranceProtocol(final boolean isCheck, final boolean isRequest){
        // A failed reply shows nothing beyond stopping the loading.
        Map<String,Object> params = new HashMap<>();
        params.put("code", TicketProtocolType.BUS_INSURANCE_PROTOCOL.getCode());
        params.put("bizType", TicketProtocolType.BUS_INSURANCE_PROTOCOL.getBizType());
        params.put("type", NoticeType.PROTOCOL.getType());
        params.put("channel", "");
        mView.loading();
        mModel.getProtocol(params, new SingleCallBack<BaseResult<ProtocolResultG>>() {
            @Override
            public void onResult(BaseResult<ProtocolResultG> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    // The protocol content goes in the first argument, the one named url in the
                    // view.
                    mView.showInsProtocolPopup(result.getBody().getContent(), isCheck, isRequest);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 查询本线路可用的会员卡, handed to the listener when there is one
     */
    public void requestMemberLine(final OnMemberLineListener listener){
        // No loading indicator is shown, and without shift detail nothing is sent.
        if(mShiftDetailResult == null){
            return;
        }
        // Sized for the four params put below.
        Map<String, String> params = new HashMap<>(4);
        params.put("startStationNo", mShiftDetailResult.getStartStationNo());
        params.put("tradeType", BizTradeType.TICKET.getTradeType());
        params.put("stopName", mShiftDetailResult.getStopName());
        params.put("productPrice", mShiftDetailResult.getFullPrice());
        mModel.getTicketLineMemberCard(params, new SingleCallBack<BaseResult<List<MemberLineResultG>>>() {
            @Override
            public void onResult(BaseResult<List<MemberLineResultG>> result) {
                // A null listener, a failed reply or a null body skips the callback.
                if(listener != null && result.isSuccess() && result.getBody() != null){
                    listener.onMemberLine(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Callback for requestMemberLine, called with the line's member cards.
     */
    public interface OnMemberLineListener {
        void onMemberLine(List<MemberLineResultG> lines);
    }

    /**
     * Screen callbacks the presenter drives; most requests report through one of these after
     * stopping the loading, or through netError when the call fails.
     */
    public interface BusShiftDetailView extends BaseTicketView {
        void notifyWebPay(String url);
        void notifyShiftDetail();
        void notifyMultiShiftDetail();
        void notifyMemberCard(MemberCardResultG result, int number);
        void notifyMemberMatch();
        void notifyNativePay(String orderId);
        void notifyFreeMatch(boolean match,boolean check);
        void notifyHaveOrder(String orderNo);
        void notifyCouponDetail(boolean hasCoupon);
        void notifyInsurance();
        void notifyUserPhone(String phone);
        void notifyEnsureDate();
        void notifyContactList(List<PassengerResultG> list);
        void showContactPopup();
        void showInsProtocolPopup(String url, boolean isCheck, boolean isRequest);
        void jumpToStation(MapStationInfo stationInfo);
    }
}

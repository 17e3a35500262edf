/*
 * Drives a train booking screen: it loads a train's details, the user's real-name profile,
 * insurance, coupons and order state through TrainModel callbacks, then submits either a new
 * booking or a ticket change. Route fields (date, train number, station numbers) are filled in by
 * the caller first and reused by every request. Each network call shows loading, stops it on a
 * result and reports back through TrainShiftDetailView callbacks. Server results are kept in
 * shared fields (train detail, available seats, coupon match, user info, order number) that later
 * steps read. Local GreenDao tables supply train config values and a cached copy of the user
 * profile.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.RecordEvent;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.BookTrainTicketResult;
import com.caltevan.ticket.data.entity.train.TrainChangeResult;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainInsuranceInfo;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainOrderStateResult;
import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Binds the presenter to its own view interface and to TrainModel, which carries out every network
 * request used here.
 */
public class TrainShiftDetailPresenterTicket extends TicketBasePresenter<TrainShiftDetailPresenterTicket.TrainShiftDetailView, TrainModel> {

    /**
     * Route fields for this screen; getTrainDetail, getTrainDetailForAccount, postChange and
     * postSubmit all send them, so they must be set before any of those is called.
     */
    public String mSelectDate,mTrainNo,mFromStationNo,mToStationNo;
    /**
     * Written by a successful postChange or postSubmit and then sent by getOrderState, so
     * getOrderState only makes sense after a submit.
     */
    public String mOrderNo;//预定单号
    /**
     * Ticket being changed; postChange reads its ticket number without a null check, so it must be
     * set before a change is submitted.
     */
    public TrainOrderDetail.TrainTicket mChangePresenter;//改签单
    /**
     * Replaced on every successful detail fetch; isHaveOtherAccount and the submit event in
     * postSubmit read it.
     */
    public TrainDetailResult mTrainDetail;//火车数据
    /**
     * Set by getCouponList and read by chooseCoupon, which assumes it has already been filled.
     */
    public CouponMatchResultG mCouponDetail;//优惠券匹配结果
    /**
     * Reset to null and possibly set again on each coupon match; stays null when nothing is
     * preselected.
     */
    public CouponMatchResultG.CouponMatchInfo mCouponChoice;//选中的优惠券信息
    /**
     * Only assigned when isHaveOtherAccount passes, so after a fetch without a logged-in account
     * it keeps whatever an earlier fetch stored.
     */
    public TrainDetailResult.MobileTicketInfo mMobileTicketInfo;//接口返回的账号状态信息
    /**
     * Train config table, read only through getConfig.
     */
    private GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configTrainDao;//获取配置信息DB
    /**
     * Holds at most the single user profile row written by getUserInfo.
     */
    private GreenDaoBaseG<UserInfoResultG,UserInfoResultGDao> userInfoDao;
    /**
     * In-memory copy of the user profile, filled from the database or the network and also passed
     * to the submit event in postSubmit.
     */
    public UserInfoResultG userInfoResult;
    /**
     * 有余票的座位列表
     */
    public List<TrainDetailResult.SeatModel> mSitModels = new ArrayList<>();

    /**
     * 车次详情购票页
     *
     * @param model 有参构造传入 model
     */
    public TrainShiftDetailPresenterTicket(Context context, TrainShiftDetailView view, TrainModel model) {
        // The base presenter must run first, because the DAOs below use getGreenDaoManager and
        // mContext from it.
        super(context,view, model);
        // Train config lives in the base presenter's database session.
        configTrainDao=new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
        // The user profile table comes from a separate GreenDaoManagerG session built on the same
        // context.
        GreenDaoManagerG greenDaoManager = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(greenDaoManager.getDaoSession().getUserInfoResultGDao());
    }


    /**
     * 是否有已登录的元购账号
     */
    public boolean isHaveOtherAccount() {
        // The checks short-circuit in order, so account status is only read once train detail
        // exists, and the account number only once status exists; all four must hold.
        return mTrainDetail != null && mTrainDetail.getAccountStatus() != null
                && !TextUtil.isEmptyString(mTrainDetail.getAccountStatus().getAccountNo())
                && mTrainDetail.getAccountStatus().getIsLogin() == BooleanType.TRUE;
    }

    /**
     * 符合规定的优惠券
     */
    private boolean chooseCoupon(){
        // Cleared first so a choice from an earlier match never survives a new one.
        mCouponChoice = null ;
        // An empty count string returns false before parseInt, which would throw
        // NumberFormatException on it.
        if (TextUtil.isEmptyString(mCouponDetail.getUseableCount())){
            return false;
        }
        int count = Integer.parseInt(mCouponDetail.getUseableCount()) ;
        // Needs at least one coupon in the list and a parsed count above zero.
        if (mCouponDetail != null && mCouponDetail.getCoupons().size() > 0 && count > 0) {
            // When getCupSelect is "0" the method still returns true but leaves mCouponChoice
            // null; otherwise the first coupon is preselected. Example: count "2", two coupons,
            // cupSelect "1" gives the first coupon and true.
            if (!mCouponDetail.getCupSelect().equals("0")) {
                mCouponChoice = mCouponDetail.getCoupons().get(0);
            }
            return true;
        }
        return false;
    }



    /**
     * 获取车次详情
     */
    public void getTrainDetail() {
        // The same four route parameters are sent by getTrainDetailForAccount.
        Map<String, String> params = new HashMap<>();
        params.put("fromStationNo", mFromStationNo);
        params.put("toStationNo", mToStationNo);
        params.put("drvDate", mSelectDate);
        params.put("trainNo", mTrainNo);
        mView.loading();
        mModel.getTrainDetail(params, new SingleCallBack<BaseResult<TrainDetailResult>>() {
            @Override
            public void onResult(BaseResult<TrainDetailResult> result) {
                mView.stopLoading();
                // A failed result only stops loading; neither mTrainDetail nor the seat list
                // changes.
                if (result.isSuccess()) {
                    mTrainDetail = result.getBody();
                    if (isHaveOtherAccount()) {//元购需要的购票人
                        mMobileTicketInfo = mTrainDetail.getAccountStatus();
                    }
                    // The seat list is cleared and refilled with seat classes that still have
                    // tickets. Example: counts 0, 5 and 12 leave two entries; postChange treats an
                    // empty list as sold out.
                    mSitModels.clear();
                    for (TrainDetailResult.SeatModel seatModel : mTrainDetail.getTrainInfo().getSeatList()) {
                        if (seatModel.getIntSeats() > 0) {
                            mSitModels.add(seatModel);
                        }
                    }
                    // Called only after mSitModels has been rebuilt, so the view sees the new
                    // list.
                    mView.notifyTrainDetail();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }
    /**
     * 获取车次详情，主要刷元购联系人列表
     */
    public void getTrainDetailForAccount() {
        // Sends the same request as getTrainDetail but leaves mSitModels alone and reports through
        // notifyTrainDetailForContact, so only account and contact data are refreshed.
        Map<String, String> params = new HashMap<>();
        params.put("fromStationNo", mFromStationNo);
        params.put("toStationNo", mToStationNo);
        params.put("drvDate", mSelectDate);
        params.put("trainNo", mTrainNo);
        mView.loading();
        mModel.getTrainDetail(params, new SingleCallBack<BaseResult<TrainDetailResult>>() {
            @Override
            public void onResult(BaseResult<TrainDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mTrainDetail = result.getBody();
                    if (isHaveOtherAccount()) {//元购需要的购票人
                        mMobileTicketInfo = mTrainDetail.getAccountStatus();
                    }
                    mView.notifyTrainDetailForContact();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 从网络获取实名用户信息，并保存到本地
     */
    public void getUserInfo() {
        // Sends the current user token as userNo, the only parameter.
        Map<String, String> params = new HashMap<>(2);
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getUserInfo(params, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    userInfoResult = result.getBody();
                    // The table is emptied before the insert so it holds just this one profile,
                    // which getUserPhone later reads as the first row.
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(result.getBody());
                    mView.notifyUserPhone(userInfoResult.getPhone());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }
    /**
     * 获取用户手机号，优先内存，其次本地数据库，都没有时从网络获取
     */
    public void getUserPhone() {
        // Looks in memory, then the local table, then the network. On the network path the method
        // returns at once and the phone reaches the view later through getUserInfo's callback.
        if (userInfoResult == null) {//优先从内存中取用户信息
            List<UserInfoResultG> list = userInfoDao.queryAll();
            if (list.size() > 0) {
                userInfoResult = list.get(0);
            } else {
                getUserInfo();
                return;
            }
        }
        mView.notifyUserPhone(userInfoResult.getPhone());
    }


    /**
     * 获取保险信息
     * Param price        商品价格
     * Param cartTiming   车站编号
     * Param isReSelected 是否弹出保险选择框
     */
    public void getInsuranceData(String price, String cartTiming, final boolean isReSelected) {
        Map<String, String> params = new HashMap<>();
        params.put("price", price);
        // The cartTiming argument is sent under the key stationNo.
        params.put("stationNo", cartTiming);
        mView.loading();
        mModel.getInsuranceByPrice(params, new SingleCallBack<BaseResult<TrainInsuranceInfo.TrainInsuranceResult>>() {
            @Override
            public void onResult(BaseResult<TrainInsuranceInfo.TrainInsuranceResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Only the first insurance product is used; a missing or empty list ends the
                    // call with no view callback.
                    List<TrainInsuranceInfo> list = result.getBody().getInsuranceProducts();
                    if (list != null && list.size() > 0) {
                        TrainInsuranceInfo trainInsuranceInfo = result.getBody().getInsuranceProducts().get(0);
                        // The flag chooses between opening the selection popup and just refreshing
                        // the shown price.
                        if (isReSelected) {
                            //重新选择时需要弹出dialog
                            mView.showInsurancePopup(trainInsuranceInfo);
                        } else {
                            //首次刷新不需要弹出dialog
                            mView.notifyInsurancePrice(trainInsuranceInfo);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }


    /**
     * 获取订单状态
     */
    public void getOrderState() {
        Map<String, String> params = new HashMap<>();
        // mOrderNo comes from the last successful submit.
        params.put("orderNo", mOrderNo);
        mView.loading();
        mModel.getTrainOrderState(params, new SingleCallBack<BaseResult<TrainOrderStateResult>>() {
            @Override
            public void onResult(BaseResult<TrainOrderStateResult> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    //非订票中状态
                    if (result.getBody().getState() != TrainOrderState.BOOKING) {
                        mView.notifyBookingStop();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }


    /**
     * 获取优惠券信息
     *
     * @param payAmount 购票金额
     */
    public void getCouponList(double payAmount, List<PassengerResultG> passengers) {
        // Builds a CouponRequest, then flattens it into a map, turning each card into its own map
        // under cardList.
        CouponRequest couponRequest = getCouponRequest(payAmount, passengers);
        Map<String, Object> params = new HashMap<>();
        params.put("orderTime", couponRequest.getOrderTime());
        params.put("orderAmount", couponRequest.getOrderAmount());
        params.put("tradeType", couponRequest.getTradeType());
        List<Map<String, Object>> newParams = new ArrayList<>();
        for (int i = 0; i < couponRequest.getCardList().size(); i++) {
            Map<String, Object> cards = new HashMap<>();
            cards.put("cardType", couponRequest.getCardList().get(i).getCardType());
            cards.put("cardNumber", couponRequest.getCardList().get(i).getCardNumber());
            cards.put("cardName", couponRequest.getCardList().get(i).getCardName());
            newParams.add(cards);
        }
        params.put("cardList", newParams);
        mView.loading();
        mModel.getMatchCoupon(params, new SingleCallBack<BaseResult<CouponMatchResultG>>() {
            @Override
            public void onResult(BaseResult<CouponMatchResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mCouponDetail = result.getBody();
                    // The view receives chooseCoupon's answer, which also updates mCouponChoice.
                    mView.notifyCouponDetail(chooseCoupon());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 获取优惠券匹配请求参数
     *
     * @param payAmount 购票金额
     * @return CouponRequest
     */
    public CouponRequest getCouponRequest(double payAmount, List<PassengerResultG> passengers) {
        CouponRequest couponRequest = new CouponRequest();
        // Order time is the current moment, formatted by DateUtil.
        couponRequest.setOrderTime(DateUtil.getDateTimeString(System.currentTimeMillis()));
        // String concatenation formats the double, so 120 is sent as "120.0" and 120.5 as "120.5".
        couponRequest.setOrderAmount(payAmount + "");
        couponRequest.setTradeType(BizType.TRAIN.getType());
        List<CouponRequest.CouponCardInfo> cardList = new ArrayList<>();
        // Adds one card entry per passenger from that passenger's default card and user name; an
        // empty list of passengers gives an empty cardList.
        for (int i = 0; i < passengers.size(); i++) {
            CouponRequest.CouponCardInfo cardInfo = new CouponRequest.CouponCardInfo();
            String cardType;
            cardType = passengers.get(i).getDefaultCardInfo().getCardType().getType();
            // Empty values become an empty string, and the same is done for card number and name
            // below.
            if (TextUtil.isEmptyString(cardType)){
                cardType = "";
            }
            cardInfo.setCardType(cardType);
            String cardNo = passengers.get(i).getDefaultCardInfo().getCardNo();
            if (TextUtil.isEmptyString(cardNo)){
                cardNo = "";
            }
            cardInfo.setCardNumber(cardNo);
            String cardName;
            cardName = passengers.get(i).getUserName();
            if (TextUtil.isEmptyString(cardName)){
                cardName = "";
            }
            cardInfo.setCardName(cardName);
            cardList.add(cardInfo);
        }
        couponRequest.setCardList(cardList);
        return couponRequest;
    }


    /**
     * 获取购票人列表
     *
     * @param contacts 联系人
     * @return list
     */
    public List<Map<String, String>> getPassengers(List<PassengerResultG> contacts) {
        // Both start empty and keep that value when no adult is found, which then becomes the card
        // data of every child.
        String adultCardStr = "";
        String adultCardType = "";
        // Stops at the first adult, so only that adult's card is shared with children.
        for (PassengerResultG contact : contacts) {
            if (contact.getRiderType() == PassengerType.ADULT) {
                adultCardStr = contact.getDefaultCardInfo().getCardNo();
                adultCardType = contact.getDefaultCardInfo().getCardType().getType();
                break;
            }
        }
        List<Map<String, String>> passengers = new ArrayList<>();
        // No contacts gives an empty list.
        if (contacts.size() > 0) {
            for (PassengerResultG contact : contacts) {
                Map<String, String> passenger = new HashMap<>();
                passenger.put("passengerId", contact.getRiderNo());
                // No rider type gives an empty type; a rider marked as adult is sent with the
                // adult code, and anyone else with the code of their own type.
                String type = contact.getRiderType() == null ? "" : (contact.isAsAdult() ? PassengerType.ADULT : contact.getRiderType()).getType2();
                passenger.put("passengerType", type);
                passenger.put("passengerName", contact.getUserName());
                // Children have no card of their own here, so they take the first adult's card
                // type and number.
                passenger.put("cardType", contact.getRiderType() == PassengerType.CHILD ? adultCardType : contact.getDefaultCardInfo().getCardType().getType());
                passenger.put("cardNo", contact.getRiderType() == PassengerType.CHILD ? adultCardStr : contact.getDefaultCardInfo().getCardNo());
                passenger.put("birthday", contact.getBirthday());
                // Sex is always sent empty.
                passenger.put("sex", "");
                passengers.add(passenger);
            }
        }
        return passengers;
    }



    /**
     * 乘车日期是否在配置的学生票月份内
     *
     * @param trainDate 乘车日期
     * @return boolean
     */
    public boolean isStudentMonth(String trainDate) {
        // The config value is a comma-separated list matched exactly against trainDate. Example:
        // "7,8" with "8" is true, with "08" false. With no config row the fallback from getConfig
        // is not empty, so it is still compared.
        String studentMonth = getConfig(TrainGlobalConfig.STUDENT_MONTH.getName());
        if (!TextUtil.isEmptyString(studentMonth)) {
            String[] month = studentMonth.split(",");
            for (int i = 0; i < month.length; i++) {
                if (trainDate.equals(month[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是备用票节点
     *
     * @param seatModel seatModel
     * @return boolean
     */
    public boolean isStandbyTicket(TrainDetailResult.SeatModel seatModel) {
        // A null seat is never a standby seat.
        if (seatModel == null) {
            return false;
        }
        SeatType seatType = seatModel.getSeatClass();
        // Only these four seat classes count; any other class, or a null class, gives false.
        return (seatType == SeatType.YZ || seatType == SeatType.EDZ || seatType == SeatType.WZ || seatType == SeatType.YW);
    }

    /**
     * 判断是否都是儿童票
     *
     * @param passengerMaps 购票人参数列表
     */
    public boolean isNotAllChild(List<Map<String, String>> passengerMaps) {
        // Returns true as soon as one passenger's type differs from the child code, so an empty
        // list, or one of only children, gives false. Example: child and adult gives true.
        for (Map<String, String> passenger : passengerMaps) {
            if (!passenger.get("passengerType").equals(PassengerType.CHILD.getType2())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 由AddPassengerResult转PassengerResultG，
     * 处理购票人儿童数据
     *
     * @param passengers 购票人列表
     */
    public void getPassengerChild(List<PassengerResultG> passengers, AddPassengerResult addPassengerResult) {
        // Looks for the first passenger whose default card type is not CHILD; that card type and a
        // pickup note naming the passenger are given to the new child.
        String pickupNote = null;
        IdType cardType = null;
        for (PassengerResultG contact : passengers) {
            if (contact.getDefaultCardInfo().getCardType() != IdType.CHILD) {
                cardType = contact.getDefaultCardInfo().getCardType();
                pickupNote = "请使用" + contact.getUserName() + "的证件取票";
                break;
            }
        }
        // Both values are set together in the loop, so they are null only when every passenger
        // holds a child card.
        if (cardType != null && pickupNote != null) {
            // The child is built from the added passenger's phone, name and birthday, with rider
            // type CHILD.
            PassengerResultG child = new PassengerResultG();
            child.setPhone(addPassengerResult.getPhone());
            child.setRiderType(PassengerType.CHILD);
            child.setUserName(addPassengerResult.getPassengerName());

            List<PassengerResultG.CardInfo> cardInfos = new ArrayList<>();
            cardInfos.add(new PassengerResultG.CardInfo(cardType, pickupNote));
            child.setCardInfo(cardInfos);

            child.setBirthday(addPassengerResult.getBirthday());
            mView.notifyAddChild(child);
        } else {
            mView.showPopup(mContext.getString(R.string.child_need_adult));
        }
    }

    /**
     * 处理购票人儿童数据
     *
     * @param passengers 购票人列表
     */
    public void getPassengerChild(List<PassengerResultG> passengers, PassengerResultG passengerChild) {
        // Same lookup as the other overload, but the child passed in is updated and returned to
        // the view instead of a new one being built.
        String pickupNote = null;
        IdType cardType = null;
        for (PassengerResultG contact : passengers) {
            if (contact.getDefaultCardInfo().getCardType() != IdType.CHILD) {
                cardType = contact.getDefaultCardInfo().getCardType();
                pickupNote = "请使用" + contact.getUserName() + "的证件取票";
                break;
            }
        }
        // With no non-child card to borrow the child cannot be added and a popup explains why.
        if (cardType == null || pickupNote == null) {
            mView.showPopup(mContext.getString(R.string.child_need_adult));
        } else {
            List<PassengerResultG.CardInfo> cardInfos = new ArrayList<>();
            cardInfos.add(new PassengerResultG.CardInfo(cardType, pickupNote));
            passengerChild.setCardInfo(cardInfos);
            passengerChild.setBirthday(passengerChild.getBirthday());
            mView.notifyAddChild(passengerChild);
        }
    }

    /**
     * 提交改签
     *
     * @param passengers 购票人参数列表
     * @param ticketType 用户选择的座位类型
     * @param phone      联系电话
     * @param vipNo      选座信息
     */
    public void postChange(List<Map<String, String>> passengers, String ticketType, String phone, String vipNo) {
        // Checks run in order: seats left, at least one passenger, not only children, phone
        // present, phone valid. The first failure shows a popup and sends nothing.
        if (mSitModels == null || mSitModels.size() <= 0) {
            mView.showPopup(mContext.getResources().getString(R.string.tickets_have_been_sold_out));
            return;
        }
        if (passengers == null || passengers.size() <= 0) {
            mView.showPopup(mContext.getResources().getString(R.string.add_at_least_one_passenger));
            return;
        }
        if (!isNotAllChild(passengers)) {
            mView.showPopup(mContext.getString(R.string.child_need_adult));
            return;
        }
        if (TextUtil.isEmptyString(phone)) {
            mView.showPopup("请输入取票人的手机号码");
            return;
        }
        if (!TextUtil.isMobileNum(phone)) {
            mView.showPopup("请输入正确的手机号码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Identifies the original ticket to change.
        params.put("ticketNo", mChangePresenter.getTicketNo());
        params.put("trainNo", mTrainNo);
        params.put("drvDate", mSelectDate);
        params.put("seatClass", ticketType);
        params.put("fromStationNo", mFromStationNo);
        params.put("toStationNo", mToStationNo);
        params.put("contactPhone", phone);
        // The vipNo argument is sent as the seat choice.
        params.put("chooseSeats", vipNo);
        mView.loading();
        mModel.bookChangeTrainTicket(params, new SingleCallBack<BaseResult<TrainChangeResult>>() {
            @Override
            public void onResult(BaseResult<TrainChangeResult> result) {
                mView.stopLoading();
                // A null result only stops loading.
                if (result == null) {
                    return;
                }
                if (result.isSuccessWithOutMsg()) {
                    // Sets a local flag to "1" under a key different from the one postSubmit
                    // writes.
                    LocalCache.writeSimpleString(mContext, "train_shift_change_check", "1");
                    // Saved so getOrderState can follow the change order.
                    mOrderNo = result.getBody().getOrderNo();
                    mView.notifyBookingSeating();
                } else {
                    // This one server message is shown as a popup; any other failure message is
                    // shown as a toast.
                    if (result.getPubResponse() != null && result.getPubResponse().getMsg().equals("该车票暂不支持改签")) {
                        mView.showPopup("该车票暂不支持改签");
                    } else if (result.getPubResponse() != null) {
                        mView.toast(result.getPubResponse().getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 提交订单
     *
     * @param passengers  购票人列表
     * @param seatType    选中的座位类型
     * @param phone       手机号码
     * @param policyNo    保险产品编号
     * @param accountNo   元购联系人
     * @param priorIssue  是否优先出票
     * @param isStuTicket 选座信息
     * @param couponId    优惠券
     */
    public void postSubmit(List<Map<String, String>> passengers, String seatType, String phone, String policyNo, String accountNo, int priorIssue, String isStuTicket, String couponId) {
        // Unlike postChange, no check is made for available seats or the phone number before
        // building the request.
        if (passengers == null || passengers.size() <= 0) {
            mView.showPopup(mContext.getString(R.string.add_at_least_one_passenger));
            return;
        }
        if (!isNotAllChild(passengers)) {
            mView.showPopup(mContext.getString(R.string.child_need_adult));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("trainNo", mTrainNo);
        params.put("drvDate", mSelectDate);
        params.put("seatClass", seatType);
        params.put("fromStationNo", mFromStationNo);
        params.put("toStationNo", mToStationNo);
        params.put("contactPhone", phone);
        // These three values and the empty contact name are sent as fixed strings whatever the
        // input.
        params.put("orderType", "0");
        params.put("journeyType", "1");
        params.put("acceptNoSeat", "1");
        params.put("insuranceProductNo", policyNo);
        params.put("contactName", "");
        params.put("accountNo", accountNo);
        params.put("passengers", passengers);
        params.put("couponIds", couponId);
        // priorIssue is sent as a string.
        params.put("priorIssue", priorIssue + "");
        // The isStuTicket argument is sent under chooseSeats.
        params.put("chooseSeats", isStuTicket);
        mView.loading();
        mModel.bookTrainTicket(params, new SingleCallBack<BaseResult<BookTrainTicketResult>>() {
            @Override
            public void onResult(BaseResult<BookTrainTicketResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Marks a completed booking locally under its own key.
                    LocalCache.writeSimpleString(mContext, "train_shift_check", "1");
                    mOrderNo = result.getBody().getOrderNo();
                    // The submit event is recorded only when train detail is loaded, using its
                    // from-station together with the cached user profile.
                    if (mTrainDetail != null){
                        RecordEvent.umRecordSubmit(mContext,BizType.TRAIN.getType(),userInfoResult,result.getBody().getOrderNo()
                                ,result.getBody().getCurrentTime(),mFromStationNo,mTrainDetail.getTrainInfo().getFromStation());
                    }
                    // A submit record is also uploaded through the model with the new order
                    // number.
                    mModel.recordUploadToBST(RecordType.RECORD_SUBMIT_LOCATION.getCode(), BizType.TRAIN.getType(), result.getBody().getOrderNo());
                    mView.notifyBookingSeating();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 通过全局配置的key获取配置值，无配置时返回"3"
     */
    public String getConfig(String key) {
        // Matches the config row by name and returns the first match's value; with no match it
        // returns "3".
        WhereCondition condition = ConfigTrainBeanDao.Properties.Name.eq(key);
        List<ConfigTrainBean> list = configTrainDao.searchEveryWhere(condition);
        if (list.size() > 0) {
            return list.get(0).getValue();
        }
        return "3";
    }



    /**
     * 购票页面view
     */
    public interface TrainShiftDetailView extends TicketBaseView {

        void notifyTrainDetail();//车次详情

        /**
         * Called by getTrainDetailForAccount once account data is refreshed.
         */
        void notifyTrainDetailForContact();

        /**
         * Called from getUserInfo or getUserPhone with the profile's phone.
         */
        void notifyUserPhone(String phone);

        /**
         * Receives chooseCoupon's result; mCouponChoice holds any preselected coupon.
         */
        void notifyCouponDetail(boolean isMatch);//有无可用优惠券

        void notifyInsurancePrice(TrainInsuranceInfo data);//默认选择 通知刷新

        /**
         * Used only when insurance is chosen again, carrying the first product.
         */
        void showInsurancePopup(TrainInsuranceInfo data);

        /**
         * Receives a child whose card and pickup note come from an adult passenger.
         */
        void notifyAddChild(PassengerResultG result);

        void notifyBookingStop();//通知订票结束

        /**
         * Called after a successful change or booking, when mOrderNo has been set.
         */
        void notifyBookingSeating();//通知订票已提交
    }

}

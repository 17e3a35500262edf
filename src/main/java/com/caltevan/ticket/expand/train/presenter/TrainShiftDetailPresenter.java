/*
 * Presenter for a train shift detail screen. It loads the train detail and keeps only seats that
 * still have tickets, fetches insurance and coupon matches, and validates passengers before
 * submitting either a new booking or a change of an already-held ticket. Callers set the public
 * route fields (trainNo, drvDate, fromStationNo, toStationNo) before any load or submit, because
 * those fields are copied straight into the request parameters. A successful submit stores
 * orderNo, which queryOrderState later sends. The user's phone is read from memory, then from a
 * local GreenDao table, then from the network, in that order; each network reply calls stopLoading
 * in onResult and reaches the screen through the view's notify methods.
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
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.TrainAddPassengerResult;
import com.caltevan.ticket.data.entity.train.TrainBookTrainResult;
import com.caltevan.ticket.data.entity.train.TrainChangeResult;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainInsuranceInfo;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainOrderStateResult;
import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared state lives in public fields that callers write and that callbacks overwrite, so the
 * values depend on which requests have completed and in what order.
 */
public class TrainShiftDetailPresenter extends BaseTicketPresenter<TrainShiftDetailPresenter.TrainShiftDetailView, TrainModel> {

    /**
     * Assigned from the response of submitBooking or submitChangeTrain and sent by
     * queryOrderState, so the state query refers to the most recently submitted order.
     */
    public String orderNo;
    /**
     * Route keys for the request; they are read each time a request is built, so changing them
     * affects only later calls.
     */
    public String trainNo, drvDate, fromStationNo, toStationNo;
    /**
     * Last successful detail response; hasLoggedInAccount reads it, so it stays null until
     * loadTrainDetail or loadTrainDetailForContact succeeds.
     */
    public TrainDetailResult trainDetail;
    /**
     * Copied from trainDetail only when hasLoggedInAccount is true; otherwise it keeps its
     * previous value, which is null on a fresh presenter.
     */
    public TrainDetailResult.MobileTicketInfo accountStatus;
    /**
     * submitChangeTrain reads its ticket number, so it must be set before a change is submitted.
     */
    public TrainOrderDetail.TrainTicket selectedTicket;
    public CouponMatchResultG.CouponMatchInfo couponInfo;

    /**
     * Rebuilt by loadTrainDetail with only the seats whose getIntSeats is above zero;
     * submitChangeTrain refuses to proceed while it is empty.
     */
    public List<TrainDetailResult.SeatModel> seatList = new ArrayList<>();

    /**
     * Local user info table; loadUserInfo clears it before inserting, so after a successful load
     * it holds that single response.
     */
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoStore;
    /**
     * In-memory copy of the user info; showUserPhone checks this first and falls back to the store
     * only while it is null.
     */
    public UserInfoResultG         userInfo;
    /**
     * Last successful coupon match response, written by requestCouponMatch and read by
     * updateCouponDetail.
     */
    public CouponMatchResultG      couponMatch;

    /**
     * This initializer runs after the super constructor returns and before the constructor body,
     * so getGreenDaoManager from the base presenter is called once the base class is set up.
     */
    private final GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao>      configTrainStore =
            new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());

    /**
     * The base class receives the context, view and model; a separate GreenDaoManagerG is then
     * opened on mContext to reach the user info DAO.
     */
    public TrainShiftDetailPresenter(Context context, TrainShiftDetailView shiftDetailView,
            TrainModel model) {
        super(context, shiftDetailView, model);
        GreenDaoManagerG greenDaoManagerG = new GreenDaoManagerG(mContext);
        userInfoStore = new GreenDaoBaseG<>(greenDaoManagerG.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * Derives the coupon state from couponMatch. For example, useableCount "2" with a non-empty
     * coupon list gives the first coupon and true. An empty useableCount leaves useNum at 0, so
     * the result is false with null. A non-numeric count makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void updateCouponDetail() {
        int                   useNum     = 0;
        CouponMatchResultG.CouponMatchInfo couponInfo = null;
        if (!TextUtil.isEmptyString(couponMatch.getUseableCount())) {
            useNum = Integer.parseInt(couponMatch.getUseableCount());
        }
        boolean availableCoupon = false;
        // All three conditions must hold: a response is present, it has at least one coupon, and
        // its usable count is positive.
        if (couponMatch != null && couponMatch.getCoupons().size() > 0 && useNum>0) {
            couponInfo = couponMatch.getCoupons().get(0);
            availableCoupon = true;
            // When getCupSelect equals the FALSE value, no coupon is passed to the view, but
            // availability stays true, so the view can get true with a null coupon.
            if (couponMatch.getCupSelect().equals(BooleanType.FALSE.getValue())) {
                couponInfo = null;
                availableCoupon = true;
            }

        }
        mView.notifyCouponDetail(availableCoupon, couponInfo);
    }

    /**
     * Returns the value of the first config row whose Name equals key, and the fixed string "3"
     * when no row matches. With no STUDENT_MONTH row, for example, isStudentMonth compares against
     * "3" alone.
     */
    public String getConfigValue(String key) {
        List<ConfigTrainBean> configList = configTrainStore.searchEveryWhere(
                ConfigTrainBeanDao.Properties.Name.eq(key));
        if (configList.size() > 0) {
            return configList.get(0).getValue();
        }

        return "3";

    }

    /**
     * 根据成人的证件信息生成儿童的证件信息
     * */
    public List<Map<String, String>> buildPassengerMaps(List<PassengerResultG> passengerList) {
        // Captures the card number and type of the first ADULT in the list; every CHILD entry then
        // reuses them in place of its own. For input [adult with type T and number X, child], the
        // child's map gets cardType T and cardNo X. With no adult present, children get empty
        // strings. Each map uses the keys that submitBooking sends and that hasAdultPassenger
        // reads.
        List<Map<String, String>> passengers = new ArrayList<>();
        String cardNo ="";
        String idType= "";
        for (PassengerResultG passenger : passengerList) {
            if (passenger.getRiderType() == PassengerType.ADULT) {
                cardNo = passenger.getDefaultCardInfo().getCardNo();
                idType =passenger.getDefaultCardInfo().getCardTypeEnum().getType();
                break;
            }
        }

        if (passengerList.size() > 0) {
            Map<String, String> passenger;
            for (PassengerResultG p : passengerList) {
                passenger = new HashMap<>(7);
                passenger.put("passengerId", p.getRiderNo());
                passenger.put("passengerType", p.getPassengerType2());
                passenger.put("passengerName", p.getUserName());
                // Children take the adult's card type and number captured above; every other rider
                // type uses its own default card.
                passenger.put("cardType", p.getRiderType() == PassengerType.CHILD ? idType : p.getDefaultCardInfo().getCardTypeEnum().getType());
                passenger.put("cardNo", p.getRiderType() == PassengerType.CHILD ? cardNo: p.getDefaultCardInfo().getCardNo());
                passenger.put("birthday", p.getBirthday());
                // Sex is always sent as an empty string.
                passenger.put("sex", "");
                passengers.add(passenger);
            }
        }
        return passengers;
    }

    /**
     * With no view attached, nothing is sent. A state other than BOOKING calls notifyBookingStop;
     * a state still at BOOKING produces no view call beyond stopLoading.
     */
    public void queryOrderState() {
        if (mView == null) {
            return;
        }

        Map<String, String> params = new HashMap<>(1);
        params.put("orderNo", orderNo);

        mView.loading();

        mModel.getTrainOrderState(params, new SingleCallBack<BaseResult<TrainOrderStateResult>>() {
            @Override
            public void onResult(BaseResult<TrainOrderStateResult> baseResult) {
                mView.stopLoading();
                if (baseResult.isSuccessWithOutMsg()) {
                    TrainOrderStateResult result = baseResult.getBody();

                    if (result.getState() != TrainOrderState.BOOKING) {
                        mView.notifyBookingStop();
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
     * Flattens the CouponRequest into plain maps: three scalar keys plus cardList, which holds one
     * three-key map per passenger in list order. Only a successful result replaces couponMatch and
     * refreshes the view; a failed result leaves the previous match in place.
     */
    public void requestCouponMatch(double price, List<PassengerResultG> passengerList) {
        CouponRequest requestInfo = buildCouponRequest(price, passengerList);

        Map<String, Object> params = new HashMap<>(4);
        params.put("orderTime", requestInfo.getOrderTime());
        params.put("orderAmount", requestInfo.getOrderAmount());
        params.put("tradeType", requestInfo.getTradeType());

        Map<String, String> cardItem;
        List<Map<String, String>> cards = new ArrayList<>();
        // Each card becomes its own map, so two passengers produce two entries even when their
        // card details are identical.
        for (int i = 0; i < requestInfo.getCardList().size(); i++) {
            cardItem = new HashMap<>(3);
            cardItem.put("cardType", requestInfo.getCardList().get(i).getCardType());
            cardItem.put("cardNumber", requestInfo.getCardList().get(i).getCardNumber());
            cardItem.put("cardName", requestInfo.getCardList().get(i).getCardName());
            cards.add(cardItem);
        }
        params.put("cardList", cards);

        mView.loading();

        mModel.getMatchCoupon(params, new SingleCallBack<BaseResult<CouponMatchResultG>>() {
            @Override
            public void onResult(BaseResult<CouponMatchResultG> baseResult) {
                mView.stopLoading();
                if (baseResult.isSuccess()) {
                    couponMatch = baseResult.getBody();
                    updateCouponDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * The ticket argument is sent as the price key. Only the first product returned is used, and
     * an empty or null list produces no view call. showPopup decides whether the product opens a
     * popup or just refreshes the displayed price.
     */
    public void requestInsurance(String ticket, String stationNo, final boolean showPopup) {
        Map<String, String> params = new HashMap<>(2);
        params.put("price", ticket);
        params.put("stationNo", stationNo);

        mView.loading();

        mModel.getInsuranceByPrice(params,
                new SingleCallBack<BaseResult<TrainInsuranceInfo.TrainInsuranceResult>>() {
                    @Override
                    public void onResult(BaseResult<TrainInsuranceInfo.TrainInsuranceResult> baseResult) {
                        mView.stopLoading();
                        if (baseResult.isSuccess()) {
                            List<TrainInsuranceInfo> list = baseResult.getBody().getInsuranceProducts();
                            if (list != null && list.size() > 0) {
                                TrainInsuranceInfo insurance = baseResult.getBody().getInsuranceProducts().get(0);
                                // 投保变更
                                if (showPopup) {
                                    mView.showInsurancePopup(insurance);
                                } else {
                                    mView.notifyInsurancePrice(insurance);
                                }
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
     * The loop exits on its first pass, so the card type and pickup hint always come from the
     * first passenger in the list, whatever its rider type. An empty list leaves idType null and
     * shows the child-needs-adult popup. newPassenger is changed in place to carry one CardInfo
     * built from that type and hint, then handed to notifyAddChild.
     */
    public void addChildPassenger(List<PassengerResultG> passengerList, PassengerResultG newPassenger) {
        IdType idType = null;
        String useInfo = null;
        for (PassengerResultG passenger : passengerList) {
            idType = passenger.getDefaultCardInfo().getCardTypeEnum();
            // The hint tells the user to collect the ticket with the named passenger's ID
            // document.
            useInfo = "请使用" + passenger.getUserName() + "的证件取票";
            break;
        }
        if (idType == null) {
            mView.showPopup(mContext.getString(R.string.child_need_adult));
        } else {
            List<PassengerResultG.CardInfo> cardInfos = new ArrayList<>();
            PassengerResultG.CardInfo cardInfo = new PassengerResultG.CardInfo(idType, useInfo);
            cardInfos.add(cardInfo);

            newPassenger.setCardInfo(cardInfos);
            newPassenger.setBirthday(newPassenger.getBirthday());

            mView.notifyAddChild(newPassenger);
        }
    }
    /**
     * Applies the same first-passenger rule as addChildPassenger, but builds a new CHILD passenger
     * from the server's add result, copying its phone, name and birthday, instead of changing an
     * existing one.
     */
    public void addChildFromResult(List<PassengerResultG> passengerList, TrainAddPassengerResult newResult) {
        IdType idType = null;
        String useInfo = null;
        for (PassengerResultG passenger : passengerList) {
            idType = passenger.getDefaultCardInfo().getCardTypeEnum();
            useInfo = "请使用" + passenger.getUserName() + "的证件取票";
            break;
        }
        if (idType == null) {
            mView.showPopup(mContext.getString(R.string.child_need_adult));
        } else {
            List<PassengerResultG.CardInfo> cardInfos = new ArrayList<>();
            PassengerResultG.CardInfo cardInfo = new PassengerResultG.CardInfo(idType, useInfo);
            cardInfos.add(cardInfo);

            PassengerResultG newPassenger = new PassengerResultG();
            newPassenger.setPhone(newResult.getPhone());
            newPassenger.setRiderType(PassengerType.CHILD);
            newPassenger.setUserName(newResult.getPassengerName());
            newPassenger.setCardInfo(cardInfos);
            newPassenger.setBirthday(newResult.getBirthday());

            mView.notifyAddChild(newPassenger);
        }
    }

    /**改签*/
    public void submitChangeTrain(final List<Map<String, String>> passengers, String seatClass,
                                 String contactPhone,String chooseSeats) {

        // Stops with the sold-out popup before any other check when seatList has no entries, which
        // is also the case when loadTrainDetail has not yet succeeded.
        if(seatList!=null && seatList.size()>0){

        }else{
            mView.showPopup(mContext.getResources().getString(R.string.tickets_have_been_sold_out));
            return;
        }

        // Checks run in this order and stop at the first failure: no passengers, no adult, empty
        // phone, invalid mobile number. For example, a children-only list with a bad phone shows
        // only the child-needs-adult popup.
        if (passengers == null || passengers.size() <= 0) {
            mView.showPopup(mContext.getResources().getString(R.string.add_at_least_one_passenger));
        } else if (!hasAdultPassenger(passengers)) {
            mView.showPopup(mContext.getString(R.string.child_need_adult));
        } else if (TextUtil.isEmptyString(contactPhone)) {
            mView.showPopup("请输入取票人的手机号码");
        } else if (!TextUtil.isMobileNum(contactPhone)) {
            mView.showPopup("请输入正确的手机号码");
        } else {
            // The change request is keyed on the selected ticket's number plus the current route
            // fields, the chosen seat class and the chosen seats.
            Map<String, Object> params = new HashMap<>(8);
            params.put("ticketNo", selectedTicket.getTicketNo());
            params.put("trainNo", trainNo);
            params.put("drvDate", drvDate);
            params.put("seatClass", seatClass);
            params.put("fromStationNo", fromStationNo);
            params.put("toStationNo", toStationNo);
            params.put("contactPhone", contactPhone);
            params.put("chooseSeats", chooseSeats);
            mView.loading();
            mModel.bookChangeTrainTicket(params, new SingleCallBack<BaseResult<TrainChangeResult>>() {
                @Override
                public void onResult(final BaseResult<TrainChangeResult> result) {
                    mView.stopLoading();
                    // A null result returns right after loading stops, with no message shown.
                    if (null == result) {
                        return;
                    }
                    // On success, the flag "train_shift_change_check" is written to LocalCache and
                    // the new order number replaces orderNo, so a later queryOrderState asks about
                    // the changed order.
                    if (result.isSuccessWithOutMsg()) {
                        LocalCache.writeSimpleString(mContext, "train_shift_change_check", "1");
                        orderNo = result.getBody().getOrderNo();
                        mView.notifyBookingSeating();
                    } else {
                        // One specific server message (that this ticket cannot be changed for now)
                        // is shown in a modal popup. Any other message is toasted, and nothing is
                        // shown when there is no pubResponse.
                        if (result.getPubResponse() != null
                              && result.getPubResponse().getMsg().equals("该车票暂不支持改签")) {
                            mView.showPopup("该车票暂不支持改签");
                        } else if (result.getPubResponse() != null) {
                            mView.toast(result.getPubResponse().getMsg());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.netError(e);
                }
            });
        }
    }

    /**购票*/
    public void submitBooking(final List<Map<String, String>> passengers, String seatClass,
        String contactPhone,String insuranceProductNo,String accountNo, String chooseSeats,
        String couponIds) {
        // Only two checks apply here, a non-empty passenger list and at least one adult; unlike
        // submitChangeTrain, the contact phone and seatList are not checked before sending.
        if (passengers == null || passengers.size() <= 0) {
            mView.showPopup(mContext.getString(R.string.add_at_least_one_passenger));
        } else if (!hasAdultPassenger(passengers)) {
            mView.showPopup(mContext.getString(R.string.child_need_adult));
        } else {
            // orderType, journeyType, acceptNoSeat, priorIssue and an empty contactName are sent
            // as fixed constants on every booking; passengers goes as the list of maps, in the
            // shape buildPassengerMaps produces.
            Map<String, Object> params = new HashMap<>(16);
            params.put("trainNo", trainNo);
            params.put("drvDate", drvDate);
            params.put("seatClass", seatClass);
            params.put("fromStationNo", fromStationNo);
            params.put("toStationNo", toStationNo);
            params.put("contactPhone", contactPhone);
            params.put("orderType", "0");
            params.put("journeyType", "1");
            params.put("acceptNoSeat", "1");
            params.put("insuranceProductNo", insuranceProductNo);
            params.put("contactName", "");
            params.put("accountNo", accountNo);
            params.put("passengers", passengers);
            params.put("couponIds", couponIds);
            params.put("priorIssue", "1");
            params.put("chooseSeats", chooseSeats);

            mView.loading();
            mModel.bookTrainTicket(params, new SingleCallBack<BaseResult<TrainBookTrainResult>>() {
                @Override
                public void onResult(final BaseResult<TrainBookTrainResult> result) {
                    mView.stopLoading();

                    // On success, the flag "train_shift_check" is written, orderNo is stored, and
                    // a submit record is uploaded with the TRAIN biz type before
                    // notifyBookingSeating. A failed result only stops loading.
                    if (result.isSuccess()) {
                        LocalCache.writeSimpleString(mContext, "train_shift_check", "1");
                        orderNo = result.getBody().getOrderNo();

                        // 上传下单记录
                        mModel.recordUploadToBst(RecordType.RECORD_SUBMIT_LOCATION.getCode(),
                                BizType.TRAIN.getType(), result.getBody().getOrderNo());

                        mView.notifyBookingSeating();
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
     * null returns false; only the four seat classes YZ, EDZ, WZ and YW return true, and every
     * other class returns false.
     */
    public boolean isSeatTypeSupported(TrainDetailResult.SeatModel seat) {
        if (null == seat) {
            return false;
        }

        SeatType type = seat.getSeatClass();

        return ((type == SeatType.YZ) || (type == SeatType.EDZ) || (type == SeatType.WZ)
                || (type == SeatType.YW));
    }

    /**
     * Builds the coupon query from the current clock, the price and every passenger's default
     * card, in list order. Any card type, number or name that TextUtil.isEmptyString reports as
     * empty is sent as an empty string.
     */
    public CouponRequest buildCouponRequest(double orderPrice, List<PassengerResultG> passengerList) {
        CouponRequest requestInfo = new CouponRequest();
        // 订单时间
        String payTime = DateUtil.getDateTimeString(System.currentTimeMillis());
        requestInfo.setOrderTime(payTime);
        // 订单金额
        requestInfo.setOrderAmount(orderPrice + "");
        // 交易类型
        requestInfo.setTradeType(BizType.TRAIN.getType());
        // 证件信息
        List<CouponRequest.CouponCardInfo> cards = new ArrayList<>();
        for (int i = 0; i < passengerList.size(); i++) {
            CouponRequest.CouponCardInfo item = new CouponRequest.CouponCardInfo();
            String ciType = passengerList.get(i).getDefaultCardInfo().getCardTypeEnum().getType();
            if (TextUtil.isEmptyString(ciType)) ciType = "";
            item.setCardType(ciType);

            String ciNum = passengerList.get(i).getDefaultCardInfo().getCardNo();
            if (TextUtil.isEmptyString(ciNum)) ciNum = "";
            item.setCardNumber(ciNum);

            String userName = passengerList.get(i).getUserName();
            if (TextUtil.isEmptyString(userName)) userName = "";
            item.setCardName(userName);

            cards.add(item);
        }

        requestInfo.setCardList(cards);

        return requestInfo;
    }

    /**
     * On success, stores the detail, copies the account status when logged in, and rebuilds
     * seatList. For seats [YZ with 5 left, YW with 0 left], seatList becomes [YZ]. A failed result
     * leaves trainDetail and seatList unchanged.
     */
    public void loadTrainDetail() {
        Map<String, String> param = new HashMap<>(4);
        param.put("fromStationNo", fromStationNo);
        param.put("toStationNo", toStationNo);
        param.put("drvDate", drvDate);
        param.put("trainNo", trainNo);

        mView.loading();

        mModel.getTrainDetail(param, new SingleCallBack<BaseResult<TrainDetailResult>>() {
            @Override
            public void onResult(BaseResult<TrainDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    trainDetail = result.getBody();
                    // trainDetail is assigned first because hasLoggedInAccount reads the field,
                    // not the local result.
                    if (hasLoggedInAccount()) {
                        accountStatus = trainDetail.getAccountStatus();
                    }

                    // Clearing before refilling keeps repeated loads from accumulating duplicate
                    // seats.
                    seatList.clear();
                    for (TrainDetailResult.SeatModel seat : trainDetail.getTrainInfo().getSeatList()) {
                        if (seat.getIntSeats() > 0) {
                            seatList.add(seat);
                        }
                    }
                    mView.notifyTrainDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * The config value is split on commas and compared by exact string equality, with no trimming.
     * A value "7, 8" does not match day "8" because that element is " 8". day must be non-null,
     * because equals is called on it.
     */
    public boolean isStudentMonth(String day) {
        String studentMonth = getConfigValue(TrainGlobalConfig.STUDENT_MONTH.getName());
        if (!TextUtil.isEmptyString(studentMonth)) {
            String[] months = studentMonth.split(",");
            for (int i = 0; i < months.length; i++) {
                if (day.equals(months[i])) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true at the first map whose passengerType differs from CHILD's type2 value, and
     * false for an empty list. Every map must have a passengerType entry, because equals is called
     * on it.
     */
    public boolean hasAdultPassenger(List<Map<String, String>> passengerList) {
        for (Map<String, String> p : passengerList) {
            if (!p.get("passengerType").equals(PassengerType.CHILD.getType2())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sends the same detail request as loadTrainDetail but leaves seatList untouched and reports
     * through notifyTrainDetailForContact.
     */
    public void loadTrainDetailForContact() {
        Map<String, String> param = new HashMap<String, String>(4);
        param.put("fromStationNo", fromStationNo);
        param.put("toStationNo", toStationNo);
        param.put("drvDate", drvDate);
        param.put("trainNo", trainNo);

        mView.loading();

        mModel.getTrainDetail(param, new SingleCallBack<BaseResult<TrainDetailResult>>() {
            @Override
            public void onResult(BaseResult<TrainDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    trainDetail = result.getBody();
                    if (hasLoggedInAccount()) {
                        accountStatus = trainDetail.getAccountStatus();
                    }

                    mView.notifyTrainDetailForContact();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Sends the application's user token as userNo. On success, the response is kept in memory and
     * replaces the local table's contents; deleteAll runs before insertOrReplace so only this
     * response remains.
     */
    public void loadUserInfo() {
        Map<String, String> param = new HashMap<String, String>(1);
        param.put("userNo", BaseApplication.getInstance().getUserToken());

        mView.loading();

        mModel.getUserInfo(param, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    userInfo = result.getBody();

                    userInfoStore.deleteAll();
                    userInfoStore.insertOrReplace(result.getBody());

                    mView.notifyUserPhone(userInfo.getPhone());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Tries the in-memory copy, then the first stored row, then the network. Only the network path
     * is asynchronous, and there the phone reaches the view from loadUserInfo's callback instead
     * of from this method.
     */
    public void showUserPhone() {
        if (null == userInfo) {
            List<UserInfoResultG> infoResult = userInfoStore.queryAll();
            if (infoResult.size() <= 0) {
                loadUserInfo();
                return;
            } else {
                userInfo = infoResult.get(0);
            }
        }
        mView.notifyUserPhone(userInfo.getPhone());
    }

    /**
     * Short-circuit order matters: each check guards the null dereference in the next. The result
     * is true only when trainDetail and its account status are present, the account number is
     * non-empty, and isLogin is TRUE.
     */
    public boolean hasLoggedInAccount() {
        return (null != trainDetail)
                && (null != trainDetail.getAccountStatus())
                && !TextUtil.isEmptyString(trainDetail.getAccountStatus().getAccountNo())
                && (trainDetail.getAccountStatus().getIsLogin() == BooleanType.TRUE);
    }

    /**
     * Callbacks the presenter calls once a request has completed or a validation has failed.
     */
    public interface TrainShiftDetailView extends BaseTicketView {

        int RESULT_CHOICE_PHONE = 0x06;

        int RESULT_CHOICE_COUPON = 0x08;

        int RESULT_CHOICE_INSTANCE = 0x04;

        /**
         * hasCoupon can be true while couponInfo is null, when coupons exist but none is
         * preselected.
         */
        void notifyCouponDetail(boolean hasCoupon,CouponMatchResultG.CouponMatchInfo couponInfo);

        void notifyTrainDetail();

        void notifyBookingStop();

        /**
         * Called after a successful new booking or change, once orderNo already holds the new
         * order number.
         */
        void notifyBookingSeating();

        void notifyInsurancePrice(TrainInsuranceInfo insuranceInfo);

        void showInsurancePopup(TrainInsuranceInfo insuranceInfo);

        void notifyTrainDetailForContact();

        void notifyUserPhone(String contactPhone);

        /**
         * Receives a CHILD passenger whose single card entry copies the card type of the first
         * listed passenger.
         */
        void notifyAddChild(PassengerResultG passenger);
    }
}

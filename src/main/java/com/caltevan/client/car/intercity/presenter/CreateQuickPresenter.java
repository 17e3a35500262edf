/*
 * Drives the intercity quick-car booking screen: it fetches line data, resolves pickup and
 * drop-off points, prices tickets, matches coupons and member cards, and submits the order. Each
 * step is a model request, and its callback stores results in public fields and then tells
 * CreateQuickView what to refresh. loadAddressHistory starts the main chain by calling
 * loadShiftDetail in every outcome. A successful shift load sets shiftDetail, resolves the stock,
 * and outside handy-bus mode runs loadServiceArea(0), which goes on to loadServiceArea(1). Most
 * later methods read shiftDetail without checking it, so a shift detail must have loaded first.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.MemberMatchResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.data.global.ServicePackageInfo;
import com.caltevan.base.data.global.ServicePackageResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.DeviceUtil;
import com.caltevan.client.data.bean.IntercityOrderSubmitReq;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.data.bean.SeatBean;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.QueryPriceResult;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.car.CandidateStockResult;
import com.caltevan.client.data.entity.car.CarRefundRuleResult;
import com.caltevan.client.data.entity.car.QuickAddressHistoryResult;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.data.entity.car.RefundRuleResult;
import com.caltevan.client.data.enums.CarProtocolType;
import com.caltevan.client.data.enums.IntercityPopupType;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.util.PriceUtil;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

/**
 * The view and the TicketRequestClient model come through BaseCarPresenter, which also supplies
 * mView, mModel, mContext, mMixEvent, mMoreLineNo and mBizTabCode as used below.
 */
public class CreateQuickPresenter extends BaseCarPresenter<CreateQuickPresenter.CreateQuickView, TicketRequestClient> {

    /**
     * Coupons matched for the current order. updateCoupons replaces the whole list, and
     * loadCouponMatch clears it when there is nothing to match; the first entry is the default
     * selection.
     */
    public List<CouponMatchResultG.CouponMatchInfo> coupons = new ArrayList<>();
    /**
     * The chosen coupon, or null for none. submitOrder sends its id as the only entry of
     * couponIds.
     */
    public CouponMatchResultG.CouponMatchInfo selectedCoupon;
    /**
     * Package chosen by the user. queryShiftPrice prefers it over fallbackServicePackage, and it
     * is the only package that submitOrder sends.
     */
    public ServicePackageInfo servicePackage;
    public ServicePackageInfo fallbackServicePackage;
    /**
     * Latest successful price quote. Its prices take precedence over the shift's own prices in the
     * price getters.
     */
    public QueryPriceResult queryPrice;
    /**
     * Stored only when the history request succeeds, so it stays null after a failure.
     */
    public QuickAddressHistoryResult addressHistory;
    /**
     * Seat count the order may use, as set by resolveStockCount; it never exceeds the shift's seat
     * number.
     */
    public int stockCount = 0;
    public QuickShiftDetailResult shiftDetail;
    /**
     * lineNo and productNo go unchanged into the notice, booking-notice and refund-rule requests.
     * protocolTitle keeps its default text until loadProtocol gets a non-empty server title, which
     * it wraps in the same brackets.
     */
    public String lineNo = "", productNo = "", protocolTitle = "《城际快车用车协议》";
    /**
     * Departure areas from the last successful departure lookup, possibly null or empty.
     */
    public ServiceAreaResult serviceArea;
    public MemberLineResultG memberLine;
    /**
     * Set only when member matching succeeds, so an earlier match survives a failed call;
     * submitOrder sends its memberCardId when present.
     */
    public MemberMatchResultG memberMatch;
    /**
     * Optional preset points: startSiteNo is checked before startAreaNo when picking the
     * departure, and endAreaNo picks the arrival.
     */
    public String startAreaNo = null;
    public String endAreaNo = null;
    public String startSiteNo = null;
    /**
     * Announcement lines shown on the line view; replaced only after a successful request.
     */
    public List<String> lineNotices = new ArrayList<>();
    /**
     * Local table of user info; loadUserInfo empties it before inserting, so it holds the latest
     * user only.
     */
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;
    /**
     * In-memory user info from the network. It also controls whether the submit record call runs
     * after an order is created.
     */
    private UserInfoResultG userInfo;
    /**
     * Cached after the first successful fetch, so requestProtocol needs the network only once per
     * presenter.
     */
    private CarRefundRuleResult refundRule;

    public CreateQuickPresenter(Context context, CreateQuickView view, TicketRequestClient model) {
        super(context, view, model);
        // The DAO is built in the constructor so showUserPhone can read cached user info before
        // any network call.
        GreenDaoManagerG daoManager = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(daoManager.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * Empty messages are dropped so the view never shows a blank toast; used as the message
     * handler for the passenger request.
     */
    private void toastMessage(String msg) {
        if (!TextUtil.isEmptyString(msg)) {
            mView.toast(msg);
        }
    }

    /**
     * The joined text puts a blank line between the five numbered notes: the empty strings between
     * them become a second "\n", so "a", "", "b" joins to "a\n\nb".
     */
    public String getOrderNotice() {
        return String.join("\n",
            "1、本页面支付提交的订单为候补订单；", "",
            "2、系统将自动通过短信告知候补结果；", "",
            "3、候补成功，车票退改签按既有规则办理；", "",
            "4、候补失败或取消，支付金额将原路退还；", "",
            "5、儿童（含婴幼儿）需购全票;");
    }

    /**
     * Returns 0.0 until queryShiftPrice has stored a quote.
     */
    public double getServiceAreaPrice() {
        if (queryPrice != null) {
            return queryPrice.getServiceAreaPriceDouble();
        }
        return 0.0;
    }

    /**
     * Fetches the line announcements for lineNo and productNo. The NOTIFY popup step is signalled
     * on success, failure and network error alike, so the view's startup popup sequence always
     * moves on.
     */
    public void loadLineNotices() {
        Map<String, String> map = new HashMap<>(3);
        map.put("lineNo", lineNo);
        map.put("productNo", productNo);
        mModel.getAnnouncements(map, new SingleCallBack<BaseResult<List<String>>>() {
            @Override
            public void onResult(BaseResult<List<String>> result) {
                // A failed result keeps the old notices and skips the line view refresh.
                if (result.isSuccess()) {
                    lineNotices.clear();
                    lineNotices.addAll(result.getBody());
                    mView.notifyLineView();
                }
                mView.notifyInitialPopup(IntercityPopupType.NOTIFY);
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyInitialPopup(IntercityPopupType.NOTIFY);
            }
        });
    }

    /**
     * Hands the refund rule to the view as protocol request parameters, using the cached rule when
     * there is one and fetching it otherwise. A failed result sends nothing to the view.
     */
    public void requestProtocol() {
        if (refundRule != null) {
            mView.notifyToProtocol(IntercityHelper.setProtocolReqParam(refundRule));
            return;
        }
        Map<String, String> map = new HashMap<>(1);
        map.put("lineNo", lineNo);
        map.put("productNo", productNo);
        mModel.getLineRefundRuleV2(map, new SingleCallBack<BaseResult<CarRefundRuleResult>>() {
            @Override
            public void onResult(BaseResult<CarRefundRuleResult> result) {
                if (result.isSuccess()) {
                    refundRule = result.getBody();
                    mView.notifyToProtocol(IntercityHelper.setProtocolReqParam(refundRule));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Loads the shift for productNo and lineNo and tags the request with the device id, the mix
     * event and the popular-line number.
     */
    public void loadShiftDetail() {
        Map<String, String> map = new HashMap<>(6);
        map.put("productNo", productNo);
        // The source is "mix" only when a mix event is set; otherwise it is an empty string.
        map.put("source", !TextUtil.isEmptyString(mMixEvent) ? "mix" : "");
        map.put("appId", DeviceUtil.getDeviceId(mContext));
        map.put("mixEvent", mMixEvent);
        map.put("popularLineDetailSettingNo", mMoreLineNo);
        map.put("lineNo", lineNo);
        mModel.getQuickShiftDetail(map, new SingleCallBack<BaseResult<QuickShiftDetailResult>>() {
            @Override
            public void onResult(BaseResult<QuickShiftDetailResult> result) {
                if (result.isSuccess()) {
                    shiftDetail = result.getBody();
                    // With no ordinary stock and no candidate stock the view shows the no-block
                    // state and stockCount is left as it was; otherwise the block count goes
                    // through resolveStockCount.
                    if (shiftDetail.getBlockInt() == 0 && shiftDetail.getCandidateStockInt() == 0) {
                        mView.notifyShowNoBlock();
                    } else {
                        resolveStockCount(shiftDetail.getBlockInt());
                    }
                    // The departure and arrival lookup chain runs only outside handy-bus mode.
                    if (!isHandyBusMode()) {
                        loadServiceArea(0);
                    }
                    // The view is told last, after stock and area loading have started, so it can
                    // read the new shiftDetail and stockCount.
                    mView.notifyShiftDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Shows the must-read booking notice. A request is made only when no timestamp is cached under
     * "intercityMustQuick", when the cached value does not parse as a long, or when it is older
     * than the interval below; otherwise the MUST popup step is simply marked done.
     */
    public void loadMustPopup() {
        String cacheTime = LocalCache.getSimpleString(mContext, "intercityMustQuick");
        boolean needRequest = true;
        if (!TextUtil.isEmptyString(cacheTime)) {
            try {
                long time = Long.parseLong(cacheTime);
                // the notice is requested again once 14 days have passed
                needRequest = System.currentTimeMillis() - time > 1209600000L;
            } catch (NumberFormatException ignored) {
            }
        }
        if (!needRequest) {
            // With a fresh cache no notice content is sent; the view only learns that this popup
            // step has finished.
            mView.notifyInitialPopup(IntercityPopupType.MUST);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("lineNo", lineNo);
        map.put("productNo", productNo);
        // The MUST step is signalled on every outcome, but notifyMustPopup gets content only on
        // success.
        mModel.getBookingNotice(map, new SingleCallBack<BaseResult<List<String>>>() {
            @Override
            public void onResult(BaseResult<List<String>> result) {
                if (result.isSuccess()) {
                    mView.notifyMustPopup(result.getBody());
                }
                mView.notifyInitialPopup(IntercityPopupType.MUST);
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyInitialPopup(IntercityPopupType.MUST);
            }
        });
    }

    /**
     * Runs the same departure lookup as loadServiceArea(0), but sends the view to the address
     * picker with tag 0 rather than matching preset points or loading arrivals.
     */
    public void loadDepartureArea() {
        Map<String, String> map = new HashMap<>(4);
        map.put("productNo", shiftDetail.getProductNo());
        map.put("areaType", "departure");
        map.put("cityNo", "");
        map.put("source", !TextUtil.isEmptyString(mMixEvent) ? "mix" : "");
        map.put("blnByCurrentTime", "true");
        mModel.findQuickLineArea(map, new SingleCallBack<BaseResult<ServiceAreaResult>>() {
            @Override
            public void onResult(BaseResult<ServiceAreaResult> result) {
                if (result.isSuccess()) {
                    serviceArea = result.getBody();
                    // A null body, null area list or empty list all count as no service.
                    if (serviceArea == null || serviceArea.getAreas() == null ||
                        serviceArea.getAreas().isEmpty()) {
                        mView.notifyNoService();
                        return;
                    }
                    mView.notifyToAddress(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Type 0 looks up departure areas and any other value looks up arrival areas. A departure
     * result either fixes the start point from a preset or shows the area list, and in both cases
     * arrival lookup follows.
     */
    public void loadServiceArea(int type) {
        Map<String, String> map = new HashMap<>(4);
        map.put("productNo", shiftDetail.getProductNo());
        map.put("areaType", type == 0 ? "departure" : "arrival");
        map.put("cityNo", "");
        map.put("source", !TextUtil.isEmptyString(mMixEvent) ? "mix" : "");
        // Only the departure lookup is limited by the current time.
        if (type == 0) {
            map.put("blnByCurrentTime", "true");
        }
        mModel.findQuickLineArea(map, new SingleCallBack<BaseResult<ServiceAreaResult>>() {
            @Override
            public void onResult(BaseResult<ServiceAreaResult> result) {
                if (result.isSuccess()) {
                    if (type == 0) {
                        // Only departure results are kept in serviceArea; arrival results are used
                        // directly and dropped.
                        serviceArea = result.getBody();
                        if (serviceArea == null || serviceArea.getAreas() == null ||
                            serviceArea.getAreas().isEmpty()) {
                            mView.notifyNoService();
                            return;
                        }
                        // A preset site number is matched against every point of every area. The
                        // first match becomes the start point and starts the arrival lookup. With
                        // no match the method still returns, so neither the area list nor arrivals
                        // are shown.
                        if (!TextUtil.isEmptyString(startSiteNo)) {
                            boolean isBreak = false;
                            for (ServiceAreaResult.ServiceAreaInfo info : serviceArea.getAreas()) {
                                // After a match the outer loop returns on its next pass, so at
                                // most one start point is reported.
                                if (isBreak) {
                                    return;
                                }
                                for (ServiceAreaResult.PointInfo point : info.getPoint()) {
                                    if (point.getSiteNo().equals(startSiteNo)) {
                                        mView.notifyStartPoint(new PointBean(point));
                                        loadServiceArea(1);
                                        isBreak = true;
                                        break;
                                    }
                                }
                            }
                            return;
                        }
                        // Fallback preset: the first point whose area number equals startAreaNo,
                        // with the same effect as a site match.
                        if (!TextUtil.isEmptyString(startAreaNo)) {
                            boolean isBreak = false;
                            for (ServiceAreaResult.ServiceAreaInfo info : serviceArea.getAreas()) {
                                if (isBreak) {
                                    return;
                                }
                                for (ServiceAreaResult.PointInfo point : info.getPoint()) {
                                    if (point.getAreaNo().equals(startAreaNo)) {
                                        mView.notifyStartPoint(new PointBean(point));
                                        loadServiceArea(1);
                                        isBreak = true;
                                        break;
                                    }
                                }
                            }
                            return;
                        }
                        // With no preset the view shows the departure areas, and the arrival
                        // lookup starts anyway.
                        mView.notifyServiceArea();
                        loadServiceArea(1);
                    } else {
                        // The arrival point comes from endAreaNo when it is set; otherwise it is
                        // the single point found by findSinglePoint. If neither gives a point, the
                        // history address picker opens with tag 1.
                        PointBean endPoint = null;
                        if (!TextUtil.isEmptyString(endAreaNo)) {
                            boolean isBreak = false;
                            // This loop reads the result body without a null check, unlike the
                            // departure branch.
                            for (ServiceAreaResult.ServiceAreaInfo info : result.getBody().getAreas()) {
                                if (!isBreak) {
                                    for (ServiceAreaResult.PointInfo point : info.getPoint()) {
                                        if (point.getAreaNo().equals(endAreaNo)) {
                                            endPoint = new PointBean(point);
                                            isBreak = true;
                                            break;
                                        }
                                    }
                                } else {
                                    break;
                                }
                            }
                        } else {
                            endPoint = findSinglePoint(result.getBody());
                        }
                        if (endPoint != null) {
                            mView.notifyEndPoint(endPoint);
                        } else {
                            mView.showHistoryAddress(1, null);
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
     * Entry point of the loading chain: the history is kept only on success, but loadShiftDetail
     * runs after success, failure and network error alike.
     */
    public void loadAddressHistory() {
        Map<String, String> map = new HashMap<>(2);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("productNo", productNo);
        mModel.queryHistoryAddress(map, new SingleCallBack<BaseResult<QuickAddressHistoryResult>>() {
            @Override
            public void onResult(BaseResult<QuickAddressHistoryResult> result) {
                if (result.isSuccess()) {
                    addressHistory = result.getBody();
                }
                loadShiftDetail();
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                loadShiftDetail();
            }
        });
    }

    /**
     * Requests the refund rule that applies at the given pickup coordinate and passes it to the
     * view on success.
     */
    public void loadRefundRule(PointBean pointBean) {
        Map map = new HashMap();
        map.put("productNo", productNo);
        // Coordinates are sent as decimal strings built by concatenation with "".
        map.put("fromLongitude", pointBean.getLng() + "");
        map.put("fromLatitude", pointBean.getLat() + "");
        mModel.queryCurrentRefundRule(map, new SingleCallBack<BaseResult<RefundRuleResult>>() {
            @Override
            public void onResult(BaseResult<RefundRuleResult> result) {
                if (result.isSuccess()) {
                    mView.notifyRefundRule(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Fetches the signed-in user's info. On success the local table is emptied and then refilled
     * with this one record, the in-memory copy is set, and its phone goes to the view.
     */
    public void loadUserInfo() {
        Map<String, String> map = new HashMap<>(1);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.getUserByCondition(map, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                if (result.isSuccess()) {
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(result.getBody());
                    userInfo = result.getBody();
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
     * Finds the phone in three tiers: the in-memory user, then the first cached database row, then
     * a network load. For example, an empty table with no in-memory user leads to loadUserInfo,
     * and the view gets the phone only if that succeeds.
     */
    public void showUserPhone() {
        if (userInfo == null) {
            if (userInfoDao == null) {
                loadUserInfo();
                return;
            }
            List<UserInfoResultG> list = userInfoDao.queryAll();
            if (list.size() <= 0) {
                loadUserInfo();
            } else {
                // A null first row shows an empty phone rather than loading from the network.
                mView.notifyUserPhone(list.get(0) == null ? "" : list.get(0).getPhone());
            }
        } else {
            mView.notifyUserPhone(userInfo.getPhone());
        }
    }

    /**
     * Loads the saved passengers. When isShow is true, a loading indicator is shown and the
     * contact popup opens after a successful load; otherwise only the list is refreshed.
     */
    public void loadPassengers(boolean isShow) {
        Map map = new HashMap(2);
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        map.put("needCheck", "false");
        if (isShow) {
            mView.loading();
        }
        mModel.getPassengerList(map, new SingleCallBack<BaseResult<List<PassengerResultG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerResultG>> result) {
                // Loading stops on any result, but on a network error only netError is called.
                mView.stopLoading();
                if (result.isSuccess()) {
                    List<PassengerResultG> list = new ArrayList();
                    for (int i = 0; i < result.getBody().size(); i++) {
                        PassengerResultG item = result.getBody().get(i);
                        // Student riders and entries without a name are never offered.
                        if (item.getRiderType() == PassengerType.STUDENT || TextUtil.isEmptyString(item.getUserName())) {
                            continue;
                        }
                        // Self entries go to the front; with several, the last one seen ends up
                        // first.
                        if (item.getSelf() == BooleanType.TRUE) {
                            list.add(0, item);
                        } else {
                            list.add(item);
                        }
                    }
                    mView.notifyContactList(list);
                    if (isShow) {
                        mView.showContactPopup();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        }, msg -> toastMessage(msg));
    }

    /**
     * The ticket price comes from the quoted price if present, else the shift's provider price,
     * else zero. It is scaled to two decimals, so a quote of "35" gives 35.00.
     */
    public BigDecimal getTicketPrice() {
        String price = "";
        if (queryPrice != null && !TextUtil.isEmptyString(queryPrice.getPrice())) {
            price = queryPrice.getPrice();
        } else {
            if (shiftDetail != null && !TextUtil.isEmptyString(shiftDetail.getProviderPrice())) {
                price = shiftDetail.getProviderPrice();
            } else {
                return BigDecimal.ZERO;
            }
        }
        return PriceUtil.toBigDecimalWithScale(price, 2);
    }

    /**
     * The child price is the ticket price unless the shift supports child tickets. Then a quoted
     * child price wins; otherwise the shift's discount multiplies the ticket price. BigDecimal
     * adds the scales, so 40.00 × 0.50 gives 20.0000. shiftDetail must be set.
     */
    public BigDecimal getChildPrice() {
        BigDecimal price = getTicketPrice();
        if (BooleanType.TRUE.getValue().equals(shiftDetail.getSupportChildTicket())) {
            if (queryPrice != null && !TextUtil.isEmptyString(queryPrice.getChildPrice())) {
                return PriceUtil.toBigDecimalWithScale(queryPrice.getChildPrice(), 2);
            } else if (!TextUtil.isEmptyString(shiftDetail.getChildPriceDiscount())) {
                price = price.multiply(PriceUtil.toBigDecimalWithScale(shiftDetail.getChildPriceDiscount(), 2));
            }
        }
        return price;
    }

    /**
     * Same scheme as getChildPrice for military and disabled tickets: a quoted price first, then a
     * discount on the ticket price, else the ticket price itself.
     */
    public BigDecimal getDisabledPrice() {
        BigDecimal price = getTicketPrice();
        if (shiftDetail.isSupportMilitaryDisabledTicket()) {
            if (queryPrice != null && !TextUtil.isEmptyString(queryPrice.getMilitaryDisabledPrice())) {
                return PriceUtil.toBigDecimalWithScale(queryPrice.getMilitaryDisabledPrice(), 2);
            } else if (!TextUtil.isEmptyString(shiftDetail.getMilitaryDisabledPriceDiscount())) {
                price = price.multiply(PriceUtil.toBigDecimalWithScale(shiftDetail.getMilitaryDisabledPriceDiscount(), 2));
            }
        }
        return price;
    }

    /**
     * Child type is checked before the disabled rider type, so a passenger who is both gets the
     * child price.
     */
    public BigDecimal getPassengerPrice(PassengerResultG contact) {
        if (contact.isChildType()) {
            return getChildPrice();
        } else if (contact.getRiderType() == PassengerType.DISABLED) {
            return getDisabledPrice();
        } else {
            return getTicketPrice();
        }
    }

    /**
     * Builds the coupon query for this order. With real passengers, each contact with a default
     * card adds a card entry with its own price, and the ticket count is the number of contacts,
     * including any without a card. Otherwise only passengerCount is sent. shiftDetail supplies
     * the line and region limits, so it must be set.
     */
    public CouponRequest buildCouponRequest(String type, double price, List<PassengerResultG> contacts,
                                            boolean isReal, int passengerCount) {
        CouponRequest parameter = new CouponRequest();
        parameter.setOrderTime(DateUtil.getDateTimeString(System.currentTimeMillis()));
        parameter.setOrderAmount(price + "");
        parameter.setTradeType(type);
        List<CouponRequest.CouponCardInfo> list = new ArrayList<>();
        String cardType, cardNo, name;
        if (contacts != null && isReal) {
            for (int j = 0; j < contacts.size(); j++) {
                if (contacts.get(j).getDefaultCardInfo() != null) {
                    CouponRequest.CouponCardInfo bean = new CouponRequest.CouponCardInfo();
                    // A missing card type becomes an empty string rather than null.
                    cardType = contacts.get(j).getDefaultCardInfo().getCardTypeEnum().getType();
                    if (TextUtil.isEmptyString(cardType)) {
                        cardType = "";
                    }
                    bean.setCardType(cardType);
                    // Passengers riding as children send an empty card number.
                    cardNo = contacts.get(j).isAsChild() ? "" : contacts.get(j).getDefaultCardInfo().getCardNo();
                    if (TextUtil.isEmptyString(cardNo)) {
                        cardNo = "";
                    }
                    bean.setCardNumber(cardNo);
                    name = contacts.get(j).getUserName();
                    if (TextUtil.isEmptyString(name)) {
                        name = "";
                    }
                    bean.setCardName(name);
                    bean.setTicketPrice(String.valueOf(getPassengerPrice(contacts.get(j))));
                    list.add(bean);
                }
            }
            parameter.setCardList(list);
            parameter.setTicketCount(contacts.size());
        } else {
            parameter.setTicketCount(passengerCount);
        }
        // The top-level ticket price is always the standard fare, whatever the passenger mix.
        parameter.setTicketPrice(String.valueOf(getTicketPrice()));
        CouponRequest.AttachArgs args = new CouponRequest.AttachArgs();
        args.setCouponLine(shiftDetail.getLineNo());
        args.setCouponRegionStart(shiftDetail.getDepartureRegionNo());
        args.setCouponRegionEnd(shiftDetail.getArrivalRegionNo());
        parameter.setAttachArgs(args);
        return parameter;
    }

    /**
     * Matches coupons against the order's items. When there is nothing to match (an empty card
     * list in real mode, or zero passengers otherwise), the list and selection are cleared and the
     * coupon area is turned off without a request.
     */
    public void loadCouponMatch(double price, List<PassengerResultG> contacts, boolean isReal, int passengerCount) {
        CouponRequest parameter = buildCouponRequest(BizType.CAR_INTERCITY.getType(), price, contacts, isReal, passengerCount);
        if (isReal ? (parameter.getCardList() == null || parameter.getCardList().size() == 0) : passengerCount == 0) {
            coupons.clear();
            selectedCoupon = null;
            mView.refreshCoupon(false, 0);
            return;
        }
        Map<String, Object> map = new HashMap<>(5);
        map.put("orderTime", parameter.getOrderTime());
        map.put("orderAmount", parameter.getOrderAmount());
        map.put("tradeType", parameter.getTradeType());
        List<Map<String, String>> orderConsumeItems = new ArrayList<>();
        // With contacts, one item is built per card entry as "cardType:cardNo". Without contacts,
        // each counted passenger adds an item with discount code ":" and the standard fare, so 2
        // passengers at 35.00 give two items priced "35.00".
        if (contacts != null && contacts.size() > 0) {
            for (int i = 0; i < parameter.getCardList().size(); i++) {
                CouponRequest.CouponCardInfo card = parameter.getCardList().get(i);
                Map<String, String> values = new HashMap<>(3);
                String cardNo = card.getCardNumber();
                values.put("discountCode", card.getCardType() + ":" + cardNo);
                values.put("type", "product");
                values.put("price", card.getTicketPrice());
                orderConsumeItems.add(values);
            }
        } else if (passengerCount > 0) {
            for (int i = 0; i < passengerCount; i++) {
                Map<String, String> values = new HashMap<>(3);
                values.put("discountCode", ":");
                values.put("type", "product");
                values.put("price", getTicketPrice() + "");
                orderConsumeItems.add(values);
            }
        }
        map.put("orderConsumeItems", orderConsumeItems);
        // Without a shift no request is sent and the view is not updated.
        if (shiftDetail == null) {
            return;
        }
        Map<String, String> attachArgs = new HashMap<>(3);
        attachArgs.put("coupon_region_start", shiftDetail.getDepartureRegionNo());
        attachArgs.put("coupon_region_end", shiftDetail.getArrivalRegionNo());
        attachArgs.put("coupon_line", shiftDetail.getLineNo());
        map.put("attachArgs", attachArgs);
        mModel.matchCouponByOrderConsumeItem(map, new SingleCallBack<BaseResult<CouponMatchResultG>>() {
            @Override
            public void onResult(BaseResult<CouponMatchResultG> result) {
                // On success updateCoupons selects the first coupon and refreshes the price; a
                // failed result only refreshes the price.
                if (result.isSuccess()) {
                    updateCoupons(result.getBody().getCoupons());
                } else {
                    mView.showPrice();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.showPrice();
            }
        });
    }

    /**
     * Checks whether the member card from memberLine applies to this order. memberLine and
     * shiftDetail must be set, and every contact needs a default card because it is read without a
     * null check. Unlike the coupon query, orderAmount is sent as a number.
     */
    public void loadMemberMatch(double price, List<PassengerResultG> contacts) {
        Map<String, Object> map = new HashMap<>(6);
        map.put("memberCardId", memberLine.getMemberCardId());
        map.put("orderTime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        map.put("orderAmount", price);
        map.put("tradeType", BizType.CAR_INTERCITY.getType());
        Map<String, Object> attachArgs = new HashMap<>(3);
        attachArgs.put("coupon_line", shiftDetail.getLineNo());
        attachArgs.put("coupon_region_start", shiftDetail.getDepartureRegionNo());
        attachArgs.put("coupon_region_end", shiftDetail.getArrivalRegionNo());
        map.put("attachArgs", attachArgs);
        // With no contacts the request carries no consume items at all.
        if (contacts != null && contacts.size() > 0) {
            List<Map<String, String>> orderConsumeItems = new ArrayList<>();
            for (int i = 0; i < contacts.size(); i++) {
                PassengerResultG.CardInfo card = contacts.get(i).getDefaultCardInfo();
                Map<String, String> values = new HashMap<>(3);
                String cardNo = card.getCardNo();
                if (contacts.get(i).isAsChild()) {
                    cardNo = "";
                }
                values.put("discountCode", card.getCardTypeEnum().getType() + ":" + cardNo);
                values.put("type", "product");
                values.put("price", String.valueOf(getPassengerPrice(contacts.get(i))));
                orderConsumeItems.add(values);
            }
            map.put("orderConsumeItems", orderConsumeItems);
        }
        mView.loading();
        mModel.matchTicketLineMemberCardByOrderConsumeItem(map, new SingleCallBack<BaseResult<MemberMatchResultG>>() {
            @Override
            public void onResult(BaseResult<MemberMatchResultG> result) {
                mView.stopLoading();
                // A failed match keeps any earlier memberMatch, and the price is refreshed on
                // every outcome.
                if (result.isSuccess()) {
                    memberMatch = result.getBody();
                }
                mView.showPrice();
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.showPrice();
            }
        });
    }

    /**
     * With no explicit coupon, useDefault picks the first returned coupon. If the list is empty,
     * the current selection is cleared.
     */
    public void updateCouponSelection(boolean useDefault, CouponMatchResultG.CouponMatchInfo coupon) {
        if (coupon == null) {
            selectedCoupon = useDefault && coupons.size() > 0 ? coupons.get(0) : null;
        } else {
            selectedCoupon = coupon;
        }
        // The coupon area is always marked active here, even when the count is zero.
        mView.refreshCoupon(true, coupons.size());
        mView.showPrice();
    }

    /**
     * Replaces the list and selects its first coupon by default, clearing the selection when the
     * list is empty.
     */
    private void updateCoupons(List<CouponMatchResultG.CouponMatchInfo> arrays) {
        coupons.clear();
        coupons.addAll(arrays);
        updateCouponSelection(true, null);
    }

    public CouponMatchResultG.CouponMatchInfo getSelectedCoupon() {
        return selectedCoupon != null ? selectedCoupon : null;
    }

    /**
     * Returns a point only when no area has sub-areas and all areas together hold exactly one
     * point. For example, two areas with one point each give two points, so the result is null and
     * the caller falls back to the picker.
     */
    public PointBean findSinglePoint(ServiceAreaResult body) {
        if (body == null || body.getAreas() == null || body.getAreas().size() == 0) {
            return null;
        }
        List<ServiceAreaResult.PointInfo> all = new ArrayList<>();
        for (int i = 0; i < body.getAreas().size(); i++) {
            List<ServiceAreaResult.AreaInfo> area = body.getAreas().get(i).getArea();
            if (area != null && area.size() > 0) {
                return null;
            }
            List<ServiceAreaResult.PointInfo> point = body.getAreas().get(i).getPoint();
            if (point != null) {
                all.addAll(point);
            }
        }
        if (all.size() == 1) {
            return new PointBean(all.get(0));
        }
        return null;
    }

    /**
     * Quotes the fare for the chosen pickup and drop-off coordinates. On success it stores the
     * quote, re-resolves stock from the quote's block count and refreshes the price.
     */
    public void queryShiftPrice(PointBean start, PointBean end) {
        Map<String, String> map = new HashMap<>(5);
        map.put("productNo", shiftDetail.getProductNo());
        map.put("upLat", start.getLat() + "");
        map.put("upLng", start.getLng() + "");
        map.put("downLat", end.getLat() + "");
        map.put("downLng", end.getLng() + "");
        // The user's package is sent first, else the fallback, else no package at all.
        if (servicePackage != null) {
            map.put("servicePackageNo", servicePackage.getCode());
        } else if (fallbackServicePackage != null) {
            map.put("servicePackageNo", fallbackServicePackage.getCode());
        }
        mModel.queryPrice(map, new SingleCallBack<BaseResult<QueryPriceResult>>() {
            @Override
            public void onResult(BaseResult<QueryPriceResult> result) {
                if (result.isSuccess()) {
                    queryPrice = result.getBody();
                    resolveStockCount(result.getBody().getBlockInt());
                    mView.refreshShiftPrice();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * The cursor must already point at a contact row. For a contact with phones, the phone rows
     * are scanned and the last number is kept. Dashes and spaces are stripped, so "12-34 56"
     * becomes "123456"; without a phone the result is empty.
     */
    public String getContactPhone(Cursor cursor) {
        String contactNumber = "";
        if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phones = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
            if (phones != null && phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    contactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phones.moveToNext();
                }
            }
            // The phone cursor is closed here, while the caller keeps ownership of the contact
            // cursor.
            if (phones != null && !phones.isClosed()) {
                phones.close();
            }
        }
        return contactNumber.replace("-", "")
                .replace(" ", "");
    }

    /**
     * Fetches the intercity protocol for bizType and updates protocolTitle. notifyProtocol is
     * called on every outcome so the view can redraw the title.
     */
    public void loadProtocol(String bizType) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", CarProtocolType.INTERCITY_PROTOCOL.getCode());
        map.put("bizType", bizType);
        map.put("type", "protocol");
        mModel.findUniqueProtocol(map, new SingleCallBack<BaseResult<ProtocolResultG>>() {
            @Override
            public void onResult(BaseResult<ProtocolResultG> result) {
                if (result.isSuccess()) {
                    String title = result.getBody().getTitle();
                    if (!TextUtil.isEmptyString(title)) {
                        protocolTitle = "《" + title + "》";
                    }
                }
                mView.notifyProtocol();
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyProtocol();
            }
        });
    }

    /**
     * Looks up a service package by code for the given product price. The loading indicator stops
     * only on a result.
     */
    public void loadServicePackage(String no, String price) {
        Map<String, String> map = new HashMap<>(2);
        map.put("code", no);
        map.put("productPrice", price);
        mView.loading();
        mModel.queryServicePackageById(map, new SingleCallBack<BaseResult<ServicePackageResultG>>() {
            @Override
            public void onResult(BaseResult<ServicePackageResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyServicePackage(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Sets stockCount from the given stock, or from the candidate stock for a candidate shift,
     * then caps it at the seat number. For example, stock 8 with 6 seats gives 6, and a candidate
     * shift with candidate stock 3 and 6 seats gives 3. shiftDetail must be set.
     */
    public int resolveStockCount(int stock) {
        stockCount = stock;
        if (shiftDetail.isCandidate()) {
            stockCount = shiftDetail.getCandidateStockInt();
        }
        int seatNum = shiftDetail.getSeatNumInt();
        if (seatNum < stockCount) {
            stockCount = seatNum;
        }
        return stockCount;
    }

    /**
     * Shows a toast and sends nothing when no shift has loaded; otherwise it passes the candidate
     * stock level to the view.
     */
    public void loadCandidateStock() {
        if (shiftDetail == null) {
            ToastUtil.showShortToast(mContext, "线路信息有误");
            return;
        }
        Map<String, String> map = new HashMap<>(1);
        map.put("productNo", shiftDetail.getProductNo());
        mView.loading();
        mModel.getCandidateStock(map, new SingleCallBack<BaseResult<CandidateStockResult>>() {
            @Override
            public void onResult(BaseResult<CandidateStockResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyCandidateStock(result.getBody().getLevel());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Builds and sends the order. The request needs a start and an end point, and shiftDetail must
     * be set. Tickets come from real contacts when any are given, otherwise from adult and child
     * counts.
     */
    public void submitOrder(IntercityOrderSubmitReq req) {
        if (req == null || req.getStart() == null || req.getEnd() == null) {
            return;
        }
        // This local productNo comes from the loaded shift and hides the field of the same name.
        String productNo = shiftDetail.getProductNo();
        Map<String, Object> orderSubmit = new HashMap<>();
        orderSubmit.put("productNo", productNo);
        orderSubmit.put("contactPhone", req.getPhone());
        orderSubmit.put("fromAddress", req.getStart().getName());
        orderSubmit.put("fromLongitude", req.getStart().getLng());
        orderSubmit.put("fromLatitude", req.getStart().getLat());
        if (!TextUtil.isEmptyString(req.getStart().getSiteNo())) {
            orderSubmit.put("fromSiteNo", req.getStart().getSiteNo());
        }
        orderSubmit.put("toAddress", req.getEnd().getName());
        orderSubmit.put("toLongitude", req.getEnd().getLng());
        orderSubmit.put("toLatitude", req.getEnd().getLat());
        orderSubmit.put("passengerNum", req.getPassengerCount());
        orderSubmit.put("appId", DeviceUtil.getDeviceId(mContext));
        orderSubmit.put("mixEvent", mMixEvent);
        if (!TextUtil.isEmptyString(req.getNotes())) {
            orderSubmit.put("remark", req.getNotes());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int seatCount = req.getSeats().size();
        // Each contact gives one ticket with name and card. A carried child is typed "2", and
        // seats are paired by index while any remain.
        if (req.getContacts().size() > 0) {
            for (int i = 0; i < req.getContacts().size(); i++) {
                Map<String, Object> values = new HashMap<>(7);
                PassengerResultG.CardInfo card = req.getContacts().get(i).getDefaultCardInfo();
                values.put("productNo", productNo);
                values.put("passengerName", req.getContacts().get(i).getUserName());
                values.put("passengerCardType", card.getCardTypeEnum().getType());
                values.put("passengerCardNo", card.getCardNo());
                values.put("coordinateNo", "");
                values.put("passengerType", req.getContacts().get(i).isCarryChild() ? "2" : req.getContacts().get(i).getPassengerType());
                if (i < seatCount) {
                    values.put("seatNo", req.getSeats().get(i).getSeatNo());
                }
                list.add(values);
            }
        } else if (req.getPassengerCount() > 0) {
            for (int i = 0; i < req.getAdultCount(); i++) {
                Map<String, Object> values = new HashMap<>();
                values.put("productNo", productNo);
                if (i < seatCount) {
                    values.put("seatNo", req.getSeats().get(i).getSeatNo());
                }
                values.put("passengerType", i < req.getCarryCount() ? PassengerType.CARRY.getType() : PassengerType.ADULT.getType());
                list.add(values);
            }
            int size = req.getAdultCount();
            for (int i = 0; i < req.getChildCount(); i++) {
                Map<String, Object> values = new HashMap<>();
                values.put("productNo", productNo);
                if (size + i < seatCount) {
                    values.put("seatNo", req.getSeats().get(size + i).getSeatNo());
                }
                values.put("passengerType", PassengerType.CHILD.getType());
                list.add(values);
            }
        }
        orderSubmit.put("tickets", list);
        // couponIds is always sent, as an empty list when no coupon is chosen.
        Map<String, Object> couponMap = new HashMap<>(1);
        List<String> label = new ArrayList<>();
        if (getSelectedCoupon() != null) {
            label.add(getSelectedCoupon().getId());
        }
        couponMap.put("couponIds", label);
        orderSubmit.put("coupon", couponMap);
        orderSubmit.put("payType", "");
        // A popular-line number marks the order as "popular" and sends that number as the flag;
        // otherwise the source follows the mix-event rule.
        if (!TextUtil.isEmptyString(mMoreLineNo)) {
            orderSubmit.put("source", "popular");
            orderSubmit.put("sourceFlag", mMoreLineNo);
        } else {
            orderSubmit.put("source", !TextUtil.isEmptyString(mMixEvent) ? "mix" : "");
        }
        if (memberMatch != null) {
            orderSubmit.put("memberCardId", memberMatch.getMemberCardId());
        }
        orderSubmit.put("fromDetailAddress", req.getStart().getAddress());
        orderSubmit.put("toDetailAddress", req.getEnd().getAddress());
        orderSubmit.put("isCandidate", shiftDetail.isCandidate() ? "1" : "0");
        if (servicePackage != null) {
            orderSubmit.put("servicePackageNo", servicePackage.getCode());
        }
        orderSubmit.put("bizTabCode", mBizTabCode);
        mView.loading();
        mModel.submitQuickCreate(orderSubmit, new SingleCallBack<BaseResult<IntercityCreateResult>>() {
            @Override
            public void onResult(BaseResult<IntercityCreateResult> result) {
                mView.stopLoading();
                // The outcome is decided by the response code rather than isSuccess, and each code
                // opens its own view path.
                String code = result.getPubResponse().getCode();
                // On success the submit record is sent only when user info is in memory, the
                // submit location is uploaded, and then the view moves on.
                if (code.equals("0000")) {
                    //友盟用车
                    if (userInfo != null) {
                        BstApiImpl.getInstance().getRecordApi().umRecordSubmit(mContext, BizType.CAR_INTERCITY.getType(), userInfo, result.getBody().getOrderNo(), result.getBody().getNowDate(), "", "");
                    }
                    //保存提交订单位置
                    mModel.recordUploadToBst(RecordType.RECORD_SUBMIT_LOCATION.getCode(), BizType.CAR_INTERCITY.getType(), result.getBody().getOrderNo());
                    mView.createSucceed(result.getBody());
                } else if (code.equals("20023024")) {
                    String msg = result.getPubResponse().getMsg();
                    if (!TextUtil.isEmptyString(msg)) {
                        int index = msg.indexOf("订单号=");
                        String orderNo = msg.substring(index + 4);
                        mView.waitPayPopup(orderNo);
                    } else {
                        mView.toast(msg);
                    }
                } else if (code.equals("20023006")) {
                    mView.outTimePopup();
                } else if (code.equals("20024204")) {
                    mView.notifyMsgText(result.getPubResponse().getMsg());
                } else if (code.equals("2002002") || code.equals("20023053")) {
                    mView.notifySeatLockFail(result.getPubResponse().getMsg());
                } else {
                    if (result.isSuccess()) {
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
     * Contract the presenter reports to. Each notify, refresh and show callback matches one
     * request outcome above, and the constants name view tags and request codes.
     */
    public interface CreateQuickView extends IBaseView {

        /**
         * Tag strings for the screen's sub-views, kept next to the callbacks that update them.
         */
        String REAL_PASSENGER_TAG = "HorizontalContact";
        String UNREAL_PASSENGER_TAG = "QuickCountPassenger";
        String OTHER_TAG = "CreateOtherView";
        String SHIFT_TAG = "IntercityShiftInfo";
        String PHONE_TAG = "CreatePhone";
        String SEAT_TAG = "IntercitySeatView";
        String ALTERNATE_TAG = "CreateAlternate";

        /**
         * Request codes for picking a coupon and picking a contact phone.
         */
        int RESULT_CHOICE_COUPON = 0X03;
        int RESULT_CONTACT_PHONE = 0X04;

        /**
         * Receives the filtered passenger list, with self entries first.
         */
        void notifyContactList(List<PassengerResultG> list);

        void showContactPopup();

        void showPrice();

        void refreshShiftPrice();

        /**
         * isWork tells whether coupon matching ran; couponCount is the number of matched coupons.
         */
        void refreshCoupon(boolean isWork, int couponCount);

        void notifyMustPopup(List<String> bodyArrays);

        void notifyServiceArea();

        void notifyServicePackage(ServicePackageResultG body);

        void createSucceed(IntercityCreateResult body);

        void waitPayPopup(String orderNo);

        void outTimePopup();

        void notifyRefundRule(RefundRuleResult body);

        /**
         * Receives the level string from the candidate stock request.
         */
        void notifyCandidateStock(String body);

        void notifyMsgText(String msg);

        void notifyNoService();

        void notifyShowNoBlock();

        void notifyUserPhone(String phone);

        void notifyLineView();

        void notifyShiftDetail();

        void notifyStartPoint(PointBean bean);

        void refreshPrice();

        void notifyEndPoint(PointBean point);

        /**
         * The presenter calls this with tag 1 and no location when no arrival point could be
         * chosen.
         */
        void showHistoryAddress(int tag, LocationBean locationBean);

        /**
         * Signalled once for each startup popup step (NOTIFY or MUST), whether its request
         * succeeded or not.
         */
        void notifyInitialPopup(IntercityPopupType type);

        void notifyPendingPopup(IntercityPopupType type);

        void notifySeatLockFail(String msg);

        void notifyProtocol();

        /**
         * Called with tag 0 once the departure areas are loaded in loadDepartureArea.
         */
        void notifyToAddress(int tag);

        void notifyToShift();

        /**
         * Receives protocol parameters built from the cached or freshly fetched refund rule.
         */
        void notifyToProtocol(ProtocolTemplateReq body);
    }
}

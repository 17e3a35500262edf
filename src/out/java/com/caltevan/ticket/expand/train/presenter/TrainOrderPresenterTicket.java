/*
 * Drives a train order detail screen for the order in mOrderNo. Each server call goes through
 * TrainModel with a callback that updates presenter state and then tells the TrainView to redraw
 * or open a popup, page or payment flow. getOrderDetail fills mTrainOrderDetail and the sorted
 * mTickets. getOrderState, getTicketState, getRefundTicket and getRefundPrice compare against or
 * change that state and reload the detail when it has changed. mOrderNo must be set before any
 * order-level request, and getCanChangeTime and getOrderState need a detail already loaded.
 * Banners are read from a local cache first, then replaced by the network result in both the cache
 * and the view.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;
import android.util.Log;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.BannerBeanG;
import com.caltevan.base.data.dao.BannerBeanGDao;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.enums.BannerType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.bus.InsuranceResult;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainOrderStateResult;
import com.caltevan.ticket.data.entity.train.TrainRefundPrice;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.entity.train.TrainTicketStateResult;
import com.caltevan.ticket.data.enums.TabSwitchCode;
import com.caltevan.ticket.data.enums.TrainChangeType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 订单详情
 */
public class TrainOrderPresenterTicket extends TicketBasePresenter<TrainOrderPresenterTicket.TrainView,TrainModel> {

    /**
     * Sent as "orderNo" (or "orderId" for payment) in every order-level request; it starts empty,
     * so the caller has to assign it first.
     */
    public String mOrderNo = "";
    /**
     * Null until the first successful detail response; getCanChangeTime and getOrderState
     * dereference it.
     */
    public TrainOrderDetail mTrainOrderDetail;
    /**
     * Sorted tickets from the latest detail response, cleared and refilled on each success;
     * getRefundPrice's index and getInsuranceData's position are positions in this list.
     */
    public List<TrainOrderDetail.TrainTicket> mTickets = new ArrayList<>();
    /**
     * Only ever set to true, by getOrderState, getTicketState and getRefundTicket; nothing in this
     * class resets it.
     */
    public boolean mIsHaveChange = false;   //订单状态是否变更过 true 进入该界面后状态有刷新过
    /**
     * Local table of train config rows, read by getConfig.
     */
    private GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configTrainDao;

    /**
     * Banners currently shown; replaceCachedBanners also uses it to find which cached rows to
     * delete.
     */
    public List<BannerBeanG> mBannerList = new ArrayList<>();
    /**
     * Kept in the same order as mBannerList, one fid URL per banner, and rebuilt in applyBanners.
     */
    public List<String> mBannerPid = new ArrayList<>();

    /**
     * Stays null when the second DAO manager has no session; every banner cache method then skips
     * database work but the view can still be updated.
     */
    private GreenDaoBaseG<BannerBeanG, BannerBeanGDao> bannerDao;

    public TrainOrderPresenterTicket(Context context, TrainView v, TrainModel m) {
        super(context, v, m);
        configTrainDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());

        GreenDaoManagerG g = new GreenDaoManagerG(mContext);
        if (g.getDaoSession() != null) {
            bannerDao = new GreenDaoBaseG<>(g.getDaoSession().getBannerBeanGDao());
        }
    }

    /**
     * Loads cached rows matching both biz type and position; an empty result is ignored so a cold
     * cache does not clear the view or send a notify.
     */
    private void queryCachedBanners(String bizType, String position) {
        if (bannerDao == null) {
            return;
        }

        WhereCondition condition = BannerBeanGDao.Properties.BizType.eq(bizType);
        WhereCondition[] conditions = new WhereCondition[]{BannerBeanGDao.Properties.Position.eq(position)};
        List<BannerBeanG> bannerLocals = bannerDao.searchEveryWhere(condition, conditions);
        if (bannerLocals.size() > 0) {
            applyBanners(bannerLocals);
        }
    }

    /**
     * Deletes by key the rows now in mBannerList, then inserts the new list, so it must run before
     * applyBanners overwrites mBannerList or the old IDs are lost and stale rows stay cached.
     */
    private void replaceCachedBanners(List<BannerBeanG> list) {
        if (bannerDao == null) {
            return;
        }

        for (int i = 0; i < mBannerList.size(); i++) {
            // Delete works by primary key, so entries without an ID are skipped.
            if (mBannerList.get(i).getID() != null) {
                bannerDao.delete(mBannerList.get(i).getID());
            }
        }

        if (list != null && list.size() > 0) {
            bannerDao.insertOrReplace(list);
        }
    }

    /**
     * Replaces both banner lists and always notifies the view; an empty list clears the banners
     * and still notifies.
     */
    private void applyBanners(List<BannerBeanG> list) {
        mBannerList.clear();
        mBannerList.addAll(list);
        mBannerPid.clear();
        if (mBannerList.size() > 0) {
            for (BannerBeanG bannerBean : mBannerList) {
                mBannerPid.add(bannerBean.getFidUrl());
            }
        }
        mView.notifyBanner();
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail() {
        // Shows the loading indicator; getOrderState uses the false overload for a silent refresh
        // instead.
        getOrderDetail(true);
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(boolean isLoading) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", mOrderNo);

        if(isLoading){
            mView.loading();
        }

        mModel.getTrainOrderDetail(map, new SingleCallBack<BaseResult<TrainOrderDetail>>() {
            @Override
            public void onResult(BaseResult<TrainOrderDetail> result) {
                // Called on every result, success or not, even when no loading indicator was
                // shown.
                mView.stopLoading();
                if (result.isSuccess()) {
                    mTrainOrderDetail = result.getBody();
                    mTickets.clear();
                    List<TrainOrderDetail.TrainTicket> list = result.getBody().getTrainTickets();
                    // Sorts the response list in place; the header flag below compares only
                    // neighbours, so it relies on this order putting tickets of one train next to
                    // each other.
                    Collections.sort(list, new TrainOrderDetail.SortTrainTicket());
                    for (int i = 0; i < list.size(); i++) {
                        TrainOrderDetail.TrainTicket ticket = list.get(i);
                        // Example: sorted tickets on trains A, A, B get show-shift true, false,
                        // true, so only the first ticket of each train shows the train header.
                        if (i == 0 || !((TrainOrderDetail.TrainTicket) list.get(i)).isSameTrainNo((TrainOrderDetail.TrainTicket) list.get(i - 1))) {
                            ticket.setShowShift(true);
                        } else {
                            ticket.setShowShift(false);
                        }
                        mTickets.add(ticket);
                    }
                    // Only reached on success; a failed result just stops loading and leaves the
                    // old detail and tickets in place.
                    mView.notifyOrderDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取改签时间提示，可改签时返回空字符串
     *
     * @return String
     */
    public String getCanChangeTime() {
        // Hour comes from the current local time formatted as "HH". Changes are only offered from
        // 06:00 to 22:59, and within that window not within 1,500,000 ms of departure. Example: at
        // 22:30 with departure 20 minutes away, middleTime is 1,200,000, which is ≤ 1,500,000, so
        // the departing-soon message is returned. At 23:10 the off-hours message is returned
        // whatever the departure time. An empty string means a change is allowed.
        long currentTime = System.currentTimeMillis();
        int hour = Integer.parseInt(DateUtil.getDateTimeString(currentTime, "HH"));
        long drvTime = DateUtil.getDateTime(mTrainOrderDetail.getDrvTime());
        // Negative once departure has passed, which also falls under the departing-soon threshold.
        long middleTime = drvTime - currentTime;
        Log.e("middleTime", currentTime + "--" + drvTime + "--" + middleTime);
        if (hour >= 6 && hour < 23) {
            //距发车不足25分钟
            if (middleTime <= 1500000L) {
                return "即将发车，请取票后前往窗口改签";
            }
            return "";
        }
        return "该时段不支持改签，请白天再试";
    }

    /**
     * 是否改签的车票
     *
     * @return
     */

    public boolean getIsChange() {
        // True as soon as one ticket is flagged as a changed ticket; an empty list gives false.
        for (int i = 0; i < mTickets.size(); i++) {
            if (mTickets.get(i).getIsChangeTicket() == BooleanType.TRUE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有处于 BACKING 状态的车票
     *
     * @return
     */
    public boolean isBacking() {
        // Stops at the first ticket in BACKING state; an empty list gives false.
        boolean isBacking = false;
        for (int i = 0; i < mTickets.size(); i++) {
            if (mTickets.get(i).getState() == TrainTicketState.BACKING) {
                isBacking = true;
                break;
            }
        }
        return isBacking;
    }

    /**
     * 是否是改签到高铁
     *
     * @return
     */
    public boolean getIsChangedHigh() {
        // True if any ticket's change type is LOW_TO_HIGH; an empty list gives false.
        for (int i = 0; i < mTickets.size(); i++) {
            if (mTickets.get(i).getChangedType() == TrainChangeType.LOW_TO_HIGH) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取订单状态
     */
    public void getOrderState() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", mOrderNo);

        // Compares only the server's order state with the cached detail state; on a difference it
        // reloads silently, and when they match nothing happens and the view gets no callback.
        mModel.getTrainOrderState(map, new SingleCallBack<BaseResult<TrainOrderStateResult>>() {
            @Override
            public void onResult(BaseResult<TrainOrderStateResult> result) {
                if (result.isSuccessWithOutMsg()) {
                    if (result.getBody().getState() != mTrainOrderDetail.getState()) {
                        //重新请求
                        mIsHaveChange = true;
                        getOrderDetail(false);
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
     * 获取车票状态
     */
    public void getTicketState() {
        Map<String, String> param = new HashMap<>();
        param.put("orderNo", mOrderNo);
        param.put("ticketNo", "");

        mModel.getTrainTicketState(param, new SingleCallBack<BaseResult<TrainTicketStateResult>>() {
            @Override
            public void onResult(BaseResult<TrainTicketStateResult> result) {
                if (result.isSuccessWithOutMsg()) {
                    // Keyed by ticket number so each local ticket can be matched directly; if the
                    // response repeats a ticket number, the last entry wins.
                    Map<String, TrainTicketStateResult.TicketStateInfo> stateMap
                            = new HashMap<>();
                    for (int j = 0; j < result.getBody().getTickets().size(); j++) {
                        stateMap.put(result.getBody().getTickets().get(j).getTicketNo(),
                                result.getBody().getTickets().get(j));
                    }
                    // The first mismatch triggers one full reload, with loading indicator, and
                    // breaks the loop so only one request is sent; local tickets absent from the
                    // response are not compared.
                    for (int i = 0; i < mTickets.size(); i++) {
                        TrainTicketStateResult.TicketStateInfo info = stateMap.get(mTickets.get(i).getTicketNo());
                        if (null != info && info.getState() != mTickets.get(i).getState()) {
                            mIsHaveChange = true;
                            getOrderDetail();
                            break;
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
     * 获取标题
     *
     * @param orderState 订单状态
     * @param isXuPiao   是否为改签
     * @return String
     */
    public String getTitle(TrainOrderState orderState, boolean isXuPiao) {
        // BOOKING with a change appends "(改签)" to the state name; BOOK_SUCCEED with a change
        // replaces the title entirely; every other state returns its plain name.
        String title = orderState.getName();
        if (orderState == TrainOrderState.BOOKING) {
            if (isXuPiao) {
                title += "(改签)";
            }
        } else if (orderState == TrainOrderState.BOOK_SUCCEED) {
            if (isXuPiao) {
                title = "改签待确认";
            }
        }
        return title;
    }


    /**
     * 退票
     *
     * @param ticketNo String
     */
    public void getRefundTicket(String ticketNo) {

        // Only marks the order as changed and reloads the detail on success; the refreshed tickets
        // come from that reload.
        Map<String, String> params = new HashMap<>();
        params.put("ticketNo", ticketNo);

        mView.loading();
        mModel.getTrainApplyRefund(params, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mIsHaveChange = true;
                    getOrderDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    /**
     * 申请退票退款
     *
     * @param ticketNo 车票编号
     */
    public void getRefundPrice(final String ticketNo, final int index) {
        // index must be the position of this ticket in mTickets. If the server reports a different
        // state than the local copy, the detail is reloaded instead of showing the refund notice,
        // so the user acts on current data.
        Map<String, String> params = new HashMap<>();
        params.put("ticketNo", ticketNo);

        mView.loading();
        mModel.getTrainRefundTicket(params, new SingleCallBack<BaseResult<TrainRefundPrice>>() {
            @Override
            public void onResult(BaseResult<TrainRefundPrice> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    //如果异常的票状态，则刷新重置状态
                    if (result.getBody().getState() != mTickets.get(index).getState()) {
                        getOrderDetail();
                        return;
                    }
                    mView.showRefundNoticePopup(result.getBody(), ticketNo);

                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    /**
     * 退票进度条
     */
    public void getRefundProcess(String ticketNo) {

        Map<String, String> params = new HashMap<>();
        params.put("ticketNo", ticketNo);

        mView.loading();
        // The returned progress object is passed to the popup unchanged.
        mModel.getTrainRefundProBar(params, new SingleCallBack<BaseResult<TrainRefundProgress>>() {
            @Override
            public void onResult(BaseResult<TrainRefundProgress> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.showRefundProcessPopup(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    /**
     * 获取配置
     *
     * @param config 配置
     * @return String 配置值
     */
    public String getConfig(TrainGlobalConfig config) {
        // Uses the first row whose name matches; a missing row or an empty value falls back to the
        // config's default value.
        List<ConfigTrainBean> list = configTrainDao.searchEveryWhere(ConfigTrainBeanDao.Properties.Name.eq(config.getName()));
        if (list.size() > 0) {
            ConfigTrainBean bean = list.get(0);
            if (!TextUtil.isEmptyString(bean.getValue())) {
                return bean.getValue();
            }
        }
        return config.getDefaultValue();
    }


    /**
     * 获取电子保单
     *
     * @param position int
     */
    public void getInsuranceData(int position) {
        // position indexes mTickets; that passenger's ID type, ID number, ticket number and name
        // identify the policy.
        TrainOrderDetail.TrainTicket trainTicket = mTickets.get(position);
        Map<String, String> param = new HashMap<>();
        param.put("idType", trainTicket.getCardType().getType());
        param.put("idNo", trainTicket.getCardNo());
        param.put("ticketNo", trainTicket.getTicketNo());
        param.put("userName", trainTicket.getPassengerName());

        // Uses the non-cancellable loading variant, unlike most requests here.
        mView.loadingNoCancel();
        mModel.queryEPolicyUrl(param, new SingleCallBack<BaseResult<InsuranceResult>>() {
            @Override
            public void onResult(BaseResult<InsuranceResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // The PDF address is appended as the query string of a page bundled in the
                    // app's assets, which is then opened in a web view.
                    mView.notifyWeb("电子保单", "file:///android_asset/index.html?" + result.getBody().getPdfUrl());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取详细价格
     *
     * @param price
     * @return
     */
    public List<PriceBean> getPriceDetail(TrainRefundPrice price) {
        // Builds three display rows in a fixed order; amounts are concatenated as returned after
        // the currency sign, with fee and discount rows marked negative, and the third field left
        // empty.
        List<PriceBean> priceDetail = new ArrayList<>();
        priceDetail.add(new PriceBean("车票价格", " ￥" + price.getTicketTradePrice(), ""));
        priceDetail.add(new PriceBean("预计退票手续费", "-￥" + price.getPreRefundServicePrice(), ""));
        priceDetail.add(new PriceBean("优惠券抵扣", "-￥" + price.deductDiscountPrice(), ""));
        return priceDetail;
    }

    /**
     * 取消改签
     */
    public void doCancelChange() {
        Map<String, String> param = new HashMap<>();
        param.put("orderNo", mOrderNo);

        mView.loading();
        // On success the view handles the cancelled change; the detail is not reloaded here.
        mModel.trainCancelChange(param, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyCancelSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 确认改签
     */
    public void doChange() {
        Map<String, String> param = new HashMap<>();
        param.put("orderNo", mOrderNo);

        mView.loading();
        // On success the view moves to the change-success screen; no local state is updated.
        mModel.trainConfirmChange(param, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.jumpToChangeSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 广告统计
     *
     * @param adNo String
     */
    public void addClickCount(String adNo) {
        Map<String, String> params = new HashMap<>();
        params.put("adNo", adNo);

        // Records an ad click and ignores both the result and any error, so no loading, notify or
        // error display happens.
        mModel.addMobileAdClicks(params, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * 获取轮播图
     */
    public void getBannerData() {

        // Cached banners appear immediately, then the network result below replaces them.
        queryCachedBanners(BizType.TRAIN.getType(), BannerType.BANNER_ORDER_DETAIL.getType());

        Map<String, String> map = new HashMap<>();
        map.put("pushTab", TabSwitchCode.TRAIN.getType());
        map.put("position", BannerType.BANNER_ORDER_DETAIL.getType());
        map.put("adcode", BaseApplication.getInstance().getAdCode());
        mModel.getBannerData(map, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                if (result.isSuccess()) {
                    List<BannerBeanG> list = new ArrayList<>();
                    // A null or empty body produces an empty list, which still clears the cached
                    // rows and the shown banners.
                    if (result.getBody() == null || result.getBody().size() <= 0) {
                        //为空或小于0都不用轮播图
                    } else {
                        for (int i = 0; i < result.getBody().size(); i++) {
                            BannerBeanG bd = new BannerBeanG(result.getBody().get(i));
                            // Only enabled entries are kept, each tagged with the train biz type
                            // that queryCachedBanners filters on next time.
                            if (bd.getIsEnable() == BooleanType.TRUE) {
                                bd.setBizType(BizType.TRAIN.getType());
                                list.add(bd);
                            }
                        }
                    }

                    // Must come before applyBanners, because it deletes rows using the IDs in the
                    // old mBannerList.
                    replaceCachedBanners(list);
                    applyBanners(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    /**
     * 支付
     */
    public void getPayData() {
        Map<String, String> param = new HashMap<>();
        param.put("tradeType", "APP");
        param.put("orderId", mOrderNo);
        param.put("userToken", BaseApplication.getInstance().getUserToken());

        // Non-cancellable loading while the payment request is pending.
        mView.loadingNoCancel();
        mModel.getPayForwardUrl(param, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    String url = result.getBody().getForwardUrl();
                    // Web payment is used only when a non-empty forward URL comes back; a failed
                    // result or an empty URL both fall through to native payment with the order
                    // number.
                    if (!TextUtil.isEmptyString(url)) {
                        mView.notifyWebPay(url);
                        return;
                    }
                }
                mView.notifyNativePay(mOrderNo);
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Callbacks the presenter uses to hand results to the screen; each is called from a request
     * callback after loading has been stopped.
     */
    public interface TrainView extends TicketBaseView {
        void notifyOrderDetail();

        void notifyCancelSuccess();

        void jumpToChangeSuccess();

        void notifyPay();

        void notifyWebPay(String url);

        void notifyNativePay(String orderNo);

        void showRefundNoticePopup(TrainRefundPrice price, String ticketNo);

        void showRefundProcessPopup(TrainRefundProgress progress);

        void notifyBanner();
    }

    /**
     * Requests priority issuing for the order's change and, on success, asks the view to start
     * payment through notifyPay.
     */
    public void setQuickBooking() {
        Map<String, String> param = new HashMap<>();
        param.put("orderNo", mOrderNo);

        mView.loading();
        mModel.priorIssueChange(param, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyPay();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

}

/*
 * Drives a train order detail screen. It keeps the order number, the last loaded order and its
 * sorted ticket list, sends order and ticket requests through TrainModel, and reports results back
 * through TrainView. loadOrderDetail fills orderDetail and tickets. The state checks, refund
 * queries and helper predicates then read that cached data; when the server reports a different
 * state they reload it and set refreshNeeded. Most requests show a loading indicator first and
 * stop it on a result, while the two state checks and the background reload run silently; network
 * errors go to netError.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;
import android.util.Log;

import com.caltevan.base.BaseApplication;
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
import com.caltevan.ticket.data.enums.TrainChangeType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Binds TrainView for callbacks and TrainModel for network calls; mView and mModel come from
 * BaseTicketPresenter.
 */
public class TrainOrderPresenter extends BaseTicketPresenter<TrainOrderPresenter.TrainView,TrainModel> {

    /**
     * Starts empty, so callers set it before any order-level request, because cancel, load,
     * confirm, pay and both state checks send it as orderNo or orderId.
     */
    public String orderNo="";
    /**
     * Refilled on each successful load, sorted and with showShift flags set; positions passed to
     * queryInsurancePolicy and queryRefundTicket index into this list.
     */
    public List<TrainOrderDetail.TrainTicket> tickets=new ArrayList<>();
    /**
     * Null until the first successful load, so getChangeTip and checkOrderState must run only
     * after a load has finished.
     */
    public TrainOrderDetail orderDetail;

    private final GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configDao;
    public TrainOrderPresenter(Context context, TrainView view, TrainModel model) {
        super(context, view, model);
        configDao=new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    }

    /**
     * Uses the first row whose Name equals the config name. With no rows, or a row whose value is
     * empty, it falls back to the enum's default, so a stored value wins only when it is
     * non-empty.
     */
    public String getConfigValue(TrainGlobalConfig config){
        WhereCondition whereName=ConfigTrainBeanDao.Properties.Name.eq(config.getName());
        List<ConfigTrainBean> configs=configDao.searchEveryWhere(whereName);
        if(configs.size()>0){
            ConfigTrainBean bean=configs.get(0);
            if(!TextUtil.isEmptyString(bean.getValue())){
                return bean.getValue();
            }
        }
        return config.getDefaultValue();
    }

    /**
     * Starts from the state's name. For a changed order, BOOKING gets a suffix appended while
     * BOOK_SUCCEED is replaced by a different text entirely; other states, and unchanged orders,
     * show the plain name.
     */
    public String getStateText(TrainOrderState trainOrderState, boolean isChange) {
        String text = trainOrderState.getName();
        if (trainOrderState == TrainOrderState.BOOKING) {
            if (isChange) {
                text += "(改签)";
            }
        } else if (trainOrderState == TrainOrderState.BOOK_SUCCEED) {
            if (isChange) {
                text = "改签待确认";
            }
        }
        return text;
    }

    /**
     * Builds three display rows in fixed order: ticket price, then expected refund fee and coupon
     * deduction, the latter two prefixed with a minus sign; the third field of each row is left
     * empty.
     */
    public List<PriceBean> buildRefundPriceItems(TrainRefundPrice refundPrice) {
        List<PriceBean> items=new ArrayList<>();
        items.add(new PriceBean("车票价格", " ¥" + refundPrice.getTicketTradePrice(), ""));
        items.add(new PriceBean("预计退票手续费", "-¥" + refundPrice.getPreRefundServicePrice(), ""));
        items.add(new PriceBean("优惠券抵扣", "-¥" + refundPrice.deductDiscountPrice(), ""));
        return items;
    }

    /**
     * Withdraws a pending change for orderNo; only a successful result notifies the view, a failed
     * one just stops loading.
     */
    public void cancelChange() {
        Map<String,String> params=new HashMap<>(1);
        params.put("orderNo",orderNo);
        mView.loading();
        mModel.trainCancelChange(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    mView.notifyCancelSuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }

    /**
     * p must be a valid position in tickets; the holder's card type, card number, ticket number
     * and name identify the policy, and loadingNoCancel keeps the wait from being dismissed.
     */
    public void queryInsurancePolicy(final int p) {
        TrainOrderDetail.TrainTicket trainTicket=tickets.get(p);
        Map<String,String> params=new HashMap<>(4);
        params.put("idType",trainTicket.getCardTypeEnum().getType());
        params.put("idNo",trainTicket.getCardNo());
        params.put("ticketNo",trainTicket.getTicketNo());
        params.put("userName",trainTicket.getPassengerName());
        mView.loadingNoCancel();
        mModel.queryPolicyUrl(params, new SingleCallBack<BaseResult<InsuranceResult>>() {
            @Override
            public void onResult(BaseResult<InsuranceResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    // The returned PDF URL becomes the query string of a page bundled in the app's
                    // assets, which the view opens tagged with the train business type.
                    mView.notifyWeb("电子保单", "file:///android_asset/index.html?" + result.getBody().getPdfUrl(), BizType.TRAIN.getType());
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }
    public void queryRefundProgress(String ticketNo) {
        Map<String,String> params=new HashMap<>(1);
        params.put("ticketNo",ticketNo);
        mView.loading();
        mModel.getTrainRefundProBar(params, new SingleCallBack<BaseResult<TrainRefundProgress>>() {
            @Override
            public void onResult(BaseResult<TrainRefundProgress> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    mView.showRefundProcessPopup(result.getBody());
                }
            }
            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }

    /**
     * Compares the state returned with the cached state of tickets at trainTicketP; if they differ
     * the cached list is stale, so it reloads the order instead of showing the refund notice.
     */
    public void queryRefundTicket(final String ticketNo, final int trainTicketP) {
        Map<String,String> params=new HashMap<>(1);
        params.put("ticketNo",ticketNo);
        mView.loading();
        mModel.getTrainRefundTicket(params, new SingleCallBack<BaseResult<TrainRefundPrice>>() {
            @Override
            public void onResult(BaseResult<TrainRefundPrice> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    if (result.getBody().getState() == tickets.get(trainTicketP).getState()) {
                        mView.showRefundNoticePopup(result.getBody(), ticketNo);
                    } else {
                        reloadOrderDetail();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }


    /**
     * True if any loaded ticket is marked as a changed ticket; false when tickets is empty.
     */
    public boolean hasChangeTicket(){
        for (int i = 0; i < tickets.size(); i++) {
            if (tickets.get(i).getIsChangeTicket() == BooleanType.TRUE) {
                return true;
            }
        }
        return false;
    }


    /**
     * True if any loaded ticket has change type LOW_TO_HIGH; false when tickets is empty.
     */
    public boolean hasLowToHighChange(){
        for (int i = 0; i < tickets.size(); i++) {
            if (tickets.get(i).getChangedType() == TrainChangeType.LOW_TO_HIGH) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set to true when a refund application succeeds or a state check finds a difference; this
     * class only ever sets it and does not read or clear it.
     */
    public boolean refreshNeeded=false;

    public void reloadOrderDetail(){
        loadOrderDetail(true);
    }

    /**
     * isLoading false lets checkOrderState refresh without a spinner; stopLoading is still called
     * on every result.
     */
    public void loadOrderDetail(boolean isLoading) {
        Map<String,String> params=new HashMap<>(1);
        params.put("orderNo",orderNo);
        if(isLoading){
            mView.loading();
        }
        mModel.getTrainOrderDetail(params, new SingleCallBack<BaseResult<TrainOrderDetail>>() {
            @Override
            public void onResult(BaseResult<TrainOrderDetail> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    orderDetail = result.getBody();
                    // Cleared only after a successful result, so a failed load keeps the previous
                    // list.
                    tickets.clear();
                    List<TrainOrderDetail.TrainTicket> trains = result.getBody().getTrainTickets();
                    // Sorts the returned list in place with SortTrainTicket before copying it into
                    // tickets.
                    Collections.sort(trains,new TrainOrderDetail.SortTrainTicket());
                    for (int i = 0; i < trains.size(); i++) {
                        TrainOrderDetail.TrainTicket ticket=trains.get(i);
                        // Only a ticket whose train number differs from the one before it shows
                        // the shift header. Example: sorted numbers A, A, B give showShift true,
                        // false, true.
                        if (i == 0||!trains.get(i).isSameTrainNo(trains.get(i-1))) {
                            ticket.setShowShift(true);
                        }else{
                            ticket.setShowShift(false);
                        }
                        tickets.add(ticket);
                    }
                    mView.notifyOrderDetail();
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }

    /**
     * On success the view moves to the change-success screen; a failed result only stops loading.
     */
    public void confirmChange() {
        Map<String,String> params=new HashMap<>(1);
        params.put("orderNo",orderNo);
        mView.loading();
        mModel.trainConfirmChange(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    mView.jumpToChangeSuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }

    public void applyRefund(String ticketNo) {
        Map<String, String> params = new HashMap<>(1);
        params.put("ticketNo", ticketNo);
        mView.loading();
        mModel.getTrainApplyRefund(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    // A successful refund application changes ticket states, so the order is
                    // reloaded with the spinner shown.
                    refreshNeeded = true;
                    reloadOrderDetail();
                }
            }
            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }

    // Online changes are only allowed from 6:00 to 23:00 and not within 25 minutes of departure
    public String getChangeTip() {
        long nowTime = System.currentTimeMillis();
        // Hour of day, 0 to 23, taken from formatting the current time with pattern HH.
        int hour = Integer.parseInt(DateUtil.getDateTimeString(nowTime, "HH"));
        // Reads orderDetail, so it must be loaded; a departure already past gives a negative
        // middleTime, which also falls under the limit.
        long driverTime = DateUtil.getDateTime(orderDetail.getDrvTime());
        long middleTime = driverTime - nowTime;

        Log.e("middleTime", nowTime + "--" + driverTime + "--" + middleTime);
        // Example: at 22:10 with departure 30 minutes away, middleTime is 1,800,000 ms, above the
        // 1,500,000 ms limit, so the empty string is returned; 20 minutes away gives the
        // near-departure text, and at 23:10 the off-hours text comes back whatever the departure
        // time.
        if (hour >= 6 && hour < 23) {
            if (middleTime <= 25 * 60 * 1000) {
                return "即将发车，请取票后前往窗口改签";
            }
        } else {
            return "该时段不支持改签，请白天再试";
        }
        // An empty string means neither restriction applies right now.
        return "";
    }


    /**
     * Silent poll with no spinner, using isSuccessWithOutMsg. When the server's order state
     * differs from orderDetail's it sets refreshNeeded and reloads without a spinner.
     */
    public void checkOrderState(){
        Map<String,String> params=new HashMap<>(1);
        params.put("orderNo",orderNo);
        mModel.getTrainOrderState(params, new SingleCallBack<BaseResult<TrainOrderStateResult>>() {
            @Override
            public void onResult(BaseResult<TrainOrderStateResult> result) {
                if(result.isSuccessWithOutMsg()){
                    if (result.getBody().getState() != orderDetail.getState()) {
                        refreshNeeded = true;
                        loadOrderDetail(false);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }


    public void forwardToPay() {
        Map<String, String> params = new HashMap<>(3);
        params.put("tradeType", "APP");
        params.put("orderId",orderNo);
        // The user token comes from the application instance at call time.
        params.put("userToken", BaseApplication.getInstance().getUserToken());

        mView.loadingNoCancel();
        mModel.getPayForwardUrl(params, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    String forwardUrl = result.getBody().getForwardUrl();
                    if (!TextUtil.isEmptyString(forwardUrl)) {
                        mView.notifyWebPay(forwardUrl);
                        return;
                    }
                }
                // Reached both when the request fails and when it succeeds with an empty URL, so
                // native payment is the fallback; only a non-empty URL leads to web payment.
                mView.notifyNativePay(orderNo);
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }

    /**
     * On success the view is sent on to payment through notifyPay.
     */
    public void confirmPriorIssue() {
        Map<String,String> params=new HashMap<>(1);
        params.put("orderNo",orderNo);
        mView.loading();
        mModel.priorIssueChange(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    mView.notifyPay();
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }

    public void checkTicketState(){
        Map<String,String> params=new HashMap<>(2);
        params.put("orderNo",orderNo);
        // An empty ticketNo asks for the states of the order's tickets as a whole.
        params.put("ticketNo","");
        mModel.getTrainTicketState(params, new SingleCallBack<BaseResult<TrainTicketStateResult>>() {
            @Override
            public void onResult(BaseResult<TrainTicketStateResult> result) {
                if(result.isSuccessWithOutMsg()){
                    // Indexes the returned states by ticket number; with duplicate numbers the
                    // later entry wins.
                    Map<String, TrainTicketStateResult.TicketStateInfo> ticketStates = new HashMap<>(result.getBody().getTickets().size());
                    for (int i = 0; i < result.getBody().getTickets().size(); i++) {
                        ticketStates.put(result.getBody().getTickets().get(i).getTicketNo(), result.getBody().getTickets().get(i));
                    }
                    // Tickets absent from the response are skipped. The first differing state
                    // triggers a single reload and ends the loop, so several changed tickets still
                    // cause only one request.
                    for (int i = 0; i < tickets.size(); i++) {
                        TrainTicketStateResult.TicketStateInfo stateInfo = ticketStates.get(tickets.get(i).getTicketNo());
                        if (stateInfo != null && stateInfo.getState() != tickets.get(i).getState()) {
                            refreshNeeded = true;
                            reloadOrderDetail();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }

    /**
     * True if any loaded ticket is in BACKING state; false when tickets is empty.
     */
    public boolean hasBackingTicket(){
        for (int i = 0; i < tickets.size(); i++) {
            if (tickets.get(i).getState() == TrainTicketState.BACKING) {
                return true;
            }
        }
        return false;
    }
    /**
     * Callbacks the screen implements; the presenter calls them from request results.
     */
    public interface TrainView extends BaseTicketView{
        void notifyPay();
        void notifyNativePay(String orderNo);
        void notifyWebPay(String url);

        void jumpToChangeSuccess();

        void showRefundProcessPopup(TrainRefundProgress refundProgress);

        void showRefundNoticePopup(TrainRefundPrice refundPrice,String ticketNo);

        void notifyOrderDetail();

        void notifyCancelSuccess();
    }
}

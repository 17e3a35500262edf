/*
 * Shows one train ticket order and lets the user pay for it, change a ticket, refund a ticket or
 * book again, acting as the TrainView of TrainOrderPresenterTicket. The presenter holds the order
 * number, the order detail, the ticket list and the banner lists, and this activity reads them. On
 * create it reads the launch extras and polling intervals, asks the presenter for the order
 * detail, then wires the child views. notifyOrderDetail pushes each detail to the recycler, tip,
 * title and bottom views and schedules the next order or ticket status query from the order state.
 * The back key and the title back button share one handler, which closes an open popup before
 * leaving the page.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.data.dao.BannerBeanG;
import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainRefundPrice;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.expand.bus.widget.BusRefundPopup;
import com.caltevan.ticket.expand.pay.TrainPay;
import com.caltevan.ticket.expand.train.adapter.TrainInfoAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainOrderPresenterTicket;
import com.caltevan.ticket.expand.train.widget.RefundPopup;
import com.caltevan.ticket.expand.train.widget.TrainOrderBottom;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.MainActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.base.util.CacheActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainOrderBinding;

/**
 * 火车票-订单详情界面
 */
public class TrainOrder
        extends TicketBaseActivity<TrainOrderPresenterTicket, ActivityTrainOrderBinding>
        implements TrainOrderPresenterTicket.TrainView {
    /*是否改签*/
    private boolean isChange = false;
    //    车票信息适配器
    private TrainInfoAdapter ticketAdapter;
    //    退票进度条显示弹窗
    private RefundPopup refundProcessPopup;
    //    退票金额弹窗
    private BusRefundPopup refundPricePopup;
    /*取消改签弹窗*/
    private TextPopup cancelChangePopup;
    //   车票改签提示弹窗
    private TextPopup changeTipPopup;
    //    快速出票服务名称
    private String quickName = "快速出票服务";
    //    占座刷新时间
    private int seatLoopInterval = TrainGlobalConfig.TRAIN_SEAT_LOOP.getDefaultIntValue();
    /*退款刷新时间*/
    private int refundLoopInterval = TrainGlobalConfig.TRAIN_REFUND_LOOP.getDefaultIntValue();
    /*出票刷新时间*/
    private int exportLoopInterval = TrainGlobalConfig.TRAIN_EXPORT_LOOP.getDefaultIntValue();

    //    读取页面参数和火车配置
    private void loadOrderDetail() {
        Bundle mBundle = getIntent().getExtras();
        // Without extras, mOrderNo keeps the presenter's own value and isChange stays false.
        // isChange from the extras is only a starting value, because notifyOrderDetail replaces it
        // with mPresenter.getIsChange().
        if (mBundle != null) {
//            内部跳转 订单号
            if (mBundle.containsKey("orderNo"))
                mPresenter.mOrderNo = mBundle.getString("orderNo");
//            是否已改签
            if (mBundle.containsKey("isChange"))
                isChange = mBundle.getBoolean("isChange", false);
        }
        // The config strings replace the getDefaultIntValue defaults and are later passed to
        // startDelay as delays. Each one must parse as a decimal int, or parseInt throws
        // NumberFormatException while the page is starting.
        seatLoopInterval = Integer.parseInt(mPresenter.getConfig(TrainGlobalConfig.TRAIN_SEAT_LOOP));
        refundLoopInterval = Integer.parseInt(mPresenter.getConfig(TrainGlobalConfig.TRAIN_REFUND_LOOP));
        exportLoopInterval = Integer.parseInt(mPresenter.getConfig(TrainGlobalConfig.TRAIN_EXPORT_LOOP));
        // loadOrderDetail runs before initView, so the bottom view is given this configured
        // service name and not the default.
        quickName = mPresenter.getConfig(TrainGlobalConfig.ELEC_PRIORISSUE_EXPLAIN);
        mPresenter.getOrderDetail();
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initView, because initView reaches every child view
        // through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_order);
        loadOrderDetail();
        initView();
    }

    @Override
    protected TrainOrderPresenterTicket initPresenter() {
        // The presenter gets this activity as its TrainView, so its results come back through the
        // overridden notify and show methods below.
        return new TrainOrderPresenterTicket(mContext, this, new TrainModel());
    }

    /*延迟重新获取订单状态*/
    private void delayQueryOrderState(int delayTime) {
        // delayTime is seatLoopInterval or exportLoopInterval, chosen in handleOrderState.
        startDelay(this::queryOrderState, delayTime);
    }

    /*重新获取订单状态*/
    private void queryOrderState() {
        // This is the callback of each delayed order-state poll.
        mPresenter.getOrderState();
    }

    //    根据订单状态轮询刷新
    private void handleOrderState(TrainOrderState state) {
        // stopDelay runs before any new delay is scheduled. BOOKING polls the order state at
        // seatLoopInterval and TICKET_EXPORTING at exportLoopInterval. REFUND_TICKET, or
        // TICKET_EXPORTED while isBacking() is true, polls the ticket state at refundLoopInterval.
        // Any other state, such as BACKED, schedules no new query. Example: an exported order with
        // no refund under way gets no new poll.
        stopDelay();
        if (state == TrainOrderState.BOOKING) {
//            占座中
            delayQueryOrderState(seatLoopInterval);
        } else if (state == TrainOrderState.TICKET_EXPORTING) {
//            出票中
            delayQueryOrderState(exportLoopInterval);
        } else if ((state == TrainOrderState.TICKET_EXPORTED && mPresenter.isBacking()) || (state == TrainOrderState.REFUND_TICKET)) {
//            退票中
            delayQueryTicketState();
        }
    }

    /*延迟重新获取车票状态*/
    private void delayQueryTicketState() {
        // This is the only path to queryTicketState, and it always uses refundLoopInterval.
        startDelay(this::queryTicketState, refundLoopInterval);
    }

    /*重新获取车票状态*/
    private void queryTicketState() {
        mPresenter.getTicketState();
    }

//    重新购票
    private void rebookTicket() {
        // Both stations are built from the order's own from and to stations, with the station name
        // also used as the alias. They go in a Bundle under startStation and endStation, and
        // MainActivityTicket is launched with pageType MAIN_TRAIN_ORDER_RE_BUY for the same route.
        TrainCityInfo fromStation = new TrainCityInfo();
        fromStation.setAlias(mPresenter.mTrainOrderDetail.getFromStation());
        fromStation.setStationName(mPresenter.mTrainOrderDetail.getFromStation());
        fromStation.setStationNo(mPresenter.mTrainOrderDetail.getFromStationNo());

        TrainCityInfo toStation = new TrainCityInfo();
        toStation.setAlias(mPresenter.mTrainOrderDetail.getToStation());
        toStation.setStationName(mPresenter.mTrainOrderDetail.getToStation());
        toStation.setStationNo(mPresenter.mTrainOrderDetail.getToStationNo());

        Bundle bundle = new Bundle();
        bundle.putParcelable("startStation", fromStation);
        bundle.putParcelable("endStation", toStation);

        Intent intent = new Intent(mContext, MainActivityTicket.class);
        intent.putExtras(bundle);
        intent.putExtra("pageType", PageType.MAIN_TRAIN_ORDER_RE_BUY.getType());
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    /**
     * Works like rebookTicket, but swaps the stations so the order's destination becomes the
     * start, and adds bookBack true. Both methods send pageType MAIN_TRAIN_ORDER_RE_BUY, so the
     * bookBack extra is what tells the two apart. Here the extras go straight on the Intent
     * instead of through a Bundle, under the same keys.
     */
    private void bookBackTicket() {
        TrainCityInfo fromStation = new TrainCityInfo();
        fromStation.setAlias(mPresenter.mTrainOrderDetail.getToStation());
        fromStation.setStationName(mPresenter.mTrainOrderDetail.getToStation());
        fromStation.setStationNo(mPresenter.mTrainOrderDetail.getToStationNo());

        TrainCityInfo toStation = new TrainCityInfo();
        toStation.setAlias(mPresenter.mTrainOrderDetail.getFromStation());
        toStation.setStationName(mPresenter.mTrainOrderDetail.getFromStation());
        toStation.setStationNo(mPresenter.mTrainOrderDetail.getFromStationNo());

        Intent intent = new Intent(mContext, MainActivityTicket.class);
        intent.putExtra("pageType", PageType.MAIN_TRAIN_ORDER_RE_BUY.getType());
        intent.putExtra("startStation", fromStation);
        intent.putExtra("endStation", toStation);
        intent.putExtra("bookBack", true);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    /**
     * The handler is created as a field while the activity is built on the main thread, so
     * handleMessage runs on that thread whatever thread calls notifyBanner. Only message 0 is
     * handled. An empty mBannerPid hides the banner with GONE so it takes no space.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
//              广告列表大于0显示
                if (mPresenter.mBannerPid.size() > 0) {
                    mDataBinding.trainOrderBanner.setVisibility(View.VISIBLE);
//                    广告加载
                    mDataBinding.trainOrderBanner.setListByUrl(mPresenter.mBannerPid);
                } else {
//                    广告隐藏
                    mDataBinding.trainOrderBanner.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * 获取页面Banner数据
     */
    private void initBanner() {
//        圆角广告
        mDataBinding.trainOrderBanner.setBannerRound();
        // A click reports an image position. The images come from mBannerPid, while onBannerChoice
        // looks the position up in mBannerList.
        mDataBinding.trainOrderBanner.setOnChoiceListener(position -> onBannerChoice(position));
//        广告接口调用
        mPresenter.getBannerData();
    }

    private void onBannerChoice(int position) {
        // Drops the click when mBannerList is null, empty or too short. Example: with three images
        // but two list entries, position 2 fails position < size and is ignored.
        if (null != mPresenter.mBannerList && !mPresenter.mBannerList.isEmpty() && position < mPresenter.mBannerList.size())
            handleBannerClick(mPresenter.mBannerList.get(position));
    }

    private void handleBannerClick(BannerBeanG bean) {
        // A banner with an empty jump URL or jump type NO_JUMP does nothing. An H5 banner counts a
        // click and opens the URL in a web page, passing an empty title when getPageHead is
        // BizHeadType.H5 so the page supplies its own. Any other jump type parses the URL as a
        // PushCustomType and hands it to jumpToActivity without counting a click.
        if (TextUtil.isEmptyString(bean.getJumpUrl())) return;
        if (bean.getJumpType() == BizJumpType.NO_JUMP) return;
//        网页跳转
        if (bean.getJumpType() == BizJumpType.H5) {
//            广告点击
            mPresenter.addClickCount(bean.getAdNo());
//            H5 页面标题从页面获取
            customStartWeb(bean.getPageHead() == BizHeadType.H5 ? "" : bean.getName(), bean.getJumpUrl());
        } else {
            jumpToActivity(PushCustomType.valuesOf(bean.getJumpUrl()));
        }
    }

    /**
     * 改签处理
     *
     * @param position 乘车人下标
     */
    private void startTicketChangeAt(int position) {
//    获取改签数据
        startTicketChange(mPresenter.mTickets.get(position));
    }

    /**
     * Opens TrainShiftList with the order's stations, this ticket as changePresenter, isChange
     * true and isHighSpeed false. selectDate is the ticket's departure time cut from the
     * yyyy-MM-dd HH:mm:ss pattern down to yyyy-MM-dd, which keeps only the date.
     */
    private void startTicketChange(TrainOrderDetail.TrainTicket changePresenter) {
        Intent intent = new Intent(mContext, TrainShiftList.class);
        TrainCityInfo startCityInfo = new TrainCityInfo();
        startCityInfo.setAlias(mPresenter.mTrainOrderDetail.getFromStation());
        startCityInfo.setStationName(mPresenter.mTrainOrderDetail.getFromStation());
        startCityInfo.setStationNo(mPresenter.mTrainOrderDetail.getFromStationNo());
        TrainCityInfo endCityInfo = new TrainCityInfo();
        endCityInfo.setAlias(mPresenter.mTrainOrderDetail.getToStation());
        endCityInfo.setStationName(mPresenter.mTrainOrderDetail.getToStation());
        endCityInfo.setStationNo(mPresenter.mTrainOrderDetail.getToStationNo());

        intent.putExtra("startCity", startCityInfo);
        intent.putExtra("endCity", endCityInfo);
        intent.putExtra("isHighSpeed", false);
//        改签数据
        intent.putExtra("changePresenter", changePresenter);
        intent.putExtra("isChange", true);

        intent.putExtra("selectDate", DateUtil.getDateTime(changePresenter.getDrvTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
//        发车时间距今超过两天
        long leavingTime = DateUtil.getDateTime(mPresenter.mTrainOrderDetail.getDrvTime());
        // 172800000 ms is 2 × 24 × 3600 × 1000, that is 48 hours, and the test is strict. A
        // departure 50 hours away gives true, and exactly 48 hours gives false. This test uses the
        // order's drvTime, while selectDate uses the ticket's.
        intent.putExtra("isChangeStation", leavingTime - System.currentTimeMillis() > 172800000);

        customStartActivity(intent, 22);
    }

    /**
     * 申请退票
     *
     * @param ticketNo 车票号
     */
    private void refundTicket(String ticketNo) {
        // Only the left button of refundPricePopup calls this, so the popup already exists when
        // dismiss runs.
        mPresenter.getRefundTicket(ticketNo);
        refundPricePopup.dismiss();
    }


    @Override
    public void notifyOrderDetail() {
        // Any pending poll stops first, because handleOrderState below schedules the next one from
        // the new state. After the views are filled, the banner is loaded only for
        // TICKET_EXPORTED, REFUND_TICKET, BACKED, REFUND_FAIL and TICKET_EXPORTING. Orders in
        // other states, such as BOOKING, never request banner data.
        stopDelay();
        /*是否处于改签状态*/
        isChange = mPresenter.getIsChange();
//        Recycler数据设置
        ticketAdapter.setDetailData(mPresenter.mTrainOrderDetail, mPresenter.getCanChangeTime());
        // The adapter was built over mPresenter.mTickets, so a full notifyDataSetChanged redraws
        // the tickets of the new detail.
        ticketAdapter.notifyDataSetChanged();
//        其他子view 数据设置
        mDataBinding.trainOrderOtherView.setDetailData(mPresenter.mTrainOrderDetail, isChange);
//        提示view 数据设置
        mDataBinding.trainOrderTipView.setDetailData(mPresenter.mTrainOrderDetail, isChange);
//        标题view 数据设置-订单状态
        mDataBinding.trainOrderTitle.setTitle(mPresenter.getTitle(mPresenter.mTrainOrderDetail.getState(),isChange));
//        底部按钮View 数据设置
        mDataBinding.trainOrderBottomView.setDetailData(mContext, mPresenter.mTrainOrderDetail, isChange);
//        状态轮询
        handleOrderState(mPresenter.mTrainOrderDetail.getState());
//        广告展示 具有广告展示条件的状态 开启广告展示处理逻辑
        if (mPresenter.mTrainOrderDetail.getState() == TrainOrderState.TICKET_EXPORTED ||
                mPresenter.mTrainOrderDetail.getState() == TrainOrderState.REFUND_TICKET ||
                mPresenter.mTrainOrderDetail.getState() == TrainOrderState.BACKED ||
                mPresenter.mTrainOrderDetail.getState() == TrainOrderState.REFUND_FAIL ||
                mPresenter.mTrainOrderDetail.getState() == TrainOrderState.TICKET_EXPORTING)
            initBanner();
    }

//    改签 支付切换
    @Override
    public void notifyPay() {
//        有改签数据 无切换票种
        if (isChange && !mPresenter.getIsChangedHigh()) {
//        改签
            mPresenter.doChange();
        } else {
//        正常流程-支付
            mPresenter.getPayData();
        }
    }

    @Override
    public void notifyWebPay(String payUrl) {
        // Web checkout opens payUrl in a web page with the cashier title, tagged with the train
        // trade type.
        customStartWeb("收银台", payUrl, BizTradeType.TRAIN.getTradeType());
    }

    @Override
    public void notifyNativePay(String payParams) {
        // Native payment passes the order number, pageType MAIN_TRAIN_ORDER_DETAIL and the current
        // isChange to TrainPay, then finishes this page.
        Intent intent = new Intent(this, TrainPay.class);
        intent.putExtra("orderNo", mPresenter.mTrainOrderDetail.getOrderNo());
        intent.putExtra("pageType", PageType.MAIN_TRAIN_ORDER_DETAIL.getType());
//        是否为改签
        intent.putExtra("isChange", isChange);
        customStartActivity(intent);
        finish();
    }

    /*取消改签*/
    private void doCancelChange2() {
        // Reached only from the confirm button of the cancel-change popup.
        mPresenter.doCancelChange();
    }

    /*协议列表*/
    private void openProtocolList() {
        // Opens the protocol list filtered to the TRAIN business type and the PROTOCOL notice
        // type. initView wires it to the other-info view.
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        intent.putExtra("bizType", BizType.TRAIN.getType());
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    /*时间结束*/
    private void onTimeOver() {
        // Runs when the tip view's countdown ends, so the bottom view can react to the expired
        // time.
        mDataBinding.trainOrderBottomView.setTimeOver();
    }

    @Override
    public void jumpToChangeSuccess() {
        // Opens the change-success page with the presenter's mOrderNo and finishes this page.
        Intent intent = new Intent(this, TrainChangeSuccess.class);
        intent.putExtra("orderNo", mPresenter.mOrderNo);
        startActivity(intent);
        finish();
    }

    private void initRecycler() {
        mDataBinding.trainOrderRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter and the presenter share mTickets, so positions from the click listener index
        // that list directly.
        ticketAdapter = new TrainInfoAdapter(mContext, mPresenter.mTickets);
        mDataBinding.trainOrderRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views are told apart by id. Refund progress passes the ticket number at
                // position. Refund passes that number together with position. Insurance passes
                // only position.
                super.onItemChildClick(adapter, view, position);
//                退票进度
                if (view.getId() == R.id.train_info_refund_progress) {
                    mPresenter.getRefundProcess(mPresenter.mTickets.get(position).getTicketNo());
                } else if (view.getId() == R.id.train_info_refund) {
//                车票退票
                    mPresenter.getRefundPrice(mPresenter.mTickets.get(position).getTicketNo(), position);
                } else if (view.getId() == R.id.train_order_insurance) {
//                车票赠险处理
                    mPresenter.getInsuranceData(position);
                } else if (view.getId() == R.id.train_info_change) {
//                    改签处理 要拿到是否改签和改签时间

                    final String changeTime = mPresenter.getCanChangeTime();
                    // A ticket already changed gets a toast. Otherwise a non-empty
                    // getCanChangeTime message is shown as the toast. Only an unchanged ticket
                    // with an empty message reaches showChangeTip.
                    if (mPresenter.mTickets.get(position).getIsChangeTicket() == BooleanType.TRUE) {
                        toast("每张车票只能改签一次已改签和已退的车票，不能再次改签");
                    } else if (!TextUtil.isEmptyString(changeTime)) {
                        toast(changeTime);
                    } else {
                        showChangeTip(position);
                    }
                }
            }
        });
        // Load-more paging is off. Nested scrolling is off, so the recycler moves with
        // trainOrderScroll instead of scrolling on its own.
        ticketAdapter.setEnableLoadMore(false);
        mDataBinding.trainOrderRecycler.setAdapter(ticketAdapter);
        mDataBinding.trainOrderRecycler.setNestedScrollingEnabled(false);

    }

    private void showChangeTip(int position) {
        // The tip has one button, and only its right button calls startTicketChangeAt. This popup
        // is the only caller, so the change page never opens unless the tip is acknowledged.
        changeTipPopup = new TextPopup(this)
                .setText("每张车票只能改签1次，且只能提交3次改签占座。",
                        ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton("", "我知道了")
                .setOnRightListener(() -> startTicketChangeAt(position))
                .showPopup();
    }

    @Override
    public void showRefundProcessPopup(TrainRefundProgress detail) {
        // The popup also gets the order's extended state. The reference is kept so
        // handleBackPressed can close it.
        refundProcessPopup = new RefundPopup(this, detail, mPresenter.mTrainOrderDetail.getStateEx());
        refundProcessPopup.setOnDialogListener(() -> dismissRefundProcessPopup());
        refundProcessPopup.showLoading();
    }

    private void dismissRefundProcessPopup() {
        refundProcessPopup.dismiss();
    }

    @Override
    public void showRefundNoticePopup(TrainRefundPrice refundPrice, String ticketNo) {
        // A new popup is built for each price result. Its left button refunds the ticketNo
        // captured here, so each popup refunds only the ticket it was opened for.
        refundPricePopup = new BusRefundPopup(this)
                .setRefundPrice(refundPrice.getPreRefundPrice())
                .setTitleText("预计退款金额")
                .setRefundData(mPresenter.getPriceDetail(refundPrice))
                .setTipText("温馨提示:\n1.具体退款金额，以实际退款为准；\n2.若已在车站办理退票，无需再次申请；\n3.若已取纸质车票，请携带有效证件至火车站退票窗口办理")
                .setOnLeftListener(() -> refundTicket(ticketNo))
                .showPopup();
    }

    @Override
    public void notifyCancelSuccess() {
        // Leaves the page once the presenter reports that the cancel succeeded.
        finish();
    }

    @Override
    public void notifyBanner() {
        // Posts to messageHandler instead of touching the banner here, so the view update runs on
        // the main thread.
        messageHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        // Stops any pending status poll and ends the tip view's countdown thread and the ad view.
        super.onDestroy();
        stopDelay();
        mDataBinding.trainOrderTipView.cancelThread();
        mDataBinding.trainOrderAdvent.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tip thread is cancelled on every pause as well as on destroy.
        mDataBinding.trainOrderTipView.cancelThread();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns false for every key, back included, after running handleBackPressed for back.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            handleBackPressed();
        return false;
    }

    private void handleBackPressed() {
        // Each press closes at most one popup, checked in this order: cancel-change, change tip,
        // refund progress, refund price. With none showing, mIsHaveChange opens TrainOrderList, a
        // change still in BOOK_SUCCEED or BOOKING asks whether to cancel, and anything else
        // finishes. stopDelay runs in all three cases, even when the cancel popup keeps the page
        // open.
        if (cancelChangePopup != null && cancelChangePopup.isShowing()) {
            cancelChangePopup.dismiss();
        } else if (changeTipPopup != null && changeTipPopup.isShowing()) {
            changeTipPopup.dismiss();
        } else if (refundProcessPopup != null && refundProcessPopup.isShowing()) {
            dismissRefundProcessPopup();
        } else if (refundPricePopup != null && refundPricePopup.isShowing()) {
            refundPricePopup.dismiss();
        } else {
            if (mPresenter.mIsHaveChange) {
//      应对改签隐藏的订单列表出现
                startActivity(new Intent(this, TrainOrderList.class));
                CacheActivity.finishActivity();
            } else if (isChange && (mPresenter.mTrainOrderDetail.getState() == TrainOrderState.BOOK_SUCCEED
                    || mPresenter.mTrainOrderDetail.getState() == TrainOrderState.BOOKING)) {
//                判断是否在等待改签结果中
                showCancelChangePopup();
            } else {
                finish();
            }
            stopDelay();
            // Zero enter and exit animations replace the default transition when leaving or
            // switching to the order list.
            overridePendingTransition(0, 0);
        }
    }

    /*显示取消改签弹窗*/
    private void showCancelChangePopup() {
        // The popup has two buttons, and only the right one, confirm, cancels the change through
        // the presenter.
        cancelChangePopup = new TextPopup(this)
                .setText("你确定要取消该改签订单吗？返回后自动取消",
                        ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                .setButton("再想想", "确认")
                .setOnRightListener(this::doCancelChange2)
                .showPopup();
    }

    private void initMeiqia() {

        // Initialises the chat SDK with the app key. Success does nothing further, and failure
        // shows a short toast.
        MQConfig.init(mContext, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
//                  成功
            }

            @Override
            public void onFailure(int code, String message) {
//                  失败
                Toast.makeText(mContext, "init failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openOnlineService() {
        // Builds the chat screen's intent with MQIntentBuilder and starts it. The title menu calls
        // this.
        Intent intent = new MQIntentBuilder(mContext).build();
        startActivity(intent);
    }

    private void initView() {
        // The chat SDK is initialised first, before the title menu that opens the chat is wired.
        initMeiqia();
//        Recycler适配
        initRecycler();
//        初始化scroll位置
        mDataBinding.trainOrderScroll.smoothScrollTo(0, 20);
//        title view onBack and RightButton
        mDataBinding.trainOrderTitle.setMenuText(getResources().getString(R.string.consultation_on_line), R.color.black);
        // The title back button shares handleBackPressed with the hardware back key, so both close
        // popups in the same order.
        mDataBinding.trainOrderTitle.setOnMenuListener(this::openOnlineService);
        mDataBinding.trainOrderTitle.setOnBackListener(this::handleBackPressed);

//      底部提示倒计时
        mDataBinding.trainOrderTipView.setOnTimeOverListener(this::onTimeOver);
//        快速出票 服务名称
        mDataBinding.trainOrderBottomView.setQuickName(quickName);

//        再次下单 返程下单 支付
        mDataBinding.trainOrderBottomView.setOnBottomListener(new TrainOrderBottom.OnBottomListener() {
            // bookAgain and bookBack map to rebookTicket and bookBackTicket. payNormal goes
            // through notifyPay, which calls doChange when isChange is set and getIsChangedHigh is
            // false, and getPayData otherwise.
            @Override
            public void bookAgain() {
                rebookTicket();
            }

            @Override
            public void bookBack() {
                bookBackTicket();
            }
//            普通支付
            @Override
            public void payNormal() {
                notifyPay();
            }

//            快速出票支付
            @Override
            public void payQuick() {
                // Quick issue skips notifyPay and only calls the presenter's setQuickBooking.
                mPresenter.setQuickBooking();
            }
        });

        mDataBinding.trainOrderOtherView.setOnOtherListener(this::openProtocolList);

//        广告加载
        mDataBinding.trainOrderAdvent.initAdvent(mContext, "YOUR_AD_PLACEMENT_ID").loadAD();
    }
}

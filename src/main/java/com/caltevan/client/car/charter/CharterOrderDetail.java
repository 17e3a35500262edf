/*
 * Shows one charter car order, re-rendered by the presenter through notifyDetail whenever it loads
 * or changes the order. The screen layout depends on the order state. An unpaid (PLACED) order
 * gets a pay bar and a one-second ticker; each tick polls the server and updates the payment
 * deadline. The ticker stops on pause and on every re-render. On resume, notifyResetState("") asks
 * the presenter to re-check the state. The click handlers read the same shared
 * mPresenter.orderDetail that notifyDetail renders, so they branch on the state currently shown.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.CarOrderDetailBinding;
import app.databinding.CharterRequests;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.presenter.CharterOrderDetailPresenter;
import com.caltevan.client.car.charter.widget.CharterPriceProtocolPopup;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.enums.CharterOrderState;
import com.caltevan.client.data.enums.CharterType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;

public class CharterOrderDetail extends BaseCarActivity<CharterOrderDetailPresenter, CarOrderDetailBinding> implements CharterOrderDetailPresenter.CharterView {
    private String orderNo;
    /**
     * Created anew by each startCountdown and nulled by stopCountdown, while countdownRunnable
     * keeps its last instance.
     */
    private MyHandler countdownHandler = null;//倒计时
    private Runnable countdownRunnable = null;
    /**
     * Seconds left to pay, 18 * 60 = 1080 until startPayCountdown replaces it with the
     * server-derived value; the countdown runnable decrements it once per tick.
     */
    private long remainingTime = 18 * 60;
    private CharterPriceProtocolPopup priceProtocolPopup;

    private TextPopup backConfirmPopup;
    private TextPopup cancelPopup;

    // 刷新相关
    private MyHandler refreshHandler;

    @Override
    protected CharterOrderDetailPresenter initPresenter() {
        return new CharterOrderDetailPresenter(mContext, this, new CharterRequests());
    }

    @Override
    protected void initCreate() {
        // The binding must exist before loadOrderDetail, because the presenter's callbacks write
        // straight into mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_order_detail);
        refreshHandler = new MyHandler(mContext);

        orderNo = getIntent().getStringExtra("orderNo");

        mPresenter.loadOrderDetail(orderNo);
        bindClickListeners();
    }

    @Override
    public void notifyCancelSucceed() {
        mPresenter.loadOrderDetail(orderNo);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void notifyDetail() {
        // Stopping first keeps repeated renders of a PLACED order from stacking tickers, since
        // startPayCountdown creates a fresh handler and runnable each time. With no detail loaded,
        // the method returns after this and leaves the views as they were.
        stopCountdown();
        if (null == mPresenter.orderDetail) { return; }

        mDataBinding.titleBar.setTitle(mPresenter.orderDetail.getStateDes());
        mDataBinding.titleBar.setOnBackListener(() -> { onBackPressed(); });

        // These three views are reset on every render so each state branch only has to switch on
        // what it needs.
        mDataBinding.contentLayout.setVisibility(View.GONE);
        mDataBinding.payLayout.setVisibility(View.GONE);
        mDataBinding.bottomLabel.setVisibility(View.VISIBLE);

        // headerText's label here must match what onDriverCallClick does for the same state: call
        // the driver, cancel, or book again.
        if (mPresenter.orderDetail.getState() == CharterOrderState.SERVICE_COMPLETED) {
            showStatus("旅途漫长，请您注意安全");
            mDataBinding.headerText.setText("联系司机");
            mDataBinding.contentLayout.setVisibility(View.VISIBLE);
        }else if (mPresenter.orderDetail.getState() == CharterOrderState.DISPATCHED ||
                mPresenter.orderDetail.getState() == CharterOrderState.MADE){
            showStatus(mPresenter.orderDetail.getState() == CharterOrderState.DISPATCHED ? "司机将提前抵达上车地点恭候您，请按时上车" : "我们会在" + mPresenter.orderDetail.getWaitVehicleTime() + "小时内确认车辆信息，请稍等");
            // The cancel entry appears only when the server sends "1". Any other value, including
            // null, leaves contentLayout hidden.
            if ("1".equals(mPresenter.orderDetail.getCanCancel())) {
                mDataBinding.headerText.setText("取消订单");
                mDataBinding.contentLayout.setVisibility(View.VISIBLE);
            }
        }else if (mPresenter.orderDetail.getState() == CharterOrderState.PLACED){
            mDataBinding.bottomLabel.setVisibility(View.GONE);
            mDataBinding.payLayout.setVisibility(View.VISIBLE);

            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.car_icon_charter_tel);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to 17dp
            // square first or the icon would not size correctly.
            if (drawable!=null)drawable.setBounds(0,0,Dip.dip2px(17),Dip.dip2px(17));
            mDataBinding.bottomText.setCompoundDrawables(null,drawable,null,null);

            String price = "¥" + TextUtil.subZeroAndDot(mPresenter.orderDetail.getTotalPrice());
            mDataBinding.totalPriceText.setText(price);
            startPayCountdown();
        }else{
            showStatus("感谢使用，欢迎再次预定");
            mDataBinding.headerText.setText("再次预定");
            mDataBinding.contentLayout.setVisibility(View.VISIBLE);
        }

        mDataBinding.payText.setText("订单派车后，在" + mPresenter.orderDetail.getFreeCancelDate() + "以前可免费取消；超过最晚取消时间，将收取您" + mPresenter.orderDetail.getCancelFee() + "元违约金。");

        String price = TextUtil.subZeroAndDot(mPresenter.orderDetail.getRealAmount());
        mDataBinding.bottomLabel.setRightText(price + "元");

        mDataBinding.contactNameText.setText(mPresenter.orderDetail.getContactName());
        mDataBinding.contactPhoneText.setText("手机号  " + TextUtil.getSecretPhone(mPresenter.orderDetail.getContactPhone()));
        mDataBinding.titleLabel.setRightText(mPresenter.orderDetail.getFromAddress());
        mDataBinding.secondLabel.setRightText(mPresenter.orderDetail.getDepartTime());
        String level = "";
        // Seats and luggage are summed over all tickets, while the level keeps only the last
        // ticket's value. For example, tickets with 4 and 7 seats and 2 and 3 bags give "乘客x11
        // 行李x5".
        if (mPresenter.orderDetail.getTickets().size() > 0) {
            int luggageNum = 0;
            int peopleNum = 0;
            for (int i = 0; i < mPresenter.orderDetail.getTickets().size(); i++) {
                luggageNum += mPresenter.orderDetail.getTickets().get(i).getLuggageLimit();
                peopleNum += mPresenter.orderDetail.getTickets().get(i).getVehicleSeatNum();
                level = mPresenter.orderDetail.getTickets().get(i).getVehicleLevel();
            }
            level = level + " | 乘客x" + peopleNum + " 行李x" + luggageNum;
        }

        String date = mPresenter.orderDetail.getDepartDate();
        // A value longer than 10 characters is taken as a full "yyyy-MM-dd HH:mm:ss" timestamp and
        // cut to month and day. Shorter strings are shown as received.
        if (date.length() > 10) date = DateUtil.getDateTime(date, "yyyy-MM-dd HH:mm:ss", "MM月dd日");
        mDataBinding.departTimeText.setText(date + "  " + mPresenter.orderDetail.getDepartTime() + "用车");

        mDataBinding.imageOne.setText(mPresenter.orderDetail.getFromAddress());
        // Day charters list the level on a separate fifth line. Other products join charter and
        // product names on one line and put the level on the third.
        if (mPresenter.orderDetail.getProductType() == CharterType.DAY) {
            mDataBinding.imageFive.setVisibility(View.VISIBLE);
            mDataBinding.imageTwo.setText(mPresenter.orderDetail.getCharterName() + "出发包车");
            mDataBinding.imageThree.setText(mPresenter.orderDetail.getProductName() + "套餐");
            mDataBinding.imageFive.setText(level);
        }else{
            mDataBinding.imageTwo.setText(mPresenter.orderDetail.getCharterName() + "—" + mPresenter.orderDetail.getProductName());
            mDataBinding.imageThree.setText(level);
        }

        // The service-phone button is hidden when the number is empty; onServicePhoneClick repeats
        // the check before dialing.
        mDataBinding.bottomText.setVisibility(!TextUtil.isEmptyString(mPresenter.orderDetail.getServicePhone()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyResetPrice(String price) {
        String p = "¥" + TextUtil.subZeroAndDot(price);
        mDataBinding.totalPriceText.setText(p);
    }

    @Override
    public void notifyResetRefresh() {
        if (mDataBinding.refreshLayout.isRefreshing()){
            mDataBinding.refreshLayout.stopRefresh();
        }
    }

    @Override
    public void notifyResetState(String message) {
        stopCountdown();
        // An empty message means "ask the server again", which onResume relies on. Any other
        // message is written in as the new state code with the description forced to "已取消", and
        // the page re-renders without a request.
        if (TextUtil.isEmptyString(message)) {
            mPresenter.checkOrderState(orderNo, true);
        }else {
            if (null == mPresenter.orderDetail)return;

            mPresenter.orderDetail.setState(message);
            mPresenter.orderDetail.setStateDes("已取消");
            notifyDetail();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving an unpaid order needs confirmation; the popup's left button closes the page
        // through closePage.
        if (null != mPresenter.orderDetail && mPresenter.orderDetail.getState() == CharterOrderState.PLACED){
            showBackConfirm();
        }else{
            dismissPopups();
            super.onBackPressed();
        }
    }

    //==============================================================================================

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataBinding.txAdvent.onDestroy();
        dismissPopups();
        stopCountdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ticking stops while hidden. It resumes only if a later render shows a PLACED order
        // again.
        stopCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        notifyResetState("");
    }
    //==============================================================================================

    @Override
    public void showPriceProtocolPopup() {
        // Nothing is shown when the rules are null or empty. onProductClick is what asks the
        // presenter to load them.
        if (null != mPresenter.priceRules && mPresenter.priceRules.size() > 0) {
            priceProtocolPopup = new CharterPriceProtocolPopup(mContext);
            priceProtocolPopup.setContext(mPresenter.priceRules);
            priceProtocolPopup.showPopup();
        }
    }

    @Override
    public void showRefundPricePopup(String des) {
        // Assigns the inherited textPopup field. The left "确认取消" button goes through requestRefund
        // to the presenter's cancelOrder.
        textPopup = new TextPopup(CharterOrderDetail.this)
                .setType(TextPopup.TITLE_TWO_BUTTON)
                .setTitle("取消订单")
                .setText(des, ContextCompat.getColor(CharterOrderDetail.this, R.color.dim))
                .setTextGravity(Gravity.START)
                .setButton("确认取消", "暂不取消")
                .setOnLeftListener(() -> {
                    requestRefund();
                })
                .showPopup();
    }

    //==============================================================================================

    private void dismissPopups() {
        if (null != priceProtocolPopup) priceProtocolPopup.dismiss();
        if (null != backConfirmPopup) backConfirmPopup.dismiss();
        if (null != cancelPopup) cancelPopup.dismiss();
    }

    private void onDriverCallClick(Void aVoid) {
        if (null == mPresenter.orderDetail) return;

        // The first ticket's driver phone is used for completed orders. Dispatched or made orders
        // fetch refund info, and the presenter answers through showRefundPricePopup. Every other
        // state goes back to the charter home page.
        if (mPresenter.orderDetail.getState() == CharterOrderState.SERVICE_COMPLETED) {
            if (mPresenter.orderDetail.getTickets().size() > 0) {
                doCall(mPresenter.orderDetail.getTickets().get(0).getDriverPhone());
            }
        }else if (mPresenter.orderDetail.getState() == CharterOrderState.DISPATCHED ||
                mPresenter.orderDetail.getState() == CharterOrderState.MADE){
            mPresenter.loadRefundInfo(orderNo);
        }else{
            backToMainPage();
        }
    }

    private void onFeedbackClick(Void aVoid) {
        pushToFeedBack("新包车-订单详情", "新包车", orderNo, BizType.CAR_CHARTER.getType());
    }

    private void onProductClick(Void aVoid) {
        // Loads price rules for the shown product; the popup opens only once non-empty rules are
        // present.
        mPresenter.loadPriceRules(mPresenter.orderDetail.getProductNo());
    }

    private void onServicePhoneClick(Void aVoid) {
        if (!TextUtil.isEmptyString(mPresenter.orderDetail.getServicePhone())) {
            doCall(mPresenter.orderDetail.getServicePhone());
        }
    }

    private void onCancelClick(Void aVoid) {
        showCancelPopup();
    }

    private void onPayWebClick(Void aVoid) {
        // The payment web page URL is built from the order number and the charter business type.
        customStartWeb("", UtilCarActivity.getBasePayUrl(orderNo, BizType.CAR_CHARTER.getType()), orderNo, BizType.CAR_CHARTER.getType());
    }

    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Pull-to-refresh is allowed only at the very top, so scrolling back up through the
        // content does not start a reload.
        mDataBinding.refreshLayout.setEnabled(scrollY == 0);
    }

    private void backToMainPage() {
        Intent intent = new Intent(this, BaseApplication.getInstance().getMainActivity());
        // Opens the app's main activity on the charter home tab, identified by these two extras.
        intent.putExtra("pageType", CarPageType.CHARTER_MAIN.getType());
        intent.putExtra("bizNo", BizType.CAR_CHARTER.getType());
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void closePage() {
        dismissPopups();
        finish();
    }

    private void requestRefund() {
        mPresenter.cancelOrder(orderNo);
    }

    private void cancelOrder() {
        // Reached from the right "确定取消" button of cancelPopup and sends the order number to the
        // presenter's confirmOrder.
        mPresenter.confirmOrder(orderNo);
    }

    private void reloadDetail() {
        mPresenter.loadOrderDetail(orderNo);
    }

    // ==================== 刷新功能 ====================

    /**
     * 刷新订单详情
     */
    private void refreshDetail() {
        // Reloads after a 500 ms delay; the spinner is cleared later through notifyResetRefresh.
        refreshHandler.postDelayed(() -> {
            reloadDetail();
        }, 500);
    }

    /**
     * 绑定 RefreshLayout 的刷新事件
     */
    private void bindRefreshListener() {
        mDataBinding.refreshLayout.setOnRefreshListener(() -> {
            refreshDetail();
        });
    }

    private void startPayCountdown() {
        // Time left is computed from the order's expiry against the server time sent with it, so
        // the countdown does not depend on the device clock.
        remainingTime = DateUtil.getSectionTime(mPresenter.orderDetail.getExpireTime(), mPresenter.orderDetail.getServerTime());
        showStatus("请在" + DateUtil.secondToTime(remainingTime) + "内完成付款，超时订单将关闭");
        startCountdownTimer();
    }

    private void showStatus(String text) {
        // Blue text on a light blue background by default; unpaid orders switch to the orange
        // pair.
        int c = R.color.blue_3;
        int bc = R.color.trans_blue_3;
        if (mPresenter.orderDetail.getState() == CharterOrderState.PLACED){
            c = R.color.orange_text_6;
            bc = R.color.car_orange_bg_1;
        }

        mDataBinding.secondText.setText(text);
        mDataBinding.secondText.setTextColor(ContextCompat.getColor(mContext, c));
        mDataBinding.secondText.setBackgroundResource(bc);
    }

    private void showCancelPopup() {
        cancelPopup = new TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText("您是否要取消订单？", ContextCompat.getColor(mContext, R.color.dim))
                .setButton("稍后再说", "确定取消")
                .setOnRightListener(() -> {
                    cancelOrder();
                })
                .showPopup();
    }

    private void showBackConfirm() {
        String content = "您还未完成支付，确定要返回吗？";
        // The hint about the phone is added only when a service number exists, matching when
        // bottomText is visible.
        if (!TextUtil.isEmptyString(mPresenter.orderDetail.getServicePhone())){
            content += "\n若有疑问可联系下方客服电话";
        }
        backConfirmPopup = new TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(content, ContextCompat.getColor(mContext, R.color.dim))
                .setButtonLeftColor(ContextCompat.getColor(mContext, R.color.text_dim))
                .setButton("确定返回", "取消")
                .setOnLeftListener(() -> {
                    closePage();
                })
                .showPopup();
    }

    private void startCountdownTimer() {
        startCountdown();
        // Posting at the front of the queue makes the first tick run at once instead of one second
        // later; after that the runnable re-posts itself.
        if (null != countdownRunnable && null != countdownHandler)countdownHandler.postAtFrontOfQueue(countdownRunnable);
    }

    private void stopCountdown() {
        // Without a runnable or handler there is nothing queued to remove. Nulling the handler
        // makes the next startCountdown build a new one.
        if (null == countdownRunnable || null == countdownHandler)return;
        countdownHandler.removeCallbacks(countdownRunnable);
        countdownHandler = null;
    }

    private void startCountdown() {
        countdownHandler = new MyHandler(mContext);
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // Every tick polls the order state, passing false, unlike the true sent from
                // notifyResetState, and schedules the next tick before updating text. The poll and
                // the re-post continue after time runs out.
                mPresenter.checkOrderState(orderNo, false);
                countdownHandler.postDelayed(this, 1000);

                // With 2 seconds left, ticks show 2 and then 1, then the expiry message at 0. From
                // -1 on, the text stays unchanged.
                if (remainingTime > 0){
                    String time = "请在" + DateUtil.secondToTime(remainingTime) + "内完成付款，超时订单将关闭";
                    showStatus(time);
                }else if (remainingTime == 0){
                    showStatus("超出支付期限，请重新购买！");
                }

                remainingTime--;
            }
        };
    }

    private void bindClickListeners() {
        RxViewUtils.clicks(mDataBinding.headerText, this::onDriverCallClick);
        RxViewUtils.clicks(mDataBinding.dragButton, this::onFeedbackClick);
        RxViewUtils.clicks(mDataBinding.productLayout, this::onProductClick);
        RxViewUtils.clicks(mDataBinding.bottomText, this::onServicePhoneClick);
        RxViewUtils.clicks(mDataBinding.priceText, this::onCancelClick);
        RxViewUtils.clicks(mDataBinding.toPayText, this::onPayWebClick);
        // View.setOnScrollChangeListener needs API 23. Older devices lose pull-to-refresh entirely
        // because the top-of-scroll check cannot run there.
        if (Build.VERSION.SDK_INT >= 23) {// View.setOnScrollChangeListener 需要 API 23
            mDataBinding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);
        }else{
            mDataBinding.refreshLayout.setEnabled(false);
        }

        // Refresh is wired last, after the scroll listener has set when refreshLayout may be
        // enabled.
        bindRefreshListener();
    }
}

/*
 * Shows the detail page for one ride-hailing order and drives its payment, cancellation,
 * evaluation and member-benefit flows. The order number comes from the launching intent; the
 * presenter loads the order and calls back into notifyDetail, which clears the state panel and
 * rebuilds it for the current state. orderDetail stays null until the first callback, so most
 * click handlers return early before then. Paying goes either to a web cashier or to a QR popup
 * whose open time polls the order state every three seconds. Leaving the page returns a result,
 * opens another page or just finishes, depending on mPageType and whether the order is prepaid.
 */
package com.caltevan.client.car.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.DriverCommentResult;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.member.MemberCardPopup;
import com.caltevan.base.member.MemberRightDetail;
import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlineDetailBinding;
import com.caltevan.client.car.online.presenter.OnlineDetailPresenter;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.widget.OfflineView;
import com.caltevan.client.car.online.widget.OrderAmount;
import com.caltevan.client.car.online.widget.OrderDamage;
import com.caltevan.client.car.online.widget.OrderDriverRevoked;
import com.caltevan.client.car.online.widget.OrderRefund;
import com.caltevan.client.car.online.widget.OrderRevoked;
import com.caltevan.client.car.online.widget.PrepaidView;
import com.caltevan.client.car.online.widget.QRCodePopup;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.enums.CalcWayType;
import com.caltevan.client.data.enums.CarProtocolType;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.data.enums.PageType;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.CarBaseActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.client.util.RegexUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.Arith;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

/** 约车订单详情 */
public class OnlineOrderDetail extends CarBaseActivity<OnlineDetailPresenter,ActivityCarOnlineDetailBinding>
        implements OnlineDetailPresenter.OnlineDetailView {

    /**
     * Holds the most recently created amount view; addAmountView and addPrepaidView replace it,
     * and refreshMemberPrice updates whichever one it points to.
     */
    private OrderAmount orderAmount; //订单金额
    /**
     * Keeps the last cancel or error popup so onDestroy can dismiss it.
     */
    private TextPopup textPopup; //取消订单
    /**
     * At most one evaluation popup is tracked: a new one dismisses the showing one first, and
     * onBackPressed closes it before the page itself.
     */
    private EvaluatePopup evaluatePopup; //评价
    /**
     * Dismissing this popup stops the order-state polling through stopPolling.
     */
    private QRCodePopup qrCodePopup; //二维码
    /**
     * Null until the first notifyDetail; each later refresh replaces it with a new result.
     */
    private OrderDetailResult orderDetail;
    /**
     * Stays an empty string if the intent carries no extras, and that empty value is still sent to
     * the presenter.
     */
    private String orderNo = "";
    private String userPhone = "";
    /**
     * Set after a successful comment or a matching child result, and returned to the order list as
     * "isChangeState" in exitPage so that list can refresh.
     */
    private boolean commentChanged = false;

    @Override
    protected void initCreate() {
        // The layout must be bound before bindListeners, because every listener is attached to a
        // view held by mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_car_online_detail);

        // getString can return null when the key is absent, so orderNo is not guaranteed to be
        // non-null after this.
        Bundle bundle = getIntent().getExtras();
        if(null != bundle)
            orderNo = bundle.getString("orderNo");

        // Listeners are attached before any data arrives; the pay, phone and driver handlers guard
        // against a null orderDetail for that reason.
        bindListeners();
        // The detail and phone requests run independently; userPhone stays empty until
        // notifyUserPhone arrives and is read only when a comment is submitted.
        mPresenter.getOnlineDetail(orderNo);
        mPresenter.getUserPhone();
        //广告
        mDataBinding.onlineDetailAdvent.initAdvent(
                mContext,
                "YOUR_AD_POSITION_ID")
                .loadAD();
    }

    @Override
    protected OnlineDetailPresenter initPresenter() {
        // The activity is passed twice, along with a new OnlineModel for the network calls.
        return new OnlineDetailPresenter(this, this, new OnlineModel());
    }

    private void bindListeners(){
        mDataBinding.onlineDetailButton.setOnClickListener(this::onPayButtonClick);
        mDataBinding.onlineDetailEvaluate.setOnClickListener(this::onEvaluateClick);
        mDataBinding.onlineDetailTel.setOnClickListener(this::callServicePhone);
        mDataBinding.onlineDetailTitle.setOnBackListener(this::handleBack);
        mDataBinding.onlineDetailPayOther.setOnClickListener(this::onPayOtherClick);
        // Member benefit switches change the payable amount through the presenter's mMemberMatch,
        // which refreshMemberPrice reads.
        mDataBinding.onlineDetailMember.setMemberListener(new MemberShiftDetailView.OnMemberListener() {
            //切换 用车权益
            @Override public void onChangeCheck(MemberLineResultG line) {
                // A selected line on a non-taxi order asks the presenter for a matching card. A
                // null line or a taxi order clears the match and restores the undiscounted price.
                if(null != line && orderDetail.getBizNo() != OnlineBizType.CAR_HAILING_TAXI)
                    mPresenter.getMatchMember(line,orderDetail);
                else{
                    mPresenter.mMemberMatch = null;
                    refreshMemberPrice();
                }
            }
            //服务权益
            @Override public void onShowRight(String memberCardNo, int state) {
                // Loads the single card's details; the result comes back through notifyMemberCard.
                mPresenter.getMemberCardOne(memberCardNo,state);
            }
        });
    }

    /** 展示规则 */
    private void showOnlineRule(View view){
        // The clicked view is ignored; only the current order is sent for its rule text.
        mPresenter.getOnlineRule(orderDetail);
    }

    /**
     * Each call resets the member panel, the pay-other button and the button label to the
     * back-to-home default, then adds exactly one state panel. Callers must clear
     * onlineDetailStateLayout first, or the panels stack up.
     */
    private void showOrderState(final OrderDetailResult orderDetail) {
        if (mDataBinding.onlineDetailButton == null) {
            LogF.e("OnlineOrderDetail", "getStateLayout:: buttonView = null");
            return;
        }
        mDataBinding.onlineDetailMember.setVisibility(View.GONE);
        mDataBinding.onlineDetailPayOther.setVisibility(View.GONE);
        mDataBinding.onlineDetailButton.setText("返回首页");
        OnlineOrderState orderState = orderDetail.getState();
        // The ad view is only made visible here for non-prepaid orders; it is never hidden again.
        if(!OnlineHelper.isPrepaidPay(orderDetail))
            mDataBinding.onlineDetailAdvent.setVisibility(View.VISIBLE);
        //预付定金-优先级最高(不管什么状态)
        if(OnlineHelper.isPrepaidPay(orderDetail)) {
            // A prepaid deposit wins over every state, so a revoked or completed prepaid order
            // still shows the deposit panel.
            addPrepaidView();
        } else if (orderState == OnlineOrderState.REVOKED) { //服务取消
            //司机取消
            if (orderDetail.getServiceState() == CarServiceState.DRIVER_REVOKED) {
                // Only a driver-side cancellation gets its own panel; any other revoked order
                // shows the generic cancel panel with a rule link.
                addDriverRevokedView();
            } else
                addRevokedView(orderDetail);
        } else if (orderState == OnlineOrderState.REFUNDED) { //服务已退款
            addRefundView(orderDetail.getRefundAmount());
        } else if ((orderState == OnlineOrderState.SERVICE_COMPLETED ||
                orderState == OnlineOrderState.COMPLETE) &&
                orderDetail.getServiceState() == CarServiceState.COMPLETE) { //服务已完成
            // An offline charge way shows the offline panel without a fee breakdown; every other
            // charge way shows the amounts.
            final CalcWayType calcWay = CalcWayType.typeOf(orderDetail.getChargeWay());
            if(calcWay == CalcWayType.OFFLINE){
                addOfflineView();
            }else {
                addAmountView(orderDetail);
            }
            // Only COMPLETE orders can be evaluated. If no comment exists yet, the template is
            // requested at once, and its arrival opens the comment popup without a click.
            if (orderDetail.getState() == OnlineOrderState.COMPLETE) { //可评价完成
                if(orderDetail.getCommented() == BooleanType.TRUE){
                    mDataBinding.onlineDetailEvaluate.setText(getString(R.string.result_review_comment));
                }else{
                    mDataBinding.onlineDetailEvaluate.setText(getString(R.string.oline_order_detail_comment));
                    mPresenter.getCommentTemplate(orderDetail.getCommentTemplateId());
                }
                mDataBinding.onlineDetailEvaluate.setVisibility(View.VISIBLE);
                mDataBinding.onlineDetailButton.setBackgroundResource(R.drawable.shape_blue_back_8);
            } else if(orderDetail.getState() == OnlineOrderState.SERVICE_COMPLETED &&
                      orderDetail.getDisAmountDouble() == 0 &&
                      orderDetail.getBizNo() != OnlineBizType.CAR_HAILING_TAXI){
                mPresenter.queryMemberCardByTradeType(orderDetail);
            }
        } else if ((orderState == OnlineOrderState.SERVICE_COMPLETED ||
                orderState == OnlineOrderState.COMPLETE) &&
                orderDetail.getServiceState() == CarServiceState.REVOKED) { //服务已取消
            // A service cancelled after completion means either a compensation fee or, for a
            // prepaid order, a fee breakdown with a link to the cancel rule.
            if(orderState == OnlineOrderState.SERVICE_COMPLETED){
               // A prepaid value other than "1", including null, is treated as not prepaid, so the
               // user is asked to pay compensation.
               if(!"1".equals(orderDetail.getPrepaid())){
                   //需要补偿订单费用
                   mDataBinding.onlineDetailTitle.setTitle(getString(R.string.pay_compensation));
                   addDamageView(orderDetail.getRealAmount());
                   // The button shows the presenter's pay amount, not realAmount, which is what
                   // the damage panel displays.
                   setButtonAmountString(getString(R.string.confirm_payment),mPresenter.getPayAmount(orderDetail));
                   mDataBinding.onlineDetailPayOther.setVisibility(View.VISIBLE);
               }else{
                   addAmountView(orderDetail);
                   orderAmount.setPreCancelShow(view -> showRuleForOrder(orderDetail, view));
               }
            }else {
                addAmountView(orderDetail);
            }
        }
        mDataBinding.onlineDetailButton.setVisibility(View.VISIBLE);
    }

    /**
     * The clicked view is unused; the same rule request is made as in showOnlineRule.
     */
    private void showRuleForOrder(OrderDetailResult orderDetail, View view){
        mPresenter.getOnlineRule(orderDetail);
    }

    /**
     * Type 1 selects the QR path in notifyMemberToPay. A prepaid order first re-checks its state
     * with the presenter instead of paying directly.
     */
    private void onPayOtherClick(View view){
        if(OnlineHelper.isPrepaidPay(orderDetail)){
            mPresenter.getOrderStateForPrePay(orderDetail.getOrderNo(),1);
        } else {
            notifyToPay(1);
        }
    }

    /** 支付按钮处理 【预付,完成订单】*/
    private void onPayButtonClick(View view) {
        // The button can be clicked before the first detail arrives; doing nothing is the safe
        // default here.
        if(null == orderDetail)
            return;
        // Type 0 selects the web cashier.
        if (OnlineHelper.isPrepaidPay(orderDetail)) //预付订单-去支付定金
            mPresenter.getOrderStateForPrePay(orderDetail.getOrderNo(), 0);
        else if (orderDetail.getState() == OnlineOrderState.SERVICE_COMPLETED) {
            // A real amount of zero or less skips the cashier and asks the presenter for pay info
            // directly.
            if (orderDetail.getRealAmountDouble() <= 0) {
                mPresenter.getPayInfo(orderDetail.getOrderNo(),orderDetail.getBizNo().getType());
            } else {
                notifyToPay(0);
            }
        } else {
            // Any other state shows the default back-to-home label, so the click leaves for the
            // map page.
            LogF.e("OnlineOrder:PageType",PageType.ONLINE_MAP.getType()+"");
            openHome();
        }
    }

    /** 呼叫客服 */
    private void callServicePhone(View view){
        if(null == orderDetail)
            return;
        doCall(orderDetail.getServicePhone());
    }

    /** 进入首页 */
    private void openHome(){
        // Launches the main activity on the map page. bizNo and viewState 0 are added only when
        // the order and its business type are known.
        Intent intent = new Intent(OnlineOrderDetail.this, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", PageType.ONLINE_MAP.getType());
        if(null != orderDetail && null != orderDetail.getBizNo()){
            intent.putExtra("bizNo", orderDetail.getBizNo().getType());
            intent.putExtra("viewState", 0);
        }
        customStartActivity(intent);
        // Uses CacheActivity.finishActivity rather than finish(); exitPage calls finish() after it
        // as well.
        CacheActivity.finishActivity();
    }

    /** 司机头像点击 */
    private void onDriverHeadClick(View view){
        openDriverDetail();
    }

    /** 退出页面的处理 */
    private void handleBack() {
        // Prepaid orders ask before leaving, because leaving may cancel the order; every other
        // order exits straight away.
        LogF.e("doBack", "pageType:" + mPageType);
        if(OnlineHelper.isPrepaidPay(orderDetail)){
            showCancelPopup();
        } else {
            exitPage();
        }
    }

    //视图方法................................................................................................................


    //司机取消订单
    private void addDriverRevokedView() {
        // The panel needs no order data, so only the context is passed.
        OrderDriverRevoked driverRevoked = new OrderDriverRevoked(this);
        mDataBinding.onlineDetailStateLayout.addView(driverRevoked);
    }

    //订单取消
    private void addRevokedView(final OrderDetailResult orderDetail) {
        OrderRevoked revoked = new OrderRevoked(this,orderDetail);
        // The rule link requests the rule text for this order; the clicked view is ignored.
        revoked.setRuleClick(view -> requestOnlineRule(orderDetail, view));
        mDataBinding.onlineDetailStateLayout.addView(revoked);
    }

    private void requestOnlineRule(OrderDetailResult orderDetail, View view){
        mPresenter.getOnlineRule(orderDetail);
    }

    //退款
    private void addRefundView(final String amount) {
        OrderRefund refundView = new OrderRefund(this,amount);
        mDataBinding.onlineDetailStateLayout.addView(refundView);
    }

    /** 添加预付金额预估 */
    private void addPrepaidView(){
        // The prepaid layout hides the driver card and relabels the amount panel and the button as
        // a prepayment of realAmount.
        mDataBinding.onlineDetailTitle.setTitle("预付押金");
        mDataBinding.onlineDetailDriver.setVisibility(View.GONE);
        PrepaidView prepaidView = new PrepaidView(mContext,orderDetail.getPrepayDes());
        mDataBinding.onlineDetailStateLayout.addView(prepaidView);
        //服务金额
        orderAmount = new OrderAmount(this,orderDetail);
        mDataBinding.onlineDetailStateLayout.addView(orderAmount);
        if(null != orderAmount)
            orderAmount.setTitleText("预付");
        setButtonAmountString("预付",orderDetail.getRealAmount());
        // Exposes the second pay option, which onPayOtherClick routes to the prepaid state check.
        mDataBinding.onlineDetailPayOther.setVisibility(View.VISIBLE);
    }

    //离线计费
    private void addOfflineView() {
        // Shown instead of a fee breakdown when the order is charged offline.
        OfflineView offlineView = new OfflineView(mContext);
        mDataBinding.onlineDetailStateLayout.addView(offlineView);
    }

    /** 添加费用明细  */
    private void addAmountView(final OrderDetailResult orderDetail){
        // The new panel becomes the target of refreshMemberPrice.
        orderAmount = new OrderAmount(this,orderDetail);
        mDataBinding.onlineDetailStateLayout.addView(orderAmount);

        final OnlineOrderState orderState = orderDetail.getState();
        // An order awaiting payment gets a pay button with the presenter's amount and the QR
        // option.
        if(orderState == OnlineOrderState.SERVICE_COMPLETED) {
            setButtonAmountString(getString(R.string.confirm_payment), mPresenter.getPayAmount(orderDetail));
            mDataBinding.onlineDetailPayOther.setVisibility(View.VISIBLE);
        } else if(null != orderDetail.getPrepaid() && orderDetail.getPrepaid().equals("1")){
            if(null != orderAmount)
                orderAmount.setPreFinishAmount(orderDetail.getPayableAmountDouble());
        }
    }

    /** 添加补偿费用 */
    private void addDamageView(String desc){
        // The rule link inside the damage panel goes through showOnlineRule.
        OrderDamage damage = new OrderDamage(this,desc,view -> showOnlineRule(view));
        mDataBinding.onlineDetailStateLayout.addView(damage);
    }

    /** 按钮 设置支付金额 */
    private void setButtonAmountText(String desc, double amount){
        // Builds the label as the prefix, then the amount formatted by TextUtil.subDoubleText,
        // then "元".
        mDataBinding.onlineDetailButton.setText(desc+ TextUtil.subDoubleText(amount)+"元");
    }

    /** 按钮 设置支付金额 */
    private void setButtonAmountString(String desc,String amount){
        // An empty amount string shows 0. A non-numeric string makes Double.parseDouble throw
        // NumberFormatException.
        setButtonAmountText(desc,(!TextUtil.isEmptyString(amount))
                ?Double.parseDouble(amount):0);
    }

    private void callDriverPhone(OrderDetailResult orderDetail,View view){
        // When the driver's number has expired, the user is offered customer service instead of a
        // call.
        if(orderDetail.getDriverPhoneInvalided() == BooleanType.TRUE){
            showDriverPhoneInvalidPopup();
        }else
            doCall(orderDetail.getDriverContactPhone());
    }

    /** 打开司机详情 */
    private void openDriverDetail() {
        if(null == orderDetail)
            return;
        Intent intent = new Intent(mContext, OnlineDriverDetail.class);
        // The whole result is passed as an extra, so OrderDetailResult must be Parcelable or
        // Serializable.
        intent.putExtra("orderDetail", orderDetail);
        customStartActivity(intent);
    }

    /** 去支付 */
    @Override
    public void notifyToPay(int type){
        // Called both from the buttons and by the presenter, so it guards against a missing order.
        if(null == orderDetail)
            return;
        // No coupon card is sent unless a member match is selected; the empty string means none.
        String couponCardNo = "";
        if(null != mPresenter.mMemberMatch)
            couponCardNo = mPresenter.mMemberMatch.getMemberCardId();
        // The type, 0 for web or 1 for QR, is forwarded unchanged to the presenter.
        mPresenter.tyingCouponCard(orderDetail.getOrderNo(), couponCardNo, type);
    }

    /** type=0 网页支付,其他 扫码支付 */
    @Override
    public void notifyMemberToPay(int type){
        // Any value other than 0 falls to the QR branch.
        if(type == 0){
            jumpToPayWeb();
        } else {
            mPresenter.getQRPrePayDetail(orderDetail);
        }
    }

    /** 去支付页面 */
    public void jumpToPayWeb(){
        if(null == orderDetail)
            return;
        String orderNo = orderDetail.getOrderNo();
        // By default the cashier pays the order itself under its own business type.
        String tradeType = orderDetail.getBizNo().getType(); //默认用原订单
        boolean onPrePay = false;
        // Prepaid orders are paid through a separate prepay order number and business number.
        if(OnlineHelper.isPrepaidPay(orderDetail)){ //预付
            orderNo = orderDetail.getPrepayOrderNo();
            tradeType = orderDetail.getPrepayBizNo(); //预付时使用预付bizNo
            onPrePay = true;
        }
        // The URL is built by concatenation: only the three return targets are URL-encoded, and
        // the other values are appended as they are.
        String payUrl = "https://cashier.example/pay/index.html"+
                "?businessNo="+orderNo+
                "&userToken="+BaseApplication.getInstance().getUserToken()+
                "&backUrl=https://cashier.example/pay/over.html?/"+RegexUtils.getUrlEncoderString(payBack)+
                "&manualBackUrl=https://cashier.example/pay/over.html?/"+RegexUtils.getUrlEncoderString(titleBack)+
                "&quitUrl=https://cashier.example/pay/over.html?/"+RegexUtils.getUrlEncoderString(payFail)+
                "&UVtoken="+ BaseLibUtil.getMetaData("global_token")+
                "&backToShift=1&hasCountdown=0&tradeType="+tradeType+
                "&channelName="+BaseLibUtil.getMetaData("bst_channel_code");
        // The web page still receives the original order number, even when the URL carries the
        // prepay number.
        customStartWeb("",payUrl,
                orderDetail.getOrderNo(),tradeType,mPageType,onPrePay);
    }

    @Override
    public void jumpToPayFinish() {
        if(null == orderDetail)
            return;

        Intent intent = new Intent(mContext, OnlinePayFinish.class);
        // Uses the order number from the launching intent, not the one in orderDetail.
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("pageType", mPageType);
        intent.putExtra("bizNo", orderDetail.getBizNo());
        customStartActivity(intent);
        // Finishing here keeps the detail page out of the back stack behind the finish page.
        finish();
    }

    /** 展示取消订单(不走网络) */
    private void showCancelPopup() {
        // Neither button keeps the page open: "later" exits through stayOnPage, and "confirm
        // cancel" exits once notifyCancelSuccess arrives.
        textPopup = new TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText("您是否要取消订单？",
                        ContextCompat.getColor(mContext, R.color.dim))
                .setButton("稍后再说", "确定取消")
                .setOnLeftListener(this::stayOnPage)
                .setOnRightListener(this::cancelOrderConfirmed)
                .showPopup();
    }

    /** 显示司机电话无效 */
    private void showDriverPhoneInvalidPopup() {
        // The hour count comes from the order. The right button dials customer service, and the
        // left one only closes the popup.
        new TextPopup(mContext)
                .setType(TextPopup.TITLE_TWO_BUTTON)
                .setTitle("通话提示",
                        ContextCompat.getColor(mContext, R.color.black))
                .setText("订单超过" + orderDetail.getDriverPhoneInvalidTime() + "小时，为您联系客服",
                        ContextCompat.getColor(mContext, R.color.black))
                .setButton(getString(R.string.cancel), getString(R.string.ensure))
                .setOnRightListener(this::callService)
                .showPopup();
    }

    /** 联系客服 */
    private void callService() {
        // Reads orderDetail without a null check, so it relies on the popup only being shown after
        // a detail exists.
        doCall(orderDetail.getServicePhone());
    }

    @Override
    public void notifyCancelRule(String json) {
        // The received text is shown as HTML in RichActivity under the cancel-rule title.
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("title", getString(R.string.cancel_rule));
        intent.putExtra("html", json);
        customStartActivity(intent);
    }

    /** 展示权益详情 */
    private void openBenefitDetail(MemberCardResultG.BenefitsItem benefitsItem){
        Intent intent;
        // "TEXT" benefits open as rich text, "H5" benefits open in MemberRightDetail, and any
        // other type does nothing. A null type throws here.
        if(benefitsItem.getIntroduceType().equals("TEXT")) {
            intent = new Intent(mContext, RichActivity.class);
            intent.putExtra("html", benefitsItem.getIntroduceText());
            intent.putExtra("title", benefitsItem.getName());
        }else if(benefitsItem.getIntroduceType().equals("H5")) {
            intent = new Intent(mContext, MemberRightDetail.class);
            intent.putExtra("info",benefitsItem);
        }else
            return;
        customStartActivity(intent);
    }

    /** 点击--评价 */
    private void onEvaluateClick(View view) {
        // Already-commented orders load the saved comment for read-only display; all others load
        // the template for a new comment.
        if(orderDetail.getCommented() == BooleanType.TRUE){
            mPresenter.getUserCommentContent(orderNo);
        }else
            mPresenter.getCommentTemplate(orderDetail.getCommentTemplateId());
    }

    /** 查询评价内容 */
    @Override
    public void showCommentedPopup(UserCommentResultG commentResultG) {
        // A null result shows nothing and leaves any open popup alone.
        if (null == commentResultG)
            return;
        // Dismisses the open popup first so the read-only view replaces it rather than stacking on
        // top.
        if (null != evaluatePopup && evaluatePopup.isShowing())
            evaluatePopup.dismiss();
        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(true)
                .setCommentData(commentResultG)
                .showPopup();
    }

    /** 展示评价窗口 */
    @Override
    public void showCommentPopup(final CommentTemplateG template) {
        // Without a template or an order, no popup can be built.
        if (null == template || orderDetail == null) return;
        if (null != evaluatePopup && evaluatePopup.isShowing())
            evaluatePopup.dismiss();
        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(false)
                .setTemplateData(template)
                .setOnSubmitListener(new EvaluatePopup.OnSubmitListener() {
                    @Override
                    public void onBack() {
                        // Re-requests the template, which makes showCommentPopup replace this
                        // popup with a fresh one.
                        mPresenter.getCommentTemplate(orderDetail.getCommentTemplateId());
                    }

                    @Override
                    public void onShow() {
                        // Requests the saved comment, which showCommentedPopup then shows in place
                        // of this popup.
                        mPresenter.getUserCommentContent(orderNo);
                    }

                    @Override
                    public void onSubmit(EvaluateReq commentData) {
                        // userPhone is still empty if notifyUserPhone has not arrived. The outcome
                        // comes back through commentSuccessResult or commentFailResult.
                        mPresenter.commitComment(template.getTemplateNo(),
                                commentData, orderNo,
                                BaseApplication.getInstance().
                                        getUserToken(),
                                userPhone,
                                orderDetail.getBizNo().getType(),
                                orderDetail.getDriverPhone());
                    }
                }).showPopup();
    }

    /** 扫码预付完成 */
    @Override
    public void notifyQRPrePay(OrderDetailResult revaluation) {
        // Closing the QR popup here also stops polling through its dismiss listener.
        if(null != qrCodePopup)
            qrCodePopup.dismiss();
        Intent intent;
        // The map page and the order list both get viewState -2 with the order number. Any other
        // page type opens nothing and only runs CacheActivity.finishActivity.
        if(mPageType == PageType.ONLINE_MAP.getType()){
            intent = new Intent(OnlineOrderDetail.this, BaseApplication.getInstance().getMainActivity());
            intent.putExtra("pageType", PageType.ONLINE_MAP.getType());
            intent.putExtra("viewState",-2);
            intent.putExtra("orderNo",orderNo);
            customStartActivity(intent);
        }else if(mPageType == PageType.ONLINE_ORDER_LIST.getType()){
            intent = new Intent(this,OnlineOrderList.class);
            intent.putExtra("viewState",-2);
            intent.putExtra("orderNo",orderNo);
            customStartActivity(intent);
        }
        CacheActivity.finishActivity();
    }
    @Override
    public void notifyQRPayResult(OrderDetailResult detailResult) {
        if(null != qrCodePopup)
            qrCodePopup.dismiss();
        notifyDetail(detailResult);
    }

    @Override public void setStarValue(DriverCommentResult driverComment){
        // Only the score is used, shown as stars on the driver card.
        mDataBinding.onlineDetailDriver.setStarValue(driverComment.getScore());
    }

    @Override
    public void showErrorPopup(String message) {
        // The only button leaves the page, so an error is final for this screen.
        textPopup = new TextPopup(mContext)
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(message, ContextCompat.getColor(mContext, R.color.dim))
                .setButton("我知道了")
                .setOnRightListener(this::exitPage)
                .showPopup();
    }

    @Override
    public void notifyUserPhone(String phone) {
        userPhone = phone;
    }

    @Override
    public void notifyQrPrePayDetail(long time, String qrUrl) {
        // A zero time or an empty URL shows no popup and starts no polling.
        if(0 == time || TextUtil.isEmptyString(qrUrl))
            return;
        qrCodePopup = new QRCodePopup(mContext).setQrCode(qrUrl)
                .setTime(time);
        qrCodePopup.showPopup();
        // Every way of closing the popup stops the poller.
        qrCodePopup.setOnDismissListener(this::stopPolling);
        // The first state check runs one second after the popup opens, and orderStatePoller then
        // repeats every three seconds.
        handler.postDelayed(orderStatePoller,1000);
    }

    @Override
    public void notifyCancelSuccess() {
        // After a successful cancel, the page leaves through the same routing as a normal back
        // press.
        exitPage();
    }

    /** 确认取消订单 */
    private void cancelOrderConfirmed() {
        // The result arrives as notifyCancelSuccess or, on failure, through the presenter's error
        // path.
        mPresenter.cancelOrder(orderNo);
    }

    /** 稍后再说 退出页面 */
    private void stayOnPage() {
        // Despite the "later" label, the page is closed without cancelling the order.
        exitPage();
    }

    //基本信息------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child pages signal a change by returning mPageType as the result code, the same
        // convention exitPage uses. Any other code leaves the page unchanged.
        if(resultCode == mPageType) {
            // Marks the page as changed so the order list refreshes after the reload.
            commentChanged = true;
            mPresenter.getOnlineDetail(orderNo);
        }
    }

    //网络数据....................................................................................................

    private Handler handler = new Handler();
    /**
     * Reschedules itself after every run, so it keeps polling until stopPolling removes it, either
     * when the QR popup closes or in onDestroy.
     */
    private Runnable orderStatePoller = new Runnable(){
        @Override public void run() {
            // Sends the prepaid flag so the presenter checks the right order; a result may arrive
            // through notifyQRPrePay or notifyQRPayResult.
            mPresenter.getOrderState(orderNo,OnlineHelper.isPrepaidPay(orderDetail));
            handler.postDelayed(this,3000);
        }
    };
    /** 二维码关闭 停止查询 */
    private void stopPolling() {
        handler.removeCallbacks(orderStatePoller);
    }

    //回调处理....................................................................................................

    /** 展示数据 */
    @Override
    public void notifyDetail(OrderDetailResult revaluation) {
        // Replaces the cached order; every later click handler reads this copy.
        orderDetail = revaluation;

        OnlineOrderState state = orderDetail.getState();
        mDataBinding.onlineDetailTitle.setTitle(state.getName());
        mDataBinding.onlineDetailAddress.setStart(orderDetail.getFromAddress());
        mDataBinding.onlineDetailAddress.setEnd(orderDetail.getToAddress());
        // Reserved rides show the departure time and immediate rides show the placement time,
        // reformatted from "yyyy-MM-dd HH:mm:ss" to "MM月dd日 HH:mm".
        String dateTime = revaluation.getReserved() == BooleanType.TRUE ? revaluation.getDepTime() : revaluation.getPlaceTime();
        dateTime = DateUtil.getDateTime(dateTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
        mDataBinding.onlineDetailAddress.setTime(dateTime);

        // The driver card is filled only when an order has a driver; it is not hidden again here
        // if a later refresh moves to revoked or refunded.
        if(state != OnlineOrderState.REVOKED && state != OnlineOrderState.REFUNDED) {
            mDataBinding.onlineDetailDriver.setVisibility(View.VISIBLE);
            mDataBinding.onlineDetailDriver.setHead(orderDetail.getDriverHead());
            mDataBinding.onlineDetailDriver.setDriverName(orderDetail.getDriverName());
            mDataBinding.onlineDetailDriver.setCarNum(orderDetail.getVehicleNum());
            mDataBinding.onlineDetailDriver.setCarDec(orderDetail.getVehicleBrand()+"・"+orderDetail.getVehicleColor());
            // The callback captures this result, so the call uses the phone flags from this
            // refresh.
            mDataBinding.onlineDetailDriver.setTelClick((view) -> callDriverPhone(revaluation,view));
            mDataBinding.onlineDetailDriver.setHeadClick(this::onDriverHeadClick);
            mDataBinding.onlineDetailDriver.setOrderNum(revaluation.getDriverOrderNum());
            mDataBinding.onlineDetailDriver.setBizType(revaluation.getBizNo(), revaluation.getProviderInfo());
        }
        // Without this reset, each refresh would add another state panel under the old ones.
        mDataBinding.onlineDetailStateLayout.removeAllViews();
        showOrderState(revaluation);
        mDataBinding.onlineDetailButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void commentSuccessResult() {
        // Reloads the order so the evaluate label switches to reviewing the saved comment.
        commentChanged = true;
        mPresenter.getOnlineDetail(orderNo);
        if (null != evaluatePopup)
            evaluatePopup.showSuccessState();
    }

    @Override
    public void commentFailResult() {
        if (null != evaluatePopup)
            evaluatePopup.showFailState();
    }

    //---------------------------退出--------------------------------------------

    /** 退出当前页面 */
    private void exitPage(){
        // The order list gets a result carrying isChangeState. The pay-finish flow opens the order
        // list. For other callers, a non-prepaid order goes home and a prepaid one returns its
        // route and details with viewState 1. With no order loaded, the page just finishes.
        if(mPageType == PageType.ONLINE_ORDER_LIST.getType() ||
                mPageType == PageType.PAGE_PAY_FINISH.getType()) {
            if(mPageType == PageType.PAGE_PAY_FINISH.getType()){
                customStartActivity(new Intent(mContext,OnlineOrderList.class));
            } else {
                Intent intent = new Intent();
                intent.putExtra("isChangeState", commentChanged);
                setResult(mPageType, intent);
            }
        }else if(null != orderDetail){
            if(!OnlineHelper.isPrepaidPay(orderDetail)){
                openHome();
            } else {
                Intent intent = new Intent();
                intent.putExtra("viewState", 1);
                intent.putExtra("startInfo", OnlineHelper.searchBeanStart(orderDetail));
                intent.putExtra("endInfo", OnlineHelper.searchBeanEnd(orderDetail));
                intent.putExtra("orderDetail", orderDetail);
                setResult(mPageType,intent);
            }
        }
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back key releases go to handleBack, so prepaid orders get the cancel prompt. The method
        // returns false.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            handleBack();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // An open evaluation popup takes the back press first; otherwise the inherited handling
        // runs.
        if(null != evaluatePopup && evaluatePopup.isShowing()){
            evaluatePopup.dismiss();
        }else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cleans up after super: the pending popup is dismissed, polling stops so the poller no
        // longer runs against a destroyed page, and the ad view is released.
        super.onDestroy();
        if (null != textPopup)
            textPopup.dismiss();
        stopPolling();
        mDataBinding.onlineDetailAdvent.onDestroy();
    }


    //权益展示...........................................................................................

    @Override public void notifyMemberCardList() {
        // Leaves the member panel hidden, as showOrderState set it, when the presenter found no
        // cards.
        if(null != mPresenter.mCardList && mPresenter.mCardList.size() > 0){
            mDataBinding.onlineDetailMember.setData(mPresenter.mCardList);
            mDataBinding.onlineDetailMember.setVisibility(View.VISIBLE);
        }
    }

    /** 刷新价格--查询权益后的价格,减免价格 */
    @Override
    public void refreshMemberPrice() {
        if(null != mPresenter.mMemberMatch){
            // Double.parseDouble is used directly, so a non-numeric pay amount throws
            // NumberFormatException.
            double payPrice = Double.parseDouble(mPresenter.getPayAmount(orderDetail));
            String cardSellPriceStr = mPresenter.mMemberMatch.getMemberCardSellPrice();
            String amountStr = mPresenter.mMemberMatch.getDiscountAmount();
            double sellPrice = !TextUtil.isEmptyString(cardSellPriceStr) ? Double.parseDouble(cardSellPriceStr) : 0;
            double mDiscount = !TextUtil.isEmptyString(amountStr) ? Double.parseDouble(amountStr) : 0;
            double currPrice = Arith.add(payPrice, sellPrice);
            currPrice = Arith.sub(currPrice, mDiscount);
            setButtonAmountText(getString(R.string.confirm_payment),currPrice);
            if(null != orderAmount)
                orderAmount.refreshOrderAmount(orderDetail,mPresenter.mMemberMatch);
        }else {
            // Without a match, the plain pay amount is shown and the amount panel drops any
            // benefit lines.
            setButtonAmountString(getString(R.string.confirm_payment),mPresenter.getPayAmount(orderDetail));
            if(null != orderAmount)
                orderAmount.refreshOrderAmount(orderDetail,null);
        }
    }

    /** 打开权益详情 */
    @Override public void notifyMemberCard(MemberCardResultG cardResultG, final int cardIndex) {
        // The protocol link opens the member-card protocol, a benefit opens its detail page, and
        // confirming marks the card at cardIndex as the chosen right in the member panel.
        new MemberCardPopup(this)
                .setProtocolListener(new MemberCardPopup.OnProtocolListener() {
                    @Override public void onProtocol() {
                        jumpToProtocol(CarProtocolType.MEMBER_CARD_PROTOCOL);
                    }
                    @Override public void onDetail(MemberCardResultG.BenefitsItem info) {
                        openBenefitDetail(info);
                    }
                    @Override public void onSubmit() {
                        mDataBinding.onlineDetailMember.setUseRight(cardIndex);
                    }
                })
                .setRecyclerData(cardResultG)
                .showPopup();
    }
}

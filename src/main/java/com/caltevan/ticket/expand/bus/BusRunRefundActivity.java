/*
 * Runs the refund screen for a bus order handled by the errand (跑腿) service. The order number
 * comes from the intent extras and the presenter loads the order. The user ticks refundable
 * tickets, and each change sends the selected ticket numbers to the presenter's applyRefund. The
 * presenter then answers through view callbacks such as notifyRefundData, notifyToPay and
 * notifyDeleteResult. The adapters and this activity read and change the presenter's public fields
 * (details, priceList, refundResult, refundAll) directly, so those lists are shared state.
 * Submitting needs a selected ticket, the ticked protocol and an apply result. It then either
 * creates a paid refund order or asks for confirmation before deleteRefund.
 */
package com.caltevan.ticket.expand.bus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.ErrandRefundOrderResult;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.bus.adapter.BusRefundBannerAdapter;
import com.caltevan.ticket.expand.bus.adapter.BusRefundPriceAdapter;
import com.caltevan.ticket.expand.bus.adapter.BusRefundTicketAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusRunRefundPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ticket.binding.OrderDetailBinding;

public class BusRunRefundActivity extends BaseTicketActivity<BusRunRefundPresenter,OrderDetailBinding> implements BusRunRefundPresenter.BusRefundView{
    private BusRefundTicketAdapter ticketAdapter;//乘车人信息适配器
    private BusRefundPriceAdapter priceAdapter;//费用明细适配器
    /**
     * Starts false. initViews can restore it from LocalCache, and toggleAgree flips it in memory
     * only. It is saved again only when submitRefund runs.
     */
    private boolean agreeProtocol=false;//是否已勾选协议
    /**
     * Replaced by the "orderNo" extra when extras exist. Bundle.getString gives null if that key
     * is absent. The same value is later passed on to the order detail page.
     */
    private String orderNo="";

    @Override
    protected BusRunRefundPresenter initPresenter() {
        return new BusRunRefundPresenter(this,this,new BusModel());
    }

    @Override
    protected void initCreate(){
        // The binding must exist before initViews, which reaches every view through it. initViews
        // must run before readOrderNo starts loading, so the adapters are already built when
        // notifyTicketData or notifyRefundData fire. The first refreshPrice draws the empty state:
        // "¥0" and the grey submit button.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_run_refund);
        initViews();
        readOrderNo();
        refreshPrice();
    }

//------------------------------------初始化------------------------------------------------------

    @SuppressLint("NotifyDataSetChanged")
    private void initViews(){
        // submitRefund writes this flag on every submit tap, "1" only while the protocol is ticked.
        String check = LocalCache.getSimpleString(mContext, "ticket_run_refund_check");
        // Any other stored value, including the empty string written when the protocol was
        // unticked, leaves agreeProtocol false and the layout's default icon.
        if(BooleanType.TRUE.getValue().equals(check)){
            agreeProtocol=true;
            mDataBinding.firstImage.setImageResource(R.mipmap.icon_checked);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.recyclerView.setLayoutManager(manager);
        //创建横幅列表的适配器
        BusRefundBannerAdapter bannerAdapter=new BusRefundBannerAdapter(mPresenter.buildTabs());
        //设置横幅适配器
        mDataBinding.recyclerView.setAdapter(bannerAdapter);

        LinearLayoutManager ticketManager = new LinearLayoutManager(mContext);
        mDataBinding.thirdRecyclerView.setLayoutManager(ticketManager);
        //乘车人信息适配器，数据来自presenter
        ticketAdapter = new BusRefundTicketAdapter(mPresenter.details);
        //乘车人信息视图项的单击事件
        mDataBinding.thirdRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //refundAll为假时才可切换单张票的选中状态
                if(!mPresenter.refundAll){
                    toggleTicket(position);
                }
            }
        });
        //设置乘车人信息适配器
        mDataBinding.thirdRecyclerView.setAdapter(ticketAdapter);

        //创建费用明细适配器
        LinearLayoutManager priceManager = new LinearLayoutManager(mContext);
        mDataBinding.secondRecyclerView.setLayoutManager(priceManager);
        // The adapter holds the presenter's priceList itself. clear() and buildPriceList change
        // what it shows, so each change needs a notifyDataSetChanged.
        priceAdapter=new BusRefundPriceAdapter(mPresenter.priceList);
        mDataBinding.secondRecyclerView.setAdapter(priceAdapter);
        //设置退票费用价格及明细视图的单击事件
        mDataBinding.contentLayout.setOnClickListener(this::onPriceDetailClick);
        //写死了题目
        mDataBinding.priceView.setPriceTitle("跑腿服务费：",ContextCompat.getColor(mContext, R.color.text_dim));
        // The pay button submits through onSubmitClick → submitRefund. Its colour and price are
        // set later in refreshPrice.
        mDataBinding.priceView.setSubmitOnClick(this::onSubmitClick);
        mDataBinding.priceView.setPayButton("确认支付");
        //勾选协议图标
        mDataBinding.firstImage.setOnClickListener(this::onAgreeClick);
        //勾选协议文字
        mDataBinding.thirdLabel.setOnClickListener(this::onAgreeTextClick);
        //退票协议
        mDataBinding.secondLabel.setOnClickListener(this::onProtocolClick);
    }

    private void readOrderNo(){
        //获取上级页面传下来的订单号
        Bundle bundle = getIntent().getExtras();
        if(null!=bundle){
            orderNo=bundle.getString("orderNo");
        }
        // Runs even without extras, with whatever orderNo holds.
        mPresenter.loadOrderDetail(orderNo);//按订单号加载数据
    }

//-------------------------------------点击事件---------------------------------------------------

    @SuppressLint("NotifyDataSetChanged")
    private void toggleTicket(int position){
        //不可退的票不响应点击
        if(!mPresenter.details.get(position).isCanRefund()){
            // Tickets that cannot be refunded keep their state, and no new apply request is sent.
            return;
        }
        // Example: A is checked and B is not. Tapping B checks it and sends both numbers to
        // applyRefund. Tapping A alone unchecks the last ticket, so the ids are empty and the else
        // branch runs instead.
        boolean check=mPresenter.details.get(position).isChecked();
        //选则或取消该票
        mPresenter.details.get(position).setChecked(!check);
        //通知列表刷新
        ticketAdapter.notifyDataSetChanged();
        //获取被选中票的编号字符串
        String ids=mPresenter.getSelectedTicketNos();
        //内容不为空，说明有票的状态是选中
        if(!TextUtil.isEmptyString(ids)){
            //申请退票
            mPresenter.applyRefund(ids);
        }else{
            //否则清空退票申请结果和费用明细并刷新界面
            mPresenter.refundResult=null;
            // refundResult is set to null first, so refreshPrice then shows ¥0, the grey button
            // and a collapsed detail panel instead of the old estimate.
            mPresenter.priceList.clear();
            refreshPrice();
        }
    }

    private void onPriceDetailClick(View view){
        //订单中有任何一张票被选中，方法才会向下执行
        if(!hasSelectedTicket()){
            // With nothing selected the panel cannot open. refreshPrice also closes it in that
            // case.
            return;
        }
        //反转订单费用明细的可视状态并更新界面
        toggleDetailPanel();
    }

    /**
     * 提交退票
     */
    private void onSubmitClick(View view){
        submitRefund();
    }

    private void toggleDetailPanel() {
        //订单费用明细的可视状态
        boolean visible = mDataBinding.footerLayout.getVisibility() == View.VISIBLE;
        mDataBinding.footerLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        mDataBinding.arrowImage.setImageResource(visible ? R.mipmap.base_grey_down : R.mipmap.base_grey_up);
    }

    /**
     * 勾选协议
     */
    private void onAgreeClick(View view){
        //反转协议的选中状态
        toggleAgree();
    }

    /**
     * 点击协议文字，勾选协议
     */
    private void onAgreeTextClick(View view){
        //勾选协议
        toggleAgree();
    }

    /**
     * 点击退票协议文字
     */
    private void onProtocolClick(View v){
        jumpToProtocol(TicketProtocolType.BUS_ARTIFICIAL_REFUND);
    }

    private boolean hasSelectedTicket(){
        //被选中票的编号字符串不为空，说明订单中有票被选中
        return !TextUtil.isEmptyString(mPresenter.getSelectedTicketNos());
    }

//-------------------------------------回调方法---------------------------------------------------

    /**
     * 确认退票弹窗，提示预计退款金额
     */
    public void showRefundConfirm(){
        // Reached only from submitRefund after refundResult was checked for null, so the estimate
        // can be read here without a check.
        String refundPrice = TextUtil.subZeroAndDot(mPresenter.refundResult.getEstimateRefundAmount());
        //创建一个通用的弹窗，由用户再次确认是否退票
        new TextPopup(mContext)
                .setText("确认进行跑腿退票\n退款金额是¥"+refundPrice, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("我再想想","确认退票")
                .setOnRightListener(this::deleteRefund)
                .showPopup();
    }

    @Override
    public void notifyDeleteResult() {
        //创建跳转到订单详情页的意图，携带上订单号，跳转到跑腿订单详情
        Intent orderIntent = new Intent(mContext, BusOrderDetailActivity.class);
        // The order number of this page is passed on, not the refund order's number.
        orderIntent.putExtra("orderNo",orderNo);
        startActivity(orderIntent);
        //结束缓存的页面
        CacheActivity.finishActivity();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyTicketData() {
        //乘车人信息更新
        ticketAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyRefundData() {
        //费用信息更新
        priceAdapter.notifyDataSetChanged();
        refreshPrice();
    }

    /**
     * 车站暂停受理退票时弹窗提示
     */
    @Override
    public void notifyRefundOutTime(){
        // The single button closes this page, because no refund can continue while the station
        // refuses refunds.
        new TextPopup(mContext)
                .setText("小蜜蜂询获知车站已暂停受理退票，请自行前往车站处理退票事宜", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(getResources().getString(R.string.know))
                .setOnRightListener(this::finish)
                .showPopup();
    }

    /**
     * 申请退票后若订单需要支付，则跳转至支付
     */
    @Override
    public void notifyToPay(ErrandRefundOrderResult result) {
        //退票跑腿小蜜蜂服务费支付
        String type = BizType.ERRAND_REFUND_TICKET.getType();
        //打开支付网页，传递订单编号、业务订单编号和业务类型
        customStartSingleWeb("", getBasePayUrl(result.getOrderNo(),type),result.getBizOrderNo(),type);
    }

//-------------------------------------数据设置---------------------------------------------------

    /**
     * 刷新退票费用明细
     */
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    private void refreshPrice(){
        //刷新费用明细数据
        mPresenter.buildPriceList();
        //退票金额，只有勾选某些票时，已经申请退票过才能计算金额
        TicketRefundApplyResult applyResult = mPresenter.refundResult;
        // Falls back to "0" until an apply result exists, for example on first load or after the
        // last ticket is unticked.
        String refundPrice = applyResult!=null?TextUtil.subZeroAndDot(applyResult.getEstimateRefundAmount()):"0";
        mDataBinding.priceLabel.setText("¥"+refundPrice);
        //通知费用明细更新
        priceAdapter.notifyDataSetChanged();

        //是否有选中的票，单击底栏显示订单明细，表示是否能提交订单
        boolean anySelected = hasSelectedTicket();
        // The same selected-ticket check decides whether the detail can open and whether the
        // footer label shows.
        mDataBinding.priceView.setCanClickDetail(anySelected);
        mDataBinding.footerLabel.setVisibility(anySelected ? View.VISIBLE : View.GONE);
        //没有选中的票时收起明细
        if(!anySelected){
            mDataBinding.footerLayout.setVisibility(View.GONE);
            mDataBinding.arrowImage.setImageResource(R.mipmap.base_grey_down);
        }

        //已有退票申请结果且有票被选中
        if(mPresenter.refundResult != null && anySelected){
            //设置详情价格清单
            mDataBinding.priceView.setDetailList(mContext,mPresenter.buildServiceChargeList());
            //确认支付按钮换为橙色
            mDataBinding.priceView.getPriceSubmit().setBackgroundResource(R.drawable.btn_orange_g_4);
            //得到手续费字符串
            String chargePrice = TextUtil.subZeroAndDot(mPresenter.refundResult.getRefundServiceCharge());

            //如果用户需要支付，就设置手续费为需要支出的钱
            mDataBinding.priceView.setPrice(mPresenter.refundResult.isNeedPay() ? chargePrice : "0");
        }else{
            // Grey when there is no apply result or no ticket is selected. In that case neither
            // the detail list nor the price is changed here.
            mDataBinding.priceView.getPriceSubmit().setBackgroundResource(R.drawable.car_shape_grey_8_1);
        }
    }

    /**
     * 提交退票申请
     */
    private void submitRefund(){
        //本地记录提交标记
        LocalCache.writeSimpleString(mContext, "ticket_run_refund_check", agreeProtocol ? "1" : "");

        // Outcomes: no ticket selected shows this tip. A selection without the protocol shows the
        // protocol tip. A selection with the protocol returns without a toast, and does nothing at
        // all if no apply result has arrived yet.
        String tip = "请选择您要退的车票";
        //有乘车人选中乘车人，才向下执行退票
        if(!TextUtil.isEmptyString(mPresenter.getSelectedTicketNos())){
            //已勾选协议
            if(agreeProtocol){
                //退票申请信息
                TicketRefundApplyResult result = mPresenter.refundResult;
                // A paid refund creates an order first, and payment then goes through notifyToPay.
                // A free refund only needs the confirm popup.
                if(null!=result){
                    //需要支付则创建退票订单，否则弹窗确认
                    if(result.isNeedPay()){
                        mPresenter.createRefundOrder();
                    }else{
                        showRefundConfirm();
                    }
                }
                return;
            }else{
                tip = "请勾选并同意页面下方的协议";
            }
        }

        //提示用户
        toast(tip);
    }

    /**
     * 确认后提交退票
     */
    private void deleteRefund(){
        // The presenter carries out the refund, and the result returns through notifyDeleteResult.
        mPresenter.deleteRefund();
    }

    /**
     * 反转协议的选中状态
     */
    private void toggleAgree(){
        // Only memory and the icon change here. LocalCache is written on the next submit tap.
        agreeProtocol=!agreeProtocol;
        //更新协议勾选图标
        mDataBinding.firstImage.setImageResource(agreeProtocol?R.mipmap.icon_checked:R.mipmap.icon_check_able_2);
    }
}

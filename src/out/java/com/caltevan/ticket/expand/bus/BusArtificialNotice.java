/*
 * Activity that shows an order's tickets and their refund fees, and submits a refund once the
 * service agreement is ticked. initCreate binds the layout, then initView wires the click handlers
 * and builds both lists, then getIntentData reads the order id and refund type and asks the
 * presenter for the order detail. The presenter holds mTicketList, mRefundList and mRefundResult,
 * which the two adapters and the popups read. The presenter reports back through the notify
 * callbacks at the end of the class, and each one refreshes a list, shows a popup or finishes the
 * screen. When the refund type is "0", tapping a ticket toggles it and reloads the fees for the
 * checked tickets.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.bus.adapter.ArtificialPriceAdapter;
import com.caltevan.ticket.expand.bus.adapter.RefundTicketAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusArtificialPresenterTicket;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.TicketTextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityArtificialNoticeBinding;

import java.util.concurrent.TimeUnit;

public class BusArtificialNotice extends TicketBaseActivity<BusArtificialPresenterTicket, ActivityArtificialNoticeBinding> implements BusArtificialPresenterTicket.BusArtificialView {

    /**
     * 退票车票列表adapter
     */
    private RefundTicketAdapter refundAdapter;

    /**
     * 退票费用adapter
     */
    private ArtificialPriceAdapter priceAdapter;

    /**
     * 是否勾选协议
     */
    private boolean isAgreement = false;

    /**
     * 是否展开退票费用
     */
    private boolean priceUnfold = false;

    /**
     * 订单id
     */
    private String orderId = "";

    /**
     * 退票类型，"0"时可勾选车票
     */
    private String refundType = "";

    /**
     * 初始化列表
     */
    private void setArtificialList() {
        mDataBinding.artificialList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the presenter's mTicketList; the click handler edits that list
        // in place and then refreshes with notifyDataSetChanged.
        refundAdapter = new RefundTicketAdapter(mPresenter.mTicketList);
        // refundType is still "" here because initView runs before getIntentData, so getIntentData
        // sets it on the adapter again.
        refundAdapter.setRefundType(refundType);
        mDataBinding.artificialList.setAdapter(refundAdapter);
        mDataBinding.artificialList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only refund type "0" lets the user toggle tickets; child clicks are ignored for
                // any other type.
                if("0".equals(refundType)){
                    // The position check keeps a stale click position from indexing past the end
                    // of the list.
                    if(view.getId()==R.id.refund_ticket_layout && position<mPresenter.mTicketList.size()){
                        BusDetailInfo detailInfo=mPresenter.mTicketList.get(position);
                        if(detailInfo.isChecked()){
                            detailInfo.setChecked(false);
                        }else {
                            detailInfo.setChecked(true);
                        }
                        mPresenter.mTicketList.set(position,detailInfo);
                        adapter.notifyDataSetChanged();
                        // Joins the ticket numbers of checked tickets whose sold type is 1, e.g.
                        // checked A(1), B(1), C(2) give "A,B," before trimming.
                        StringBuilder ticketNo= new StringBuilder();
                        for (BusDetailInfo ticket:mPresenter.mTicketList) {
                            if(ticket.getItemSoldType()==1&&ticket.isChecked()){
                                ticketNo.append(ticket.getTicketNo()).append(",");
                            }
                        }
                        // Drops the trailing comma, so "A,B," becomes "A,B".
                        if(!TextUtil.isEmptyString(ticketNo.toString())&&ticketNo.length()>1){
                            ticketNo = new StringBuilder(ticketNo.substring(0, ticketNo.length() - 1));
                        }
                        // With no eligible ticket checked, the fee text and fee list are cleared
                        // locally instead of sending a request.
                        if(TextUtil.isEmptyString(ticketNo.toString())){
                            mDataBinding.artificialPrice.setText("");
                            mPresenter.mRefundList.clear();
                            priceAdapter.notifyDataSetChanged();
                        }else {
                            // The fees for the selected tickets come back through
                            // notifyRefundData.
                            mPresenter.getRefundData(ticketNo.toString());
                        }
                    }
                }
            }
        });


        //退票费用列表
        priceAdapter = new ArtificialPriceAdapter(mPresenter.mRefundList);
        mDataBinding.artificialPriceList.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.artificialPriceList.setAdapter(priceAdapter);
    }

    /**
     * 提交跑腿退票
     */
    private void onClickGoRefund(Void unused) {
        if(isAgreement){
            // Saving "1" makes initView pre-tick the agreement the next time this screen opens.
            LocalCache.writeSimpleString(mContext,"bus_choice_artificial","1");
            mPresenter.submit();
        }else {
            toast("请阅读并勾选跑腿退票服务协议");
        }
    }

    /**
     * 获取Intent中数据
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // If the bundle is null, orderId and refundType stay "". A missing key gives null,
            // which the "0".equals check treats as a type other than "0".
            orderId = bundle.getString("orderId");
            refundType = bundle.getString("refundType");
        }
        refundAdapter.setRefundType(refundType);
        // The order detail reply arrives through notifyDetail, which redraws the ticket list.
        mPresenter.getOrderDetail(orderId);
    }

    /**
     * 跳转协议
     */
    private void jumpToProtocol(Void unused) {
        jumpToProtocolTotal(TicketProtocolType.BUS_ARTIFICIAL_REFUND);
    }

    /**
     * 显示退票弹窗
     */
    private void showBackTicket() {
        StringBuilder builder = new StringBuilder();
        builder.append("确认进行跑腿退票").append("<br>");
        // The amount comes from mRefundResult, passed through subZero. The text uses HTML-style
        // break tags to lay out the two lines.
        builder.append("退款金额是¥").append(TicketTextUtil.subZero(mPresenter.mRefundResult.getTotalprice())).append("</br>");
        new TextPopup(this)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(builder.toString(), ContextCompat.getColor(this, R.color.black))
                .setButton("我再想想", "确认退票")
                .setOnRightListener(() -> requestDeleteTicket())
                .showPopup();
    }

    private void requestDeleteTicket() {
        mPresenter.deleteTicket();
    }

    /**
     * 勾选协议
     */
    private void clickAgreement(Void unused) {
        // Only the in-memory flag changes; unticking does not clear the cached value written on
        // submit.
        isAgreement = !isAgreement;
        if(isAgreement){
            mDataBinding.artificialIcon.setImageResource(R.mipmap.icon_checked);
        }else {
            mDataBinding.artificialIcon.setImageResource(R.mipmap.icon_check);
        }
    }

    /**
     * 展开/收起退票费用
     */
    private void clickArtificialPrice(Void unused) {
        priceUnfold = !priceUnfold;
        if(priceUnfold){
            mDataBinding.layoutArtificialPriceContent.setVisibility(View.VISIBLE);
            mDataBinding.artificialPriceIcon.setImageResource(R.mipmap.ticket_up);
        }else {
            mDataBinding.layoutArtificialPriceContent.setVisibility(View.GONE);
            mDataBinding.artificialPriceIcon.setImageResource(R.mipmap.ticket_down);
        }
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initView uses it, and initView must run before
        // getIntentData because getIntentData uses refundAdapter, which setArtificialList creates.
        mDataBinding = DataBindingUtil.setContentView(BusArtificialNotice.this, R.layout.activity_artificial_notice);
        initView();
        getIntentData();
    }

    @Override
    protected BusArtificialPresenterTicket initPresenter() {
        return new BusArtificialPresenterTicket(BusArtificialNotice.this, this, new BusModel());
    }

    protected void initView() {
        //判断是否已勾选过协议
        if(!TextUtil.isEmptyString(LocalCache.getSimpleString(mContext,"bus_choice_artificial"))){
            isAgreement=true;
        }
        if(isAgreement){
            mDataBinding.artificialIcon.setImageResource(R.mipmap.icon_checked);
        }else {
            mDataBinding.artificialIcon.setImageResource(R.mipmap.icon_check);
        }
        // throttleFirst drops repeat taps within one second of the first, so fast double taps
        // cannot toggle twice or submit twice.
        RxView.clicks(mDataBinding.layoutArtificialPrice).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::clickArtificialPrice);
        RxView.clicks(mDataBinding.layoutArtificialAgreement).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::clickAgreement);
        RxView.clicks(mDataBinding.artificialAgreement).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::jumpToProtocol);
        RxView.clicks(mDataBinding.clickGoRefund).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onClickGoRefund);
        setArtificialList();
    }

    @Override
    public void notifyBackTicket() {
        // Shows the confirmation popup built from mRefundResult.
        showBackTicket();
    }

    @Override
    public void notifyDeleteResult() {
        // mPageType is mapped to a PageType whose target class fills the result intent, and
        // mPageType itself is used as the result code.
        PageType pageType=PageType.typeOf(mPageType);
        Intent intent=new Intent(mContext,pageType.getToCls());
        setResult(mPageType,intent);
        finish();
    }

    @Override
    public void notifyDetail() {
        // Redraws the ticket list after the presenter has filled mTicketList.
        refundAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyRefundData() {
        // Shows the raw total price with a "¥ " prefix, while the confirm popup formats the same
        // value with subZero.
        mDataBinding.artificialPrice.setText("¥ "+mPresenter.mRefundResult.getTotalprice());
        priceAdapter.notifyDataSetChanged();
    }



    @Override
    public void notifyRefundError() {
        // The single-button popup's button closes this screen, because no refund can be made at
        // this time.
        new TextPopup(mContext)
                .setText("当前时间暂不支持跑腿退票</br>请前往车站退票", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(getResources().getString(R.string.know))
                .setOnRightListener(this::finish)
                .showPopup();
    }
}

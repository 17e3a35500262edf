/*
 * Refund screen for a bus order. It reads the ticket list, refund type and order id from the
 * "bundle" extra into the presenter and this activity, then lists the tickets. The ensure button
 * calls mPresenter.refundTicket, and the presenter answers through the view callbacks:
 * showBackTicket shows the amount with a popup whose left button deletes, showArtificialPopup
 * offers BusArtificialNotice, and notifyRefundSucceed returns result 1. The service number comes
 * from getServiceCall and is dialled on click.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.expand.bus.adapter.RefundTicketAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusRefundPresenterTicket;
import com.caltevan.ticket.expand.bus.widget.BusRefundPopup;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityBusRefundBinding;

public class BusRefund extends TicketBaseActivity<BusRefundPresenterTicket, ActivityBusRefundBinding> implements BusRefundPresenterTicket.RefundView {

    private RefundTicketAdapter adapter;

    //退票类型
    private String refundType;

    //提示退票
    private BusRefundPopup refundPopup;

    private TextPopup textPopup;

    /**
     * Stays empty when no bundle is passed, and is forwarded to BusArtificialNotice.
     */
    private String orderId = "";

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_refund);

        // loadRefundTickets must run before initViews. It replaces
        // mPresenter.mTicketList and sets refundType, and the adapter captures both when it is
        // built. Reversed, the adapter would hold the old list and a null refundType.
        loadRefundTickets();
        initViews();
        bindClickListeners();
    }

    @Override
    protected BusRefundPresenterTicket initPresenter() {
        return new BusRefundPresenterTicket(this, this, new BusModel());
    }

    private void initViews(){
        // The title's back action and the hardware back key share one exit path that closes popups
        // first.
        mDataBinding.busRefundTitle.setOnBackListener(this::closeDialogsAndFinish);

        mDataBinding.busRefundRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RefundTicketAdapter(mPresenter.mTicketList);
        adapter.setRefundType(refundType);
        mDataBinding.busRefundRecycler.setAdapter(adapter);
        mDataBinding.busRefundRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tickets are toggled only when refundType is "0" and the tap lands on the ticket
                // layout; a null refundType never matches.
                if("0".equals(refundType)&&view.getId() == R.id.refund_ticket_layout){
                    toggleTicketChecked(position);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void toggleTicketChecked(int position){
        // Positions outside the list are ignored; after flipping the checked flag, every row is
        // redrawn.
        if(position <mPresenter. mTicketList.size()){
            BusDetailInfo ticketInfo = mPresenter.mTicketList.get(position);
            ticketInfo.setChecked(!ticketInfo.isChecked());
            mPresenter.mTicketList.set(position,ticketInfo);
            adapter.notifyDataSetChanged();
        }
    }

    private void onServiceCallClick(Void view){
        // Dials whatever number is currently displayed, which notifyServiceTel fills in once
        // getServiceCall answers.
        doCall(mDataBinding.busRefundServicePhone.getText().toString());
    }

    //获取退票的车票信息
    private void loadRefundTickets(){
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Returning early leaves refundType and the presenter list unset and keeps orderId empty.
        if(bundle == null){
            return;
        }
        mPresenter.mTicketList = bundle.getParcelableArrayList("tickets");
        refundType = bundle.getString("refundType");
        orderId = bundle.getString("orderId");

        // setTicketData runs before isCanBack, whose answer decides whether the ensure button is
        // shown.
        mPresenter.setTicketData(refundType);
        mDataBinding.busRefundEnsure.setVisibility(mPresenter.isCanBack() ? View.VISIBLE : View.GONE);
        mPresenter.getServiceCall();
    }

    private void onRefundClick(Void view){
        mPresenter.refundTicket();
    }

    private void bindClickListeners(){
        RxViewUtils.clicks(mDataBinding.busRefundEnsure, this::onRefundClick);
        RxViewUtils.clicks(mDataBinding.busRefundServiceCall, this::onServiceCallClick);
    }

    private void closeDialogsAndFinish(){
        // Both popups are dismissed before finishing, so neither is left attached to the closing
        // window.
        if(refundPopup!=null && refundPopup.isShowing())
            refundPopup.dismiss();
        if(textPopup != null && textPopup.isShowing()){
            textPopup.dismiss();
        }
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeDialogsAndFinish();
        }
        // Returns false without calling the superclass, so the base class's own key handling is
        // skipped.
        return false;
    }

    @Override
    public void notifyServiceTel(String tel) {
        mDataBinding.busRefundServicePhone.setText(tel);
    }

    @Override
    public void notifyRefundSucceed() {
        // Result code 1 tells the starting activity that the refund succeeded.
        setResult(1,new Intent(BusRefund.this,BusOrderDetail.class));
        finish();
    }

    //弹框显示需要退款的金额
    @Override
    public void showBackTicket(String price) {
        // Kept in a field so closeDialogsAndFinish can dismiss it; its left button calls
        // deleteSelectedTicket.
        refundPopup = new BusRefundPopup(this).setRefundPrice(price)
                .setRefundData(mPresenter.getPriceDetail())
                .setOnLeftListener(this::deleteSelectedTicket)
                .showPopup();
    }

    private void deleteSelectedTicket(){
        mPresenter.deleteTicket();
    }

    @Override
    public void showArtificialPopup() {
        // Kept in a field for dismissal on exit; the right button opens the manual refund notice
        // page.
        textPopup = new TextPopup(this).setText("已过在线退票时间，建议您选择跑腿退票", ContextCompat.getColor(this,R.color.black))
                .setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                .setOnRightListener(this::openArtificialNotice)
                .showPopup();
    }

    // 打开人工退票页面
    private void openArtificialNotice() {
        Intent intent = new Intent(this, BusArtificialNotice.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("refundType", refundType);
        // The notice page receives the order id, the refund type and a fixed "start" value of "1".
        intent.putExtra("start", "1");
        startActivity(intent);
    }
}

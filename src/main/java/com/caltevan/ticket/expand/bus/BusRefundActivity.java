/*
 * Lets the user pick tickets of an order and request a bus refund, leaving the decisions and
 * loading to BusRefundPresenter. initCreate binds the layout and reads the tickets, refund type
 * and order id from the bundle extra. It then builds the list and the click handlers, in that
 * order, because the adapter is built from the presenter's details and the refund type read first.
 * The presenter calls back to fill in the service phone, to show either the refund confirmation
 * popup or the errand-refund popup, and to report success. Leaving through the title back button
 * or the back key closes any open popup and finishes.
 */
package com.caltevan.ticket.expand.bus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.expand.bus.adapter.RefundTicketAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusRefundPresenter;
import com.caltevan.ticket.expand.bus.widget.BusRefundPopup;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ticket.binding.RecordListBinding;

/**
 * Title: BusRefundActivity
 * Description: 汽车退票界面
 */
public class BusRefundActivity extends BaseTicketActivity<BusRefundPresenter, RecordListBinding>
        implements BusRefundPresenter.RefundView {

    /**
     * Order id forwarded to the errand refund screen; it stays empty if the bundle extra is
     * missing.
     */
    private String orderId = "";
    /**
     * Refund type from the bundle; tickets can be toggled one by one only when it equals
     * BooleanType.FALSE's value. It is also handed to the adapter and to the errand refund screen.
     */
    private String refundType;
    private RefundTicketAdapter adapter;
    /**
     * Both popups are kept so that dismissPopups can close them; each stays null until the
     * presenter asks for it.
     */
    private BusRefundPopup refundPopup;
    private TextPopup artificialPopup;

    // 切换车票选中状态
    @SuppressLint("NotifyDataSetChanged")
    private void toggleTicketChecked(int position) {
        // Positions past the end of details are ignored; otherwise the flag on the presenter's
        // entry is flipped and the whole list is redrawn.
        if (position < mPresenter.details.size()) {
            BusDetailInfo detailInfo = mPresenter.details.get(position);
            detailInfo.setChecked(!detailInfo.isChecked());
            mPresenter.details.set(position, detailInfo);
            adapter.notifyDataSetChanged();
        }
    }

    private void onRefundClick(Void v) {
        mPresenter.applyRefund();
    }

    private void onServiceCallClick(Void v) {
        // Dials whatever text emptyText holds, which notifyServiceTel replaces with the number the
        // presenter loads.
        doCall(mDataBinding.emptyText.getText().toString());
    }

    private void dismissPopups() {
        if (refundPopup != null && refundPopup.isShowing()) {
            refundPopup.dismiss();
        }
        if (artificialPopup != null && artificialPopup.isShowing()) {
            artificialPopup.dismiss();
        }
        // Finishes the screen after closing the popups, so every caller of this method also leaves
        // the activity.
        finish();
    }

    private void bindClickEvents() {
        RxViewUtils.clicks(mDataBinding.titleText, this::onRefundClick);
        RxViewUtils.clicks(mDataBinding.recordContainer, this::onServiceCallClick);
    }

    private void initIntentData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle extra, nothing is read, the refund button keeps its layout
        // visibility, and no service phone is requested.
        if (bundle == null) return;
        mPresenter.details = bundle.getParcelableArrayList("tickets");
        refundType = bundle.getString("refundType");
        orderId = bundle.getString("orderId");

        // checkAll receives the refund type before canRefund decides whether the refund button is
        // shown.
        mPresenter.checkAll(refundType);

        mDataBinding.titleText.setVisibility(mPresenter.canRefund() ? View.VISIBLE : View.GONE);
        mPresenter.loadServiceTel();
    }

    private void initRecyclerView() {
        mDataBinding.recordTitleView.setOnBackListener(this::dismissPopups);

        mDataBinding.recordRecycler.setLayoutManager(new LinearLayoutManager(this));

        adapter = new RefundTicketAdapter(mPresenter.details);
        adapter.setRefundType(refundType);
        mDataBinding.recordRecycler.setAdapter(adapter);
        mDataBinding.recordRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling happens only for the FALSE refund type and only for taps on the ticket
                // row layout; other child views and other types are ignored.
                if (BooleanType.FALSE.getValue().equals(refundType) &&
                        (view.getId() == R.id.refund_ticket_layout)) {
                    toggleTicketChecked(position);
                }
            }
        });
    }

    private void openArtificialRefund() {
        Intent intent = new Intent(this, BusArtificialActivity.class);
        intent.putExtra("orderNo", orderId);
        intent.putExtra("refundType", refundType);
        intent.putExtra("start", "1");
        startActivity(intent);
    }

    private void confirmRefund() {
        mPresenter.refundTicket();
    }

    @Override
    protected BusRefundPresenter initPresenter() {
        return new BusRefundPresenter(this, this, new BusModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_refund);
        initIntentData();
        initRecyclerView();
        bindClickEvents();
    }

    @Override
    public void notifyRefundSucceed() {
        // Returns result code 1 to the caller before finishing; the intent names a component but
        // carries no extras.
        setResult(1, new Intent(this, BusOrderDetailActivity.class));
        finish();
    }

    @Override
    public void notifyServiceTel(String serviceTel) {
        mDataBinding.emptyText.setText(serviceTel);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dismissPopups();
                break;
            default:
                break;
        }
        // Returns false for every key, including back after the screen has been told to finish.
        return false;
    }

    @Override
    public void showArtificialPopup() {
        // The right button of this two-button popup opens the errand refund screen with the order
        // number, refund type and start value 1.
        artificialPopup = new TextPopup(this)
                .setText("已过在线退票时间，建议您选择跑腿退票", ContextCompat.getColor(this, R.color.black))
                .setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                .setOnRightListener(this::openArtificialRefund)
                .showPopup();
    }

    @Override
    public void showBackTicket(String price) {
        // The popup shows the refund amount and the presenter's price breakdown; its left button
        // calls refundTicket through confirmRefund.
        refundPopup = new BusRefundPopup(this)
                .setRefundPrice(price)
                .setRefundData(mPresenter.buildPriceList())
                .setOnLeftListener(this::confirmRefund)
                .showPopup();
    }
}

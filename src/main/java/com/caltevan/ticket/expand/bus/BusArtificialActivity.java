/*
 * Drives the errand refund screen through BusArtificialPresenter. The activity reads the extras
 * and builds two lists over the presenter's busDetails and priceDetails, then forwards taps to the
 * presenter. The presenter reports back through the BusArtificialView callbacks, which redraw the
 * lists, show the total or open popups. Fees are requested again on every ticket toggle. The final
 * refund goes through applySelectedRefund and then notifyBackTicket, whose confirm button calls
 * requestBackTicket. The agreement tick is kept in LocalCache, so later visits start with the box
 * already ticked.
 */
package com.caltevan.ticket.expand.bus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.bus.adapter.ArtificialPriceAdapter;
import com.caltevan.ticket.expand.bus.adapter.RefundTicketAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusArtificialPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketTextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ticket.binding.ListPageBinding2;

/**
 * 跑腿退票: loads the order by "orderNo", lets the user pick tickets when "refundType" is "0",
 * shows their refund fees, and applies for the refund once the agreement is ticked.
 */
public class BusArtificialActivity extends BaseTicketActivity<BusArtificialPresenter, ListPageBinding2>
        implements BusArtificialPresenter.BusArtificialView {

    /**
     * Given mPresenter.busDetails, and redrawn by notifyDetail, notifyRefundData and toggleTicket.
     */
    private RefundTicketAdapter refundAdapter;
    private ArtificialPriceAdapter priceAdapter;
    /**
     * Loaded from LocalCache in initViews and flipped by the agreement row. onClickGoRefund checks
     * it before doing anything.
     */
    private boolean isAgreement = false;
    /**
     * Starts false, so the first tap on buttonLayout expands the fee section.
     */
    private boolean priceUnfold = false;
    /**
     * Stays empty when no extras arrive, and it is also handed to the refund adapter.
     */
    private String refundType = "";

    @Override
    protected BusArtificialPresenter initPresenter() {
        return new BusArtificialPresenter(this, this, new BusModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_artificial_notice);
        // With no extras the order number stays empty and is still passed to loadOrderDetail.
        String orderNo = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo", "");
            refundType = bundle.getString("refundType", "");
        }
        // Views are set up before loading, so the adapters exist by the time the presenter's
        // callbacks call notifyDataSetChanged on them.
        initViews();
        mPresenter.loadOrderDetail(orderNo);
    }

    private void initViews() {
        //判断是否已勾选过协议
        isAgreement = !TextUtil.isEmptyString(LocalCache.getSimpleString(mContext, "bus_choice_artificial"));
        // Brings the check icon in line with the cached state before any tap.
        showAgreement();

        mDataBinding.cityRecycler.setLayoutManager(new LinearLayoutManager(this));
        refundAdapter = new RefundTicketAdapter(mPresenter.busDetails);
        refundAdapter.setRefundType(refundType);
        mDataBinding.cityRecycler.setAdapter(refundAdapter);
        // Only child clicks act; a plain row tap does nothing.
        mDataBinding.cityRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            // The size check keeps get(position) in range if the list has changed since the view
            // was bound.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tickets can be picked one by one only when refundType is "0".
                if ("0".equals(refundType) && view.getId() == R.id.refund_ticket_layout
                        && position < mPresenter.busDetails.size()) {
                    toggleTicket(position);
                }
            }
        });

        //退票费用列表
        priceAdapter = new ArtificialPriceAdapter(mPresenter.priceDetails);
        mDataBinding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.listRecycler.setAdapter(priceAdapter);

        // The four taps are the fee toggle, the agreement tick, the agreement title that opens the
        // protocol page, and the refund button.
        RxViewUtils.clicks(mDataBinding.buttonLayout, this::clickArtificialPrice);
        RxViewUtils.clicks(mDataBinding.midLayout, this::clickAgreement);
        RxViewUtils.clicks(mDataBinding.titleText, v -> jumpToProtocolTotal(TicketProtocolType.BUS_ARTIFICIAL_REFUND));
        RxViewUtils.clicks(mDataBinding.topLayout, this::onClickGoRefund);
    }

    /**
     * Flips the ticket and asks for the fees of every picked refundable ticket; with none picked
     * the total and the fee rows are cleared.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void toggleTicket(int position) {
        BusDetailInfo detailInfo = mPresenter.busDetails.get(position);
        detailInfo.setChecked(!detailInfo.isChecked());
        refundAdapter.notifyDataSetChanged();
        StringBuilder ticketNos = new StringBuilder();
        // For example, with A, B and C picked but B not refundable, the loop builds "A,C".
        for (BusDetailInfo ticket : mPresenter.busDetails) {
            if (ticket.isChecked() && ticket.isCanRefund()) {
                if (ticketNos.length() > 0) {
                    ticketNos.append(",");
                }
                ticketNos.append(ticket.getTicketNo());
            }
        }
        if (ticketNos.length() == 0) {
            mDataBinding.hintText.setText("");
            mPresenter.priceDetails.clear();
            priceAdapter.notifyDataSetChanged();
        } else {
            // Each toggle sends one fee request for the whole current selection, not only for the
            // ticket that changed.
            mPresenter.applyRefund(ticketNos.toString());
        }
    }

    private void onClickGoRefund(Void unused) {
        if (isAgreement) {
            // The tick is stored only when the user goes ahead, so ticking the box and then
            // leaving does not keep it.
            LocalCache.writeSimpleString(mContext, "bus_choice_artificial", "1");
            mPresenter.applySelectedRefund();
        } else {
            toast("请阅读并勾选跑腿退票服务协议");
        }
    }

    private void clickAgreement(Void unused) {
        // Only the in-memory flag changes here; LocalCache is written in onClickGoRefund.
        isAgreement = !isAgreement;
        showAgreement();
    }

    private void showAgreement() {
        mDataBinding.titleIcon.setImageResource(isAgreement ? R.mipmap.icon_checked : R.mipmap.icon_check);
    }

    /**
     * 展开/收起退票费用
     */
    private void clickArtificialPrice(Void unused) {
        priceUnfold = !priceUnfold;
        mDataBinding.contentLayout.setVisibility(priceUnfold ? View.VISIBLE : View.GONE);
        mDataBinding.arrowIcon.setImageResource(priceUnfold ? R.mipmap.ticket_up : R.mipmap.ticket_down);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyDetail() {
        refundAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyRefundData() {
        // The total is shown as the presenter received it, with a yen prefix. The confirmation
        // popup passes it through subZero first.
        mDataBinding.hintText.setText("¥ " + mPresenter.refundApplyResult.getTotalprice());
        refundAdapter.notifyDataSetChanged();
        priceAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyRefundError() {
        // Fees are unavailable right now; the single button closes the screen.
        new TextPopup(mContext)
                .setText("当前时间暂不支持跑腿退票</br>请前往车站退票", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(getResources().getString(R.string.know))
                .setOnRightListener(this::finish)
                .showPopup();
    }

    @Override
    public void notifyBackTicket() {
        // The refund is only requested after the user confirms with the right button.
        new TextPopup(this)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText("确认进行跑腿退票<br>退款金额是¥" + TicketTextUtil.subZero(mPresenter.refundApplyResult.getTotalprice()) + "</br>",
                        ContextCompat.getColor(this, R.color.black))
                .setButton("我再想想", "确认退票")
                .setOnRightListener(() -> mPresenter.requestBackTicket())
                .showPopup();
    }

    @Override
    public void notifyDeleteResult() {
        // The page type is the result code, so the calling page reloads its order.
        setResult(mPageType, new Intent(mContext, TicketPageType.typeOf(mPageType).getToCls()));
        finish();
    }
}

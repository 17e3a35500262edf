/*
 * Lets the user request invoices for a bus order: a ticket-fare invoice per passenger and, when
 * offered, one service-fee invoice for the whole order. readIntentData copies the order number,
 * station number and InvoiceCheckResultG from the extras and builds the ticket list with only the
 * first row checked. initViews reads invoiceInfo, so readIntentData must run first. Submitting
 * sends the checked ticket's id to the presenter's queryInvoiceUrl. The presenter answers through
 * notifyInvoiceInfo, which opens BusInvoiceWayActivity, or through notifyNormalView.
 */
package com.caltevan.ticket.expand.bus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.InvoiceType;
import com.caltevan.base.data.global.InvoiceCheckResultG;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.adapter.BusReimburseAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusInvoiceChoicePresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.ticket.binding.StationListBinding;

/**
 * 终端汽车开票选择
 */
public class BusInvoiceChoiceActivity extends BaseTicketActivity<BusInvoiceChoicePresenter, StationListBinding>
        implements BusInvoiceChoicePresenter.ReimburseView {

    /*发票信息*/
    private InvoiceCheckResultG invoiceInfo;
    /*车票信息*/
    private final List<InvoiceCheckResultG.InvoiceTicket> invoiceTickets = new ArrayList<>();
    /*订单号 车站号*/
    private String orderNo = "", stationNo = "";
    /*车票报销*/
    private BusReimburseAdapter reimburseAdapter;

    @Override
    protected BusInvoiceChoicePresenter initPresenter() {
        return new BusInvoiceChoicePresenter(this, this, new BusModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_invoice_choice);
        readIntentData();
        initViews();
    }

    @Override
    public void notifyInvoiceInfo(String url, String code) {
        openInvoiceWeb(url, code);
    }

    @Override
    public void notifyNormalView(String url) {
        jumpToNormal("车票报销凭证", url);
    }

    private void onSubmitClick(Void v) {
        submitInvoice();
    }

    private void onServiceFeeClick(Void v) {
        openServiceFeeInvoice();
    }


    /**
     * 提交申请开票
     */
    private void submitInvoice() {
        InvoiceCheckResultG.InvoiceTicket ticket = getCheckedTicket();
        // With no checked ticket nothing is sent and nothing is shown.
        if (null != ticket)
            mPresenter.queryInvoiceUrl(orderNo, ticket.getTicketId(), stationNo);
    }

    /**
     * 打开服务费开票
     */
    private void openServiceFeeInvoice() {
        // Example: orderNo "A1" and stationNo "S2" give "?orderNo=A1&tradeType=" plus
        // BizType.TICKET's type plus "&stationNumber=S2".
        final String param = "?orderNo=" + orderNo + "&tradeType=" + BizType.TICKET.getType() + "&stationNumber=" + stationNo;
        final String url = baseInvoiceUrl + param;
        // The back URL drops the last five characters of baseInvoiceUrl and appends the
        // invoiceType path. Example: "/p/index" becomes
        // "/p/invoiceType?tradeType=TICKET&tradeTypeTags=". A baseInvoiceUrl shorter than five
        // characters makes substring throw.
        customStartSingleWebWithBack("", url, baseInvoiceUrl.substring(0, baseInvoiceUrl.length() - 5) + "invoiceType?tradeType=TICKET&tradeTypeTags=");
    }

    /**
     * 打开报销链接
     */
    private void openInvoiceWeb(String url, String code) {
        final Intent intent = new Intent(mContext, BusInvoiceWayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("code", code);
        customStartSingleActivity(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void updateCheckedTicket(int position) {
        // Keeps single selection: the tapped row ends up checked and every other row unchecked.
        // Example: three rows with row 0 checked; tapping row 2 clears rows 0 and 1 and checks row
        // 2. Tapping the checked row leaves it checked.
        for (int i = 0; i < invoiceTickets.size(); i++) {
            InvoiceCheckResultG.InvoiceTicket ticket = invoiceTickets.get(i);
            if (i == position) {
                if (!ticket.isChecked()) {
                    invoiceTickets.get(i).setChecked(true);
                }
            } else {
                ticket.setChecked(false);
            }
        }
        reimburseAdapter.notifyDataSetChanged();
    }

    private InvoiceCheckResultG.InvoiceTicket getCheckedTicket() {
        // Returns the first checked ticket, which under the single-selection rule is the only one,
        // or null when none is checked.
        for (InvoiceCheckResultG.InvoiceTicket ticket : invoiceTickets) {
            if (ticket.isChecked()) {
                return ticket;
            }
        }
        return null;
    }

    private void readIntentData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, orderNo and stationNo keep "" and invoiceInfo stays null.
        if (null == bundle) {
            return;
        }
        orderNo = bundle.getString("orderNo");
        stationNo = bundle.getString("stationNo");
        invoiceInfo = (InvoiceCheckResultG) bundle.getSerializable("invoiceInfo");
        for (int i = 0; i < invoiceInfo.getTickets().size(); i++) {
            InvoiceCheckResultG.InvoiceTicket ticket = invoiceInfo.getTickets().get(i);
            // A blank passenger name becomes "乘客" plus the zero-based index, so the third ticket
            // would read "乘客2".
            if (TextUtil.isEmptyString(ticket.getPassengerName())) {
                ticket.setPassengerName("乘客" + i);
            }
            // Clears any checked flag carried in the serialized object, so only the row chosen
            // below starts checked.
            ticket.setChecked(false);
            invoiceTickets.add(ticket);
        }

        // Preselects the first ticket so submitting works without a tap.
        if (invoiceTickets.size() > 0) {
            invoiceTickets.get(0).setChecked(true);
        }
    }

    private void initRecyclerView() {
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        reimburseAdapter = new BusReimburseAdapter(invoiceTickets);
        mDataBinding.listView.setAdapter(reimburseAdapter);
        mDataBinding.listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateCheckedTicket(position);
            }
        });
        mDataBinding.listView.setAdapter(reimburseAdapter);
    }

    private void initViews() {
        mDataBinding.thirdLabel.setText("开票说明：\n" +
                "1.此订单汽车票报销凭证由所服务车站提供，如需申请发票报销，请分别开具车票费用报销凭证和服务费报销凭证进行报销；\n" +
                "2.因车站要求，车票费用需针对乘客单独开具发票，请按照订单乘客单独申请\n" +
                "3.服务费发票只能按订单开具发票，如需服务费发票，请直接点击下方服务费开票进行开票申请");
        RxViewUtils.clicks(mDataBinding.firstLabel, this::onSubmitClick);
        boolean hasServiceFee = false;
        // The service-fee label becomes visible and clickable only if some item has the
        // SERVICE_FEE code. Otherwise it keeps the layout's visibility and gets no click handler.
        for (InvoiceCheckResultG.InvoiceInfo info : invoiceInfo.getItems()) {
            if (InvoiceType.SERVICE_FEE == info.getItemCode()) {
                hasServiceFee = true;
            }
        }
        if (hasServiceFee) {
            mDataBinding.secondLabel.setVisibility(View.VISIBLE);
            RxViewUtils.clicks(mDataBinding.secondLabel, this::onServiceFeeClick);
        }
        initRecyclerView();
    }
}

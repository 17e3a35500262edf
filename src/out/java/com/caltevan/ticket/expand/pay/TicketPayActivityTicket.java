/*
 * Sets up a payment screen whose list shows the pay ways held in the presenter's mPayWay.
 * initCreate inflates the layout, prepares the icon font, price bar and list, then asks the
 * presenter for pay ways. notifyPayWay is the view callback that redraws the list after that data
 * changes, and it depends on the adapter already being built.
 */
package com.caltevan.ticket.expand.pay;

import android.graphics.Typeface;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.ticket.expand.pay.adapter.TicketPayWayAdapter;
import com.caltevan.ticket.expand.pay.presenter.TicketPayPresenterTicket;
import com.caltevan.ticket.http.model.PayModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketPayBinding;

/**
 * Payment page that lists pay ways from mPresenter.mPayWay.
 */
public class TicketPayActivityTicket extends TicketBaseActivity<TicketPayPresenterTicket,ActivityTicketPayBinding> implements TicketPayPresenterTicket.PayView {

    /**
     * Stays null until initRecycler runs, so notifyPayWay called before initCreate would throw.
     */
    private TicketPayWayAdapter payWayAdapter;

    /**
     * Sets the icon font from assets and the price view, then builds the list. This must run
     * before getPayWay, because notifyPayWay needs payWayAdapter.
     */
    private void initViews(){
        Typeface iconfont= Typeface.createFromAsset(getAssets(), "fonts/iconfont.ttf");
        mDataBinding.ticketPayTelIcon.setTypeface(iconfont);

        mDataBinding.ticketPayPrice.setPayViewPrice();
        mDataBinding.ticketPayPrice.setPayButton("去支付");
        initRecycler();
    }

    private void initRecycler(){
        mDataBinding.ticketPayRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is handed mPresenter.mPayWay once here, so later redraws show whatever that
        // list object holds.
        payWayAdapter=new TicketPayWayAdapter(mPresenter.mPayWay);
        mDataBinding.ticketPayRecycler.setAdapter(payWayAdapter);
        mDataBinding.ticketPayRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initCreate() {
        // The binding must be set first, because initViews and initRecycler read their views from
        // mDataBinding.
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_ticket_pay);
        initViews();
        // Requested last, after the list and adapter exist to receive the result.
        mPresenter.getPayWay();
    }

    @Override
    protected TicketPayPresenterTicket initPresenter() {
        return new TicketPayPresenterTicket(this,this,new PayModel());
    }

    @Override
    public void notifyPayWay() {
        // Only redraws the adapter built on mPresenter.mPayWay in initRecycler.
        payWayAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows the list of order categories loaded by TicketOrderPresenter and opens the matching order
 * page when one is tapped. initCreate binds the layout, builds the recycler around the presenter's
 * mOrderList, then asks the presenter to load it. notifyOrderGrids is the view callback that
 * redraws that same list. Taps go through jumpToOrder, which chooses a web page or an activity
 * from the entry's entry type and business type code.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.EntryType;
import com.caltevan.client.car.intercity.HireOrderList;
import com.caltevan.client.car.intercity.QuickOrderList;
import com.caltevan.client.data.enums.PageType;
import com.caltevan.client.data.enums.RequestBizType;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.adapter.OrderAdapter;
import com.caltevan.ticket.main.presenter.TicketOrderPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketOrderBinding;

public class OrderActivity extends BaseTicketActivity<TicketOrderPresenter, ActivityTicketOrderBinding> implements TicketOrderPresenter.OrderView {

    /**
     * Built over mPresenter.mOrderList itself, so notifyOrderGrids only has to redraw after the
     * presenter changes that list.
     */
    private OrderAdapter orderAdapter;

    private void initRecycler() {
        mDataBinding.ticketOrderNameRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        orderAdapter = new OrderAdapter(mPresenter.mOrderList);
        mDataBinding.ticketOrderNameRecycler.setAdapter(orderAdapter);
        mDataBinding.ticketOrderNameRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the presenter's list, which is the same list the adapter
                // shows, so the tapped row and the entry passed on always match.
                jumpToOrder(mPresenter.mOrderList.get(position));
            }

        });
    }

    /**
     * Entries whose entry type is H5 open as a web page with their title and URL. Otherwise the
     * type code maps to a BizTradeType, and when that type has no order class nothing opens.
     */
    public void jumpToOrder(HomeConfigResultG.BizOrders bizOrders) {
        if (bizOrders.getEntryType() == EntryType.H5) {
            customStartWeb(bizOrders.getTitle(), bizOrders.getH5Url());
        } else {
            BizTradeType bizType = BizTradeType.toBizType(bizOrders.getBizTypeCode());
            if (bizType.getOrderCls() != null) {
                Intent intent = new Intent(mContext, bizType.getOrderCls());
                // Intercity codes are resolved again through BizType. CAR_INTERCITY switches to
                // QuickOrderList with no extras, and CAR_HIRE switches to HireOrderList with the
                // charter bizNo. A null or other result keeps the intent for the type's own order
                // class.
                if (bizType == BizTradeType.CAR_INTERCITY) {
                    BizType type = BizType.valuesOf(bizOrders.getBizTypeCode());
                    if (type != null) {
                        if (type == BizType.CAR_INTERCITY) {
                            intent = new Intent(mContext, QuickOrderList.class);
                        } else if (type == BizType.CAR_HIRE) {
                            intent = new Intent(mContext, HireOrderList.class);
                            intent.putExtra("bizNo", RequestBizType.CHARTER.getType());
                        }
                    }
                } else if (bizType == BizTradeType.CAR_HAILING_SPECIAL) {
                    // Hailing also passes the online order list pageType, while charter passes
                    // only its bizNo.
                    intent.putExtra("bizNo", RequestBizType.HAILING.getType());
                    intent.putExtra("pageType", PageType.ONLINE_ORDER_LIST.getType());
                } else if (bizType == BizTradeType.CAR_CHARTER) {
                    intent.putExtra("bizNo", RequestBizType.CAR_CHARTER.getType());
                }
                customStartActivity(intent);
            }
        }
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initRecycler touches the recycler. Loading runs last so
        // notifyOrderGrids always finds an adapter.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_order);
        initRecycler();
        mPresenter.getOrderList();
    }

    @Override
    protected TicketOrderPresenter initPresenter() {
        return new TicketOrderPresenter(mContext, this, new MainModel());
    }

    @Override
    public void notifyOrderGrids() {
        orderAdapter.notifyDataSetChanged();
    }
}

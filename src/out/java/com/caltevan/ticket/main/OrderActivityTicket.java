/*
 * Lists order categories from the presenter and opens the matching order screen when one is
 * tapped. initCreate binds the layout and wires the recycler to the presenter's mOrderList, then
 * asks the presenter to load; notifyOrderGrids refreshes the adapter once data is in. jumpToOrder
 * routes each entry either to a web page or to the activity class tied to its business type code,
 * adding a bizNo extra for some types.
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
import com.caltevan.client.data.enums.RequestBizType;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.adapter.OrderAdapter;
import com.caltevan.ticket.main.presenter.OrderPresenterTicket;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketOrderBinding;

public class OrderActivityTicket extends TicketBaseActivity<OrderPresenterTicket, ActivityTicketOrderBinding>
        implements OrderPresenterTicket.OrderView{

    private OrderAdapter orderAdapter;

    private void initRecycler() {
        mDataBinding.ticketOrderNameRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares the presenter's mOrderList, so the click handler and notifyOrderGrids
        // both act on the list the presenter fills.
        orderAdapter = new OrderAdapter(mPresenter.mOrderList);
        mDataBinding.ticketOrderNameRecycler.setAdapter(orderAdapter);
        mDataBinding.ticketOrderNameRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToOrder(mPresenter.mOrderList.get(position));
            }
        });
    }

    @Override
    protected void initCreate() {
        //初始化view
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_order);
        // The recycler is set up before getOrderList, so orderAdapter already exists when
        // notifyOrderGrids is called.
        initRecycler();
        //加载订单
        mPresenter.getOrderList();
    }

    @Override
    protected OrderPresenterTicket initPresenter() {
        return new OrderPresenterTicket(mContext,this,new MainModel());
    }

    /**
     * 跳转到对应订单
     *
     * @param biz 封装订单信息
     */
    public void jumpToOrder(HomeConfigResultG.BizOrders biz) {
        // H5 entries open a web page with the entry's title and URL and never reach the business
        // type lookup.
        if (biz.getEntryType() == EntryType.H5) {
            customStartWeb(biz.getTitle(), biz.getH5Url());
        } else {
            BizTradeType type = BizTradeType.toBizType(biz.getBizTypeCode());
            // A type with no order class opens nothing, so the tap has no effect.
            if (type.getOrderCls() != null) {
                Intent intent = new Intent(mContext, type.getOrderCls());
                // The intercity trade type covers more than one BizType. The finer code picks the
                // quick order list, or the hire list with the charter bizNo. Any other or unknown
                // BizType keeps the default intent for the type's order class.
                if (type == BizTradeType.CAR_INTERCITY) {
                    BizType bizType = BizType.valuesOf(biz.getBizTypeCode());
                    if (null != bizType) {
                        switch (bizType) {
                            case CAR_INTERCITY:
                                intent = new Intent(mContext, QuickOrderList.class);
                                break;
                            case CAR_HIRE:
                                intent = new Intent(mContext, HireOrderList.class);
                                intent.putExtra("bizNo", RequestBizType.CHARTER.getType());
                                break;
                        }
                    }
                } else if (type == BizTradeType.CAR_HAILING_SPECIAL) {
                    // Hailing and car-charter screens each receive their own RequestBizType value
                    // as the bizNo extra; other types start with no extra.
                    intent.putExtra("bizNo", RequestBizType.HAILING.getType());
                } else if (type == BizTradeType.CAR_CHARTER) {
                    intent.putExtra("bizNo", RequestBizType.CAR_CHARTER.getType());
                }
                customStartActivity(intent);
            }
        }
    }

    @Override
    public void notifyOrderGrids() {
        orderAdapter.notifyDataSetChanged();
    }
}

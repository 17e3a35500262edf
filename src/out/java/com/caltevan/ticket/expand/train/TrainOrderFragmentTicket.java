/*
 * Shows one tab of train orders as a paged list with swipe-to-refresh and load-more, and opens
 * detail, payment, cancel and delete actions from its rows. The presenter owns mOrderList, and the
 * adapter and every row handler read that same list by position. The fragment keeps only the page
 * counter and the order type. onCreateView runs initView first, so the adapter and listeners exist
 * before refresh() asks for page 1. The presenter's answers arrive through the TrainView callbacks
 * below, mainly notifyOrderList, which redraws rows or changes the load-more state.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.data.entity.train.TrainOrderListResult;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.expand.grab.GrabOrderDetail;
import com.caltevan.ticket.expand.pay.TrainPay;
import com.caltevan.ticket.expand.train.adapter.TrainOrderAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainOrderListPresenterTicket;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.FragmentTrainOrderListBinding;

public class TrainOrderFragmentTicket extends TicketBaseFragment<TrainOrderListPresenterTicket,FragmentTrainOrderListBinding> implements TrainOrderListPresenterTicket.TrainView {

    /**
     * Both popups are kept as fields so onDestroy can dismiss one that is still on screen. Each
     * new popup replaces the previous reference.
     */
    private TextPopup deletePopup,cancelPopup;
    private TrainOrderAdapter adapter;
    /**
     * This is the last page requested. A full reload sets it to 1, loadMore raises it, and a
     * failed next page lowers it again.
     */
    private int page = 1;
    /**
     * Stays empty unless the constructor or the arguments Bundle supplies a value.
     */
    private String orderType ="";

    /**
     * A fragment made this way starts with an empty order type, and onCreateView then falls back
     * to any arguments present.
     */
    public TrainOrderFragmentTicket(){

    }

    /**
     * The order type is kept here and copied into the presenter in onCreateView. It also goes in
     * the arguments Bundle, so a fragment the system recreates through the no-arg constructor
     * reads it back there.
     */
    TrainOrderFragmentTicket(String orderType){
        this.orderType = orderType;
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        setArguments(args);
    }

    @Override
    protected TrainOrderListPresenterTicket initPresenter() {
        // The presenter is handed this fragment as its view, so its results come back through the
        // TrainView methods here.
        return new TrainOrderListPresenterTicket(mContext,this,new TrainModel());
    }

    private void initView(){
        mDataBinding.trainOrderListRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Row handlers look up mPresenter.mOrderList by adapter position, so the adapter is built
        // on that same list to keep positions in step.
        adapter = new TrainOrderAdapter(mContext,mPresenter.mOrderList);
        // One item-touch listener handles plain taps, taps on child buttons and long presses.
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainOrderListResult.OrderInfo orderInfo = mPresenter.mOrderList.get(position);
                // Grab orders open their own detail page unless cancelled for a reason other than grab cancellation
                if(mPresenter.isGrabOrder(orderInfo)
                        && (TrainOrderState.CANCELED != orderInfo.getState() || orderInfo.getStateEx() == TrainTicketState.GRAB_CANCELED)){
                    startGrabOrderDetail(orderInfo);
                    return;
                }
                startOrderDetail(orderInfo);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Cancel asks for confirmation first, but pay passes the position straight to the
                // presenter with no popup.
                if(view.getId() == R.id.order_list_cancel){
                    showCancelPopup(position);
                }else if(view.getId() == R.id.order_list_pay){
                    mPresenter.getPayData(position);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                // Only orders flagged deletable get the delete popup, and long presses on other
                // rows do nothing.
                if(mPresenter.mOrderList.get(position).getIsCanDelete() == BooleanType.TRUE) {
                    showDeletePopup(position);
                }
            }
        };
        mDataBinding.trainOrderListRecycler.addOnItemTouchListener(listener);
        initRefreshLayout();
        adapter.setEnableLoadMore(true);
        // Binding the listener to the recycler makes scrolling to the end call loadMore, which
        // asks for the next page.
        adapter.setOnLoadMoreListener(this::loadMore, mDataBinding.trainOrderListRecycler);
        mDataBinding.trainOrderListRecycler.setAdapter(adapter);
        // The empty view is prepared here but stays hidden until notifyOrderList receives
        // LOADING_NO_DATA.
        mDataBinding.trainOrderListNo.setImage(R.mipmap.ticket_icon_train_shift_no);
        mDataBinding.trainOrderListNo.setText("暂无订单信息");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_train_order_list, container, false);
        initView();
        // A value in the arguments overrides the field, and a missing key gives "". For a fragment
        // the system recreates, the arguments are the only source.
        if(getArguments() != null){
            this.orderType = getArguments().getString("orderType", "");
        }
        // This must be set before refresh() below, so the first request already carries the order
        // type.
        mPresenter.mOrderType = this.orderType;
        // Each view creation reloads from page 1 with isLoading true.
        refresh();
        return mDataBinding.getRoot();
    }

    private void startOrderDetail(TrainOrderListResult.OrderInfo orderInfo) {
        Intent intent = new Intent(mContext, TrainOrder.class);
        // The detail page receives only the order number and looks up the rest itself.
        intent.putExtra("orderNo",orderInfo.getOrderNo());
        customStartActivity(intent);
    }

    private void startGrabOrderDetail(TrainOrderListResult.OrderInfo orderInfo) {
        Intent intent = new Intent(mContext, GrabOrderDetail.class);
        intent.putExtra("orderNo",orderInfo.getOrderNo());
        // Unlike the plain detail page, this goes through the two-argument customStartActivity
        // with 0.
        customStartActivity(intent,0);
    }

    /**
     * A full reload. It always restarts at page 1 with load-more enabled. The isLoading flag is
     * passed to the presenter: refresh() passes true, swipe-to-refresh passes false.
     */
    private void loadOrderList(boolean isLoading){
        // A swipe-triggered reload arrives while the layout is still refreshing, so the indicator
        // is stopped before the request goes out.
        if(mDataBinding.trainOrderListRefreshLayout.isRefreshing()){
            mDataBinding.trainOrderListRefreshLayout.stopRefresh();
        }
        // An earlier LOADING_END or LOADING_NO_DATA ended load-more, so a full reload switches it
        // back on.
        adapter.setEnableLoadMore(true);
        page = 1;
        mPresenter.getOrderList(page,isLoading);
    }

    private void initRefreshLayout(){
        mDataBinding.trainOrderListRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataBinding.trainOrderListHintText.setText(getResources().getString(com.caltevan.car.client.R.string.loading));
                // The reload runs 500 ms after the swipe is released and passes isLoading false,
                // so the presenter gets no loading flag for it.
                new Handler().postDelayed(()-> loadOrderList(false), 500);
            }

            @Override
            public void onPressed() { }

            @Override
            public void onLoose() {mDataBinding.trainOrderListHintText.setText(getResources().getString(com.caltevan.car.client.R.string.loading));}

            @Override
            public void onNormal() { mDataBinding.trainOrderListHintText.setText(getResources().getString(com.caltevan.car.client.R.string.loading));}
        });
    }


    private void loadMore(){
        // The counter moves before the request. If that request fails, notifyOrderList steps it
        // back.
        page +=1;
        mPresenter.getOrderList(page,false);
    }
    /**
     * Only LOADING_COMPLETE redraws the rows, and it shows the refresh layout again in place of
     * the empty view. LOADING_NO_DATA swaps the refresh layout for the empty view and ends
     * load-more.
     */
    @Override
    public void notifyOrderList(LoadingType type) {
        if(type == LoadingType.LOADING_COMPLETE){
            mDataBinding.trainOrderListRefreshLayout.setVisibility(View.VISIBLE);
            mDataBinding.trainOrderListNo.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }else if(type == LoadingType.LOADING_END){
            // The rows already shown stay in place, and only further load-more calls stop.
            adapter.loadMoreEnd(false);
        }else if(type == LoadingType.LOADING_FAIL){
            // A failed next page steps the counter back, so the retry asks for the same page.
            if(page > 1){
                page -= 1;
            }
            adapter.loadMoreFail();
        }else if(type == LoadingType.LOADING_NO_DATA){
            mDataBinding.trainOrderListRefreshLayout.setVisibility(View.GONE);
            mDataBinding.trainOrderListNo.setVisibility(View.VISIBLE);
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void refresh() {
        // TrainOrderList calls this on tab switches and after returning from payment, and it
        // always reloads from page 1 with isLoading true.
        loadOrderList(true);
    }

    @Override
    public void jumpToNativePay(int position) {
        Intent intent = new Intent(mContext, TrainPay.class);
        // The position is looked up in the presenter's list, the same list the row click used.
        intent.putExtra("orderNo", mPresenter.mOrderList.get(position).getOrderNo());
        // The page type is the value TrainOrderList compares against the result code to decide
        // whether to reload both tabs.
        intent.putExtra("pageType", PageType.MAIN_TRAIN_ORDER_LIST.getType());
        customStartActivity(intent);
    }

    @Override
    public void jumpToWebPay(String url) {
        // The payment URL opens in a web page tagged with the train trade type.
        customStartWeb("收银台",url, BizTradeType.TRAIN.getTradeType());
    }

    private void deleteOrder(int position) {
        mPresenter.getDelOrder(mPresenter.mOrderList.get(position).getOrderNo());
    }

    private void showDeletePopup(int position) {
        // The right button confirms and deletes by order number. The list is read at that moment
        // using the position captured when the popup opened.
        deletePopup = new TextPopup(mContext).setText(getResources().getString(R.string.confirm_delete_order),ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON).setOnRightListener(()->deleteOrder(position)).showPopup();
    }

    private void showCancelPopup(int position) {
        // The order is read now and captured by the confirm lambda, so confirming cancels this
        // order object.
        TrainOrderListResult.OrderInfo orderInfo = mPresenter.mOrderList.get(position);
        String text = "取消订单后，已占座位将被释放，是否取消当前订单？";
        // Panic-ticket orders get a plain confirmation, and every other type warns that the held
        // seats will be released.
        if(orderInfo.getOrderType() == TrainOrderType.PANIC_TICKET){
            text = "确定取消该订单吗？";
        }
        cancelPopup = new TextPopup(mContext).setText(text,ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON).setOnRightListener(()->cancelOrder(orderInfo)).setButton("点错了","确定取消").showPopup();
    }

    private void cancelOrder(TrainOrderListResult.OrderInfo orderInfo) {
        mPresenter.getCancelOrder(orderInfo.getOrderNo());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Popups still showing are dismissed when the fragment is destroyed. A null field means
        // that popup was never opened.
        if(deletePopup != null && deletePopup.isShowing()){
            deletePopup.dismiss();
        }
        if(cancelPopup != null && cancelPopup.isShowing()){
            cancelPopup.dismiss();
        }
    }
}

/*
 * Shows one order type's train orders as a paged, pull-to-refresh list and routes item actions to
 * the presenter or to other screens. The adapter and every click handler read
 * mPresenter.mOrderList by position, and the presenter reports each load back through
 * notifyOrderList with a LoadingType. A pull-down starts a 500 ms delayed reload of page 1, and
 * scrolling to the end asks for pageIndex + 1. Tapping cancel or pay goes to the presenter, and a
 * long press offers deletion. A plain tap opens either the normal order detail or the grab-ticket
 * detail. The presenter then calls back jumpToNativePay or jumpToWebPay.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.FragmentTrainOrderListBinding;
import com.caltevan.ticket.data.entity.train.TrainOrderListResult;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.LoadingType;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.expand.grab.GrabOrderDetailActivity;
import com.caltevan.ticket.expand.pay.TrainPayActivity;
import com.caltevan.ticket.expand.train.adapter.TrainOrderAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainOrderListPresenter;
import com.caltevan.ticket.mvp.BaseTicketFragment;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class TrainOrderFragment extends BaseTicketFragment<TrainOrderListPresenter, FragmentTrainOrderListBinding>
    implements TrainOrderListPresenter.TrainView {

    /**
     * Kept as fields only so that onDestroy can dismiss them; each new popup replaces the earlier
     * reference.
     */
    private TextPopup deletePopup, cancelPopup;
    private TrainOrderAdapter orderAdapter;

    /**
     * Pages are 1-based. fetchOrderList resets this to 1 and loadNextPage advances it; a failed
     * next page steps it back, so the retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Empty until set by the constructor or read back from the arguments in onCreateView.
     */
    private String orderType = "";
    /**
     * 构造函数
     */
    public TrainOrderFragment() {
        super();
    }

    /**
     * The order type is handed to the presenter in onCreateView before the first request. It also
     * goes in the arguments Bundle, so a fragment the system recreates through the no-arg
     * constructor reads it back there.
     */
    TrainOrderFragment(String orderType) {
        this.orderType = orderType;
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        setArguments(args);
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {

        mDataBinding.trainOrderListRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the presenter's list itself, so adapter positions index
        // mPresenter.mOrderList directly in the handlers below.
        orderAdapter = new TrainOrderAdapter(mContext, mPresenter.mOrderList);

        OnItemClickListener listener = new OnItemClickListener(){
            /**
             * 点击事件
             * @param adapter
             * @param view item内控件
             * @param position 索引
             */
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view,position);
                // Child views other than the cancel and pay buttons are ignored.
                switch (view.getId()) {
                    case R.id.order_list_cancel:
                        showCancelPopup(position);
                        break;
                    case R.id.order_list_pay:
                        mPresenter.getPayData(position);
                        break;
                }
            }

            /**
             * 长按事件
             * @param adapter
             * @param view item内控件
             * @param position 索引
             */
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                TrainOrderListResult.OrderInfo orderInfo = mPresenter.mOrderList.get(position);
                // Only orders the server marks as deletable get the delete prompt; for the rest a
                // long press does nothing.
                if(orderInfo.getIsCanDelete() == BooleanType.TRUE) {
                    showDeletePopup(position);
                }
            }

            /**
             * 简单点击事件
             * @param adapter
             * @param view item内控件
             * @param position 索引
             */
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainOrderListResult.OrderInfo orderInfo = mPresenter.mOrderList.get(position);
                // Non-grab orders always open the normal detail. A grab order opens it too when
                // its state is CANCELED and its stateEx is anything but GRAB_CANCELED. For
                // example, a grab order whose state is CANCELED and whose stateEx is GRAB_CANCELED
                // fails both tests and goes to the grab detail.
                if(!mPresenter.isGrabOrder(orderInfo) || (TrainOrderState.CANCELED == orderInfo.getState() && orderInfo.getStateEx() != TrainTicketState.GRAB_CANCELED)) {
                    openOrderDetail(orderInfo);
                } else {
                    openGrabOrderDetail(orderInfo);
                }
            }
        };
        mDataBinding.trainOrderListRecycler.addOnItemTouchListener(listener);
        initRefreshListener();

        orderAdapter.setEnableLoadMore(true);
        // Reaching the end of the recycler calls loadNextPage; notifyOrderList then ends or fails
        // that load through the adapter.
        orderAdapter.setOnLoadMoreListener(this::loadNextPage, mDataBinding.trainOrderListRecycler);
        mDataBinding.trainOrderListRecycler.setAdapter(orderAdapter);
        mDataBinding.trainOrderListNo.setImage(R.mipmap.ticket_icon_train_shift_no);
        mDataBinding.trainOrderListNo.setText("暂无订单信息");
    }

    /**
     * 撤单
     * @param orderInfo 订单
     */
    private void cancelOrder(TrainOrderListResult.OrderInfo orderInfo) {
        mPresenter.getCancelOrder(orderInfo.getOrderNo());
    }

    /**
     * 获取第一页订单
     */
    private void fetchOrderList(boolean isRefresh) {
        // Any pull-down spinner is stopped when the request starts, not when its results arrive.
        if(mDataBinding.trainOrderListRefreshLayout.isRefreshing()) {
            mDataBinding.trainOrderListRefreshLayout.stopRefresh();
        }
        // Load-more is enabled for the pull-down reload too, so its later pages can still load.
        orderAdapter.setEnableLoadMore(true);
        // Every full reload starts again from the first page.
        pageIndex = 1;
        mPresenter.getOrderList(pageIndex,isRefresh);
    }

    /**
     * 加载更多
     */
    private void loadNextPage() {
        // Advanced before the request; if it fails, notifyOrderList steps it back.
        pageIndex++;
        mPresenter.getOrderList(pageIndex,false);
    }

    /**
     * 删除订单
     * @param position 索引
     */
    private void deleteOrder(int position) {
        TrainOrderListResult.OrderInfo orderInfo = mPresenter.mOrderList.get(position);
        mPresenter.getDelOrder(orderInfo.getOrderNo());
    }

    /**
     * 展示删除弹窗
     * @param position 索引
     */
    private void showDeletePopup(int position) {
        // The confirm button deletes whatever order sits at the captured position when it is
        // pressed.
        deletePopup = new TextPopup(mContext).setText(getResources().getString(R.string.confirm_delete_order),
                ContextCompat.getColor(mContext, R.color.black)).setType(TextPopup.TEXT_TWO_BUTTON)
                .setOnRightListener(() -> deleteOrder(position)).showPopup();
    }

    /**
     * 显示取消弹窗
     * @param position 索引
     */
    private void showCancelPopup(int position) {
        TrainOrderListResult.OrderInfo orderInfo = mPresenter.mOrderList.get(position);
        // Panic-ticket orders get a plain confirmation; others warn that held seats will be
        // released.
        String cancelText = orderInfo.getOrderType() == TrainOrderType.PANIC_TICKET ? "确定取消该订单吗？" : "取消订单后，已占座位将被释放，是否取消当前订单？";
        cancelPopup = new TextPopup(mContext).setText(cancelText,
                        ContextCompat.getColor(mContext, R.color.black)).setType(TextPopup.TEXT_TWO_BUTTON)
                .setOnRightListener(() -> cancelOrder(orderInfo)).setButton("点错了","确定取消").showPopup();
    }

    /**
     * 刷新方法
     */
    @Override
    public void refresh() {
        // The initial load and external refreshes pass true; the pull-down path reaches
        // fetchOrderList with false.
        fetchOrderList(true);
    }

    /**
     * 延时加载
     */
    private void startDelayedReload() {
        // The hint shows the loading text during the 500 ms wait before the reload.
        mDataBinding.trainOrderListHintText.setText(getResources().getString(R.string.loading));
        MyHandler handler = new MyHandler(mContext);
        handler.postDelayed(this::reloadOrders, 500);
    }

    /**
     * 重新加载订单信息
     */
    private void reloadOrders() {
        fetchOrderList(false);
    }

    /**
     * 初始化刷新监听
     */
    private void initRefreshListener() {
        mDataBinding.trainOrderListRefreshLayout.setOnRefreshListener(this::startDelayedReload);
    }

    /**
     * 跳转订单详情
     * @param orderInfo 订单信息
     */
    private void openOrderDetail(TrainOrderListResult.OrderInfo orderInfo) {
        Intent intent = new Intent(mContext, TrainOrderActivity.class);
        intent.putExtra("orderNo", orderInfo.getOrderNo());
        customStartActivity(intent);
    }

    /**
     * 跳转抢票订单详情
     * @param orderInfo 订单信息
     */
    private void openGrabOrderDetail(TrainOrderListResult.OrderInfo orderInfo) {
        Intent intent = new Intent(mContext, GrabOrderDetailActivity.class);
        intent.putExtra("orderNo", orderInfo.getOrderNo());
        // Unlike openOrderDetail, this start passes request code 0.
        customStartActivity(intent, 0);
    }

    /**
     * 创建视图
     *
     * @param inflater layout加载类
     * @return 视图
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_train_order_list, container, false);

        initRecycler();
        // Arguments are read after initRecycler and before refresh, so the presenter has the order
        // type before the first request.
        if(getArguments() != null) {
            this.orderType = getArguments().getString("orderType", "");
        }
        mPresenter.mOrderType = this.orderType;
        refresh();
        return mDataBinding.getRoot();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Any popup still showing is dismissed when the fragment is destroyed.
        if(deletePopup != null && deletePopup.isShowing()) {
            deletePopup.dismiss();
        }

        if(cancelPopup != null && cancelPopup.isShowing()) {
            cancelPopup.dismiss();
        }
    }

    /**
     * 通知订单加载
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyOrderList(LoadingType loadingType) {
        if(loadingType == LoadingType.LOADING_COMPLETE) {
            // Orders came back, so the list replaces an empty view left by an earlier load.
            mDataBinding.trainOrderListRefreshLayout.setVisibility(View.VISIBLE);
            mDataBinding.trainOrderListNo.setVisibility(View.GONE);
            orderAdapter.notifyDataSetChanged();
            orderAdapter.loadMoreComplete();
        } else if(loadingType == LoadingType.LOADING_END) {
            // No more pages: load-more stops asking for further pages.
            orderAdapter.loadMoreEnd(false);
        } else if(loadingType == LoadingType.LOADING_FAIL) {
            // Page 1 is never stepped below 1. A failed page 3 drops pageIndex to 2, so the next
            // load-more asks for 3 again.
            if(pageIndex > 1) {
                pageIndex--;
            }
            orderAdapter.loadMoreFail();
        } else if(loadingType == LoadingType.LOADING_NO_DATA) {
            // An empty result hides the list and refresh layout behind the empty view and stops
            // further paging.
            mDataBinding.trainOrderListRefreshLayout.setVisibility(View.GONE);
            mDataBinding.trainOrderListNo.setVisibility(View.VISIBLE);
            orderAdapter.loadMoreEnd(false);
        }
    }

    /**
     * 初始化presenter
     */
    @Override
    protected TrainOrderListPresenter initPresenter() {
        // Each fragment builds its own presenter around a fresh TrainModel.
        return new TrainOrderListPresenter(mContext,this,new TrainModel());
    }

    /**
     * 跳转原生支付
     * @param position 索引
     */
    @Override
    public void jumpToNativePay(int position) {
        Intent intent = new Intent(mContext, TrainPayActivity.class);
        // The page-type value is sent both as an extra and as the request code for the payment
        // screen.
        intent.putExtra("orderNo", mPresenter.mOrderList.get(position).getOrderNo());
        intent.putExtra("pageType", TicketPageType.MAIN_TRAIN_ORDER_LIST.getType());
        customStartActivity(intent, TicketPageType.MAIN_TRAIN_ORDER_LIST.getType());
    }

    /**
     * 跳转H5支付
     * @param url 支付地址
     */
    @Override
    public void jumpToWebPay(String url) {
        // Opens the web cashier titled "收银台", tagged with the train trade type.
        customStartWeb("收银台", url, BizTradeType.TRAIN.getTradeType());
    }
}

/*
 * Shows one type of train order list in a pull-to-refresh RecyclerView and pages through it with
 * the presenter. The fragment keeps only the page number, while the presenter owns orderList,
 * which the adapter is built on and the click handlers index by position. The presenter fetches a
 * page and reports back through notifyOrderList, which shows the list or the empty page and
 * updates the load-more footer. Taps open an order detail screen, the cancel button and long
 * presses go through a two-button confirm popup, and the pay button hands the row to the
 * presenter, with jumpToNativePay and jumpToWebPay as the payment screens this view can open.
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

import app.ticket.binding.PageListBinding2;

/**
 * 火车订单列表.
 */
public class TrainOrderListFragment extends BaseTicketFragment<TrainOrderListPresenter, PageListBinding2>
        implements TrainOrderListPresenter.TrainView {
    // 列表适配器
    private TrainOrderAdapter adapter;

    // 页数
    private int pageIndex = 1;

    /**
     * Passed to the presenter as monthLimit before the first load; it stays empty when no argument
     * was given.
     */
    private String listType = "";

    // 弹窗
    private TextPopup deleteOrderPopup, cancelOrderPopup;

    /**
     * A public no-arg constructor lets the system recreate the fragment. When that happens,
     * listType is read back from the arguments.
     */
    public TrainOrderListFragment() {
    }

    /**
     * 火车订单列表.
     *
     * @param pType 列表类型
     */
    TrainOrderListFragment(String pType) {
        // Stored in both the field and the arguments, so a fragment rebuilt through the no-arg
        // constructor gets the same value back in onCreateView.
        listType = pType;
        Bundle args = new Bundle();
        args.putString("listType", pType);
        setArguments(args);
    }

    @Override
    protected TrainOrderListPresenter initPresenter() {
        return new TrainOrderListPresenter(mContext, this, new TrainModel());
    }


    /**
     * 加载列表数据.
     *
     * @param pIsRefresh true 为刷新
     */
    private void loadOrders(boolean pIsRefresh) {
        // After the 500 ms delay a pull-to-refresh ends up here, so the spinner is stopped before
        // the request is sent.
        if (mDataBinding.refreshLayout.isRefreshing()) {
            mDataBinding.refreshLayout.stopRefresh();
        }
        // Load-more is enabled only for a refresh (true), which pull-to-refresh is too.
        adapter.setEnableLoadMore(pIsRefresh);
        // Every load through this method starts again at page 1; only loadNextPage moves past it.
        pageIndex = 1;
        mPresenter.loadOrderList(pageIndex, pIsRefresh);
    }


    /**
     * 初始化数据列表.
     */
    private void initList() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter and the click handlers below both work from mPresenter.orderList, so a
        // position from the adapter is used directly as an index into that list.
        adapter = new TrainOrderAdapter(mContext, mPresenter.orderList);
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainOrderListResult.OrderInfo order = mPresenter.orderList.get(position);
                // Grab orders open the grab detail screen unless they are CANCELED with a stateEx
                // other than GRAB_CANCELED. For example, a CANCELED grab order whose stateEx is
                // GRAB_CANCELED still opens grab detail, while one with any other stateEx falls
                // through to the regular detail like every non-grab order.
                if (mPresenter.isPanicTicketOrder(order)) {
                    if (TrainOrderState.CANCELED != order.getState()
                            || order.getStateEx() == TrainTicketState.GRAB_CANCELED) {
                        openGrabOrderDetail(order);
                        return;
                    }
                }
                openTrainOrder(order);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.order_list_cancel) {
                    showCancelPopup(position);
                } else if (view.getId() == R.id.order_list_pay) {
                    mPresenter.requestPayForward(position);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                //可删除的订单才显示删除弹窗
                if (mPresenter.orderList.get(position).getIsCanDelete() == BooleanType.TRUE) {
                    showDeletePopup(position);
                }
            }
        };
        mDataBinding.recyclerView.addOnItemTouchListener(listener);

        setupRefresh();
        adapter.setEnableLoadMore(true);
        // Reaching the end of the list calls loadNextPage, and notifyOrderList later sets the
        // footer to complete, end or fail.
        adapter.setOnLoadMoreListener(this::loadNextPage, mDataBinding.recyclerView);
        mDataBinding.recyclerView.setAdapter(adapter);
        mDataBinding.pageView.setImage(R.mipmap.ticket_icon_train_shift_no);
        mDataBinding.pageView.setText("暂无订单信息");
    }

    /**
     * DataBinding初始化
     * @param inflater 布局加载器
     * @param container 父控件
     * @param savedInstanceState 保存的状态
     * @return 返回绑定的xml根布局
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initList only wires views, so it can run before listType is read; the first request is
        // sent by refresh() after monthLimit is set, so that page already carries the list type.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_train_order_list, container, false);
        initList();
        if (getArguments() != null) {
            listType = getArguments().getString("listType", "");
        }
        mPresenter.monthLimit = listType;
        refresh();
        return mDataBinding.getRoot();
    }

    /**
     * 刷新列表.
     */
    @Override
    public void refresh() {
        loadOrders(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Popups still on screen are closed along with the fragment.
        if (deleteOrderPopup != null && deleteOrderPopup.isShowing()) {
            deleteOrderPopup.dismiss();
        }

        if (cancelOrderPopup != null && cancelOrderPopup.isShowing()) {
            cancelOrderPopup.dismiss();
        }
    }

    /**
     * 下拉刷新
     */
    private void reloadOrders() {
        loadOrders(true);
    }

    /**
     * 刷新.
     */
    private void showLoadingAndRefresh() {
        // The title shows the loading text at once, and the reload runs 500 ms later through
        // MyHandler.
        mDataBinding.titleText.setText(getResources().getString(R.string.loading));
        new MyHandler(mContext).postDelayed(this::reloadOrders,500);
    }

    /**
     * 下拉刷新
     */
    private void setupRefresh() {
        mDataBinding.refreshLayout.setOnRefreshListener(this::showLoadingAndRefresh);
    }


    /**
     * 切换请求状态
     * LOADING_END  没有更多数据了
     * LOADING_COMPLETE 加载完成
     * LOADING_FAIL 加载失败
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyOrderList(LoadingType pType) {
        if (pType == LoadingType.LOADING_COMPLETE) {
            // Orders after an empty load bring the list back in place of the empty page.
            mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
            mDataBinding.pageView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else if (pType == LoadingType.LOADING_END || pType == LoadingType.LOADING_NO_DATA) {
            if (pType == LoadingType.LOADING_NO_DATA) {
                mDataBinding.refreshLayout.setVisibility(View.GONE);
                mDataBinding.pageView.setVisibility(View.VISIBLE);
            }
            // Both cases pass false to loadMoreEnd, which keeps the end footer shown rather than
            // hiding it; for no data the whole list is already hidden.
            adapter.loadMoreEnd(false);
        } else if (pType == LoadingType.LOADING_FAIL) {
            // A failed page is asked again on retry.
            if (pageIndex > 1) {
                // For example, if page 3 fails, pageIndex drops to 2 and the next load-more asks
                // for page 3 again; page 1 never goes lower.
                pageIndex--;
            }
            adapter.loadMoreFail();
        }
    }

    /**
     * 取消订单.
     *
     * @param pOrder order
     */
    private void cancelOrder(TrainOrderListResult.OrderInfo pOrder) {
        mPresenter.cancelOrder(pOrder.getOrderNo());
    }

    /**
     * 删除订单.
     *
     * @param pPosition position
     */
    private void deleteOrder(int pPosition) {
        // The order is looked up by position when the user confirms, not when the popup opened.
        mPresenter.deleteOrder(mPresenter.orderList.get(pPosition).getOrderNo());
    }


    /**
     * 打开订单详情.
     *
     * @param pOrder order
     */
    private void openTrainOrder(TrainOrderListResult.OrderInfo pOrder) {
        Intent intent = new Intent(mContext, TrainOrderActivity.class);
        intent.putExtra("orderNo", pOrder.getOrderNo());
        customStartActivity(intent);
    }

    /**
     * 打开抢票订单详情.
     *
     * @param pOrder order
     */
    private void openGrabOrderDetail(TrainOrderListResult.OrderInfo pOrder) {
        Intent intent = new Intent(mContext, GrabOrderDetailActivity.class);
        intent.putExtra("orderNo", pOrder.getOrderNo());
        // Request code 0 is used for the grab detail screen.
        customStartActivity(intent, 0);
    }

    /**
     * 分页加载.
     */
    private void loadNextPage() {
        // The page number rises before the request; notifyOrderList lowers it again if that page
        // fails.
        pageIndex++;
        mPresenter.loadOrderList(pageIndex, false);
    }

    /**
     * 显示删除订单弹窗.
     */
    private void showDeletePopup(int pPosition) {
        // Kept in a field so onDestroy can close it; each long press replaces the earlier
        // reference.
        deleteOrderPopup = new TextPopup(mContext)
                .setText(getResources().getString(R.string.confirm_delete_order), ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setOnRightListener(() -> deleteOrder(pPosition))
                .showPopup();
    }

    /**
     * 取消订单.
     *
     * @param pPosition 列表位置
     */
    private void showCancelPopup(int pPosition) {
        // The order object is taken now, so confirming later cancels this order, whatever happened
        // to the list meanwhile.
        TrainOrderListResult.OrderInfo order = mPresenter.orderList.get(pPosition);
        String content =  "取消订单后，已占座位将被释放，是否取消当前订单？";
        // Grab orders get a plain confirm question, while the default text warns that seats
        // already held will be released.
        if (order.getOrderType() == TrainOrderType.PANIC_TICKET) {
            content = "确定取消该订单吗？";
        }
        cancelOrderPopup = new TextPopup(mContext)
                .setText(content, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setOnRightListener(() -> cancelOrder(order))
                .setButton("点错了", "确定取消")
                .showPopup();
    }

    //////////////////// 继续支付 ////////////////////

    /**
     * 跳转到原生支付页.
     *
     * @param pPosition 列表位置
     */
    @Override
    public void jumpToNativePay(int pPosition) {
        Intent intent = new Intent(mContext, TrainPayActivity.class);
        intent.putExtra("orderNo", mPresenter.orderList.get(pPosition).getOrderNo());
        // The page type is sent both as an extra and as the request code.
        intent.putExtra("pageType", TicketPageType.MAIN_TRAIN_ORDER_LIST.getType());
        customStartActivity(intent, TicketPageType.MAIN_TRAIN_ORDER_LIST.getType());
    }

    /**
     * 调用h5收银台
     */
    @Override
    public void jumpToWebPay(String pUrl) {
        // Opens the web cashier page titled "收银台" with the train trade type.
        customStartWeb("收银台", pUrl, BizTradeType.TRAIN.getTradeType());
    }


}

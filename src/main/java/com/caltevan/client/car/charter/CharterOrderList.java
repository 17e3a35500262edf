/*
 * Shows the paged list of charter orders and keeps its first row current by polling. The presenter
 * owns orderList and currentPage, and the adapter is built on that same list, so every reload or
 * edit the presenter makes appears after a notify call here. Refresh, load-more, delete, pay and
 * detail actions all go through the presenter, which reports back through the notify methods.
 * While the screen is resumed and the presenter reports a placed order, a self-reposting runnable
 * checks the first order's state every second until a state result, a pause or destroy stops it.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.adapter.CharterOrderAdapter;
import com.caltevan.client.car.charter.presenter.CharterOrderPresenter;
import com.caltevan.client.data.entity.charter.CharterOrderResult;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Map;

import app.databinding.CharterRequests;
import app.databinding.RefreshListBinding2;

public class CharterOrderList extends BaseCarActivity<CharterOrderPresenter, RefreshListBinding2> implements CharterOrderPresenter.BizOrderView {
    /**
     * Every call to loadOrderList passes this same charter type, whatever page or trigger is
     * involved.
     */
    private final String bizType = BizType.CAR_CHARTER.getType();
    private MyHandler mainHandler;
    private CharterOrderAdapter adapter;
    /**
     * Set to null by stopPolling and created again by startPricePolling, so a non-null value means
     * polling may be running.
     */
    private MyHandler pollHandler = null;//查询状态handler
    private Runnable pollRunnable = null;//查询回调

    @Override
    protected CharterOrderPresenter initPresenter() {
        return new CharterOrderPresenter(this, this, new CharterRequests());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_order);
        mainHandler = new MyHandler(mContext);
        // The title is chosen in order: a non-empty "title" extra wins; otherwise a "param" JSON
        // string supplies the title and the presenter's tab and type codes; with neither key
        // present the generic list title is used.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String title = b.getString("title");
            if (!TextUtil.isEmptyString(title)) {
                mDataBinding.titleView.setTitle(title + "订单");
            } else if (b.containsKey("param")) {
                String param = b.getString("param");
                if (!TextUtil.isEmptyString(param)) {
                    Map<String, String> paramMap = JasonParsons.parseToMapString(param);
                    title = paramMap.get("title");
                    // The tab and type codes are only copied when the parsed map also holds a
                    // title.
                    if (title != null) {
                        mDataBinding.titleView.setTitle(title + "订单");
                        mPresenter.mBizTabCode = paramMap.get("bizTabCode");
                        mPresenter.mBizTypeCode = paramMap.get("bizTypeCode");
                    }
                }
            } else {
                mDataBinding.titleView.setTitle("订单列表");
            }
        }
        initRecyclerView();
        // The first load and the reload after a detail page pass true as the third argument;
        // refresh, paging and the reload after a delete pass false.
        mPresenter.currentPage = 1;
        mPresenter.loadOrderList(1, bizType, true);

        RxViewUtils.clicks(mDataBinding.backIcon, v -> feedBackClick());
    }

    /**
     * 提交反馈
     */
    private void feedBackClick() {
        pushToFeedBack("新包车-订单列表", "新包车", "", BizType.CAR_CHARTER.getType());
    }

    /**
     * 打开订单详情
     *
     * @param position 条目位置
     */
    private void openOrderDetail(int position) {
        // The position indexes the presenter's list directly, which works because the adapter
        // displays that same list.
        CharterOrderResult.OrderInfo order = mPresenter.orderList.get(position);
        Intent inJourney = new Intent(mContext, CharterOrderDetail.class);
        inJourney.putExtra("orderNo", order.getOrderNo());
        // Opened with request code 1; onActivityResult does not check the request code and reloads
        // page 1 whenever the result code is -2.
        customStartActivity(inJourney, 1);
    }

    /**
     * 删除订单
     *
     * @param order 订单
     */
    private void deleteOrder(CharterOrderResult.OrderInfo order) {
        mPresenter.deleteOrder(order.getOrderNo());
    }

    private void showDeleteConfirm(CharterOrderResult.OrderInfo order) {
        // Only the right-hand confirm button deletes. The presenter then calls notifyDeleteOrder,
        // which reloads from page 1.
        textPopup = new TextPopup(this).setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(getResources().getString(R.string.delete_order), ContextCompat.getColor(this, R.color.black))
                .setButton(getResources().getString(R.string.cancel), getResources().getString(R.string.ensure))
                .setOnRightListener(() -> deleteOrder(order)).showPopup();
    }

    private void startPay(CharterOrderResult.OrderInfo order) {
        // The pay URL is built from the order number and the charter business type, and is opened
        // in a web page with an empty title.
        String url = UtilCarActivity.getBasePayUrl(order.getOrderNo(), BizType.CAR_CHARTER.getType());
        customStartWeb("", url, order.getOrderNo(), BizType.CAR_CHARTER.getType());
    }

    private void initRecyclerView() {
        mDataBinding.contentList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CharterOrderAdapter(mContext, mPresenter.orderList);
        mDataBinding.contentList.setAdapter(adapter);

        /*设置每一条的点击效果*/
        mDataBinding.contentList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openOrderDetail(position);
            }
        });

        // Child clicks are routed by view id; clicks on any other child view are ignored.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            int vId = view.getId();
            CharterOrderResult.OrderInfo order = mPresenter.orderList.get(i);
            if (vId == R.id.item_charter_delete) {
                showDeleteConfirm(order);
            } else if (vId == R.id.item_charter_pay) {
                startPay(order);
            }
        });
        setupRefreshListener();
        adapter.setEnableLoadMore(true);
        // Each load-more event asks for the page after currentPage through loadNextPage.
        adapter.setOnLoadMoreListener(() -> loadNextPage(), mDataBinding.contentList);
        mDataBinding.contentList.setAdapter(adapter);
    }

    /**
     * 开始轮询获取订单情况
     */
    private void startPricePolling() {
        pollHandler = new MyHandler(mContext);
        // 循环周期为1秒
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // Only the order at index 0 is checked, so the list must be non-empty when this
                // runs; notifyStartReqPrice checks that before posting.
                mPresenter.checkOrderState(mPresenter.orderList.get(0).getOrderNo());
                // 1秒后再次执行自身
                pollHandler.postDelayed(this, 1000);
            }
        };
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // The pre-increment stores the new page before the request. For example, currentPage 1
        // becomes 2 and page 2 is requested.
        mPresenter.loadOrderList(++mPresenter.currentPage, bizType, false);
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        mPresenter.currentPage = 1;
        mPresenter.loadOrderList(1, bizType, false);
    }

    private void onRefresh() {
        if (mainHandler != null) {
            // The reload waits 500 ms on the main handler, and nothing happens if that handler was
            // never created.
            mainHandler.postDelayed(() -> refreshList(), 500);
        }
    }

    private void setupRefreshListener() {
        mDataBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * 更换列表数据
     *
     * @param type 加载动画类型
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyOrderList(LoadingType type) {
        // The pull-to-refresh spinner is stopped for every result type, before the list or footer
        // is updated.
        resetRefresh();
        if (type == LoadingType.LOADING_COMPLETE) {
            mDataBinding.contentList.setVisibility(View.VISIBLE);
            mDataBinding.emptyPage.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else if (type == LoadingType.LOADING_END) {
            adapter.loadMoreEnd(false);
        } else if (type == LoadingType.LOADING_NO_DATA) {
            mDataBinding.contentList.setVisibility(View.GONE);
            mDataBinding.emptyPage.setVisibility(View.VISIBLE);
            adapter.loadMoreEnd(false);
        } else if (type == LoadingType.LOADING_FAIL) {
            // A failed page leaves the rows alone and only marks the load-more footer as failed.
            adapter.loadMoreFail();
        }
    }

    private void resetRefresh() {
        if (mDataBinding.refreshLayout.isRefreshing()) {
            mDataBinding.refreshLayout.stopRefresh();
        }
    }

    @Override
    public void notifyDeleteOrder() {
        mPresenter.currentPage = 1;
        mPresenter.loadOrderList(1, bizType, false);
    }

    /**
     * 更新金额
     *
     * @param price 金额
     */
    @Override
    public void notifyResetPrice(String price) {
        String realAmount = TextUtil.subZeroAndDot(price);
        // Both amounts are normalised before they are compared, so "100.00" and "100" count as
        // equal. Row 0 is only redrawn when the amount really changed.
        if (!mPresenter.orderList.isEmpty() && !realAmount.equals(TextUtil.subZeroAndDot(mPresenter.orderList.get(0).getRealAmount()))) {
            mPresenter.orderList.get(0).setRealAmount(realAmount);
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * 更新
     *
     * @param order 订单
     */
    @Override
    public void notifyResetState(CharterOrderResult.OrderInfo order) {
        // A state result ends polling, and the returned order replaces the first entry in place.
        stopPolling();
        if (!mPresenter.orderList.isEmpty()) {
            mPresenter.orderList.set(0, order);
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * 启动查询价格
     */
    @Override
    public void notifyStartReqPrice() {
        // Any running poll is stopped first, so repeated resumes do not stack runnables.
        // postAtFrontOfQueue makes the first check run at once, before the one-second cycle
        // starts.
        stopPolling();
        if (!mPresenter.orderList.isEmpty() && mPresenter.hasPlacedOrder()) {
            startPricePolling();
            if (pollRunnable != null && pollHandler != null) {
                pollHandler.postAtFrontOfQueue(pollRunnable);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -2 is the only result code that triggers a reload.
        if (resultCode == -2) {
            mPresenter.currentPage = 1;
            mPresenter.loadOrderList(1, bizType, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling is stopped on both pause and destroy, and onResume restarts it through
        // notifyStartReqPrice.
        stopPolling();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPolling();
    }

    private void stopPolling() {
        // Only the handler is cleared. startPricePolling replaces both the handler and the
        // runnable before the next post.
        if (pollRunnable != null && pollHandler != null) {
            pollHandler.removeCallbacks(pollRunnable);
            pollHandler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        notifyStartReqPrice();
    }
}

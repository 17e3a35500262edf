/*
 * Lists the user's ride-hailing orders with pull-to-refresh and paged loading, and lets each row
 * be opened, paid or deleted. The presenter owns the orders list the adapter shows and reports
 * back through notifyOrderList, notifyDeleteSucceed and jumpToPayFinish. On create, the list is
 * wired and page 1 is requested before parseIntent and initToolbar run. If the intent carries an
 * order number, that order's running-trip page opens on top. pageNum is the last page requested:
 * refresh resets it to 1, load-more raises it, and a failed page lowers it again.
 */
package com.caltevan.client.car.online;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.web.BaseWebActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.OnlineOrderAdapter;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.presenter.OnlineOrderListPresenter;
import com.caltevan.client.data.entity.car.OrderListResult.OrderListInfo;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Map;

import app.databinding.CarOrderApi;
import app.databinding.RefreshListBinding2;

public class OnlineOrderList extends BaseOnlineActivity<OnlineOrderListPresenter, RefreshListBinding2> implements
        OnlineOrderListPresenter.BizOrderView {

    private OnlineOrderAdapter orderAdapter;
    private int pageNum = 1;

    /**
     * Asks before deleting. The row's info and position are captured now and passed to deleteOrder
     * only when the right-hand button is tapped.
     */
    private void confirmDeleteOrder(int pPosition) {
        OrderListInfo info = mPresenter.orders.get(pPosition);
        new TextPopup(this).setType(TextPopup.TEXT_TWO_BUTTON)
                .setText("是否要删除该笔订单", ContextCompat.getColor(this, R.color.black))
                .setButton(getResources().getString(R.string.cancel), "删除")
                .setOnRightListener(() -> deleteOrder(info, pPosition))
                .showPopup();
    }

    public static void launchByOrderNo(IBaseActivity pActivity, String pOrderNo) {
        launch(pActivity, pOrderNo, "");
    }

    /**
     * An empty order number or message is left out of the intent, so launchList opens a plain
     * list; pageType is always set.
     */
    public static void launch(IBaseActivity pActivity, String pNo, String pMessage) {
        Intent intent = new Intent(pActivity, OnlineOrderList.class);
        if (!TextUtil.isEmptyString(pNo)) {
            intent.putExtra("orderNo", pNo);
        }
        if (!TextUtil.isEmptyString(pMessage)) {
            intent.putExtra("title", pMessage);
        }
        intent.putExtra("pageType", CarPageType.ONLINE_ORDER_LIST.getType());
        pActivity.customStartActivity(intent);
    }

    private void payOrder(OrderListInfo info) {
        // Builds the pay page URL from the order number and master biz number, adds two fixed
        // query flags, and opens it as a web page for the ride-hailing business type.
        String url = UtilCarActivity.getBasePayUrl(info.getOrderNo(), info.getMasterBizNo()) + "&backToShift=1&hasCountdown=0";
        customStartWeb("", url, info.getOrderNo(), BizType.CAR_HAILING.getType());
    }

    private void deleteOrder(OrderListInfo info, int pPosition) {
        mPresenter.deleteOrder(info.getOrderNo(), pPosition);
    }

    /**
     * Both pay buttons share one path. An order whose real amount is zero or less goes to the
     * presenter's payOrder by position, and any positive amount opens the web pay page. For
     * example, 0.0 goes to the presenter and 12.5 opens the web page. Delete asks for confirmation
     * first.
     */
    private void onItemChildClick(BaseQuickAdapter pAdapter, View pView, int pPosition) {
        if (pView.getId() == R.id.item_intercity_pay || pView.getId() == R.id.item_online_pay) {
            OrderListInfo listInfo = mPresenter.orders.get(pPosition);
            if (listInfo.getRealAmountDouble() <= 0) {
                mPresenter.payOrder(pPosition);
            } else {
                payOrder(listInfo);
            }
        } else if (pView.getId() == R.id.item_online_order_delete) {
            confirmDeleteOrder(pPosition);
        }
    }

    private void onInvoiceClick(Void pVoid) {
        openInvoice();
    }

    /**
     * Finished or prepaid orders open the detail page. Any other order opens the running-trip page
     * with its type and service state.
     */
    private void openOrder(int pPosition) {
        OrderListInfo info = mPresenter.orders.get(pPosition);
        if (mPresenter.isOrderFinished(pPosition) || OnlineHelper.isPrepaidPay(info)) {
            jumpToDetail(mPageType, info.getOrderNo());
        } else {
            jumpToRunning(info.getOrderNo(), info.getOrderType(), info.getServiceState());
        }
    }

    private void onFeedbackClick(Void v) {
        pushToFeedBack("网约车-订单列表",
                "网约车", "", BizType.CAR_HAILING.getType());
    }

    public static void launchList(IBaseActivity pActivity) {
        launch(pActivity, "", "");
    }

    /**
     * Sets mPageType before use, then opens the running-trip page at once when an order number was
     * passed. This list stays open underneath.
     */
    private void parseIntent() {
        this.mPageType = CarPageType.ONLINE_ORDER_LIST.getType();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderNo")) {
                String orderNo = bundle.getString("orderNo");
                OnlineRunActivity.start(this, this.mPageType, orderNo);
            }
        }
    }

    /**
     * A tap on a row opens the order. The pay and delete buttons go through the child click
     * listener. Pull-to-refresh and load-more both ask the presenter for the page held in pageNum.
     */
    private void initOrderList() {
        mDataBinding.contentList.setLayoutManager(new LinearLayoutManager(mContext));
        orderAdapter = new OnlineOrderAdapter(mContext, mPresenter.orders);
        mDataBinding.contentList.setAdapter(orderAdapter);
        mDataBinding.contentList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter pAdapter, View pView, int pPosition) {
                openOrder(pPosition);
            }
        });
        orderAdapter.setOnItemChildClickListener((pAdapter, pView, pPosition) -> onItemChildClick(pAdapter, pView, pPosition));
        initRefresh();
        orderAdapter.setEnableLoadMore(true);
        orderAdapter.setOnLoadMoreListener(() -> loadNextPage(), mDataBinding.contentList);
        mDataBinding.contentList.setAdapter(orderAdapter);
    }

    private void initToolbar() {
        Bundle bundle = getIntent().getExtras();
        // The title comes from the title extra. Otherwise it comes from the title key of a JSON
        // param string, which also sets the presenter's biz tab and type codes. With neither, the
        // layout's own title stays. A suffix is added in both cases.
        if (bundle != null) {
            String title = bundle.getString("title");
            if (!TextUtil.isEmptyString(title)) {
                mDataBinding.titleView.setTitle(title + "订单");
            } else if (bundle.containsKey("param")) {
                String param = bundle.getString("param");
                if (!TextUtil.isEmptyString(param)) {
                    Map<String, String> map = JasonParsons.parseToMapString(param);
                    String tl = map.get("title");
                    // The tab and type codes are taken only when the param also has a title.
                    if (tl != null) {
                        mDataBinding.titleView.setTitle(tl + "订单");
                        mPresenter.mBizTabCode = map.get("bizTabCode");
                        mPresenter.mBizTypeCode = map.get("bizTypeCode");
                    }
                }
            }
        }
        // The invoice link in the title bar gets a 12dp arrow icon on its right, with 2dp padding.
        // The footer text opens feedback.
        mDataBinding.titleText.setVisibility(View.VISIBLE);
        Drawable nextIcon = ContextCompat.getDrawable(mContext, R.mipmap.car_next);
        if (nextIcon != null) {
            nextIcon.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12));
        }
        mDataBinding.titleText.setCompoundDrawablePadding(Dip.dip2px(2));
        mDataBinding.titleText.setCompoundDrawables(null, null, nextIcon, null);
        RxViewUtils.clicks(mDataBinding.titleText, this::onInvoiceClick);
        RxViewUtils.clicks(mDataBinding.footerText, this::onFeedbackClick);
    }

    private void openInvoice() {
        Intent intent = new Intent(mContext, BaseWebActivity.class);
        intent.putExtra("url", UtilCarActivity.getInvoiceUrl(BizType.CAR_HAILING.getType()));
        customStartActivity(intent);
    }

    /**
     * For example, after page 2, pageNum becomes 3 and page 3 is requested. It passes false like
     * refresh does, while the first load and the reload after a result pass true.
     */
    private void loadNextPage() {
        pageNum++;
        mPresenter.loadOrders(pageNum, false);
    }

    /**
     * Pull-to-refresh starts over from page 1.
     */
    private void refreshData() {
        pageNum = 1;
        mPresenter.loadOrders(pageNum, false);
    }

    private void initRefresh() {
        mDataBinding.refreshLayout.setOnRefreshListener(() -> refreshData());
    }

    /**
     * Every list result passes through here, so the spinner is stopped only while a refresh is
     * running.
     */
    private void resetRefresh() {
        if (mDataBinding.refreshLayout.isRefreshing()) {
            mDataBinding.refreshLayout.stopRefresh();
        }
    }

    @Override
    protected OnlineOrderListPresenter initPresenter() {
        return new OnlineOrderListPresenter(this, this, new CarOrderApi());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_order);
        // The adapter is set up before the first load so notifyOrderList can use it.
        initOrderList();
        mPresenter.loadOrders(1, true);
        parseIntent();
        initToolbar();
    }

    @Override
    public void jumpToPayFinish(OrderListInfo pInfo) {
        // Opens the pay-finish page for the order, then closes the list.
        OnlinePayFinish.launch(this, pInfo.getOrderNo());
        finish();
    }

    @Override
    public void notifyDeleteSucceed(int pPosition) {
        // Removes the row from the presenter's list and animates just that row out. The position
        // has to still match the list when the delete result comes back.
        mPresenter.orders.remove(pPosition);
        orderAdapter.notifyItemRemoved(pPosition);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyOrderList(LoadingType pType) {
        // Every result first ends any pull-to-refresh.
        resetRefresh();
        if (pType == LoadingType.LOADING_COMPLETE) {
            orderAdapter.notifyDataSetChanged();
            orderAdapter.loadMoreComplete();
        } else if (pType == LoadingType.LOADING_END) {
            orderAdapter.loadMoreEnd(false);
        } else if (pType == LoadingType.LOADING_FAIL) {
            // A failed page steps pageNum back so a retry asks for the same page. It never drops
            // below 1, so a failed first load or refresh keeps page 1.
            if (pageNum > 1) {
                pageNum--;
            }
            orderAdapter.loadMoreFail();
        } else if (pType == LoadingType.LOADING_NO_DATA) {
            // With no orders, the list is swapped for the empty page.
            mDataBinding.contentList.setVisibility(View.GONE);
            mDataBinding.emptyPage.setVisibility(View.VISIBLE);
            orderAdapter.loadMoreEnd(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started with request code 1 returns isChangeState true, the list reloads
        // from page 1 with the same flag as the first load. Missing extras or a false flag leave
        // the list as it is.
        if (requestCode == 1) {
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().getBoolean("isChangeState")) {
                    mPresenter.loadOrders(1, true);
                }
            }
        }
    }

}

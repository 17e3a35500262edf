/*
 * Shows the user's bus ticket orders as a paged, pull-to-refresh list with per-row actions: pay,
 * refund notice, detail, rebuy, delete and evaluate. The presenter owns mOrderList and fills it.
 * It reports each fetch through notifyOrderList with a LoadingType, and the adapter over that same
 * list is then redrawn. pageNo is advanced on load-more, reset to 1 on pull-to-refresh or a
 * refreshing result code, and stepped back on a failed fetch. Evaluation goes two ways. An order
 * already commented fetches the stored comment, which is shown by showCommentedPopup. Otherwise
 * the template is fetched, then showCommentPopup runs; submit goes through getUserPhone to
 * notifyUserPhone, then commitComment, ending in commentSuccessResult or commentFailResult.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.data.entity.bus.TicketOrderInfo;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.expand.bus.adapter.BusOrderAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusOrderPresenterTicket;
import com.caltevan.ticket.expand.pay.BusPay;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.MainActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.base.util.CacheActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketBusOrderBinding;

public class BusOrderList extends TicketBaseActivity<BusOrderPresenterTicket, ActivityTicketBusOrderBinding> implements BusOrderPresenterTicket.BusOrderView {
    /**
     * Wraps the presenter's mOrderList, so notifyDataSetChanged shows whatever the presenter has
     * put in that list.
     */
    private BusOrderAdapter orderAdapter;
    /**
     * Page number of the latest list request; starts at 1.
     */
    private int pageNo = 1;
    /**
     * Only the latest evaluation popup is kept; a visible one is dismissed before the reference is
     * replaced.
     */
    private EvaluatePopup evaluatePopup;//评价


    private void initRecycler() {
        mDataBinding.busTicketOrderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Reads mPresenter.mOrderList, so the presenter must already exist when initCreate calls
        // this.
        orderAdapter = new BusOrderAdapter(mContext, mPresenter.mOrderList);
        mDataBinding.busTicketOrderRecycler.setAdapter(orderAdapter);
        mDataBinding.busTicketOrderRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                openOrderDetail(i);
            }
        });
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildItemClick(adapter, view, position));
        initRefresh();
        orderAdapter.setEnableLoadMore(true);
        // When the list is scrolled to its end, loadNextPage runs and requests the next page.
        orderAdapter.setOnLoadMoreListener(this::loadNextPage, mDataBinding.busTicketOrderRecycler);
        mDataBinding.busTicketOrderRecycler.setAdapter(orderAdapter);
    }

    private void evaluateOrder(int position) {
        // TRUE means a comment already exists, so it is fetched for display. Any other value
        // fetches the template, passing position so showCommentPopup can find the order again.
        if (mPresenter.mOrderList.get(position).getIsComment() == BooleanType.TRUE) {
            mPresenter.getUserCommentContent(mPresenter.mOrderList.get(position).getOrderNo());
            //获取用户评价内容
        } else {
            mPresenter.getCommentTemplate("20200630110010839O1tF", position);
            //查询评价模板数据
        }
    }

    private void backToMainBus(View view) {
        // Opens the main bus page, then finishes activities through CacheActivity.
        customStartActivity(PageType.MAIN_BUS);
        CacheActivity.finishActivity();
    }

    /**
     * 删除订单
     */
    private void deleteOrderItem(TicketOrderInfo orderInfo) {
        mPresenter.deleteOrder(orderInfo.getOrderNo());
    }

    private void onChildItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int vId = view.getId();
        // Dispatches on the tapped child view id; ids not listed here do nothing.
        if (vId == R.id.item_bus_order_pay)
            payOrder(position);
        else if (vId == R.id.item_bus_order_refund)
            openRefundNotice(position);
        else if (vId == R.id.item_bus_order_pre_cancel)
            openOrderDetailForPreCancel(position);
        else if (vId == R.id.item_bus_order_again)
            reBuyTicket(position);
        else if (vId == R.id.item_bus_order_delete)
            showDeleteConfirm(position);
        else if (vId == R.id.item_bus_order_evaluate) {
            evaluateOrder(position);
        }
    }


    private void openOrderDetailByNo(String orderNo) {
        Intent intent = new Intent(mContext, BusOrderDetail.class);
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent, mPageType);
    }

    private void initRefresh() {
        mDataBinding.orderRefresh
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mDataBinding.orderRefreshHint.setText(getResources().getString(com.caltevan.car.client.R.string
                                .loading));
                        // The reload runs 500 ms after the pull, through the listener's own
                        // private method.
                        new Handler().postDelayed(this::reloadFirstPage, 500);
                    }

                    @Override
                    public void onPressed() {

                    }

                    @Override
                    public void onLoose() {
                        mDataBinding.orderRefreshHint.setText(getResources().getString(com.caltevan.car.client.R.string.loading));
                    }

                    @Override
                    public void onNormal() {

                        mDataBinding.orderRefreshHint.setText(getResources().getString(com.caltevan.car.client.R.string.loading));
                    }

                    // Resetting to 1 makes the next load-more ask for page 2.
                    private void reloadFirstPage() {
                        pageNo = 1;
                        // Passes false here, while the first load in initCreate and the
                        // result-code reload pass true.
                        mPresenter.getOrderList(pageNo, false);
                    }
                });
    }


    private void showDeleteConfirm(final int position) {
        // The order is captured when the dialog opens, so confirming deletes that order even if
        // the list changes meanwhile.
        final TicketOrderInfo orderInfo = mPresenter.mOrderList.get(position);
        TextPopup orderPopup = new TextPopup(this)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(getResources().getString(R.string.delete_order), ContextCompat.getColor(this, R.color.black))
                .setButton(getResources().getString(com.caltevan.lib.R.string.cancel), getResources().getString(com.caltevan.lib.R.string.ensure))
                .setOnRightListener(() -> deleteOrderItem(orderInfo));
        orderPopup.showPopup();
    }

    private void stopRefreshing() {
        // Stops the spinner only when it is running, so load-more results don't touch it
        // needlessly.
        if (mDataBinding.orderRefresh.isRefreshing())
            mDataBinding.orderRefresh.stopRefresh();
    }

    private void openOrderDetail(int position) {
        Intent intent = new Intent(mContext, BusOrderDetail.class);
        intent.putExtra("orderNo", mPresenter.mOrderList.get(position).getOrderNo());
        customStartActivity(intent, mPageType);
    }

    private void loadNextPage() {
        // Incremented before the request; the failure branch of notifyOrderList undoes it. From 3,
        // page 4 is requested; if that fails pageNo returns to 3, so the next load-more asks for 4
        // again.
        pageNo++;
        mPresenter.getOrderList(pageNo, false);
    }

    /**
     * 人工退票
     */
    private void openRefundNotice(int position) {
        Intent intent = new Intent(mContext, BusArtificialNotice.class);
        intent.putExtra("orderId", mPresenter.mOrderList.get(position).getOrderNo());
        intent.putExtra("refundType", mPresenter.mOrderList.get(position).getRefundType());
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.getType());
        customStartActivity(intent, mPageType);
    }


    private void openOrderDetailForPreCancel(int position) {
        TicketOrderInfo orderInfo = mPresenter.mOrderList.get(position);
        Intent intent = new Intent(mContext, BusOrderDetail.class);
        intent.putExtra("orderNo", orderInfo.getOrderNo());
        customStartActivity(intent, mPageType);
    }

    private void payOrder(int position) {
        // Only UNPAY orders go to the payment lookup; any other status starts a rebuy of the same
        // route.
        if (mPresenter.mOrderList.get(position).getStatus() == OrderState.UNPAY)
            mPresenter.getPayWay(position);
        else reBuyTicket(position);
    }

    /**
     * 发布评价失败
     */
    @Override
    public void commentFailResult() {
        // Null if no evaluation popup has been created yet.
        if(evaluatePopup!=null)
        evaluatePopup.showFailState();
    }

    /**
     * 发布评价成功
     */
    @Override
    public void commentSuccessResult(int position) {
        if(evaluatePopup!=null)
        evaluatePopup.showSuccessState();
        // Marking the order commented locally makes the next evaluate tap fetch the stored comment
        // instead of the template, with no list reload.
        mPresenter.mOrderList.get(position).setIsComment(BooleanType.TRUE);

    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_bus_order);
        initRecycler();
        // The first page loads right away, even when an orderNo extra sends the user straight to
        // details below.
        mPresenter.getOrderList(1, true);
        mDataBinding.busTicketOrderNoData.setOnButtonClick(this::backToMainBus);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("orderNo")) {
            // With an orderNo extra the loading state is stopped and that order's detail page
            // opens over this list.
            stopLoading();
            openOrderDetailByNo(getIntent().getExtras().getString("orderNo"));
        }
    }

    @Override
    protected BusOrderPresenterTicket initPresenter() {
        return new BusOrderPresenterTicket(this, this, new BusModel());
    }


    @Override
    public void jumpToNativePay(int position) {
        Intent intent = new Intent(mContext, BusPay.class);
        intent.putExtra("orderId", mPresenter.mOrderList.get(position).getOrderNo());
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.getType());
        customStartActivity(intent, mPageType);
    }

    @Override
    public void jumpToWebPay(String cashierUrl) {
        customStartWeb("收银台", cashierUrl, BizTradeType.TICKET.getTradeType());
    }

    @Override
    public void notifyOrderList(LoadingType type) {
        // Every outcome ends a pull-to-refresh in progress.
        stopRefreshing();
        // COMPLETE shows the list, hides the empty view, redraws the rows and ends the load-more
        // footer.
        if (type == LoadingType.LOADING_COMPLETE) {
            mDataBinding.busTicketOrderRecycler.setVisibility(View.VISIBLE);
            mDataBinding.busTicketOrderNoData.setVisibility(View.GONE);
            orderAdapter.notifyDataSetChanged();
            orderAdapter.loadMoreComplete();
        } else if (type == LoadingType.LOADING_END || type == LoadingType.LOADING_FAIL) {
            // END leaves the current rows and marks that no more pages follow.
            if (type == LoadingType.LOADING_END) orderAdapter.loadMoreEnd(false);
            else {
                // FAIL rolls pageNo back so a retry asks for the same page; page 1 is never rolled
                // below 1.
                if (pageNo > 1) pageNo--;
                orderAdapter.loadMoreFail();
            }
        } else if (type == LoadingType.LOADING_NO_DATA) {
            // NO_DATA hides the list and shows the empty view, whose button goes back to the main
            // bus page.
            mDataBinding.busTicketOrderRecycler.setVisibility(View.GONE);
            mDataBinding.busTicketOrderNoData.setVisibility(View.VISIBLE);
            orderAdapter.loadMoreEnd(false);
        }
    }


    @Override
    public void notifyUserPhone(int pos, String commentContent, String templateNo, EvaluateReq evaluateReq) {
        TicketOrderInfo orderInfo=mPresenter.mOrderList.get(pos);
        mPresenter.commitComment(pos, templateNo, evaluateReq,
                orderInfo.getOrderNo(), BaseApplication.getInstance().getUserToken(), commentContent, BizType.TICKET.getType(),
                orderInfo.getStartStationNo());
    }

    @Override
    public void showCommentPopup(CommentTemplateG dataInfo, int position) {
        TicketOrderInfo orderInfo = mPresenter.mOrderList.get(position);

        // A missing template or order shows nothing.
        if (dataInfo == null || orderInfo == null) {
            return;
        }

        // Any visible popup is dismissed before the reference is replaced, so only one is on
        // screen.
        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }

        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(false)
                .setTemplateData(dataInfo)
                .setOnSubmitListener(new EvaluatePopup.OnSubmitListener() {

                    @Override
                    public void onBack() {
                        // Back requests the template again for the same position, which builds a
                        // fresh popup through this method.
                        mPresenter.getCommentTemplate("20200630110010839O1tF", position);
                    }

                    @Override
                    public void onSubmit(EvaluateReq evaluateReq) {
                        mPresenter.getUserPhone(position, dataInfo.getTemplateNo(), evaluateReq);
                    }

                    @Override
                    public void onShow() {
                        // When shown, the popup asks the presenter for the user's comment on this
                        // order.
                        mPresenter.getUserCommentContent(orderInfo.getOrderNo());
                    }
                })
                .showPopup();
    }

    @Override
    public void showCommentedPopup(UserCommentResultG resultInfo) {
        if (resultInfo == null) {
            return;
        }

        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }

        // Shows the stored comment with commented state set. No submit listener is attached, so
        // this popup does not lead to commitComment.
        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(true)
                .setCommentData(resultInfo)
                .showPopup();
    }

    /**
     * 返回后按结果码刷新订单列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two result codes reload the list; any other result is ignored.
        if (resultCode == PageType.MAIN_BUS_ORDER_LIST_REFRESH.getType()
                || resultCode == PageType.MAIN_BUS_ORDER_LIST.getType()) {
            // pageNo is reset with the reload so load-more continues from page 2.
            pageNo = 1;
            mPresenter.getOrderList(1, true);
        }

    }

    public void reBuyTicket(int position) {
        Intent intent = new Intent(mContext, MainActivityTicket.class);
        // Start and end stations for this order come from the presenter, and the rebuy page type
        // is passed with them.
        intent.putExtra("startStation", mPresenter.getStartStation(position));
        intent.putExtra("endStation", mPresenter.getEndStation(position));
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST_RE_BUY.getType());
        // SINGLE_TOP reuses the main activity when it is already on top instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        customStartActivity(intent);
    }

}

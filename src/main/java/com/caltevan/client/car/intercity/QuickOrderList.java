/*
 * Shows a paged, pull-to-refresh list of intercity express orders and lets the user open, pay for,
 * delete or rate each one. The presenter loads pages into its orderList, which the adapter is
 * built over, and it reports back through notifyOrderList, which sets the list, empty page and
 * load-more footer. Every load starts again at page 1 except load-more, which asks for the next
 * page. Child-button taps record the tapped order in currentOrder, and the evaluation popup's
 * callbacks later read that field. Comment results arrive through the BizOrderView callbacks and
 * go to whichever evaluation popup is current.
 */
package com.caltevan.client.car.intercity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.QuickOrderAdapter;
import com.caltevan.client.car.intercity.presenter.QuickOrderPresenter;
import com.caltevan.client.data.entity.car.QuickOrderResult;
import com.caltevan.client.data.enums.CarPageType;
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

import app.databinding.RefreshListBinding2;
import app.databinding.TicketRequestClient;

/**
 * 城际快车订单列表
 */
public class QuickOrderList extends BaseCarActivity<QuickOrderPresenter, RefreshListBinding2> implements QuickOrderPresenter.BizOrderView {
    /**
     * The order whose pay, delete or evaluate button was tapped last; onShow and onSubmit in the
     * evaluation popup act on this order.
     */
    private QuickOrderResult.OrderInfo currentOrder;

    /**
     * The page last requested. Load-more pre-increments it, so after page 1 the next request is
     * for page 2; refresh, deletion and onResume reset it to 1.
     */
    private int pageIndex = 1;
    private String pageTitle;
    private QuickOrderAdapter adapter;
    /**
     * Static, so it can be raised without a reference to this activity; onResume clears it and
     * reloads the first page.
     */
    public static boolean needReload = false;
    private EvaluatePopup evaluatePopup;


    private void openOrderDetail(int index) {
        Intent intent = new Intent(mContext, QuickOrderDetail.class);
        // The click position is used directly as an index into the presenter's orderList, so the
        // adapter's rows must match that list's order.
        intent.putExtra("orderNo", mPresenter.orderList.get(index).getOrderNo());
        intent.putExtra("bizTabCode", mPresenter.orderList.get(index).getBizTabCode());
        transferStartActivity(intent, 1);
    }

    private void showDeleteConfirm(QuickOrderResult.OrderInfo order) {
        new TextPopup(this).setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(getResources().getString(R.string.delete_order), ContextCompat.getColor(this, R.color.black))
                .setButton(getResources().getString(R.string.cancel), getResources().getString(R.string.ensure)).setOnRightListener(() -> deleteOrder(order))
                .showPopup();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int index) {
        int id = view.getId();
        // The row index again indexes the presenter's list; currentOrder is set before dispatch so
        // later asynchronous comment callbacks see the same order.
        QuickOrderResult.OrderInfo order = mPresenter.orderList.get(index);
        currentOrder = order;
        if (id == R.id.item_intercity_pay) {
            startPay(order);
        } else if (id == R.id.item_intercity_delete) {
            showDeleteConfirm(order);
        } else if (id == R.id.item_intercity_evaluate) {
            mPresenter.checkCommentStatus(order);
        }
    }

    private void onFeedBackClick(Void v) {
        pushToFeedBack("城际快车-订单列表", "城际快车", "", BizType.CAR_INTERCITY.getType());
    }

    private void startPay(QuickOrderResult.OrderInfo order) {
        // Opens a web payment page whose URL is built from the order number and the intercity
        // business type, passing the candidate flag, this page's type and the tab code along with
        // it.
        customStartWeb("", UtilCarActivity.getBasePayUrl(order.getOrderNo(), BizType.CAR_INTERCITY.getType()), order.getOrderNo(), BizType.CAR_INTERCITY.getType(),
                order.isCandidate(), CarPageType.INTERCITY_QUICK_ORDER_LIST.getType(), order.getBizTabCode());
    }

    private void deleteOrder(QuickOrderResult.OrderInfo order) {
        mPresenter.deleteOrder(order.getOrderNo());
    }

    private void initRecyclerView() {
        mDataBinding.contentList.setLayoutManager(new LinearLayoutManager(mContext));
        // pageTitle must already be parsed from the extras when this runs, which is why initCreate
        // calls this after reading the bundle.
        adapter = new QuickOrderAdapter(mContext, pageTitle, mPresenter.orderList);
        mDataBinding.contentList.setAdapter(adapter);
        mDataBinding.contentList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openOrderDetail(position);
            }
        });
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        bindRefreshListener();
        adapter.setEnableLoadMore(true);
        // Load-more fires when the list is scrolled to its end and asks the presenter for
        // pageIndex + 1.
        adapter.setOnLoadMoreListener(this::loadNextPage, mDataBinding.contentList);
        mDataBinding.contentList.setAdapter(adapter);
    }

    private void loadNextPage() {
        mPresenter.loadOrderList(++pageIndex, false);
    }

    private void reloadFirstPage() {
        pageIndex = 1;
        mPresenter.loadOrderList(pageIndex, false);
    }

    private void onRefresh() {
        // The first-page reload is posted 500 ms after the pull gesture rather than run at once.
        new MyHandler(mContext).postDelayed(this::reloadFirstPage, 500);
    }

    private void bindRefreshListener() {
        mDataBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void resetRefresh() {
        // The refresh spinner is stopped only when it is running, so load-more results do not
        // touch it.
        if (mDataBinding.refreshLayout.isRefreshing()) mDataBinding.refreshLayout.stopRefresh();
    }

    @Override
    protected QuickOrderPresenter initPresenter() {
        return new QuickOrderPresenter(this, this, new TicketRequestClient());
    }

    @Override
    public void commentFailResult() {
        if (evaluatePopup != null) evaluatePopup.showFailState();
    }

    @Override
    public void commentSuccessResult() {
        if (evaluatePopup != null) evaluatePopup.showSuccessState();
    }

    @Override
    public void deleteOrderSucceed() {
        // After a delete the whole list restarts from page 1, so rows fetched on later pages are
        // dropped until scrolled to again.
        pageIndex = 1;
        mPresenter.loadOrderList(pageIndex, false);
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_order);
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A plain "title" extra wins. Otherwise a JSON "param" extra is parsed, and its
            // bizTabCode, bizTypeCode and switchCode go to the presenter only when it also holds a
            // title. With neither extra the default "order list" title is used. A null bundle or
            // an empty param leaves the title unset.
            if (!TextUtil.isEmptyString(pageTitle = bundle.getString("title"))) {
                mDataBinding.titleView.setTitle(pageTitle + "订单");
            } else {
                if (bundle.containsKey("param")) {
                    String params = bundle.getString("param");
                    if (!TextUtil.isEmptyString(params)) {
                        Map<String, String> pageInfo = JasonParsons.parseToMapString(params);
                        if ((pageTitle = pageInfo.get("title")) != null) {
                            mDataBinding.titleView.setTitle(pageTitle + "订单");
                            mPresenter.mBizTabCode = pageInfo.get("bizTabCode");
                            mPresenter.mBizTypeCode = pageInfo.get("bizTypeCode");
                            mPresenter.bizTag = pageInfo.get("switchCode");
                        }
                    }
                } else {
                    mDataBinding.titleView.setTitle("订单列表");
                }
            }
        }
        initRecyclerView();
        // The first load passes true; load-more, refresh and post-delete reloads pass false.
        mPresenter.loadOrderList(pageIndex, true);
        // Taps on the view bound as backIcon open the feedback page for this list, not a back
        // action.
        RxViewUtils.clicks(mDataBinding.backIcon, this::onFeedBackClick);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyOrderList(LoadingType type) {
        // The refresh spinner is stopped on every callback, even a null type, so a failed or empty
        // refresh does not leave it spinning.
        resetRefresh();
        if (type == null) return;
        switch (type) {
            case LOADING_COMPLETE:
                mDataBinding.contentList.setVisibility(View.VISIBLE);
                mDataBinding.emptyPage.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                break;
            case LOADING_END:
            case LOADING_NO_DATA:
                // LOADING_END only closes load-more; LOADING_NO_DATA also swaps the list for the
                // empty page.
                if (type == LoadingType.LOADING_NO_DATA) {
                    mDataBinding.contentList.setVisibility(View.GONE);
                    mDataBinding.emptyPage.setVisibility(View.VISIBLE);
                }
                // false keeps the "no more data" footer visible instead of hiding it.
                adapter.loadMoreEnd(false);
                break;
            case LOADING_FAIL:
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            needReload = false;
            pageIndex = 1;
            mPresenter.loadOrderList(pageIndex, true);
        }
    }

    @Override
    public void showCommentPopup(CommentTemplateG templateData) {
        if (templateData == null && currentOrder != null) return;
        // Any open evaluation popup is dismissed before being replaced, so the success and failure
        // callbacks always reach the popup that is now showing.
        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        // false opens the popup in editing mode: it shows the template, loads any existing comment
        // for currentOrder when shown, and submits against currentOrder.
        evaluatePopup = new EvaluatePopup(mContext).setCommentState(false).setTemplateData(templateData)
                .setOnSubmitListener(new EvaluatePopup.OnSubmitListener() {
                    @Override
                    public void onBack() {
                        mPresenter.loadCommentTemplate("20210714102800870YAsL");
                    }

                    @Override
                    public void onShow() {
                        mPresenter.loadCommentedInfo(currentOrder);
                    }

                    @Override
                    public void onSubmit(EvaluateReq reqData) {
                        mPresenter.submitComment(reqData, currentOrder);
                    }
                }).showPopup();
    }

    @Override
    public void showCommentedPopup(UserCommentResultG commentData) {
        if (commentData == null) return;
        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        // true opens the popup read-only, showing the comment already left for the order.
        evaluatePopup = new EvaluatePopup(mContext).setCommentState(true).
                setCommentData(commentData).showPopup();
    }
}

/*
 * Shows the user's charter orders as a paged, pull-to-refresh list and routes row actions to
 * payment, deletion, evaluation and the detail screen. The presenter holds mOrderList, and the
 * adapter is built on it. The presenter's list updates reach the screen when it calls
 * notifyOrderList, which refreshes the adapter and its load-more footer. pageIndex tracks the last
 * requested page and goes back to 1 whenever loading restarts from the top. orderInfo remembers
 * the row last acted on, and the evaluation popup callbacks read it when they load, resubmit or
 * post a comment.
 */
package com.caltevan.client.car.intercity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOrderBinding;
import com.caltevan.client.car.intercity.adapter.HireOrderAdapter;
import com.caltevan.client.car.intercity.presenter.HireOrderPresenter;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.hire.HireOrderResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.client.data.enums.RequestBizType;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.MyHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HireOrderList extends BaseCarActivity<HireOrderPresenter, ActivityCarOrderBinding> implements HireOrderPresenter.BizOrderView {
    private HireOrderAdapter adapter;

    private EvaluatePopup evaluatePopup;

    private HireOrderResult.OrderInfo orderInfo;

    /**
     * Page last requested. It starts at 1 because initCreate loads page 1, so the first load-more
     * asks for page 2.
     */
    private int pageIndex = 1;

    private final String keyword = "";

    @Override
    protected void initCreate() {
        // The binding is set before initRecycler reads its views, and the adapter is created
        // before the first list request is made.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_order);
        initRecycler();
        mPresenter.getOrderList(1, RequestBizType.CHARTER.getType(), true);

        RxViewUtils.clicks(mDataBinding.orderContactService, v -> onContactServiceClick(v));
    }

    @Override
    protected HireOrderPresenter initPresenter() {
        return new HireOrderPresenter(this, this, new IntercityModel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result code of -2 restarts the list from page 1.
        if (resultCode == -2) {
            pageIndex = 1;
            mPresenter.getOrderList(1, "", true);
        } else {
            // When a child screen returns the ONLINE_MAP code, the main activity is opened on its
            // map page with the order number. If viewState was also returned, the start and end
            // places are passed as well, and then this list closes.
            if (resultCode == CarPageType.ONLINE_MAP.getType()) {
                Intent mapIntent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
                mapIntent.putExtra("pageType", CarPageType.ONLINE_MAP.getType());
                if (intent != null && intent.getExtras() != null) {
                    mapIntent.putExtra("bizNo", intent.getExtras().getString("bizNo"));
                    if (intent.getExtras().containsKey("viewState")) {
                        mapIntent.putExtra("viewState", intent.getExtras().getInt("viewState"));
                        mapIntent.putExtra("startInfo", (SearchBean) intent.getExtras().getParcelable("startInfo"));
                        mapIntent.putExtra("endInfo", (SearchBean) intent.getExtras().getParcelable("endInfo"));
                    }
                }
                customStartSingleActivity(mapIntent);
                this.finish();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyOrderList(LoadingType type) {
        // The refresh spinner is stopped first, so it ends whatever the load outcome is.
        resetRefresh();
        if (type == LoadingType.LOADING_COMPLETE) {
            mDataBinding.orderRecycler.setVisibility(View.VISIBLE);
            mDataBinding.orderNoData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else if (type == LoadingType.LOADING_END) {
            // The end and no-data cases both stop further load-more calls. No-data also swaps the
            // list for the empty view.
            adapter.loadMoreEnd(false);
        } else if (type == LoadingType.LOADING_FAIL) {
            adapter.loadMoreFail();
        } else if (type == LoadingType.LOADING_NO_DATA) {
            mDataBinding.orderRecycler.setVisibility(View.GONE);
            mDataBinding.orderNoData.setVisibility(View.VISIBLE);
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void showCommentPopup(CommentTemplateG commentTemplate) {
        if (null == commentTemplate && null != orderInfo) {
            return;
        }
        // Any open popup is dismissed before the field is replaced, so only one evaluation popup
        // is tracked at a time.
        if (null != evaluatePopup && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        evaluatePopup = new EvaluatePopup(mContext).setCommentState(false)
                .setTemplateData(commentTemplate)
                .setOnSubmitListener(new EvaluatePopup.OnSubmitListener() {
                    @Override
                    public void onShow() {
                        // Each callback reads orderInfo at the time it runs, which is the row last
                        // clicked in onItemChildClick.
                        mPresenter.getUserCommentContent(orderInfo);
                    }

                    @Override
                    public void onBack() {
                        // Going back requests the comment template by a fixed identifier.
                        mPresenter.getCommentTemplate("20210714103242686OA1o");
                    }

                    @Override
                    public void onSubmit(EvaluateReq req) {
                        mPresenter.commitComment(req, orderInfo);
                    }
                })
                .showPopup();
    }

    @Override
    public void showCommentedPopup(UserCommentResultG commentTemplate) {
        if (null == commentTemplate) {
            return;
        }
        if (null != evaluatePopup && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        // Unlike showCommentPopup, this popup is filled with the user's existing comment data and
        // has no submit listener.
        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(true)
                .setCommentData(commentTemplate).showPopup();
    }

    @Override
    public void commentSuccessResult() {
        // Both result methods do nothing when no popup has been created yet.
        if (null != evaluatePopup) {
            evaluatePopup.showSuccessState();
        }
    }

    @Override
    public void commentFailResult() {
        if (null != evaluatePopup) {
            evaluatePopup.showFailState();
        }
    }

    @Override
    public void deleteOrderSucceed() {
        // After a delete, the list restarts at page 1 so paging begins again from the top.
        pageIndex = 1;
        mPresenter.getOrderList(1, "", false);
    }

    private void initRecycler() {
        mDataBinding.orderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the presenter's mOrderList, and every click handler here uses the
        // reported position to index that same list.
        adapter = new HireOrderAdapter(mContext, mPresenter.mOrderList);
        mDataBinding.orderRecycler.setAdapter(adapter);
        mDataBinding.orderRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startOrderDetail(position);
            }
        });
        // Clicks on buttons inside a row go to onItemChildClick, while taps elsewhere on the row
        // open the detail screen.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        setupRefresh();
        adapter.setEnableLoadMore(true);
        // Load-more fires when the list scrolls near its end and asks for the next page.
        adapter.setOnLoadMoreListener(() -> loadNextPage(), mDataBinding.orderRecycler);
        mDataBinding.orderRecycler.setAdapter(adapter);
    }

    private void loadNextPage() {
        // This is a pre-increment: with pageIndex at 1, it requests page 2 and leaves pageIndex at
        // 2.
        mPresenter.getOrderList(++pageIndex, keyword, false);
    }

    private void setupRefresh() {
        mDataBinding.orderRefresh.setOnRefreshListener(() -> reloadOrderListDelayed());
    }

    private void reloadFirstPage() {
        pageIndex = 1;
        mPresenter.getOrderList(1, keyword, false);
    }

    private void resetRefresh() {
        if (mDataBinding.orderRefresh.isRefreshing()) {
            mDataBinding.orderRefresh.stopRefresh();
        }
    }

    private void reloadOrderListDelayed() {
        // Pull-to-refresh waits 500 ms before reloading page 1.
        new MyHandler(mContext).postDelayed(() -> reloadFirstPage(), 500);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The clicked order is stored before branching so the evaluation flow started below can
        // read it later from the popup callbacks.
        orderInfo = mPresenter.mOrderList.get(position);
        if (id == R.id.item_intercity_pay || id == R.id.item_online_pay) {
            startPay(mPresenter.mOrderList.get(position));
        } else if (id == R.id.item_intercity_delete || view.getId() == R.id.item_charter_delete) {
            showDeleteConfirm(mPresenter.mOrderList.get(position));
        } else if (id == R.id.item_intercity_evaluate) {
            mPresenter.getIsEvaluate(orderInfo);
        }
    }

    private void showDeleteConfirm(HireOrderResult.OrderInfo orderInfo) {
        // The order is removed only when the user presses the right-hand ensure button; cancel
        // just closes the popup.
        new TextPopup(this)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(getResources().getString(R.string.delete_order), ContextCompat.getColor(this, R.color.black))
                .setButton(getResources().getString(R.string.cancel), getResources().getString(R.string.ensure))
                .setOnRightListener(() -> removeOrder(orderInfo))
                .showPopup();
    }

    private void onContactServiceClick(Void v) {
        pushToFeedBack();
    }

    private void startPay(HireOrderResult.OrderInfo orderInfo) {
        // The pay URL is built from the order number and the car-hire business type, and both
        // values are also passed to the web screen.
        customStartWeb("", UtilCarActivity.getBasePayUrl(orderInfo.getOrderNo(), BizType.CAR_HIRE.getType()), orderInfo.getOrderNo(), BizType.CAR_HIRE.getType());
    }

    private void removeOrder(HireOrderResult.OrderInfo orderInfo) {
        mPresenter.deleteOrder(orderInfo.getOrderNo());
    }

    private void startOrderDetail(int position) {
        HireOrderResult.OrderInfo order = mPresenter.mOrderList.get(position);
        Intent intent = new Intent(mContext, HireOrderDetail.class);
        intent.putExtra("orderNo", order.getOrderNo());
        // Request code 1 makes the detail screen's result come back through onActivityResult.
        customStartSingleActivity(intent, 1);
    }
}

/*
 * Shows a driver's profile and that driver's passenger comments, page by page. initData reads the
 * orderDetail parcel, builds the comment list with a header holding the driver info, then asks the
 * presenter for the star score and the first page of comments, keyed by the driver's phone. The
 * presenter fills its comments list and reports back through notifyCommentList and setStarValue.
 * pageNum holds the last page requested: it rises on each load-more and steps back when a page
 * fails.
 */
package com.caltevan.client.car.online;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.global.DriverCommentResult;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.OnlineEvaluateAdapter;
import com.caltevan.client.car.online.presenter.OnlineDriverPresenter;
import com.caltevan.client.car.online.widget.OnlineDriverEvaluate;
import com.caltevan.client.car.online.widget.OnlineDriverInfo;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.databinding.CarOrderApi;
import app.databinding.ListBinding;

public class OnlineDriverDetail extends BaseCarActivity<OnlineDriverPresenter, ListBinding> implements
        OnlineDriverPresenter.OnlineView {

    private OnlineDriverInfo driverInfo;
    private OnlineDriverEvaluate driverEvaluate;
    private OnlineEvaluateAdapter evaluateAdapter;
    private OrderDetailResult orderDetail;
    private LinearLayout noDataView;
    private View divider;
    private int pageNum = 1;

    /**
     * Inflated with no parent and used as the list header. It reads orderDetail, so it runs only
     * after initData has taken the parcel. A missing head image is passed on as an empty string.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.include_car_online_driver_heard_view, null);
        driverInfo = headerView.findViewById(R.id.online_driver_detail_info);
        driverEvaluate = headerView.findViewById(R.id.online_driver_detail_evaluate);
        divider = headerView.findViewById(R.id.online_driver_detail_line);
        noDataView = headerView.findViewById(R.id.online_driver_detail_no);
        driverInfo.setDriverName(orderDetail.getDriverName());
        driverInfo.setDriverOrderNum(orderDetail.getDriverOrderNum());
        driverInfo.setDrivingAge(orderDetail.getDriverDrivingAge());
        driverInfo.setDriverOrderName("行程单数");
        driverInfo.setDriverAgeName("驾龄(年)");
        String head = orderDetail.getDriverHead() == null ? "" : orderDetail.getDriverHead();
        driverInfo.setDriverHead(head);
        return headerView;
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderDetail = bundle.getParcelable("orderDetail");
        }
        // The list and header are built before the loads start, so the callbacks find
        // evaluateAdapter and the header views already in place.
        initEvaluateList(() -> loadNextPage());
        mPresenter.loadStarValue(orderDetail.getDriverPhone());
        // Starts at page 1, matching pageNum's starting value.
        mPresenter.loadComments(orderDetail.getDriverPhone(), 1);
    }

    /**
     * Load-more callback that asks for the page after the last one requested. For example, pageNum
     * 1 becomes 2 and page 2 is fetched.
     */
    private void loadNextPage() {
        pageNum++;
        mPresenter.loadComments(orderDetail.getDriverPhone(), pageNum);
    }

    /**
     * Turns the presenter's result into the adapter's load-more state: complete allows another
     * page, end stops loading, and fail lets the user retry.
     */
    private void handleLoadingType(LoadingType pType) {
        if (pType == LoadingType.LOADING_COMPLETE) {
            evaluateAdapter.loadMoreComplete();
        } else if (pType == LoadingType.LOADING_END) {
            evaluateAdapter.loadMoreEnd(false);
        } else if (pType == LoadingType.LOADING_FAIL) {
            // The failed page is asked for again on retry, so the counter steps back.
            pageNum--;
            evaluateAdapter.loadMoreFail();
        } else if (pType == LoadingType.LOADING_NO_DATA) {
            // There are no comments at all, so the header shows its empty view and hides its
            // divider.
            if (noDataView != null) {
                noDataView.setVisibility(View.VISIBLE);
            }
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
            evaluateAdapter.loadMoreEnd(false);
        }
    }

    @Override
    protected OnlineDriverPresenter initPresenter() {
        return new OnlineDriverPresenter(this, this, new CarOrderApi());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_driver);
        initData();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyCommentList(LoadingType pType) {
        // Rows are refreshed first, then the load-more footer is updated for the result.
        evaluateAdapter.notifyDataSetChanged();
        handleLoadingType(pType);
    }

    @Override
    public void setStarValue(DriverCommentResult pResult) {
        // The score goes to the info widget and the whole result to the rating widget; each is
        // skipped while its view is null.
        if (driverInfo != null) {
            driverInfo.setDrivingComment(pResult.getScore());
        }
        if (driverEvaluate != null) {
            driverEvaluate.setComment(pResult);
        }
    }

    /**
     * The caller supplies the load-more listener; initData passes loadNextPage. The header is
     * built and added last, after the adapter is attached.
     */
    public void initEvaluateList(BaseQuickAdapter.RequestLoadMoreListener pLoadingListener) {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        evaluateAdapter = new OnlineEvaluateAdapter(mContext, mPresenter.comments);
        mDataBinding.recyclerView.setAdapter(evaluateAdapter);
        evaluateAdapter.setEnableLoadMore(true);
        evaluateAdapter.setOnLoadMoreListener(pLoadingListener, mDataBinding.recyclerView);
        mDataBinding.recyclerView.setAdapter(evaluateAdapter);
        evaluateAdapter.addHeaderView(createHeaderView());
    }
}

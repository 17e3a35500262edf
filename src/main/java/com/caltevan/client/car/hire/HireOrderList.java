/*
 * Shows a paged list of chartered-car orders and sends each row's actions (open detail, pay,
 * delete, evaluate) to HireOrderPresenter. The presenter owns orderList, which the adapter
 * displays. This activity only tracks pageIndex and asks for pages. The presenter reports back
 * through notifyOrderList with a LoadingType, and that value drives the empty page and the
 * load-more footer. Pull-to-refresh, a successful delete and a -2 detail result each reset
 * pageIndex to 1 and reload. Evaluation runs from checkCommentStatus to showCommentPopup or
 * showCommentedPopup, and submit outcomes return through commentSuccessResult and
 * commentFailResult.
 */
package com.caltevan.client.car.hire;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.caltevan.client.car.intercity.adapter.HireOrderAdapter;
import com.caltevan.client.car.intercity.presenter.HireOrderPresenter;
import com.caltevan.client.data.entity.hire.HireOrderResult;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.client.data.enums.RequestBizType;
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
 * 城际包车-我的行程（我的订单）
 */
public class HireOrderList extends BaseCarActivity<HireOrderPresenter,RefreshListBinding2> implements HireOrderPresenter.BizOrderView {

    /**
     * Page numbers start at 1, and loadNextPage increments before requesting, so the first
     * load-more asks for page 2.
     */
    private int pageIndex=1;
    /**
     * Set on every row child click and read later by the comment popup callbacks, so those
     * callbacks act on the most recently clicked row.
     */
    private HireOrderResult.OrderInfo currentOrder;
    private HireOrderAdapter orderAdapter;
    /**
     * Kept so a new popup can dismiss an open one and so submit results reach the popup on screen.
     */
    private EvaluatePopup commentPopup;
    /**
     * Filled while parsing the extras in initCreate and handed to the adapter, so initRecyclerView
     * has to run after that parsing.
     */
    private String title;
    private final String bizType = BizType.CAR_HIRE.getType();

    @Override
    protected HireOrderPresenter initPresenter() {
        return new HireOrderPresenter(this, this,new TicketRequestClient());
    }

    @Override
    protected void initCreate() {
        // The title comes from the "title" extra first, then from the JSON in "param", and
        // otherwise falls back to a default; with no extras at all, no title is set.
        mDataBinding= DataBindingUtil.setContentView(this, R.layout.activity_car_order);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // The assignment inside the condition keeps the extra's value in title even when the
            // "param" branch runs next.
            if (!TextUtil.isEmptyString(title=bundle.getString("title"))){
                ((RefreshListBinding2) mDataBinding).titleView.setTitle(title+"订单");
            }else if (bundle.containsKey("param")){
                String data = bundle.getString("param");
                if (!TextUtil.isEmptyString(data)){
                    Map<String,String> map= JasonParsons.parseToMapString(data);
                    // If the parsed map has no "title", neither the header nor the presenter's
                    // bizTabCode and bizTypeCode are set.
                    if ((title=map.get("title"))!=null){
                        ((RefreshListBinding2) mDataBinding).titleView.setTitle(title+"订单");
                        ((HireOrderPresenter)mPresenter).mBizTabCode = map.get("bizTabCode");
                        ((HireOrderPresenter)mPresenter).mBizTypeCode = map.get("bizTypeCode");
                    }
                }
            }else {
                ((RefreshListBinding2) mDataBinding).titleView.setTitle("订单列表");
            }
        }
        // This runs before the first load so the adapter and listeners exist when notifyOrderList
        // arrives.
        initRecyclerView();
        /*加载第一页订单*/
        mPresenter.loadOrderList(pageIndex, RequestBizType.HIRE.getType(),true);
        // Tapping the back icon opens feedback instead of closing the screen.
        RxViewUtils.clicks(((RefreshListBinding2) mDataBinding).backIcon, this::openFeedback);
    }

    /**
     * 初始化列表adapter
     */
    private void initRecyclerView(){
        ((RefreshListBinding2) mDataBinding).contentList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the presenter's orderList instance, and notifyOrderList only calls
        // notifyDataSetChanged, so the rows shown are whatever the presenter has put in that list.
        orderAdapter = new HireOrderAdapter(mContext,title,((HireOrderPresenter)mPresenter).orderList);
        ((RefreshListBinding2) mDataBinding).contentList.setAdapter(orderAdapter);

        ((RefreshListBinding2) mDataBinding).contentList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openOrderDetail(position);
            }
        });
        orderAdapter.setOnItemChildClickListener(this::onOrderChildClick);
        setupRefreshListener();
        // The load-more callback is bound to contentList and fires when scrolling reaches the end,
        // requesting the next page.
        orderAdapter.setEnableLoadMore(true);
        orderAdapter.setOnLoadMoreListener(() -> {
            /*上拉加载更多*/
            loadNextPage();
        },((RefreshListBinding2) mDataBinding).contentList);
        ((RefreshListBinding2) mDataBinding).contentList.setAdapter(orderAdapter);
    }

    /*订单内部items点击事件*/
    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The position indexes the presenter's list directly, so it must match the adapter's
        // current data.
        HireOrderResult.OrderInfo info=((HireOrderPresenter)mPresenter).orderList.get(position);
        currentOrder=info;
        // Each action is recognized by several view ids because different row layouts use
        // different buttons.
        if(id==R.id.item_intercity_pay || id==R.id.item_online_pay){
            /*支付*/
            startPay(((HireOrderPresenter)mPresenter).orderList.get(position));
        }else if(id==R.id.item_intercity_delete || id==R.id.item_charter_delete){
            /*删除订单*/
            showDeleteConfirm(((HireOrderPresenter)mPresenter).orderList.get(position));
        }else if(id==R.id.item_intercity_evaluate){
            /*评价*/
            mPresenter.checkCommentStatus(info);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyOrderList(LoadingType type) {
        // Any pull-to-refresh spinner stops whatever the outcome, including a failure.
        resetRefresh();
        if (type == LoadingType.LOADING_COMPLETE) {
            ((RefreshListBinding2) mDataBinding).contentList.setVisibility(View.VISIBLE);
            ((RefreshListBinding2) mDataBinding).emptyPage.setVisibility(View.GONE);
            orderAdapter.notifyDataSetChanged();
            orderAdapter.loadMoreComplete();
        } else if (type == LoadingType.LOADING_END) {
            // Stops further load-more calls but leaves the rows already loaded on screen.
            orderAdapter.loadMoreEnd(false);
        } else if (type == LoadingType.LOADING_FAIL) {
            orderAdapter.loadMoreFail();
        } else if (type == LoadingType.LOADING_NO_DATA) {
            ((RefreshListBinding2) mDataBinding).contentList.setVisibility(View.GONE);
            ((RefreshListBinding2) mDataBinding).emptyPage.setVisibility(View.VISIBLE);
            // An empty result hides the list, shows the empty page and stops load-more.
            orderAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void showCommentPopup(CommentTemplateG commentTemplateG) {
        // Returns early only when no template arrived and an order is selected.
        if (commentTemplateG==null && currentOrder!=null){
            return;
        }
        if (commentPopup!=null && commentPopup.isShowing()){
            commentPopup.dismiss();
        }

        // The false state here and true in showCommentedPopup separate a new evaluation from
        // viewing one already submitted.
        commentPopup=new EvaluatePopup(mContext).setCommentState(false)
                .setTemplateData(commentTemplateG)
                .setOnSubmitListener(new EvaluatePopup.OnSubmitListener() {
                    @Override
                    public void onBack() {
                        ((HireOrderPresenter)mPresenter).loadCommentTemplate("20210714103242686OA1o");
                    }

                    @Override
                    public void onShow() {
                        ((HireOrderPresenter)mPresenter).loadUserComment(currentOrder);
                    }

                    @Override
                    public void onSubmit(EvaluateReq req) {
                        ((HireOrderPresenter)mPresenter).submitComment(req,currentOrder);
                    }
                }).showPopup();
    }

    @Override
    public void showCommentedPopup(UserCommentResultG userCommentResultG) {
        if (userCommentResultG == null){
            return;
        }
        if (commentPopup!=null && commentPopup.isShowing()){
            commentPopup.dismiss();
        }
        commentPopup=new EvaluatePopup(mContext).setCommentState(true)
                .setCommentData(userCommentResultG).showPopup();
    }

    @Override
    public void commentFailResult() {
        // Does nothing when no popup has been created yet.
        if (commentPopup!=null){
            commentPopup.showFailState();
        }
    }

    @Override
    public void commentSuccessResult() {
        if (commentPopup!=null){
            commentPopup.showSuccessState();
        }
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Example: on page 3, this requests page 4; pageIndex stays advanced even if that load
        // fails.
        pageIndex++;
        mPresenter.loadOrderList(pageIndex, bizType,false);
    }

    /**
     * 重新加载第一页
     */
    private void reloadFirstPage() {
        // Passes false as the third argument, while initCreate and onActivityResult pass true.
        pageIndex = 1;
        mPresenter.loadOrderList(pageIndex, bizType,false);
    }

    private void openFeedback(Void unused) {
        // Reports feedback under the chartered-car business type.
        pushToFeedBack("城际包车-订单列表","城际包车","", BizType.CAR_HIRE.getType());
    }

    /**
     * 打开详情
     * @param position item index
     */
    private void openOrderDetail(int position){
        HireOrderResult.OrderInfo info= ((HireOrderPresenter)mPresenter).orderList.get(position);
        Intent intent = new Intent(mContext, HireOrderDetail.class);
        // The detail screen is keyed only by order number.
        intent.putExtra("orderNo",info.getOrderNo());
        // Request code 1; onActivityResult checks only resultCode, not this code.
        transferStartActivity(intent,1);
    }

    /*删除订单提示框*/
    private void showDeleteConfirm(HireOrderResult.OrderInfo info) {
        // The delete runs only from the right-hand (confirm) button.
        new TextPopup(this).setType(TextPopup.TEXT_TWO_BUTTON).setText(getResources().getString(R.string.delete_order),
                ContextCompat.getColor(this, R.color.black))
                .setButton(getResources().getString(R.string.cancel),
                        getResources().getString(R.string.ensure))
                .setOnRightListener(() -> deleteOrder(info)).showPopup();
    }

    /*删除成功后重新加载第一页*/
    @Override
    public void deleteOrderSucceed() {
        // After a delete, paging restarts from page 1 so the removed order disappears from the
        // list.
        pageIndex = 1;
        mPresenter.loadOrderList(pageIndex, bizType,false);
    }

    /*删除当前选中项*/
    private void deleteOrder(HireOrderResult.OrderInfo info){
        mPresenter.deleteOrder(info.getOrderNo());
    }

    /*发起支付*/
    private void startPay(HireOrderResult.OrderInfo info){
        // The pay page URL is built from the order number and the CAR_HIRE business type.
        String url= UtilCarActivity.getBasePayUrl(info.getOrderNo(), BizType.CAR_HIRE.getType());
        customStartWeb("", url,info.getOrderNo(), BizType.CAR_HIRE.getType());
    }

    // --------------------------------以下是下拉刷新-----------------------------------
    private void scheduleRefresh() {
        // Waits 500 ms after the pull before reloading page 1.
        new MyHandler(mContext).postDelayed(this::reloadFirstPage, 500);
    }

    /**
     * 友好下拉刷新
     */
    private void setupRefreshListener() {
        ((RefreshListBinding2) mDataBinding).refreshLayout.setOnRefreshListener(this::scheduleRefresh);
    }

    /**
     * 重置下拉刷新
     */
    private void resetRefresh() {
        // Checks the refresh state first so stopRefresh runs only while the spinner is active.
        if ( ((RefreshListBinding2) mDataBinding).refreshLayout.isRefreshing()) {
            ((RefreshListBinding2) mDataBinding).refreshLayout.stopRefresh();
        }
    }

    /**
     * 详情页返回结果为 -2 时重新加载第一页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==-2){
            // This reloads page 1 and restarts paging from it.
            pageIndex = 1;
            mPresenter.loadOrderList(pageIndex, bizType,true);
        }
    }
}

/*
 * Shows shuttle orders page by page in a pull-to-refresh list, with a menu popup and a button that
 * opens the booking screen. create connects the adapter to the shared orderList and starts a
 * first-page load. Pull-down refresh and pull-up load-more set requestPage and isRefresh, then
 * call loadOrderList. isLoading lets only one request run at a time. handMessage merges each reply
 * into orderList, switches between the list and the empty view, enables load-more until the last
 * page, and stops the spinners and clears isLoading for any what value.
 */
package com.zh.carbyticket.ui.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.BookingOrderListResult;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.adapter.ShuttleOrderListAdapter;
import com.zh.carbyticket.ui.widget.RefreshListView;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.MorePopup;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 班车 首页 订单列表
 */
public class ShuttleList extends BaseActivity{
    /**
     * 头部
     */
    @Bind(R.id.shuttle_order_list_title)
    Title title;
    /**
     * 列表
     */
    @Bind(R.id.shuttle_order_list)
    RefreshListView orderListView;
    /**
     * 预约班车
     */
    @Bind(R.id.shuttle_order_list_start_click)
    TextView startShuttle;
    /**
     * 无订单
     */
    @Bind(R.id.shuttle_order_no_view)
    LinearLayout noOrderView;

    /**
     * The adapter holds the same orderList instance, so handMessage changes that list and then
     * notifies the adapter instead of giving it a new list.
     */
    private ShuttleOrderListAdapter adapter;
    private MorePopup morePopup;
    /**
     * requestPage is the page asked for; currentPage is the page number reported by the last
     * reply.
     */
    private int pageSize = 10,currentPage = 1,requestPage = 1;//每页大小 当前页 请求页
    /**
     * Kept as the server's strings; a total of "0" shows the empty view.
     */
    private String total,pages;
    private List<BookingOrderListResult.ShuttleOrder> orderList = new ArrayList<>();
    private boolean isLoading = false; //是否正在加载
    /**
     * True for the first load, a pull-down refresh or a reload in onActivityResult. It lets
     * handMessage accept a reply whose page differs from requestPage.
     */
    private boolean isRefresh = true;  //是否是刷新
    /**
     * 查看订单列表
     */
    private synchronized void loadOrderList(){
        /*
        没在加载中 (防止重复提交)
        再去请求订单列表
         */
        if(!isLoading){
            // Set before the request and cleared only at the end of handMessage, once a reply has
            // been handled.
            isLoading = true;
            Map<String, String> params = new HashMap<>();
            // Page numbers are sent as strings, and pageSize is fixed at 10.
            params.put("pageNum", "" + requestPage);
            params.put("pageSize", "" + pageSize);
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.getBookingOrderList(params, new RequestCallBack() {
                @Override
                public void onResult(Object data, int code, String msg) {
                    handleOrderList((BookingOrderListResult) data, code, msg);
                }

                public void handleOrderList(BookingOrderListResult result, int code, String msg) {
                    // Code 1 passes the whole result on to case 6; any other code sends msg to
                    // case -1, which shows it as a toast.
                    if (code == 1) {
                        sendMessage(6, result);
                    } else {
                        sendMessage(-1, msg);
                    }
                }
            });
        }

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.shuttle_order_list);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        //adapter加入到list
        adapter = new ShuttleOrderListAdapter(this, orderList);
        orderListView.setAdapter(adapter);
        orderListView.setPullLoadEnable(true);

        title.setOnMenuClickListener(this);
        startShuttle.setOnClickListener(this);

        // Load-more starts disabled; handMessage turns it on once a reply shows that more pages
        // remain.
        orderListView.setPullLoadEnable(false);// 是否可以上拉刷新

        orderListView.setXListViewListener(new RefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A pull while a load is running is ignored; the stopRefresh call at the end of
                // the running load's handMessage still ends the pull animation.
                if (isLoading) {
                    return;
                }
                // Refresh always restarts from page 1, which makes handMessage clear orderList
                // before it adds the reply.
                requestPage = 1;
                isRefresh = true;
                loadOrderList();
            }

            @Override
            public void onLoadMore() {
                if (isLoading) {
                    return;
                }
                // Asks for the page after currentPage. For example, with currentPage 2 this asks for page
                // 3, and on success currentPage is reset from the reply's pageNum.
                requestPage = currentPage + 1;
                isRefresh = false;
                loadOrderList();
            }
        });

        isRefresh = true;
        loadOrderList();
    }

    @Override
    protected void handMessage(int what, Object msg){
        switch(what){
            case -1:
                // 失败的toast提示
                Toast.showShortToast(this, msg.toString());
                break;
            case 6:
                //请求成功，处理订单列表
                BookingOrderListResult listResult = (BookingOrderListResult) msg;
                // A reply with no page number is treated as empty. The empty view replaces the
                // list only when nothing was loaded before, so earlier pages stay on screen.
                if(listResult == null || TextUtil.isEmptyString(listResult.getPageNum())){
                    if(orderList.size() == 0){
                        noOrderView.setVisibility(View.VISIBLE);
                        orderListView.setVisibility(View.GONE);
                    }
                }else{
                    // currentPage is taken from the reply before the page check below, so it
                    // changes even when the reply is then dropped.
                    currentPage = Integer.parseInt(listResult.getPageNum());
                    pages = listResult.getPages();
                    total = listResult.getTotal();

                    if(total.equals("0")){
                        //隐藏并显示无订单信息
                        noOrderView.setVisibility(View.VISIBLE);
                        orderListView.setVisibility(View.GONE);
                    }else{
                        // Accepts the reply if its page is the one requested, or on any refresh.
                        // Example: requestPage 3, reply pageNum 2, isRefresh false, so the reply
                        // is dropped and the list stays as it is.
                        if(currentPage == requestPage || isRefresh){
                            if(noOrderView.getVisibility() == View.VISIBLE){
                                noOrderView.setVisibility(View.GONE);
                                orderListView.setVisibility(View.VISIBLE);
                            }
                            // Only a first-page request replaces the list; later pages are
                            // appended to it.
                            if(requestPage == 1){
                                orderList.clear();
                            }
                            orderList.addAll(listResult.getOrderList());
                            // Compares the two strings directly: pageNum "3" with pages "3" turns
                            // load-more off, while "2" with "3" keeps it on.
                            if (listResult.getPageNum().equals(listResult.getPages())) {
                                orderListView.setPullLoadEnable(false);
                            } else {
                                orderListView.setPullLoadEnable(true);
                            }
                            adapter.notifyDataSetInvalidated();
                        }else{

                            // Leaves only the switch; the steps after it still stop the spinners
                            // and clear isLoading.
                            break;
                        }
                    }
                }
                break;
        }
        // Runs for every what value, success or error, so the pull animations end and a new load
        // can start.
        orderListView.stopRefresh();
        orderListView.stopLoadMore();
        isLoading = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 with result code 2 reloads with isRefresh set, so the reply is accepted
        // whatever page it reports; requestPage is left unchanged.
        if (requestCode == 2 && resultCode == 2) {
            isRefresh = true;
            loadOrderList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.menu:
                View contentView = getLayoutInflater().inflate(R.layout.popup_more, null);
                // The popup is created on the first menu tap and reused after that; later taps
                // switch it between shown and dismissed.
                if(morePopup == null) {
                    morePopup = new MorePopup(this, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if(morePopup.isShowing()) {
                    morePopup.dismiss();
                }else{
                    morePopup.showAsDropDown(title);
                }
                break;
            case R.id.shuttle_order_list_start_click:
                // Started without a request code, so coming back from booking does not reach the
                // reload in onActivityResult.
                startActivity(new Intent(this, ShuttleAppointment.class));
                break;

        }
    }
}

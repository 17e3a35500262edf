/*
 * Shows the user's orders under three tabs (all, unpaid and not yet travelled), each loaded page
 * by page from the server. A tab click, or a result code of 10 or 14, sets orderType, resets
 * pageNo to 1, calls loadOrders and highlights the tab with selectTab. loadOrders posts only the
 * latest response through sendMessage. handMessage then computes the page count and load-more
 * state and passes the orders to showOrders. showOrders replaces or appends displayOrders, the
 * list the adapter shows, and chooses between the list, the no-orders panel and the empty-tab
 * panel.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.Order;
import com.zh.carbyticket.data.enums.OrderType;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.adapter.item.OrderListItem;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.RefreshListView;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.Dip;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderList extends BaseActivity{

    @Bind(R.id.order_list_title)
    Title title;

    @Bind(R.id.text_order_list_use)
    TextView usedTab;

    @Bind(R.id.text_order_list_pay)
    TextView unpaidTab;

    @Bind(R.id.text_order_list_all)
    TextView allTab;

    @Bind(R.id.line_order_list_all)
    TextView allLine;

    @Bind(R.id.line_order_list_use)
    TextView usedLine;

    @Bind(R.id.line_order_list_pay)
    TextView unpaidLine;

    @Bind(R.id.order_list)
    RefreshListView orderListView;

    @Bind(R.id.layout_no_order)
    LinearLayout noOrderLayout;

    @Bind(R.id.click_order_buy)
    TextView buyTicketButton;

    @Bind(R.id.layout_order_data)
    LinearLayout listLayout;

    @Bind(R.id.layout_order_no_list)
    LinearLayout noListLayout;

    @Bind(R.id.layout_list_refresh)
    LinearLayout refreshLayout;

    private LoadingDialog loadingDialog;

    private OrderListItem orderAdapter;

    /**
     * displayOrders backs the adapter and the three per-tab lists keep copies. allOrders also
     * tells showOrders whether the user has any orders at all when another tab comes back empty.
     */
    private List<Order> displayOrders = new ArrayList<Order>();
    private List<Order> unpaidOrders = new ArrayList<Order>();
    private List<Order> usedOrders = new ArrayList<Order>();
    private List<Order> allOrders = new ArrayList<Order>();

    private int pageNo = 1;

    /**
     * This value also divides the record count in handMessage, so the request and the page count
     * share it.
     */
    private int pageSize = 10;

    private OrderType orderType=OrderType.ALL;


    /**
     * volatile makes the callback's write visible to onLoadMore, which reads the flag without
     * taking the lock.
     */
    private volatile boolean loading = false;
    /**
     * Incremented for each request; a callback whose captured number no longer equals it is
     * dropped.
     */
    private int requestCount = 0;
    /**
     * The loading flag is set while a request runs. A new call supersedes a running one, so only
     * the response of the latest request is handled. Its callback clears the flag.
     */
    private synchronized void loadOrders(){
        // The dialog field is about to be replaced, so the dialog shown for a request still
        // running is dismissed first; otherwise nothing would dismiss it.
        if(loading && loadingDialog != null){
            loadingDialog.dismissLoading();
        }
        loading = true;
        final int requestNo = ++requestCount;
        loadingDialog = new LoadingDialog(OrderList.this);
        loadingDialog.showLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("openId", MyApplication.getInstance().getUserInfo().getOpenId());
        params.put("state", orderType.getType());
        // state carries the selected tab's type, so each tab is a separate server query rather
        // than a filter over allOrders.
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        new HttpRequest().queryOrders(params, new RequestCallBack<Order.OrderResult>() {
            @Override
            public void onResult(Order.OrderResult orderResult, int status, String errorCode) {
                synchronized (OrderList.this) {
                    // For example, switching tabs quickly sends request 1 and then request 2. If
                    // request 1 answers last, its requestNo of 1 differs from requestCount 2 and
                    // it is ignored, and loading stays true until request 2's callback clears it.
                    // Holding the same monitor as loadOrders keeps this check from interleaving
                    // with the increment.
                    if (requestNo != requestCount) {
                        return;
                    }
                    if (status == 1) {
                        sendMessage(0, orderResult);
                    } else {
                        sendMessage(-1, errorCode);
                    }
                    loading = false;
                }
            }
        });
    }

    private void selectTab(TextView tab, TextView line){
        // Thin-line settings shared by the three lines: 0.5dp high with a 2.5dp top margin.
        LinearLayout.LayoutParams tabLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dip.dip2px(this, 0.5f));
        tabLineLayoutParams.setMargins(0, Dip.dip2px(this, 2.5f), 0, 0);
        // Every tab is reset to gray with a thin split-colored line before the chosen one is
        // restyled, so the previous selection is cleared.
        usedLine.setBackgroundColor(getResources().getColor(R.color.line_split));
        allLine.setBackgroundColor(getResources().getColor(R.color.line_split));
        unpaidLine.setBackgroundColor(getResources().getColor(R.color.line_split));
        allTab.setTextColor(getResources().getColor(R.color.text_gray));
        usedTab.setTextColor(getResources().getColor(R.color.text_gray));
        unpaidTab.setTextColor(getResources().getColor(R.color.text_gray));
        allLine.setLayoutParams(tabLineLayoutParams);
        usedLine.setLayoutParams(tabLineLayoutParams);
        unpaidLine.setLayoutParams(tabLineLayoutParams);
        // The selected line gets new params, 3dp high with no margin, so the shared thin params
        // stay unchanged for the other lines.
        tabLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dip.dip2px(this, 3f));
        tabLineLayoutParams.setMargins(0, 0, 0, 0);
        line.setLayoutParams(tabLineLayoutParams);
        line.setBackgroundResource(R.color.title);
        tab.setTextColor(getResources().getColor(R.color.title));
    }

    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.order_list);
        ButterKnife.bind(this);
        title.init(R.string.order, this);
        initStatusBar(R.color.title);
        // Clicks on the three tab containers and on the buy button all go to onClick.
        findViewById(R.id.layout_order_all).setOnClickListener(this);
        findViewById(R.id.layout_order_pay).setOnClickListener(this);
        findViewById(R.id.layout_order_use).setOnClickListener(this);
        buyTicketButton.setOnClickListener(this);
        orderAdapter = new OrderListItem(this, displayOrders, R.layout.item_order);
        orderListView.setAdapter(orderAdapter);
        orderListView.setXListViewListener(new RefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh skips the loading check, because loadOrders itself drops the older
                // response.
                pageNo = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                // While a request runs, load-more is refused and its indicator stopped, so pageNo
                // is not advanced past a page that has not arrived yet.
                if (loading) {
                    orderListView.stopLoadMore();
                    return;
                }
                pageNo ++;
                loadOrders();
            }
        });
        // The screen opens on the all tab, which matches orderType's initial value ALL.
        selectTab(allTab, allLine);
        loadOrders();
    }

    private int totalPages;

    private void showOrders(List<Order> orders){
        // On page 1 the fetched orders replace both the tab's cache and displayOrders. An empty
        // all tab shows noOrderLayout. An empty unpaid or not-travelled tab shows noListLayout if
        // allOrders has entries, and noOrderLayout otherwise.
        if(pageNo == 1) {
            if (orderType == OrderType.ALL) {
                if (orders == null || orders.size() == 0) {
                    listLayout.setVisibility(View.GONE);
                    noOrderLayout.setVisibility(View.VISIBLE);
                } else {
                    noOrderLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    noListLayout.setVisibility(View.GONE);
                    orderListView.setVisibility(View.VISIBLE);
                    allOrders.clear();
                    allOrders.addAll(orders);
                    displayOrders.clear();
                    displayOrders.addAll(orders);

                }
            } else if (orderType == OrderType.NOT_PAY) {
                if (orders == null || orders.size() == 0) {
                    if (allOrders.size() > 0) {
                        orderListView.setVisibility(View.GONE);
                        noListLayout.setVisibility(View.VISIBLE);
                    } else {
                        noOrderLayout.setVisibility(View.VISIBLE);
                        listLayout.setVisibility(View.GONE);
                    }
                } else {
                    noOrderLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    noListLayout.setVisibility(View.GONE);
                    orderListView.setVisibility(View.VISIBLE);
                    unpaidOrders.clear();
                    unpaidOrders.addAll(orders);
                    displayOrders.clear();
                    displayOrders.addAll(orders);
                }
            } else if (orderType == OrderType.NOT_TRAVEL) {
                if (orders == null || orders.size() == 0) {
                    if (allOrders.size() > 0) {
                        orderListView.setVisibility(View.GONE);
                        noListLayout.setVisibility(View.VISIBLE);
                    } else {
                        noOrderLayout.setVisibility(View.VISIBLE);
                        listLayout.setVisibility(View.GONE);
                    }
                } else {
                    noOrderLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    noListLayout.setVisibility(View.GONE);
                    orderListView.setVisibility(View.VISIBLE);
                    usedOrders.clear();
                    usedOrders.addAll(orders);
                    displayOrders.clear();
                    displayOrders.addAll(orders);
                }
            }
        }else{
            // Later pages append to both the tab's cache and displayOrders.
            if(orderType == OrderType.ALL) {
                allOrders.addAll(orders);
                displayOrders.addAll(orders);
            }
            else if(orderType == OrderType.NOT_PAY) {
                unpaidOrders.addAll(orders);
                displayOrders.addAll(orders);
            }
            else if(orderType == OrderType.NOT_TRAVEL) {
                usedOrders.addAll(orders);
                displayOrders.addAll(orders);
            }
        }
        // After either path, the adapter is handed displayOrders and notified.
        orderAdapter.setData(displayOrders);
        orderAdapter.notifyDataSetChanged();

    }

     /**
     * 消息IT处理
     */
    @Override
    protected void handMessage(int what, Object message) {
        if(loadingDialog != null){
            loadingDialog.dismissLoading();
        }
        if (pageNo == 1) {
            orderListView.stopRefresh();
        }else{
            orderListView.stopLoadMore();
        }
        if (what == 0) {
            Order.OrderResult orderResult = (Order.OrderResult)message;
            // The page count is recordCount over pageSize, rounded up. For example, 25 records
            // give 2 plus 1 for the remainder of 5, so 3 pages; load-more turns off only when
            // pageNo equals 3 and is on otherwise.
            totalPages = orderResult.getRecordCount()/pageSize;
            if(orderResult.getRecordCount() % pageSize > 0){
                totalPages ++;
            }
            if(pageNo == totalPages){
                orderListView.setPullLoadEnable(false);
            }else{
                orderListView.setPullLoadEnable(true);
            }
            List<Order> orders = orderResult.getData();
            showOrders(orders);
        }else if (what == -1) {
            Toast.showShortToast(this, message.toString());
            // A failed first page hides the list and shows the empty-tab panel. A failed later
            // page steps pageNo back so the next load-more requests it again.
            if (pageNo == 1) {
                orderListView.setVisibility(View.GONE);
                noListLayout.setVisibility(View.VISIBLE);
            } else {
                pageNo--;
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 10 and 14 both return to the all tab and reload it from page 1; other codes
        // change nothing here.
        if(resultCode == 10){
            resetToAll();
        }else if(resultCode == 14){
            resetToAll();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void onClick(View v) {
        // Each tab click logs an analytics event, resets to page 1, requests that tab's orders and
        // then restyles the tabs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_order_use:
                MobclickAgent.onEvent(this, Count.Count_Order_No_Travel);
                orderType = OrderType.NOT_TRAVEL;
                pageNo = 1;
                loadOrders();
                selectTab(usedTab, usedLine);
                break;
            case R.id.layout_order_pay:
                MobclickAgent.onEvent(this, Count.Count_Order_No_Pay);
                orderType = OrderType.NOT_PAY;
                pageNo = 1;
                loadOrders();
                selectTab(unpaidTab, unpaidLine);
                break;
            case R.id.layout_order_all:
                MobclickAgent.onEvent(this, Count.Count_Order_All);
                resetToAll();
                break;
            case R.id.click_order_buy:
                // The buy button opens Main.
                IntentUtil.startActivity(OrderList.this, Main.class);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the all-tab click and onActivityResult.
     */
    private void resetToAll(){
        orderType = OrderType.ALL;
        pageNo = 1;
        loadOrders();
        selectTab(allTab, allLine);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the Umeng analytics agent alongside the activity's own
        // lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


}

/*
 * Loads one ticket order and lays it out as text lines plus links. loadDetail takes the order id
 * from the "bundle" extra and posts it with the openId. handMessage either stores the result and
 * rebuilds the content, or shows the error. Each link passes the stored result to its page, and a
 * return with RESULT_OK or 10 reloads the order.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Order;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.data.enums.OrderState;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.Toast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 车票订单详情：班次、乘客车票和金额；可去退票、退订接送、查看保险和价格明细、评价。
 * 订单号来自订单列表（"order"）或接送订单列表（"orderNum"）。
 */
public class OrderDetail extends BaseActivity {

    private LinearLayout content;
    private LoadingDialog loadingDialog;
    /**
     * Holds the latest reply; links read it on click, and they are only added after it is set.
     */
    private OrderDetailResult result;

    @Override
    protected void create(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Title title = new Title(this);
        title.init("订单详情", this);
        root.addView(title);
        ScrollView scrollView = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(30, 20, 30, 20);
        scrollView.addView(content);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initStatusBar(R.color.title);
        loadDetail();
    }

    private void loadDetail() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String orderId = null;
        if (bundle != null) {
            // An "order" object takes priority over the plain "orderNum" string; with no bundle at
            // all, the id stays null and is still sent.
            Order order = (Order) bundle.getSerializable("order");
            orderId = order != null ? order.getId() : bundle.getString("orderNum");
        }
        Map<String, String> params = new HashMap<>();
        params.put("openId", MyApplication.getInstance().getUserInfo().getOpenId());
        params.put("orderId", orderId);
        // A new dialog is made on every load, reloads included.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        new HttpRequest().getUserOrderTicketInfo(params, new RequestCallBack<OrderDetailResult>() {
            @Override
            public void onResult(OrderDetailResult obj, int state, String errorMessage) {
                if (state == 1) {
                    sendMessage(1, obj);
                } else {
                    sendMessage(-1, errorMessage);
                }
            }
        });
    }

    @Override
    protected void handMessage(int what, Object obj) {
        // Every reply closes the dialog first, on success or failure.
        loadingDialog.dismissLoading();
        if (what == 1) {
            result = (OrderDetailResult) obj;
            showDetail();
        } else {
            Toast.showShortToast(this, String.valueOf(obj));
        }
    }

    private void showDetail() {
        // Cleared first so a reload replaces the lines instead of appending to them.
        content.removeAllViews();
        addLine(result.getCarryStaName() + " → " + result.getStopName());
        addLine("发车日期：" + result.getDrvDate());
        // The numeric state is mapped to its display name through OrderState.
        addLine("订单状态：" + OrderState.valuesOf(result.getState()).getName());
        if (result.getTickets() != null) {
            for (OrderDetailResult.PersonTicket ticket : result.getTickets()) {
                addLine(ticket.getPassengerName() + "  " + ticket.getPassengerIdNoString() + "  "
                        + ticket.getTicketState().getState());
            }
        }
        addLine("合计：¥" + result.getTotalPrice());
        addEntry("价格明细", OrderPriceDetail.class, true);
        // The insurance, refund and shuttle refund links appear only when their lists are
        // non-empty; price detail and evaluation are added every time.
        if (result.getInsurance() != null && !result.getInsurance().isEmpty()) {
            addEntry("保险详情", InsuranceDetail.class, true);
        }
        if (result.getTickets() != null && !result.getTickets().isEmpty()) {
            addEntry("退票", RefundTicket.class, true);
        }
        if (result.getShuttles() != null && !result.getShuttles().isEmpty()) {
            addEntry("退订接送服务", RefundShuttle.class, true);
        }
        // The evaluation page reads "result" directly instead of from the bundle.
        addEntry("评价", EvaluateList.class, false);
    }

    private void addLine(String text) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setPadding(0, 12, 0, 12);
        content.addView(line);
    }

    /**
     * 其它页面从"bundle"（inBundle为真）或直接从"result"读订单详情；退票和退订接送另带车票和接送服务列表
     */
    private void addEntry(String text, final Class<?> page, final boolean inBundle) {
        TextView entry = new TextView(this);
        entry.setText(text + "  〉");
        entry.setTextColor(getResources().getColor(R.color.title, null));
        entry.setPadding(0, 24, 0, 24);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetail.this, page);
                if (inBundle) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("result", result);
                    // The lists are cast to Serializable so they fit in the bundle.
                    bundle.putSerializable("tickets", (Serializable) result.getTickets());
                    bundle.putSerializable("shuttles", (Serializable) result.getShuttles());
                    bundle.putString("orderId", result.getId());
                    intent.putExtra("bundle", bundle);
                } else {
                    intent.putExtra("result", result);
                }
                // Every page uses request code 1; onActivityResult looks only at the result code.
                startActivityForResult(intent, 1);
            }
        });
        content.addView(entry);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 退票、退订后刷新
        if (resultCode == RESULT_OK || resultCode == 10) {
            loadDetail();
        }
    }
}

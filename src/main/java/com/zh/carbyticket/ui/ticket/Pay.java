/*
 * Shows an order number and a button that requests payment info for that order. The "bundle" extra
 * decides the route: type "ShuttleAppointment" sends channelCode to getShuttlePay, and any other
 * value sends shuttlesIds to getPayInfo. Both routes carry openId and orderId. The reply comes
 * back through sendMessage, and handMessage shows a toast in either case.
 */
package com.zh.carbyticket.ui.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付：向服务器取支付信息（车票订单走"pay"，约车订单走"payment"）。
 * 这个版本的支付SDK不在构建中，取到支付信息后不会扣款，订单保持未支付。
 */
public class Pay extends BaseActivity {

    private Bundle bundle;
    private LoadingDialog loadingDialog;

    @Override
    protected void create(Bundle savedInstanceState) {
        // A missing bundle is replaced by an empty one, so later reads return null or the given
        // default instead of failing.
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new Bundle();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Title title = new Title(this);
        title.init("支付", this);
        root.addView(title);
        TextView orderView = new TextView(this);
        // Shows an empty order id when none was passed.
        orderView.setText("订单号：" + bundle.getString("orderId", ""));
        orderView.setPadding(30, 30, 30, 30);
        root.addView(orderView);
        TextView payView = new TextView(this);
        payView.setText("去支付");
        payView.setPadding(30, 30, 30, 30);
        payView.setTextColor(getResources().getColor(R.color.title, null));
        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPayInfo();
            }
        });
        root.addView(payView);
        setContentView(root);
        initStatusBar(R.color.title);
    }

    private boolean isShuttle() {
        // A missing or different type takes the ticket route.
        return "ShuttleAppointment".equals(bundle.getString("type"));
    }

    private void requestPayInfo() {
        // The dialog is created once and reused on later taps.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("openId", MyApplication.getInstance().getUserInfo().getOpenId());
        params.put("orderId", bundle.getString("orderId"));
        RequestCallBack<Object> callBack = new RequestCallBack<Object>() {
            @Override
            public void onResult(Object obj, int state, String errorMessage) {
                // Only the status and the message are forwarded; the returned object is not passed
                // on.
                sendMessage(state == 1 ? 1 : -1, errorMessage);
            }
        };
        if (isShuttle()) {
            params.put("channelCode", bundle.getString("channelCode"));
            new HttpRequest().getShuttlePay(params, (RequestCallBack) callBack);
        } else {
            params.put("shuttlesIds", bundle.getString("shuttlesIds"));
            new HttpRequest().getPayInfo(params, (RequestCallBack) callBack);
        }
    }

    @Override
    protected void handMessage(int what, Object obj) {
        loadingDialog.dismissLoading();
        if (what == 1) {
            // State 1 here only means the payment info was fetched.
            Toast.showShortToast(this, "支付未完成，订单仍为待支付");
        } else {
            Toast.showShortToast(this, String.valueOf(obj));
        }
    }
}

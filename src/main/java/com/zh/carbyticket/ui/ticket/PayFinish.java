/*
 * Shows the outcome of a payment. create sets up the screen, registers the phone and back buttons
 * and starts loadTicket, then on API 23 and later asks for READ_PHONE_STATE if it is not held.
 * loadTicket queries the ticket by the trade number from the intent, and its callback turns the
 * reply into code 0 with a SuccessTicketResult or code -1 with an error text. handMessage uses
 * that code to show either the issued-ticket panel or the booking panel. Each back button and the
 * back key go through goBackToOrders, which returns result code 10, and pause and resume report to
 * the analytics agent.
 */
package com.zh.carbyticket.ui.ticket;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.SuccessTicketResult;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.util.HashMap;
import java.util.Map;

public class PayFinish extends BaseActivity {

    @Bind(R.id.booked_ticket_number)
    TextView bookedTicketNumber;

    @Bind(R.id.layout_pay_finish_booked)
    LinearLayout bookedLayout;

    @Bind(R.id.layout_pay_finish_booking)
    LinearLayout bookingLayout;

    @Bind(R.id.pay_finish_title)
    Title title;

    @Bind(R.id.pay_finish_limit)
    TextView limit;

    @Bind(R.id.layout_pay_finish_failed)
    LinearLayout bookFailedLayout;

    /**
     * The trade number from the intent that identifies which purchase to look up.
     */
    private String outTradeNo;
    private String timeStamp;
    private boolean isShuttle;
    private String start;

    @Bind(R.id.pay_finish_buy_failed_back)
    TextView failedBackHome;

    @Bind(R.id.pay_finish_bookding_back)
    TextView bookingBackHome;

    @Bind(R.id.pay_finish_booked_back)
    TextView bookedBackHome;

    @Bind(R.id.booked_shuttle_erweima_notice)
    TextView erweimaNotice;

    @Bind(R.id.layout_pay_finish_booked_code)
    LinearLayout haveROCodeLayout;

    @Bind(R.id.layout_pay_finish_booked_no_code)
    LinearLayout noRQCodeLayout;

    public PayFinish() {
        timeStamp = "" + System.currentTimeMillis();
    }

    private void loadTicket() {
        Intent intent = getIntent();

        outTradeNo = intent.getStringExtra("outTradeNo");
        isShuttle = intent.getBooleanExtra("isShuttle", false);
        start = intent.getStringExtra("start");

        // With an empty or missing trade number no request is sent, so handMessage is not reached
        // from here and the panels keep their layout visibility.
        if (!TextUtil.isEmptyString(outTradeNo)) {
            Map<String, String> params = new HashMap<>();
            params.put("outTradeNo", outTradeNo);
            new HttpRequest().querySucceedTicket(params, new RequestCallBack() {
                @Override
                public void onResult(Object object, int what, String other) {
                    handleTicketResult((SuccessTicketResult) object, what, other);
                }

                private void handleTicketResult(SuccessTicketResult result, int what, String other) {
                    // A what of 1 means the request succeeded and maps to 0 for handMessage; any
                    // other code maps to -1 and carries the error text from other.
                    if (what == 1) {
                        sendMessage(0, result);
                    } else {
                        sendMessage(-1, other);
                    }
                }
            } );
        }
    }

    /**
     * Sets result code 10 with an intent naming Pay and then closes, so the activity that started
     * this one for a result gets code 10.
     */
    private void goBackToOrders() {
        setResult(10, new Intent(this, Pay.class));
        finish();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.pay_finish);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        title.init(R.string.pay_finish, this);
        // The title's back arrow is hidden, which leaves the back buttons and the back key, each
        // of which goes through goBackToOrders.
        title.hideBack();
        // These four clickable areas are looked up directly rather than bound, and onClick handles
        // each of them by placing a call.
        findViewById(R.id.click_booking_phone).setOnClickListener(this);
        findViewById(R.id.click_failed_phone).setOnClickListener(this);
        findViewById(R.id.layout_pay_finish_booked_code_call).setOnClickListener(this);
        findViewById(R.id.layout_pay_finish_booked_no_code_call).setOnClickListener(this);
        failedBackHome.setOnClickListener(this);
        bookingBackHome.setOnClickListener(this);
        bookedBackHome.setOnClickListener(this);
        loadTicket();

        // Android6.0 需要独立申请READ_PHONE_STATE权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is made only when the permission is missing; granting does nothing
            // further, and a refusal shows a toast.
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.READ_PHONE_STATE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted(String permission) {

                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.showShortToast(PayFinish.this, R.string.toast_permission_denied);
                    }
                });
            }
        }
    }

    @Override
    protected void handMessage(int what, Object object) {
        if (what == 0) {
            SuccessTicketResult success = (SuccessTicketResult) object;

            // Only the states preprint and print count as issued: the pickup code is shown and the
            // booked panel replaces the booking panel, while any other state shows the booking
            // panel instead.
            if ("preprint".equals(success.getState()) ||
                    "print".equals(success.getState())) {
                bookedTicketNumber.setText(Html.fromHtml("取票验证码：<big>" + success.getCode() + "</big>"));
                bookedLayout.setVisibility(View.VISIBLE);
                bookingLayout.setVisibility(View.GONE);

                // PASSCODE 验证码
                if (TextUtil.isEmptyString(success.getPassCode())) {
                    // With no pass code the QR notice and the QR panel are hidden and the no-code
                    // panel is shown; a non-empty pass code shows the QR panel and its notice
                    // instead.
                    erweimaNotice.setVisibility(View.GONE);
                    haveROCodeLayout.setVisibility(View.GONE);
                    noRQCodeLayout.setVisibility(View.VISIBLE);
                } else {
                    // 有二维码
                    haveROCodeLayout.setVisibility(View.VISIBLE);
                    noRQCodeLayout.setVisibility(View.GONE);
                    erweimaNotice.setVisibility(View.VISIBLE);
                }
                MobclickAgent.onEvent(this, Count.Count_Pay_Success);
            } else {
                bookingLayout.setVisibility(View.VISIBLE);
                bookedLayout.setVisibility(View.GONE);
                MobclickAgent.onEvent(this, Count.Count_Pay_Booking);
            }

        } else {
            // On failure, object holds the error text from the request and is shown as a toast.
            // The screen then falls back to the booking panel and logs the same analytics event as
            // an unconfirmed booking.
            Toast.showShortToast(this, object.toString());
            bookingLayout.setVisibility(View.VISIBLE);
            bookedLayout.setVisibility(View.GONE);
            MobclickAgent.onEvent(this, Count.Count_Pay_Booking);
        }
    }

    @Override
    public void onClick(View v) {
        // The four call areas share one branch that dials through IntentUtil. The back buttons
        // differ only in the analytics event logged before goBackToOrders, and the failed-purchase
        // button logs none.
        switch (v.getId()) {
            case R.id.layout_pay_finish_booked_code_call:
            case R.id.layout_pay_finish_booked_no_code_call:
            case R.id.click_booking_phone:
            case R.id.click_failed_phone:
                IntentUtil.call(this);
                break;
            case R.id.pay_finish_buy_failed_back:
                goBackToOrders();
                break;
            case R.id.pay_finish_bookding_back:
                MobclickAgent.onEvent(this, Count.Count_Pay_Reserve_Order_List);
                goBackToOrders();
                break;
            case R.id.pay_finish_booked_back:
                MobclickAgent.onEvent(this, Count.Count_Pay_Succeed_Order_List);
                goBackToOrders();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackToOrders();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below, so the analytics agent can track time spent on
        // this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the grant results to the PermissionsManager that received the
        // PermissionsResultAction in create, and that action is the source of onDenied's toast.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}

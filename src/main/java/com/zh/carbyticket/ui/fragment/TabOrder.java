/*
 * Order tab that opens one screen per order category. Bus ticket orders go straight to the native
 * OrderList. Each other category first asks the server, through getConfig with a category key, for
 * a page URL; its callback forwards the result with that category's own what code, and handMessage
 * opens the URL in a web screen with a fixed title. A failed request shows a toast, except for the
 * pick-up and drop-off category, which falls back to the native ShuttleList both on failure and
 * when the URL is empty. startOrderList puts a login check in front of OrderList.
 */
package com.zh.carbyticket.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.TourismResult;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.data.enums.ConfigureUrl;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.auth.Login;
import com.zh.carbyticket.ui.shuttle.ShuttleList;
import com.zh.carbyticket.ui.ticket.OrderList;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.util.HashMap;
import java.util.Map;

public class TabOrder extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the activity, or the application context when no activity is attached, for the window
     * flags set in createView.
     */
    private Context startCity;

    /**
     * 查询接送站订单
     */
    private void loadShuttleOrderList() {
        // This is the only category whose config key is written as a literal here. Its failure
        // code -2 routes to ShuttleList instead of a toast.
        Map<String, String> values = new HashMap<>();
        values.put("configKey", "shuttle_order_list_url");
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.getConfig(values, new RequestCallBack() {
            @Override
            public void onResult(Object result, int resultCode, String resultMsg) {
                handleResult((TourismResult) result, resultCode, resultMsg);
            }

            public void handleResult(TourismResult result, int resultCode, String resultMsg) {
                if (resultCode == 1) {
                    // Code 4 carries the shuttle order page URL, or an empty value that
                    // handMessage treats as "use the native list".
                    TabOrder.this.sendMessage(4, result);
                } else {
                    TabOrder.this.sendMessage(-2, resultMsg);
                }
            }
        });
    }

    /**
     * 查询定制线路订单
     */
    private void loadCustomTripList() {
        // The custom-trip URL comes back as code 3; failures share code -1 with the tourism,
        // admission and scenic-spot requests.
        Map<String, String> values = new HashMap<>();
        values.put("configKey", ConfigureUrl.TRIP_CUSTOMIZED_LIST.getValue());
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.getConfig(values, new RequestCallBack() {
            @Override
            public void onResult(Object result, int resultCode, String resultMsg) {
                handleResult((TourismResult) result, resultCode, resultMsg);

            }

            public void handleResult(TourismResult result, int resultCode, String resultMsg) {
                if (resultCode == 1) {
                    TabOrder.this.sendMessage(3, result);
                } else {
                    TabOrder.this.sendMessage(-1, resultMsg);
                }
            }
        });
    }

    /**
     * 查询门票订单
     */
    private void loadAdmissionTicketList() {
        // Admission ticket orders use code 2 on success.
        Map<String, String> values = new HashMap<>();
        values.put("configKey", ConfigureUrl.TRIP_ADMISSION_TICKET_LIST.getValue());
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.getConfig(values, new RequestCallBack() {
            @Override
            public void onResult(Object result, int resultCode, String resultMsg) {
                handleResult((TourismResult) result, resultCode, resultMsg);

            }

            public void handleResult(TourismResult result, int resultCode, String resultMsg) {
                if (resultCode == 1) {
                    TabOrder.this.sendMessage(2, result);
                } else {
                    TabOrder.this.sendMessage(-1, resultMsg);
                }
            }
        });
    }

    /**
     * 查询直通车订单
     */
    private void loadStationList() {
        // Scenic-spot direct bus orders use code 1 on success.
        Map<String, String> values = new HashMap<>();
        values.put("configKey", ConfigureUrl.TRIP_STATION_LIST.getValue());
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.getConfig(values, new RequestCallBack() {
            @Override
            public void onResult(Object result, int resultCode, String resultMsg) {
                handleResult((TourismResult) result, resultCode, resultMsg);

            }

            public void handleResult(TourismResult result, int resultCode, String resultMsg) {
                if (resultCode == 1) {
                    TabOrder.this.sendMessage(1, result);
                } else {
                    TabOrder.this.sendMessage(-1, resultMsg);
                }
            }
        });
    }

    /**
     * 查询旅游订单
     */
    private void loadTourismOrderList() {
        // Tourism orders use code 0, the only category that handMessage opens with web mode 1.
        Map<String, String> values = new HashMap<>();
        values.put("configKey", ConfigureUrl.TOURISM_ORDER_LIST.getValue());
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.getConfig(values, new RequestCallBack() {
            @Override
            public void onResult(Object result, int resultCode, String resultMsg) {
                handleResult((TourismResult) result, resultCode, resultMsg);

            }

            public void handleResult(TourismResult result, int resultCode, String resultMsg) {
                if (resultCode == 1) {
                    TabOrder.this.sendMessage(0, result);
                } else {
                    TabOrder.this.sendMessage(-1, resultMsg);
                }
            }
        });
    }

    /**
     * Uses the same translucent status bar setup as the home tab, then sets the title to 我的订单
     * without a back button.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        //沉浸状态栏开始
        startCity = getActivity();
        // Without an attached activity the application context is used instead.
        if (null == startCity) {
            startCity = MyApplication.getInstance().getContext();
        }
        Window window = ((Activity) startCity).getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //  沉浸状态栏结束
        Title title = (Title) view.findViewById(R.id.order_list_title);
        title.init("我的订单", this);
        title.hideBack();
        title.resetStatusBar();
        // All six category entries share onClick, which decides by view id.
        view.findViewById(R.id.click_order_list_ticket).setOnClickListener(this);
        view.findViewById(R.id.click_order_list_tourism).setOnClickListener(this);
        view.findViewById(R.id.click_order_list_tran_ship).setOnClickListener(this);
        view.findViewById(R.id.click_order_list_scenic_spot_train).setOnClickListener(this);
        view.findViewById(R.id.click_order_list_scenic_spot_ticket).setOnClickListener(this);
        view.findViewById(R.id.click_order_list_custom_made).setOnClickListener(this);
        return view;
    }

    @Override
    protected void handMessage(int what, Object obj) {
        // Codes 0 to 4 each open the returned URL in the web screen with a fixed title; tourism
        // uses mode 1 and the other four use mode 4.
        if (what == 0) {// 旅游订单
            TourismResult tourismResult = (TourismResult) obj;
            IntentUtil.startWeb(getActivity(), "订单", tourismResult.getValue(), 1);
        } else if (what == 1) {// 景区直通车
            TourismResult tourismResult = (TourismResult) obj;
            IntentUtil.startWeb(getActivity(), "景区直通车", tourismResult.getValue(), 4);
        } else if (what == 2) {// 景区门票
            TourismResult tourismResult = (TourismResult) obj;
            IntentUtil.startWeb(getActivity(), "景区门票", tourismResult.getValue(), 4);
        } else if (what == 3) {// 定制线路
            TourismResult tourismResult = (TourismResult) obj;
            IntentUtil.startWeb(getActivity(), "定制线路", tourismResult.getValue(), 4);
        } else if (what == 4) {// 接送站
            TourismResult tourismResult = (TourismResult) obj;
            // An empty configured URL sends the user to the native shuttle list instead of a web
            // page.
            if (TextUtil.isEmptyString(tourismResult.getValue())) {
                startActivity(new Intent(getActivity(), ShuttleList.class));
            } else {
                IntentUtil.startWeb(getActivity(), "接送站订单", tourismResult.getValue(), 4);
            }
        } else if (what == -1) {
            // Code -1 shows the failure message from any of the four web-only categories.
            Toast.showShortToast(getActivity(), obj.toString());
        } else if (what == -2) {
            // The shuttle config request failed, so the native list is opened.
            startActivity(new Intent(getActivity(), ShuttleList.class));
        }
    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        // Bus tickets skip the config request and open the native list at once, without the login
        // check in startOrderList.
        if (clickId == R.id.click_order_list_ticket) {// 汽车票
            startActivity(new Intent(getActivity(), OrderList.class));
        } else if (clickId == R.id.click_order_list_tourism) {// 旅游产品
            loadTourismOrderList();
        } else if (clickId == R.id.click_order_list_tran_ship) {// 接送站
            loadShuttleOrderList();
        } else if (clickId == R.id.click_order_list_scenic_spot_train) {// 景区直通车
            loadStationList();
        } else if (clickId == R.id.click_order_list_scenic_spot_ticket) {// 景区门票
            loadAdmissionTicketList();
        } else if (clickId == R.id.click_order_list_custom_made) {// 定制线路
            loadCustomTripList();
        }
    }

    /**
     * Opens OrderList only for a logged-in user with a non-empty openId; otherwise it opens login
     * with type 2 and request code 0.
     */
    public void startOrderList() {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // Either check failing sends the user to login, so a logged-in state without an openId is
        // treated as logged out.
        if (!userInfo.isLogin() || TextUtil.isEmptyString(userInfo.getOpenId())) {
            Intent intent = new Intent(getActivity(), Login.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 0);
        } else {
            startActivity(new Intent(getActivity(), OrderList.class));
        }
    }
}

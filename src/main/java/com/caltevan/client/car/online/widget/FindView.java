/*
 * Shows the waiting screen while a ride request searches for a car. A one-second timer counts
 * elapsed seconds and reports them to the OnFindListener. After thirty seconds, or once the trip
 * is reserved, it starts rotating waiting tips. The host passes in callable vehicle types,
 * appendable types, carpool mode and surcharge data through the public setters, which refill in
 * place the lists the two adapters were built on. Row taps toggle check and carpool flags on
 * RouteBusinessInfo items, and the confirm button hands the checked ones to the listener,
 * sometimes through a passenger-count popup. stopTimer ends the repeating callback.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.OnlineFindBizAdapter;
import com.caltevan.client.car.online.adapter.OnlineVehicleAdapter;
import com.caltevan.client.data.bean.PrePriceBean;
import com.caltevan.client.data.entity.online.CallBusinessInfo;
import com.caltevan.client.data.entity.online.RouteBusinessInfo;
import com.caltevan.client.data.enums.CarpoolCalcWayType;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.TextSwitcherView;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FindView extends LinearLayout {

    private Activity activity;

    private OnFindListener listener = null;

    private TextView nameView, addButton, priceReserveView;
    private TextSwitcherView tipSwitcher;
    private MostRecyclerView bizRecycler;

    /**
     * Set once the rotating tip list has been started, so refreshTip builds and starts it only
     * once per view.
     */
    private boolean tipShown = false;
    private MyHandler handler;
    /**
     * Set by setReserved: per-second reports to the listener stop, and the tip rotation starts on
     * the next refresh without waiting thirty seconds.
     */
    private boolean reserved = false;

    /**
     * Extra tip added to the rotation. It is null only after setCarpool(false), and that is the
     * only state in which dispatchAddVehicle can show the passenger-count popup.
     */
    private String carpoolTip = "";

    /**
     * 追加车型列表
     */
    private OnlineVehicleAdapter vehicleAdapter;
    /**
     * 可选车型列表
     */
    private OnlineFindBizAdapter bizAdapter;

    /**
     * 追加车型界面
     */
    private LinearLayout addLayout;
    private LinearLayout clickLayout;
    /**
     * 可追加车型数据
     */
    private List<RouteBusinessInfo> routeBizList = new ArrayList<>();
    /**
     * 可选车型和价格数据
     */
    private List<CallBusinessInfo> callBizList = new ArrayList<>();
    /**
     * 多人共乘
     */
    private String[] peopleOptions;

    /**
     * Sent as the second argument of onAddVehicle, unless the passenger-count popup supplies a
     * count instead.
     */
    private int carpoolType;

    /**
     * 底部弹层
     */
    private LinearLayout behaviorLayout;
    private CarpoolCountPopup carpoolPopup;
    /**
     * Elapsed search time in seconds, incremented by timerTask and overwritten by setSeconds.
     */
    private int seconds = 0;
    /** 等待背景 */
    private ImageView bgImage;

    private PrePriceBean prePrice;
    /** 是否需要多加钱 */
    boolean priceUpState = false;
    /**
     * When true, refreshTip shows the farther-dispatch heading instead of the thirty-second
     * heading.
     */
    boolean outSideRobed = false;

    /** 保险展示 */
    private FreeInsureView freeInsureView;

    /**
     * Host callbacks; onAddVehicle is reached only through onConfirmClick, which has already
     * checked the listener for null.
     */
    public interface OnFindListener {
        void onAddVehicle(List<RouteBusinessInfo> addBusiness, int type);

        void onCancel();

        /**
         * 实时加价相关
         */
        void addPrices();

        void onSeconds(int seconds);

        void onPrice(RouteBusinessInfo routeBusinessInfo);

        void onPrice(CallBusinessInfo callBusinessInfo);
    }

    /**
     * Inflates no layout and leaves activity, listener, handler and child views unset; the
     * Activity constructor builds the view and starts the timer.
     */
    public FindView(Context context) {
        super(context);
    }

    public FindView(Activity activity, OnFindListener listener) {
        super(activity);

        this.activity = activity;
        this.listener = listener;

        // The handler must exist before initView, because initView posts the first tick on it.
        handler = new MyHandler(activity);

        initView(activity);
    }

    @SuppressLint("SetTextI18n")
    private void initView(Activity activity) {
        // Inflates directly into this LinearLayout, so the findViewById calls that follow search
        // the inflated children.
        LayoutInflater.from(activity).inflate(R.layout.include_car_online_find, this, true);
        nameView = findViewById(R.id.online_find_name);
        priceReserveView = findViewById(R.id.online_price_reserve);

        findViewById(R.id.online_find_price_add_click).setOnClickListener(v -> onAddPriceClick(v));

        tipSwitcher = findViewById(R.id.online_find_tip);
        tipSwitcher.setText("请您耐心等待，我们正在全力为您寻车");

        findViewById(R.id.online_find_cancel).setOnClickListener(v -> onCancelClick(v));

        if (handler != null) {
            // The first tick comes after one second and timerTask reposts itself after that;
            // timerTask and tips are field initializers, so they already exist when the
            // constructor body runs.
            handler.postDelayed(timerTask, 1000);
        }

        addButton = findViewById(R.id.online_find_add_click);
        addLayout = findViewById(R.id.online_find_add_layout);
        clickLayout = findViewById(R.id.online_find_click_layout);
        bgImage = findViewById(R.id.online_find_bg);

        initBizRecycler();
        initAddRecycler();

        RxViewUtils.clicks(addButton, unit -> onConfirmClick(activity, unit));

        behaviorLayout = findViewById(R.id.online_find_behavior);
        setBehavior(Dip.dip2px(350));

        peopleOptions = new String[]{"1人", "2人"};

        freeInsureView = findViewById(R.id.map_find_free_insure);
    }

    /**
     * 初始化可选车型列表
     */
    private void initBizRecycler() {
        bizRecycler = findViewById(R.id.online_find_recycler);
        bizRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter keeps this exact list instance, which is why setChoiceBiz refills it in
        // place.
        bizAdapter = new OnlineFindBizAdapter(callBizList);
        bizAdapter.setOnItemChildClickListener((adapter, view, position) -> onBizChildClick(adapter, view, position));
        bizRecycler.setAdapter(bizAdapter);
    }

    /**
     * 初始化可追加车型列表
     */
    private void initAddRecycler() {
        MostRecyclerView addRecycler = findViewById(R.id.online_find_add_recycler);
        addRecycler.setLayoutManager(new LinearLayoutManager(activity));
        vehicleAdapter = new OnlineVehicleAdapter(activity, routeBizList);
        addRecycler.setAdapter(vehicleAdapter);
        addRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecking a row also clears its carpool flag, so carpool never stays on for an
                // unselected type; checking a row leaves carpool as it was.
                boolean isCheck = routeBizList.get(position).isCheck();
                if (isCheck) {
                    routeBizList.get(position).setCheckCarpool(false);
                }
                routeBizList.get(position).setCheck(!isCheck);

                adapter.notifyDataSetChanged();

                // Recolours the confirm button for the new check count.
                refreshButton();
            }
        });

        vehicleAdapter.setOnItemChildClickListener((adapter, view, position) -> onVehicleChildClick(adapter, view, position));
    }

    /**
     * 设置底部弹层行为
     */
    private void setBehavior(int peek) {
        // The sheet cannot be hidden, and fitToContents makes its expanded height follow the
        // content.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(behaviorLayout);
        behavior.setPeekHeight(peek);
        behavior.setFitToContents(true);
        behavior.setHideable(false);
        behavior.setSkipCollapsed(true);
    }

    private void setFindRecycleBottom(int margin) {
        // Top and side margins are fixed at 10dp and 15dp and only the bottom varies; margin
        // arrives already in pixels.
        LinearLayout.LayoutParams recycleParams = (LinearLayout.LayoutParams) bizRecycler.getLayoutParams();
        recycleParams.topMargin = Dip.dip2px(10);
        recycleParams.bottomMargin = margin;
        recycleParams.leftMargin = Dip.dip2px(15);
        recycleParams.rightMargin = Dip.dip2px(15);

        bizRecycler.setLayoutParams(recycleParams);
    }

    private void onAddPriceClick(View v) {
        if (listener != null) {
            listener.addPrices();
        }
    }

    private void onConfirmClick(Activity activity, Void unit) {
        if (listener != null) {
            List<RouteBusinessInfo> addBiz = getChoiceBiz();
            // If nothing is checked, a toast is shown and nothing is sent.
            if (addBiz.size() == 0) {
                ToastUtil.showShortToast(activity, "请至少选择一个车型追加");
                return;
            }
            dispatchAddVehicle(addBiz, carpoolType);
        }
    }

    private void onBizChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Both the rule text and the rule icon of a callable row open that row's price details.
        if (id == R.id.online_find_biz_rule_text || id == R.id.online_find_biz_rule) {
            if (listener != null) {
                listener.onPrice(callBizList.get(position));
            }
        }
    }

    private void showCarpoolPopup(List<RouteBusinessInfo> routeList) {
        if (carpoolPopup != null && carpoolPopup.isShowing()) {
            carpoolPopup.dismiss();
        }
        // Any open popup is dismissed first, so only one is on screen; the count picked there
        // replaces carpoolType for this request.
        carpoolPopup = new CarpoolCountPopup(activity)
                .setOnChangeListener(count -> notifyAddVehicle(routeList, count))
                .showPopup();
    }

    private void notifyAddVehicle(List routeList, int count) {
        // No null check here: this runs only from the popup started under onConfirmClick's
        // listener check.
        listener.onAddVehicle(routeList, count);
    }

    /**
     * 获取选择的车型
     */
    private List<RouteBusinessInfo> getChoiceBiz() {
        // Keeps the order of routeBizList; an empty result means no row is checked.
        List<RouteBusinessInfo> bizList = new ArrayList<>();
        for (int i = 0; i < routeBizList.size(); i++) {
            if (routeBizList.get(i).isCheck()) {
                bizList.add(routeBizList.get(i));
            }
        }
        return bizList;
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onVehicleChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.car_online_vehicle_warn) {
            if (listener != null) {
                listener.onPrice(routeBizList.get(position));
            }
        } else if (id == R.id.car_online_vehicle_allow_carpool) {
            boolean isAllow = routeBizList.get(position).isCheckCarpool();

            if (!routeBizList.get(position).isCheck() && !isAllow) {
                routeBizList.get(position).setCheck(true);
                refreshButton();
            }

            routeBizList.get(position).setCheckCarpool(!isAllow);

            // Only this row is redrawn, unlike the whole-list refresh after a row click.
            adapter.notifyItemChanged(position);
        }
    }

    private void dispatchAddVehicle(List<RouteBusinessInfo> addBiz, int carpoolType) {
        // 仅在无拼车提示且有车型选择拼车时弹出人数选择
        boolean show = false;
        // Example: after setCarpool(false), carpoolTip is null, so a chosen type with carpool
        // checked opens the count popup. With a tip set, or the initial empty string, the request
        // goes straight to the listener.
        if (carpoolTip == null) {
            for (RouteBusinessInfo biz : addBiz) {
                if (biz.isCheckCarpool()) {
                    show = true;
                    break;
                }
            }
        }

        if (show) {
            showCarpoolPopup(addBiz);
        } else {
            listener.onAddVehicle(addBiz, carpoolType);
        }
    }

    /**
     * tips 循环
     */
    private final List<String> tips = new ArrayList<>();

    /**
     * Runs on every tick and also from setSeconds and setOutSideRobed, so listener reports and
     * heading changes can come outside the timer.
     */
    private void refreshTip() {
        if (listener != null && !reserved) {
            listener.onSeconds(seconds);
        }
        // Example: not reserved and seconds reaches 30, so show30 is true; three fixed tips plus
        // any carpool tip start rotating, and tipShown prevents a rebuild on later ticks.
        boolean show30 = seconds >= 30 && !tipShown;
        boolean showReserve = reserved && !tipShown;
        if (show30 || showReserve) {
            tipShown = true;
            tips.clear();
            tips.add("平台正在努力为您派单中");
            tips.add("当前叫车人数过多，请您耐心等待");
            tips.add("取消并重新呼叫并不能让您更快被派单哦");
            if (!TextUtil.isEmptyString(carpoolTip)) {
                tips.add(carpoolTip);
            }
            tipSwitcher.setTextList(tips);
            tipSwitcher.startTimer();
        }
        // The farther-dispatch text takes precedence; otherwise the heading changes only from
        // thirty seconds on and is rewritten on each tick.
        if (outSideRobed) {
            nameView.setText("为您从更远的地方调派车辆…");
        } else {
            if (seconds >= 30) {
                nameView.setText("附近车少，稍等一会吧…");
            }
        }
    }

    /**
     * every second
     */
    Runnable timerTask = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            // The surcharge check runs before the tip refresh, and both see the new count; the
            // tick reposts only while handler exists, and stopTimer removes the pending post.
            ++seconds;

            refreshAddSecond();
            refreshTip();

            MyHandler handler = FindView.this.handler;
            if (handler != null) {
                handler.postDelayed(timerTask, 1000);
            }
        }
    };

    /**
     * Called by the host and by setPreAddPrice once a surcharge is in place; it disarms and hides
     * the offer.
     */
    public void addPriceSuccess() {
        priceUpState = false;
        findViewById(R.id.online_find_price_add_layout).setVisibility(GONE);
    }

    public void refreshAddSecond() {
        // prePrice is set whenever priceUpState is true, because only setPreAddPrice arms it. The
        // check is strict: with a tips time of 60, the banner appears at 61 seconds.
        if (priceUpState &&
                prePrice.getPriceUpConf() != null
                && seconds > prePrice.getPriceUpConf().getTipsTimeInt()) {
            // "#.##" drops trailing zeros and keeps at most two decimals, so 5.0 prints as 5 and
            // 2.456 as 2.46.
            float price = prePrice.getPriceUpConf().getUpPriceFloat();
            priceUpState = false;
            findViewById(R.id.online_find_price_add_layout).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.online_find_price_add_text)).setText(
                    String.format("当前车辆紧张，加%s元调度费扩大寻车范围", new DecimalFormat("#.##").format(price))
            );
        }
    }

    /**
     * 刷新按钮状态
     */
    @SuppressLint("SetTextI18n")
    public void refreshButton() {
        // Any checked row gives the blue background; none gives grey.
        int num = 0;
        for (int i = 0; i < routeBizList.size(); i++) {
            if (routeBizList.get(i).isCheck()) {
                num++;
            }
        }
        if (num == 0) {
            addButton.setBackgroundResource(R.drawable.car_shape_grey_8_1);
        } else if (num == 1) {
            addButton.setBackgroundResource(R.drawable.shape_blue_gradient_4);
        } else {
            addButton.setBackgroundResource(R.drawable.shape_blue_gradient_4);
        }
    }

    /**
     * 拼车提示
     */
    public void setCarpool(boolean isCarpool, String calculateWay, int type) {
        carpoolType = type;
        if (isCarpool) {
            // Uses the discount-on-success tip unless calculateWay equals the OFFLINE type, which
            // gives the negotiate-with-driver tip; an empty way counts as not OFFLINE. The tip
            // shows immediately and later joins the rotation.
            carpoolTip = TextUtil.isEmptyString(calculateWay) || !calculateWay.equals(CarpoolCalcWayType.OFFLINE.getType()) ? "该行程司机可能会组客拼车，拼车成功将享受优惠" : "该行程司机可能会组客拼车，可与司机协商车费优惠";
            tipSwitcher.setText(carpoolTip);
        } else {
            // Null, not empty, is what lets dispatchAddVehicle offer the count popup.
            carpoolTip = null;
        }
    }

    /**
     * 设置车型列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setChoiceBiz(List<CallBusinessInfo> choiceBiz) {
        // Refilled in place for the adapter; a null argument leaves the list empty.
        callBizList.clear();
        if (choiceBiz != null) {
            callBizList.addAll(choiceBiz);
        }
        bizAdapter.notifyDataSetChanged();
    }

    public void setCityNo(String cityNo, boolean isShowInsure) {
        freeInsureView.setCityNo(cityNo);
        freeInsureView.setVisibility(isShowInsure?VISIBLE:GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEnableAppendBiz(String choiceBizType, List<RouteBusinessInfo> enableBiz) {
        // With no appendable types, both append areas are hidden, the list gets a 124dp bottom
        // margin and the background image shows; routeBizList keeps its earlier contents.
        if (null == enableBiz || enableBiz.isEmpty()) {
            addLayout.setVisibility(GONE);
            clickLayout.setVisibility(GONE);
            setFindRecycleBottom(Dip.dip2px(124));
            bgImage.setVisibility(VISIBLE);
            return;
        }
        addLayout.setVisibility(VISIBLE);
        clickLayout.setVisibility(VISIBLE);
        setFindRecycleBottom(Dip.dip2px(10));

        bgImage.setVisibility(GONE);

        routeBizList.clear();
        for (int i = 0; i < enableBiz.size(); i++) {
            // Keeps only the types whose charge way equals choiceBizType.
            if (enableBiz.get(i).getChargeWay().equals(choiceBizType)) {
                routeBizList.add(enableBiz.get(i));
            }
        }
        vehicleAdapter.notifyDataSetChanged();
    }

    /**
     * 调整为从更远处调派车辆
     */
    public void setOutSideRobed() {
        outSideRobed = true;
        refreshTip();
    }

    public void setPreAddPrice(PrePriceBean prePrice) {
        if (null == prePrice) return;
        this.prePrice = prePrice;
        // Example: not yet raised, config present and an up price of 3 means armed; an up price of
        // 0, or no config, means not armed.
        boolean canUpPrice = !prePrice.isPriceUp()
                && null != prePrice.getPriceUpConf()
                && prePrice.getPriceUpConf().getUpPriceFloat() > 0;
        // Already raised: the offer is hidden and stays disarmed.
        if (prePrice.isPriceUp()) {
            //表示加价成功
            addPriceSuccess();
            priceUpState = false;
        } else {
            priceUpState = canUpPrice;
        }
    }

    /**
     * 预约下单
     */
    @SuppressLint("SetTextI18n")
    public void setReserved(String reserveTime) {
        reserved = true;

        nameView.setText("正在为您预约车辆...");
        priceReserveView.setVisibility(View.VISIBLE);
        // With exactly one callable type, the method stops after showing the heading and notice
        // view, leaving the notice text and layout unchanged.
        if (1 == callBizList.size()) return;
        final String format = "MM月dd日 HH:mm";
        // Reformats the time from "yyyy-MM-dd HH:mm:ss" to month, day, hour and minute, then
        // highlights that part in blue_3 within the message.
        String content = DateUtil.getDateTime(reserveTime, "yyyy-MM-dd HH:mm:ss", format);
        String msg = "预约结果将在 " + content + " 前告知您，请耐心等待";
        priceReserveView.setText(TextUtil.getSpannableString(activity, msg, content, R.color.blue_3));

        // 未显示追加车型
        clickLayout.setVisibility(View.GONE);
        // Matches the no-append layout of setEnableAppendBiz, except that addLayout is left as it
        // is.
        setFindRecycleBottom(Dip.dip2px(124));
        bgImage.setVisibility(VISIBLE);
    }

    /**
     * 设置查找计时
     */
    public void setSeconds(int seconds) {
        this.seconds = seconds;

        // Refreshes the tips immediately instead of waiting for the next tick.
        refreshTip();
    }

    /**
     * 关闭计时
     */
    public void stopTimer() {
        if (handler != null) {
            // Removes any pending tick; the seconds count is kept.
            handler.removeCallbacks(timerTask);
        }

        tipSwitcher.stopTimer();
    }
}

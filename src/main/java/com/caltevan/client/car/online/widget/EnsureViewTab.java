/*
 * Shows the businesses priced for a route as a selectable list and turns the user's choice, with
 * contact, proxy phone and booking time, into an OnlineSubmitReq passed to an OnClickEnsure
 * listener. The host pushes data in through setEnsureTabs, resetContactData, resetProxyPhone and
 * resetPreTime, and user actions go back out through the listener. The businesses list is also the
 * adapter's data, so each selection change edits its items in place, notifies the adapter and
 * calls refreshButton, which recounts checkedCount for the confirm check. A non-empty preTime
 * (reserved) allows only one selected row; otherwise several rows may be selected if they share
 * the same online or non-online calc way.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.OnlineVehicleAdapter;
import com.caltevan.client.data.bean.CheckLevelBean;
import com.caltevan.client.data.bean.OnlinePriceReq;
import com.caltevan.client.data.bean.OnlineSubmitReq;
import com.caltevan.client.data.entity.online.RouteBusinessInfo;
import com.caltevan.client.data.entity.online.RoutePriceInfo;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.CalcWayType;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.TextImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class EnsureViewTab extends LinearLayout {
    private LinearLayout tabLayout;
    private RecyclerView recyclerView;
    private OnlineVehicleAdapter adapter;
    private TextView submitButton;

    private FreeInsureView insureView;

    /**
     * Cleared and refilled in setEnsureTabs rather than reassigned; it is the list given to the
     * adapter in initRecycler, so the rows always reflect its items.
     */
    private final List<RouteBusinessInfo> businesses = new ArrayList<>();
    private LinearLayout phoneLayout;
    private TextView phoneText;
    private TextView resetReqView;
    private TextView tollFeeText;

    private FrameLayout loadingLayout;
    private ImageView loadingView;
    private AnimationDrawable loadingAnimation;

    private ImageView mapFeedbackView;
    private ImageView locationView;
    private TextImage timeView;
    /**
     * Set only by the Activity constructor. onConfirmClick's null check also guards the submit
     * path through onSubmitClick.
     */
    private OnClickEnsure listener = null;
    private Activity activity;

    private String contactPhone;
    private String contactName;
    private String proxyPhone;
    /**
     * Empty or null means an immediate trip; any other value makes isReserved true and switches
     * list selection to single choice.
     */
    private String preTime;

    private CarpoolCountPopup carpoolPopup;

    /**
     * Cached by refreshButton, so refreshButton must run after every selection change or
     * onConfirmClick reads a stale count.
     */
    private int checkedCount = 0;

    private LinearLayout tollFeeLayout;

    public EnsureViewTab(Context context) {
        super(context);
    }

    public EnsureViewTab(Activity activity,OnClickEnsure listener) {
        super(activity);
        this.listener = listener;
        initView(activity);
    }

    /**
     * Collects the checked rows in display order into a new list; returns an empty list when none
     * are checked.
     */
    private List<RouteBusinessInfo> getChoiceBiz() {
        List<RouteBusinessInfo> infos = new ArrayList<>();
        for (int i = 0; i < businesses.size(); i++) {
            if (businesses.get(i).isCheck()) {
                infos.add(businesses.get(i));
            }
        }
        return infos;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss". When DateUtil.getSectionDay gives 0 the result is 今天 plus "
     * HH:mm", with the leading space from the simple pattern; 1 gives 明天 plus the same. Any other
     * value, or a parse failure, returns the MM月dd日 HH:mm form.
     */
    private String formatPreTime(String date) {
        String total = DateUtil.getDateTime(date, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
        String simple = DateUtil.getDateTime(date, "yyyy-MM-dd HH:mm:ss", " HH:mm");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date strDate = df.parse(date);
            if (strDate != null) {
                int day = DateUtil.getSectionDay(strDate);
                if (day == 0) {
                    return "今天" + simple;
                } else if (day == 1) {
                    return "明天" + simple;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * Every handler takes the Void emitted by RxViewUtils.clicks and forwards to the listener or
     * to submit logic.
     */
    private void bindClicks() {
        RxViewUtils.clicks(phoneLayout,this::onPhoneClick);
        RxViewUtils.clicks(resetReqView,this::onResetClick);
        RxViewUtils.clicks(timeView,this::onTimeClick);
        RxViewUtils.clicks(submitButton,this::onConfirmClick);
        RxViewUtils.clicks(locationView,this::onLocationClick);
        RxViewUtils.clicks(mapFeedbackView,this::onFeedbackClick);
    }

    private void initView(Activity activity) {
        this.activity = activity;
        // Attaching to this layout makes the findViewById calls below find the inflated children,
        // so the inflate must come first.
        LayoutInflater.from(activity).inflate(R.layout.include_car_online_ensure_tab, this, true);
        tabLayout = findViewById(R.id.online_ensure_tab);
        recyclerView = findViewById(R.id.online_ensure_recycler);
        loadingView = findViewById(R.id.online_ensure_loading);
        loadingLayout = findViewById(R.id.online_ensure_loading_layout);
        submitButton = findViewById(R.id.online_ensure_submit);
        phoneLayout = findViewById(R.id.online_ensure_phone_layout);
        phoneText = findViewById(R.id.online_ensure_phone);
        locationView = findViewById(R.id.online_ensure_location);
        mapFeedbackView = findViewById(R.id.online_map_feedback);
        resetReqView = findViewById(R.id.online_ensure_reset_req);
        timeView = findViewById(R.id.online_ensure_time);

        tollFeeLayout = findViewById(R.id.online_ensure_toll_fee);
        tollFeeText = findViewById(R.id.online_ensure_toll_fee_text);

        // Runs after every clickable view has been found; before that the fields would still be
        // null.
        bindClicks();

        // The cast requires the loading image's drawable to be an AnimationDrawable. The spinner
        // runs until setEnsureTabs stops it.
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
        loadingAnimation.start();
        initRecycler();

        insureView = findViewById(R.id.map_ensure_free_insure);
    }

    /**
     * The warn icon asks the listener to price the tapped row, passing the current reserved flag.
     * The carpool icon toggles that row's carpool flag.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.car_online_vehicle_warn) {
            if (listener != null) {
                listener.onPrice(businesses.get(position),isReserved());
            }

        } else if (view.getId() == R.id.car_online_vehicle_allow_carpool) {
            boolean oldCarpool = businesses.get(position).isCheckCarpool();

            // Reserved mode: tapping carpool on a row that is neither checked nor carpool makes it
            // the only checked row and clears every carpool flag first. Example: A checked, B
            // unchecked; tapping B's carpool leaves A unchecked and B checked with carpool true.
            // On an already checked row only its carpool flag flips.
            if(isReserved()) {
                if (!businesses.get(position).isCheck() && !oldCarpool) {
                    for (int i = 0; i < businesses.size(); i++) {
                        boolean oldCheck = businesses.get(i).isCheck();

                        businesses.get(i).setCheck(i == position && !oldCheck);
                        businesses.get(i).setCheckCarpool(false);
                    }
                    refreshButton();
                }
                businesses.get(position).setCheckCarpool(!oldCarpool);
                adapter.notifyDataSetChanged();
            }else if(isCanCheckMany(position)){
                if(!businesses.get(position).isCheck() && !oldCarpool){
                    businesses.get(position).setCheck(true);
                    refreshButton();
                }
                businesses.get(position).setCheckCarpool(!oldCarpool);
                adapter.notifyItemChanged(position);
            }
        }
    }

    private void onPhoneClick(Void unused) {
        if (listener != null) {
            listener.onPhone();
        }
    }

    /**
     * Skipped while the activity is finishing. Any open popup is dismissed first, and the count
     * picked later is submitted with the list captured at confirm time.
     */
    private void showCarpoolPopup(List<RouteBusinessInfo> list) {
        if(activity != null && !activity.isFinishing()) {
            if(carpoolPopup != null && carpoolPopup.isShowing()){
                carpoolPopup.dismiss();
            }
            carpoolPopup = new CarpoolCountPopup(activity).setOnChangeListener(count -> submitWithCount(list, count)).showPopup();
        }
    }

    /**
     * Always a non-full-price request; relies on the listener being non-null, as on the confirm
     * path.
     */
    private void submitWithCount(List list, int count) {
        listener.onSubscribe(getSubmitReq(list, false,count));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OnlineVehicleAdapter(activity, businesses);

        recyclerView.setAdapter(adapter);
        // Reserved mode acts like a radio group: the tapped row toggles, every other row is
        // unchecked and all carpool flags are cleared. Otherwise the row toggles only when its
        // calc way is compatible; if not, a toast explains that taxis cannot be called together.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isReserved()) {
                    for (int i = 0; i < businesses.size(); i++) {
                        boolean oldCheck = businesses.get(i).isCheck();

                        businesses.get(i).setCheck(i == position && !oldCheck);
                        businesses.get(i).setCheckCarpool(false);
                    }
                } else {
                    if (isCanCheckMany(position)) {
                        boolean oldCheck = businesses.get(position).isCheck();
                        businesses.get(position).setCheck(!oldCheck);
                    } else {
                        ToastUtil.showShortToast(activity, "出租车不参与同时呼叫");
                    }
                }

                // Keeps carpool from staying set on a row that has just been unchecked.
                if (!businesses.get(position).isCheck()) {
                    businesses.get(position).setCheckCarpool(false);
                }

                adapter.notifyDataSetChanged();

                refreshButton();
            }
        });

        this.adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onResetClick(Void unused) {
        if (listener != null) {
            listener.resetReqPrice();
        }
    }

    /**
     * If any chosen row has carpool set, the rider count comes from the popup; otherwise the
     * request is sent directly with a count of 1.
     */
    private void onSubmitClick(List<RouteBusinessInfo> list) {
        boolean isHasCarpool = false;

        for(RouteBusinessInfo info:list){
            if(info.isCheckCarpool()){
                isHasCarpool = true;
                break;
            }
        }

        if(isHasCarpool){
            showCarpoolPopup(list);
        }else{
            listener.onSubscribe(getSubmitReq(list, false,1));
        }

    }

    private void onTimeClick(Void unused) {
        if (listener != null) {
            listener.onPreTime();
        }
    }

    private void onConfirmClick(Void unused) {
        if (listener != null) {
            // Uses the count cached by refreshButton, not a fresh scan of businesses.
            if (checkedCount == 0) {
                ToastUtil.showShortToast(activity, "请至少选择一个业务");
            } else {
                List<RouteBusinessInfo> list = getChoiceBiz();
                onSubmitClick(list);
            }
        }
    }

    private void onLocationClick(Void unused) {
        if (listener != null) {
            listener.onZoomRoute();
        }
    }

    private void onFeedbackClick(Void unused) {
        if (listener != null) {
            listener.onMapFeedback();
        }
    }

    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * Carries only the booking time and the proxy and reserved flags derived from the current
     * fields.
     */
    public OnlinePriceReq getPriceReq() {
        OnlinePriceReq req = new OnlinePriceReq();
        req.setPreTime(preTime);
        req.setProxy(isProxy());
        req.setReserved(isReserved());
        return req;
    }

    /**
     * In proxy mode the contact name is sent empty and the phone is proxyPhone. Otherwise the
     * stored contactName and contactPhone are used.
     */
    public OnlineSubmitReq getSubmitReq(List<RouteBusinessInfo> list, boolean isCarAll,int count) {
        OnlineSubmitReq req = new OnlineSubmitReq();
        req.setContactName(isProxy() ? "" : contactName);
        req.setContactPhone(isProxy() ? proxyPhone : contactPhone);
        req.setReserved(isReserved());
        req.setProxy(isProxy());
        req.setPreTime(preTime);

        req.setCount(count);
        req.setFullPrice(isCarAll);
        req.setList(list);
        return req;
    }

    /**
     * Rows are grouped only by whether CalcWayType is ONLINE. Returns false if any checked row
     * falls in a different group from the row at position. Example: the row is ONLINE and a
     * checked row is another type, so the result is false. Returns true when nothing is checked.
     */
    public boolean isCanCheckMany(int position) {
        //计算方式在线的
        boolean isOnLine = CalcWayType.typeOf(businesses.get(position).getCalcWay()) == CalcWayType.ONLINE;
        for (int i = 0; i < businesses.size(); i++) {
            RouteBusinessInfo info = businesses.get(i);
            if (info.isCheck() && isOnLine != (CalcWayType.typeOf(info.getCalcWay()) == CalcWayType.ONLINE)) {
                return false;
            }
        }
        return true;
    }

    /**
     * oldType -1 means no item seen yet, 1 means online and 0 means any other type. Returns false
     * at the first item in a different group; an empty or one-item list gives true.
     */
    public boolean isCanCheckMany(List<RouteBusinessInfo> list) {
        int oldType = -1;
        for(int i = 0;i < list.size();i++){
            boolean isOnLine = CalcWayType.typeOf(list.get(i).getCalcWay()) == CalcWayType.ONLINE;
            if(oldType == -1){
                oldType = isOnLine?1:0;
            }else{
                if(oldType != (isOnLine?1:0)){
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isProxy() {
        // Proxy mode is active whenever a proxy phone has been set, even though resetContactData
        // does not clear it.
        return !TextUtil.isEmptyString(proxyPhone);
    }

    public boolean isReserved() {
        return !TextUtil.isEmptyString(preTime);
    }

    public void onDestroy() {
        if (carpoolPopup != null) {
            carpoolPopup.dismiss();
        }
    }

    /**
     * Submits the rows that are checked now, without checking checkedCount, and does nothing
     * without a listener.
     */
    public void priceFullCar(boolean isCarAll,int count) {
        List<RouteBusinessInfo> list = getChoiceBiz();
        if (listener != null) {
            listener.onSubscribe(getSubmitReq(list, isCarAll,count));
        }
    }

    @SuppressLint("SetTextI18n")
    public void refreshButton() {
        // Example: three checked rows give the gradient background and 同时呼叫3种车型. Zero rows keep
        // 确认呼叫 but use the pressed-style background.
        checkedCount = 0;
        for (int i = 0; i < businesses.size(); i++) {
            if (businesses.get(i).isCheck()) {
                checkedCount++;
            }
        }
        if (checkedCount == 0) {
            submitButton.setBackgroundResource(R.drawable.shape_blue_press_4);
            submitButton.setText("确认呼叫");
        } else if (checkedCount == 1) {
            submitButton.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            submitButton.setText("确认呼叫");
        } else {
            submitButton.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            submitButton.setText("同时呼叫" + checkedCount + "种车型");
        }
    }

    public void resetContactData(String contactPhone, String contactName) {
        this.contactPhone = contactPhone;
        this.contactName = contactName;
        phoneText.setText(contactPhone);
    }

    /**
     * Null is normalised to "" so isReserved becomes false and the time label reverts to 现在出发.
     */
    public void resetPreTime(String preTime) {
        if (TextUtil.isEmptyString(preTime)) {
            this.preTime = "";
            timeView.setText("现在出发");
        } else {
            this.preTime = preTime;
            String preTimeStr = formatPreTime(preTime);
            timeView.setText(preTimeStr);
        }
    }

    /**
     * Overwrites contactName with the proxy's name; getSubmitReq still sends an empty name while
     * proxy mode is on.
     */
    public void resetProxyPhone(String proxyPhone, String proxyName) {
        this.proxyPhone = proxyPhone;
        this.contactName = proxyName;
        phoneText.setText(proxyPhone);
    }

    public void setCityNo(TargetModel request) {
        insureView.setVisibility(request.isHasGiftInsured() ? VISIBLE : GONE);
        // Only the city number is passed to the insurance view; visibility follows the
        // gift-insured flag.
        insureView.setCityNo(request.getHailingCityNo());
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEnsureTabs(RoutePriceInfo info) {
        // Replaces all rows and stops the spinner; a null info still clears the list and hides the
        // loading layout.
        tabLayout.removeAllViews();
        loadingAnimation.stop();

        businesses.clear();

        List<CheckLevelBean> beans = new ArrayList<>();
        List<RouteBusinessInfo> bizList = new ArrayList<>();
        if (info != null) {
            double motorwayAmount = info.getMotorwayAmountDouble();
            // The toll notice appears only for a positive motorway amount; TextUtil.subZeroAndDot
            // formats the amount.
            if (motorwayAmount > 0) {
                tollFeeText.setText("本次行程可能产生额外高速路桥费用，预计" + TextUtil.subZeroAndDot(motorwayAmount) + "元，需另行支付");
                tollFeeLayout.setVisibility(VISIBLE);
            } else {
                tollFeeLayout.setVisibility(GONE);
            }

            if (info.getBusinesses() != null && info.getBusinesses().size() > 0) {
                bizList.addAll(info.getBusinesses());
            }
        }

        // Only immediate trips restore the last saved selection. The cache is one string of JSON
        // CheckLevelBean entries joined by "##".
        if (!isReserved()) {
            String localBusTitle = LocalCache.getSimpleString(activity, "onlineCheckBizNos");
            LogF.w("ONLINE_LOG_BUSINESS", "缓存获取：" + localBusTitle);
            if (!TextUtil.isEmptyString(localBusTitle)) {
                String[] liList = localBusTitle.split("##");
                for (String s : liList) {
                    CheckLevelBean bean = JasonParsons.parseToObject(s, CheckLevelBean.class);
                    beans.add(bean);
                }
            }

            // The break leaves only the inner loop. isSame becomes true if any route business
            // matches any cached bizNo; if none match, the cache is dropped and server defaults
            // apply.
            boolean isSame = false;
            for (int i = 0; i < bizList.size(); i++) {
                RouteBusinessInfo bizInfo = bizList.get(i);
                for (int j = 0; j < beans.size(); j++) {
                    if (Objects.equals(bizInfo.getBizNo(), beans.get(j).getBizNo())) {
                        isSame = true;
                        break;
                    }
                }
            }

            if (!isSame) {
                beans.clear();
            }
        }

        // If the route's own businesses mix online and non-online calc ways, the cache is ignored
        // so the restored selection cannot mix them.
        if (!isReserved() && !isCanCheckMany(bizList)) {
            beans.clear();
        }

        int restorePosition = 0;
        for (int i = 0; i < bizList.size(); i++) {
            RouteBusinessInfo info1 = bizList.get(i);
            // Without a cache, a row is checked only when getChecked is "1". With a cache, each
            // row is reset and then checked if its bizNo appears in the cache, with carpool taken
            // from isCarpool equal to "1".
            if (beans.size() == 0) {
                bizList.get(i).setCheck("1".equals(info1.getChecked()));
            } else {
                bizList.get(i).setCheck(false);
                bizList.get(i).setCheckCarpool(false);

                // A null bizNo is mapped to "" so the equals call below cannot throw.
                String id = info1.getBizNo() == null ? "" : info1.getBizNo();
                int position = 0;

                for (int j = 0; j < beans.size(); j++) {
                    if (id.equals(beans.get(j).getBizNo())) {
                        if (position == 0) {
                            position = i;
                        }
                        bizList.get(i).setCheck(true);
                        bizList.get(i).setCheckCarpool("1".equals(beans.get(j).getIsCarpool()));
                    }
                }

                // position stays 0 for a match at index 0, so only matches past the first row
                // scroll the list. restorePosition keeps the first such index; with matches at 2
                // and 5, the final scroll returns to 2.
                if (position > 0 && recyclerView != null) {
                    if (restorePosition == 0) {
                        restorePosition = position;
                    }
                    recyclerView.scrollToPosition(position);
                }

            }

            // Every route business is added, checked or not, in server order.
            businesses.add(bizList.get(i));
        }

        // Recounts before the adapter redraws so the button text matches the restored selection.
        refreshButton();

        tabLayout.setVisibility(GONE);
        adapter.notifyDataSetChanged();
        loadingLayout.setVisibility(GONE);

        if (recyclerView != null) {
            recyclerView.scrollToPosition(restorePosition);
        }
    }

    public void setSupportReserved(boolean reserved) {
        // Clears any booking time either way; the time picker is shown only where reservation is
        // supported.
        resetPreTime("");
        timeView.setVisibility(reserved ? VISIBLE : GONE);
    }

    public void showNetError() {
        // Hides the spinner image and shows the retry control, which calls resetReqPrice.
        loadingView.setVisibility(GONE);
        resetReqView.setVisibility(VISIBLE);
    }

    public interface OnClickEnsure {
        /**
         * 选择电话
         */
        void onPhone();

        /**
         * 重新获取价格
         */
        void resetReqPrice();

        /**
         * 提交价格和车型
         */
        void onSubscribe(OnlineSubmitReq req);

        /**
         * 选择预约时间
         */
        void onPreTime();

        /**
         * 路况缩放地图
         */
        void onZoomRoute();

        /**
         * 地图反馈
         */
        void onMapFeedback();

        /**
         * 逆向询价
         */
        void onPrice(RouteBusinessInfo info, boolean isReserved);

    }
}

/*
 * Full-screen popup that runs a four-step booking progress list. Each step shows its progress view
 * for the step's configured seconds, then swaps it for its hook view and moves to the next step.
 * setList fills the steps, showPopup displays the popup, and startRotate starts the chain of
 * ticks, which are posted on the handler as rotateTask. stop makes the remaining steps finish 200
 * ms apart, and after the last step the popup dismisses itself 200 ms later.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainBookingBean;
import com.caltevan.ticket.expand.train.adapter.TrainBookingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 预订弹窗
 */
public class BookingPopup extends PopupWindow {

    private final View contentView;

    private final MyHandler handler;
    public Activity activity;
    private final MostRecyclerView recyclerView;
    private final TrainBookingAdapter adapter;
    /**
     * Backing list shared with the adapter; setList replaces its contents in place, so the adapter
     * keeps the same reference.
     */
    private final List<TrainBookingBean> bookings = new ArrayList<>();
    /**
     * Step titles, paired by index with the comma-separated durations in setList.
     */
    private final String[] titles = {"座席余位查询", "核验乘客身份", "生成购票订单", "等待抢占座位"};
    /**
     * Once startQuickRotate sets this, every later tick uses the 200 ms delay instead of the
     * step's own time.
     */
    private boolean quickMode = false;//启动快速转动模式
    /**
     * Index of the step whose progress view is showing; onRotateTick advances it and nothing here
     * resets it.
     */
    private int currentIndex = 0;

    /**
     * Held in a field so that removeCallbacks in stop and stopRotate can remove the same Runnable
     * instance.
     */
    Runnable rotateTask = this::onRotateTick;

    @SuppressLint("InflateParams")
    public BookingPopup(Activity activity){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_booking,null);
        this.activity = activity;
        this.handler = new MyHandler(activity);
        setContentView(contentView);
        setOutsideTouchable(true);
        setClippingEnabled(false);

        recyclerView = contentView.findViewById(R.id.popup_booking_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives startRotate as a callback, so it can start the first tick itself.
        adapter = new TrainBookingAdapter(bookings,this::startRotate);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // These calls run after the earlier ones, so in the end the popup does not dismiss on
        // outside touches.
        setOutsideTouchable(false);
        setClippingEnabled(false);
    }

    /**
     * 根据下标，判断正在执行的是哪个订单
     * @param index 下标
     * @return 图标View
     */
    private View getHookView(int index){
        // The tag is the index followed by a suffix, e.g. index 2 looks up "2hook";
        // findViewWithTag searches only the views the RecyclerView currently holds.
        String tag = index+"hook";
        return recyclerView.findViewWithTag(tag);
    }

    /**
     * Finishes the current step by hiding its progress view and showing its hook view. It then
     * schedules the next step in the active mode, or ends after the last entry in bookings. E.g.
     * with four steps, the tick for index 3 raises currentIndex to 4 and calls stopRotate.
     */
    private void onRotateTick() {
        getProgressView(currentIndex).setVisibility(View.GONE);
        getHookView(currentIndex).setVisibility(View.VISIBLE);
        currentIndex++;
        if (currentIndex < bookings.size()){
            if (quickMode){
                startQuickRotate();
            } else {
                startRotate();
            }
        } else {
            stopRotate();
        }
    }

    /**
     * 根据下标，判断正在执行的是哪个订单
     * @param index 下标
     * @return 动画View
     */
    private View getProgressView(int index){
        String tag = index+"progress";
        return recyclerView.findViewWithTag(tag);
    }

    /**
     * 设置数据
     * @param time 各步骤耗时（秒），以逗号分隔
     */
    @SuppressLint("NotifyDataSetChanged")
    public BookingPopup setList(String time) {
        List<TrainBookingBean> temps = new ArrayList<>();
        // The string must hold at least four numbers, e.g. "1.5,2,3,0.5". Fewer values throw
        // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException, both
        // before bookings is touched.
        String[] times = time.split(",");
        for (int i = 0; i < 4; i++) {
            TrainBookingBean booking = new TrainBookingBean();
            booking.setTitle(titles[i]);
            booking.setTime(Double.parseDouble(times[i]));
            temps.add(booking);
        }
        bookings.clear();
        bookings.addAll(temps);
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 显示弹窗
     */
    public BookingPopup showPopup(){
        // Acts as a toggle: calling it while the popup is shown dismisses it instead of showing it
        // again.
        if (this.isShowing()){
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP,0,0);
        }
        return this;
    }

    /**
     * 快速转动，快速结束动画
     */
    public void startQuickRotate(){
        quickMode = true;
        getProgressView(currentIndex).setVisibility(View.VISIBLE);
        // Uses a fixed 200 ms delay whatever time the current step has.
        handler.postDelayed(rotateTask,200);
    }

    /**自动转动**/
    public void startRotate(){
        getProgressView(currentIndex).setVisibility(View.VISIBLE);
        // Seconds become milliseconds, e.g. a time of 1.5 posts the tick after 1500 ms.
        // currentIndex must be below bookings.size(), or get throws.
        handler.postDelayed(rotateTask,(long)(bookings.get(currentIndex).getTime()*1000));
    }

    /**停止转动**/
    public void stop(){
        // Cancels the pending tick; if steps remain, the current one is re-armed in quick mode so
        // the rest finish at 200 ms intervals.
        handler.removeCallbacks(rotateTask);
        if (currentIndex < bookings.size()){
            startQuickRotate();
        }
    }

    /**停止转动**/
    public void stopRotate(){
        handler.removeCallbacks(rotateTask);
        // The dismiss is delayed, so the last hook view stays visible for 200 ms before the popup
        // closes.
        handler.postDelayed(this::dismiss,200);
    }
}

/*
 * Compound form row for a hire order, showing pickup and drop-off addresses, a ride-time label
 * with a tip, a candidate-result line, a navigation button and two dismissible history
 * suggestions. Clicks and suggestion choices are forwarded to one OnAddressClick listener set by
 * the host. setAddressStart computes the time text from the chosen point's take time or from the
 * slot strings given earlier to initSlotTime. That text reaches the screen only when showTimeView
 * runs, so the working order is initSlotTime, then setAddressStart, then showTimeView.
 */
package com.caltevan.client.car.hire.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.AddressTip;
import com.caltevan.client.car.intercity.widget.CarNaviView;
import com.caltevan.client.data.bean.HirePointBean;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;

public class HireCreateAddress extends LinearLayout {

    private Context context;

    private TextImage startAddress;

    private TextImage endAddress;

    private TextView candidateText;

    private OnAddressClick addressClickListener;

    private LinearLayout timeLayout;

    private TextView timeText;

    private TextView timeTipView;

    /**
     * Held until showTimeView writes it out, and stays null until a non-null start point has been
     * set.
     */
    private String timeLabel;

    private String timeTipText;

    private CarNaviView naviView;

    private AddressTip startTip;

    private AddressTip endTip;

    /**
     * Slot strings are inserted into the label verbatim, without any parsing.
     */
    private String slotStart;

    private String slotEnd;

    public HireCreateAddress(Context context) {
        super(context);
        init(context);
    }

    public HireCreateAddress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this. The layout is inflated with attachToRoot true, so every view
     * found below is a child of this layout.
     */
    private void init(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_create_quick_address,this,true);
        startAddress = findViewById(R.id.create_address_start);
        endAddress = findViewById(R.id.create_address_end);
        candidateText = findViewById(R.id.create_address_candidate);
        timeLayout = findViewById(R.id.create_address_time_layout);
        timeText = findViewById(R.id.create_address_time_text);
        timeTipView = findViewById(R.id.create_address_time_tip);
        naviView = findViewById(R.id.create_start_navi_view);
        startTip = findViewById(R.id.create_address_start_tip);
        endTip = findViewById(R.id.create_address_end_tip);

        BaseLibUtil.setCustomBold((TextView) findViewById(R.id.create_address_quick_title));

        // Navigation clicks go through RxViewUtils to onStartNavi2, while address clicks use plain
        // listeners.
        RxViewUtils.clicks(naviView, this::onStartNavi2);

        startAddress.setOnClickListener(this::onStartClick);
        endAddress.setOnClickListener(this::onEndClick);

        // addressClickListener is used here without a null check, so setOnAddressClick must be
        // called before a suggestion can be chosen. Choosing a suggestion forwards it as the new
        // start and then hides the tip, while closing only hides it.
        startTip.setOnCLoseListener(new AddressTip.OnAddressTipListener() {
            @Override
            public void onChoice(@Nullable PointBean bean) {
                addressClickListener.onChangeStart(bean);
                hideHistoryStart();
            }

            @Override
            public void onClose() {
                hideHistoryStart();
            }
        });

        endTip.setOnCLoseListener(new AddressTip.OnAddressTipListener() {
            @Override
            public void onChoice(@Nullable PointBean bean) {
                addressClickListener.onChangeEnd(bean);
                hideHistoryEnd();
            }

            @Override
            public void onClose() {
                hideHistoryEnd();
            }
        });
    }

    /**
     * Silently ignored until a listener is set.
     */
    private void onStartClick(View view){
        if(addressClickListener!=null){
            addressClickListener.onClickStart();
        }
    }

    private void onEndClick(View view){
        if(addressClickListener!=null){
            addressClickListener.onClickEnd();
        }
    }

    /**
     * Only stores the values, which affect the label built by the next setAddressStart.
     */
    public void initSlotTime(String start,String end){
        slotStart = start;
        slotEnd = end;
    }

    /**
     * Writes the stored label and tip but leaves timeLayout's visibility alone, so after
     * hideTimeView the section stays hidden.
     */
    public void showTimeView(){
        timeText.setText(timeLabel);
        timeText.setTextColor(ContextCompat.getColor(context,R.color.black));
        BaseLibUtil.setCustomBold(timeText);
        timeTipView.setText(timeTipText);
    }

    public void hideTimeView(){
        timeLayout.setVisibility(GONE);
    }

    /**
     * A null bean shows the grey placeholder and leaves the time label and the navigation button
     * as they were. A non-null bean uses its take time first, then a full slot range, then
     * whichever single slot exists. For example, with no take time, slotStart "08:00" and slotEnd
     * "09:00" give "08:00-09:00 接驾时段", and with only slotStart "08:00" the label is "约 08:00 乘车".
     */
    public void setAddressStart(@Nullable HirePointBean bean){
        if(bean==null){
            startAddress.setText("请选择上车点", ContextCompat.getColor(context,R.color.grey_text_10));
        }else {
            startAddress.setText(bean.getName(), ContextCompat.getColor(context,R.color.black));
            if(!TextUtil.isEmptyString(bean.getTakeTime())){
                timeLabel = "约 "+bean.getTakeTime()+" 乘车";
                timeTipText = "请在该时间到达上车点候车";
            }else if(!TextUtil.isEmptyString(slotStart)&&
                !TextUtil.isEmptyString(slotEnd)){
                timeLabel = slotStart+"-"+slotEnd+" 接驾时段";
                timeTipText = "请确保该时间段，随时可乘车";
            }else {
                String time = "";
                if(!TextUtil.isEmptyString(slotEnd)){
                    time = slotEnd;
                }else if(!TextUtil.isEmptyString(slotStart)){
                    time = slotStart;
                }
                // With no take time and no slots, time stays empty and the label becomes "约  乘车"
                // with two spaces.
                timeLabel = "约 "+time+" 乘车";
                timeTipText = "请在该时间到达上车点候车";
            }

            // Shown once a start point is set. A later null bean does not hide it again.
            naviView.setVisibility(VISIBLE);
        }
    }

    public void setAddressEnd(@Nullable HirePointBean bean){
        if(bean==null){
            endAddress.setText("请选择下车点", ContextCompat.getColor(context,R.color.grey_text_10));
        }else {
            endAddress.setText(bean.getName(), ContextCompat.getColor(context,R.color.black));
        }
    }

    /**
     * The time string is placed as-is between a fixed prefix and suffix.
     */
    public void setCandidateTime(String time){
        String text = "预计"+time+"前出候补结果";
        candidateText.setText(text);
    }

    public void setOnAddressClick(OnAddressClick click){
        addressClickListener = click;
    }

    public void hideHistoryStart(){
        startTip.setVisibility(GONE);
    }

    /**
     * Passes a fixed prefix for AddressTip to show with the suggested point.
     */
    public void setHistoryStart(PointBean bean){
        startTip.setPoint(bean,"猜你在:");
        startTip.setVisibility(VISIBLE);
    }

    public void hideHistoryEnd(){
        endTip.setVisibility(GONE);
    }

    public void setHistoryEnd(PointBean bean){
        endTip.setPoint(bean,"猜你想去:");
        endTip.setVisibility(VISIBLE);
    }

    public interface OnAddressClick{

        void onClickStart();

        void onClickEnd();

        /**
         * The bean may be null because AddressTip's choice callback is nullable.
         */
        void onChangeStart(@Nullable PointBean bean);

        void onChangeEnd(@Nullable PointBean bean);

        void onStartNavi();
    }

    /**
     * The Void parameter only matches the RxViewUtils callback shape and is ignored.
     */
    private void onStartNavi2(Void unused){
        if(addressClickListener!=null){
            addressClickListener.onStartNavi();
        }
    }
}

/*
 * A form section showing the pick-up and drop-off points, a pick-up time line, history suggestions
 * and a navigation button. Point taps, navigation taps and suggestion choices go to the
 * OnAddressClick listener. setAddressStart builds the time and tip texts from the point's take
 * time, the slot from initSlotTime, or the shift's flow times. showTimeView writes those texts
 * out, so initSlotTime and setAddressStart need to run first.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.data.enums.ShiftModeType;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;

public class CreateAddress extends LinearLayout {

    private Context mContext;
    private TextImage mStart, mEnd;
    private LinearLayout mTimeLayout;
    private TextView mTimeHeader, mTimeFooter, mCandidateTime;
    private AddressTip mTipStart, mTipEnd;
    private CarNaviView mNaviView;

    private OnAddressClick mListener;

    /**
     * Built by setAddressStart and only displayed by showTimeView; they keep their last values
     * when the start point is cleared.
     */
    private String mTime, mTimeTip;

    /**
     * Ends of the pick-up window, set by initSlotTime and read when setAddressStart builds the
     * time text.
     */
    private String slot_begin, slot_end;

    public CreateAddress(Context context) {
        super(context);
        initView(context);
    }

    public CreateAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_create_quick_address, this, true);
        mStart = findViewById(R.id.create_address_start);
        mEnd = findViewById(R.id.create_address_end);
        this.mCandidateTime = findViewById(R.id.create_address_candidate);
        this.mTimeLayout = findViewById(R.id.create_address_time_layout);
        this.mTimeHeader = findViewById(R.id.create_address_time_text);
        this.mTimeFooter = findViewById(R.id.create_address_time_tip);
        this.mNaviView = findViewById(R.id.create_start_navi_view);
        mTipStart = findViewById(R.id.create_address_start_tip);
        mTipEnd = findViewById(R.id.create_address_end_tip);
        BaseLibUtil.setCustomBold((TextView) findViewById(R.id.create_address_quick_title));
        // Navigation clicks go through RxViewUtils.clicks rather than a plain listener.
        RxViewUtils.clicks(mNaviView, ignored -> onNaviClick(ignored));
        mStart.setOnClickListener(this::onStartClick);
        mEnd.setOnClickListener(this::onEndClick);
        // Choosing a suggested start forwards it to the listener and hides the tip; closing only
        // hides it. The end tip below works the same way.
        mTipStart.setOnCLoseListener(new AddressTip.OnAddressTipListener() {
            @Override
            public void onChoice(PointBean point) {
                mListener.onChangeStart(point);
                hideHistoryStart();
            }

            @Override
            public void onClose() {
                hideHistoryStart();
            }
        });
        mTipEnd.setOnCLoseListener(new AddressTip.OnAddressTipListener() {
            @Override
            public void onChoice(PointBean point) {
                mListener.onChangeEnd(point);
                hideHistoryEnd();
            }

            @Override
            public void onClose() {
                hideHistoryEnd();
            }
        });
    }

    /**
     * Point taps are dropped while no listener is set.
     */
    private void onStartClick(View v) {
        if (null != mListener) mListener.onClickStart();
    }

    private void onNaviClick(Void v) {
        if (null != mListener) mListener.onStartNavi();
    }

    private void onEndClick(View v) {
        if (null != mListener) mListener.onClickEnd();
    }

    public void hideHistoryEnd() {
        mTipEnd.setVisibility(GONE);
    }

    public void hideHistoryStart() {
        mTipStart.setVisibility(GONE);
    }

    public void hideTimeView() {
        mTimeLayout.setVisibility(GONE);
    }

    public void initSlotTime(String slot_begin, String slot_end) {
        this.slot_begin = slot_begin;
        this.slot_end = slot_end;
    }

    public void setAddressEnd(PointBean address) {
        // A null point shows the grey placeholder prompt.
        if (null == address) {
            mEnd.setText("请选择下车点", ContextCompat.getColor(this.mContext, R.color.grey_text_10));
        } else {
            mEnd.setText(address.getName(), ContextCompat.getColor(this.mContext, R.color.black));
        }
    }

    public void setAddressStart(PointBean address, QuickShiftDetailResult shiftResult) {
        if (null == address) {
            mStart.setText("请选择上车点", ContextCompat.getColor(this.mContext, R.color.grey_text_10));
        } else {
            mStart.setText(address.getName(), ContextCompat.getColor(this.mContext, R.color.black));

            boolean zeromFlag;
            // A shift whose mode maps to FLOW uses its flow and departure times; no shift or
            // another mode falls back to the point and slot times.
            if (shiftResult != null && ShiftModeType.typeOf(shiftResult.getShiftMode()) == ShiftModeType.FLOW) {
                zeromFlag = true;
            } else {
                zeromFlag = false;
            }
            if (!zeromFlag) {
                // Priority: the point's take time, then the full slot window, then whichever slot
                // end exists. Example: with no take time, slots "08:00" and "09:00" give
                // "08:00-09:00 接驾时段"; only slot_end "09:00" gives "约 09:00 乘车"; nothing gives "约
                // 乘车".
                this.mTime = !TextUtil.isEmptyString(address.getTakeTime())
                        ? "约 " + address.getTakeTime() + " 乘车"
                        : !TextUtil.isEmptyString(slot_begin) && !TextUtil.isEmptyString(slot_end)
                        ? slot_begin + "-" + slot_end + " 接驾时段"
                        : "约 " + (!TextUtil.isEmptyString(slot_end)
                        ? slot_end : !TextUtil.isEmptyString(slot_begin)
                        ? slot_begin : "") + " 乘车";

                // The window tip goes only with the window text; every single-time case gets the
                // other tip.
                if (TextUtil.isEmptyString(address.getTakeTime())
                        && !TextUtil.isEmptyString(slot_begin) && !TextUtil.isEmptyString(slot_end))
                    mTimeTip = "请确保该时间段，随时可乘车";
                else mTimeTip = "请在该时间到达上车点候车";
            } else {
                this.mTime = shiftResult.getFlowTime() + "-" + shiftResult.getDepartureTime() + "滚动发车";
                mTimeTip = "请在最晚发车时间前乘车";
            }

            // The navigation button appears once a start point exists; nothing in this view hides
            // it again.
            mNaviView.setVisibility(VISIBLE);
        }
    }


    public void setCandidateTime(String time) {
        String value = "预计" + time + "前出候补结果";
        mCandidateTime.setText(value);
    }

    public void setHistoryEnd(PointBean point) {
        mTipEnd.setPoint(point, "猜你想去:");
        mTipEnd.setVisibility(VISIBLE);
    }

    public void setHistoryStart(PointBean point) {
        mTipStart.setPoint(point, "猜你在:");
        mTipStart.setVisibility(VISIBLE);
    }

    public void setOnAddressClick(OnAddressClick listener) {
        this.mListener = listener;
    }

    /**
     * Shows the texts last built by setAddressStart. It leaves the time layout's visibility alone;
     * in this view only hideTimeView changes that.
     */
    public void showTimeView() {
        mTimeHeader.setText(mTime);
        mTimeHeader.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        BaseLibUtil.setCustomBold(mTimeHeader);
        mTimeFooter.setText(mTimeTip);
    }

    public interface OnAddressClick {
        void onClickStart();

        void onStartNavi();

        void onChangeStart(PointBean point);

        void onClickEnd();

        void onChangeEnd(PointBean point);
    }
}

/*
 * Lets the user pick a date, hour and minute on three wheels and reads the choice back as one
 * DateBean. The constructor wires the wheels and buttons. The caller must then fill each wheel
 * with setDate, setHour and setMinute, which keep the lists that getData and getHourData index by
 * each wheel's current item. Every wheel change goes to the onChangeListener given at
 * construction, and string tags tell the wheels apart. The cancel and ensure buttons go to an
 * onClickListener, which must be set before they will close the popup.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.DateBean;
import com.zh.carbyticket.ui.widget.wheel.ArrayWheelAdapter;
import com.zh.carbyticket.ui.widget.wheel.OnWheelChangedListener;
import com.zh.carbyticket.ui.widget.wheel.WheelView;

import java.util.List;

public class WheelPopup extends PopupPaul implements OnWheelChangedListener {

    private WheelView dateWheel, hourWheel, minuteWheel;
    private onClickListener clickListener;
    private onChangeListener changeListener;

    private Context context;
    private List<DateBean> dates, hours, minutes;

    public WheelPopup(Context context, View contentView, int width, int height,
                      onChangeListener changeListener) {
        // isBG true makes the window focusable with a transparent background. setOutSideCancelable
        // right after turns outside touches off and replaces the menu-key listener, so touches
        // outside do not close it.
        super(contentView, width, height, 0, true);
        this.context = context;
        setChangeListener(changeListener);
        setOutSideCancelable();
        TextView ensureView, cancelView;
        ensureView = (TextView) popupPanel
                .findViewById(R.id.popup_wheel_ensure);
        cancelView = (TextView) popupPanel.findViewById(R.id.popup_wheel_cancel);
        dateWheel = (WheelView) popupPanel
                .findViewById(R.id.popup_wheel_date_number);
        hourWheel = (WheelView) popupPanel
                .findViewById(R.id.popup_wheel_hour_number);
        minuteWheel = (WheelView) popupPanel
                .findViewById(R.id.popup_wheel_minute_number);
        dateWheel.addChangingListener(this);
        // The string tags let one onChangeListener tell which wheel changed from its wheel
        // argument.
        dateWheel.setTag("date");
        hourWheel.addChangingListener(this);
        hourWheel.setTag("hour");
        minuteWheel.addChangingListener(this);
        minuteWheel.setTag("minute");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a click listener neither button does anything, not even dismiss. When
                // one is set, it is called before the popup closes.
                if (clickListener != null) {
                    clickListener.onClickCancel(v);
                    dismiss();
                }
            }
        });
        ensureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickEnsure(v);
                    dismiss();
                }
            }
        });
    }

    private void setChangeListener(onChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public DateBean getData() {
        DateBean dateBean = new DateBean();
        // The name joins the date name, a space, then the hour and minute names with no separator.
        // The value joins the date value, a space, the hour value, a colon and the minute value,
        // so values "d1", "08" and "30" give "d1 08:30". All three lists must be set, and each
        // current item must be in range.
        String name = dates.get(dateWheel.getCurrentItem()).getName() + " "
                + hours.get(hourWheel.getCurrentItem()).getName()
                + minutes.get(minuteWheel.getCurrentItem()).getName();
        String value = dates.get(dateWheel.getCurrentItem()).getValue() + " "
                + hours.get(hourWheel.getCurrentItem()).getValue() + ":"
                + minutes.get(minuteWheel.getCurrentItem()).getValue() + "";
        dateBean.setName(name);
        dateBean.setValue(value);
        return dateBean;
    }

    public WheelView getDate() {
        return dateWheel;
    }

    public WheelView getHour() {
        return hourWheel;
    }

    public String getHourData() {
        // Requires setHour first and returns only the hour value, for example "08".
        return hours.get(hourWheel.getCurrentItem()).getValue();
    }

    public WheelView getMinute() {
        return minuteWheel;
    }

    /**
     * 滚轮改变时触发该操作
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Called for all three wheels, since the popup listens to each of them. With a null
        // listener the change is dropped.
        if (changeListener != null) {
            changeListener.onChangeClick(wheel, oldValue, newValue);
        }
    }

    public void setClickListener(onClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDate(List<DateBean> dates) {
        this.dates = dates;
        String[] name = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            name[i] = dates.get(i).getName();
        }
        // Only names are shown on the wheel, and the values stay in the kept list for getData. The
        // current item is left as it was, so it must still be in range of the new list.
        dateWheel.setViewAdapter(new ArrayWheelAdapter<>(context, name));
    }

    public void setHour(List<DateBean> hours) {
        this.hours = hours;
        String[] name = new String[hours.size()];
        for (int i = 0; i < hours.size(); i++) {
            name[i] = hours.get(i).getName();
        }
        hourWheel.setViewAdapter(new ArrayWheelAdapter<>(context, name));
        // Resets to the first hour without animating, so the wheel never keeps an index from the
        // old hour list.
        hourWheel.setCurrentItem(0, false);
    }

    public void setMinute(List<DateBean> minutes) {
        this.minutes = minutes;
        String[] name = new String[minutes.size()];
        for (int i = 0; i < minutes.size(); i++) {
            name[i] = minutes.get(i).getName();
        }
        minuteWheel.setViewAdapter(new ArrayWheelAdapter<>(context, name));
        // Same reset for minutes, so a shorter new minute list cannot leave the wheel past its
        // end.
        minuteWheel.setCurrentItem(0, false);
    }

    public interface onChangeListener {
        public void onChangeClick(WheelView wheel, int oldValue, int newValue);
    }

    public interface onClickListener {
        public void onClickCancel(View view);

        public void onClickEnsure(View view);
    }
}

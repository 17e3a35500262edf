/*
 * Binds one calendar day cell. It picks the day text, text colour, background, size and a price or
 * rest label from a DateBean's flags, and selection overrides the other colour rules. today is
 * captured once at construction and compared with each bean's date to relabel and highlight the
 * current day.
 */
package com.caltevan.lib.widget.calendar;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.DateBean;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CalendarDateAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {

    /**
     * Fixed when the adapter is built, so a grid still shown after midnight keeps marking the day
     * the adapter was created.
     */
    private final String today;
    private final Context context;

    public CalendarDateAdapter(Context context, List<DateBean> list) {
        super(R.layout.item_lib_calendar_date, list);
        this.context = context;
        this.today = DateUtil.getTodayDate();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DateBean dateBean) {
        String day_date = dateBean.getDay() + "";
        int textColor;
        int backgroundRes;
        // Selected cells use the larger size; the value from Dip.dip2px is applied as raw pixels
        // at the end of the bind.
        int day_text_size = Dip.dip2px(dateBean.isChoice() ? 16 : 14);

        // Grey days skip the highlight checks, so they never get the today label.
        if (dateBean.isGrey()) {
            textColor = R.color.light_grey;
        } else {
            // Rest days, festivals, week values 6 and 7, and today all share the blue_8 colour.
            if (dateBean.isRest() || !TextUtil.isEmptyString(dateBean.getFestival()) || dateBean.getWeek() == 6 || dateBean.getWeek() == 7 || today.equals(dateBean.getDate())) {
                textColor = R.color.blue_8;
                if (today.equals(dateBean.getDate())) {
                    day_date = "今天";
                }
            } else {
                textColor = R.color.black;
            }
        }
        // Selection overrides every other colour, including grey.
        if (dateBean.isChoice()) {
            textColor = R.color.white;
        }
        backgroundRes = dateBean.isChoice() ? R.drawable.shape_blue_4_1 : R.drawable.trans_icon;

        // The price label follows the day colour except for type 1; for example, an unselected
        // type-1 day with price 99 shows ¥99起 in blue_7.
        int price_color = textColor;
        String price_content = "";
        if (dateBean.getType() == 1) {
            price_color = dateBean.isChoice() ? R.color.white : R.color.blue_7;
            if (!TextUtil.isEmptyString(dateBean.getPrice())) {
                price_content = "¥" + dateBean.getPrice() + "起";
            }
        } else {
            // Rest days outside type 1 show 休 in place of a price; type-1 rest days never do.
            if (dateBean.isRest()) {
                price_content = "休";
            }
        }

        // Only the day text is hidden for days not above zero, which blanks the padding cells the
        // month adapter inserts with day -1.
        helper.setText(R.id.item_calendar_date, day_date).setVisible(R.id.item_calendar_date, dateBean.getDay() > 0).setTextColor(R.id.item_calendar_date, ContextCompat.getColor(context, textColor)).setTextColor(R.id.item_calendar_price, ContextCompat.getColor(context, price_color)).setTextColor(R.id.item_calendar_festival, ContextCompat.getColor(context, textColor)).setText(R.id.item_calendar_price, price_content).setText(R.id.item_calendar_festival, dateBean.getFestival()).setBackgroundRes(R.id.item_calendar_root, backgroundRes);

        TextView day_text = helper.getView(R.id.item_calendar_date);
        day_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, day_text_size);
    }
}

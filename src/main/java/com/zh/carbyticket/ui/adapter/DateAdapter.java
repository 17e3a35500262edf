/*
 * Fills a month calendar grid with one cell per Date of the Mouth given at construction, each cell
 * 60dp high. Each bind sets the cell's background, text colours and label anew from the day's
 * holiday, today, tomorrow and selected state, so a recycled cell keeps no styling from the day it
 * showed before. A clickable cell ends the hosting Activity with result code 3 and an Intent
 * carrying the tapped Date and the travel-date list. A non-clickable cell is greyed and loses its
 * listener.
 */
package com.zh.carbyticket.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Date;
import com.zh.carbyticket.data.bean.Mouth;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.util.Dip;
import com.zh.carbyticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class DateAdapter extends android.widget.BaseAdapter {

    private Context context;
    /**
     * dates are the grid's cells; travelDates is not read here and is only passed back in the
     * result Intent.
     */
    private List<Date> dates, travelDates;
    /**
     * Cell height in pixels, converted once from 60dp through Dip.dip2px.
     */
    private int itemHeight;
    /**
     * May be null, meaning no day is selected; then today's cell takes the highlighted look.
     */
    private Date selectedDate;

    public DateAdapter(Context context, Mouth mouth, List<Date> travelDates, Date selectedDate) {
        this.context = context;
        this.dates = mouth.getList();
        this.travelDates = travelDates;
        itemHeight = Dip.dip2px(context, 60F);
        this.selectedDate = selectedDate;
    }

    @Override
    public int getCount() {
        return dates == null ? 0 : dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contextView, ViewGroup parent) {
        ViewHolder holder;
        if (contextView == null) {
            holder = new ViewHolder();
            contextView = LayoutInflater.from(context).inflate(R.layout.item_date, null);
            holder.restText = (TextView) contextView.findViewById(R.id.date_rest);
            holder.holidayText = (TextView) contextView.findViewById(R.id.date_holiday);
            holder.numberText = (TextView) contextView.findViewById(R.id.date_number);
            holder.dayLayout = (LinearLayout) contextView.findViewById(R.id.layout_day);
            holder.itemLayout = (FrameLayout) contextView.findViewById(R.id.layout_item_date);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            // If the layout has no params, MATCH_PARENT ones are created so the fixed height can
            // still be applied.
            layoutParams = layoutParams == null ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) : layoutParams;
            layoutParams.height = itemHeight;
            holder.itemLayout.setLayoutParams(layoutParams);
            contextView.setTag(holder);
        } else {
            holder = (ViewHolder) contextView.getTag();
        }
        final Date date = dates.get(position);
        // A day number of 0 or less leaves the number text empty.
        if (date.getDate() > 0) {
            holder.numberText.setText("" + date.getDate());
        } else {
            holder.numberText.setText("");
        }
        // Cleared on every bind because one branch below paints it white.
        holder.numberText.setBackgroundColor(Color.TRANSPARENT);
        if (date.isRestDay()) {
            holder.restText.setVisibility(View.VISIBLE);
        } else {
            holder.restText.setVisibility(View.INVISIBLE);
        }

        // A holiday or a date with a non-empty full-date label shows that label, which takes
        // priority over the today and tomorrow labels.
        if (date.isHoliday() || !TextUtil.isEmptyString(date.getDateFull())) {
            holder.dayLayout.setBackgroundResource(R.color.WHITE);
            holder.holidayText.setText(date.getDateFull());
            holder.holidayText.setTextColor(context.getResources().getColor(R.color.title_press));
            holder.numberText.setTextColor(Color.BLACK);
            // In this branch only today can take the highlighted look, and only when nothing is
            // selected or it is the selected day; any other selected holiday stays white.
            if (date.isToday()) {
                if (selectedDate == null || selectedDate.equals(date)) {
                    holder.dayLayout.setBackgroundResource(R.mipmap.background_day);
                    holder.numberText.setTextColor(Color.WHITE);
                    holder.holidayText.setTextColor(Color.WHITE);
                }
            }
        } else {
            if (date.isToday()) {
                // Today is highlighted when nothing is selected; once another day is selected,
                // today reverts to a white cell with its label in the warning colour.
                if (selectedDate == null || selectedDate.equals(date)) {
                    holder.dayLayout.setBackgroundResource(R.mipmap.background_day);
                    holder.numberText.setTextColor(Color.WHITE);
                    holder.holidayText.setTextColor(Color.WHITE);
                } else {
                    holder.dayLayout.setBackgroundResource(R.color.WHITE);
                    holder.numberText.setTextColor(Color.BLACK);
                    holder.holidayText.setTextColor(context.getResources().getColor(R.color.warning));
                }
                holder.holidayText.setText("今天");
            } else if (date.isTomnrron()) {
                // Tomorrow is highlighted only when it is the selected date; a null selection
                // leaves it plain.
                if (selectedDate != null && selectedDate.equals(date)) {
                    holder.dayLayout.setBackgroundResource(R.mipmap.background_day);
                    holder.numberText.setTextColor(Color.WHITE);
                    holder.holidayText.setTextColor(Color.WHITE);
                } else {
                    holder.dayLayout.setBackgroundResource(R.color.WHITE);
                    holder.numberText.setTextColor(Color.BLACK);
                    holder.holidayText.setTextColor(context.getResources().getColor(R.color.warning));
                }
                holder.holidayText.setText("明天");
            } else {
                if (selectedDate != null && selectedDate.equals(date)) {
                    holder.dayLayout.setBackgroundResource(R.mipmap.background_day);
                    holder.numberText.setTextColor(Color.WHITE);
                    holder.holidayText.setTextColor(context.getResources().getColor(R.color.warning));
                } else {
                    holder.dayLayout.setBackgroundResource(R.color.WHITE);
                    // Only this branch sets a white background on the number text. The label text is set
                    // to white on a white cell.
                    holder.numberText.setBackgroundColor(Color.WHITE);
                    holder.numberText.setTextColor(Color.BLACK);
                    holder.holidayText.setTextColor(Color.WHITE);
                }
                holder.holidayText.setText("");
            }
        }


        // The click listener reads the position back from this tag to find the tapped date.
        holder.itemLayout.setTag(position);

        if (date.isClick()) {
            holder.itemLayout.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    Date date = dates.get(position);
                    date.setMonth(date.getMonth());
                    Intent intent = new Intent(context, Main.class);
                    intent.putExtra("data", date);
                    // The list is cast to Serializable for putExtra; the host receives the date
                    // under "data" and the list under "travelData".
                    intent.putExtra("travelData", (Serializable) travelDates);
                    ((Activity) context).setResult(3, intent);
                    ((Activity) context).finish();
                }
            });
        } else {
            // Non-clickable days get grey number text, and any earlier listener is cleared.
            holder.numberText.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.itemLayout.setOnClickListener(null);
        }

        return contextView;
    }

    public class ViewHolder {

        private TextView restText, numberText, holidayText;
        private LinearLayout dayLayout;
        private FrameLayout itemLayout;
    }
}

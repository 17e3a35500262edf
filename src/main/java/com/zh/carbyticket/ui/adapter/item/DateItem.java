/*
 * Renders one calendar month per list row: a month title and a GridView of its days backed by a
 * new DateAdapter. Each adapter receives the shared date set and the selected date passed to the
 * constructor. The grid's height is set from the day count so that every week row fits.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Date;
import com.zh.carbyticket.data.bean.Mouth;
import com.zh.carbyticket.ui.adapter.DateAdapter;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.util.Dip;

import java.util.List;

public class DateItem extends CommonListViewAdapter<Mouth> {
    private TextView monthText;
    private GridView dateGrid;
    private List<Date> dates;
    private Date selectedDate;
    /**
     * Height of one grid row: 60dp converted to pixels once in the constructor.
     */
    private int itemHeight;

    public DateItem(Context context, List<Mouth> mDatas, List<Date> dateSet, int layoutResId, Date selectedDate) {
        super(context, mDatas, layoutResId);
        itemHeight = Dip.dip2px(context, 60.0F);
        dates = dateSet;
        this.selectedDate = selectedDate;
    }

    @Override
    public void convert(ViewHolder holder, Mouth mouth, int position) {
        monthText = holder.getView(R.id.date_mouth);
        dateGrid = holder.getView(R.id.choice_date_list);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dateGrid.getLayoutParams();
        // Builds new params when the grid has none yet; the cast expects LinearLayout params.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        // The row count is the ceiling of entries divided by 7. For example, 31 entries give 4
        // full rows plus 3 left over, so 5 rows and a height of 5 × itemHeight; 28 entries give
        // exactly 4.
        int height = mouth.getList().size() / 7;
        height = (mouth.getList().size() % 7) > 0 ? height + 1 : height;
        layoutParams.height = itemHeight * height;
        dateGrid.setLayoutParams(layoutParams);
        monthText.setText(mouth.getMouth());
        // A new DateAdapter is created on each bind, since the grid shows the month of this row.
        DateAdapter dateAdapter = new DateAdapter(context, mouth, dates, selectedDate);
        dateGrid.setAdapter(dateAdapter);
    }
}

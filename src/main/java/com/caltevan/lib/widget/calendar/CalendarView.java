/*
 * Draws one month as a seven-column grid on a Canvas and turns taps into date selections. setMonth
 * stores the month offset, selected date, holiday list, start and end day limits, grey flag and
 * colour resource. It then calls initMonth, which derives year, month, today's day, the day count,
 * the first weekday and the row count, and finally invalidates the view so onDraw runs. onDraw
 * builds a CalendarItem for each cell and styles it from holidays and limits; drawItem paints it
 * and records it in items. onTouchEvent hit-tests ACTION_UP against those recorded items, so taps
 * do nothing until at least one draw has happened.
 */
package com.caltevan.lib.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CalendarView extends View {

    /**
     * Column 0 is Sunday and column 6 is Saturday, matching Calendar.DAY_OF_WEEK minus one.
     */
    private final int column = 7;
    private float width;
    private float height;
    private float itemWidth;
    private float itemHeight;
    private int row;
    /**
     * Calendar.DAY_OF_WEEK of the month's first day, from 1 for Sunday to 7 for Saturday.
     */
    private int firstWeek;
    private int monthDayTotal;
    /**
     * Months after the current one. Only 0 enables the today and tomorrow labels and the greying
     * of past days.
     */
    private int offset;
    /**
     * Matched by plain string equality against each cell's select text, so it must use the same
     * year-month-day form that onDraw builds.
     */
    private String selectDate;
    private int year;
    private int month;
    /**
     * Day of month of the Calendar after the offset is added; it is treated as today only when
     * offset is 0.
     */
    private int day;
    /**
     * When positive in the current month, days before it cannot be tapped; when 0, today is the
     * limit instead.
     */
    private int startDay;
    /**
     * When positive, days from this number onward are greyed and cannot be tapped; 0 disables the
     * limit.
     */
    private int endDay;
    /**
     * A colour resource id rather than a colour value, so every use goes through
     * ContextCompat.getColor.
     */
    private int color_2;
    /**
     * When true, every day of the month is greyed and none can be selected.
     */
    private boolean isGray;
    private OnItemClickListener listener;
    private List<HolidayBean> holidayList = new ArrayList<>();
    /**
     * Holds the cells from the latest draw; onTouchEvent tests taps against this list.
     */
    private final ArrayList<CalendarItem> items = new ArrayList<>();

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // items are rebuilt on every draw; keep only the current ones for touch handling
        items.clear();
        // row stays 0 until setMonth has run initMonth, so the view stays blank before then.
        if (row == 0) {
            return;
        }
        for (int line = 0; line < row; line++) {
            for (int i = 0; i < column; i++) {
                int temp = -(firstWeek - 2) + (line * column + i);

                CalendarItem info = new CalendarItem();
                // The lookup also runs for blank cells whose number lies outside 1..monthDayTotal.
                HolidayBean f = solarToFestival(temp);
                // Only rest-day holidays count as festivals; a holiday that carries only a tip
                // still changes the colour choice below.
                info.setFestival((f != null && f.isRest()));

                if (f != null) {
                    if (f.isRest()) {
                        info.setFestivalName(TextUtil.isEmptyString(f.getName()) ? "休" : f.getName());
                    }

                    if (TextUtil.isEmptyString(f.getTip())) {
                        info.setTipName("");
                    } else {
                        info.setTipName(f.getTip());
                        // Uses the holiday's own tip colour resource when it is positive,
                        // otherwise color_2.
                        info.setTipColor(ContextCompat.getColor(getContext(),f.getTipColor()>0?f.getTipColor():color_2));
                    }
                }

                int color;
                // Festivals use their own colour resource or color_2. Weekdays, and weekends that
                // carry any holiday entry, use dim. Plain Saturdays and Sundays use color_2.
                if (info.isFestival()) {
                    color = f != null && f.getColor() > 0 ? ContextCompat.getColor(getContext(), f.getColor()) : ContextCompat.getColor(getContext(),color_2);
                } else if ((i != 0 && i != 6) || f != null) {
                    color = ContextCompat.getColor(getContext(),R.color.dim);
                } else {
                    // weekend without holiday info
                    color = ContextCompat.getColor(getContext(),color_2);
                }

                info.setSolarTextColor(color);
                info.setFestivalTextSize(Dip.dip2px(11));
                info.setSelectColor(ContextCompat.getColor(getContext(),color_2));
                info.setPosition(new int[]{line, i});
                info.setSelect(false);

                // A cell shows a number only if it is not one of the leading cells before the
                // first weekday and its day does not exceed the month's day count.
                boolean flag = !((i < firstWeek - 1) && (line == 0))
                        && temp <= monthDayTotal;
                if (flag) {
                    // This text is what selectDate is compared with and what a tap stores.
                    info.setSelectText(year + "-" + TextUtil.firstZero(month+"",2) + "-" + TextUtil.firstZero(temp+"",2));
                    info.setSolarCalendarText(String.valueOf(temp));
                    float textSize = 0;
                    // drawItem replaces today's number with a two-character label. Its centring
                    // width is therefore approximated as twice the number's width at 13dp.
                    if (offset == 0 && day == temp) {
                        info.setSolarTextSize(Dip.dip2px(13));
                        textSize = 2 * measureText(info.getSolarCalendarText(), info.getSolarTextSize());
                    } else {

                        if (offset == 0) {
                            String date = DateUtil.getTomorrowDate();
                            // Compares against DateUtil.getTomorrowDate() using a zero-padded
                            // month and an unpadded day.
                            if (date.equals(year + "-" + (month < 10 ? "0" + month : month) + "-" + temp)) {
                                info.setSolarTextSize(Dip.dip2px(13));
                                textSize = 2 * measureText(info.getSolarCalendarText(), info.getSolarTextSize());
                            } else {
                                info.setSolarTextSize(Dip.dip2px(15));
                                textSize = measureText(info.getSolarCalendarText(), info.getSolarTextSize());
                            }
                        } else {
                            info.setSolarTextSize(Dip.dip2px(15));
                            textSize = measureText(info.getSolarCalendarText(), info.getSolarTextSize());
                        }

                    }
                    // solarX is the left edge of the text, placed so that a string textSize wide
                    // is centred in column i.
                    info.setSolarX(i * itemWidth + (itemWidth - textSize )/ 2);
                    info.setSolarY((2 * line + 1) * itemHeight / 2 - measureText(info.getSolarCalendarText(), info.getSolarTextSize()) / (info.getSolarCalendarText().length()) / 2);
                } else {
                    info.setSolarCalendarText("");
                }

                if (!TextUtil.isEmptyString(selectDate)) {
                    if (selectDate.equals(info.getSelectText())) {
                        info.setSelect(true);
                    }
                }

                // This local shadows the field. It greys past days of the current month, days from
                // endDay on, or the whole month. It affects colour only; onTouchEvent applies its
                // own tap rules using startDay.
                boolean isGray = false;
                if (offset == 0 && temp < day) {
                    isGray = true;
                }else if(endDay>0 && temp>=endDay){
                    isGray = true;
                }else if (this.isGray){
                    isGray = true;
                }

                if (isGray) {
                    info.setSolarTextColor(ContextCompat.getColor(getContext(),R.color.light_grey));
                }

                //设置坐标
                info.setMinCoordinates(new float[]{info.getSolarX() - itemWidth / 2, info.getSolarY() - itemHeight / 2});
                info.setMaxCoordinates(new float[]{info.getSolarX() + itemWidth / 2, info.getSolarY() + itemHeight / 2});

                drawItem(canvas, info);

            }
        }
    }

    /**
     * Paints one cell and adds it to items. The selection background goes first, then the festival
     * name and tip, and the number last so it is drawn on top.
     */
    private void drawItem(Canvas canvas, CalendarItem item) {
        int color = item.getSolarTextColor();
        items.add(item);
        String scText = item.getSolarCalendarText();
        String sss = item.getSolarCalendarText();
        float scTextSize = item.getSolarTextSize();
        float x = item.getSolarX();
        // scText is non-empty only when onDraw set it to a day number, so parseInt reads digits.
        // Today's cell becomes a label coloured color_2, or light grey when startDay is after
        // today; tomorrow's cell gets its own label.
        if (offset == 0 && !TextUtil.isEmptyString(sss)) {
            int day = Integer.parseInt(sss);
            if (this.day == day) {
                color = ContextCompat.getColor(getContext(),this.startDay <= this.day ? color_2 : R.color.light_grey);
                sss = "今天";
            }else {
                String date = DateUtil.getTomorrowDate();
                if (date.equals(year + "-" + (month < 10 ? "0" + month : month) + "-" + day)) {
                    sss = "明天";
                }
            }
        }

        // Selected cells get a 40dp square with 5dp corners. It is centred horizontally on the
        // drawn label and vertically on solarY, and the cell's text turns white.
        if (scText.length() > 0 && item.isSelect()) {
            Paint p = new Paint();
            p.setColor(item.getSelectColor());
            float w = item.getSolarX() + measureText(sss, scTextSize) / 2 - Dip.dip2px(20);
            float h = item.getSolarY() - Dip.dip2px(20);
            canvas.drawRoundRect(w, h, w + Dip.dip2px(40), h + Dip.dip2px(40),Dip.dip2px(5),Dip.dip2px(5),p);
            color = ContextCompat.getColor(getContext(),R.color.white);
        }

        float yTip = 0;
        if (scText.length() > 0 && !TextUtil.isEmptyString(item.getFestivalName())) {
            // The festival name is centred by estimating 11dp per character, with its baseline 9dp
            // above solarY.
            drawText(canvas, item.getSolarX() + measureText(sss, scTextSize) / 2
            - item.getFestivalName().length()*Dip.dip2px(11)/2 , item.getSolarY() - Dip.dip2px(9), item.getFestivalName(), color, item.getFestivalTextSize());
            yTip = item.getSolarY() + Dip.dip2px(17);
        }else {
            yTip = item.getSolarY() + Dip.dip2px(17);
        }

        // The tip is centred by estimating 8dp per character and drawn at yTip; it turns white on
        // selected cells.
        if (scText.length() > 0 && !TextUtil.isEmptyString(item.getTipName())) {
            int cc = item.isSelect() ? ContextCompat.getColor(getContext(),R.color.white) : item.getTipColor();
            drawText(canvas, item.getSolarX() + measureText(sss, scTextSize) / 2
                            - item.getTipName().length()*Dip.dip2px(8)/2, yTip, item.getTipName(), cc, item.getFestivalTextSize());
        }

        // The number or label is drawn with its baseline 5dp below solarY.
        drawText(canvas, x, item.getSolarY() + Dip.dip2px(5), sss, color, scTextSize);
    }

    /**
     * Creates a new anti-aliased Paint for each call.
     */
    private void drawText(Canvas canvas, float x, float y, String text, int color, float textSize) {
        Paint p = new Paint();
        p.setColor(color);
        p.setAntiAlias(true);
        p.setTextSize(textSize);
        canvas.drawText(text, x, y, p);
        p.measureText(text);
    }

    /**
     * Measures with a Paint that only has its size set, so widths use the default typeface.
     */
    private float measureText(String text, float textsize) {
        Paint paint = new Paint();
        paint.setTextSize(textsize);
        return paint.measureText(text);
    }

    /**
     * Linear scan run once per cell. Returns the first holiday whose getDay equals day, or null
     * when the list is null or nothing matches.
     */
    private HolidayBean solarToFestival(int day) {
        if (holidayList != null) {
            for (int i = 0; i < holidayList.size(); i++) {
                if (holidayList.get(i).getDay() == day) {
                    return holidayList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Moves the caller's calendar to the first day of its month, changing that object, and returns
     * that day's DAY_OF_WEEK.
     */
    public final int getFirstWeekMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public final void initMonth(int offset) {
        Calendar calendar = Calendar.getInstance();

        // Offsets of 0 or below leave the current month in place.
        if (offset > 0) {
            calendar.add(Calendar.MONTH, offset);
        }

        month = 1 + calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        monthDayTotal = DateUtil.maxDayFromMonth(year, month);

        // Must come after day is read, because getFirstWeekMonth moves the calendar to day 1.
        firstWeek = getFirstWeekMonth(calendar);
        // Computes the ceiling of (days + firstWeek - 1) / 7. For 31 days starting on Wednesday:
        // 34 cells, 4 full weeks with remainder 6, so 5 rows.
        row = (calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + firstWeek - 1) / column + ((calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + firstWeek - 1) % column == 0 ? 0 : 1);

        // height is 0 before the first measure; onMeasure recomputes itemHeight from the real
        // height.
        itemHeight = height / row;
    }

    public String getYearMonth() {
        return year + "年" + month + "月";
    }

    public final void setMonth(int offset,
                               String selectDate,
                               List<HolidayBean> holidayList,
                               int startDay,
                               int endDay,
                               boolean isGray,
                               int color) {
        this.offset = offset;
        this.selectDate = selectDate;
        this.holidayList = holidayList;
        this.startDay = startDay;
        this.endDay = endDay;
        this.isGray = isGray;
        // A colour of 0 or below falls back to the R.color.blue_3 resource.
        this.color_2  = color<=0?R.color.blue_3:color;
        initMonth(offset);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        itemWidth = width / column;
        // Uses row from the last initMonth call.
        itemHeight = height / row;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is acted on. Returning true for every event keeps the view receiving the
        // gesture through to its up event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            int size = items.size();
            for (int i = 0; i < size; i++) {

                CalendarItem item = items.get(i);
                float minX = item.getMinCoordinates()[0];
                float maxX = item.getMaxCoordinates()[0];

                float minY = item.getMinCoordinates()[1];
                float maxY = item.getMaxCoordinates()[1];

                if (x >= minX && x <= maxX && y >= minY && y <= maxY) {

                    // In the current month, days before startDay, or before today when startDay is
                    // 0, are rejected.
                    int tempStartDay = startDay>0?startDay:day;
                    boolean isOff = false;
                    boolean isGray = false;
                    if (!TextUtil.isEmptyString(item.getSolarCalendarText())) {
                        isOff = (offset == 0 && (Integer.parseInt(item.getSolarCalendarText()) < tempStartDay));
                        isGray = (endDay>0 && Integer.parseInt(item.getSolarCalendarText()) >= endDay);
                    } else {
                        // A blank cell is treated as grey, so it is never selectable.
                        isGray = true;
                    }

                    // The first selectable cell containing the tap wins. selectDate is updated so
                    // the next draw highlights it, and break stops any further matching.
                    if (!isOff && !isGray && !this.isGray) {
                        selectDate = item.getSelectText();
                        item.setSelect(true);
                        item.setSelectMonth(month);
                        if (listener != null) {
                            listener.onItemClickListener(item);
                        }
                        invalidate();
                        break;
                    }
                }
            }
        }
        return true;
    }

    public final void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public interface OnItemClickListener {
        void onItemClickListener(CalendarItem item);
    }
}

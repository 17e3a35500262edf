/*
 * Draws one month as a seven-column grid of day numbers with Sunday first, and turns taps into day
 * selections. setMonth stores the month offset, the selection, the per-day items and the limits,
 * then initMonth works out the year, month, first weekday and row count that onMeasure and onDraw
 * use for cell sizes. Each onDraw builds a StyleOptions per cell, takes labels and colours from
 * the matching CarPriceOption, and hands it to drawCell, which paints it and keeps it in
 * drawnCells. onTouchEvent hit-tests a release against those kept cells, stores the chosen date,
 * tells the listener and redraws. Until setMonth runs, rowCount is zero and onDraw paints nothing.
 */
package com.caltevan.client.car.charter.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.databinding.CarPriceOption;
import app.databinding.StyleOptions;

public final class CalendarView extends View {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // setMonth may run before or after measuring: both this and initMonth recompute
        // cellHeight, so whichever runs later leaves it matching the current height and row count.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        cellWidth = viewWidth / 7;
        cellHeight = viewHeight / rowCount;
    }

    /**
     * Cells painted by the last onDraw, in row-major order; onTouchEvent reads their hit boxes, so
     * taps only work after a draw.
     */
    private final ArrayList<StyleOptions> drawnCells = new ArrayList<>();
    private final int daysPerWeek = 7;
    /**
     * monthOffset counts months ahead of the current one, with 0 for this month; accentColor holds
     * a colour resource id, not a colour; minDay and limitDay bound which days can be picked, and
     * a limitDay of 0 means no upper bound.
     */
    private int monthOffset, year, month, today, daysInMonth, firstWeekOffset, rowCount, accentColor, minDay, limitDay;
    private boolean allowDisabled;
    private float viewWidth, viewHeight, cellWidth, cellHeight;
    /**
     * Compared with each cell's hint, the year-month-day string built in onDraw, to mark the
     * selected cell.
     */
    private String selectedDate;
    private List<CarPriceOption> dayItems = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width in pixels of the text at the given size, measured with a fresh default Paint.
     */
    private float measureText(String text, float size) {
        Paint painter = new Paint();
        painter.setTextSize(size); // 字号
        return painter.measureText(text);
    }

    /**
     * Linear search for the item whose code equals the day number; returns null when the list is
     * null or nothing matches, and the first item wins when codes repeat.
     */
    private CarPriceOption findDayItem(int date) {
        if (dayItems != null)
            for (int i = 0; i < dayItems.size(); i++) {
                if (dayItems.get(i).getCode() == date) {
                    return dayItems.get(i);
                }
            }
        return null;
    }

    private void drawText(Canvas canvas, float offsetX, float offsetY, String content, int colors, float size) {
        Paint textPaint = new Paint();
        textPaint.setColor(colors);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(size);
        canvas.drawText(content, offsetX, offsetY, textPaint);
        textPaint.measureText(content);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void drawCell(Canvas canvas, StyleOptions options) {
        // The order field carries the day number's text colour rather than a padding; below it is
        // overridden for today and for the selected cell.
        int padding = options.getOrder();
        drawnCells.add(options);
        CharSequence dash = options.getLabel();
        String text = options.getLabel();
        float size = options.getRadius();
        float offsetX = options.getStartOffset();

        // In the current month, today's number becomes 今天 and takes the accent only if minDay is
        // not after today, otherwise light grey; tomorrow becomes 明天 and keeps its colour. Blank
        // labels skip both checks, which also keeps parseInt away from empty text.
        if (monthOffset == 0 && !TextUtil.isEmptyString(text) && today == Integer.parseInt(text)) {
            text = "今天";
            padding = minDay <= today ? ContextCompat.getColor(getContext(), accentColor) : ContextCompat.getColor(getContext(), R.color.light_grey);
        } else if (monthOffset == 0 && !TextUtil.isEmptyString(text) && DateUtil.getTomorrowDate().equals(year + "-" + (month < 10 ? "0" + month : month) + "-" + Integer.parseInt(text))) {
            text = "明天";
        }
        // A selected cell gets a 40dp rounded square in the index colour, placed from the label's
        // start plus half its width, and its text turns white so it shows against that fill.
        if (dash.length() > 0 && options.isDashed()) {
            Paint bgPaint = new Paint();
            bgPaint.setColor(options.getIndex());
            float startX = options.getStartOffset() + measureText(text, size) / 2 - Dip.dip2px(20);
            float startY = options.getEndOffset() - Dip.dip2px(20);
            canvas.drawRoundRect(startX, startY, startX + Dip.dip2px(40), startY + Dip.dip2px(40), Dip.dip2px(5), Dip.dip2px(5), bgPaint);
            padding = ContextCompat.getColor(getContext(), R.color.white);
        }
        if (dash.length() > 0 && !TextUtil.isEmptyString(options.getSubtitle())) {
            // The subtitle sits 9dp above the anchor and is centred on the label's midpoint by
            // allowing about 11dp per character.
            drawText(canvas, options.getStartOffset() + measureText(text, size) / 2 - options.getSubtitle().length() * Dip.dip2px(11) / 2, options.getEndOffset() - Dip.dip2px(9), options.getSubtitle(), padding,
                    options.getScale());
        }
        // The caption goes 17dp below the anchor, centred with about 8dp per character. It is
        // white on a selected cell and otherwise uses the colour onDraw took from the item.
        float offsetY = options.getEndOffset() + Dip.dip2px(17);
        if (dash.length() > 0 && !TextUtil.isEmptyString(options.getCaption())) {
            int caption = options.isDashed() ? ContextCompat.getColor(getContext(), R.color.white) : options.getColor();
            drawText(canvas, options.getStartOffset() + measureText(text, size) / 2 - options.getCaption().length() * Dip.dip2px(8) / 2, offsetY, options.getCaption(),
                    caption, options.getScale());
        }
        // The day label itself is drawn 5dp below the anchor in the resolved text colour.
        float finalOffsetY = options.getEndOffset() + Dip.dip2px(5);
        drawText(canvas, offsetX, finalOffsetY, text, padding, size);
    }

    @SuppressLint("WrongConstant")
    public final int getFirstWeekMonth(Calendar calendar) {
        calendar.set(5, calendar.getActualMinimum(5));
        return calendar.get(7);
    }

    /**
     * The month is not zero-padded here, unlike the hint strings.
     */
    public String getYearMonth() {
        return year + "年" + month + "月";
    }

    @SuppressLint("WrongConstant")
    public final void initMonth(int offset) {
        Calendar cal = Calendar.getInstance();

        // Only positive offsets move the calendar; zero or negative offsets show the current
        // month.
        if (offset > 0) {
            cal.add(Calendar.MONTH, offset);
        }
        month = cal.get(Calendar.MONTH) + 1;
        year = cal.get(Calendar.YEAR);
        // For a later month this is the current day number carried into that month, which Calendar
        // clamps when that month is shorter. Drawing and touch use it only when monthOffset is 0.
        today = cal.get(Calendar.DAY_OF_MONTH);
        daysInMonth = DateUtil.getDaysOfMonth(year + "-" + month + "-01");
        firstWeekOffset = getFirstWeekMonth(cal);
        // The cells needed are the blanks before the first plus the days, and rows round up.
        // Example: a 31-day month starting on Saturday (7) needs 6 + 31 = 37 cells; 37 / 7 is 5
        // with remainder 2, giving 6 rows.
        int numCells = firstWeekOffset - 1 + cal.getActualMaximum(5);
        rowCount = numCells / daysPerWeek + (numCells % daysPerWeek == 0 ? 0 : 1);
        cellHeight = viewHeight / rowCount;
    }

    @Override
    @SuppressLint("DrawAllocation")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cells are rebuilt on every draw; keep only the current ones for hit testing
        drawnCells.clear();
        if (rowCount == 0) {
            return;
        }
        for (int row = 0; row < rowCount; row++)
            for (int col = 0; col < daysPerWeek; col++) {
                // Maps a grid position to a day number with Sunday in column 0. Example: if the
                // first falls on Wednesday (firstWeekOffset 4), row 0 column 3 gives 0 + 3 - 4 + 2
                // = 1, and the cells before it give zero or negatives.
                int day = row * daysPerWeek + col - firstWeekOffset + 2;
                StyleOptions options = new StyleOptions();
                CarPriceOption item = findDayItem(day);
                // A cell counts as enabled only when its matching item is marked selected. Such
                // cells get a subtitle, which defaults to 休 when the item has no label.
                options.setEnabled(item != null && item.isSelected());
                if (item != null) {
                    if (item.isSelected()) {
                        options.setSubtitle(TextUtil.isEmptyString(item.getLabel()) ? "休" : item.getLabel());
                    }
                    if (TextUtil.isEmptyString(item.getDesc())) {
                        options.setCaption("");
                    } else {
                        options.setCaption(item.getDesc());
                        // The item's count doubles as a colour resource id for the caption; zero
                        // or less falls back to the accent.
                        options.setColor(item.getCount() > 0 ? ContextCompat.getColor(getContext(), item.getCount()) : ContextCompat.getColor(getContext(), accentColor));
                    }
                }
                // Enabled cells use the item's price as a colour resource when it is positive,
                // otherwise the accent. In the other branch isEnabled is false, so the accent goes
                // only to the Sunday and Saturday columns when there is no item; every other cell
                // is dim.
                int padX = options.isEnabled() ? (item != null && item.getPrice() > 0 ? ContextCompat.getColor(getContext(), item.getPrice()) : ContextCompat.getColor(getContext(), accentColor))
                        : ((col == 0 || col == 6) && (item == null || options.isEnabled()) ? (item != null && item.getPrice() > 0 ? ContextCompat.getColor(getContext(), item.getPrice()) : ContextCompat.getColor(getContext(), accentColor))
                        : ContextCompat.getColor(getContext(), R.color.dim));
                options.setOrder(padX);
                options.setScale(Dip.dip2px(11));
                options.setIndex(ContextCompat.getColor(getContext(), accentColor));
                // colors stores the cell's row and column, not colours.
                options.setColors(new int[]{row, col});
                options.setDashed(false);
                // Leading blanks in the first row and days past the month's end get an empty
                // label. No hint or offsets are set for them, so they never match the selection.
                if ((col < firstWeekOffset - 1 && row == 0) || day > daysInMonth) {
                    options.setLabel("");
                } else {
                    options.setHint(year + "-" + TextUtil.firstZero(month + "", 2) + "-" + TextUtil.firstZero(day + "", 2));
                    options.setLabel(String.valueOf(day));
                    float size;
                    // Today and tomorrow use a 13dp size and reserve twice the digits' width for
                    // centring, because drawCell swaps in two-character words; other days use
                    // 15dp.
                    if (monthOffset == 0 && today == day) {
                        options.setRadius(Dip.dip2px(13));
                        size = 2 * measureText(options.getLabel(), options.getRadius());
                    } else if (monthOffset == 0 && DateUtil.getTomorrowDate().equals(year + "-" + (month < 10 ? "0" + month : month) + "-" + Integer.parseInt(options.getLabel()))) {
                        options.setRadius(Dip.dip2px(13));
                        size = 2 * measureText(options.getLabel(), options.getRadius());
                    } else {
                        options.setRadius(Dip.dip2px(15));
                        size = measureText(options.getLabel(), options.getRadius());
                    }
                    // startOffset is the label's left edge, placed so the reserved width is
                    // centred in its column.
                    options.setStartOffset(cellWidth * col + (cellWidth - size) / 2);
                    // endOffset starts at the row's vertical middle, cellHeight * (2 * row + 1) /
                    // 2, and is raised by half the average character width. Example: with
                    // cellHeight 100, row 2 starts at 250.
                    options.setEndOffset(cellHeight * (2 * row + 1) / 2 - measureText(options.getLabel(), options.getRadius()) / options.getLabel().length() / 2);
                }
                if (!TextUtil.isEmptyString(selectedDate) && selectedDate.equals(options.getHint())) {
                    options.setDashed(true);
                }
                // Text is greyed for past days of the current month, for days at or after a
                // positive limitDay, and for every day when allowDisabled is set; && binds before
                // ||. This only changes the colour, and onTouchEvent makes its own checks.
                boolean isEnabled1 = monthOffset == 0 && day < today || limitDay > 0 && day >= limitDay || allowDisabled;
                if (isEnabled1) {
                    options.setOrder(ContextCompat.getColor(getContext(), R.color.light_grey));
                }
                // The hit box is one cell wide and one cell tall, centred on the anchor point
                // (startOffset, endOffset).
                options.setOffsets(new float[]{options.getStartOffset() - cellWidth / 2, options.getEndOffset() - cellHeight / 2});
                options.setWeights(new float[]{options.getStartOffset() + cellWidth / 2, options.getEndOffset() + cellHeight / 2});
                drawCell(canvas, options);
            }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release selects anything. Returning true for every event keeps the view receiving
        // the gesture through to ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            final int length = drawnCells.size();
            for (int loop = 0; loop < length; loop++) {
                StyleOptions options = drawnCells.get(loop);
                float startX = options.getOffsets()[0];
                float endX = options.getWeights()[0];
                float startY = options.getOffsets()[1];
                float endY = options.getWeights()[1];
                if (x < startX || x > endX || y < startY || y > endY) {
                    continue;
                }
                // In the current month, days before minDay cannot be picked, or days before today
                // when minDay is not positive. Blank cells and days at or after a positive
                // limitDay are skipped in any month.
                int newMinDay = minDay > 0 ? minDay : today;
                boolean isEnabled1 = !TextUtil.isEmptyString(options.getLabel()) && monthOffset == 0 && Integer.parseInt(options.getLabel()) < newMinDay;
                boolean isEnabled2 = TextUtil.isEmptyString(options.getLabel()) || limitDay > 0 && Integer.parseInt(options.getLabel()) >= limitDay;
                if (isEnabled1 || isEnabled2)
                    continue; // 空格或不可点击
                // With allowDisabled set nothing is selected, and the loop keeps scanning without
                // a result.
                if (!isEnabled1 && !isEnabled2 && !allowDisabled) {
                    selectedDate = options.getHint();
                    // The dashed flag on this kept cell lasts only until the redraw, which
                    // rebuilds the cells and marks the selection again from selectedDate.
                    options.setDashed(true);
                    // mode hands the month number to the listener, alongside the hint date.
                    options.setMode(month);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClickListener(options);
                    }
                    invalidate();
                    break;
                }
            }
        }
        return true;
    }

    public final void setMonth(int offset, String selected, List<CarPriceOption> values, int minDay, int limitDay, boolean disabled, int accentColor) {
        monthOffset = offset;
        selectedDate = selected;
        dayItems = values;
        this.minDay = minDay;
        this.limitDay = limitDay;
        allowDisabled = disabled;
        // accentColor must be a colour resource id; zero or negative values fall back to blue_3.
        this.accentColor = accentColor > 0 ? accentColor : R.color.blue_3;
        initMonth(offset);
        invalidate();
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Receives the tapped cell's options, where the hint holds the date string and mode holds the
     * month.
     */
    public interface OnItemClickListener {
        void onItemClickListener(StyleOptions info);
    }
}

/*
 * A card view that inflates its own layout and fills it with one shift's details: a date line, a
 * departure-to-arrival line with an arrow image, the refund cutoff and the remaining seats.
 * initView caches the child views, and both constructors call it, so setShiftInfo always finds
 * them set. The arrow is placed by writing a text tag into the station string and covering the tag
 * with an image span. A touch listener maps touch coordinates to a text offset and calls onClick
 * on any image span found there. Taps on the agreement view are forwarded to an optional listener.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;

public class ShiftInfoViewForCard extends RelativeLayout {

    /**
     * Kept for building the arrow image span in setShiftInfo.
     */
    private final Context context;

    public ShiftInfoViewForCard(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }

    public ShiftInfoViewForCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context);
    }

    public interface OnShiftInfoClick {
        void onProtocol();
    }

    private TextView stationView;
    private TextView dateView;
    private TextView refundView;
    private TextView blockView;
    private TextImage agreementView;
    private void initView(Context context){
        // Attaches the inflated children directly to this RelativeLayout, so the findViewById
        // calls below search among them.
        LayoutInflater.from(context).inflate(R.layout.widget_car_shift_detail_info,this,true);
        agreementView=findViewById(R.id.item_intercity_shift_info_agreement);
        stationView=findViewById(R.id.item_intercity_shift_info_station);
        refundView=findViewById(R.id.item_intercity_shift_info_refund);
        blockView=findViewById(R.id.item_intercity_shift_info_block);
        dateView=findViewById(R.id.item_intercity_shift_info_date);
    }

    private OnShiftInfoClick listener;
    public void setOnShiftInfoClick(OnShiftInfoClick listener){
        this.listener=listener;
    }

    @SuppressLint({"SetTextI18n","ClickableViewAccessibility"})
    public void setShiftInfo(QuickShiftDetailResult shiftInfo){
        // Reformats the departure date from year-month-day form into month-day text for display.
        String dateStr=DateUtil.getDateTime(shiftInfo.getDepartureDate(),"yyyy-MM-dd","MM月dd日");
        String timeTrack="";
        if(!TextUtil.isEmptyString(shiftInfo.getTakeTime())){
            timeTrack=timeTrack+shiftInfo.getTakeTime();
        }
        // The dash appears only when both times exist: values T1 and T2 give "T1—T2", while T1
        // alone gives "T1".
        if(!TextUtil.isEmptyString(shiftInfo.getTakeTime()) &&
                !TextUtil.isEmptyString(shiftInfo.getDepartureTime())){
            timeTrack=timeTrack+"—";
        }
        if(!TextUtil.isEmptyString(shiftInfo.getDepartureTime())){
            timeTrack=timeTrack+shiftInfo.getDepartureTime();
        }
        // Appends a midnight time, so the string passed on carries both a date and a time part.
        String weekStr=DateUtil.getDateWeek(shiftInfo.getDepartureDate()+" 00:00:00");
        dateView.setText(dateStr+" "+weekStr+" "+timeTrack);
        String stationText="";
        if(!TextUtil.isEmptyString(shiftInfo.getDepartureCityName())){
            stationText=stationText+shiftInfo.getDepartureCityName();
        }
        // The tag is always inserted, even when both city names are empty, so the span position
        // computed below is always found.
        stationText=stationText + " ##black_arrow## ";
        if(!TextUtil.isEmptyString(shiftInfo.getArrivalCityName())){
            stationText=stationText+shiftInfo.getArrivalCityName();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(stationText);
        String tag="##black_arrow##";
        // With a 3-character departure name the tag starts at 4, after the name and a space; the
        // tag is 15 characters long, so it ends at 19.
        int spanStart=stationText.indexOf(tag);
        int spanEnd=spanStart+tag.length();
        // The image replaces the tag text on screen; this span's onClick does nothing.
        builder.setSpan(new AbstractClickableImageSpan(context,R.mipmap.car_black_arrow) {
            @Override
            public void onClick(View view) {

            }
        },spanStart,spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stationView.setMovementMethod(LinkMovementMethod.getInstance());
        // Set in addition to the movement method so that taps on the image span are handled here.
        stationView.setOnTouchListener((view,event)->handleSpanTouch(view,event));
        stationView.setText(builder);
        agreementView.setOnClickListener((view)->onProtocolClick(view));
        // The refund time is inserted as a number of minutes before departure.
        String refundStr="发车前"+shiftInfo.getRefundTime()+"分钟内不可改签、退票";
        refundView.setText(refundStr);
        blockView.setText("余票"+shiftInfo.getBlock()+"张");
    }

    private void onProtocolClick(View view){
        if(listener!=null){
            listener.onProtocol();
        }
    }

    // Dispatches taps on a clickable image span; consumes the event when a span is hit
    private static boolean handleSpanTouch(View v, MotionEvent event) {
        TextView tv = (TextView) v;
        CharSequence text = tv.getText();
        Spannable spanUs = Spannable.Factory.getInstance().newSpannable(text);
        int action = event.getAction();
        // Only press and release are examined; returning true consumes the event so the TextView's
        // own touch handling does not also act on it.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts the touch from view coordinates to text-layout coordinates by removing
            // padding and adding the scroll offset.
            x -= tv.getTotalPaddingLeft();
            y -= tv.getTotalPaddingTop();
            x += tv.getScrollX();
            y += tv.getScrollY();
            Layout layout = tv.getLayout();
            int line = layout.getLineForVertical(y);
            // Finds the line under the touch, then the character offset on that line closest to
            // the touch.
            int off = layout.getOffsetForHorizontal(line, x);
            AbstractClickableImageSpan[] link = spanUs.getSpans(off, off, AbstractClickableImageSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Only the first span at the offset gets the click, and only on release.
                    link[0].onClick(tv);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * An image span with an overridable onClick hook, because ImageSpan itself does not react to
     * taps.
     */
    public static abstract class AbstractClickableImageSpan extends ImageSpan {
        public AbstractClickableImageSpan(Context context, int bitmapRes) {
            super(context, bitmapRes);
        }

        public void onClick(View view) {
        }

    }

}

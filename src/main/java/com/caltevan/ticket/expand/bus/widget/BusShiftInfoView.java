/*
 * Shows one bus shift's departure time, seat tag, extra-run flag, refund notice, pass icon and a
 * route line whose start, arrow and end markers are drawn as image spans. The constructors inflate
 * the layout and bind the child views. setShiftInfo then fills them from a ShiftDetailResult and
 * calls setAddress, which builds the route text with placeholder tokens and covers each token with
 * an AbstractClickableImageSpan. A touch listener maps taps on the station text to those spans.
 * Span, agreement and pass taps are forwarded to the optional OnShiftInfoClick listener set
 * through setOnShiftInfoClick.
 */
package com.caltevan.ticket.expand.bus.widget;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.util.RxViewUtils;

public class BusShiftInfoView extends RelativeLayout {

    private ImageView       passImage;

    private TextView        timeText;
    private TextView        extraFlagText;
    private LinearLayout    tagLayout;
    private TextView        tagText;
    private TextView        stationText;
    private TextImage       agreementImage;
    private TextView        refundText;

    /**
     * Kept because setAddress builds image spans from it long after construction.
     */
    private Context         context;

    /**
     * Every call site null-checks clickListener, so if no listener is set, taps on the pass image,
     * the agreement image and the station icons do nothing.
     */
    public interface OnShiftInfoClick{
        void onStation(String stationNo);
        void onProtocol();
        void onPass();
    }

    private OnShiftInfoClick clickListener;

    public void setOnShiftInfoClick(OnShiftInfoClick clickListener){
        this.clickListener = clickListener;
    }

    public BusShiftInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public BusShiftInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public BusShiftInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initStationTouch() {
        // Setting the listener replaces any earlier one, so repeated setShiftInfo calls still
        // leave a single handler.
        stationText.setOnTouchListener((v, event) -> onSpanTouch(v, event));
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated children become this view's own children, which
        // the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.widget_bus_shift_detail_info,this,true);
        timeText = findViewById(R.id.item_bus_shift_info_time);
        extraFlagText = findViewById(R.id.item_bus_shift_info_extra_flag);
        tagLayout = findViewById(R.id.item_bus_shift_info_tag_layout);
        tagText = findViewById(R.id.item_bus_shift_info_tag);
        agreementImage = findViewById(R.id.item_bus_shift_info_agreement);
        stationText = findViewById(R.id.item_bus_shift_info_station);
        refundText = findViewById(R.id.item_bus_shift_info_refund);

        passImage = findViewById(R.id.item_bus_shift_info_pass);
        // The RxViewUtils callback passes a Void value, which is why onPassClick takes Void rather
        // than View.
        RxViewUtils.clicks(passImage,v->onPassClick(v));
    }

    private void onProtocolClick(View v){
        if (null != clickListener){
            clickListener.onProtocol();
        }
    }

    private void onPassClick(Void v){
        if (null != clickListener){
            clickListener.onPass();
        }
    }

    // Dispatches touches on the station text to the clickable image spans under the finger
    private static boolean onSpanTouch(View v, MotionEvent event) {
        TextView text = ((TextView) v);
        Spannable S_text = Spannable.Factory.getInstance().newSpannable(text.getText());
        int action = event.getAction();
        // Only down and up are examined; move, cancel and the other actions fall through to return
        // false.
        if (action == MotionEvent.ACTION_UP||action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing total padding (which
            // includes compound drawables) and adding scroll, e.g. x 50 with left padding 20 and
            // no scroll becomes 30.
            x -= text.getTotalPaddingLeft();
            y -= text.getTotalPaddingTop();

            x += text.getScrollX();
            y += text.getScrollY();

            Layout layout = text.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            // getSpans(offset, offset) returns the spans covering that character, and only the
            // first is used if several overlap.
            AbstractClickableImageSpan [] link = S_text.getSpans(offset, offset, AbstractClickableImageSpan .class);
            // DOWN over a span returns true so the view keeps receiving the gesture and its UP
            // arrives; onClick fires only on UP, so each press clicks once.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(text);
                }
                return true;
            }
        }
        // Touches that miss every span are not consumed, so TextView's own handling, including the
        // LinkMovementMethod from setAddress, still runs.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setShiftInfo(ShiftDetailResult info){
        // Both parts are parsed from drvTime as "yyyy-MM-dd HH:mm"; the date pattern ends in
        // spaces, so the time text follows after a gap.
        String date = DateUtil.getDateTime(info.getDrvTime(),"yyyy-MM-dd HH:mm","MM月dd日  ");
        String time = DateUtil.getDateTime(info.getDrvTime(),"yyyy-MM-dd HH:mm","HH:mm");
        String timeShow;
        // Custom schedules show a boarding-time phrase, fixed shifts show the exact departure, and
        // the rest show a deadline or, when startDrvTime is set, a range: start "07:00" and time
        // "08:30" give date+"07:00至08:30滚动发车".
        if (info.getScheduleTypeEnum()==ScheduleType.SHIFT_CUSTOM){
            timeShow = date+"约"+time+"到上车点";
        }else {
            if (info.getSchTypeId() == ShiftType.FIXED){
                timeShow = date+time+"发车";
            }else {
                if (TextUtil.isEmptyString(info.getStartDrvTime())){
                    timeShow = date+time+"前发车";
                }else{
                    timeShow = date+info.getStartDrvTime()+"至"+time+"滚动发车";
                }
            }
        }
        timeText.setText(timeShow);
        setAddress(info);
        // Re-assigned on every call; the new listener replaces the old one.
        agreementImage.setOnClickListener(this::onProtocolClick);
        if (!TextUtil.isEmptyString(info.getSeatTypeName())){
            tagLayout.setVisibility(VISIBLE);
            tagText.setText(info.getSeatTypeName());
        }else{
            // INVISIBLE keeps the tag's space in the row, while the extra flag below uses GONE and
            // gives its space up.
            tagLayout.setVisibility(INVISIBLE);
        }
        extraFlagText.setVisibility(info.getIsExtra()?VISIBLE:GONE);

        String tipTime = "发车时间"+info.getRefundTimeLimitStr()+"前可在线退票";
        refundText.setText(tipTime);

        passImage.setVisibility(info.isShowPassed()?VISIBLE:GONE);
    }

    //起点
    private final String START_POINT = "##start_point_icon##";
    //终点
    private final String END_POINT = "##end_point_icon##";
    //箭头(路线)
    private final String BLACK_ARROW = "##black_arrow##";

    private void setAddress(ShiftDetailResult detail){
        // Builds "<start> [START token] ARROW <customEnd> [END token]"; the start city replaces
        // the station name when there is none, and then no start icon is added.
        String address = "";
        if (!TextUtil.isEmptyString(detail.getStartStationName())){
            address += detail.getStartStationName();
            //地图地址
            if (!TextUtil.isEmptyString(detail.getStartStationNo())){
                address += " "+START_POINT;
            }
        }else {
            address += detail.getStartCityName();
        }
        address += " "+BLACK_ARROW+" ";
        address += detail.getCustomEnd();
        //地图地址
        if (!TextUtil.isEmptyString(detail.getTargetStationNo())){
            address += " "+END_POINT;
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(address);
        //重新设置图片
        int blackArrowIndex = address.indexOf(BLACK_ARROW);
        spannableString.setSpan(new AbstractClickableImageSpan(context,R.mipmap.car_black_arrow) {
            @Override
            public void onClick(View view) {
                //do nothing
            }
        }, blackArrowIndex, blackArrowIndex + BLACK_ARROW.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //重新设置图片
        int startPointIndex = address.indexOf(START_POINT);
        // A present start token always follows the station name and a space, so its index is at
        // least 1 (name "AB" gives 3); an absent token gives -1 and is skipped.
        if (startPointIndex > 0){
            spannableString.setSpan(new AbstractClickableImageSpan(context,R.mipmap.ticket_blue_location) {
                @Override
                public void onClick(View view) {
                    // Passes the station number read from detail when the span was built, not
                    // whatever the view shows later.
                    if (null != clickListener){
                        clickListener.onStation(detail.getStartStationNo());
                    }
                }
            }, startPointIndex, startPointIndex + START_POINT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int endPointIndex = address.indexOf(END_POINT);
        // The end token always comes after the arrow, so any present end token has a positive
        // index.
        if (endPointIndex > 0){
            spannableString.setSpan(new AbstractClickableImageSpan(context,R.mipmap.ticket_blue_location) {
                @Override
                public void onClick(View view) {
                    if (null != clickListener){
                        clickListener.onStation(detail.getTargetStationNo());
                    }
                }
            }, endPointIndex, endPointIndex + END_POINT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The movement method and touch listener are set before the text; span taps reach onClick
        // through onSpanTouch.
        stationText.setMovementMethod(LinkMovementMethod.getInstance());
        initStationTouch();
        stationText.setText(spannableString);
    }


    /**
     * ImageSpan with a click hook; although abstract, it declares no abstract method, so
     * setAddress creates it only through anonymous subclasses, and onSpanTouch calls their
     * onClick.
     */
    public abstract static class AbstractClickableImageSpan extends ImageSpan{

        public AbstractClickableImageSpan(Context context, int drawableRes) {
            super(context, drawableRes);
        }

        /**
         * Empty default; the subclasses in setAddress override it.
         */
        public void onClick(View view) {

        }
    }
}

/*
 * Compound LinearLayout that shows one shift in an order form: date and time, the route with an
 * arrow icon, the remaining seats or waitlist state, the price with an optional struck-through
 * list price, the refund rule, the trip duration and an invoice badge. Three methods fill it from
 * different server results: setShiftData with a QuickShiftDetailResult, setShiftData with a
 * HireShiftInfo, and reSetData, which prefers a car's values and falls back to the shift's. The
 * electronicInvoice flag set by these calls decides which popup the invoice badge opens, and the
 * listener receives waitlist and agreement events. The host should call onDestroy to dismiss any
 * open popup.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.client.data.enums.CandidateStockType;
import com.caltevan.client.data.enums.ShiftModeType;
import com.caltevan.client.util.CarDateUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;

/**
 * 立即下单 班次
 *
 */

public class CreateShift extends LinearLayout {

    private TextView timeText;
    private TextView countText;
    private TextView amountText;
    private TextView startToEndText;
    private TextView refundTimeText;
    private TextView markingPriceText;
    private TextView hireShiftTimeText;
    private LinearLayout shiftCountLayout;
    private TextPopup invoicePopup;
    private TextView invoiceText;
    private TextView blockText;
    private TextImage agreementImage;
    /**
     * Host activity; used to inflate the layout, resolve colors and own the popups.
     */
    private Activity activity;
    /**
     * True when the current shift supports electronic invoices. It is written by reSetInvoice and
     * by the quick-shift setShiftData, and read by onInvoiceClick.
     */
    private boolean electronicInvoice = false;

    /**
     * Optional; every callback checks it for null first, so events are dropped while no listener
     * is set.
     */
    private OnQuickShiftListener listener = null;

    /**
     * lineNo and noticeCode start empty and are set from the shift data by reSetData and by the
     * hire-shift setShiftData.
     */
    private String lineNo = "";
    private String noticeCode = "";

    public CreateShift(Activity context) {
        super(context);
        initView(context);
    }

    public CreateShift(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the electronic-invoice explanation, passing the menu-path substring and a second
     * color to setText along with the tip. The popup is kept in invoicePopup so that onDestroy can
     * dismiss it.
     */
    private void showInvoicePopup() {
        String invoiceTextTip = "当前线路支持开通电子发票，您可在行程结束后次日在" +
                "【个人中心】-【电子发票】" +
                "，选择业务类型，然后选择您的行程线路，根据页面提示开具电子发票。";
        invoicePopup = new TextPopup(activity)
                .setType(TextPopup.TITLE_ONE_BUTTON)
                .setTextGravity(Gravity.START)
                .setTitle(getResources().getString(R.string.car_invoice_title), ContextCompat.getColor(activity, R.color.black), true)
                .setText(invoiceTextTip, ContextCompat.getColor(activity, R.color.dim), ContextCompat.getColor(activity, R.color.blue_3), "【个人中心】-【电子发票】")
                .setButton(getResources().getString(R.string.car_i_know))
                .showPopup();
    }

    /**
     * Inflates the layout into this view and caches each child, giving the time, price and route
     * text the custom bold style. Invoice taps go through RxViewUtils.clicks, which hands the
     * handler a Void; that is why onInvoiceClick takes a Void parameter.
     */
    private void initView(Activity activity) {
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.include_car_create_quick_shift, this, true);

        timeText = findViewById(R.id.create_shift_time);
        BaseLibUtil.setCustomBold(timeText);
        countText = findViewById(R.id.create_count);

        amountText = findViewById(R.id.create_amount);
        BaseLibUtil.setCustomBold(amountText);
        startToEndText = findViewById(R.id.create_start_to_end);
        BaseLibUtil.setCustomBold(startToEndText);
        refundTimeText = findViewById(R.id.create_refund_time);
        shiftCountLayout = findViewById(R.id.create_shift_count_layout);
        hireShiftTimeText = findViewById(R.id.create_hire_shift_time);
        markingPriceText = findViewById(R.id.create_marking_price);
        invoiceText = findViewById(R.id.create_invoice);
        blockText = findViewById(R.id.create_block);
        agreementImage = findViewById(R.id.create_agreement);
        RxViewUtils.clicks(invoiceText, this::onInvoiceClick);
    }


    /**
     * Reached only through the agreement image, whose click listener setViewForCard installs.
     */
    private void onProtocolClick(View view) {
        if (listener != null) {
            listener.onProtocol();
        }
    }

    /**
     * Chooses the popup from electronicInvoice as the data methods last set it; before any data
     * arrives the flag is false, so the no-invoice popup opens.
     */
    private void onInvoiceClick(Void v) {
        if (!electronicInvoice) {
            showNoInvoicePopup();
        } else {
            showInvoicePopup();
        }
    }

    /**
     * Touch handler that makes ClickableImageSpan instances in the route text respond to taps. It
     * moves the touch point into text coordinates by removing padding and adding scroll, maps the
     * point to a line and a character offset, and looks for a span at that offset; for example, a
     * tap at x=120 with 16 px of left padding and no scroll probes x=104. A down or up on a span
     * returns true to consume the event, but only the up calls onClick. Any other touch returns
     * false, so the TextView handles it itself.
     */
    private static boolean onStationTouch(View view, MotionEvent ev) {
        TextView widget = (TextView) view;
        CharSequence text = widget.getText();
        Spanned buffer = Spannable.Factory.getInstance().newSpannable(text);
        int action = ev.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableImageSpan[] link = buffer.getSpans(off, off, ClickableImageSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Same popup shape as showInvoicePopup, but with a fixed string resource and no highlighted
     * part. It is also stored so that onDestroy can dismiss it.
     */
    private void showNoInvoicePopup() {
        invoicePopup = new TextPopup(activity)
                .setType(TextPopup.TITLE_ONE_BUTTON)
                .setTextGravity(Gravity.START)
                .setTitle(getResources().getString(R.string.car_invoice_title), ContextCompat.getColor(activity, R.color.black), true)
                .setText(getResources().getString(R.string.car_no_invoice_tip), ContextCompat.getColor(activity, R.color.dim))
                .setButton(getResources().getString(R.string.car_i_know))
                .showPopup();
    }

    /**
     * Only the most recently created popup is tracked, because each show replaces invoicePopup.
     */
    public void onDestroy() {
        if (invoicePopup != null) {
            invoicePopup.dismiss();
        }
    }

    /**
     * Refreshes the form for a chosen hire car. With no car it hands off to the hire-shift
     * setShiftData with a null time, so the date line is left alone and shiftInfo must then be
     * non-null. Otherwise each value comes from carInfo and falls back to shiftInfo when the car's
     * value is empty or zero. When shiftInfo is null, the route and invoice badge keep their
     * previous state.
     */
    public void reSetData(NetCityHireQueryResult.CarInfo carInfo, HireShiftResult.HireShiftInfo shiftInfo, boolean isBc) {
        if (carInfo == null) {
            setShiftData(null, shiftInfo, isBc);
        } else {
            noticeCode = carInfo.getNoticeCode();
            if (TextUtil.isEmptyString(noticeCode) && shiftInfo != null) {
                noticeCode = shiftInfo.getNoticeCode();
            }

            lineNo = carInfo.getLineNo();
            if (TextUtil.isEmptyString(lineNo) && shiftInfo != null) {
                lineNo = shiftInfo.getLineNo();
            }
            if (shiftInfo != null) {
                String startCity = shiftInfo.getStartCityName();
                String targetCity = shiftInfo.getTargetCityName();
                setStationName(startCity, targetCity);
                // The server marks invoice support with the string "1"; any other value, including
                // null, shows the offline badge.
                boolean supportInvoice = "1".equals(shiftInfo.getSupportInvoice());
                reSetInvoice(supportInvoice);
            }
            String refundTime = carInfo.getRefundTime();
            if (TextUtil.isEmptyString(refundTime) && shiftInfo != null) {
                refundTime = shiftInfo.getRefundTime();
            }
            refundTime = "发车前" + CarDateUtil.minuteToHour(refundTime) + "可在线退票";
            refundTimeText.setText(refundTime);

            hireShiftTimeText.setVisibility(VISIBLE);
            // Trip time is multiplied by 60 before going to DateUtil.secondToTime, so 90 becomes
            // 5400. A car value of 0 counts as missing and triggers the shift fallback.
            int tripTimeInt = carInfo.getTripTimeInt() * 60;
            if (tripTimeInt == 0 && shiftInfo != null) {
                tripTimeInt = shiftInfo.getTripTimeInt() * 60;
            }
            String tripTime = "全程约" + DateUtil.secondToTime(tripTimeInt);
            hireShiftTimeText.setText(tripTime);
        }
    }

    /**
     * The boxed Boolean gives three states: true or false shows the badge with green electronic or
     * blue offline styling, while null hides the badge and clears the flag.
     */
    public void reSetInvoice(Boolean supportInvoice) {
        if (supportInvoice != null) {
            this.electronicInvoice = supportInvoice;
            invoiceText.setVisibility(VISIBLE);
            invoiceText.setText(supportInvoice ? "支持电子发票" : "线下开票");
            invoiceText.setTextColor(ContextCompat.getColor(activity, supportInvoice ? R.color.green_3 : R.color.blue_text_5));
            invoiceText.setBackgroundResource(supportInvoice ? R.drawable.car_shape_blue_green_4 : R.drawable.car_shape_blue_frame_4_1);
        } else {
            this.electronicInvoice = false;
            invoiceText.setVisibility(GONE);
        }
    }

    /**
     * Maps the raw stock code through CandidateStockType and shows its description in the count
     * slot, replacing any seat text that showBlock wrote.
     */
    public void setCandidateStock(String mCandidateStock) {
        CandidateStockType type = CandidateStockType.typeOf(mCandidateStock);
        countText.setText(type.getDec());
    }

    public void setOnQuickShiftListener(OnQuickShiftListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the count row and the price. For waitlisted stock it only notifies the listener and
     * leaves the count text alone; otherwise it shows num as the remaining seats. The list price
     * is shown only when it is non-empty, and nothing here hides it again, so a later call with an
     * empty value leaves the earlier price on screen.
     */
    public void setPrice(int num, boolean candidateStock, SpannableString amount, String markingPrice) {
        shiftCountLayout.setVisibility(View.VISIBLE);
        if (candidateStock) {
            if (listener != null) {
                listener.onCandidateStock();
            }
        } else {
            showBlock(num);
        }
        amountText.setText(amount);
        if (!TextUtil.isEmptyString(markingPrice)) {
            markingPriceText.setVisibility(View.VISIBLE);
            markingPriceText.setText(markingPrice);
            // setFlags replaces all of the paint's flags, so anti-aliasing is set again together
            // with strike-through.
            markingPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
        }
    }

    /**
     * Fills the form from a quick-shift detail. The date is turned from yyyy-MM-dd into a
     * month-day pattern, then followed by the weekday (found by appending midnight to the raw
     * date) and the time text. In FLOW mode the time becomes the flow time and departure time
     * joined as a rolling-departure range. An empty startCity falls back to the detail's departure
     * city. For a waitlisted shift the refund line gets a conditional prefix and the invoice badge
     * is not changed; otherwise the badge is styled the same way as in reSetInvoice.
     */
    @SuppressLint("SetTextI18n")
    public void setShiftData(QuickShiftDetailResult detailResult, String startCity) {
        boolean candidateStock = detailResult.isCandidate();
        String time = detailResult.getDepartureDate();
        time = DateUtil.getDateTime(time, "yyyy-MM-dd", "MM月dd日");
        String departure = detailResult.getDepartureTime();
        String flowTime = detailResult.getFlowTime();
        String shiftTime = detailResult.getCustomTime();
        ShiftModeType type = ShiftModeType.typeOf(detailResult.getShiftMode());
        boolean isFlow = type == ShiftModeType.FLOW;
        if (isFlow) {
            shiftTime = flowTime + "-" + departure + "滚动发车";
        }
        time = time + " " + DateUtil.getDateWeek(detailResult.getDepartureDate() + " 00:00:00") + " " + shiftTime;
        timeText.setText(time);
        String endCity = detailResult.getArrivalCityName();
        if (TextUtil.isEmptyString(startCity)) {
            startCity = detailResult.getDepartureCityName();
        }
        setStationName(startCity, endCity);
        String refund = detailResult.getRefundTime();
        refund = "发车前" + CarDateUtil.minuteToHour(refund, "内不") + "可改签、退票";
        if (candidateStock) {
            refund = "若候补成功，" + refund;
        }
        refundTimeText.setText(refund);
        if (!candidateStock) {
            electronicInvoice = "1".equals(detailResult.getSupportInvoice());
            invoiceText.setVisibility(VISIBLE);
            invoiceText.setText(electronicInvoice ? "支持电子发票" : "线下开票");
            invoiceText.setTextColor(ContextCompat.getColor(activity, electronicInvoice ? R.color.green_3 : R.color.blue_text_5));
            invoiceText.setBackgroundResource(electronicInvoice ? R.drawable.car_shape_blue_green_4 : R.drawable.car_shape_blue_frame_4_1);
        }

        String block = detailResult.getBlock();
        block = "余票" + block + "张";
        blockText.setText(block);
    }

    /**
     * Fills the form from a hire shift. A non-null time must be a date that DateUtil.getDateWeek
     * accepts once " 00:00:00" is appended, and it is shown followed by its weekday. Unlike
     * reSetData there is no fallback here, so shiftInfo must be non-null.
     */
    public void setShiftData(String time, HireShiftResult.HireShiftInfo shiftInfo, boolean isBc) {
        if (time != null) {
            time = time + " " + DateUtil.getDateWeek(time + " 00:00:00");
            timeText.setText(time);
        }

        noticeCode = shiftInfo.getNoticeCode();
        lineNo = shiftInfo.getLineNo();
        String startCity = shiftInfo.getStartCityName();
        String targetCity = shiftInfo.getTargetCityName();
        setStationName(startCity, targetCity);

        String refundTime = shiftInfo.getRefundTime();
        refundTime = "发车前" + CarDateUtil.minuteToHour(refundTime) + "可在线退票";
        refundTimeText.setText(refundTime);

        hireShiftTimeText.setVisibility(VISIBLE);
        int tripTimeInt = shiftInfo.getTripTimeInt() * 60;
        String tripTime = "全程约" + DateUtil.secondToTime(tripTimeInt);
        hireShiftTimeText.setText(tripTime);
    }

    /**
     * Builds the route text as start, placeholder tag, end, with an ImageSpan drawing the arrow
     * icon over the tag. An empty city name is simply left out, but the spaced tag is always
     * added, so indexOf always finds it. The touch listener runs before LinkMovementMethod and
     * handles the span taps itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setStationName(String startCity, String endCity) {
        String routeText = "";
        if (!TextUtil.isEmptyString(startCity)) {
            routeText += startCity;
        }
        String imgTag = "##black_arrow##";
        routeText = routeText + " " + imgTag + " ";
        if (!TextUtil.isEmptyString(endCity)) {
            routeText = routeText + endCity;
        }

        // SPAN_INCLUSIVE_EXCLUSIVE over exactly the tag's characters makes the image appear in
        // their place.
        SpannableStringBuilder builder = new SpannableStringBuilder(routeText);
        int start = routeText.indexOf(imgTag);

        builder.setSpan(new ClickableImageSpan(activity, R.mipmap.car_black_arrow) {
            @Override
            public void onClick(View view) {

            }
        }, start, start + imgTag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        startToEndText.setMovementMethod(LinkMovementMethod.getInstance());
        startToEndText.setOnTouchListener(CreateShift::onStationTouch);

        startToEndText.setText(builder);
    }

    /**
     * Card-mode extras: shows the seat count and the agreement image, and sends agreement taps to
     * listener.onProtocol.
     */
    public void setViewForCard() {
        blockText.setVisibility(VISIBLE);
        agreementImage.setVisibility(VISIBLE);
        agreementImage.setOnClickListener(this::onProtocolClick);
    }

    /**
     * Five or fewer seats switches to the "only N left" wording in orange, so 3 gives the orange
     * label and 6 keeps the blue default. Zero and negative counts also take the orange branch.
     */
    public void showBlock(int block) {
        String countLabel = "余票" + block + "张";
        int color = ContextCompat.getColor(activity, R.color.blue_text);
        if (block <= 5) {
            countLabel = "仅剩" + block + "张";
            color = ContextCompat.getColor(activity, R.color.orange_3);
        }
        countText.setText(countLabel);
        countText.setTextColor(color);
    }


    /**
     * ImageSpan with an onClick hook. onStationTouch finds these spans by type and calls onClick
     * on touch-up.
     */
    public abstract static class ClickableImageSpan extends ImageSpan {
        public ClickableImageSpan(Context context, int bitmapResourceId) {
            super(context, bitmapResourceId);
        }

        public void onClick(View view) {
        }
    }

    /**
     * Host callbacks: onCandidateStock comes from setPrice when the stock is a waitlist, and
     * onProtocol comes from a tap on the agreement image.
     */
    public interface OnQuickShiftListener {
        void onCandidateStock();

        void onProtocol();
    }
}

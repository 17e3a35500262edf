/*
 * Shows the result screen after a bus ticket payment: a booking-in-progress state, or, once the
 * order succeeds, the pickup details or an e-ticket notice, along with tips and a service phone
 * line. initView inflates the layout, routes three clickable views to an OnPayFinishClick
 * listener, and attaches a TicketCodeAdapter to the shared bookList. setData clears and refills
 * that list, sets the icon, state text, tips and copy button, then notifies the adapter. The
 * listener and service phone can be set at any time after construction, and clicks that arrive
 * before a listener is set do nothing.
 */
package com.caltevan.ticket.expand.pay.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BookBean;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.expand.pay.adapter.TicketCodeAdapter;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PayFinishCodeView extends LinearLayout {

    private Context context;
    private TextView copyView;
    private TextView stateView;
    private TextView tipView;
    private ImageView iconView;
    private TextView phoneView;
    private TextView phoneTipView;
    private TicketCodeAdapter ticketAdapter;

    private OnPayFinishClick clickListener;

    /**
     * The adapter holds this same list, so setData changes it in place and then calls
     * notifyDataSetChanged. Because the field is final, the adapter's reference never goes stale.
     */
    private final List<BookBean> bookList = new ArrayList<>();

    public PayFinishCodeView(Context context) {
        super(context);
        initView(context);
    }

    public PayFinishCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayFinishCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this. The layout is inflated with attachToRoot true, so its children
     * sit directly under this LinearLayout, and the inflate must run before the findViewById calls
     * below.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_pay_finish_code,this,true);

        LinearLayout callLayout = findViewById(R.id.ticket_booking_call_layout);
        TextView orderView = findViewById(R.id.ticket_booking_order_detail);
        phoneView = findViewById(R.id.ticket_booking_phone_num);
        iconView = findViewById(R.id.ticket_booking_icon);
        stateView = findViewById(R.id.ticket_booking_state);
        copyView = findViewById(R.id.ticket_booking_copy);
        phoneTipView = findViewById(R.id.ticket_booking_phone_tip);
        tipView = findViewById(R.id.ticket_booking_tip);
        MostRecyclerView recyclerView = findViewById(R.id.ticket_booking_recycler);

        // RxViewUtils calls each handler with a Void argument. Each handler only forwards to
        // clickListener when one is set.
        RxViewUtils.clicks(copyView,this::onCopyClick);
        RxViewUtils.clicks(callLayout,this::onCallClick);
        RxViewUtils.clicks(orderView,this::onOrderClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is kept in a field so that setData can notify it after rebuilding bookList.
        recyclerView.setAdapter(ticketAdapter = new TicketCodeAdapter(bookList));

    }

    /**
     * The null check means clicks before setPayFinishClick are ignored rather than failing.
     */
    private void onCopyClick(Void view) {
        if (clickListener != null){
            clickListener.onCopy();
        }
    }

    private void onCallClick(Void view) {
        if (clickListener != null){
            clickListener.onCall();
        }
    }

    private void onOrderClick(Void view) {
        if (clickListener != null){
            clickListener.toOrder();
        }
    }

    /**
     * The lint suppressions cover the full-list notify calls and the hard-coded Gravity.LEFT on
     * rows.
     */
    @SuppressLint({"NotifyDataSetChanged", "RtlHardcoded"})
    public void setData(BusOrderDetailResult result,int num) {
        // Clearing first makes each call replace the rows instead of adding to them.
        bookList.clear();
        // With no order detail the view shows the in-progress state, and num is appended to the
        // waiting message. For example, num 3 makes the row end in "……3". It returns early because
        // the success logic below needs the first detail item.
        if (result.getData() == null || result.getData().size() == 0 ){
            iconView.setImageResource(R.mipmap.ticket_booking_1);
            stateView.setText("正在预订…");
            copyView.setVisibility(GONE);

            BookBean bean = new BookBean();
            bean.setName("我们正在努力为您预订，请稍等……" + num);
            bean.setGravity(Gravity.LEFT);
            bookList.add(bean);
            tipView.setText("1.您也可以在订单详情页中查看取票验证码;\n2.上车前请凭取票验证码前往车站取票");
            phoneTipView.setText("3.若有任何疑问请拨打客服热线:");

            ticketAdapter.notifyDataSetChanged();
            return;
        }
        // Only the first detail item decides what is shown; any others are ignored.
        BusOrderDetailInfo busOrderDetailInfo = result.getData().get(0);
        // Any state other than SELL_SUCCEED falls through to the in-progress branch, which matches
        // the empty-data case above.
        if (busOrderDetailInfo.getOrderState() == OrderState.SELL_SUCCEED){
            iconView.setImageResource(R.mipmap.ticket_booked);
            stateView.setText("购票成功");
            final List<String> vTicketInfo = busOrderDetailInfo.getTicketTakeOutInfoList();
            String ticketInfo = "";
            if (vTicketInfo != null && vTicketInfo.size() > 0) {
                // When the e-ticket flag is off, each pickup-info string becomes one left-aligned
                // row, and a label naming the pickup credentials is built for the tip.
                if (!busOrderDetailInfo.isShowDiaplayETicket()) {
                    for (int i = 0; i < vTicketInfo.size(); i++) {
                        BookBean bean = new BookBean();
                        bean.setGravity(Gravity.LEFT);
                        String temp = vTicketInfo.get(i);
                        bean.setName(temp);
                        // The label is filled only from the first line that contains any keyword,
                        // because once it is non-empty this block is skipped. Several keywords in
                        // that one line are joined with 和. For example, a first line holding both
                        // 订单号 and 密码 gives "取票订单号和取票密码", and later lines leave it unchanged.
                        if (TextUtil.isEmptyString(ticketInfo)) {
                            if (temp.contains("手机号"))
                                ticketInfo = "取票联系人手机号";
                            if (temp.contains("订单号")) {
                                if (!TextUtil.isEmptyString(ticketInfo))
                                    ticketInfo += "和";
                                ticketInfo += "取票订单号";
                            }
                            if (temp.contains("取票号")) {
                                if (!TextUtil.isEmptyString(ticketInfo))
                                    ticketInfo += "和";
                                ticketInfo += "取票号";
                            }
                            if (temp.contains("密码")) {
                                if (!TextUtil.isEmptyString(ticketInfo))
                                    ticketInfo += "和";
                                ticketInfo += "取票密码";
                            }
                            if (temp.contains("验证码")) {
                                if (!TextUtil.isEmptyString(ticketInfo))
                                    ticketInfo += "和";
                                ticketInfo += "取票验证码";
                            }
                        }
                        bookList.add(bean);
                    }
                    // The label appears twice in the tip. If no line contained a keyword, it is
                    // empty in both places.
                    String tip = "1.您也可以在订单详情页中查看" + ticketInfo +
                            ";\n2.上车前请凭" + ticketInfo + "前往车站取票";
                    tipView.setText(tip);
                    phoneTipView.setText("3.若有任何疑问请拨打客服热线:");
                } else {
                    // For e-tickets a single centered row replaces the pickup lines. The tip
                    // embeds the ##ticketEt## marker so the e-ticket icon can be drawn inline.
                    BookBean bean = new BookBean();
                    bean.setGravity(Gravity.CENTER);
                    bean.setName("该车站已开通电子客票\n可直接扫码进站");
                    bookList.add(bean);
                    String tip = "电子客票检票码在哪里获取？\n" +
                            "1.点击“查看订单详情”，进入订单详情页；\n" +
                            "2.点击" + "##ticketEt##" + "电子客票按钮，查看电子客票检票码（一人一码）";
                    SpannableStringBuilder builder = new SpannableStringBuilder(tip);
                    int start = tip.indexOf("##ticketEt##");
                    // Replace the placeholder with the e-ticket icon
                    ImageSpan imageSpan = new IconImageSpan(context, R.mipmap.ticket_et_icon) {
                    };
                    // The marker is 12 characters long, so the span covers it exactly and the icon
                    // is drawn in place of that text. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
                    // growing if text is later inserted at its edges.
                    builder.setSpan(imageSpan, start, start + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tipView.setText(builder);
                    // Unlike the other branches, this phone tip has no "3." prefix, since the
                    // e-ticket tip numbers its own steps.
                    phoneTipView.setText("若有任何疑问请拨打客服热线:");
                }
            } else {
                // With no pickup-info strings, a centered row tells the user to pick up the ticket
                // with an ID card, and the numbered tip is cleared.
                BookBean bean = new BookBean();
                bean.setGravity(Gravity.CENTER);
                bean.setName("该车站不支持取票验证取票，请使用有效身份证件前往车站自助机或窗口取票");
                bookList.add(bean);
                tipView.setText("");
                phoneTipView.setText("若有任何疑问请拨打客服热线:");
            }
            ticketAdapter.notifyDataSetChanged();
            // The copy button is shown in every success case and hidden in every in-progress case.
            copyView.setVisibility(VISIBLE);
        }else{
            iconView.setImageResource(R.mipmap.ticket_booking_1);
            stateView.setText("正在预订…");
            copyView.setVisibility(GONE);

            BookBean bean = new BookBean();
            bean.setName("我们正在努力为您预订，请稍等……" + num);
            bean.setGravity(Gravity.LEFT);
            bookList.add(bean);
            tipView.setText("1.您也可以在订单详情页中查看取票验证码;\n2.上车前请凭取票验证码前往车站取票");
            phoneTipView.setText("3.若有任何疑问请拨打客服热线:");
            ticketAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the click forwarding off.
     */
    public void setPayFinishClick(OnPayFinishClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Implementers must provide all four callbacks. From its own clicks this view calls onCopy,
     * onCall and toOrder.
     */
    public interface OnPayFinishClick {
        void onCopy();
        void onCall();
        void toOrder();
        void toMain();
    }

    /**
     * This is independent of setData, so the phone number survives data refreshes.
     */
    public void setServicePhone(String phone) {
        phoneView.setText(phone);
    }

    /**
     * Because the class is abstract, setData creates it through an anonymous subclass. The
     * constructor just loads the drawable from the given resource, as ImageSpan does.
     */
    public abstract static class IconImageSpan extends ImageSpan{
        public IconImageSpan(Context context, int resourceId) {
            super(context, resourceId);
        }
    }
}

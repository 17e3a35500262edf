/*
 * Full-screen popup that shows a refund amount, a list of price lines, a title, a tip and two
 * buttons. Callers chain the setters, each of which returns this, and then call showPopup. The
 * left button reports to OnLeftListener, while the right button and the backdrop dismiss.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.adapter.RefundPopupAdapter;

import java.util.ArrayList;
import java.util.List;

public class BusRefundPopup extends PopupWindow {
    private final Activity activity;
    private final View contentView;
    /**
     * Handed to the adapter once in initRecycler; setRefundData refills this same list rather than
     * replacing the field.
     */
    private final List<PriceBean> priceList = new ArrayList<>();
    private RefundPopupAdapter refundAdapter;
    private TextView priceView;


    private MostRecyclerView recyclerView;
    private OnLeftListener leftListener;


    @SuppressLint("InflateParams")
    public BusRefundPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_refund_text,null);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        initViews();
        // Clipping is turned off so the full-screen window may extend past the screen edges.
        this.setClippingEnabled(false);
    }

    private void initViews(){
        priceView = contentView.findViewById(R.id.refund_ticket_text_price);
        recyclerView = contentView.findViewById(R.id.refund_ticket_recycler);

        TextView leftView = contentView.findViewById(R.id.refund_ticket_left);
        TextView rightView = contentView.findViewById(R.id.refund_ticket_right);

        contentView.findViewById(R.id.refund_ticket_root).setOnClickListener(v->this.onRootClick(v));
        leftView.setOnClickListener(v->onLeftClick(v));
        rightView.setOnClickListener(v->onRightClick(v));

        BaseLibUtil.setCustomBold(priceView);
        initRecycler();
    }

    private void initRecycler(){
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        refundAdapter = new RefundPopupAdapter(priceList);
        recyclerView.setAdapter(refundAdapter);
    }

    private void onRootClick(View view){
        dismiss();
    }

    /**
     * Prefixes the yen sign to the text as given, for example "35.5" shows as ¥35.5; no number
     * formatting happens here.
     */
    public BusRefundPopup setRefundPrice(String price){
        String showPrice = "¥" + price;
        priceView.setText(showPrice);
        return this;
    }

    /**
     * Clears the list, copies in the new entries and redraws the whole list. A null argument
     * throws at addAll, and passing priceList itself leaves it empty, because it is cleared before
     * the copy.
     */
    @SuppressLint("NotifyDataSetChanged")
    public BusRefundPopup setRefundData(List<PriceBean> refundData){
        this.priceList.clear();
        this.priceList.addAll(refundData);
        refundAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Looks the title view up on each call instead of caching it.
     */
    public BusRefundPopup setTitleText(String title){
        TextView titleView = contentView.findViewById(R.id.refund_ticket_price_title);
        titleView.setText(title);
        return this;
    }

    public BusRefundPopup setTipText(String tip){
        TextView titleView = contentView.findViewById(R.id.popup_refund_tip);
        titleView.setText(tip);
        return this;
    }

    public BusRefundPopup setOnLeftListener(OnLeftListener listener){
        leftListener = listener;
        return this;
    }

    /**
     * Toggle: dismisses if already showing, otherwise shows anchored to the top of the decor view.
     */
    public BusRefundPopup showPopup(){
        if(isShowing()){
            dismiss();
        }else{
            this.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP,0,0);
        }
        return this;
    }

    /**
     * The left button only notifies the listener and leaves the popup open, so dismissing is up to
     * the caller.
     */
    private void onLeftClick(View view){
        if(leftListener!=null){
            leftListener.onLeft();
        }
    }

    private void onRightClick(View view){
        dismiss();
    }

    public interface OnLeftListener{
        void onLeft();
    }


}

/*
 * Shows the expected or actual amount of an errand refund together with its service fee, as a
 * collapsible two-row list. The constructors inflate the layout and attach an adapter over
 * refundList. setPriceInfo clears and refills that list, so repeated calls replace the rows.
 * Tapping the amount label flips between collapsed and expanded, starting collapsed.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.expand.bus.adapter.BusOrderRefundAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车票跑腿退票金额
 */
public class BusOrderRefundView extends RelativeLayout {

    private MostRecyclerView refundRecycler;

    private BusOrderRefundAdapter refundAdapter;

    private TextLabel amountLabel;

    private LinearLayout detailLayout;

    /**
     * Starts false, so the rows are hidden until the amount label is tapped.
     */
    private boolean isInfo=false;

    private Context context;

    private final List<PriceBean> refundList=new ArrayList<>();

    public BusOrderRefundView(@NonNull Context context) {
        super(context);
        initView(context);
    }


    public BusOrderRefundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusOrderRefundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context=context;
        LayoutInflater.from(context)
                .inflate(R.layout.widget_bus_detail_refund,this,true);
        amountLabel=findViewById(R.id.bus_order_refund_amount);
        refundRecycler=findViewById(R.id.bus_order_refund_recycle);
        detailLayout=findViewById(R.id.bus_order_refund_detail);
        // Applies the collapsed state right after the views are found, before any data arrives.
        setViewShow();
        initAdapter();
        amountLabel.setOnClickListener(this::clickAmount);
    }

    private void setViewShow(){
        if(isInfo){
            amountLabel.setNextIcon(getResources().getString(R.string.icon_up));
            detailLayout.setVisibility(VISIBLE);
        }else{
            amountLabel.setNextIcon(getResources().getString(R.string.icon_down));
            detailLayout.setVisibility(GONE);
        }
    }

    private void initAdapter(){
        refundRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter keeps the same list object that setPriceInfo refills, so
        // notifyDataSetChanged is enough to redraw.
        refundAdapter=new BusOrderRefundAdapter(refundList);
        refundRecycler.setAdapter(refundAdapter);
        refundRecycler.setNestedScrollingEnabled(false);
    }

    private void clickAmount(View view){
        isInfo=!isInfo;
        setViewShow();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPriceInfo(BusOrderDetailInfo info){
        refundList.clear();
        // The title depends only on isRunRefunded: an order already refunded shows the actual
        // amount, otherwise the estimate.
        String title = info.isRunRefunded() ? "实际退款金额" : "预计退款金额";
        String refundAmount = TextUtil.subZeroAndDot(info.getErrandRefundRefundAmount());

        // The refund row carries no third column.
        PriceBean bean = new PriceBean(title, "¥" + refundAmount, "");
        refundList.add(bean);

        String chargeAmount = TextUtil.subZeroAndDot(info.getErrandRefundServiceAmount());
        // The fee counts as refunded only when the identify value equals BooleanType.TRUE's value;
        // any other value leaves the note empty.
        boolean isRefund = info.getErrandRefundBackIdentify().equals(BooleanType.TRUE.getValue());

        // The fee row always follows the refund row, so the list holds exactly two rows after each
        // call.
        bean = new PriceBean("跑腿服务费","¥" + chargeAmount,isRefund?"(已退款)":"");
        refundList.add(bean);
        refundAdapter.notifyDataSetChanged();
    }
}

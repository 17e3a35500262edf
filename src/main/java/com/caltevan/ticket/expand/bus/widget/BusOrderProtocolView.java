/*
 * Shows the protocol, reimbursement and insurance links of a bus order and decides which of them
 * are visible. Click handlers come from the host through the three setters, which rely on initView
 * having found the labels. setOrderDetail copies the ticket details and hides the insurance link.
 * It shows the reimbursement link only for a finished order whose drive time has passed, and
 * records that time in driverTime.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.enums.OrderState;

import java.util.ArrayList;
import java.util.List;

public class BusOrderProtocolView extends RelativeLayout {

    private TextLabel protocolLabel,reimburseLabel,insuranceLabel;

    private final List<BusDetailInfo> orderList=new ArrayList<>();

    private Context context;

    /**
     * Drive time as a millisecond value compared against the system clock. It is refreshed on each
     * setOrderDetail call and can be read by the host.
     */
    public long driverTime;

    public BusOrderProtocolView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BusOrderProtocolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusOrderProtocolView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnInsuranceClick(OnClickListener insuranceClick){
        insuranceLabel.setOnClickListener(insuranceClick);
    }

    public void setOnProtocolClick(OnClickListener protocolOnClick){
        protocolLabel.setOnClickListener(protocolOnClick);
    }

    public void setOnReimburseClick(OnClickListener reimburseOnClick){
        reimburseLabel.setOnClickListener(reimburseOnClick);
    }

    private void initView(Context context){
        this.context=context;
        LayoutInflater.from(context)
                .inflate(R.layout.widget_bus_detail_protocol,this,true);
        protocolLabel=findViewById(R.id.bus_order_protocol_view);
        insuranceLabel =findViewById(R.id.bus_order_protocol_insurance);
        reimburseLabel=findViewById(R.id.bus_order_protocol_reimburse);
    }

    public void setOrderDetail(BusOrderDetailInfo info){
        orderList.clear();
        orderList.addAll(info.getTicketDetails());
        // Insurance is hidden on every call here, and nothing in this class shows it again.
        insuranceLabel.setVisibility(GONE);

        // Either COMPLETED or SELL_SUCCEED counts as finished.
        boolean completeStatus= info.getOrderState() == OrderState.COMPLETED
                || info.getOrderState() == OrderState.SELL_SUCCEED;
        // The drive time string is parsed with the pattern yyyy-MM-dd HH:mm, so seconds play no
        // part in the comparison.
        driverTime= DateUtil.getDateTime(info.getDrvTime(),"yyyy-MM-dd HH:mm");
        // True once the current time is strictly after the departure minute. At the very same
        // millisecond it stays false, and a drive time an hour ahead keeps it false.
        boolean driverStatus = System.currentTimeMillis() - driverTime > 0;
        // Both conditions are needed: a sold order before departure, or a past trip in another
        // state, leaves the link gone.
        reimburseLabel.setVisibility(completeStatus&&driverStatus? VISIBLE:GONE);


    }
}

/*
 * Shows a bus order's passenger list, masked contact phone, order number and creation time in a
 * collapsible section. Each constructor inflates the layout, wires the toggle and copy actions,
 * and attaches an adapter backed by passengerList. setPassengerInfo later refills that list in
 * place and refreshes the header fields. The copy action reads orderNo, which stays null until
 * setPassengerInfo has run.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.client.util.CarAppUtil;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.expand.bus.adapter.BusDetailPassengerAdapter;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusOrderPassengerView extends RelativeLayout {

    private MostRecyclerView passengerRecycler;

    private TextLabel phoneLabel,timeLabel,infoLabel;

    private LinearLayout detailLayout;

    private Context context;

    /**
     * Starts true, so the passenger detail is expanded when the view first appears.
     */
    private boolean isInfo=true;

    private BusDetailPassengerAdapter passengerAdapter;

    private final List<BusDetailInfo> passengerList=new ArrayList<>();

    private TextView orderNumView,copyView;

    private String orderNo;

    public BusOrderPassengerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BusOrderPassengerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusOrderPassengerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context=context;
        LayoutInflater.from(context)
                .inflate(R.layout.widget_bus_detail_passenger,this,true);
        passengerRecycler=findViewById(R.id.bus_order_passenger_recycler);
        phoneLabel=findViewById(R.id.bus_order_passenger_phone);
        orderNumView=findViewById(R.id.bus_order_num);
        copyView=findViewById(R.id.bus_order_num_copy);
        timeLabel=findViewById(R.id.bus_order_passenger_time);
        infoLabel=findViewById(R.id.bus_order_passenger_info);
        detailLayout=findViewById(R.id.bus_order_passenger_detail);
        // Applies the initial expanded state before the click toggle is attached.
        setViewShow();
        infoLabel.setOnClickListener(view-> {
            isInfo =!isInfo;
            setViewShow();
        });
        RxViewUtils.clicks(copyView,t->CarAppUtil.doCopyText(context,orderNo));
        initAdapter();
    }

    private void initAdapter(){
        passengerRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds the same list instance that setPassengerInfo clears and refills, so
        // notifying it is enough to redraw.
        passengerAdapter=new BusDetailPassengerAdapter(passengerList);
        passengerRecycler.setAdapter(passengerAdapter);
        // Turns off the recycler's own nested scrolling so scroll gestures go to the enclosing
        // scroll container.
        passengerRecycler.setNestedScrollingEnabled(false);
    }

    private void setViewShow(){
        if(isInfo){
            infoLabel.setNextIcon(getResources().getString(R.string.icon_up));
            detailLayout.setVisibility(VISIBLE);
        }else{
            infoLabel.setNextIcon(getResources().getString(R.string.icon_down));
            detailLayout.setVisibility(GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPassengerInfo(BusOrderDetailInfo info){
        // With no ticket details it returns before touching anything, so the previous passengers,
        // phone, order number and time stay on screen.
        if(null==info.getTicketDetails()){
            return;
        }
        passengerList.clear();
        List<BusDetailInfo> list=info.getTicketDetails();

        // Holds every non-child ticket keyed by its ID card, so children travelling on an adult's
        // card can be found.
        Map<String,BusDetailInfo> childMap = new HashMap<>(list.size());
        for(int i=0;i< list.size();i++){
            if(list.get(i).getTicketType() != PassengerType.CHILD){
                childMap.put(list.get(i).getIdCard(),list.get(i));
            }
            // The flag is reset on each ticket first, so a value left from an earlier call cannot
            // survive. The entries are the same objects info returned, so the flag changes on them
            // too.
            list.get(i).setUsedAdultCard(false);
            passengerList.add(list.get(i));
        }

        // Children are marked only after all non-child cards are collected, so list order does not
        // matter. A child listed before an adult with the same ID card is still marked.
        for(int i=0;i < passengerList.size(); i++){
            if(passengerList.get(i).getTicketType() == PassengerType.CHILD
                    && childMap.get(passengerList.get(i).getIdCard())!=null){
               passengerList.get(i).setUsedAdultCard(true);
            }
        }
        passengerAdapter.notifyDataSetChanged();

        // The phone is shown through getSecretPhone rather than as given.
        phoneLabel.setRightText(TextUtil.getSecretPhone(info.getContactPhone()));
        // Stored for the copy click, which reads it at click time.
        orderNo=info.getOrderNo();
        orderNumView.setText(orderNo);
        timeLabel.setRightText(info.getCreateTime());
    }

}

/*
 * Builds the fare breakdown shown under a bus order's total, as a collapsible list of rows giving
 * a label, a unit price and a head count. setPriceInfo walks the displayed ticket details once to
 * collect per-type prices and counts. It then emits a row only for each amount above zero,
 * followed by discount and coupon rows taken from the order itself. The list starts collapsed, and
 * tapping the total label toggles it.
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

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.expand.bus.adapter.BusOrderPriceAdapter;

import java.util.ArrayList;
import java.util.List;

public class BusOrderPriceView extends RelativeLayout {

    private MostRecyclerView priceRecycler;

    private BusOrderPriceAdapter priceAdapter;

    private TextLabel amountLabel;

    private LinearLayout detailLayout;

    /**
     * Starts false, so the breakdown is hidden until the total label is tapped.
     */
    private boolean isInfo=false;

    private Context context;

    private final List<PriceBean> priceList=new ArrayList<>();

    public BusOrderPriceView(@NonNull Context context) {
        super(context);
        initView(context);
    }


    public BusOrderPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusOrderPriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context=context;
        LayoutInflater.from(context)
                .inflate(R.layout.widget_bus_detail_price,this,true);
        amountLabel=findViewById(R.id.bus_order_price_amount);
        priceRecycler=findViewById(R.id.bus_order_price_recycle);
        detailLayout=findViewById(R.id.bus_order_price_detail);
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
        priceRecycler.setLayoutManager(new LinearLayoutManager(context));
        priceAdapter=new BusOrderPriceAdapter(context,priceList);
        priceRecycler.setAdapter(priceAdapter);
        priceRecycler.setNestedScrollingEnabled(false);
    }

    private void clickAmount(View view){
        isInfo=!isInfo;
        setViewShow();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPriceInfo(BusOrderDetailInfo info){
        // Clearing first means each call replaces the rows rather than appending to those of an
        // earlier order.
        priceList.clear();
        String amount="¥"+info.getTotalPrice();
        amountLabel.setCenterText(amount);
        List<BusDetailInfo> detailList=info.getShowTicketDetails();
        // The price variables are overwritten, not added up, so each keeps the unit price of the
        // last ticket of its kind, while the counts add one per ticket. Only tpRefund is a running
        // sum.
        double tpAdult=0;
        double tpStudent=0;
        double tpInsure=0;
        double tpServer=0;
        int adultCount=0;
        int studentCount=0;
        int insureCount=0;
        int serverCount=0;
        double tpStrategyPrice=0;
        String strategy="";
        double tpRefund=0;
        // An empty detail list leaves every per-ticket total at zero, so only the discount and
        // coupon rows can appear.
        for(int i=0;i<detailList.size();i++){
            // Adult and carry tickets share the adult row; every other ticket type falls into the
            // child row.
            if(detailList.get(i).getTicketType()==PassengerType.ADULT
                    ||detailList.get(i).getTicketType()==PassengerType.CARRY){
                tpAdult=detailList.get(i).getTicketPriceInt();
                adultCount+=1;

            }else{
                tpStudent=detailList.get(i).getTicketPriceInt();
                studentCount+=1;
            }
            // The insurance and service counts rise for every ticket, even one whose price is
            // zero, so both equal the number of tickets.
            tpInsure=detailList.get(i).getInsurePriceInt();
            insureCount+=1;

            tpServer=detailList.get(i).getServerPriceInt();
            serverCount+=1;

            tpRefund+=detailList.get(i).getRefundServiceChargeInt();

            // Keeps the first positive strategy price and the first non-empty strategy title,
            // which may come from different tickets.
            if(tpStrategyPrice <= 0){
                tpStrategyPrice = detailList.get(i).getRevenueStrategyPriceDouble();
            }

            if(TextUtil.isEmptyString(strategy)){
                strategy=detailList.get(i).getRevenueStrategyTitle();
            }
        }
        PriceBean bean;
        String count;
        // For example, two adults at 50 and one child at 25 give adultCount 2 and studentCount 1.
        // That produces a 成人票 row at 50 x 2人 and a 儿童票 row at 25 x 1人. A kind whose price is zero
        // gets no row.
        if(tpAdult>0){
            bean=new PriceBean("成人票", " ¥"+ TextUtil.subZeroAndDot(tpAdult)
                    , " x "+adultCount+"人");
            priceList.add(bean);
        }
        if(tpStudent>0){
            bean=new PriceBean("儿童票", " ¥"+ TextUtil.subZeroAndDot(tpStudent)
                    , " x "+studentCount+"人");
            priceList.add(bean);
        }
        if(tpInsure>0){
            bean=new PriceBean("出行保障", " ¥"+ TextUtil.subZeroAndDot(tpInsure)
                    , " x "+insureCount+"人");
            priceList.add(bean);
        }
        if(tpServer>0){
            bean=new PriceBean("服务费", " ¥"+ TextUtil.subZeroAndDot(tpServer)
                    , " x "+serverCount+"人");
            priceList.add(bean);
        }
        if(tpStrategyPrice>0){
            // The strategy row reuses serverCount as its head count, which equals the ticket
            // count.
            bean=new PriceBean(strategy, " ¥"+ TextUtil.subZeroAndDot(tpStrategyPrice) , " x "+serverCount+"人");
            priceList.add(bean);
        }
        if(tpRefund>0){
            // The refund fee is the sum over all tickets. It is concatenated as a raw double
            // without subZeroAndDot, so 10 shows as 10.0, and it has no head count.
            bean=new PriceBean("跑腿退票服务费", " ¥"+ tpRefund, "");
            priceList.add(bean);
        }

        // The discount is shown as a negative amount built from the order's own string value; the
        // double form is only used for the positive test.
        if(info.getDiscountPriceDouble()>0){
            count="-¥"+info.getDiscountPrice();
            bean=new PriceBean("优惠金额", count, "");
            priceList.add(bean);
        }
        // The coupon row needs a coupon card with a positive price and is labelled with the card's
        // name.
        if(null!=info.getCouponCard()&&info.getCouponCard().getCouponCardPriceDouble()>0){
            count="¥"+TextUtil.subZeroAndDot(info.getCouponCard().getCouponCardPriceDouble());
            bean=new PriceBean(info.getCouponCard().getCouponCardName(), count, "");
            priceList.add(bean);
        }
        priceAdapter.notifyDataSetChanged();
    }
}

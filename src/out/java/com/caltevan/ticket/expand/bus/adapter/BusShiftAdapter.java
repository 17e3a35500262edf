/*
 * Lists shift results of several kinds in one list. The constructor maps item types 0 to 5 to
 * layouts, and convert resolves each item's MultipleShiftType and sends its payload to one bind
 * method: ticket or schedule shift, intercity car, car hire, train, or the bottom customer-service
 * row. Ticket and schedule items first go through bindShift. It computes the stock label and
 * colour once, then hands them to bindTicketShift for type 0 or bindSpecialShift for type 1.
 * hintText is read only when binding the bottom row.
 */
package com.caltevan.ticket.expand.bus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.client.data.enums.CarShiftState;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.BusShiftBean;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo;
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo;
import com.caltevan.ticket.data.entity.bus.TrainBusInfo;
import com.caltevan.ticket.data.enums.MultipleShiftType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.expand.special.widget.TextAlter;
import com.caltevan.ticket.util.TicketDateUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 班车班次列表适配器，按类型展示不同班次
 */
public class BusShiftAdapter extends BaseMultiItemQuickAdapter<BusShiftBean,BaseViewHolder> {

    /**
     * Resolves colours and drawables and is passed to Picasso for car-hire images.
     */
    private final Context context;
    /**
     * Inserted into the bottom row's prompt text.
     */
    private final String  hintText;

    public BusShiftAdapter(Context context, List<BusShiftBean> dataList,String hintText){
        super(dataList);
        this.context = context;
        this.hintText = hintText;
        // These integers must match the values BusShiftBean.getItemType returns, because bindShift
        // also branches on the raw 0 and 1.
        addItemType(0, R.layout.item_bus_ticket_shift);//班次
        addItemType(1, R.layout.item_special_traffic_shift);//专拼车
        addItemType(2, R.layout.item_bus_car_quick_shift);;//汽车票
        addItemType(3, R.layout.item_bus_car_hire_shift);//包车
        addItemType(4, R.layout.item_bus_train_shift);//火车代售
        addItemType(5, R.layout.item_bus_quick_bottom);//底部客服 item

    }

    /**
     * Builds the stock label and its colour. A BST schedule always shows "预定" (reserve) in orange,
     * whatever the seat count. Otherwise the colour is grey: a forbidden shift shows "已禁售", more
     * than 0 seats shows "余N张", and none shows "售罄". A count of 1 to 5 is then replaced by "仅剩N张"
     * in orange, and 1000 or more by "余票充足". For example, 3 seats gives orange "仅剩3张" and 1200
     * seats gives grey "余票充足".
     */
    @SuppressLint("SetTextI18n")
    private void bindShift(BaseViewHolder holder, BusShiftInfo item, int itemType){
        int state;
        String shiftCount = "售罄";
        if(item.getScheduleTypeEnum() == ScheduleType.SHIFT_BST){
            state = ContextCompat.getColor(context,R.color.orange_3);
            shiftCount = "预定";
        }else{
            state = ContextCompat.getColor(context,R.color.ticket_grey_text_1);
            if(item.getIsForbid().isType()){
                shiftCount = "已禁售";
            }else{
                if(item.getSeatAmountInt() > 0)shiftCount = "余"+item.getSeatAmount()+"张";
                else shiftCount = "售罄";
                if(item.getSeatAmountInt() > 0 && item.getSeatAmountInt() <= 5){
                    shiftCount = "仅剩"+item.getSeatAmount()+"张";
                    state = ContextCompat.getColor(context,R.color.orange_3);
                }else{
                    if(item.getSeatAmountInt() >= 1000)shiftCount = "余票充足";
                }
            }
        }
        // Any other itemType value computes the label but binds nothing.
        if(itemType == 0)bindTicketShift(holder,item,shiftCount,state);
        else if(itemType == 1)bindSpecialShift(holder,item,shiftCount,state);
    }

    @SuppressLint("SetTextI18n")
    private void bindTicketShift(BaseViewHolder holder, BusShiftInfo item, String shiftCount, int state){
        // Distance is preferred over travel time only when a mile value exists and exceeds 2. Bus
        // type "大巴" with mile "35" gives "大巴，约35km". With mile "1.5" and 90 minutes, the text is
        // "大巴，约" followed by minuteToHour(90).
        boolean isShowMile = false;
        if(!TextUtil.isEmptyString(item.getMile())&&item.getMileDouble() > 2){
            isShowMile = true;
        }
        String title = TextUtil.isEmptyString(item.getBusTypeName())?"":item.getBusTypeName()+"，";
        String shiftTime = ((item.getUseMinutesDouble() > 0)?
                "约"+TicketDateUtil.minuteToHour((int) item.getUseMinutesDouble()):"");
        // The row fades to 0.4 alpha when there are no seats or the shift is forbidden. The roll
        // label uses setVisible, so for fixed shifts it keeps its space while invisible. The
        // seat-type tag and extra flag disappear when not applicable.
        holder.setText(R.id.item_bus_shift_time, item.getDrvDate())
                .setText(R.id.item_bus_shift_tag, (TextUtil.isEmptyString(item.getSeatTypeName())?"":item.getSeatTypeName()))
               .setGone(R.id.item_bus_shift_tag, !TextUtil.isEmptyString(item.getSeatTypeName()))
                .setAlpha(R.id.item_bus_shift_layout, (item.getSeatAmountInt() > 0 &&!item.getIsForbid().isType() ? 1.0f:0.4f))
                .setVisible(R.id.item_bus_shift_time_roll,item.getSchTypeIdEnum() != ShiftType.FIXED)
                .setGone(R.id.item_bus_shift_extra_flag,item.getIsExtra())
                .setText(R.id.item_bus_shift_count, shiftCount)
                .setTextColor(R.id.item_bus_shift_count,state)
                .setGone(R.id.item_bus_child,item.getChildAmount() > 0)
                .setText(R.id.item_bus_shift_start,item.getStartStationName())
                .setText(R.id.item_bus_shift_end, item.getEndStation())
                .setText(R.id.item_bus_shift_amount,TextUtil.subZeroAndDot(item.getFullPrice()))
                .setImageResource(R.id.item_bus_shift_icon,R.mipmap.ticket_shift_car_icon)
                .setText(R.id.item_bus_shift_type,title+(isShowMile?"约"+item.getMile()+"km":shiftTime))
                .addOnClickListener(R.id.item_bus_shift_pass)
                .setGone(R.id.item_bus_shift_pass,item.isShowPassed());
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the arrow is given
        // a 12dp square first.
        if(item.isShowPassed()){
            TextView textView = holder.getView(R.id.item_bus_shift_pass);
            Drawable drawable = ContextCompat.getDrawable(context,R.mipmap.icon_next);
            if(drawable != null){
                drawable.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12));
                textView.setCompoundDrawables(null,null,drawable,null);
            }
        }
        // A guide price is shown struck through and prefixed with "¥". setFlags replaces all paint
        // flags, which is why anti-aliasing is passed in again.
        TextView textView = holder.getView(R.id.item_bus_shift_guide);
        if(!TextUtil.isEmptyString(item.getStationGuidePrice())){
            textView.setText("¥"+TextUtil.subZeroAndDot(item.getStationGuidePrice()));
            textView.setVisibility(View.VISIBLE);
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }else{
            textView.setVisibility(View.GONE);
        }
        // For rolling shifts with a start time, the single time is hidden and a range from the
        // start time to the drive date is shown, labelled "滚动发车". Without a start time, only the
        // drive date shows and the label reads "前滚动发车". Fixed shifts always show the single time
        // and hide the range.
        if(item.getSchTypeIdEnum() != ShiftType.FIXED){
            boolean isVisible = !TextUtil.isEmptyString(item.getStartDrvTimeStr());
            holder.setGone(R.id.item_bus_shift_time,!isVisible)
                    .setGone(R.id.item_bus_shift_roll_layout,isVisible)
                    .setText(R.id.item_bus_shift_time_roll,(isVisible?"滚动发车":"前滚动发车"));
            if(isVisible)holder.setText(R.id.item_bus_shift_start_time,item.getStartDrvTimeStr())
                    .setText(R.id.item_bus_shift_end_time, item.getDrvDate());
        }else{
            holder.setGone(R.id.item_bus_shift_time,true)
                    .setGone(R.id.item_bus_shift_roll_layout,false);
        }
    }

    /**
     * Shows the route as start area "-" target area, the remark, and a recommendation tag that is
     * hidden when empty.
     */
    private void bindCarHire(BaseViewHolder holder,CarBusHireInfo carHire){
        holder.setText(R.id.bus_car_hire_address,carHire.getStartAreaName()+"-"+carHire.getTargetAreaName())
                .setText(R.id.bus_car_hire_dec,carHire.getOfficialRemark())
                .setText(R.id.bus_car_hire_mark,carHire.getRecommond())
                .setGone(R.id.bus_car_hire_mark,!TextUtil.isEmptyString(carHire.getRecommond()));
        // A picture URL is loaded through Picasso with the default car-hire image as placeholder.
        // Without one, the default is set directly, so a reused row never keeps another item's
        // picture.
        if(!TextUtil.isEmptyString(carHire.getPic())){
            ImageView imageView = holder.getView(R.id.bus_car_hire_icon);
            PicassoUtil.picasso(context,carHire.getPic(),R.mipmap.ticket_car_hire,imageView);
        }else{
            holder.setImageResource(R.id.bus_car_hire_icon,R.mipmap.ticket_car_hire);
        }
    }

    /**
     * Binds an intercity car row. getProviderPrice must parse as a double for the amount line.
     * When the block value is non-empty on a selling line, it must parse as an int.
     */
    private void bindCarQuick(BaseViewHolder holder,CarBusQuiteInfo carQuite){
        // The struck-through price shows only when present and different from the full price. The
        // amount uses "#.##", so "45.50" becomes "45.5".
        holder.setText(R.id.item_bus_quick_time_take,carQuite.getTakeTime())
                .setText(R.id.item_bus_quick_time_driver,carQuite.getDepartureTime())
                .setGone(R.id.item_bus_quick_marking_amount,!TextUtil.isEmptyString(carQuite.getDeleteLinePrice())
                        && carQuite.getDeleteLinePriceDouble() != carQuite.getFullPriceDouble())
                .setText(R.id.item_bus_quick_marking_amount,"¥" + TextUtil.subZeroAndDot(carQuite.getDeleteLinePrice()))
                .setGone(R.id.item_bus_quick_take_layout,!TextUtil.isEmptyString(carQuite.getTakeTime()))
                .setGone(R.id.item_bus_quick_mark,!TextUtil.isEmptyString(carQuite.getMixLabelValue()))
                .setText(R.id.item_bus_quick_mark,carQuite.getMixLabelValue())
                .addOnClickListener(R.id.item_bus_quick_mark)
                .setText(R.id.item_bus_quick_amount, new DecimalFormat("#.##")
                        .format(Double.valueOf(carQuite.getProviderPrice())));
        // Area names are preferred and city names used as fallback. The connector line's minimum
        // height is 60dp when the start text exceeds 13 characters and 11dp otherwise.
        String start = (TextUtil.isEmptyString(carQuite.getDepartureAreaName())?
                carQuite.getDepartureCityName():carQuite.getDepartureAreaName());
        TextImage imageStart = holder.getView(R.id.item_bus_quick_start);
        imageStart.setText(start);
        imageStart.setTextBold();
        holder.getView(R.id.item_bus_quick_line).setMinimumHeight(Dip.dip2px(start.length() > 13?60:11));
        TextImage imageEnd = holder.getView(R.id.item_bus_quick_end);
        imageEnd.setText(TextUtil.isEmptyString(carQuite.getArrivalAreaName())?
                carQuite.getArrivalCityName():carQuite.getArrivalAreaName());
        imageEnd.setTextBold();
        // The tip joins the trip minutes, seat and remark with commas. Trip "120", seat "5座" and
        // no remark give "全程120分钟,5座".
        String tip = (!TextUtil.isEmptyString(carQuite.getTripTime())?"全程"+carQuite.getTripTime()+"分钟":"");
        tip = tip+(!TextUtil.isEmptyString(carQuite.getSeat())?","+carQuite.getSeat():"");
        tip = tip+(!TextUtil.isEmptyString(carQuite.getOfficialRemark())?","+carQuite.getOfficialRemark():"");
        TextImage imageTip = holder.getView(R.id.item_bus_quick_tip);
        imageTip.setText(tip);
        TextView textView = holder.getView(R.id.item_bus_quick_marking_amount);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        String shiftCount;
        int state = ContextCompat.getColor(context,R.color.ticket_grey_1);
        CarShiftState lineState = carQuite.getLineState();
        float alpha = 1.0f;
        // A selling line shows "{block}张" in grey, or orange "仅剩{block}张" when block is 5 or less.
        // Any other state shows the state's name and fades the row to 0.5 alpha.
        if(lineState == CarShiftState.SHIFT_SELL){
            shiftCount = carQuite.getBlock() + "张";
            if(!TextUtil.isEmptyString(carQuite.getBlock()) &&
                    Integer.parseInt(carQuite.getBlock()) <= 5){
                state = ContextCompat.getColor(context,R.color.orange_3);
                shiftCount = "仅剩" + carQuite.getBlock() + "张";
            }
        }else{
            shiftCount = carQuite.getLineState().getName();
            alpha = 0.5f;
        }
        // The price and its unit turn orange only while selling and otherwise take the state
        // colour. A description tip shows unless its value is exactly "".
        holder.setText(R.id.item_bus_quick_count,shiftCount)
                .setAlpha(R.id.item_bus_quick_layout,alpha)
                .setTextColor(R.id.item_bus_quick_count,state)
                .setTextColor(R.id.item_bus_quick_amount_unit,
                        (lineState == CarShiftState.SHIFT_SELL?
                                ContextCompat.getColor(context,R.color.orange_3):state))
                .setTextColor(R.id.item_bus_quick_amount,
                        (lineState == CarShiftState.SHIFT_SELL?
                                ContextCompat.getColor(context,R.color.orange_3):state))
                .setGone(R.id.item_bus_quick_dotted,carQuite.isHasTip())
                .setGone(R.id.item_bus_quick_start_tip,!"".equals(carQuite.getDepartureAreaDescription()))
                .setGone(R.id.item_bus_quick_end_tip,!"".equals(carQuite.getArrivalAreaDescription()))
                .setText(R.id.item_bus_quick_start_tip,carQuite.getDepartureAreaDescription())
                .setText(R.id.item_bus_quick_end_tip,carQuite.getArrivalAreaDescription())
                .setGone(R.id.item_bus_quick_address_interval,
                        (carQuite.isHasTip()&&! carQuite.isNotOnlyArea()));
        // The top padding is 20dp when there is no take time, 6dp when a take time and a tip
        // exist, and 0 otherwise.
        LinearLayout linearLayout = holder.getView(R.id.item_bus_quick_driver_layout);
        linearLayout.setPadding(0,(TextUtil.isEmptyString(carQuite.getTakeTime())?Dip.dip2px(20):
                (carQuite.isHasTip()?Dip.dip2px(6):0)),0,0);
    }

    /**
     * Shows a train sale row with the from and to stations and the lowest price, trailing zeros
     * removed.
     */
    private void bindTrainShift(BaseViewHolder holder,TrainBusInfo trainBus){
        holder.setText(R.id.item_bus_train_start,trainBus.getFromStation())
                .setText(R.id.item_bus_train_end,trainBus.getToStation())
                .setText(R.id.item_bus_train_amount,TextUtil.subZeroAndDot(trainBus.getMinPrice()));
    }

    /**
     * Binds the type-1 row. Unlike the ticket row, the distance shows for any non-empty mile
     * value, without the greater-than-2 threshold. The price is trimmed by subZeroAndDot, parsed
     * back to a double and reformatted with "#.##".
     */
    private void bindSpecialShift(BaseViewHolder holder,BusShiftInfo item, String shiftCount, int state){
        String amount = TextUtil.subZeroAndDot(item.getFullPrice());
        holder.setText(R.id.item_special_shift_time, item.getDrvDate())
                .setAlpha(R.id.item_special_shift_layout, (item.getSeatAmountInt() > 0&&!item.getIsForbid().isType() ? 1.0f:0.4f))
                .setVisible(R.id.item_special_shift_time_roll,true)
                .setText(R.id.item_special_shift_count, shiftCount)
                .setTextColor(R.id.item_special_shift_count,state)
                .setGone(R.id.item_special_shift_mile,!TextUtil.isEmptyString(item.getMile()))
                .setText(R.id.item_special_shift_mile,"约 " + item.getMile() + "km")
                .setGone(R.id.item_special_child,item.getChildAmount() > 0)
                .setText(R.id.item_special_shift_start,item.getStartCityName())
                .setText(R.id.item_special_shift_end,item.getTargetCityName())
                .setImageResource(R.id.item_special_shift_icon,R.mipmap.ticket_shift_car_icon)
                .setText(R.id.item_special_shift_type,item.getBusTypeName())
                .setText(R.id.item_special_shift_amount,new DecimalFormat("#.##")
                        .format(TextUtil.strToDouble(amount)))
                .setGone(R.id.item_special_road,true)
                .setGone(R.id.item_special_shift_icon,!TextUtil.isEmptyString(item.getBusTypeName()))
                .setGone(R.id.item_special_shift_tag,!TextUtil.isEmptyString(item.getScheduleTypeName()))
                .setText(R.id.item_special_shift_tag,item.getScheduleTypeName());
        // Boarding names are wrapped in TabBeans for the start TextAlter. When the list is null,
        // setAlterList is not called, so this bind leaves that view untouched.
        if(item.getBoardings() != null){
            List<TabBean> data = new ArrayList<>();
            for(int index = 0; index < item.getBoardings().size(); index ++){
                data.add(new TabBean(item.getBoardings().get(index).getBoardingName()));
            }
            TextAlter textAlter = holder.getView(R.id.item_special_alter_start);
            textAlter.setAlterList(data);
        }
        // Alighting names feed the end TextAlter in the same way.
        if(item.getAlightings() != null){
            List<TabBean> data = new ArrayList<>();
            for(int index = 0; index < item.getAlightings().size(); index ++){
                data.add(new TabBean(item.getAlightings().get(index).getAlightingName()));
            }
            TextAlter textAlter = holder.getView(R.id.item_special_alter_end);
            textAlter.setAlterList(data);
        }
    }

     /**
      * Item types that match none of the branches bind nothing.
      */
     @Override
    protected void convert(@NonNull BaseViewHolder helper, BusShiftBean item){
        MultipleShiftType itemType = MultipleShiftType.typeOf(item.getItemType());
        if(itemType == MultipleShiftType.TICKET || itemType== MultipleShiftType.TICKET_SCHEDULE){
            bindShift(helper, item.getTicket(), item.getItemType());
        }else if(itemType == MultipleShiftType.CAR_INTERCITY){
            bindCarQuick(helper,item.getCarIntercity());
        }else if(itemType == MultipleShiftType.CAR_HIRE){
            bindCarHire(helper,item.getCarHire());
        }else if(itemType == MultipleShiftType.TRAIN){
            bindTrainShift(helper,item.getTrain());
        }else if(itemType == MultipleShiftType.CUSTOM_QUICK_BOTTOM){
            // The bottom row shows the have-shift view only when isTop is true. Its prompt reads
            // "没有合适的班次？去看看" followed by hintText and " >".
            helper.setGone(R.id.bus_quick_bottom_have_shift,item.isTop())
                    .setText(R.id.bus_quick_bottom_have_text," 没有合适的班次？去看看"+this.hintText+" >");
            Log.e("是否显示顶部",""+item.isTop());
        }
    }

}

/*
 * Binds each intercity shift record to one list row, showing pickup and departure times, an
 * optional struck-through price, the provider price, both area names, a tip line and a ticket
 * label. The shift's line state sets the row's style: a selling shift gets coloured markers and a
 * seat count, and any other state dims the whole row and shows the state's name instead.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.QuickShiftInfo;
import com.caltevan.client.data.enums.CarShiftState;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class IntercityShiftAdapter extends BaseQuickAdapter<QuickShiftInfo, BaseViewHolder> {

    /**
     * Used only to resolve colour resources into colour values when a row is bound.
     */
    private Context context;

    public IntercityShiftAdapter(Context context, List<QuickShiftInfo> shiftInfos) {
        super(R.layout.item_car_intercity_shift, shiftInfos);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, QuickShiftInfo shiftInfo) {
        // The struck-through price shows only when it is non-empty and differs from the provider
        // price; "120" against "99" shows "￥120", while equal values hide it. The pickup row shows
        // only when a take time exists, and the extra-charge marker only when the additional-price
        // flag is "1".
        viewHolder.setText(R.id.intercity_shift_time_take, shiftInfo.getTakeTime())
                .setText(R.id.intercity_shift_time_driver, shiftInfo.getDepartureTime())
                .setGone(R.id.intercity_shift_marking_amount,!TextUtil.isEmptyString(shiftInfo.getDeleteLinePrice())&&shiftInfo.getDeleteLinePriceDouble() != shiftInfo.getProviderPriceDouble())
                .setText(R.id.intercity_shift_marking_amount, "￥" + TextUtil.subZeroAndDot(shiftInfo.getDeleteLinePrice()))
                .setGone(R.id.intercity_shift_take_layout,!TextUtil.isEmptyString(shiftInfo.getTakeTime()))
                .setGone(R.id.intercity_shift_extra,shiftInfo.getHasAdditionalPrice().equals("1"))
                .setText(R.id.intercity_shift_amount,new DecimalFormat("#.##").format(Double.valueOf(shiftInfo.getProviderPrice())));
        String start = shiftInfo.getDepartureServiceAreaName();
        TextImage textStart = ((TextImage) viewHolder.getView(R.id.intercity_shift_start));
        textStart.setText(start);
        textStart.setTextBold();
        View startLine = viewHolder.getView(R.id.intercity_shift_line);
        // Start names longer than 13 characters get a 60dp minimum connector height, otherwise
        // 11dp; a 14-character name gives 60dp.
        startLine.setMinimumHeight(Dip.dip2px(start.length() > 13 ? 60 : 11));
        TextImage textArrive = ((TextImage) viewHolder.getView(R.id.intercity_shift_end));
        textArrive.setText(shiftInfo.getArrivalServiceAreaName());
        textArrive.setTextBold();

        //tip
        String tip = "";
        // Parts are joined with commas, so a trip time "90" and seat "5座" give "全程90分钟,5座". With
        // no trip time but a seat, the tip starts with a comma.
        if (!TextUtil.isEmptyString(shiftInfo.getTripTime())) {
            tip += "全程" + shiftInfo.getTripTime() + "分钟";
        }
        if (!TextUtil.isEmptyString(shiftInfo.getSeat())) {
            tip += "," + shiftInfo.getSeat();
        }
        if (!TextUtil.isEmptyString(shiftInfo.getOfficialRemark())) {
            tip += "," + shiftInfo.getOfficialRemark();
        }
        TextImage textTip = ((TextImage) viewHolder.getView(R.id.intercity_shift_tip));
        textTip.setText(tip);

        TextView amount = ((TextView) viewHolder.getView(R.id.intercity_shift_marking_amount));
        // setFlags replaces the paint's flags, so anti-aliasing is listed again next to
        // strike-through.
        amount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        float alpha = 1f;
        int color = R.color.grey;
        String ticket;
        int resId;
        if (shiftInfo.getLineState() == CarShiftState.SHIFT_SELL) {
            ticket = shiftInfo.getBlock() + "张";
            // The block is parsed only when non-empty. A block of "3" gives "仅剩3张" in orange,
            // while "8" stays "8张" in grey.
            if (!TextUtil.isEmptyString(shiftInfo.getBlock())
                    && Integer.parseInt(shiftInfo.getBlock()) <= 5) {
                color = R.color.orange_3;
                ticket = "仅剩" + shiftInfo.getBlock() + "张";
            }
            textStart.setIcon(R.drawable.cyclic_blue_8);
            textArrive.setIcon(R.drawable.cyclic_orange_8);
            resId = R.mipmap.car_intercity_shift_blue;
        } else {
            // Every state other than selling is shown at 40% opacity, with grey markers and the
            // state's own name in place of a seat count.
            alpha = 0.4f;
            textStart.setIcon(R.drawable.cyclic_grey_8);
            textArrive.setIcon(R.drawable.cyclic_grey_8);
            ticket = shiftInfo.getLineState().getName();
            resId = R.mipmap.car_intercity_shift_grey;
        }

        textTip.setIcon(resId);

        // The price and its unit are orange whenever the shift is selling, even when the count
        // stays grey. Otherwise they take the grey colour, which the non-selling branch never
        // changes.
        viewHolder.setText(R.id.intercity_shift_count, ticket)
                .setAlpha(R.id.intercity_shift_layout, alpha)
                .setTextColor(R.id.intercity_shift_count, ContextCompat.getColor(context, color))
                .setTextColor(R.id.intercity_shift_amount_unit, shiftInfo.getLineState() == CarShiftState.SHIFT_SELL ? ContextCompat.getColor(context, R.color.orange_3) : ContextCompat.getColor(context, color))
                .setTextColor(R.id.intercity_shift_amount, shiftInfo.getLineState() == CarShiftState.SHIFT_SELL ? ContextCompat.getColor(context, R.color.orange_3) : ContextCompat.getColor(context, color));
    }
}

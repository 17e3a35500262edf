/*
 * Binds charter tickets into a refund checklist where each row's check icon and text colour show
 * whether the ticket can be refunded and whether it is checked.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 包车退票
 */
public class HireRefundCheckAdapter extends BaseQuickAdapter<TicketInfo, BaseViewHolder> {

    private final Context context;

    public HireRefundCheckAdapter(Context context, List<TicketInfo> list) {
        super(R.layout.item_car_hire_refund_check, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TicketInfo item) {
        int textColor;
        // A ticket that cannot be refunded always shows the disabled icon and grey text, whatever
        // its check flag; only refundable tickets show checked or checkable.
        if (!item.isCanRefund()) {
            helper.setImageResource(R.id.item_hire_refund_check, R.mipmap.icon_check_unable);
            textColor = ContextCompat.getColor(context, R.color.grey);
        } else {
            helper.setImageResource(R.id.item_hire_refund_check, item.isCheck() ? R.mipmap.icon_checked : R.mipmap.icon_check_able);
            textColor = ContextCompat.getColor(context, R.color.black);
        }
        helper.setTextColor(R.id.item_hire_refund_type, textColor)
                .setTextColor(R.id.item_hire_refund_number, textColor);
        helper.setText(R.id.item_hire_refund_type, item.getVehicleType() + item.getVehicleLevel())
                .setText(R.id.item_hire_refund_number, item.getVehicleNo());
        TextView textView = helper.getView(R.id.item_hire_refund_type);
        // The type view's layout params are cast to RelativeLayout params, so the view must sit
        // inside a RelativeLayout in the row layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        // The type text gets 180dp when there is no plate number to share the row with, and 90dp
        // otherwise; this is set on every bind so recycled rows do not keep the other width.
        params.width = Dip.dip2px(TextUtil.isEmptyString(item.getVehicleNo()) ? 180 : 90);
        params.leftMargin = Dip.dip2px(10);
        textView.setLayoutParams(params);
    }
}

/*
 * Binds each TicketInfo to a checkbox row in a passenger selection list. Each row shows the
 * passenger name and an icon that reflects whether the ticket can be picked and whether it is
 * picked.
 */
package com.caltevan.client.car.intercity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChangeCheckAdapter extends BaseQuickAdapter<TicketInfo, BaseViewHolder> {
    public ChangeCheckAdapter(List<TicketInfo> mData) {
        super(R.layout.item_car_intercity_refund_check, mData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TicketInfo item) {
        String time = item.getChangeTime();
        // A ticket is selectable only when isCanRefund is true and it has no change time.
        // Otherwise the unable icon is shown whatever isCheck says. Example: canRefund true, empty
        // time and check false gives the able, unchecked icon.
        helper.setImageResource(R.id.item_intercity_refund_check, item.isCanRefund() && TextUtil.isEmptyString(time) ?
                (item.isCheck() ? R.mipmap.icon_checked : R.mipmap.icon_check_able) : R.mipmap.icon_check_unable);
        helper.setText(R.id.item_intercity_refund_name, item.getPassengerName());
    }
}

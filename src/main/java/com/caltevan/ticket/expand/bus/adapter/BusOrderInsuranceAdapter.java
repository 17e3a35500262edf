/*
 * Shows one row per passenger in a list of bus order details, giving the passenger's name, ID type
 * and ID number beside a check icon that reflects their insurance state and whether they are
 * selected.
 */
package com.caltevan.ticket.expand.bus.adapter;

import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.enums.InsureState;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class BusOrderInsuranceAdapter extends BaseQuickAdapter<BusDetailInfo, BaseViewHolder> {
    public BusOrderInsuranceAdapter(List<BusDetailInfo> list){
        super(R.layout.item_insurance, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, BusDetailInfo item) {
        // When the insurance state matches SUCCESS, the icon shows checked or checkable according
        // to isChecked(). Any other state shows the unable icon from the base module.
        helper.setImageResource(R.id.item_insurance_check, item.getInsureState().equals(InsureState.SUCCESS.getType())
                ?item.isChecked()?R.mipmap.ticket_icon_checked:R.mipmap.icon_check_able:com.caltevan.base.R.mipmap.icon_check_unable)
                .setText(R.id.item_insurance_name, item.getPassengerName())
                .setText(R.id.item_insurance_type, item.getIdType())
                .setText(R.id.item_insurance_num, item.getIdCard());
    }
}

/*
 * Binds one passenger row in the bus insurance list, with a check icon plus the passenger's name,
 * ID type and masked ID number. The allowCheck flag, fixed at construction, combines with each
 * item's insured and checked flags to choose which of three icons is drawn.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusInsuranceAdapter extends BaseQuickAdapter<BusDetailInfo, BaseViewHolder> {

    /**
     * When false, passengers without successful insurance get the disabled icon whatever their
     * checked flag says.
     */
    boolean allowCheck;

    public BusInsuranceAdapter(List<BusDetailInfo> dataList, boolean allowCheck) {
        super(R.layout.item_insurance, dataList);
        this.allowCheck = allowCheck;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BusDetailInfo item) {
        int checkedId;
        // An insured passenger always gets a checked or uncheckable-but-enabled icon by isChecked.
        // For example, with allowCheck false, an uninsured checked passenger still shows
        // icon_check_unable.
        if (item.isInsureSuccess() || allowCheck) {
            checkedId = item.isChecked() ? R.mipmap.ticket_icon_checked : R.mipmap.icon_check_able;
        } else {
            checkedId = R.mipmap.icon_check_unable;
        }
        helper.setImageResource(R.id.item_insurance_check, checkedId)
                .setText(R.id.item_insurance_name, item.getPassengerName())
                .setText(R.id.item_insurance_type, item.getIdTypeEnum().getAlias())
                .setText(R.id.item_insurance_num, TextUtil.getSecretCardNo(item.getIdCard()));
    }


}

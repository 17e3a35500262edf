/*
 * Binds BusDetailInfo entries into refund-ticket rows, picking one of two layouts by each item's
 * type: types 0 and 3 use the backed layout, which has no selection control, and types 1 and 2 use
 * the selectable layout. Both branches fill in the passenger name, ticket type alias, state text
 * and an insurance label. On selectable rows, the refundType string set through setRefundType
 * decides whether the check image is fixed or follows item.isChecked() with a row click
 * registered. convert reads refundType when a row is bound, so rows already on screen keep their
 * old image until they are bound again.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述 退票适配器
 */
public class RefundTicketAdapter extends BaseMultiItemQuickAdapter<BusDetailInfo, BaseViewHolder> {

    /**
     * Only an exact match with BooleanType.TRUE.getValue() selects the locked branch in convert;
     * null or any other string leaves rows selectable.
     */
    private String refundType;

    public RefundTicketAdapter(@Nullable List<BusDetailInfo> data) {
        super(data);
        // Item types 0 and 3 share the backed layout and 1 and 2 share the normal one, so convert
        // must use the matching view ids for each pair.
        addItemType(0, R.layout.item_refund_ticket_backed);
        addItemType(1, R.layout.item_refund_ticket);
        addItemType(2, R.layout.item_refund_ticket);
        addItemType(3, R.layout.item_refund_ticket_backed);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BusDetailInfo item) {
        // Holds the item type, not the adapter position, and it chooses which set of view ids is
        // written.
        int position = item.getItemType();
        if (position == 0|| position == 3){ // 不可选择订单
            helper.setVisible(R.id.refund_ticket_insurance_backed,true)
                    .setText(R.id.refund_ticket_name_backed,item.getPassengerName())
                    .setText(R.id.refund_ticket_type_backed,item.getTicketType().getAlias())
                    .setText(R.id.refund_ticket_state_backed,item.getState().getState());
            // An empty insurance number clears the label instead of leaving it as it was, because
            // recycled views may still carry "保险" from an earlier item.
            if (TextUtil.isEmptyString(item.getInsureNo())){
                helper.setText(R.id.refund_ticket_insurance_backed,"");
            } else {
                helper.setText(R.id.refund_ticket_insurance_backed,"保险");
            }
       }else {
            helper.setVisible(R.id.refund_ticket_insurance,true)
                    .setText(R.id.refund_ticket_name,item.getPassengerName())
                    .setText(R.id.refund_ticket_type,item.getTicketType().getAlias())
                    .setText(R.id.refund_ticket_state,item.getState().getState());
            if (TextUtil.isEmptyString(item.getInsureNo())){
                helper.setText(R.id.refund_ticket_insurance,"");
            } else {
                helper.setText(R.id.refund_ticket_insurance,"保险");
            }

           // In this branch no click listener is added, so the row cannot be toggled through this
           // adapter's child-click callback.
           if (BooleanType.TRUE.getValue().equals(refundType)){
               helper.setImageResource(R.id.refund_ticket_checked,R.mipmap.ticket_refund_checked_un_cancel);
           }else {
               // The image shows the current checked state, and the click on refund_ticket_layout
               // is registered only in this branch.
               helper.setImageResource(R.id.refund_ticket_checked,item.isChecked()? R.mipmap.ticket_checked : R.mipmap.ticket_favorite_unchecked)
                       .addOnClickListener(R.id.refund_ticket_layout);
           }

        }

    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }
}

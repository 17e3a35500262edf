/*
 * Binds each ChangePassengerBean to a row describing a changed booking. The row shows the
 * passenger count with a suffix, the new time after a label, and optional refund text, seat text
 * and a QR code view.
 */
package com.caltevan.client.car.intercity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.ChangePassengerBean;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderPassengerChangeAdapter extends BaseQuickAdapter<ChangePassengerBean,BaseViewHolder> {
    public OrderPassengerChangeAdapter(List<ChangePassengerBean> mData) {
        super(R.layout.item_car_passenger_change,mData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChangePassengerBean item) {
        // In this adapter library, setGone takes a visible flag. So the refund and seat views
        // appear only when their text is non-empty, and the QR view only when isHasCode is true.
        // The QR view is registered as a child click target, so taps on it reach the owning list's
        // child click listener, not the item click listener.
        helper.setText(R.id.intercity_passenger_change_count, item.getCount() + "人")
                .setText(R.id.intercity_passenger_change_des, "改签至：" + item.getTime())
                .setGone(R.id.intercity_passenger_change_refund,!TextUtil.isEmptyString(item.getRefund()))
                .setText(R.id.intercity_passenger_change_refund, item.getRefund())
                .setGone(R.id.intercity_passenger_change_qr,item.isHasCode())
                .setText(R.id.intercity_passenger_change_seat, item.getSeat())
                .setGone(R.id.intercity_passenger_change_seat,!TextUtil.isEmptyString(item.getSeat()))
                .addOnClickListener(R.id.intercity_passenger_change_qr);
    }

}

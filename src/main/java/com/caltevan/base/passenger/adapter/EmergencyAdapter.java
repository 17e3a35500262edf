/*
 * Shows each emergency contact as a row with its phone and name, and registers the row's
 * description area for child clicks delivered through the base adapter's listener.
 */
package com.caltevan.base.passenger.adapter;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.EmergencyResultG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmergencyAdapter extends BaseQuickAdapter<EmergencyResultG, BaseViewHolder> {

    public EmergencyAdapter(List<EmergencyResultG> list) {
        super(R.layout.item_lib_emergency, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EmergencyResultG item) {
        helper.setText(R.id.item_lib_emergency_phone, item.getPhone())
                .setText(R.id.item_lib_emergency_name, item.getName())
                .addOnClickListener(R.id.item_lib_emergency_dec_layout);
    }

}

/*
 * Shows protocol titles as a clickable list of item_lib_protocol rows and hides the divider under
 * the final row only.
 */
package com.caltevan.base.content.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.caltevan.base.R;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>协议列表</p>
 */
public class ProtocolAdapter extends BaseQuickAdapter<ProtocolResultG, BaseViewHolder> {

    public ProtocolAdapter(@Nullable List<ProtocolResultG> data) {
        super(R.layout.item_lib_protocol, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtocolResultG item) {
        // addOnClickListener sends taps on the title to the RecyclerView's item-child click
        // callback rather than the plain item click.
        helper.setText(R.id.agreement_text, TextUtil.isEmptyString(item.getTitle()) ? "" : item.getTitle())
                .addOnClickListener(R.id.agreement_text);
        // The row position comes from indexOf on the backing list, so the divider choice follows
        // the item's first match. The else branch brings the divider back because a recycled
        // holder may still have it set to GONE.
        if (getData().indexOf(item) == getData().size() - 1) {
            helper.getView(R.id.agreement_line).setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.agreement_line, true);
        }
    }
}

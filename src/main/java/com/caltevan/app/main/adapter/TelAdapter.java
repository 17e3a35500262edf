/*
 * Lists phone entries, each row showing a label and a number with a separator line.
 */
package com.caltevan.app.main.adapter;

import com.caltevan.app.R;
import com.caltevan.base.data.global.SubTelG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc : 拨号列表
 */
public class TelAdapter extends BaseQuickAdapter<SubTelG,BaseViewHolder> {

    public TelAdapter(List<SubTelG> list) {
        super(R.layout.adapter_tel_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubTelG item) {
        // indexOf uses equals and scans the whole list on every bind. The separator's visibility
        // depends on whether the item is last in the data. Two equal entries both resolve to the
        // first one's index.
        holder.setText(R.id.tv_alter_title,item.getShowText())
                .setText(R.id.tv_alert_tel,item.getTelNo())
                .setGone(R.id.view_alert_line,getData().indexOf(item)!=getData().size()-1);
    }
}

/*
 * Binds TabBean items to a selectable count row through BaseQuickAdapter, whose convert runs for
 * each bound row. The item's choice flag picks the frame background and one text color for both
 * name and unit. Selected rows are blue and others grey, so a selection change shows only after
 * the bean is updated and the row rebound.
 */
package com.caltevan.lib.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CountAdapter extends BaseQuickAdapter<TabBean,BaseViewHolder> {

    /**
     * Caller-supplied context, used only to resolve color resources in convert.
     */
    private Context context;

    public CountAdapter(Context context, List<TabBean> data) {
        super(R.layout.item_lib_widget_count,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        // Resolved once and applied to both texts, so name and unit always share a color.
        int color = ContextCompat.getColor(context,item.isChoice() ? R.color.blue_3 : R.color.grey);
        helper.setText(R.id.item_count_name,item.getName())
                .setText(R.id.item_count_unit,item.getMark())
                .setBackgroundRes(R.id.item_count_layout,item.isChoice() ? R.drawable.shape_blue_frame_8 :
                R.drawable.shape_grey_frame_8)
                .setTextColor(R.id.item_count_unit,color)
                .setTextColor(R.id.item_count_name,color);
    }
}

/*
 * Fills one city-list row per BusCityInfo with the alias, a letter header, the parent region and a
 * divider line. Rows with isLetter == 1 show the letter header; the other rows hide it.
 */
package com.caltevan.ticket.expand.bus.adapter;

import android.view.View;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @desc : 班车城市列表适配器
 */
public class BusCityAdapter extends BaseQuickAdapter<BusCityInfo,BaseViewHolder> {

    public BusCityAdapter(List<BusCityInfo> dataList){
        super(R.layout.item_lib_city,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusCityInfo item){
        // The divider is hidden on the first row and on letter-header rows. Both branches set
        // visibility explicitly because row views are reused.
        if (helper.getAdapterPosition() == 0 || item.getIsLetter() == 1)
            helper.getView(R.id.item_city_line).setVisibility(View.GONE);
        else helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
        // The letter is "#" for a "#" short name and otherwise the upper-cased first character, so
        // "beijing" gives "B". An empty parent region is shown as "".
        helper.setText(R.id.item_city_name,item.getAlias())
                .setText(R.id.item_city_letter,
                        item.getShortName().equals("#")?"#":""+item.getShortName().toUpperCase().charAt(0))
                .setGone(R.id.item_city_letter,item.getIsLetter() == 1)
                .setText(R.id.item_city_extra,
                        (TextUtil.isEmptyString(item.getParentRegion())?"":item.getParentRegion()));
    }

}

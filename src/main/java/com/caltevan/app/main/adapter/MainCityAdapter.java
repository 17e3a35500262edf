/*
 * Binds each region of the alphabetical city list to a row with its alias, its parent aliases, a
 * group letter and a divider. The isLetter flag and the "#" short names it reads are set by
 * MainCityPresenter.sortCitiesByLetter, so rows only group correctly after that pass.
 */
package com.caltevan.app.main.adapter;

import android.view.View;

import com.caltevan.app.R;
import com.caltevan.base.data.global.RegionResultG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Describe：城市列表
 */

public class MainCityAdapter extends BaseQuickAdapter<RegionResultG, BaseViewHolder> {

    public MainCityAdapter(List<RegionResultG> cities) {
        super(R.layout.adapter_main_city_item,cities);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionResultG item) {
        // The divider separates rows within one letter group. It is hidden on the very first row
        // and on any row that opens a group (isLetter == 1).
        if (helper.getAdapterPosition() == 0 || item.getIsLetter() == 1) {
            helper.getView(R.id.tv_region_divide).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_region_divide).setVisibility(View.VISIBLE);
        }
        // Short names show as their first letter upper-cased, e.g. "bj" gives "B". "#" stands for
        // names without a leading English letter. The letter view's visibility is tied to the same
        // isLetter == 1 flag that hides the divider.
        helper.setText(R.id.tv_region_city,item.getAlias())
                .setText(R.id.tv_region_letter, "#".equals(item.getShortName()) ? "#" : item.getShortName().toUpperCase().charAt(0) + "")
                .setGone(R.id.tv_region_letter, item.getIsLetter() == 1)
                .setText(R.id.tv_region_label, item.getAllParentAlias());
    }
}

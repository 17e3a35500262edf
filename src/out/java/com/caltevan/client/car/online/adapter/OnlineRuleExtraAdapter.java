/*
 * Lists extra rule rows from TabBean items, each with three text views filled with no formatting.
 */
package com.caltevan.client.car.online.adapter;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnlineRuleExtraAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {


    public OnlineRuleExtraAdapter(List<TabBean> list){
        super(R.layout.item_car_online_rule_extra,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean bean) {
        // The tab number doubles as the row's title, and the mark fills the amount view as it
        // stands.
        helper.setText(R.id.item_online_rule_extra_name,bean.getName())
        .setText(R.id.item_online_rule_extra_title,bean.getTabNo())
        .setText(R.id.item_online_rule_extra_money,bean.getMark());
    }
}

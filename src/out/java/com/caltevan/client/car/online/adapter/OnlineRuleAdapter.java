/*
 * Lists rule rows, each showing a TabBean's name beside its mark as the amount text, with no
 * formatting or suffix added.
 */
package com.caltevan.client.car.online.adapter;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnlineRuleAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {


    public OnlineRuleAdapter(List<TabBean> list){
        super(R.layout.item_car_online_rule,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean bean) {
        helper.setText(R.id.item_online_rule_name,bean.getName())
        .setText(R.id.item_online_rule_money,bean.getMark());
    }
}

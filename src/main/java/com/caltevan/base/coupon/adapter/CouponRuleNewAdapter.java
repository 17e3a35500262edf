/*
 * Shows rule entries as rows whose content can be expanded, using each item's isCheck flag as its
 * expanded state. A checked row shows its content area with the up arrow, and an unchecked row
 * hides it and shows the down arrow. The title layout's click is registered for every row, and the
 * rule text is rendered from HTML into styled text.
 */
package com.caltevan.base.coupon.adapter;

import android.text.Html;

import com.caltevan.base.R;
import com.caltevan.base.data.global.CouponRuleResultG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 使用规则
 */
public class CouponRuleNewAdapter extends BaseQuickAdapter<CouponRuleResultG, BaseViewHolder> {
    public CouponRuleNewAdapter(List<CouponRuleResultG> data) {
        super(R.layout.item_lib_coupon_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponRuleResultG item) {

        helper.setGone(R.id.coupon_lib_rule_content_layout, item.isCheck())
                .addOnClickListener(R.id.coupon_lib_rule_title_layout)
                .setImageResource(R.id.coupon_lib_rule_title_icon, item.isCheck() ? R.mipmap.icon_up : R.mipmap.icon_down)
                .setText(R.id.coupon_lib_rule_title_name, item.getCupName())
                .setText(R.id.coupon_lib_rule_content, Html.fromHtml(item.getCupUseRule()));
    }
}

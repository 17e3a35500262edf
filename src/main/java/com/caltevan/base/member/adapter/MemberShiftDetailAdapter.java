/*
 * Binds selectable member card rows. Each row shows the card's short or full name, the saving on
 * this order, the card price, and a link stating how many benefits the card has. The check icon
 * and the background both switch on item.isCheck(), and taps on the benefits link go through the
 * adapter's child click handling.
 */
package com.caltevan.base.member.adapter;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberShiftDetailAdapter extends BaseQuickAdapter<MemberLineResultG, BaseViewHolder> {


    public MemberShiftDetailAdapter(List<MemberLineResultG> items) {
        super(R.layout.item_lib_member_shift_choice,items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MemberLineResultG item) {
		double firstPrice = 0;
		// An empty firstSave or sell price string is treated as 0 and is not parsed, so the row
		// then shows a zero amount.
		if (!TextUtil.isEmptyString(item.getFirstSave())) {
			firstPrice = Double.parseDouble(item.getFirstSave());
		}
		double memberPrice = 0;
		if (!TextUtil.isEmptyString(item.getMemberCardSellPrice())) {
			memberPrice = Double.parseDouble(item.getMemberCardSellPrice());
		}
		// The benefit count uses rightNumber when it is present and falls back to the size of
		// bNames.
		helper.setText(R.id.item_member_list_dis_price, "本单立减"+ TextUtil.subZeroAndDot(firstPrice) + "元")
			  .setText(R.id.item_member_list_name, TextUtil.isEmptyString(item.getCardNameShort()) ?
					  item.getMemberCardName() : item.getCardNameShort())
			  .setText(R.id.item_member_list_card_price, TextUtil.subZeroAndDot(memberPrice))
			  .addOnClickListener(R.id.item_member_list_rights)
			  .setImageResource(R.id.item_member_list_check,item.isCheck() ?
					  R.mipmap.base_member_checked : R.mipmap.base_member_uncheck)
			  .setBackgroundRes(R.id.item_member_list_bg, item.isCheck() ?
					  R.mipmap.base_member_bg_pass : R.mipmap.base_member_bg_normal)
			  .setText(R.id.item_member_list_rights, "查看" + (TextUtil.isEmptyString(item.getRightNumber()) ? item.getbNames().size() : item.getRightNumber()) + "大权益");
    }
}

/*
 * Binds MemberLineResultG rows as either a plain ticket card (item type 0) or a member card offer
 * (type 1), both priced against the single price given at construction. The member card shows the
 * saving on this order, the ticket price that results, the card's sell price and name, and its
 * benefit names joined with "  |  ". It also registers child click ids for the buy, name,
 * description and expand controls.
 */
package com.caltevan.base.member.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberCardAdapter extends BaseMultiItemQuickAdapter<MemberLineResultG, BaseViewHolder>{

	/**
	 * Base price shared by every row: the plain card shows it as it is, and the member card
	 * reduces it by firstSave.
	 */
	private final double price;

	public MemberCardAdapter(List<MemberLineResultG> data, double price) {
		super(data);
		addItemType(0,R.layout.item_lib_normal_card);
		addItemType(1,R.layout.item_lib_member_card);
		this.price = price;
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, MemberLineResultG item) {
		if(item.getItemType() == 0){
			//普通卡片
			helper.setText(R.id.item_lib_normal_price,"" + TextUtil.subZeroAndDot(price+""))
					.addOnClickListener(R.id.item_lib_normal_buy);
		} else{
			//会员卡片
			double firstSave = 0;
			// An empty firstSave counts as 0, which also hides the first-saving label below.
			if (!TextUtil.isEmptyString(item.getFirstSave())) {
				firstSave = Double.parseDouble(item.getFirstSave());
			}

			// For example, price 30 and firstSave "5" give 25. Price 10 and firstSave "12" give
			// -2, and any value that is not positive is shown as 0.01.
			double ticketDiscount = price - firstSave;
			//权益说明
			String desc;
			// Without rightDiscountShows the text is built from bNames, so [A, B, C] becomes "A  |
			// B  |  C"; otherwise its commas are replaced by the same separator.
			if (TextUtil.isEmptyString(item.getRightDiscountShows())) {
				StringBuilder rightsDes = new StringBuilder();
				for (int j = 0; j < item.getbNames().size(); j++) {
					rightsDes.append(item.getbNames().get(j));
					if (j != (item.getbNames().size() - 1)) {
						rightsDes.append("  |  ");
					}
				}
				desc = rightsDes.toString();
			} else {
				desc = item.getRightDiscountShows().replace(",", "  |  ");
			}

			//展开按钮显示，大于屏幕宽度则显示
			double max = BaseLibUtil.getScreenWidth() - Dip.dip2px(75);
			// Estimated text width is the getSbcCaseCout count times 12dp; the expand arrow is
			// shown only when this exceeds the screen width minus 75dp.
			double tvWidth = TextUtil.getSbcCaseCout(desc) * Dip.dip2px(12);
			helper.setText(R.id.item_lib_member_first, "本单最高省¥" + item.getFirstSave())
					.setVisible(R.id.item_lib_member_first, firstSave > 0)
					.setText(R.id.item_lib_member_ticket, ticketDiscount > 0 ? TextUtil.subZeroAndDot(ticketDiscount) : "0.01")
					.setText(R.id.item_lib_member_price, "+¥" + TextUtil.subZeroAndDot(item.getMemberCardSellPrice()))
					.setText(R.id.item_lib_member_name, TextUtil.isEmptyString(item.getCardNameShort()) ? item.getMemberCardName() : item.getCardNameShort())
					.setText(R.id.item_lib_member_des, desc)
					.addOnClickListener(R.id.item_lib_member_down,R.id.item_lib_member_name,R.id.item_lib_member_des,R.id.item_lib_member_buy)
					.setVisible(R.id.item_lib_member_down, tvWidth > max);
			((TextView)helper.getView(R.id.item_lib_member_des)).setTag("ticketMemberDec"+item.getMemberCardId());
			((ImageView)helper.getView(R.id.item_lib_member_down)).setTag("ticketMemberDown"+item.getMemberCardId());
		}

	}
}

/*
 * Renders the contact picker list. Each row shows a check icon from the item's chosen state, the
 * name, the passenger type, and either card details or a phone number depending on the business
 * type. Train rows also show verification status, and when not verified they show the verification
 * message in red in place of the card number. The business type is set from outside and read on
 * every bind; left null, it counts as neither train nor charter.
 */
package com.caltevan.base.passenger.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.CheckType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactPopupAdapter extends BaseQuickAdapter<PassengerResultG, BaseViewHolder> {

    private BizType bizType;
    private final Context context;

    public ContactPopupAdapter(Context context, List<PassengerResultG> list) {
        super(R.layout.item_lib_contact_choice, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PassengerResultG item) {
        PassengerResultG.CardInfo cardInfo = item.getDefaultCardInfo();
        String decStr = "";
        // Without a default card, the type alias and number stay empty.
        boolean hasCard = null != cardInfo;
        boolean train = null != bizType && bizType == BizType.TRAIN;
        boolean showInfoTip = false;

        int red = ContextCompat.getColor(context, R.color.blue_3);
        // Holds an icon resource, not a colour: the checked icon when the item is chosen.
        int colorId = item.isChoice() ? R.mipmap.icon_checked : R.mipmap.icon_check_able;

        // Charter rows show only the phone, in red with a prompt when it is empty; other rows show
        // only the card number layout. setGone shows on true and removes on false, while
        // setVisible keeps the divider's space on row 0. A passenger counted as adult reads as
        // adult whatever its rider type, and the type label shows unless the rider type is OTHER.
        helper.addOnClickListener(R.id.item_cc_edit)
                .setText(R.id.item_cc_examine, train ? item.getIsCheck().getName() : decStr).
                setTextColor(R.id.item_cc_examine, red)
                .setImageResource(R.id.item_cc_check, colorId)
                .setVisible(R.id.item_cc_self, item.getSelf() == BooleanType.TRUE)
                .setVisible(R.id.item_cc_line, (helper.getAdapterPosition() != 0))
                .setText(R.id.item_cc_card_number_type, hasCard ? cardInfo.getCardTypeEnum().getAlias() : "")
                .setTextColor(R.id.item_cc_card_number, ContextCompat.getColor(context, train && item.getIsCheck() != CheckType.CHECKED ? R.color.red_3 : R.color.grey))
                .setText(R.id.item_cc_card_number, train && item.getIsCheck() != CheckType.CHECKED ? item.getVerifyMes() : (hasCard ? TextUtil.getSecretCardNo(cardInfo.getCardNo()) : ""))
                .setText(R.id.item_cc_name, item.getUserName())
                .setGone(R.id.item_cc_card_type, item.getRiderType() != PassengerType.OTHER)
                .setGone(R.id.item_cc_card_number_layout, bizType != BizType.CAR_CHARTER)
                .setGone(R.id.item_cc_phone, bizType == BizType.CAR_CHARTER)
                .setTextColor(R.id.item_cc_phone, ContextCompat.getColor(context, TextUtil.isEmptyString(item.getPhone()) ? R.color.red_3 : R.color.grey))
                .setText(R.id.item_cc_phone, !TextUtil.isEmptyString(item.getPhone()) ? TextUtil.getSecretPhone(item.getPhone()) : "请补充手机号")
                .setText(R.id.item_cc_card_type, item.isAsAdult() ? "成人" : item.getRiderType().getName());
        TextView nameView = helper.getView(R.id.item_cc_name);

        // For the self passenger, a missing default card, a default that is not an ID card, an
        // empty name or an empty phone replaces the name with a prompt and turns on the tip below.
        if (item.getSelf() == BooleanType.TRUE) {
            if (null == item.getDefaultCardInfo() || !item.getDefaultCardInfo().isIdCard() || TextUtil.isEmptyString(item.getUserName()) || TextUtil.isEmptyString(item.getPhone())) {
                showInfoTip = true;
                nameView.setText(R.string.please_complete_information);
            }
        }

        // This runs last, so the card number layout is hidden when the tip shows, and charter rows
        // still keep it hidden.
        helper.setGone(R.id.item_cc_info_tip, showInfoTip)
                .setGone(R.id.item_cc_card_number_layout, !showInfoTip && bizType != BizType.CAR_CHARTER);
    }

    /**
     * No refresh follows, so rows pick up the type on their next bind.
     */
    public void setBizType(BizType type) {
        this.bizType = type;
    }
}

package com.caltevan.base.passenger.adapter;

import android.content.Context;

import com.caltevan.base.R;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Contact detail rows.
 */
public class ContactAdapter extends BaseQuickAdapter<PassengerResultG, BaseViewHolder> {

    private final Context context;

    public ContactAdapter(Context context, List<PassengerResultG> list) {
        super(R.layout.item_lib_contact_detail, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerResultG item) {
        PassengerResultG.CardInfo card = item.getDefaultCardInfo();
        // The divider is hidden on row 0. Rows travelling on another person's card show
        // highlighted "use <name>'s card" text and no number. Other rows read the default card and
        // stay blank when there is none.
        helper.addOnClickListener(R.id.item_contact_check)
                .setVisible(R.id.item_contact_line, helper.getLayoutPosition() != 0)
                .setText(R.id.item_contact_name, item.getUserName())
                .setText(R.id.item_contact_card_type, !item.isAsChild() ? (card != null ? card.getCardTypeEnum().getAlias() : "") : TextUtil.getSpannableString(context, "使用" + item.getUserName() + "的证件", item.getUserName(), R.color.orange_3))
                .setText(R.id.item_contact_card_no, !item.isAsChild() && card != null ? TextUtil.getSecretCardNo(card.getCardNo()) : "")
                .setText(R.id.item_contact_type, item.getTicketName())
                .setGone(R.id.item_contact_check, false)
                .addOnClickListener(R.id.item_contact_delete);
    }

}

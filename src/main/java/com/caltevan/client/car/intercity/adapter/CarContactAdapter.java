/*
 * Binds selected passengers into rows that show the name, ticket name, and either a masked ID card
 * or a note that the rider uses a named person's card. An optional carry-child checkbox appears
 * per row and can be switched off for the whole list through setCarryChild; its click, like the
 * delete click, is forwarded through the base adapter's child-click mechanism.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarContactAdapter extends BaseQuickAdapter<PassengerResultG, BaseViewHolder> {

    private final Context context;
    /**
     * Defaults to true, so the carry-child option is offered until setCarryChild(false) is called.
     */
    private boolean carryChildEnabled = true;

    public CarContactAdapter(Context context, List<PassengerResultG> list) {
        super(R.layout.item_car_contact_detail, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerResultG item) {
        final PassengerResultG.CardInfo cardInfo = item.getDefaultCardInfo();
        // The option is hidden when the passenger cannot carry a child, when the feature is
        // disabled, or when the passenger is a child ticket.
        boolean isChild = !item.isCanCarry() || !carryChildEnabled || item.isChildType();//是否不支持携带儿童
        // The divider becomes invisible rather than gone on the first row, keeping its space. The
        // card info is read only for rows not travelling as a child, because the ternaries
        // evaluate only the chosen branch. The "self" mark also requires a non-child row.
        helper.setVisible(R.id.item_car_contact_line, helper.getAdapterPosition() != 0)
                .setText(R.id.item_car_contact_name, item.getUserName())
                .setText(R.id.item_car_contact_card_type, !item.isAsChild() ? cardInfo.getCardTypeEnum().getAlias() :
                        TextUtil.getSpannableString(context, "使用" + item.getUserName() + "的证件", item.getUserName(),  R.color.orange_3))
                .setText(R.id.item_car_contact_card_no, !item.isAsChild() ? TextUtil.getSecretCardNo(cardInfo.getCardNo()) : "")
                .setText(R.id.item_car_contact_type, item.getTicketName())
                .setGone(R.id.item_car_contact_checked_self, item.getSelf() == BooleanType.TRUE && !item.isAsChild())
                .addOnClickListener(R.id.item_car_contact_delete)
                .addOnClickListener(R.id.item_car_contact_checked_child)
                .setGone(R.id.item_car_contact_checked_child, !isChild);
        // Both the icon and the text colour are set in each branch so a recycled row cannot keep
        // the previous passenger's checked state.
        if (item.isCarryChild()) {
            helper.setImageResource(R.id.item_car_contact_checked_icon_child, R.mipmap.car_icon_checked)
                    .setTextColor(R.id.item_car_contact_checked_text_child, ContextCompat.getColor(context, R.color.black));
        } else {
            helper.setImageResource(R.id.item_car_contact_checked_icon_child, R.mipmap.car_icon_check_normal)
                    .setTextColor(R.id.item_car_contact_checked_text_child, ContextCompat.getColor(context, R.color.grey));
        }
        BaseLibUtil.setCustomBold(helper, R.id.item_car_contact_name);
    }

    public void setCarryChild(boolean enabled){
        this.carryChildEnabled = enabled;
    }
}

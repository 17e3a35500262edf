/*
 * Renders the passengers already chosen for an order. Each row shows the full name, a card line, a
 * ticket type and an optional carry-child toggle whose checked state comes from the item. Flags
 * set from outside before binding decide whether the toggle may appear and whether child ticket
 * names are shown. The delete button and the toggle are reported as child clicks through the base
 * adapter.
 */
package com.caltevan.base.passenger.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactCheckedAdapter extends BaseQuickAdapter<PassengerResultG, BaseViewHolder> {

    private boolean insurance;
    private boolean carryChild;
    private boolean childTicketSell;
    private final Context context;

    public ContactCheckedAdapter(Context context, @Nullable List<PassengerResultG> data) {
        super(R.layout.item_contact_checked, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PassengerResultG item) {

        // The shortened name is used only inside the borrowed-card text: a 12-character name
        // becomes its first 9 characters plus three dots, while the name view below gets the full
        // name.
        String name = item.getUserName();
        if (!TextUtil.isEmptyString(name)) {
            if (name.length() > 9) {
                name = name.substring(0, 9) + "...";
            }
        } else {
            name = "";
        }

        // indexOf compares with equals, so only an item equal to the first item gets 0 and hides
        // the divider; every other row shows it.
        if (getData().indexOf(item) == 0) {
            helper.getView(R.id.line_contact_checked).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line_contact_checked).setVisibility(View.VISIBLE);
        }

        // A null or empty card list shows a prompt to complete the card details.
        if (item.getCardInfo() == null || item.getCardInfo().size() == 0) {
            helper.setText(R.id.contact_checked_id, "请完善证件信息");
        } else {
            // Riding on someone else's card adds a height limit to the text, with the shortened
            // name coloured.
            if (item.isAsChild()) {
                String text = "使用" + name + "的证件,身高需低于1.5米";
                helper.setText(R.id.contact_checked_id, TextUtil.getSpannableString(context,
                        text, name, R.color.orange_3));
            } else {
                // Reached only with a non-empty card list; the line is the type alias and the
                // masked default card number.
                String cardStr = item.getDefaultCardInfo().getCardTypeEnum().getAlias() + "：" + TextUtil.getSecretCardNo(item.getDefaultCardInfo().getCardNo());
                helper.setText(R.id.contact_checked_id, cardStr);
            }
        }
        helper.setText(R.id.contact_checked_name, item.getUserName())
                .setGone(R.id.contact_checked_self, item.getSelf() == BooleanType.TRUE && !item.isAsChild())
                .setText(R.id.contact_checked_type, !childTicketSell ? PassengerType.ADULT.getName() + "票" : item.getTicketName());
        // Both the item and the adapter-wide flag must allow carrying a child for the toggle to
        // appear.
        if (item.isCanCarry() && carryChild) {
            helper.setVisible(R.id.layout_contact_checked_child, true);
        } else {
            helper.getView(R.id.layout_contact_checked_child).setVisibility(View.GONE);
        }
        if (item.isCarryChild()) {
            helper.setImageResource(R.id.contact_checked_icon_child, R.mipmap.icon_checked_1)
                    .setTextColor(R.id.contact_checked_text_child, ContextCompat.getColor(context, R.color.black));
        } else {
            helper.setImageResource(R.id.contact_checked_icon_child, R.mipmap.icon_check_normal)
                    .setTextColor(R.id.contact_checked_text_child, ContextCompat.getColor(context, R.color.grey));
        }
        helper.addOnClickListener(R.id.contact_checked_delete)
                .addOnClickListener(R.id.layout_contact_checked_child);
        BaseLibUtil.setCustomBold(helper, R.id.contact_checked_name);
    }

    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    public void setCarryChild(boolean carryChild) {
        this.carryChild = carryChild;
    }

    public void setChildTicketSell(boolean childTicketSell) {
        this.childTicketSell = childTicketSell;
    }

}

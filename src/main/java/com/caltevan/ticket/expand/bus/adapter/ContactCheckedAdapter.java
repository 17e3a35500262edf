/*
 * Binds each selected bus-ticket passenger to one list row. Each row shows the passenger's ID
 * line, name, ticket type and a carry-child toggle. The carryChild and childTicketSell flags are
 * set from outside and read on every bind, so they should be set before the rows are bound or
 * refreshed. Click listeners for the delete button and the child area are registered here, and the
 * host handles them through the adapter's child-click callback.
 */
package com.caltevan.ticket.expand.bus.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc   : 国内汽车票联系人适配器
 */
public class ContactCheckedAdapter extends BaseQuickAdapter<PassengerResultG,BaseViewHolder> {

    private final Context context;
    private boolean carryChild;
    private boolean insurance;
    /**
     * Only convert reads carryChild and childTicketSell. The insurance value is only stored and
     * returned by its accessors.
     */
    private boolean childTicketSell;

    public ContactCheckedAdapter(Context context, @Nullable List<PassengerResultG> data) {
        super(R.layout.item_contact_checked,data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PassengerResultG item) {
        // The first row in the data list hides its divider, so dividers appear only between rows.
        if(getData().indexOf(item) == 0){
            holder.getView(R.id.line_contact_checked).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.line_contact_checked).setVisibility(View.VISIBLE);
        }
        if(item.getCardInfo() != null && item.getCardInfo().size() != 0){
            // A passenger booked as a child uses another person's ID. The row therefore shows that
            // person's name in orange and a height rule instead of a card number.
            if(item.isAsChild()){
                String str = "使用" + item.getUserName() + "的证件,身高需低于1.5米";
                CharSequence sp = TextUtil.getSpannableString(context,str,item.getUserName(),R.color.orange_3);
                holder.setText(R.id.contact_checked_id,sp);
            }else{
                // The row shows the default card's type alias and its card number as returned by
                // TextUtil.getSecretCardNo.
                String str = item.getDefaultCardInfo().getCardTypeEnum().getAlias() + "：" + TextUtil.getSecretCardNo(item.getDefaultCardInfo().getCardNo());
                holder.setText(R.id.contact_checked_id,str);
            }
        }else{
            holder.setText(R.id.contact_checked_id,"请完善证件信息");
        }

        // Whether the self marker shows depends on both getSelf being TRUE and the passenger not
        // being booked as a child.
        holder.setText(R.id.contact_checked_name,item.getUserName())
                .setGone(R.id.contact_checked_self, item.getSelf() == BooleanType.TRUE && !item.isAsChild());
        // When child tickets are not sold, every row is labelled as an adult ticket, whatever the
        // passenger's own ticket name is.
        if(!childTicketSell){
            holder.setText(R.id.contact_checked_type,PassengerType.ADULT.getName()+"票");
        }else{
            holder.setText(R.id.contact_checked_type,item.getTicketName());
        }

        // The child area shows only when the passenger can carry a child and carrying is enabled
        // through setCarryChild. If either is false, it is removed from the layout.
        if(!item.isCanCarry() || !carryChild){
            holder.getView(R.id.layout_contact_checked_child).setVisibility(View.GONE);
        }else{
            holder.setVisible(R.id.layout_contact_checked_child,true);
        }

        // A checked icon with black text marks a passenger carrying a child. Otherwise the row
        // shows the normal icon with grey text.
        if(item.isCarryChild()){
            holder.setImageResource(R.id.contact_checked_icon_child,R.mipmap.ticket_icon_checked)
                    .setTextColor(R.id.contact_checked_text_child, ContextCompat.getColor(context,R.color.black));
        }else{
            holder.setImageResource(R.id.contact_checked_icon_child,R.mipmap.ticket_icon_check_normal)
                    .setTextColor(R.id.contact_checked_text_child, ContextCompat.getColor(context,R.color.grey));
        }

        holder.addOnClickListener(R.id.contact_checked_delete)
                .addOnClickListener(R.id.layout_contact_checked_child);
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

/*
 * Single-choice variant of the contact row used in ChoiceContact. It reuses the base binding,
 * hides the check mark, and makes a row tap hand that contact straight back to the activity.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.view.View;

import com.zh.carbyticket.data.bean.ContactModel;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.ui.ticket.ChoiceContact;

import java.util.List;

public class ChoiceContactItem extends BaseChoiceContactItem {

    public ChoiceContactItem(Context context, List<ContactModel> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, final ContactModel contact, int position) {
        super.convert(holder, contact, position);
        choice.setVisibility(View.GONE);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared first, so the model passed to setResult is unchecked.
                contact.setChecked(false);
                ((ChoiceContact) context).setResult(contact);
            }
        });
    }
}

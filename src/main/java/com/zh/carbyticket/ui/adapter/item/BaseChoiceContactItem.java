/*
 * Binds a ContactModel into a selectable contact row: an own-entry badge, the name, a phone or
 * children label, an ID number or birthday with a matching card icon, and a checked or unchecked
 * image. Subclasses call convert first, then use the protected choice and layout views it has just
 * looked up to change the check mark or attach click handling.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.ContactModel;
import com.zh.carbyticket.data.enums.IdType;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.util.TextUtil;

import java.util.List;

public class BaseChoiceContactItem extends CommonListViewAdapter<ContactModel> {

    private TextView nameText;
    private TextView phoneText;
    private TextView cardText;
    private TextView isOwnText;
    /**
     * Reassigned on every convert call, so these refer to the views of the row bound most
     * recently; subclasses must use them right after super.convert.
     */
    protected ImageView choice;
    protected LinearLayout layout;

    public BaseChoiceContactItem(Context context, List<ContactModel> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, final ContactModel contact, int position) {
        nameText = (TextView) holder.getView(R.id.choice_contact_name);
        phoneText = (TextView) holder.getView(R.id.choice_contact_phone);
        cardText = (TextView) holder.getView(R.id.choice_contact_card);
        isOwnText = (TextView) holder.getView(R.id.choice_contact_is_own);
        choice = (ImageView) holder.getView(R.id.click_check_contact);
        layout = holder.getView(R.id.click_check_layout);

        // A contact counts as the user's own entry when it has no id or its id equals its userId.
        // equals is reached only after isEmptyString reports a non-empty id.
        if (TextUtil.isEmptyString(contact.getId()) || contact.getId().equals(contact.getUserId())) {
            isOwnText.setVisibility(View.VISIBLE);
        } else {
            isOwnText.setVisibility(View.GONE);
        }
        nameText.setText(contact.getRealName());
        // Child contacts show the birthday with the child card icon and a fixed children label in
        // place of a phone. Other contacts show the phone, or the null_string resource when it is
        // empty, plus the full ID number with the ID card icon.
        if (contact.getIdType() == IdType.CHILD) {
            cardText.setText(contact.getBirthday());
            phoneText.setText(R.string.children);
            cardText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.child_card, 0, 0, 0);
        } else {
            if (TextUtil.isEmptyString(contact.getPhone())) {
                phoneText.setText(R.string.null_string);
            } else {
                phoneText.setText(contact.getPhone());
            }
            cardText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.id_card, 0, 0, 0);
            cardText.setText(contact.getFullIdNumber());
        }
        // Mirrors the model's checked flag; both branches set an image because row views are
        // recycled.
        if (contact.isChecked())
            choice.setImageResource(R.mipmap.button_checked);
        else
            choice.setImageResource(R.mipmap.button_uncheck);

    }

}

/*
 * Multi-select adapter for picking passengers inside the ChoiceContact screen, with its own
 * view-holder caching. Each row shows the same contact details as the other contact rows. Tapping
 * the check area toggles the contact's checked flag and reports it to the activity through
 * addChecked, subject to the activity's limit field and the size of its newCheckedList. An
 * unchecked contact lacking full info cannot be checked: an entry with no id opens a popup leading
 * to UpdatePersonalInfo, and others only get a toast. The context must be a ChoiceContact, since
 * the click and popup paths cast it.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.ContactModel;
import com.zh.carbyticket.data.enums.IdType;
import com.zh.carbyticket.ui.ticket.ChoiceContact;
import com.zh.carbyticket.ui.ticket.UpdatePersonalInfo;
import com.zh.carbyticket.ui.widget.popup.DeletePopup;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.util.List;

public class ChoicePassengerItem extends BaseAdapter {

    private Context context;
    private int layoutId;
    private List<ContactModel> contacts;
    /**
     * Created on the first showUpdateInfoPopup call and reused afterwards.
     */
    private DeletePopup deletePopup;

    public ChoicePassengerItem(Context context, List<ContactModel> mDatas, int layoutResId) {
        this.contacts = mDatas;
        this.context = context;
        this.layoutId = layoutResId;
    }


    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow a contact when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only for a freshly inflated row; recycled rows reuse the
        // holder stored in the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, layoutId, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.choice_contact_name);
            holder.phoneText = (TextView) convertView.findViewById(R.id.choice_contact_phone);
            holder.cardText = (TextView) convertView.findViewById(R.id.choice_contact_card);
            holder.isOwnText = (TextView) convertView.findViewById(R.id.choice_contact_is_own);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.click_check_contact);
            holder.checkLayout = (LinearLayout) convertView.findViewById(R.id.click_check_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ContactModel contact = contacts.get(position);
        // Same own-entry rule as the other contact rows: an empty id, or an id equal to userId,
        // shows the badge.
        if (TextUtil.isEmptyString(contact.getId()) || contact.getId().equals(contact.getUserId())) {
            holder.isOwnText.setVisibility(View.VISIBLE);
        } else {
            holder.isOwnText.setVisibility(View.GONE);
        }
        holder.nameText.setText(contact.getRealName());
        if (contact.getIdType() == IdType.CHILD) {
            holder.cardText.setText(contact.getBirthday());
            holder.phoneText.setText(R.string.children);
            holder.cardText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.child_card, 0, 0, 0);
        } else {
            if (TextUtil.isEmptyString(contact.getPhone())) {
                holder.phoneText.setText(R.string.null_string);
            } else {
                holder.phoneText.setText(contact.getPhone());
            }
            holder.cardText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.id_card, 0, 0, 0);
            holder.cardText.setText(contact.getFullIdNumber());
        }
        if (contact.isChecked())
            holder.checkIcon.setImageResource(R.mipmap.button_checked);
        else
            holder.checkIcon.setImageResource(R.mipmap.button_uncheck);
        // Made visible on every bind, unlike ChoiceContactItem, which hides it.
        holder.checkIcon.setVisibility(View.VISIBLE);
        // A new listener is attached on each bind, so it acts on the contact this row currently
        // shows.
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap is read from the activity on every click, so it follows the activity's
                // current value.
                int limit = ((ChoiceContact) context).limit;
                // Unchecking is always allowed and skips the limit check. addChecked is called for
                // both unchecking and checking, with the checked flag already updated.
                if (contact.isChecked()) {
                    contact.setChecked(false);
                    ((ChoiceContact) context).addChecked(contact);
                    ((ViewHolder) v.getTag()).checkIcon.setImageResource(R.mipmap.button_uncheck);
                } else {
                    // The limit is checked before the info check. With limit 2 and two contacts
                    // already in newCheckedList, a third tap only shows the ticket_limit toast and
                    // leaves the contact unchecked.
                    if (((ChoiceContact) context).newCheckedList.size() >= limit) {
                        Toast.showShortToast(context, R.string.ticket_limit);
                        return;
                    }
                    if (!contact.isFullInfo()) {
                        // An incomplete entry with no id, which is the user's own entry by the
                        // badge rule, gets the popup leading to UpdatePersonalInfo. An incomplete
                        // saved contact only gets a toast.
                        if (TextUtil.isEmptyString(contact.getId())) {
                            showUpdateInfoPopup();
                        } else {
                            Toast.showShortToast(context, R.string.notice_update_user_info);
                        }
                    } else {
                        contact.setChecked(true);
                        ((ViewHolder) v.getTag()).checkIcon.setImageResource(R.mipmap.button_checked);
                        ((ChoiceContact) context).addChecked(contact);
                    }
                }
            }
        });
        return convertView;
    }



    /**
     * Replaces the backing list reference only; no notifyDataSetChanged is called here.
     */
    public void setData(List<ContactModel> contacts) {
        this.contacts = contacts;
    }


    /**
     * Builds the popup once and then toggles it: a call while it is showing dismisses it. Its
     * confirm action starts UpdatePersonalInfo with type 1 and request code 0 on the ChoiceContact
     * activity.
     */
    public void showUpdateInfoPopup() {
        View root = LayoutInflater.from(context).inflate(R.layout.popup_delete, null);
        if (deletePopup == null) {
            deletePopup = new DeletePopup(root, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            deletePopup.setContent("请先完善个人信息");
            deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View view) {
                    Intent intent = new Intent(context, UpdatePersonalInfo.class);
                    intent.putExtra("type", 1);
                    ((ChoiceContact) context).startActivityForResult(intent, 0);
                }
            });
        }
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        } else {
            deletePopup.showAtLocation(((ChoiceContact) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Caches a row's child views so getView does not repeat findViewById on recycled rows.
     */
    private class ViewHolder {
        private TextView nameText;
        private TextView phoneText;
        private TextView cardText;
        private TextView isOwnText;
        protected ImageView checkIcon;
        protected LinearLayout checkLayout;
    }
}

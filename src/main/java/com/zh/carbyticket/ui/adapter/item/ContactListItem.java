/*
 * Lists the user's saved contacts inside the ContactList screen, with edit and delete actions.
 * Rows show the same details as the choice rows. The edit icon opens AddContact for a saved
 * contact or UpdatePersonalInfo for the user's own entry. A long press on any other entry stores
 * its id in passengerId and shows a confirm popup. Confirming sends a deletePassenger request, and
 * on code 1 asks the activity to drop that id via notifyCationData. The context must be a
 * ContactList, because the popup and both actions cast it.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.ContactModel;
import com.zh.carbyticket.data.enums.IdType;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.ui.ticket.AddContact;
import com.zh.carbyticket.ui.ticket.ContactList;
import com.zh.carbyticket.ui.ticket.UpdatePersonalInfo;
import com.zh.carbyticket.ui.widget.popup.DeletePopup;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListItem extends CommonListViewAdapter<ContactModel> {
    private TextView nameText;
    private TextView phoneText;
    private TextView idCardText;
    private TextView isOwnText;
    /**
     * Reassigned on each convert, so these refer to the views of the most recently bound row.
     */
    protected ImageView edit;
    protected LinearLayout layout;

    public ContactListItem(Context context, List<ContactModel> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
    }




    /**
     * Id of the contact chosen by the last long press. The popup's confirm action reads it, so
     * deletion targets whichever row was long-pressed last.
     */
    private String passengerId;
    /**
     * Built on first use and reused. Its confirm listener is attached once and works through
     * passengerId, not through a captured contact.
     */
    private DeletePopup deletePopup;

    /**
     * Toggles the popup: a call while it is showing dismisses it; otherwise it is shown at the top
     * of the activity's decor view.
     */
    private void showDeletePopup() {
        View root = LayoutInflater.from(context).inflate(R.layout.popup_delete, null);
        if (deletePopup == null) {
            deletePopup = new DeletePopup(root, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            deletePopup.setContent("确认删除该常用联系人？");
            deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View view) {
                    deletePassenger();
                }
            });
        }
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        } else {
            deletePopup.showAtLocation(((ContactList) context).getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * Does nothing when passengerId is empty. The request carries the signed-in user's openId from
     * MyApplication and the passenger id. Code 1 counts as success; any other code shows the
     * server message as a toast.
     */
    private void deletePassenger() {
        if (!TextUtil.isEmptyString(passengerId)) {
            Map<String, String> params = new HashMap<>();
            params.put("openId", MyApplication.getInstance().getUserInfo().getOpenId());
            params.put("passengerId", passengerId);
            HttpRequest request = new HttpRequest();
            request.deletePassenger(params, new RequestCallBack<String>() {
                @Override
                public void onResult(String o, int code, String message) {
                    if (code == 1) {
                        ((ContactList) context).notifyCationData(passengerId);
                    } else {
                        Toast.showShortToast(context, message);
                    }
                }
            });
        }
    }


    @Override
    public void convert(ViewHolder holder, final ContactModel contact, int position) {
        nameText = (TextView) holder.getView(R.id.contact_name);
        phoneText = (TextView) holder.getView(R.id.contact_phone);
        idCardText = (TextView) holder.getView(R.id.contact_idcard);
        edit = (ImageView) holder.getView(R.id.click_edit_contact);
        isOwnText = (TextView) holder.getView(R.id.contact_is_own);
        layout = (LinearLayout) holder.getView(R.id.layout_contact_item);

        // Same own-entry rule as the choice rows: an empty id, or an id equal to userId, shows the
        // badge.
        if (TextUtil.isEmptyString(contact.getId()) || contact.getId().equals(contact.getUserId())) {
            isOwnText.setVisibility(View.VISIBLE);
        } else {
            isOwnText.setVisibility(View.GONE);
        }
        nameText.setText(contact.getRealName());
        if (contact.getIdType() == IdType.CHILD) {
            idCardText.setText(contact.getBirthday());
            phoneText.setText(R.string.children);
            idCardText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.child_card, 0, 0, 0);
        } else {
            if (TextUtil.isEmptyString(contact.getPhone())) {
                phoneText.setText(R.string.null_string);
            } else {
                phoneText.setText(contact.getPhone());
            }
            idCardText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.id_card, 0, 0, 0);
            idCardText.setText(contact.getFullIdNumber());
        }
                     edit.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {

                             // Saved contacts (non-empty id different from userId) open AddContact
                             // with type 1 and the contact under request code 0. The user's own
                             // entry opens UpdatePersonalInfo under request code 2, so the
                             // activity can tell the results apart by code.
                             if (!TextUtil.isEmptyString(contact.getId()) && !contact.getId().equals(contact.getUserId())) {
                                 Intent intent = new Intent(context, AddContact.class);
                                 intent.putExtra("type", 1);
                                 intent.putExtra("contact", contact);
                                 ((ContactList) context).startActivityForResult(intent, 0);
                             } else {
                                 Intent intent = new Intent(context, UpdatePersonalInfo.class);
                                 ((ContactList) context).startActivityForResult(intent, 2);
                             }
                         }
                     });

        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // the user's own entry cannot be deleted
                if (TextUtil.isEmptyString(contact.getId()) || contact.getId().equals(contact.getUserId())) {
                    return false;
                }
                // Stored in the field rather than passed along, because the reused popup's confirm
                // action reads it later.
                passengerId = contact.getId();
                showDeletePopup();
                // Returns false, so the long click is not reported as consumed.
                return false;
            }
        });
    }


}

/*
 * Shows the passengers chosen on the ShiftDetail screen, each with name, ticket type, a masked ID
 * number or a birthday, and toggles for insurance and for carrying a child. Every click handler
 * edits the shared list or a ContactModel in it and calls notifyDataSetChanged. Most handlers then
 * call back into the hosting ShiftDetail to update the price or passenger count, so the context
 * must be a ShiftDetail. The flag set through setInsurance decides whether the insurance toggle
 * shows. Turning insurance off goes through a confirmation popup, while turning it on does not.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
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
import com.zh.carbyticket.ui.ticket.ShiftDetail;
import com.zh.carbyticket.ui.widget.popup.DeletePopup;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.util.List;

public class ContactCheckedAdapter extends BaseAdapter<ContactModel> {

    /**
     * Created on the first request to remove insurance and reused afterwards; each use replaces
     * only its ensure listener.
     */
    private DeletePopup deletePopup;
    /**
     * Read on each bind, so a change takes effect when the rows are next redrawn.
     */
    private boolean insurance;

    public ContactCheckedAdapter(Context context, List<ContactModel> list) {
        super(context, list);
    }

    @Override
    public View getViews(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_checked, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.contact_checked_name);
            holder.typeText = (TextView) convertView.findViewById(R.id.contact_checked_type);
            holder.idText = (TextView) convertView.findViewById(R.id.contact_checked_id);
            holder.lineView = (TextView) convertView.findViewById(R.id.line_contact_checked);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.contact_checked_delete);
            holder.insuranceIcon = (ImageView) convertView.findViewById(R.id.contact_checked_icon_insurance);
            holder.childIcon = (ImageView) convertView.findViewById(R.id.contact_checked_icon_child);
            holder.insuranceLayout = (LinearLayout) convertView.findViewById(R.id.layout_contact_checked_insurance);
            holder.childLayout = (LinearLayout) convertView.findViewById(R.id.layout_contact_checked_child);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ContactModel model = list.get(position);
        if (isInsurance()) {
            holder.insuranceLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the toggle's space in the row, unlike GONE.
            holder.insuranceLayout.setVisibility(View.INVISIBLE);
        }
        if (position == 0) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.nameText.setText(model.getRealName());
        holder.typeText.setText(model.getTicketType());
        if (model.getIdType() == IdType.CHILD) {
            holder.idText.setText(model.getBirthday());
        } else {
            String id = model.getIdNumber();
            // An ID of 8 or more characters keeps its first six and last two characters around six
            // asterisks, e.g. "ABCDEFGHIJ" shows as "ABCDEF******IJ"; a shorter or empty ID is
            // shown as it is.
            if (!TextUtil.isEmptyString(id) && id.length() >= 8) {
                holder.idText.setText(id.substring(0, 6) + "******" + id.substring(id.length() - 2, id.length()));
            } else {
                holder.idText.setText(id);
            }
        }
        if (model.isChildChecked()) {
            holder.childIcon.setImageResource(R.mipmap.button_checked);
        } else {
            holder.childIcon.setImageResource(R.mipmap.button_uncheck);
        }
        if (model.isInsuranceChecked()) {
            holder.insuranceIcon.setImageResource(R.mipmap.button_checked);
        } else {
            holder.insuranceIcon.setImageResource(R.mipmap.button_uncheck);
        }
        // Entries whose ID type is CHILD get no child toggle, though its space is kept.
        if (model.getIdType() == IdType.CHILD) {
            holder.childLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.childLayout.setVisibility(View.VISIBLE);
        }
        holder.deleteIcon.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured when this row was bound; the full redraw that follows
                // rebinds every row, so later rows get listeners with their shifted positions.
                list.remove(position);
                notifyDataSetChanged();
                ((ShiftDetail) context).notifyDataChanged();
                ((ShiftDetail) context).setShuttleNumber(countShuttleNumber());
            }
        });
        //每次点击都会刷新整个列表，所以先修改数据，再通知Adapter
        holder.insuranceLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking changes the model only inside the popup's ensure callback, so closing
                // the popup without ensuring leaves insurance on.
                if (model.isInsuranceChecked()) {
                    showDeletePopup(new DeletePopup.onClickEnsureListener() {
                        @Override
                        public void onClickEnsure(View v) {
                            model.setInsuranceChecked(false);
                            list.set(position, model);
                            notifyDataSetChanged();
                            ((ShiftDetail) context).resetPrice();

                        }
                    });
                } else {
                    model.setInsuranceChecked(true);
                    list.set(position, model);
                    notifyDataSetChanged();
                    ((ShiftDetail) context).resetPrice();
                }
            }
        });
        holder.childLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShiftDetail shiftDetail = ((ShiftDetail) context);
                // A childCarry of 0 rejects every toggle on this row with a toast, unchecking
                // included.
                if (shiftDetail.childCarry == 0) {
                    Toast.showShortToast(context, R.string.toast_child_null);
                    return;
                }
                // selectNumber ends up counting only the other checked children, excluding this
                // row, so one limit test serves both checking and unchecking.
                int selectNumber = countChildChecked();

                if (model.isChildChecked()) {
                    selectNumber -= 1;
                }
                // Example: childCarry 2 with two other rows checked gives selectNumber 2, and 2 <=
                // 2 blocks checking this row; if this row is one of the two checked, selectNumber
                // is 1 and unchecking goes ahead.
                if (shiftDetail.childCarry <= selectNumber) {
                    int childCarry = shiftDetail.childCarry;
                    Toast.showShortToast(context, R.string.toast_child_null);
                } else {

                    if (!model.isChildChecked()) {
                        selectNumber += 1;
                    }
                    // After the increment selectNumber is the count of checked children once the
                    // toggle applies, so the number sent is one per contact plus one per child, as
                    // countShuttleNumber computes for a non-empty list.
                    shiftDetail.setShuttleNumber(selectNumber + getCount());
                    model.setChildChecked(!model.isChildChecked());
                    list.set(position, model);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    private class ViewHolder {
        private TextView nameText, typeText, idText, lineView;
        private LinearLayout insuranceLayout, childLayout;
        private ImageView insuranceIcon, childIcon, deleteIcon;
    }

    /**
     * 删除投保人popup
     *
     * @param listener 确认按钮监听
     */
    private void showDeletePopup(final DeletePopup.onClickEnsureListener listener) {
        final View popupView = LayoutInflater.from(context).inflate(R.layout.popup_delete, null);
        // A new view is inflated on every call; once the popup exists, that view serves only as
        // the anchor for showAtLocation.
        if (deletePopup == null) {
            deletePopup = new DeletePopup(context, popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            deletePopup.setContent(context.getResources().getString(R.string.ensure_cancel_insurance));
        }
        deletePopup.setOnClickEnsureListener(listener);
        // A call while the popup is showing dismisses it instead, so repeated calls toggle it.
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        } else {
            deletePopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 统计当前选中的儿童数量
     *
     * @return 选中的儿童数目
     */
    private int countChildChecked() {
        int num = 0;
        if (getCount() != 0) {
            for (ContactModel model : list) {
                num = model.isChildChecked() ? num + 1 : num;
            }
        }
        return num;
    }

    /**
     * 统计当前所有乘车人数量
     *
     * @return 乘车人数目
     */
    private int countShuttleNumber() {
        int count;
        // An empty list counts as one passenger, not zero; otherwise each contact counts one plus
        // one for a checked child, e.g. three contacts with two children checked give 5.
        if (getCount() == 0) {
            count = 1;
        } else {
            count = 0;
            for (ContactModel model : list) {
                count++;
                count = model.isChildChecked() ? count + 1 : count;
            }
        }
        return count;
    }
}

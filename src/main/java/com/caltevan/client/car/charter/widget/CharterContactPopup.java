/*
 * Contact picker for the car charter business, built on the shared contact popup with
 * BizType.CAR_CHARTER. It registers a passenger check callback that only accepts a contact with a
 * phone number.
 */
package com.caltevan.client.car.charter.widget;

import android.app.Activity;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.passenger.BaseContactPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

public class CharterContactPopup extends BaseContactPopup {

    public CharterContactPopup(Activity activity) {
        super(activity, BizType.CAR_CHARTER);
        initListener();
    }

    private void initListener() {
        setOnPassengerCheckListener(this::onPassengerChecked);
    }

    /**
     * chosePassenger is an index into the inherited contactList. A contact with an empty phone is
     * rejected with a toast asking for a phone number, and nothing is selected.
     */
    private void onPassengerChecked(int chosePassenger) {
        if (TextUtil.isEmptyString(contactList.get(chosePassenger).getPhone())) {
            ToastUtil.showShortToast(activity, "请补充手机号");
            return;
        }

        // The contact list is refreshed before the chosen index is applied.
        refreshContact();
        choiceContact(chosePassenger, false);
    }
}

package com.caltevan.base.passenger;

import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Emergency contacts, as the hailing safety page opens them: list, add, view and delete. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactTest {

    private static List<JsonObject> contacts(String phone) {
        String userNo = field(server().store().row("users", "phone", phone), "userNo");
        return server().store().rows("emergencies", "userNo", userNo);
    }

    private static RecyclerView rows(EmergencyContactList list) {
        idle();
        return list.mDataBinding.recycler;
    }

    private static String footer(EmergencyContactList list) {
        RecyclerView rows = rows(list);
        return ((TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.item_lib_emergency_phone)).getText().toString();
    }

    /** Adds a contact from the list's footer, as the user fills the form, and hands the result back. */
    private static void add(EmergencyContactList list, String phone, String name, boolean share) {
        rows(list).getChildAt(rows(list).getChildCount() - 1).findViewById(R.id.item_lib_emergency_root).performClick();
        Intent intent = next(AddEmergencyContact.class);
        AddEmergencyContact add = start(AddEmergencyContact.class, intent);
        add.mDataBinding.phoneInput.getEditText().setText(phone);
        add.mDataBinding.nameInput.getEditText().setText(name);
        if (share) add.mDataBinding.timeSwitch.findViewById(R.id.widget_switch_track).performClick();
        assertTrue(waitFor(add.mDataBinding.submitButton::isClickable));
        add.mDataBinding.submitButton.performClick();
        assertTrue(waitFor(add::isFinishing));
        shadowOf(list).receiveResult(intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /** Opens a row's contact page, as a finger taps its edit area. */
    private static Intent open(EmergencyContactList list, int index) {
        RecyclerView rows = rows(list);
        tapIn(rows, rows.getChildAt(index).findViewById(R.id.item_lib_emergency_dec_layout));
        return next(EditEmergencyContact.class);
    }

    @Test
    public void addsListsAndDeletesContacts() {
        String phone = "13900000021";
        login(phone);
        EmergencyContactList list = start(EmergencyContactList.class,
                new Intent(RuntimeEnvironment.getApplication(), EmergencyContactList.class).putExtra("pageType", 1));
        assertEquals("暂无紧急联系人", footer(list));

        add(list, "13911112222", "赵一", true);
        assertTrue(waitFor(() -> rows(list).getChildCount() == 2));
        assertEquals("新增紧急联系人", footer(list));
        JsonObject row = contacts(phone).get(0);
        assertEquals("1", field(row, "share"));
        assertEquals("00:00-23:59", field(row, "shareTime"));
        add(list, "13933334444", "钱二", false);
        assertTrue(waitFor(() -> rows(list).getChildCount() == 3));
        assertEquals("0", field(contacts(phone).get(1), "share"));

        // the first one's page shows it read-only and deletes it after the confirmation
        Intent opened = open(list, 0);
        EditEmergencyContact page = start(EditEmergencyContact.class, opened);
        assertEquals("13911112222", page.mDataBinding.phoneInput.getEditString());
        assertEquals(android.view.View.VISIBLE, page.mDataBinding.timeItem.getVisibility());
        page.mDataBinding.submitButton.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popup_text_right).performClick();
        assertTrue(waitFor(page::isFinishing));
        assertEquals(1, contacts(phone).size());
        shadowOf(list).receiveResult(opened, shadowOf(page).getResultCode(), null);
        assertTrue(waitFor(() -> rows(list).getChildCount() == 2));

        // the last one stays
        EditEmergencyContact last = start(EditEmergencyContact.class, open(list, 0));
        last.mDataBinding.submitButton.performClick();
        assertTrue(toasted("请至少保留一名紧急联系人"));
        assertEquals(1, contacts(phone).size());
    }

    @Test
    public void submitWaitsForAMobileAndAName() {
        login("13900000022");
        AddEmergencyContact add = start(AddEmergencyContact.class,
                new Intent(RuntimeEnvironment.getApplication(), AddEmergencyContact.class).putExtra("pageType", 1));
        add.mDataBinding.phoneInput.getEditText().setText("1391111222");
        add.mDataBinding.nameInput.getEditText().setText("孙三");
        assertTrue(waitFor(() -> !add.mDataBinding.submitButton.isClickable()));
        tapIn((android.view.ViewGroup) add.getWindow().getDecorView(), add.mDataBinding.submitButton);
        assertFalse(add.isFinishing());
        assertTrue(contacts("13900000022").isEmpty());
    }
}

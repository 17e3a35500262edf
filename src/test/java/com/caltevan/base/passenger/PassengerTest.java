/*
 * Covers the passenger screens against the test server. These are the list with its add and edit
 * form, the trip choice page with its seat limit and minimum riders, the contact popup the charter
 * forms use, the student pickers, and the ID card scanner that fills the add form. Each flow
 * clicks a button, takes the intent that click started with next(), starts that screen, fills it,
 * and hands its result back to the opener with receiveResult. Stored passengers are read back
 * through the user's userNo to check what the server kept, next to what the screens show.
 */
package com.caltevan.base.passenger;

import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TextEdit;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Passengers: list, add, edit, delete; types; ID card scan; contacts. */
@RunWith(RobolectricTestRunner.class)
public class PassengerTest {

    /**
     * Returns the latest popup the app showed, and fails the test if none is showing.
     */
    private static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        return p;
    }

    /**
     * Looks up the user's userNo by phone, then returns that user's passengers rows.
     */
    private static List<JsonObject> riders(String phone) {
        String userNo = field(server().store().row("users", "phone", phone), "userNo");
        return server().store().rows("passengers", "userNo", userNo);
    }

    /**
     * The form fields are TextEdit widgets, so the text goes into the EditText inside each one.
     */
    private static void fill(View form, int id, String text) {
        ((TextEdit) form.findViewById(id)).getEditText().setText(text);
    }

    /** Adds a passenger from the list screen, as the user fills the form, and hands the result back. */
    private static void add(PassengerActivity list, String name, String card) {
        list.mDataBinding.textView.performClick();
        Intent intent = next(AddPassengerActivity.class);
        AddPassengerActivity add = start(AddPassengerActivity.class, intent);
        // The fields sit in the first child of frameLayout. addFrom reads this child only after a
        // type is picked.
        View form = add.mDataBinding.frameLayout.getChildAt(0);
        fill(form, R.id.add_adult_name, name);
        idle();
        fill(form, R.id.item_add_adult_number, card);
        // The bottom textView submits the form. Waiting for the form to finish also waits for the
        // server's answer.
        add.mDataBinding.textView.performClick();
        assertTrue(waitFor(add::isFinishing));
        shadowOf(list).receiveResult(intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    private static int shown(PassengerActivity list) {
        idle();
        return list.mDataBinding.recycler.getChildCount();
    }

    @Test
    public void addsEditsAndDeletesPassengers() {
        String phone = "13900000011";
        login(phone);
        PassengerActivity list = start(PassengerActivity.class);
        add(list, "李四", "510104199202021234");
        assertTrue(waitFor(() -> shown(list) == 1));
        add(list, "王五", "510104199303031234");
        assertTrue(waitFor(() -> shown(list) == 2));
        assertEquals(2, riders(phone).size());

        // edit the second: its name
        RecyclerView rows = list.mDataBinding.recycler;
        // The second row's edit icon starts AddPassengerActivity again, this time for that
        // passenger.
        tapIn(rows, rows.getChildAt(1).findViewById(R.id.item_passenger_edit));
        Intent editIntent = next(AddPassengerActivity.class);
        AddPassengerActivity edit = start(AddPassengerActivity.class, editIntent);
        fill(edit.mDataBinding.frameLayout.getChildAt(0), R.id.add_adult_name, "王六");
        edit.mDataBinding.textView.performClick();
        assertTrue(waitFor(edit::isFinishing));
        // The edit changes the stored row in place: the second row's userName becomes "王六" and the
        // count stays 2.
        assertEquals("王六", field(riders(phone).get(1), "userName"));

        // delete it
        tapIn(rows, rows.getChildAt(1).findViewById(R.id.item_passenger_delete));
        // The delete icon asks through a popup whose right button confirms. The stored rows and
        // the shown rows each drop to one.
        popup().getContentView().findViewById(R.id.popup_text_right).performClick();
        assertTrue(waitFor(() -> riders(phone).size() == 1));
        assertTrue(waitFor(() -> shown(list) == 1));
    }

    /** Adds a passenger from the choice page's add button, the type picked from the type popup. */
    private static void addFrom(ContactActivity page, int type, String name, String card) throws InterruptedException {
        // Without the pause, the second of two addFrom calls in a row could click too soon and be
        // ignored, and next() would then find no form.
        Thread.sleep(1000); // the add button takes one tap a second
        page.mDataBinding.titleTextView.performClick();
        Intent intent = next(AddPassengerActivity.class);
        AddPassengerActivity add = start(AddPassengerActivity.class, intent);
        // The label opens the type popup. tapRow picks a type by row index once all four type rows
        // exist.
        add.mDataBinding.label.performClick();
        ViewGroup types = popup().getContentView().findViewById(R.id.popup_choice_list);
        assertTrue(waitFor(() -> types.getChildCount() == 4));
        tapRow(types, type);
        View form = add.mDataBinding.frameLayout.getChildAt(0);
        fill(form, R.id.add_adult_name, name);
        fill(form, R.id.item_add_adult_number, card);
        add.mDataBinding.textView.performClick();
        assertTrue(waitFor(add::isFinishing));
        shadowOf(page).receiveResult(intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    @Test
    public void choosesPassengersForATripWithinItsRules() throws InterruptedException {
        String phone = "13900000012";
        login(phone);
        // as the intercity shift page opens it: one seat, at least one rider, no child tickets
        ContactActivity page = start(ContactActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)
                .putExtra("contactList", new java.util.ArrayList<>()).putExtra("bizNo", "CAR_INTERCITY").putExtra("block", 1)
                .putExtra("minCount", 1).putExtra("isCanBuyChild", false).putExtra("isShowStudent", false));
        RecyclerView rows = page.mDataBinding.recyclerView;
        addFrom(page, 0, "周一", "510104199404041234");
        addFrom(page, 1, "周小", "510104201805051234");
        assertTrue(waitFor(() -> rows.getChildCount() == 2));
        // The passenger added with type index 1 is stored with riderType "1".
        assertEquals("1", field(riders(phone).get(1), "riderType"));

        // The page was opened with block 1 and minCount 1. Row 0 is chosen, and adding row 1 would
        // go over one seat, so it is refused with a toast.
        tapRow(rows, 0);
        tapRow(rows, 1);
        assertTrue(toasted("乘客人数不能超过1人"));
        // Unchoosing row 0 would leave fewer than minCount riders, so this is refused too and 周一
        // stays chosen, as the result below shows.
        tapRow(rows, 0);
        assertTrue(toasted("请至少选择1个乘车人"));
        // The bottom button finishes at once and hands back the chosen passengers under "choice".
        page.mDataBinding.bottomTextView.performClick();
        assertTrue(page.isFinishing());
        List<?> chosen = (List<?>) shadowOf(page).getResultIntent().getSerializableExtra("choice");
        assertEquals(1, chosen.size());
        assertEquals("周一", ((com.caltevan.base.data.global.PassengerResultG) chosen.get(0)).getUserName());
    }

    @Test
    public void aCharterContactPopupShowsThePhoneInPlaceOfTheCard() {
        login("13800000001");
        PassengerActivity list = start(PassengerActivity.class);
        // The popup is fed from the list presenter's passengers, so the server's answer must come
        // first.
        assertTrue(waitFor(() -> !list.mPresenter.passengers.isEmpty()));
        // as the charter order forms open it: a rider is reached by phone, no card number row shows
        BaseContactPopup contacts = new BaseContactPopup(list, com.caltevan.base.data.enums.BizType.CAR_CHARTER)
                .setList(list.mPresenter.passengers);
        contacts.showPopup();
        RecyclerView rows = contacts.getContentView().findViewById(R.id.popup_contact_list);
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        View row = null;
        // Finds the row whose name is 张三. If several match, the last one wins; if none matches,
        // row stays null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.item_cc_name);
            if ("张三".equals(name.getText().toString())) row = rows.getChildAt(i);
        }
        assertNotNull(row);
        // With the charter biz type the card number row is hidden, and the phone shows with its
        // middle four digits masked.
        assertEquals(View.GONE, row.findViewById(R.id.item_cc_card_number_layout).getVisibility());
        assertEquals("138****0001", ((TextView) row.findViewById(R.id.item_cc_phone)).getText().toString());
    }

    /** Picks the first row of a picker page and returns the extra it hands back. */
    private static Object pick(android.app.Activity page, RecyclerView rows, int resultCode, String key) {
        // Taps the first row once the picker has loaded. The picker finishes at once with its own
        // result code and hands back the extra under key.
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        tapRow(rows, 0);
        assertTrue(page.isFinishing());
        assertEquals(resultCode, shadowOf(page).getResultCode());
        return shadowOf(page).getResultIntent().getSerializableExtra(key);
    }

    @Test
    public void studentPickersHandBackProvinceSchoolAndCity() {
        // as the student form opens them
        ChoiceProvince provinces = start(ChoiceProvince.class);
        // The province picker answers with code 2 and "province"; its regionNo then scopes the
        // school picker.
        com.caltevan.base.data.global.ProvinceResultG province = (com.caltevan.base.data.global.ProvinceResultG)
                pick(provinces, provinces.mDataBinding.recycler, 2, "province");
        assertEquals("四川", province.getName());
        ChoiceSchool schools = start(ChoiceSchool.class, new Intent(RuntimeEnvironment.getApplication(), ChoiceSchool.class)
                .putExtra("provinceCode", province.getRegionNo()));
        // The school picker answers with code 3 and "school".
        assertEquals("四川大学", ((com.caltevan.base.data.global.SchoolResultG)
                pick(schools, schools.mDataBinding.recycler, 3, "school")).getSchoolName());
        ChoiceStudentCity cities = start(ChoiceStudentCity.class, new Intent(RuntimeEnvironment.getApplication(), ChoiceStudentCity.class)
                .putExtra("type", "end"));
        // The city picker answers with code 5 and "cityInfo".
        assertEquals("成都", ((com.caltevan.base.data.global.StudentCityResultG.StudentCityInfo)
                pick(cities, cities.mDataBinding.recycler, 5, "cityInfo")).getCityName());
    }

    @Test
    public void scansAnIdCardIntoTheForm() throws Exception {
        login("13800000001");
        // Granted before the scan screen starts, since that screen drives the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        AddPassengerActivity add = start(AddPassengerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddPassengerActivity.class).putExtra("pageType", 0));
        // firstLayout starts the scanner for a result.
        add.mDataBinding.firstLayout.performClick();
        Intent scanIntent = next(IDCardScanActivity.class);
        IDCardScanActivity scan = start(IDCardScanActivity.class, scanIntent);
        android.view.SurfaceView surface = scan.mDataBinding.surfaceView;
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The fake holder does not call its callbacks by itself, so the test calls surfaceCreated
        // on each one and then reports a surface change at the view's size, as showing a real
        // surface would.
        for (android.view.SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        holder.emitSurfaceChanged(android.graphics.PixelFormat.RGBA_8888, surface.getWidth(), surface.getHeight());
        // Reflection reaches the scanner's private cameraManager and, inside it, the Camera that
        // was opened, so the test can read its preview size.
        java.lang.reflect.Field f = IDCardScanActivity.class.getDeclaredField("cameraManager");
        f.setAccessible(true);
        Object manager = f.get(scan);
        java.lang.reflect.Field c = manager.getClass().getDeclaredField("camera");
        c.setAccessible(true);
        android.hardware.Camera camera = (android.hardware.Camera) c.get(manager);
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame's length is width × height × 3 / 2, for example 640 × 480 gives 460800 bytes,
        // and its bytes are left blank.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // Runs the main looper one second ahead so the scanner's delayed work after the frame can
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(waitFor(scan::isFinishing));
        // Once the result is handed back, the add form's name field holds 张三.
        shadowOf(add).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("张三", ((TextEdit) add.findViewById(R.id.add_adult_name)).getEditString());
    }
}

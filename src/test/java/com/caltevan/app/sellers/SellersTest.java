/*
 * Runs a new seller's sign-up in Robolectric against the stub server. The steps are login with the
 * SMS code the server records, the business contacts form, the qualification form with two album
 * pictures and a city, and then the audit state page. Checks go through toasts, started intents
 * and the seller's row in the server's store, found by its license value. A second login with the
 * same phone leads to the audit state instead of the form, so the end of the test depends on the
 * rows the first pass created.
 */
package com.caltevan.app.sellers;

import static com.caltevan.app.Ui.start;
import static com.caltevan.app.Ui.tap;
import static com.caltevan.app.Ui.until;
import static com.caltevan.app.main.CityTest.cityPageReturns;
import static com.caltevan.base.Ui.field;
import static com.caltevan.base.Ui.next;
import static com.caltevan.base.Ui.tapRow;
import static com.caltevan.base.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.app.Ui;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A seller signs up: login with the SMS code, business contacts, qualification with pictures, audit state. */
@RunWith(RobolectricTestRunner.class)
public class SellersTest {

    @BeforeClass
    public static void server() {
        // The base Ui.server() turns the shared server's IOException into an unchecked exception.
        com.caltevan.base.Ui.server();
    }

    /**
     * Both logins use this phone, so they reach the same seller row.
     */
    private static final String PHONE = "13700000081";

    /** Logs in on the sellers' login page (as the personal centre opens it); returns the next page's intent. */
    private static Intent login() throws Exception {
        SellersLoginActivity page = start(SellersLoginActivity.class);
        ((EditText) page.findViewById(com.zh.carbyticket.R.id.edt_name)).setText(PHONE);
        // Tapping edt_email makes the server record an SMS code for the phone, which the next line
        // waits for.
        tap(page.findViewById(com.zh.carbyticket.R.id.edt_email));
        until(() -> com.caltevan.base.Ui.server().store().lastSmsCode(PHONE) != null);
        ((EditText) page.findViewById(com.zh.carbyticket.R.id.edt_phone)).setText(com.caltevan.base.Ui.server().store().lastSmsCode(PHONE));
        // txt_protocol is tapped only once it is clickable.
        until(() -> page.findViewById(com.zh.carbyticket.R.id.txt_protocol).isClickable());
        tap(page.findViewById(com.zh.carbyticket.R.id.txt_protocol));
        // The login needs the protocols agreed in a popup before it goes on.
        PopupWindow consent = Ui.popup();
        assertNotNull("the protocols must be agreed first", consent);
        consent.getContentView().findViewById(com.caltevan.lib.R.id.popup_text_right).performClick();
        until(page::isFinishing);
        // The intent is returned without a class check; each caller checks where it leads.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void type(com.caltevan.lib.widget.TextEdit edit, String text) {
        // The text goes into the TextEdit's inner EditText.
        edit.getEditText().setText(text);
    }

    /** The form scrolled until the view shows, as a finger scrolls it, then the view tapped. */
    private static void scrollToAndTap(android.view.View view) {
        // With immediate true, each scrolling parent brings the view's own bounds on screen at
        // once, without animation, before the tap.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        tap(view);
    }

    /** A picture picked from the album for the row: the photo library hands back the device's picture. */
    private static void pick(android.widget.ImageView row) {
        // The placeholder drawable is kept so that a different drawable object afterwards shows
        // the picture arrived.
        android.graphics.drawable.Drawable placeholder = row.getDrawable();
        scrollToAndTap(row);
        android.view.ViewGroup choices = Ui.popup().getContentView().findViewById(com.caltevan.lib.R.id.popup_choice_list);
        // The second choice is tapped, so the test waits until at least two rows are bound.
        until(() -> choices.getChildCount() > 1);
        tapRow(choices, 1); // 从相册选择
        assertTrue("the uploaded picture shows", com.caltevan.base.Ui.waitFor(() -> row.getDrawable() != placeholder));
    }

    @Test
    public void newSellerSignsUpAndWaitsForTheAudit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage read permission is granted before the album picks below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent business = login();
        assertEquals(SellersBusinessActivity.class.getName(), business.getComponent().getClassName());
        // The license is read now by phone, because the row is looked up again by license after
        // the form has changed its contact details.
        String license = field(com.caltevan.base.Ui.server().store().row("sellers", "phone", PHONE), "license");

        SellersBusinessActivity form = start(SellersBusinessActivity.class, business);
        form.mDataBinding.fourthInput.setText("王五");
        form.mDataBinding.thirdInput.setText("wang@example.com");
        form.mDataBinding.firstInput.setText("赵六");
        // A seven-digit number fails the phone check with the toast below.
        form.mDataBinding.secondInput.setText("1380000");
        tap(form.mDataBinding.messageText);
        assertEquals("请输入正确手机号", toast());
        form.mDataBinding.secondInput.setText("13800000082");
        Thread.sleep(1000); // the button takes one tap a second
        tap(form.mDataBinding.messageText);
        Intent qualification = next(SellersQualificationActivity.class);

        SellersQualificationActivity page = start(SellersQualificationActivity.class, qualification);
        // Submitting before any picture is picked gives the business license toast.
        scrollToAndTap(page.mDataBinding.hintLabel);
        assertEquals("请上传营业执照", toast());
        assertNotNull(Ui.text(page, "上传营业执照"));
        assertNotNull(Ui.text(page, "上传企业logo"));
        pick(page.mDataBinding.licenseImage);
        pick(page.mDataBinding.avatarImage);
        type(page.mDataBinding.codeEdit, "晨光客运有限公司");
        type(page.mDataBinding.bankEdit, "91510100MA000000X1");
        type(page.mDataBinding.nameEdit, "成都市高新区一号");
        type(page.mDataBinding.bankAccountEdit, "王五");
        type(page.mDataBinding.branchEdit, "510104199001011234");
        type(page.mDataBinding.genderEdit, "晨光客运");
        type(page.mDataBinding.birthdayEdit, "晨光");
        type(page.mDataBinding.idEdit, "4000000001");
        scrollToAndTap(page.mDataBinding.avatarRow);
        // The city page returns 绵阳 with code 510700, which later appears as the row's openCity.
        cityPageReturns(page, "绵阳", "510700");
        Thread.sleep(1000); // the button takes one tap a second
        scrollToAndTap(page.mDataBinding.hintLabel);
        // A complete submission finishes the qualification page.
        until(page::isFinishing);

        JsonObject seller = com.caltevan.base.Ui.server().store().row("sellers", "license", license);
        assertEquals("1", field(seller, "auditStatus"));
        assertEquals("王五", field(seller, "accountName"));
        assertEquals("13800000082", field(seller, "contactPhone"));
        assertEquals("510700", field(seller, "openCity"));
        // Uploaded pictures are stored as ids starting with "FID".
        assertTrue(field(seller, "enterpriseBusinessLicenseFid").startsWith("FID"));
        Intent state = next(SellersExamineActivity.class);
        SellersExamineActivity examine = start(SellersExamineActivity.class, state);
        assertEquals("提交成功、审核中", examine.mDataBinding.thirdText.getText().toString());

        // Logging in again while the audit runs shows its state.
        Intent again = login();
        assertEquals(SellersExamineActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("1", again.getStringExtra("auditState"));
    }
}

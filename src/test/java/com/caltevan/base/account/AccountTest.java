/*
 * Drives the account screens under Robolectric against the test server from Ui, checking both
 * where each screen leads and what the server's store then holds. Each test starts without a
 * session because the @Before method clears the user token, and tests that need one call login
 * first. A flow is walked one screen at a time: the intent a page asked to start is read with next
 * and the target page is then started by hand with that intent. Asynchronous work is awaited with
 * waitFor or idle before each assertion.
 */
package com.caltevan.base.account;

import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.caltevan.app.main.PersonalActivity;
import com.caltevan.app.main.SecurityActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.R;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login with SMS code or password, setting and changing the password, changing the phone, cancelling, logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before every test: calls server(), then sets the user token to an empty string so each
     * test begins without a session.
     */
    @Before
    public void loggedOut() {
        server();
        BaseApplication.getInstance().setUserToken("");
    }

    /**
     * Returns the latest popup window shown by the application and fails unless one exists and is
     * showing; callers then click its right-hand button by id.
     */
    private static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        return p;
    }

    /**
     * Looks up the user row for a phone in the server store's "users" table; the phone-change and
     * cancel tests assert null for a phone that no longer has a row.
     */
    private static JsonObject user(String phone) {
        return server().store().row("users", "phone", phone);
    }

    /**
     * Waits until the server has recorded an SMS code for this phone, then types that same code
     * into the code page, so no fixed code is needed; the assertion fails with "SMS code sent" if
     * none arrives.
     */
    private static void typeCode(LoginCode page, String phone) {
        assertTrue("SMS code sent", waitFor(() -> server().store().lastSmsCode(phone) != null));
        page.mDataBinding.verifyCodeView.getEditView().setText(server().store().lastSmsCode(phone));
    }

    /**
     * Opens the login page, types the phone and waits for the title button to become clickable;
     * the wait result is not asserted, so the empty and short phone test can reuse this and then
     * check that the button stayed unclickable.
     */
    private static LoginActivity enterPhone(String phone) {
        LoginActivity login = start(LoginActivity.class);
        login.mDataBinding.editText.setText(phone);
        waitFor(() -> login.mDataBinding.titleTextView.isClickable());
        return login;
    }

    @Test
    public void newPhoneRegistersWithSmsCodeThenSetsPassword() {
        String phone = "13900000002";
        LoginActivity login = enterPhone(phone);
        login.mDataBinding.titleTextView.performClick();
        idle();
        // For this phone a popup appears first, and its right-hand button leads to the code page,
        // whose intent must carry the register type.
        popup().getContentView().findViewById(R.id.popup_text_right).performClick();
        Intent codeIntent = next(LoginCode.class);
        assertEquals(VerifyCodeType.REGISTER.getType(), codeIntent.getStringExtra("verifyCodeType"));

        typeCode(start(LoginCode.class, codeIntent), phone);
        Intent setIntent = next(SetPassword.class);
        // The session already exists once the code is accepted, before any password is set.
        assertTrue(BaseApplication.getInstance().isLogin());

        SetPassword set = start(SetPassword.class, setIntent);
        set.mDataBinding.editText.setText("abc12345");
        assertTrue(waitFor(() -> set.mDataBinding.nextButton.isClickable()));
        set.mDataBinding.nextButton.performClick();
        // The new password is checked in the server's stored user row, not on screen.
        assertTrue(waitFor(() -> "abc12345".equals(field(user(phone), "password"))));
    }

    @Test
    public void backKeyOnTheNewPasswordPageAsksWhetherToLogIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPassword.class)
                .putExtra("phone", "13900000002").putExtra("verifyCodeType", VerifyCodeType.REGISTER.getType());
        SetPassword set = start(SetPassword.class, intent);
        // A full back press, down then up, goes through dispatchKeyEvent; the page must stay open
        // and show a popup instead of finishing.
        set.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        set.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse("the page waits for the answer", set.isFinishing());
        assertNotNull(popup().getContentView().findViewById(R.id.popup_text_right));
    }

    @Test
    public void emptyOrShortPhoneGoesNowhere() {
        // An empty phone and a ten-digit one: neither may make the title clickable or start any
        // activity.
        for (String phone : new String[]{"", "1380000000"}) {
            LoginActivity login = enterPhone(phone);
            assertFalse(login.mDataBinding.titleTextView.isClickable());
            login.mDataBinding.titleTextView.performClick();
            idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void registeredPhoneLogsInWithPasswordAfterAWrongOne() {
        LoginActivity login = enterPhone("13800000001");
        login.mDataBinding.secretView.refreshCheck();
        login.mDataBinding.titleTextView.performClick();
        // Unlike the new phone in the first test, this seeded phone goes straight to the password
        // page with no popup.
        LoginPassword page = start(LoginPassword.class, next(LoginPassword.class));

        page.mDataBinding.editText.setText("wrong-1");
        assertTrue(waitFor(() -> page.mDataBinding.secondText.isClickable()));
        page.mDataBinding.secondText.performClick();
        // A wrong password brings the error toast and leaves the user logged out.
        assertTrue(toasted("账号或密码错误"));
        assertFalse(BaseApplication.getInstance().isLogin());

        page.mDataBinding.editText.setText("123456");
        // The button is already clickable from the first attempt, so there is no wait before this
        // second click; success is shown by the page finishing.
        page.mDataBinding.secondText.performClick();
        assertTrue(waitFor(page::isFinishing));
        assertTrue(BaseApplication.getInstance().isLogin());
    }

    @Test
    public void registeredPhoneLogsInWithSmsCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPassword.class).putExtra("phone", "13800000001");
        LoginPassword page = start(LoginPassword.class, intent);
        // The content layout switches this seeded phone from password login to SMS code login.
        page.mDataBinding.contentLayout.performClick();
        Intent codeIntent = next(LoginCode.class);
        LoginCode code = start(LoginCode.class, codeIntent);
        typeCode(code, "13800000001");
        assertTrue(waitFor(code::isFinishing));
        assertTrue(BaseApplication.getInstance().isLogin());
    }

    @Test
    public void changePasswordChecksTheOldOneOnTheServer() {
        login("13900000003");
        ChangePassword page = start(ChangePassword.class);
        page.mDataBinding.oldPassword.getEditText().setText("x");
        page.mDataBinding.newPassword.getEditText().setText("abcd1234");
        page.mDataBinding.confirmPassword.getEditText().setText("abcd12345");
        page.mDataBinding.submitButton.performClick();
        // The mismatch is asserted with toast() straight after the click, while the server's
        // rejection of a wrong old password below is awaited with toasted.
        assertEquals("两次密码输入不一致", toast());

        page.mDataBinding.confirmPassword.getEditText().setText("abcd1234");
        page.mDataBinding.submitButton.performClick();
        // a new account has no password yet: the server takes any old one
        assertTrue(waitFor(page::isFinishing));
        assertEquals("abcd1234", field(user("13900000003"), "password"));

        ChangePassword again = start(ChangePassword.class);
        again.mDataBinding.oldPassword.getEditText().setText("nope");
        again.mDataBinding.newPassword.getEditText().setText("efgh5678");
        again.mDataBinding.confirmPassword.getEditText().setText("efgh5678");
        again.mDataBinding.submitButton.performClick();
        assertTrue(toasted("原密码错误"));
        // A rejected change leaves the stored password as it was.
        assertEquals("abcd1234", field(user("13900000003"), "password"));
    }

    @Test
    public void changePhoneVerifiesTheNewNumber() {
        login("13900000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhone.class).putExtra("phone", "13900000004");
        ChangePhone page = start(ChangePhone.class, intent);
        page.mDataBinding.editText.setText("13800000001");
        assertTrue(waitFor(() -> page.mDataBinding.textView.isClickable()));
        page.mDataBinding.textView.performClick();
        // The new number belongs to the seeded account, so the server refuses it and no code page
        // opens.
        assertTrue(toasted("新手机号码已被其他用户占用"));

        page.mDataBinding.editText.setText("13900000005");
        page.mDataBinding.textView.performClick();
        Intent codeIntent = next(LoginCode.class);
        assertEquals(VerifyCodeType.CHANGE_BINDING_PHONE.getType(), codeIntent.getStringExtra("verifyCodeType"));
        LoginCode code = start(LoginCode.class, codeIntent);
        typeCode(code, "13900000005");
        assertTrue(waitFor(code::isFinishing));
        // After the new number is verified, the user row has moved: no row under the old phone,
        // one under the new.
        assertNull(user("13900000004"));
        assertNotNull(user("13900000005"));
    }

    @Test
    public void theCancelPageGetsTheNumberJustBound() {
        login("13900000008");
        PersonalActivity personal = start(PersonalActivity.class);
        android.widget.TextView stored = personal.findViewById(com.zh.carbyticket.R.id.personal_ticket_mobile_number).findViewById(com.caltevan.lib.R.id.widget_label_extra);
        // Waits until the personal page shows the user's number, so the user data is loaded before
        // the security page opens.
        assertTrue("the user's data is stored", waitFor(() -> stored.getText().length() > 0));
        SecurityActivity security = start(SecurityActivity.class);
        security.findViewById(com.zh.carbyticket.R.id.themes_label_2).performClick();
        Intent changeIntent = next(ChangePhone.class);
        ChangePhone change = start(ChangePhone.class, changeIntent);
        change.mDataBinding.editText.setText("13900000009");
        assertTrue(waitFor(() -> change.mDataBinding.textView.isClickable()));
        change.mDataBinding.textView.performClick();
        Intent codeIntent = next(LoginCode.class);
        LoginCode code = start(LoginCode.class, codeIntent);
        typeCode(code, "13900000009");
        assertTrue(waitFor(code::isFinishing));
        // Robolectric does not launch started pages or pass their results back, so each result is
        // handed down by hand: the code page's result to the change page, then the change page's
        // result to the security page.
        shadowOf(change).receiveResult(codeIntent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        shadowOf(security).receiveResult(changeIntent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());

        security.findViewById(com.zh.carbyticket.R.id.themes_label_3).performClick();
        // The cancel page must receive the number just bound, not the one used to log in.
        assertEquals("13900000009", next(CancelChoice.class).getStringExtra("phone"));
    }

    @Test
    public void cancellingTheAccountRemovesItAndLogsOut() {
        login("13900000006");
        SecurityActivity security = start(SecurityActivity.class);
        security.findViewById(com.zh.carbyticket.R.id.themes_label_3).performClick();
        Intent choiceIntent = next(CancelChoice.class);
        CancelChoice choice = start(CancelChoice.class, choiceIntent);
        // Taps every reason row; only after that is the confirm text asserted to be clickable.
        for (int i = 0; i < choice.mDataBinding.recycler.getAdapter().getItemCount(); i++) {
            tapRow(choice.mDataBinding.recycler, i);
        }
        assertTrue(choice.mDataBinding.textView.isClickable());
        choice.mDataBinding.textView.performClick();
        CancelAccount cancel = start(CancelAccount.class, next(CancelAccount.class));
        cancel.mDataBinding.titleTextView.performClick();
        assertTrue(waitFor(cancel::isFinishing));
        // The server has removed the row before the result reaches the security page.
        assertNull(user("13900000006"));
        // The cancel page's result code is fed to the security page against the choice intent it
        // started with; the session is gone only after that.
        shadowOf(security).receiveResult(choiceIntent, shadowOf(cancel).getResultCode(), null);
        assertFalse(BaseApplication.getInstance().isLogin());
    }

    @Test
    public void loggingOutForgetsTheToken() {
        login("13900000007");
        PersonalActivity personal = start(PersonalActivity.class);
        personal.findViewById(com.zh.carbyticket.R.id.personal_ticket_exit_login).performClick();
        idle();
        // The logout popup's right-hand button confirms; the personal page then finishes and the
        // session is gone.
        popup().getContentView().findViewById(R.id.popup_text_right).performClick();
        assertTrue(personal.isFinishing());
        assertFalse(BaseApplication.getInstance().isLogin());
    }
}

/*
 * Exercises the train-account contacts reached from a train shift's detail. Results are passed
 * between pages by hand through Robolectric's receiveResult, since no activity stack returns them
 * here. Each test opens D101's detail for its own phone and logs a train account in where needed.
 * It then walks the add-adult, add-child, edit, account-phone-check or contact-phone-check pages,
 * asserting both the rows the test server stores and what the page handed back shows. binding,
 * rowOf and askContacts are the shared helpers: they reach a page's data binding, a list row, and
 * the for-result intent a detail button starts.
 */
package com.caltevan.ticket.expand.train;

import static com.caltevan.app.Ui.text;
import static com.caltevan.base.Ui.*;
import static com.caltevan.ticket.expand.train.TrainTicketTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ticket.binding.ClearEditBinding;
import app.ticket.binding.EditFormBinding;
import app.ticket.binding.EditPhoneBinding;
import app.ticket.binding.LoginMobileBinding;
import app.ticket.binding.TrainFormBinding;
import app.ticket.binding.TrainMobileBinding;
import com.caltevan.app.main.ChangeToActivity;
import com.caltevan.app.main.MainActivity;
import com.caltevan.base.content.RichActivity;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.ticket.client.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The train account's contacts as the booking reaches them: adding an adult, a child, editing one; the account's phone check at login; a new contact's phone check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TrainContactTest {
    /**
     * Four phones for the users the tests open D101's detail for; CHECK_PHONE is also the phone
     * the check page asks to text from, and NEW_PHONE a new contact's phone.
     */
    static final String PHONE = "13900000971", CHECK_PHONE = "13900000973", OWN_PHONE = "13900000974", NEW_PHONE = "13900000976";

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity a) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The train tab as the personal centre opens it: 成都 to 重庆北, tomorrow, D101's detail, for this user. */
    static TrainShiftDetailActivity openD101(String phone) {
        return TrainTicketTest.searchAndOpenD101(phone);
    }

    /**
     * Climbs from any view inside a list row up to the row itself, the RecyclerView's child, so
     * lookups by id stay within that one row.
     */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The detail's account line: traveler02 logs in and is handed back. */
    static void logInTraveler02(TrainShiftDetailActivity detail) {
        // traveler02's account is TA2 in the store, the accountNo the contacts saved below are
        // checked against.
        logIn(detail, "traveler02", "246810");
    }

    /** The contact choice as the detail's 添加乘车人 opens it. */
    static ShadowActivity.IntentForResult askContacts(Activity detail, String button) {
        while (shadowOf(detail).getNextStartedActivityForResult() != null) ;
        press(text(detail, button));
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        // Fails at once if the button opened anything other than the contact choice.
        assertEquals(TrainContactActivity.class.getName(), asked.intent.getComponent().getClassName());
        return asked;
    }

    @Test
    public void anAdultAddedFromTheContactChoiceJoinsTheAccountAndTheList() {
        TrainShiftDetailActivity detail = openD101(PHONE);
        logInTraveler02(detail);
        TrainContactActivity contacts = start(TrainContactActivity.class, askContacts(detail, "添加乘车人").intent);
        // 李四 is already among TA2's contacts, so the list showing him means the account's contacts
        // have loaded.
        assertTrue(waitFor(() -> text(contacts, "李四") != null));

        press(text(contacts, "新增乘车人"));
        ShadowActivity.IntentForResult asked = shadowOf(contacts).getNextStartedActivityForResult();
        assertEquals(TrainAddContactActivity.class.getName(), asked.intent.getComponent().getClassName());
        TrainAddContactActivity add = start(TrainAddContactActivity.class, asked.intent);
        TrainFormBinding f = binding(add);
        // each field and the type row say what they take
        assertNotNull(text(add, "姓名"));
        assertEquals("请输入乘车人姓名", f.clearEditText.getHint().toString());
        assertTrue(shows(f.label, "证件类型") && shows(f.label, "身份证"));
        assertTrue(shows(f.textEdit, "证件号码") && shows(f.secondTextEdit, "手机号"));
        assertEquals("请输入证件号码", f.textEdit.getEditText().getHint().toString());
        assertEquals("请输入手机号码", f.secondTextEdit.getEditText().getHint().toString());
        // the name rule's picture, tapped, opens the naming rules
        assertTrue(f.image.getHeight() > 0 && "命名规则".contentEquals(f.image.getContentDescription()));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        press(f.image);
        RichActivity rule = start(RichActivity.class, next(RichActivity.class));
        WebView web = (WebView) rule.mDataBinding.webWidget.getView();
        // The rules arrive through loadDataWithBaseURL, so the check reads the last data handed to
        // the WebView's shadow.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("生僻字")));
        f.clearEditText.setText("王五");
        f.textEdit.getEditText().setText("510104199202024567");
        f.secondTextEdit.getEditText().setText(PHONE);
        press(text(add, "保存"));
        assertTrue(waitFor(add::isFinishing));
        JsonObject row = server().store().row("trainContacts", "name", "王五");
        assertEquals("TA2", field(row, "accountNo"));
        assertEquals("510104199202024567", field(row, "cardNo"));
        // sex is stored as F though the form asks for none.
        assertEquals("F", field(row, "sex"));

        // Hands the add page's result to the contact choice as Android would on return; the choice
        // must then list 王五.
        shadowOf(contacts).receiveResult(asked.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(waitFor(() -> text(contacts, "王五") != null));
    }

    @Test
    public void aChildAddedFromTheDetailRidesOnTheAdultsCardAndJoinsTheAccount() {
        logInTraveler02(openD101(PHONE));
        // the detail offers the account's child form once it is opened again after the login
        TrainShiftDetailActivity detail = openD101(PHONE);
        ShadowActivity.IntentForResult asked = askContacts(detail, "添加乘车人");
        TrainContactActivity contacts = start(TrainContactActivity.class, asked.intent);
        assertTrue(waitFor(() -> text(contacts, "李四") != null));
        // An adult is chosen first, so the detail has a passenger before a child is added.
        chooseContact(detail, asked, contacts, "李四");

        // 添加儿童: the child's form, its birthday from the date picker
        while (shadowOf(detail).getNextStartedActivityForResult() != null) ;
        press(text(detail, "添加儿童"));
        asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(TrainAddChildActivity.class.getName(), asked.intent.getComponent().getClassName());
        TrainAddChildActivity child = start(TrainAddChildActivity.class, asked.intent);
        EditFormBinding c = binding(child);
        // each row says what it takes
        assertNotNull(text(child, "姓名"));
        assertTrue(shows(c.labelView, "出生日期") && shows(c.labelView, "请选择") && shows(c.editView, "手机号"));
        assertEquals("请输入儿童姓名", c.clearEdit.getHint().toString());
        assertEquals("请输入随行成人手机号", c.editView.getEditText().getHint().toString());
        c.clearEdit.setText("王小五");
        press(c.labelView);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 5 is June: the saved birthday must read 2018-06-01.
        picker.getDatePicker().updateDate(2018, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the picker's click work so the chosen date reaches the form before it is saved.
        idle();
        c.editView.getEditText().setText(PHONE);
        press(text(child, "保存"));
        assertTrue(waitFor(child::isFinishing));
        JsonObject row = server().store().row("trainContacts", "name", "王小五");
        assertEquals("TA2", field(row, "accountNo"));
        assertEquals("2018-06-01", field(row, "birthday"));

        // The child form's result goes back to the detail, which must then show 王小五.
        shadowOf(detail).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        assertTrue(waitFor(() -> text(detail, "王小五") != null));

        // and the account's contact list holds the child
        TrainContactActivity again = start(TrainContactActivity.class, askContacts(detail, "添加成人").intent);
        assertTrue(waitFor(() -> text(again, "王小五") != null));
    }

    @Test
    public void aContactEditedFromTheChoiceTakesItsNewPhone() {
        TrainShiftDetailActivity detail = openD101(PHONE);
        logInTraveler02(detail);
        TrainContactActivity contacts = start(TrainContactActivity.class, askContacts(detail, "添加乘车人").intent);
        assertTrue(waitFor(() -> text(contacts, "李四") != null));
        // item_cc_edit is looked for only in 李四's row, so the edit opens for that contact.
        press(rowOf(text(contacts, "李四")).findViewById(R.id.item_cc_edit));
        ShadowActivity.IntentForResult asked = shadowOf(contacts).getNextStartedActivityForResult();
        assertEquals(TrainEditActivity.class.getName(), asked.intent.getComponent().getClassName());
        TrainEditActivity edit = start(TrainEditActivity.class, asked.intent);
        ClearEditBinding e = binding(edit);
        // By the values given, ruleEdit takes the new phone and nameEdit an ID number; the saved
        // phone of 李四 proves which one was kept.
        e.ruleEdit.setText("13900000979");
        e.nameEdit.setText("510104198505052345");
        press(text(edit, "保存"));
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("13900000979", field(server().store().row("trainContacts", "name", "李四"), "phone"));

        shadowOf(contacts).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // the list is asked again and the row holds the new phone (train rows keep it out of sight)
        assertTrue(waitFor(() -> {
            View name = text(contacts, "李四");
            return name != null && "139****0979".equals(((android.widget.TextView) rowOf(name).findViewById(R.id.item_cc_phone)).getText().toString());
        }));
    }

    @Test
    public void anAccountWithAnUncheckedPhoneLogsInWithTheCode12306SendsIt() {
        TrainShiftDetailActivity detail = openD101(CHECK_PHONE);
        TrainContactActivity contacts = start(TrainContactActivity.class, askContacts(detail, "添加乘车人").intent);
        // With no account logged in for CHECK_PHONE's user, the choice shows its own 登录12306账号
        // line.
        assertTrue(waitFor(() -> text(contacts, "登录12306账号") != null));

        // the contact choice's own login line
        press(text(contacts, "登录"));
        ShadowActivity.IntentForResult asked = shadowOf(contacts).getNextStartedActivityForResult();
        TrainLoginMobileActivity login = start(TrainLoginMobileActivity.class, asked.intent);
        LoginMobileBinding b = binding(login);
        b.mInputOne.getEditText().setText("traveler03");
        b.mInputTwo.getEditText().setText("135790");
        // After mLabel's click the account must answer with a popup asking to go check its phone.
        b.mLabel.performClick();
        assertTrue("the account asks for its phone's check",
                waitFor(() -> com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(), "前往核验手机号") != null));
        press(text(com.caltevan.app.Ui.popup().getContentView(), "前往核验手机号"));
        ShadowActivity.IntentForResult verifyAsked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(TrainVerifyAccountActivity.class.getName(), verifyAsked.intent.getComponent().getClassName());
        TrainVerifyAccountActivity verify = start(TrainVerifyAccountActivity.class, verifyAsked.intent);
        // The check page names the phone to text from, CHECK_PHONE.
        assertNotNull(text(verify, "请使用手机号" + CHECK_PHONE + "发送短信999到12306，将收到的6位验证码填入下方"));

        // a wrong code is refused and the page stays; then the code 12306 sends back to the phone
        String code = field(server().store().row("trainAccounts", "accountName", "traveler03"), "phoneCode");
        EditPhoneBinding v = binding(verify);
        // Picks a code that cannot match: 111111 if the stored code is 000000, otherwise 000000.
        v.clearEditText.setText(code.equals("000000") ? "111111" : "000000");
        // 验证 is pressed only once subtitleText turns clickable after the code is entered.
        assertTrue(waitFor(v.subtitleText::isClickable));
        press(text(verify, "验证"));
        assertTrue(waitFor(() -> com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(), "验证码错误，请重新输入") != null));
        assertFalse(verify.isFinishing());
        // A refused code leaves the account's phoneStatus at 0.
        assertEquals("0", field(server().store().row("trainAccounts", "accountName", "traveler03"), "phoneStatus"));
        com.caltevan.app.Ui.popup().dismiss();
        long t0 = System.currentTimeMillis(); // the button takes one click a second
        while (System.currentTimeMillis() - t0 < 1100) idle();
        v.clearEditText.setText(code);
        assertTrue(waitFor(v.subtitleText::isClickable));
        press(text(verify, "验证"));
        assertTrue(waitFor(verify::isFinishing));
        JsonObject acc = server().store().row("trainAccounts", "accountName", "traveler03");
        assertEquals("1", field(acc, "phoneStatus"));
        // A checked account is tied to the user who owns CHECK_PHONE.
        assertEquals(field(server().store().row("users", "phone", CHECK_PHONE), "userNo"), field(acc, "userNo"));

        // handed back through the login page to the contact choice, which lists the account's contacts
        shadowOf(login).receiveResult(verifyAsked.intent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertTrue(login.isFinishing());
        shadowOf(contacts).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(waitFor(() -> text(contacts, "traveler03") != null && text(contacts, "赵六") != null));
    }

    @Test
    public void theCheckPageOpensWith12306sHintThatSaysToBeforeTheSms() {
        // The hint arrives under MainHelper.KEY_MSG and must show whole, leading 收到本提示后 included;
        // name and password ride along in the same intent.
        String msg = "收到本提示后，请使用手机号" + CHECK_PHONE + "发送短信999到12306，将收到的6位验证码填入下方";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainVerifyAccountActivity.class);
        intent.putExtra(com.caltevan.ticket.data.entity.main.MainHelper.KEY_MSG, msg);
        intent.putExtra("name", "traveler03");
        intent.putExtra("password", "135790");
        TrainVerifyAccountActivity verify = start(TrainVerifyAccountActivity.class, intent);
        assertNotNull(text(verify, msg));
    }

    @Test
    public void aContactAddedWithAnUncheckedPhoneIsCheckedByTheSms12306Receives() {
        TrainShiftDetailActivity detail = openD101(OWN_PHONE);
        logIn(detail, "traveler04", "975310");
        TrainContactActivity contacts = start(TrainContactActivity.class, askContacts(detail, "添加乘车人").intent);
        assertTrue(waitFor(() -> text(contacts, "钱七") != null));

        press(text(contacts, "新增乘车人"));
        ShadowActivity.IntentForResult asked = shadowOf(contacts).getNextStartedActivityForResult();
        TrainAddContactActivity add = start(TrainAddContactActivity.class, asked.intent);
        TrainFormBinding f = binding(add);
        f.clearEditText.setText("孙八");
        f.textEdit.getEditText().setText("510104199303035678");
        f.secondTextEdit.getEditText().setText(NEW_PHONE);
        press(text(add, "保存"));
        assertTrue(waitFor(add::isFinishing));
        JsonObject row = server().store().row("trainContacts", "name", "孙八");
        // A new phone starts unchecked, phoneStatus 0, which sends the choice on to the check page
        // once the add result comes back.
        assertEquals("0", field(row, "phoneStatus"));

        // the phone is not checked: the contact choice opens the check page with the captcha to send
        shadowOf(contacts).receiveResult(asked.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Handed the add result, the contact choice itself starts TrainCheckActivity for result.
        ShadowActivity.IntentForResult checkAsked = shadowOf(contacts).getNextStartedActivityForResult();
        assertEquals(TrainCheckActivity.class.getName(), checkAsked.intent.getComponent().getClassName());
        TrainCheckActivity check = start(TrainCheckActivity.class, checkAsked.intent);
        app.ticket.binding.TrainCheckBinding c = binding(check);
        String captcha = c.captchaView.getText().toString();
        // The captcha the page shows to send is the one stored on 孙八's row.
        assertEquals(field(row, "captcha"), captcha);

        // another text from the phone leaves it unchecked; the captcha checks it
        server().smsTo12306(NEW_PHONE, captcha.equals("000000") ? "111111" : "000000");
        press(text(check, "刷新"));
        assertTrue(toasted("已刷新"));
        // After the wrong text the refresh only toasts 已刷新; the status stays 待核验 and the page
        // stays open.
        assertEquals("待核验", c.statusView.getText().toString());
        assertFalse(check.isFinishing());
        long t0 = System.currentTimeMillis(); // the button takes one click a second
        while (System.currentTimeMillis() - t0 < 1100) idle();
        // The right text lets the next refresh finish the page and set the row's phoneStatus to 1.
        server().smsTo12306(NEW_PHONE, captcha);
        press(text(check, "刷新"));
        assertTrue(waitFor(check::isFinishing));
        assertEquals("1", field(server().store().row("trainContacts", "name", "孙八"), "phoneStatus"));

        // back to the contact choice, which lists the contact checked
        shadowOf(contacts).receiveResult(checkAsked.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        // With the check's result back, 孙八's item_cc_examine must read 通过核验.
        assertTrue(waitFor(() -> {
            View name = text(contacts, "孙八");
            return name != null && "通过核验".equals(((android.widget.TextView) rowOf(name).findViewById(R.id.item_cc_examine)).getText().toString());
        }));
    }
}

/*
 * Lets the user add a passenger or edit a saved one, either as an adult with an ID document and
 * optional phone or as a child with only a name and birthday, and submits the result to the
 * server. create binds the views and reads the "contact" and "type" extras; in edit mode (type 1)
 * it fills the form and locks the other tab. onClick switches tabs, opens the ID-type popup or
 * date picker, or starts validateAndSubmit. validateAndSubmit copies the form into realName,
 * phone, cardNumber and idType, and submitContact sends them through updatePassenger or
 * addPassenger. Their callbacks post message codes that handMessage turns into a result Intent
 * before finishing.
 */
package com.zh.carbyticket.ui.ticket;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.ContactModel;
import com.zh.carbyticket.data.db.ContactsListDao;
import com.zh.carbyticket.data.enums.IdType;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.ChoiceCallBack;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.ui.widget.DatePickerDialog;
import com.zh.carbyticket.ui.widget.InputText;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.ChoiceItemPopup;
import com.zh.carbyticket.util.Dip;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加/修改常用乘车人
 */
public class AddContact extends BaseActivity {

    /**
     * These view fields are assigned by ButterKnife.bind in create. They must not be read before
     * that call.
     */
    @Bind(R.id.contact_add_title) Title title;                  //标题
    @Bind(R.id.input_contact_phone) InputText inputPhone;       //手机号
    @Bind(R.id.input_contact_card_number) InputText inputCardNumber;    //证件号
    @Bind(R.id.input_contact_type) ChoiceText choiceCardType;   //证件类型
    @Bind(R.id.input_contact_name) InputText inputName;         //姓名
    @Bind(R.id.input_contact_child_birthday) ChoiceText inputBirthday;  //出生日期
    @Bind(R.id.text_contact_type) TextView textContact;         //乘车人分类标签
    @Bind(R.id.line_contact_type) TextView lineContact;         //乘车人分类标签选择线条
    @Bind(R.id.text_contact_child_type) TextView textContactChild;  //儿童分类标签
    @Bind(R.id.line_contact_child_type) TextView lineContactChild;  //儿童分类标签选择线条
    @Bind(R.id.input_contact_child_name) InputText inputChildName;  //儿童姓名
    @Bind(R.id.layout_contact_child) LinearLayout layoutContactChild;   //儿童界面
    @Bind(R.id.layout_contact) LinearLayout layoutContact;              //乘车人界面
    @Bind(R.id.click_add_contact_ensure) TextView clickEnsure;          //确定
    @Bind(R.id.click_add_contact_child) LinearLayout childClickLayout;  //点击切换到儿童界面
    @Bind(R.id.click_add_contact_type) LinearLayout contactClickLayout; //点击切换到乘车人界面
    @Bind(R.id.layout_input_contact_birthday) LinearLayout layoutContactBirthday;   //出生日期
    @Bind(R.id.input_contact_birthday) ChoiceText inputContactBirthday;     //乘车人出生日期
    @Bind(R.id.layout_add_contact_bar) LinearLayout titleBar;   //标题栏
    /**
     * A new dialog is created for each submission. handMessage dismisses it for every message
     * code.
     */
    private LoadingDialog loadingDialog;                        //提交对话框
    /**
     * Created the first time toggleIdTypePopup runs, then reused for the rest of the screen's
     * life.
     */
    private ChoiceItemPopup idTypePopup;                        //证件类型选择
    /**
     * realName, cardNumber and phone are written only by validateAndSubmit. handMessage reads them
     * after the server answers, so they hold the last submitted values.
     */
    private String realName;                                    //乘车人姓名
    private String cardNumber,phone;                      //证件号码，手机号
    /**
     * Taken from the "contact" extra, so it is null when adding. After a successful add outside
     * type 3, handMessage replaces it with a new model.
     */
    private ContactModel contactModel;                          //乘车人信息
    private String openId;                                      //openId
    /**
     * Stays -1 when no "type" extra is given. Only 1 and 3 are tested; every other value takes the
     * add path. finishWithResult also uses it as the result code.
     */
    private int requestType = -1;                               //请求类型，1：修改常用人 3：添加购票乘车人

    private ContactsListDao contactsDao;                          //乘车人数据库类
    /**
     * Decides which panel validateAndSubmit reads and which birthday field the date listener
     * writes to.
     */
    private int childMode = 0;                                  //乘车人：0，儿童：1
    /**
     * idTypeNames and idTypes are parallel lists. The popup reports an index into the names, and
     * choiceItem maps it to idTypes at the same index.
     */
    private List<String> idTypeNames = new ArrayList<>();       //证件类型名
    private List<IdType> idTypes = new ArrayList<>();           //证件类型
    /**
     * Replaced by the loaded contact's type in edit mode, by the popup choice, and by CHILD when a
     * child passes validation.
     */
    private IdType idType = IdType.ID_CARD;              //证件类型 默认身份证
    /**
     * An empty string means no date has been picked. Children and non-ID-card adults are refused
     * while it is empty. The listener fills it as zero-padded year-month-day, for example
     * "2015-03-07".
     */
    private String birthday = "";                               //出生日期
    /**
     * birthMonth is 1-based, for example 3 for March. showDatePicker subtracts one because the
     * picker counts months from zero.
     */
    private int birthYear,birthMonth,birthDay;                  //年，月，日
    private DatePickerDialog datePickerDialog;                  //日期选择控件
    /**
     * Order matters here. setContentView must come before ButterKnife.bind, because bind searches
     * the inflated layout. The click listeners are set before the edit-mode branch, and that
     * branch then turns one tab off with setClickable(false).
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.contact_add);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        contactsDao = new ContactsListDao(this);
        // getSerializableExtra returns null when the extra is absent. The edit branch below guards
        // for that case.
        contactModel = (ContactModel) getIntent().getSerializableExtra("contact");
        openId = MyApplication.getInstance().getUserInfo().getOpenId();
        // Every view registered here sends its clicks to this activity's onClick, which switches
        // on the view id.
        clickEnsure.setOnClickListener(this);
        choiceCardType.setOnClickListener(this);
        inputBirthday.setOnClickListener(this);
        contactClickLayout.setOnClickListener(this);
        childClickLayout.setOnClickListener(this);
        inputContactBirthday.setOnClickListener(this);

        //初始化出生日期为当天
        initBirthdayToToday();

        //根据类型，自动切换显示界面（乘车人或儿童）
        requestType = getIntent().getIntExtra("type",-1);
        // Edit mode. If contactModel is null, only the title and button text change.
        if (requestType == 1) {
                //用已有乘车人信息初始化界面
                if (contactModel != null) {
                    idType = contactModel.getIdType();
                    realName = contactModel.getRealName();
                    // The name goes into the child field before the type is known. Adults also get
                    // it in inputName further down.
                    inputChildName.setText(realName);
                    birthday = contactModel.getBirthday();
                    // Parsing happens only when the stored birthday has dashes. For example,
                    // "2015-03-07" gives 2015, 3 and 7, so the picker opens on that date; without
                    // dashes, today's date set earlier stays.
                    if (birthday.contains("-")) {
                        String[] s = birthday.split("-");
                        birthYear = Integer.parseInt(s[0]);
                        birthMonth = Integer.parseInt(s[1]);
                        birthDay = Integer.parseInt(s[2]);
                    }
                    //切换标题栏样式
                    titleBar.setVisibility(View.GONE);
                    if (idType == IdType.CHILD) {    //儿童类型，只可修改名字和生日
                        childMode = 1; //切换到儿童界面
                        layoutContact.setVisibility(View.GONE);
                        // setOnClickListener in create made this view clickable. This call comes
                        // later, so the adult tab stays locked and a child cannot be switched to
                        // an adult.
                        contactClickLayout.setClickable(false); //不可点击切换
                        layoutContactChild.setVisibility(View.VISIBLE);
                        birthday = contactModel.getBirthday();
                        inputBirthday.setHintText(birthday);
                        //初始化选项卡切换样式
                        setTabStyle(textContactChild, lineContactChild);

                    } else { //乘车人类型
                        childMode = 0; //切换到乘车人界面
                        layoutContact.setVisibility(View.VISIBLE);
                        // Only these two types show the birthday row in edit mode. Each shows the
                        // stored date as its hint.
                        if (idType == IdType.MILITARY_CARD || idType == IdType.PASSPORT) {  //军官证或护照，乘车人界面显示出生日期编辑栏
                            layoutContactBirthday.setVisibility(View.VISIBLE);
                            inputContactBirthday.setHintText(birthday);
                        }
                        layoutContactChild.setVisibility(View.GONE);
                        // The same lock in the other direction: a saved adult cannot be switched
                        // to the child tab.
                        childClickLayout.setClickable(false);   //不可点击切换
                        inputName.setText(realName);
                        inputPhone.setText(contactModel.getPhone());
                        choiceCardType.setHintText(idType.getType());
                        inputCardNumber.setText(contactModel.getNullIdNumber());
                        //初始化选项卡切换样式
                        setTabStyle(textContact,lineContact);
                    }
                }
            // The edit title is a literal string, while the add title below comes from a resource.
            title.init("编辑常用乘车人",this);
            clickEnsure.setText(R.string.update_password_ensure);
        } else {    //添加乘车人
            title.init(R.string.add_normal_contact,this);
            clickEnsure.setText(R.string.add_ensure);
        }

        //初始化证件类型选项
        initIdTypes();
        // Runtime permissions exist above API 22 (LOLLIPOP_MR1). READ_CALENDAR is requested once
        // here. Being granted does nothing further, and being denied only shows a toast.
        // showDatePicker checks the permission again on every use.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_CALENDAR)) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.READ_CALENDAR}, new PermissionsResultAction() {
                    @Override
                    public void onGranted(String permission) {
                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.showShortToast(AddContact.this,R.string.toast_permission_denied);
                    }
                });
            }
        }
    }

    /**
     * 初始化选项卡样式
     * @param textView
     * @param lineView
     */
    private void setTabStyle(TextView textView,TextView lineView) {
        // First resets both tabs to unselected: gray text and a 0.5dp gray line with a 2.5dp top
        // margin. Then it gives the chosen pair a 3dp line with no margin in the title colour.
        // Both cases take 3dp (2.5 + 0.5 = 3), so switching tabs does not shift the layout.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Dip.dip2px(this, 0.5f));
        lineParams.setMargins(0, Dip.dip2px(this,2.5f), 0, 0);
        lineContact.setBackgroundColor(getResources().getColor(R.color.line_split));
        lineContactChild.setBackgroundColor(getResources().getColor(R.color.line_split));
        textContact.setTextColor(getResources().getColor(R.color.text_gray));
        textContactChild.setTextColor(getResources().getColor(R.color.text_gray));
        lineContactChild.setLayoutParams(lineParams);
        lineContact.setLayoutParams(lineParams);

        LinearLayout.LayoutParams lineCheckedParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Dip.dip2px(this, 3f));
        lineCheckedParams.setMargins(0, 0, 0, 0);
        lineView.setLayoutParams(lineCheckedParams);
        lineView.setBackgroundResource(R.color.title);
        textView.setTextColor(getResources().getColor(R.color.title));
    }

    /**
     * 初始化证件类型
     */
    private void initIdTypes() {
        // Both lists are cleared first so a repeated call does not add duplicates. The two lists
        // must keep the same order, because the popup index selects from idTypes. CHILD is not
        // offered; it comes only from the child tab.
        idTypeNames.clear();
        idTypeNames.add(IdType.getType(IdType.ID_CARD.getValue()));
        idTypeNames.add(IdType.getType(IdType.PASSPORT.getValue()));
        idTypeNames.add(IdType.getType(IdType.MILITARY_CARD.getValue()));
        idTypes.clear();
        idTypes.add(IdType.ID_CARD);
        idTypes.add(IdType.PASSPORT);
        idTypes.add(IdType.MILITARY_CARD);
    }

    /**
     * Calendar.MONTH counts from zero, so March comes back as 2 and is stored as 3. The DATE field
     * gives the day of the month.
     */
    private void initBirthdayToToday() {
        Calendar calendar = Calendar.getInstance();
        birthYear = calendar.get(Calendar.YEAR);
        birthMonth = calendar.get(Calendar.MONTH) + 1;
        birthDay = calendar.get(Calendar.DATE);
    }

    /**
     * Receives the codes posted by the request callbacks: 0 for update success, 1 for add success,
     * -1 for failure. The loading dialog is dismissed first in every case.
     */
    @Override
    protected void handMessage(int what, Object obj) {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        // Copies the submitted values into the edited model and saves it in the local store under
        // this openId. It then returns the model with result code requestType, which is 1 here.
        if (what == 0) { //更新乘车人成功
            contactModel.setPhone(phone);
            contactModel.setIdNumber(cardNumber);
            contactModel.setIdType(idType.getAlias());
            contactModel.setBirthday(birthday);
            contactModel.setRealName(realName);
            //更新数据库
            contactsDao.createOrUpdateContact(openId,contactModel);
            finishWithResult();
        } else if (what == 1) { //增加乘车人成功
            // In the type 3 case the new passenger has no phone. It is returned with result code 2
            // rather than requestType, so finish is called directly instead of finishWithResult.
            // It is not written to the local store.
            if (requestType == 3) { //添加购票时候的乘车人
                ContactModel contactModel = new ContactModel();
                contactModel.setRealName(realName);
                contactModel.setIdType(idType.getAlias());
                contactModel.setBirthday(birthday);
                contactModel.setIdNumber(cardNumber);
                Intent intent = new Intent(this,ChoiceContact.class);
                intent.putExtra("contact",contactModel);
                setResult(2,intent);
                //隐藏软键盘
                SoftInput.hideSoftInput(this, inputName);
                SoftInput.hideSoftInput(this, inputChildName);
                finish();
            } else {    //添加常用乘车人
                // This replaces the contactModel field itself, so finishWithResult returns the new
                // passenger.
                contactModel = new ContactModel();
                contactModel.setPhone(phone);
                contactModel.setIdNumber(cardNumber);
                contactModel.setIdType(idType.getAlias());
                contactModel.setBirthday(birthday);
                contactModel.setRealName(realName);
                finishWithResult();
            }
        } else if (what == -1) {
            Toast.showShortToast(this,obj.toString());
        }
    }

    /**
     * 增加联系人 乘车人
     */
    private void addPassenger(){
        // The callback only posts a message with code 1 for success or -1 for failure, so all UI
        // work happens in handMessage. In child mode phone and cardNumber are cleared before this
        // call.
        MobclickAgent.onEvent(this, Count.Count_Own_Contact_Add_Submit);
        // The dialog is shown before the request is sent. It is dismissed only when handMessage
        // runs.
        loadingDialog = new LoadingDialog(this,R.string.submit_doing);
        loadingDialog.showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("openId",openId);
        params.put("username",realName);
        params.put("phone",phone);
        params.put("idType",idType.getAlias());
        params.put("idNumber", cardNumber);
        params.put("birthday",birthday);
        new HttpRequest().addPassenger(params, new RequestCallBack() {
            public void handleResult(String model, int code, String message) {
                if (code == 1) {
                    sendEmptyMessage(1);
                } else {
                    sendMessage(-1,message);
                }
            }

            @Override
            public void onResult(Object model, int code, String message) {
                // model is cast to String, but handleResult only uses code and message.
                handleResult((String) model, code, message);
            }
        });
    }

    /**
     * 更新联系人 乘车人
     */
    private void updatePassenger(){
        // Same flow as addPassenger, plus a passengerId taken from contactModel.getId(). It is
        // only reached when requestType is 1, and it needs contactModel to be non-null. Success
        // posts code 0 instead of 1.
        loadingDialog = new LoadingDialog(this,R.string.submit_doing);
        loadingDialog.showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("openId",openId);
        params.put("passengerId",String.valueOf(contactModel.getId()));
        params.put("username",realName);
        params.put("phone",phone);
        params.put("idType",idType.getAlias());
        params.put("idNumber", cardNumber);
        params.put("birthday",birthday);
        new HttpRequest().updatePassenger(params, new RequestCallBack() {
            public void handleResult(String model, int code, String message) {
                if (code == 1) {
                    sendEmptyMessage(0);
                } else {
                    sendMessage(-1,message);
                }
            }

            @Override
            public void onResult(Object model, int code, String message) {
                handleResult((String) model, code, message);
            }
        });
    }

    /**
     * 结束页面，返回结果
     */
    private void finishWithResult() {
        // The result code is requestType, for example -1 when no "type" extra was given. Back and
        // the back key also come here, so the Intent can carry a null model when adding, or the
        // unchanged model when editing.
        Intent intent = new Intent(this,ContactList.class);
        intent.putExtra("contact",contactModel);
        setResult(requestType,intent);
        //隐藏软键盘
        SoftInput.hideSoftInput(this, inputName);
        SoftInput.hideSoftInput(this, inputChildName);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Switching tabs only changes which panel is visible and the value of childMode. Text
        // typed in the other panel is kept. Both birthday fields open the same picker, and the
        // listener uses childMode to decide where the date is shown.
        switch (view.getId()) {
            case R.id.back:
                finishWithResult();
                break;
            case R.id.input_contact_type:
                toggleIdTypePopup();
                break;
            case R.id.click_add_contact_ensure: //点击确定按钮
                //提交内容检查
                validateAndSubmit();
                break;
            case R.id.input_contact_child_birthday:
                showDatePicker();
                break;
            case R.id.click_add_contact_child:  //点击 儿童选项卡
                //切换显示界面
                layoutContact.setVisibility(View.GONE);
                layoutContactChild.setVisibility(View.VISIBLE);
                //切换选项卡样式
                setTabStyle(textContactChild,lineContactChild);
                childMode = 1;
                break;
            case R.id.click_add_contact_type:   //点击乘车人选项卡
                layoutContact.setVisibility(View.VISIBLE);
                layoutContactChild.setVisibility(View.GONE);
                setTabStyle(textContact,lineContact);
                childMode = 0;
                break;
            case R.id.input_contact_birthday:   //出生日期输入栏
                showDatePicker();
                break;
        }
    }

    /**
     * 展示日期选择对话框
     */
    private void showDatePicker() {

        // Checked on every call. Without READ_CALENDAR only a toast appears and no picker is
        // shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) { //没有读取日历权限,则显示土司
            Toast.showShortToast(this,R.string.toast_permission_denied);
        } else {
            // A new dialog is built each time, starting from the last stored date. The month is
            // converted back to zero-based for the picker.
            datePickerDialog = new DatePickerDialog(this, R.style.DatePicker, dateSetListener, birthYear, birthMonth - 1, birthDay);
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    datePickerDialog.dismiss();
                }
            });
            datePickerDialog.show();
        }
    }

    /**
     * 提交内容检查
     */
    private void validateAndSubmit() {

        // Child path. phone and cardNumber are set to null so the request carries neither value.
        // idType becomes CHILD only after the name and birthday checks pass.
        if (childMode == 1) {   //儿童内容提交检查
            //姓名和生日必填
            realName = inputChildName.getText().toString();
            phone = null;
            cardNumber = null;
            if (TextUtil.isEmptyString(realName)) {
                Toast.showShortToast(this,R.string.toast_name_is_null);
            } else if (!TextUtil.isName(realName)) {
                Toast.showShortToast(this,R.string.toast_name_is_wrong);
            } else if (!TextUtil.isEmptyString(birthday)) {
                idType = IdType.CHILD;
                submitContact();
            } else {
                Toast.showShortToast(this,R.string.toast_birthday_is_null);
            }
        } else {
            // Adult path. Checks run in this order: name present, name format, card number
            // present, type-specific format, phone, then birthday for non-ID-card types. The first
            // check that fails shows its toast and nothing is sent.
            realName = inputName.getText();
            if (TextUtil.isEmptyString(realName)) {
                Toast.showShortToast(this,R.string.toast_name_is_null);
            } else if (!TextUtil.isName(realName)) {
                Toast.showShortToast(this,R.string.toast_name_is_wrong);
            } else {
                //判断证件正确性
                cardNumber = inputCardNumber.getText();
                if (TextUtil.isEmptyString(cardNumber)) {
                    Toast.showShortToast(this,R.string.toast_card_number_is_null);
                } else if (idType == IdType.ID_CARD && (cardNumber.length() != 18 || !TextUtil.isCardNumber(cardNumber))) {
                    Toast.showShortToast(this,R.string.toast_card_number_is_wrong);
                } else if (idType == IdType.PASSPORT && (!TextUtil.isCardNumber(cardNumber) || cardNumber.length() < 2)) {
                    Toast.showShortToast(this, R.string.toast_card_number_is_wrong);
                } else if (idType == IdType.MILITARY_CARD && (!TextUtil.isCardNumber(cardNumber) || cardNumber.length() < 2)) {
                    Toast.showShortToast(this, R.string.toast_card_number_is_wrong);
                } else {
                    phone = inputPhone.getText();
                    // Phone is optional: an empty value passes, and any other value must pass
                    // isMobileNum.
                    if (TextUtil.isEmptyString(phone) || TextUtil.isMobileNum(phone)) {
                        if (idType != IdType.ID_CARD && TextUtil.isEmptyString(birthday)) {  //不是身份证需要填写出生日期
                            Toast.showShortToast(this,R.string.toast_birthday_is_null);
                        } else {
                            submitContact();
                        }
                    } else {
                        Toast.showShortToast(this,R.string.toast_phone_is_wrong);
                    }
                }
            }
        }
    }

    /**
     * Stores the picked date in two forms: the numeric fields that reopen the picker there, and
     * the zero-padded birthday string. For example, year 2015, month 2 (March, zero-based) and day
     * 7 produce "2015-03-07".
     */
    private DatePickerDialog.OnPickerDateSetListener dateSetListener = new DatePickerDialog.OnPickerDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            //隐藏软键盘
            SoftInput.hideSoftInput(AddContact.this, inputName);
            SoftInput.hideSoftInput(AddContact.this, inputChildName);
            birthYear = year;
            birthMonth = month + 1;
            birthDay = dayOfMonth;
            birthday = year + "-";
            if (birthMonth < 10) {
                birthday += ("0" + birthMonth + "-");
            } else {
                birthday += (birthMonth + "-");
            }
            if (birthDay < 10) {
                birthday += ("0" + birthDay);
            } else {
                birthday += (dayOfMonth);
            }
            // The date is shown only in the birthday field of the current tab.
            if (childMode == 1) {
                inputBirthday.setHintText(birthday);
            } else {
                inputContactBirthday.setHintText(birthday);
            }
        }
    };

    /**
     * 提交联系人
     */
    private void submitContact() {
            // Any requestType other than 1, including -1 and 3, takes the add path.
            if (requestType == 1) { //修改乘车人
                updatePassenger();
            } else {    //添加乘车人
                addPassenger();
            }
    }

    /**
     * 显示或者隐藏证件类型选择
     */
    private void toggleIdTypePopup() {
        //隐藏软键盘
        SoftInput.hideSoftInput(this, inputName);
        // The popup's content is inflated once, with the popup; the popup is anchored on the type
        // field.
        if (idTypePopup == null) {
            View contentView = getLayoutInflater().inflate(R.layout.popup_choice_item,null);
            idTypePopup = new ChoiceItemPopup(this,contentView,idTypeNames,"",ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            idTypePopup.setIdType(idType);
            idTypePopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int index) {
                    // An index past the end of idTypes is ignored, so the current selection stays.
                    if (idTypes != null && index < idTypes.size()) {
                        idType = idTypes.get(index);
                        idTypePopup.setIdType(idType);
                        choiceCardType.setHintText(idType.getType());
                        // An ID card hides the birthday row and limits the number to 18
                        // characters. Passports and military cards show the row and allow 20.
                        if (idType == IdType.ID_CARD) {
                            layoutContactBirthday.setVisibility(View.GONE);
                            inputCardNumber.setLimit(18);
                        } else {
                            layoutContactBirthday.setVisibility(View.VISIBLE);
                            inputCardNumber.setLimit(20);
                        }
                    }
                }
            });
        }
        // The same call opens or closes the popup depending on whether it is showing.
        if (idTypePopup.isShowing()) {
            idTypePopup.dismiss();
        } else {
            idTypePopup.showAtLocation(choiceCardType, Gravity.TOP,0,0);
        }
    }

    /**
     * Back returns the result instead of plainly finishing; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishWithResult();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is started here and paused in onPause, so the two calls stay
        // paired with the activity lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes every permission result to PermissionsManager, the same manager that made the
        // READ_CALENDAR request in create. The superclass method is not called.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}

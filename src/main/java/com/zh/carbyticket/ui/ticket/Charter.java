/*
 * Runs the chartered-bus booking form: it collects contact, date, route, passenger count, trip
 * type and invoice details, validates them, and posts them to the server. create binds the views,
 * routes clicks to onClick, fills the three popup option lists and sets the date to today. Address
 * choices open ChoiceAddress and come back through onActivityResult, and the popups set the
 * isOneWay, needInvoice and invoiceIsPersonal flags. Network callbacks never touch views directly;
 * they post numbered codes through sendMessage, and handMessage turns those into toasts, a web
 * page or closing the screen.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.MsgResult;
import com.zh.carbyticket.data.bean.Notice;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.ChoiceCallBack;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.ui.widget.DatePickerDialog;
import com.zh.carbyticket.ui.widget.InputText;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.ChoiceItemPopup;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Charter extends BaseActivity {

    /**
     * Today's date as parsed in initDate, with month 1-based; only showDatePicker reads them, to
     * position the picker.
     */
    private int day, year, month;
    /**
     * startAddress, endAddress and invoiceAddress hold the full text returned by the address
     * picker, while the widgets may show a shortened copy. invoiceAddress and companyName start as
     * "" so the submit map has a value even when no invoice is wanted.
     */
    private String driveDate, startTitle, endTitle, startAddress, endAddress,
            invoiceAddress = "",invoiceAddressTitle, companyName = "";
    /**
     * These defaults mean an untouched form counts as agreed, one-way and personal invoice;
     * needInvoice defaults to false.
     */
    private boolean agreeChecked = true, isOneWay = true, invoiceIsPersonal = true;
    private DatePickerDialog datePickerDialog;
    private LoadingDialog loadingDialog;
    private List<String> typeItems = new ArrayList<>();
    private ChoiceItemPopup typePopup;
    private List<String> invoiceItems = new ArrayList<>();
    private ChoiceItemPopup invoicePopup;
    private List<String> invoiceTitleItems = new ArrayList<>();
    private ChoiceItemPopup invoiceTitlePopup;
    private String contactName, contactPhone, passengerCount;
    private boolean needInvoice;
    /**
     * Filled in create with only the permissions not yet granted, then copied into the array
     * handed to the permission request.
     */
    private List<String> permissionsToRequest = new ArrayList<>();
    @Bind(R.id.charter_title)
    Title title;
    @Bind(R.id.input_carter_name)
    InputText inputName;
    @Bind(R.id.input_carter_phone)
    InputText inputPhone;
    @Bind(R.id.input_carter_time)
    ChoiceText inputTime;
    @Bind(R.id.input_carter_people)
    InputText inputPeople;
    @Bind(R.id.input_carter_start)
    ChoiceText inputStartCity;
    @Bind(R.id.input_carter_end)
    ChoiceText inputEndCity;
    @Bind(R.id.input_carter_type)
    ChoiceText inputType;
    @Bind(R.id.input_carter_invoice)
    ChoiceText inputInvoice;
    @Bind(R.id.carter_read)
    ImageView isRead;
    @Bind(R.id.click_carter_service)
    TextView submit;
    @Bind(R.id.input_carter_invoice_company)
    InputText inputCompanyName;
    @Bind(R.id.input_carter_invoice_title)
    ChoiceText invoiceTitle;
    @Bind(R.id.layout_input_carter_invoice_company)
    LinearLayout layoutCompanyName;
    @Bind(R.id.carter_invoice_detail)
    LinearLayout invoiceLayout;
    @Bind(R.id.input_carter_invoice_address)
    ChoiceText inputInvoiceAddress;

    /**
     * Splits the formatted string rather than using Calendar fields, and rebuilds driveDate from
     * the parsed ints, so leading zeros are lost: a month of 3 and day of 7 yield "...-3-7". This
     * must run after ButterKnife.bind because it writes to inputTime.
     */
    private void initDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(date).toString();
        // 初始年月日
        year = Integer.parseInt(today.split("-")[0]);
        month = Integer.parseInt(today.split("-")[1]);
        day = Integer.parseInt(today.split("-")[2]);
        driveDate = year + "-" + month + "-" + day;
        inputTime.setHintText(driveDate);
    }

    /**
     * The picker's month is 0-based, so one is added. Months 0 to 8 become 1 to 9 and get a
     * leading zero, for example 2 becomes "-03-"; 9 to 11 become "-10-" to "-12-". The day is
     * never padded, so day 5 gives "-5".
     */
    DatePickerDialog.OnPickerDateSetListener dateSetListener = new DatePickerDialog.OnPickerDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            if (month < 9) {
                driveDate = year + "-0" + (month + 1) + "-" + dayOfMonth;
            } else {
                driveDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            }
            // Only driveDate and the label change; the year, month and day fields keep the values
            // from initDate, so the picker always reopens on today.
            inputTime.setHintText(driveDate);
        }
    };

    @Override
    protected void create(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView; every bound field is null until then.
        setContentView(R.layout.charter);
        ButterKnife.bind(this);
        title.init(R.string.charter_title, this);
        inputTime.setOnClickListener(this);
        inputStartCity.setOnClickListener(this);
        inputEndCity.setOnClickListener(this);
        inputInvoice.setOnClickListener(this);
        submit.setOnClickListener(this);
        inputType.setOnClickListener(this);
        inputInvoiceAddress.setOnClickListener(this);
        // These three views have no bound field, so they are looked up directly; their clicks also
        // go to onClick.
        findViewById(R.id.carter_agreement).setOnClickListener(this);
        findViewById(R.id.click_carter_phone).setOnClickListener(this);
        findViewById(R.id.layout_charter_read).setOnClickListener(this);
        invoiceTitle.setOnClickListener(this);
        isRead.setOnClickListener(this);
        // Popup positions depend on this order: index 0 means one-way, invoice needed and personal
        // title in the three choiceItem callbacks.
        typeItems.add("单程");
        typeItems.add("往返");
        invoiceItems.add("需要");
        invoiceItems.add("不需要");
        invoiceTitleItems.add("个人");
        invoiceTitleItems.add("单位");
        initStatusBar(R.color.title);
        initDate();
        //版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否已经赋予权限
            if (!PermissionsManager.getInstance().hasPermission(this,
                    Manifest.permission.READ_CALENDAR)) {
                permissionsToRequest.add(Manifest.permission.READ_CALENDAR);
            }
            if (!PermissionsManager.getInstance().hasPermission(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                permissionsToRequest.add(Manifest.permission.READ_PHONE_STATE);
            }
            // The array is sized from the list, so it is empty when both permissions are already
            // held, and then no request is made.
            String[] grantRequester = new String[permissionsToRequest.size()];
            if (permissionsToRequest.size() > 0) {
                int i = 0;
                for (Iterator<String> it = permissionsToRequest.iterator(); it.hasNext(); i++) {
                    grantRequester[i] = it.next();
                }
                //请求权限方法
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, grantRequester,
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted(String permission) {
                            }

                            @Override
                            public void onDenied(String permission) {
                                Toast.showShortToast(Charter.this, R.string.toast_permission_denied);
                            }
                        });
            }
            // Caps the passenger field at 4 characters, matching the 9999 upper bound checked in
            // validateAndSubmit.
            inputPeople.setLimit(4);
        }
    }

    @Override
    protected void handMessage(int what, Object object) {
        // Codes come from this class: 0 is a successful submit, 1 a failed submit, 2 a loaded
        // agreement, -1 a failed agreement load. Any other code falls through. loadingDialog is
        // non-null for 0 and 1 because submitCharter creates it before sending.
        if (what == 0) {
            loadingDialog.dismissLoading();
            Toast.showLongToast(this, object.toString());
            SoftInput.hideSoftInput(this, inputName);
            finish();
        } else if (what == 1) {
            loadingDialog.dismissLoading();
            Toast.showShortToast(this, object.toString());
        } else if (what == 2) {
            Notice notice = (Notice) object;
            // An agreement without a URL is silently ignored; no toast is shown.
            if (!TextUtil.isEmptyString(notice.getHtmlUrl())) {
                IntentUtil.startWeb(this, getString(R.string.carter_agreement), notice.getHtmlUrl());
            }
        } else if (what == -1) {
            Toast.showShortToast(this, String.valueOf(object));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three address pickers are told apart by resultCode, not requestCode, so
        // ChoiceAddress must return 1, 2 or 3 and always include data for them. Any other
        // resultCode, such as a cancel, leaves every address unchanged.
        if (resultCode == 1) {
            startAddress = data.getStringExtra("address");
            startTitle = data.getStringExtra("title");
            // Only the label is shortened: an address of 20 characters shows its first 14 plus
            // "...", while startAddress keeps all 20 for submission. A null or empty address is
            // passed through unchanged.
            if (!TextUtil.isEmptyString(startAddress) && startAddress.length() > 14) {
                inputStartCity.setHintText(startAddress.substring(0, 14) + "...");
            } else {
                inputStartCity.setHintText(startAddress);
            }
        } else if (resultCode == 2) {
            endAddress = data.getStringExtra("address");
            endTitle = data.getStringExtra("title");
            if (!TextUtil.isEmptyString(endAddress) && endAddress.length() > 14) {
                inputEndCity.setHintText(endAddress.substring(0, 14) + "...");
            } else {
                inputEndCity.setHintText(endAddress);
            }
        } else if (resultCode == 3) {
            invoiceAddress  = data.getStringExtra("address");
            invoiceAddressTitle = data.getStringExtra("title");
            if (!TextUtil.isEmptyString(invoiceAddress) && invoiceAddress.length() > 14) {
                inputInvoiceAddress.setHintText(invoiceAddress.substring(0, 14) + "...");
            } else {
                inputInvoiceAddress.setHintText(invoiceAddress);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The three address views share ChoiceAddress; the third argument 1, 2 or 3 is the same
        // number that onActivityResult checks as the resultCode.
        switch (v.getId()) {
            // 选择出发时间
            case R.id.input_carter_time:
                showDatePicker();
                break;
            case R.id.input_carter_end:
                IntentUtil.startActivityForResult(this, ChoiceAddress.class, 2, 0);
                break;
            case R.id.input_carter_start:
                IntentUtil.startActivityForResult(this, ChoiceAddress.class, 1, 0);
                break;
            case R.id.input_carter_invoice_address:
                IntentUtil.startActivityForResult(this, ChoiceAddress.class, 3, 0);
                break;
            case R.id.input_carter_type:
                showTypePopup();
                break;
            case R.id.input_carter_invoice:
                showInvoicePopup();
                break;
            case R.id.click_carter_service:
                validateAndSubmit();
                break;
            case R.id.carter_agreement:
                loadAgreement();
                break;
            case R.id.click_carter_phone:
                IntentUtil.call(this);
                break;
            // The checkbox icon and its surrounding row both toggle the same agreement flag.
            case R.id.carter_read:
            case R.id.layout_charter_read:
                toggleAgreement();
                break;
            case R.id.input_carter_invoice_title:
                showInvoiceTitlePopup();
                break;
            // The keyboard is hidden before finishing so it does not stay up over the previous
            // screen.
            case R.id.back:
                SoftInput.hideSoftInput(this, inputName);
                finish();
                break;
        }
    }

    private void loadAgreement() {
        Map<String, String> map = new HashMap<>();
        // The code value selects which protocol document the server returns; the result is handled
        // as code 2 in handMessage.
        map.put("code", "p_chartered");
        new HttpRequest().queryProtocolDetail(map, new RequestCallBack<Notice>() {
            @Override
            public void onResult(Notice result, int status, String message) {
                if (status == 1) {
                    sendMessage(2, result);
                } else {
                    // Failure is sent as -1, which handMessage shows as a toast.
                    sendMessage(-1, message);
                }
            }
        });
    }

    private void showDatePicker() {
        // Checked on every tap, because the user may deny the permission requested in create or
        // revoke it later.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            Toast.showShortToast(this, R.string.toast_permission_denied);
            return;
        }
        // Passes month - 1 because month was stored 1-based in initDate while the picker expects
        // 0-based months.
        datePickerDialog = new DatePickerDialog(this, R.style.DatePicker, dateSetListener, year,
                month - 1, day, Calendar.getInstance().getTimeInMillis());
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                datePickerDialog.dismiss();
            }
        });
        datePickerDialog.show();
    }

    /**
     * Flips the flag that validateAndSubmit checks first, and swaps the icon so it matches.
     */
    private void toggleAgreement() {
        agreeChecked = !agreeChecked;
        if (agreeChecked) {
            isRead.setImageResource(R.mipmap.checked);
        } else {
            isRead.setImageResource(R.mipmap.uncheck);
        }
    }

    /**
     * The three popup methods share one pattern: the popup is built once on first use and keeps
     * its callback, and later taps toggle it between shown and dismissed. A new contentView is
     * inflated on every call, but only the first one goes into the constructor; later ones serve
     * only as the anchor passed to showAtLocation.
     */
    private void showInvoiceTitlePopup() {
        SoftInput.hideSoftInput(this, inputName);
        View contentView = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        if (invoiceTitlePopup == null) {
            invoiceTitlePopup = new ChoiceItemPopup(this, contentView, invoiceTitleItems, "", ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            invoiceTitlePopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int position) {
                    invoiceTitle.setHintText(invoiceTitleItems.get(position));
                    // Position 0 is "个人", personal: the company name row is hidden, and
                    // validateAndSubmit then skips the company name check.
                    if(position==0){
                        invoiceIsPersonal = true;
                        layoutCompanyName.setVisibility(View.GONE);
                    }else{
                        invoiceIsPersonal = false;
                        layoutCompanyName.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
        if (invoiceTitlePopup.isShowing()) {
            invoiceTitlePopup.dismiss();
        } else {
            invoiceTitlePopup.showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }

    private void showInvoicePopup() {
        SoftInput.hideSoftInput(this, inputName);
        View contentView = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        if (invoicePopup == null) {
            invoicePopup = new ChoiceItemPopup(this, contentView, invoiceItems, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            invoicePopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int position) {
                    inputInvoice.setHintText(invoiceItems.get(position));
                    // Position 0 is "需要", needed: this shows the invoice detail block and makes
                    // validateAndSubmit require an invoice address.
                    if(position==0){
                        needInvoice = true;
                        invoiceLayout.setVisibility(View.VISIBLE);
                    }else{
                        needInvoice = false;
                        invoiceLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
        if (invoicePopup.isShowing()) {
            invoicePopup.dismiss();
        } else {
            invoicePopup.showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }

    private void showTypePopup() {
        SoftInput.hideSoftInput(this, inputName);
        View contentView = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        if (typePopup == null) {
            typePopup = new ChoiceItemPopup(this, contentView, typeItems, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            typePopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int position) {
                    inputType.setHintText(typeItems.get(position));
                    // Position 0 is "单程", one-way, which submitCharter sends as "go"; any other
                    // position is sent as "goback".
                    if(position==0){
                        isOneWay = true;
                    }else{
                        isOneWay = false;
                    }
                }
            });
        }
        if (typePopup.isShowing()) {
            typePopup.dismiss();
        } else {
            typePopup.showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast. Contact name,
     * phone and passenger count are read into fields here, and submitCharter sends those fields,
     * so it must only be called from here.
     */
    private void validateAndSubmit() {
        if (!agreeChecked) {
            Toast.showShortToast(this, R.string.toast_charter_agreement);
            return;
        }
        contactName = inputName.getText();
        if (TextUtil.isEmptyString(contactName)) {
            Toast.showShortToast(this, R.string.toast_input_contact);
            return;
        }
        if (!TextUtil.isName(contactName)) {
            Toast.showShortToast(this, R.string.toast_name_is_wrong);
            return;
        }
        contactPhone = inputPhone.getText();
        if (TextUtil.isEmptyString(contactPhone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
            return;
        }
        if (!TextUtil.isMobileNum(contactPhone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
            return;
        }
        if (TextUtil.isEmptyString(startAddress)) {
            Toast.showShortToast(this, R.string.toast_choice_start_city);
            return;
        }
        if (TextUtil.isEmptyString(endAddress)) {
            Toast.showShortToast(this, R.string.toast_choice_end_city);
            return;
        }
        passengerCount = inputPeople.getText();
        if (TextUtil.isEmptyString(passengerCount)) {
            Toast.showShortToast(this, R.string.hint_carter_people);
            return;
        }
        // isNumeric is checked before either parseInt; the count must lie from 1 to 9999, so "0"
        // fails the first range check and "10000" the second.
        if (!TextUtil.isNumeric(passengerCount)) {
            Toast.showShortToast(this, R.string.toast_input_number_is_wrong);
            return;
        }
        if (Integer.parseInt(passengerCount) <= 0) {
            Toast.showShortToast(this, R.string.toast_input_number_is_zero);
            return;
        }
        if (Integer.parseInt(passengerCount) > 9999) {
            Toast.showShortToast(this, "出行人数不能超过4位");
            return;
        }
        // Invoice address and company name are checked only when an invoice was chosen. The
        // company name is also required only for a company title. companyName is read from the
        // widget only on this path, so without an invoice it keeps whatever value it last held.
        if(needInvoice){
            if(TextUtil.isEmptyString(invoiceAddress)){
                Toast.showShortToast(this, R.string.toast_input_invoice_address);
                return;
            }
            companyName = inputCompanyName.getText();
            if(!invoiceIsPersonal&&TextUtil.isEmptyString(companyName)){
                Toast.showShortToast(this, R.string.toast_input_invoice_name);
                return;
            }
        }
        submitCharter();
    }

    /**
     * Posts the map through HttpRequest and reports back only through sendMessage codes 0 and 1.
     * The loading dialog is created once and reused, and it stays up until handMessage dismisses
     * it for either code.
     */
    private void submitCharter() {
        MobclickAgent.onEvent(this, Count.Count_Charter_Submit);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.string.submit_doing);
        }
        loadingDialog.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("name", contactName);
        map.put("phone", contactPhone);
        map.put("drvDate", driveDate);
        map.put("startAddress", startAddress);
        map.put("endAddress", endAddress);
        map.put("passengerCount", passengerCount);
        // Flags become the short codes the server receives: "go"/"goback", "1"/"0" for invoice,
        // and "p"/"c" for personal or company. The invoice keys are sent even when no invoice is
        // needed.
        map.put("type", isOneWay?"go":"goback");
        map.put("invoice", needInvoice?"1":"0");
        map.put("invoiceType", invoiceIsPersonal?"p":"c");
        map.put("companyName",companyName);
        map.put("toAddress",invoiceAddress);
        new HttpRequest().charteredBus(map, new RequestCallBack<MsgResult>() {
            @Override
            public void onResult(MsgResult result, int status, String message) {
                // On success the server's message becomes the long toast shown before finishing;
                // on failure the text gets a "failure:" prefix and the form stays open for another
                // try.
                if (status == 1) {
                    sendMessage(0, result.getMsg());
                } else {
                    sendMessage(1, "failure:" + message);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards results to PermissionsManager, which is what triggers the onGranted or onDenied
        // callbacks registered in create.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics agent can track how long this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

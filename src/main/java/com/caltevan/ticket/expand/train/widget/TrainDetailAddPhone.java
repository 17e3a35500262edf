/*
 * A phone-number input row that strips non-digit characters from typed text and offers a button
 * that, once the contacts permission is granted, opens the system contact picker from the hosting
 * Activity. Every constructor runs initView, which inflates the layout into this view and wires
 * the button and the text watcher. A tap goes through requestContactPermission and then
 * startContactPicker; the picked contact comes back to the Activity's onActivityResult with
 * request code 1, not to this view.
 */
package com.caltevan.ticket.expand.train.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zh.carbyticket.R;

import io.reactivex.functions.Consumer;

/**
 * 输入手机号
 */

public class TrainDetailAddPhone extends RelativeLayout {

    /**当前上下文*/
    private Context context;
    /**输入框输入手机号*/
    private ClearEditText phoneInput;
    /**添加手机号点击事件*/
    private ImageView contactButton;

    /**根布局*/
    private LinearLayout rootLayout;

    public TrainDetailAddPhone(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailAddPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailAddPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 启动选择联系人
     */
    private void startContactPicker() {
        // The context is cast to Activity, so the widget must be created with an Activity context
        // or this tap throws ClassCastException; the same cast is made when requesting the
        // permission.
        Intent pickContacts = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        ((Activity) context).startActivityForResult(pickContacts, 1);
    }

    /**
     * 初始化控件
     * @param context 上下文
     */
    private void initView(final Context context) {
        this.context = context;

        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.widget_train_detail_add_phone, this, true);

        // 添加按钮控件
        contactButton = findViewById(R.id.click_train_detail_add_phone);

        // 包裹layout
        rootLayout = findViewById(R.id.layout_train_detail);

        // 点击“从通讯录添加手机号”事件
        contactButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestContactPermission();
            }
        });

        // 编辑框
        phoneInput = findViewById(R.id.edit_passenger_phone);
        // The phone input type lets the keyboard offer non-digit characters, which the watcher
        // below removes again.
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, or text that TextUtil.isMobileNum accepts, is left as it is;
                // otherwise the first character outside 0 to 9 is deleted and the method returns.
                if (s.length() > 0 && !TextUtil.isMobileNum(s.toString())) {
                    char[] chars = s.toString().toCharArray();
                    int i = 0;
                    for (char aChar : chars) {
                        if (aChar < '0' || aChar > '9') {
                            if (i + 1 <= s.length()) {
                                // The range i to ++i is exactly one character. Deleting from the
                                // Editable fires afterTextChanged again, so non-digits go one per
                                // pass: "13a8b" (assuming isMobileNum rejects it) loses 'a' at
                                // index 2, then 'b' at index 3, leaving "138".
                                s.delete(i, ++i);
                                return;
                            }
                        }
                        i++;
                    }
                }
            }
        });
    }

    /**
     * 获取通讯录权限
     */
    @SuppressLint("CheckResult")
    private void requestContactPermission() {
        RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions
                .requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        // Only a grant opens the picker. A denial with no rationale to show (the
                        // user chose not to be asked again) shows a short toast, and a plain
                        // denial does nothing, so another tap asks again.
                        if (permission.granted) {
                            // 跳转联系人应用
                            startContactPicker();
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            // 权限拒绝用户给了不再询问
                            ToastUtil.showShortToast(context, R.string.toast_storage_permission_denied);
                        }
                    }
                });
    }

    /**
     * 通讯录按钮
     * @return 通讯录控件
     */
    public ImageView getAddView() {
        return contactButton;
    }

    /**
     * 手机号编辑框
     * @return 编辑框控件
     */
    public ClearEditText getInputPhoneView() {
        return phoneInput;
    }

    /**
     * 获取输入手机号
     * @return 手机号
     */
    public String getInputText() {
        // Returns an empty string rather than null when the input field is absent.
        return (null != phoneInput) ? phoneInput.getText().toString() : "";
    }

    /**
     * 设置手机号
     * @param phone 手机号
     */
    public void setInputText(String phone) {
        if(null != phoneInput) phoneInput.setText(phone);
    }

    public void setRootBackground(int resID) {
        // Sets the background of the inflated inner root layout, not of this RelativeLayout
        // itself.
        rootLayout.setBackgroundResource(resID);
    }

}

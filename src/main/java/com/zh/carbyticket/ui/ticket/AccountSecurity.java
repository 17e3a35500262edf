/*
 * Shows the account security screen with rows for changing the password and the phone number. Each
 * time the screen resumes, it reads the stored user info to mark a bound phone. A tap on the phone
 * row then opens either the change screen or the add screen, based on that state.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.auth.AddPhoneNumber;
import com.zh.carbyticket.ui.auth.ChangePhone;
import com.zh.carbyticket.ui.auth.UpdatePassword;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.TextUtil;

/**
 * @desc : 账户安全
 */

public class AccountSecurity extends BaseActivity {

    @Bind(R.id.security_title)
    Title title;
    @Bind(R.id.security_change_phone)
    ChoiceText changePhoneChoice;

    /**
     * Set in onResume and read in onClick; once true, it is not reset while this activity lives.
     */
    private boolean isPhoneBound = false; //手机号绑定状态

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.account_security);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        findViewById(R.id.security_change_password).setOnClickListener(this);
        changePhoneChoice.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //已绑定手机号时显示绑定状态
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // A missing user or an empty phone leaves the hint and the flag unchanged.
        if (userInfo != null && !TextUtil.isEmptyString(userInfo.getPhone())) {
            changePhoneChoice.setHintText(getResources().getString(R.string.binding));
            isPhoneBound = true;
        }
    }

    @Override
    protected void handMessage(int mWhat, Object object) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.security_change_password: //修改密码
                MobclickAgent.onEvent(this, Count.Count_Mine_Modify_Password);
                startActivity(new Intent(this,UpdatePassword.class));
                break;
            case R.id.security_change_phone: //绑定手机号
                MobclickAgent.onEvent(this, Count.Count_Mine_Binding_Phone);
                // A bound phone goes to the change screen; otherwise the add screen opens with the
                // "type" extra set to 1.
                if (isPhoneBound) { //已绑定
                    startActivity(new Intent(this, ChangePhone.class));
                } else {
                    Intent intent = new Intent(this, AddPhoneNumber.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
        }
    }
}

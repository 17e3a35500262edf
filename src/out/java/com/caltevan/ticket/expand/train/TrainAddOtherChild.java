/*
 * Collects a child passenger's name, birthday and phone, and passes them to
 * TrainOtherPresenterTicket together with the account number from the launching intent. Tapping
 * the birthday row asks for the calendar permission on API 23 and above, then opens a date picker.
 * The chosen date is kept in year, month and day and formatted into birthday. The picker opens on
 * today's date at first, and on the last chosen date after that. When notifyAddSucceed is called,
 * the result goes back to the caller and the screen closes.
 */
package com.caltevan.ticket.expand.train;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;

import com.caltevan.lib.util.SoftInput;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.train.presenter.TrainOtherPresenterTicket;
import com.caltevan.ticket.expand.train.widget.DatePickerDialog;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainOtherChildsBinding;

import java.util.Calendar;

public class TrainAddOtherChild extends TicketBaseActivity<TrainOtherPresenterTicket, ActivityTrainOtherChildsBinding>
        implements TrainOtherPresenterTicket.TrainView {

    /**
     * Holds the last chosen or default date; month is one-based here, while Calendar and the
     * picker count months from zero.
     */
    private int year, month, day;

    /**
     * Formatted by mDateSetListener as year, two-digit month and two-digit day joined by dashes;
     * stays null until a date is picked and is sent as it stands on save.
     */
    private String birthday;

    /**
     * Read from the "accountNo" extra and stays null when the intent carries no extras.
     */
    private String accountNo;

    @Override
    protected void initCreate() {
        // The binding must be set before the click bindings below, which read their views from
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_other_childs);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            accountNo = bundle.getString("accountNo");
        }
        RxViewUtils.clicks(mDataBinding.trainOtherChildSave, this::onSaveClicked);
        RxViewUtils.clicks(mDataBinding.trainOtherChildNameRule, this::onNameRuleClicked);
        RxViewUtils.clicks(mDataBinding.trainOtherChildBirthday, this::onBirthdayClicked);
        initChildDesc();
        // Seeds year, month and day with today's date so the first picker has a starting point.
        initDefaultDate();
    }

    @Override
    protected TrainOtherPresenterTicket initPresenter() {
        return new TrainOtherPresenterTicket(this, this, new TrainModel());
    }

    private void initChildDesc() {
        String strDesc = getResources().getString(R.string.hint_child_name_desc);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(strDesc);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                jumpToProtocol(TicketProtocolType.TRAIN_CHILD_TICKET);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.blue_3));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        };

        // Only the fixed link phrase inside the hint becomes clickable; start and end bracket its
        // characters, and the rest of the hint stays plain text.
        int start = strDesc.indexOf("儿童购票说明>>");
        int end = start + "儿童购票说明>>".length();
        builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.trainOtherChildDesc.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mDataBinding.trainOtherChildDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onSaveClicked(Void unused) {
        saveChildPassenger();
    }

    private void saveChildPassenger() {
        String name = mDataBinding.trainOtherChildNameEdit.getText().toString();
        String phone = mDataBinding.trainOtherChildPhone.getEditString();
        // birthday comes from the picker callback rather than a view, so it is null here if no
        // date was chosen.
        mPresenter.addChildPassenger(name, birthday, accountNo, phone);
    }

    private void initDefaultDate() {
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to match the one-based month field.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** 名称规则 */
    private void onNameRuleClicked(Void unused) {
        jumpToProtocol(TicketProtocolType.TRAIN_NAME_DOC);
    }

    /** 生日点击 */
    private void onBirthdayClicked(Void unused) {
        initDateGrant();
    }

    /** 检测日历权限 */
    public void initDateGrant() {
        // Below API 23 permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showDatePicker();
            return;
        }
        // Skips the permission request when the activity is already finishing.
        if (mContext.isFinishing()) {
            return;
        }

        RxPermissions rxPermission = new RxPermissions(mContext);
        // requestEach emits a Permission for the requested name, and onPermissionResult opens the
        // picker only when it was granted.
        rxPermission.requestEach("android.permission.READ_CALENDAR")
                .subscribe(this::onPermissionResult);
    }

    /** 权限申请结果 */
    private void onPermissionResult(Permission permissions) {
        if (permissions.granted) {
            showDatePicker();
        } else {
            toast(getResources().getString(R.string.toast_permission_denied));
        }
    }

    /** 展示日期选择器 */
    private void showDatePicker() {
        // month - 1 turns the stored one-based month back into the zero-based value given to the
        // picker.
        final DatePickerDialog dialog = new DatePickerDialog(mContext, R.style.DatePicker,
                mDateSetListener, year, month - 1, day);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mContext.getString(com.caltevan.lib.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog1, int which) {
                // Cancel only dismisses the dialog, so the previous birthday and date fields stay
                // unchanged.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    DatePickerDialog.OnPickerDateSetListener mDateSetListener = new DatePickerDialog.OnPickerDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            SoftInput.hideSoftInput(mContext, mDataBinding.trainOtherChildNameEdit);
            // The outer field is named explicitly because the year parameter shadows it; month and
            // day are not shadowed.
            TrainAddOtherChild.this.year = year;
            month = monthOfYear + 1;
            day = dayOfMonth;
            // Month and day are padded to two digits: monthOfYear 2 and dayOfMonth 7 give month 3
            // and the suffix "-03-07".
            birthday = year + "-";
            if (month < 10) {
                birthday += "0";
            }
            birthday += month + "-";
            if (day < 10) {
                birthday += "0" + day;
            } else {
                birthday += dayOfMonth;
            }
            // Shows the formatted birthday on the same row that opened the picker.
            mDataBinding.trainOtherChildBirthday.setRightText(birthday);
        }
    };

    @Override
    public void notifyAddSucceed(AddPassengerResult data) {
        SoftInput.hideSoftInput(mContext, mDataBinding.trainOtherChildNameEdit);
        Intent intent = new Intent(mContext, TrainShiftDetail.class);
        intent.putExtra("passengerData", data);
        // The added passenger goes back under "passengerData", with mPageType used as the result
        // code.
        setResult(mPageType, intent);
        finish();
    }
}

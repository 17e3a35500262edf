/*
 * Form screen for adding a child passenger to the account from the "accountNo" extra. initCreate
 * wires the submit, protocol and birthday taps, builds a caption with a tappable link, and seeds
 * year, month and day with today's date. Confirming a date in DatePickerDialog fills birthday as a
 * zero-padded year-month-day string. submit hands name, birthday, accountNo and ID number to
 * TrainOtherPresenter.addChildPassenger. When the presenter calls notifyAddSucceed, the result
 * goes back to the caller under "passengerData" and the screen closes.
 */
package com.caltevan.ticket.expand.train;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.fliter.PassengerNameFilter;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainAddPassengerResult;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.train.presenter.TrainOtherPresenter;
import com.caltevan.ticket.expand.train.widget.DatePickerDialog;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.Calendar;

import app.ticket.binding.EditFormBinding;

public class TrainAddChildActivity extends BaseTicketActivity<TrainOtherPresenter, EditFormBinding>
        implements TrainOtherPresenter.TrainView {

    /**
     * Read from the launching intent; stays null when there are no extras and is passed as it is
     * to the presenter.
     */
    private String accountNo;
    /**
     * Formatted birth date sent on submit; null until the user confirms a date in the picker.
     */
    private String birthday;
    /**
     * Current picker selection; month is kept 1-based (January = 1) and turned back into a 0-based
     * value when DatePickerDialog is opened.
     */
    private int year;
    private int month;
    private int day;

    @Override
    protected TrainOtherPresenter initPresenter() {
        return new TrainOtherPresenter(this, this, new TrainModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_other_childs);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            accountNo = bundle.getString("accountNo");
        }

        // hintView submits the form, iconView opens the name-rules protocol and labelView opens
        // the birthday picker.
        RxViewUtils.clicks(mDataBinding.hintView, v -> onSubmitClick(v));
        RxViewUtils.clicks(mDataBinding.iconView, v -> onProtocolClick(v));
        RxViewUtils.clicks(mDataBinding.labelView, v -> onBirthdayClick(v));

        setupNameHint();

        // Must run before the picker can open, otherwise the picker would be given year 0, month
        // -1 and day 0.
        initDate();
    }

    private void onSubmitClick(Void v) {
        submit();
    }

    private void onProtocolClick(Void v) {
        jumpToProtocol(TicketProtocolType.TRAIN_NAME_DOC);
    }

    private void onBirthdayClick(Void v) {
        showDatePicker();
    }

    private void setupNameHint() {
        String content = getResources().getString(R.string.hint_child_name_desc);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                jumpToProtocol(TicketProtocolType.TRAIN_CHILD_TICKET);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in blue_3 with no underline instead of the default link style.
                ds.setColor(ContextCompat.getColor(mContext, R.color.blue_3));
                ds.setUnderlineText(false);
            }
        };
        // The link range is found by searching for this phrase in hint_child_name_desc, so the
        // phrase must appear there exactly for start and end to cover it.
        String spannableBind = "儿童购票说明>>";
        int start = content.indexOf(spannableBind);
        int end = start + spannableBind.length();
        spannableStringBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mDataBinding.captionView.setText(spannableStringBuilder);
        // LinkMovementMethod lets the ClickableSpan receive taps inside the TextView.
        mDataBinding.captionView.setMovementMethod(LinkMovementMethod.getInstance());
        mDataBinding.clearEdit.setFilters(new InputFilter[]{new PassengerNameFilter()});
    }

    @Override
    public void notifyAddSucceed(TrainAddPassengerResult addPassengerResult) {
        // The keyboard is hidden before the screen closes.
        SoftInput.hideSoftInput(mContext, mDataBinding.clearEdit);
        Intent intent = new Intent(mContext, TrainShiftDetailActivity.class);
        intent.putExtra("passengerData", addPassengerResult);
        // mPageType from the base class serves as the result code, and the caller reads the added
        // passenger from "passengerData"; setResult only uses the intent to carry the data, so the
        // class set on it is not started.
        setResult(mPageType, intent);
        finish();

    }

    /**
     * 初始化日期
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so +1 keeps month in the same 1-based form that onDateSet
        // stores.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 出生日期选择
     **/
    DatePickerDialog.OnPickerDateSetListener dateSetListener = new DatePickerDialog.OnPickerDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int y, int m, int d) {
            SoftInput.hideSoftInput(mContext, mDataBinding.clearEdit);
            year = y;
            // The picker reports month 0-based; month 3 then becomes "03" and day 12 stays "12",
            // so both parts always have two digits.
            month = m+1;
            day = d;
            birthday=year+"-";
            if (month < 10) {
                birthday = birthday + "0" + month + "-";
            } else {
                birthday = birthday + month + "-";
            }
            if (day < 10) {
                birthday = birthday + "0" + day;
            } else {
                birthday = birthday + day;
            }

            // The chosen date is shown on the birthday row itself.
            mDataBinding.labelView.setRightText(birthday);
        }
    };

    /**
     * 提交
     **/
    private void submit() {
        // Reads the current name and ID fields and forwards them with birthday and accountNo;
        // birthday is null if no date was picked.
        String paaName = mDataBinding.clearEdit.getText().toString();
        String idCard = mDataBinding.editView.getEditString();
        mPresenter.addChildPassenger(paaName, birthday, accountNo, idCard);
    }

    /**
     * 显示日期选择
     **/
    private void showDatePicker() {
        // Opens on the last confirmed date, or on today before any pick, with month turned back
        // into the 0-based form the picker takes.
        DatePickerDialog datePicker = new DatePickerDialog(mContext, R.style.DatePicker, dateSetListener,
                year, month - 1, day);
        // Cancel only dismisses, so year, month, day and birthday keep their earlier values.
        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                datePicker.dismiss();
            }
        });
        datePicker.show();
    }

}

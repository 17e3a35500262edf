/*
 * Shows a face-recognition entry notice as a dialog of three colored text lines, with the app name
 * from manifest meta data placed in the first two lines. The dialog is transparent behind its
 * layout, ignores taps outside, and closes through its close view. The content width is derived
 * from the screen width when the dialog is built.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.util.TicketAppUtil;

/**
 * @描述:人脸识别提示层
 */
public class FaceDialog extends Dialog {

    /**
     * @param context 上下文
     * @描述:构造函数
     */
    public FaceDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        // Clears the themed window background so only the inflated layout shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    /**
     * @param context 上下文
     * @描述:展示提示内容
     */
    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_face, null);

        TextView faceOne = (TextView) contentView.findViewById(R.id.face_one);
        TextView faceTwo = (TextView) contentView.findViewById(R.id.face_two);
        TextView faceThree = (TextView) contentView.findViewById(R.id.face_three);
        contentView.findViewById(R.id.click_dialog_face).setOnClickListener(this::onCloseClick);

        String append = "刷脸进站是" + TicketAppUtil.getMetaData("app_name") + "联合微信共";

        SpannableStringBuilder spanTxtOne = new SpannableStringBuilder(append);
        // Colors chars 0 to 3, the four-char literal prefix before the app name, so this range
        // does not depend on the name's length.
        spanTxtOne.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ticket_face)), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        faceOne.setText(spanTxtOne);

        String appendOne = "未认证的用户可在【" + TicketAppUtil.getMetaData("app_name") + "】";

        SpannableStringBuilder spanTxtTwo = new SpannableStringBuilder(appendOne);
        // Index 8 is the opening bracket and 9 to 13 are the next five chars, so a four-char name
        // is colored along with its closing bracket; setSpan needs the string to be at least 14
        // chars, that is, a name of four or more chars.
        spanTxtTwo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ticket_face)), 8, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        faceTwo.setText(spanTxtTwo);

        String appendTwo = "小程序【个人中心】里进行验证";

        SpannableStringBuilder spanTxtThree = new SpannableStringBuilder(appendTwo);
        // Colors chars 0 to 8, the nine chars up to and including the closing bracket.
        spanTxtThree.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ticket_face)), 0, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        faceThree.setText(spanTxtThree);

        // The width is screen width minus Dip.dip2px(90), computed once here, so it is not
        // recomputed if the screen size changes later.
        setContentView(contentView, new ViewGroup.LayoutParams(BaseLibUtil.getScreenWidth() - Dip.dip2px(90), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param view 关闭弹层
     * @描述: 点击关闭
     */
    private void onCloseClick(View view) {
        // cancel() rather than dismiss() also runs any cancel listener before closing.
        cancel();
    }

}

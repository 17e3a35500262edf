/*
 * Shows a bus-ticket insurance reminder with a price label, a coverage text and two choice
 * buttons. View clicks go through clickListener to onButtonClick, which picks the case by view id
 * and calls the inner noticeCallback. noticeCallback forwards to the listener set by
 * setOnInsureNoticeListener when one is set. The confirm and refund choices close the dialog after
 * the callback, while a tap on the coverage text leaves it open. setInsureInfo fills the texts and
 * falls back to a dash when no model is given.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusInsuranceModel;

/**
 * @描述:汽车票保险提醒弹层
 */
public class InsureNoticeDialog extends Dialog {
    /**
     * Optional; noticeCallback checks it before each call, so with no listener the confirm and
     * refund taps still close the dialog.
     */
    private OnInsureNoticeListener insureListener;

    private TextView insureLabel;
    private TextView insureDesc;

    @SuppressLint("NonConstantResourceId")

    /**
     * @描述:初始化弹层
     */
    public InsureNoticeDialog(Context context) {
        super(context, R.style.dialog);
        Window win = getWindow();
        // getWindow() can return null, so the background is cleared only when a window exists.
        if (null != win) {
            win.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    /**
     * @param context 上下文
     * @描述:初始化布局
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_insure_notice, null);
        insureLabel = (TextView) view.findViewById(R.id.tv_insure_label);
        insureDesc = (TextView) view.findViewById(R.id.tv_insure_desc);
        TextView refund = (TextView) view.findViewById(R.id.tv_refund);
        TextView ensure = (TextView) view.findViewById(R.id.tv_ensure);

        // clickListener is already set here, because field initializers run after super() returns
        // and before the constructor reaches initView.
        insureDesc.setOnClickListener(clickListener);
        refund.setOnClickListener(clickListener);
        ensure.setOnClickListener(clickListener);

        // The content fills the window's width and height instead of wrapping its content.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private final OnInsureNoticeListener noticeCallback = new OnInsureNoticeListener() {
        @Override
        public void onEnsureInsure() {
            if (insureListener != null) {
                insureListener.onEnsureInsure();
            }

            // The dialog closes after the listener runs, so during the callback it is still
            // showing.
            dismiss();
        }

        @Override
        public void onRefundInsure() {
            if (insureListener != null) {
                insureListener.onRefundInsure();
            }
            dismiss();
        }

        @Override
        public void onInsureInfo() {
            // No dismiss here: a tap on the coverage text leaves the dialog open.
            if (insureListener != null) {
                insureListener.onInsureInfo();
            }
        }
    };

    /**
     * @描述:点击事件
     */
    private final View.OnClickListener clickListener = view ->
            onButtonClick(view);

    /**
     * @描述:点击事件
     */
    private void onButtonClick(View view) {
        // Any other id matches no branch, and the click does nothing.
        if (view.getId() == R.id.tv_ensure) {
            noticeCallback.onEnsureInsure();
        } else if (view.getId() == R.id.tv_refund) {
            noticeCallback.onRefundInsure();
        } else if (view.getId() == R.id.tv_insure_desc) {
            noticeCallback.onInsureInfo();
        }
    }

    /**
     * @描述:设置保险信息
     */
    private void updateTexts(BusInsuranceModel busInsuranceModel) {
        String price;
        String explain;
        // A null model shows a dash in both texts instead of failing.
        if (busInsuranceModel != null) {
            price = busInsuranceModel.getInsPriceShow();
            explain = busInsuranceModel.getCoverageShow();
        } else {
            price = "-";
            explain = "-";
        }

        // getString with an argument puts the value into the format placeholder of the string
        // resource.
        insureLabel.setText(insureLabel.getContext().getString(R.string.fmt_insure_label, price));
        insureDesc.setText(insureDesc.getContext().getString(R.string.fmt_insure_desc, explain));
    }

    /**
     * @描述:设置保险信息
     */
    public void setInsureInfo(BusInsuranceModel busInsuranceModel) {
        updateTexts(busInsuranceModel);
    }

    /**
     * @描述:设置保险监听
     */
    public InsureNoticeDialog setOnInsureNoticeListener(OnInsureNoticeListener listener) {
        // Returns this for chaining, e.g. before showDialog.
        this.insureListener = listener;
        return this;
    }

    /**
     * @描述:显示
     */
    public void showDialog() {
        // Works as a toggle: a call while the dialog is showing closes it instead of showing it
        // again.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * @描述:保险回调接口
     */
    public interface OnInsureNoticeListener {
        /**
         * @描述:确认保险
         */
        void onEnsureInsure();

        /**
         * @描述:取消保险
         */
        void onRefundInsure();

        /**
         * @描述:保险详情
         */
        void onInsureInfo();
    }
}

package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RefundPopup extends PopupWindow {

    private final View contentView;
    private final TrainRefundProgress progress;
    private final Context context;
    private final List<RefundItem> items = new ArrayList<>();
    /**
     * Each title and detail array has four entries, one per refund step. Index i is step i.
     */
    private final String[] processTitles = {"申请已提交","申请已受理","退款已审核","退款已完成"};
    private final String[] pendingTitles = {"申请待提交","申请待受理","退款待审核","退款待完成"};
    private final String[] processDetails = {"退款申请已成功提交","退款申请已成功受理","退款审核已通过","退款将在2个工作日内返至支付账户"};
    private final String[] pendingDetails = {"车票退还后自动发起，需要1-2个工作日","退款申请受理需要1-2个工作日","支付平台退款审核需要1-2个工作日","将在1-2个工作日内退至支付账户"};
    private OnDialogListener dialogListener;

    private final TrainTicketState state;

    @SuppressLint("InflateParams")
    public RefundPopup(Context context, TrainRefundProgress progress, TrainTicketState state){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.progress = progress;
        this.state = state;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_refund_process,null);
        setContentView(contentView);
        setOutsideTouchable(true);
        buildItems();
        initView();
        setClippingEnabled(false);
    }


    private void buildItems() {
        // Cancelled grab orders use the same four steps, but their step labels count from 0.
        if (state == TrainTicketState.GRAB_CANCELED){
            buildCanceledItems();
        } else {
            items.clear();
            List<String> times = new ArrayList<>();
            times.add(progress.getApplyTime());
            times.add(progress.getAcceptTime());
            times.add(progress.getCheckTime());
            times.add(progress.getCompleteTime());
            List<RefundItem> temps = new ArrayList<>();
            for (int i = 0 ;i < 4 ; i++){
                RefundItem item;
                // getProBarState is the number of finished steps. For example, 2 marks steps 1 and
                // 2 done and leaves steps 3 and 4 pending.
                if (i < progress.getProBarState()){
                    item = new RefundItem();
                    item.setTitle(processTitles[i]);
                    item.setPending(false);
                    item.setTime(times.get(i));
                    item.setDetail(processDetails[i]);
                    item.setStep((i + 1)+"");
                } else {
                    item = new RefundItem();
                    item.setTitle(pendingTitles[i]);
                    item.setPending(true);
                    // Pending steps have no time yet, so the time field stays blank.
                    item.setTime("");
                    item.setStep((i + 1)+"");
                    String desc = pendingDetails[i];
                    // Only the last pending step carries the amount, e.g. " ¥" + price +
                    // "将在1-2个工作日内退至支付账户".
                    if (i == 3 ){
                        desc = " ¥"+progress.getRefundPrice()+pendingDetails[i];
                    }
                    item.setDetail(desc);
                }
                temps.add(item);
            }
            items.addAll(temps);
        }
    }

    /**
     * Reads the popup's items list, so the list must be built before the adapter is attached.
     */
    private class RefundAdapter extends BaseQuickAdapter<RefundItem, BaseViewHolder> {

        private final Context context;

        public RefundAdapter(Context context, List<RefundItem>list){
            super(R.layout.item_refund_info,list);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, RefundItem item) {
            int position = helper.getLayoutPosition();
            // Title and detail share the grey/black colour, and the icon matches: grey when
            // pending, orange when done.
            helper.setText(R.id.item_refund_title,item.getTitle())
                    .setTextColor(R.id.item_refund_title, ContextCompat.getColor(context,item.getTitleColor()))
                    .setBackgroundRes(R.id.item_refund_icon,item.getIconRes())
                    .setText(R.id.item_refund_icon,item.getStep())
                    .setText(R.id.item_refund_detail,item.getDetail())
                    .setTextColor(R.id.item_refund_detail,ContextCompat.getColor(context,item.getTitleColor()))
                    .setText(R.id.item_refund_time,item.getTime())
                    .setVisible(R.id.item_refund_line,position != items.size() - 1);
        }
    }

    private void buildCanceledItems() {
        items.clear();
        List<String> times = new ArrayList<>();
        times.add(progress.getApplyTime());
        times.add(progress.getAcceptTime());
        times.add(progress.getCheckTime());
        times.add(progress.getCompleteTime());
        List<RefundItem> temps = new ArrayList<>();
        for (int i = 0 ;i < 4 ; i++){
            RefundItem item;
            if (i < progress.getProBarState()){
                item = new RefundItem();
                item.setTitle(processTitles[i]);
                item.setPending(false);
                item.setTime(times.get(i));
                item.setDetail(processDetails[i]);
                // Here the step label is i, so the steps read 0 to 3 instead of 1 to 4.
                item.setStep((i)+"");
            } else {
                item = new RefundItem();
                item.setTitle(pendingTitles[i]);
                item.setPending(true);
                item.setTime("");
                item.setStep((i )+"");
                String desc = pendingDetails[i];
                if (i == 3 ){
                    desc = " ¥"+progress.getRefundPrice()+pendingDetails[i];
                }
                item.setDetail(desc);
            }
            temps.add(item);
        }
        items.addAll(temps);
    }

    private void initView() {
        MostRecyclerView recyclerView = contentView.findViewById(R.id.popup_refund_recycler);
        TextView tvPrice = contentView.findViewById(R.id.popup_refund_price);
        // The summary text states 3-7 working days, which is separate from the per-step texts
        // above.
        tvPrice.setText("*退款金额 ¥"+progress.getRefundPrice()+"，将于3-7个工作日内，退回到您的支付账户");
        View btnConfirm = contentView.findViewById(R.id.popup_refund_button);
        btnConfirm.setOnClickListener(this::onConfirmClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RefundAdapter adapter = new RefundAdapter(context,items);
        recyclerView.setAdapter(adapter);
    }

    private void onConfirmClick(View v) {
        if (dialogListener != null){
            dialogListener.confirm();
        }
    }
    /**
     * 设置事件回调
     * @param listener 回调
     */
    public void setOnDialogListener(OnDialogListener listener){
        this.dialogListener = listener;
    }

    /**
     * Dismisses first if already showing, so calling this again re-shows the popup instead of
     * hiding it.
     */
    public void showLoading(){
        if (isShowing()){
            dismiss();
        }
        showAtLocation(contentView, Gravity.CENTER_VERTICAL,0,0);
    }

    public interface OnDialogListener{
        void confirm();
    }

    public static class RefundItem {
        private String title,time,step,detail;
        private boolean pending;

        public int getTitleColor(){
            // Returns a colour resource id, which callers resolve with ContextCompat.getColor.
            return pending ? R.color.grey : R.color.black;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setPending(boolean pending) {
            this.pending = pending;
        }

        public String getDetail() {
            return detail;
        }

        public void setStep(String index){
            this.step = index;
        }

        public int getIconRes() {
            return pending ? R.drawable.ticket_shape_gray : R.drawable.ticket_shape_orange;
        }


        public void setTime(String time) {
            this.time = time;
        }

        public String getStep() {
            return step;
        }


        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}

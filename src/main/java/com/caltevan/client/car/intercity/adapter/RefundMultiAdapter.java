/*
 * Shows one row per CountBean, with its name and a StepView seeded from its count and chosen
 * count. Step changes are forwarded through OnStepListener together with the row's position. The
 * choiceAble flag is fixed at construction and applies to every row.
 */
package com.caltevan.client.car.intercity.adapter;

import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.CountBean;
import com.caltevan.lib.widget.StepView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundMultiAdapter extends BaseQuickAdapter<CountBean,BaseViewHolder> {

    private OnStepListener stepListener;
    private boolean choiceAble;

    public RefundMultiAdapter(List<CountBean> list,boolean choiceAble){
        super(R.layout.item_car_intercity_refund_multi,list);
        this.choiceAble=choiceAble;
    }

    @Override
    protected void convert(BaseViewHolder holder, CountBean item) {
        holder.setText(R.id.item_intercity_multi_time,item.getName());
        StepView stepView=holder.getView(R.id.item_intercity_multi_step);
        stepView.setCount(item.getCount(),0,item.getCountChoice());
        stepView.setChoiceAble(choiceAble);
        // The step listener is replaced on every bind, so a recycled StepView reports only for the
        // row it currently shows.
        stepView.setOnStepListener(step -> dispatchStep(holder,step));
    }

    private void dispatchStep(BaseViewHolder holder, int step) {
        // getAdapterPosition is read when the step fires, not at bind time, so the reported
        // position stays current after the list shifts. Nothing happens if no listener has been
        // set.
        if(stepListener!=null) stepListener.onStep(holder.getAdapterPosition(),step);
    }

    public void setOnStepListener(OnStepListener stepListener) {
        this.stepListener = stepListener;
    }

    public interface OnStepListener{
        void onStep(int tag,int count);
    }
}

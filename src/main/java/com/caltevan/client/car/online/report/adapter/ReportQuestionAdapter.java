/*
 * Shows each question type with a checked or unchecked round icon taken from isCheck and a title
 * from its scene type's description; the selection lives in the ChoiceBean items, so a change must
 * update the item and rebind it.
 */
package com.caltevan.client.car.online.report.adapter;

import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.ChoiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 问题类型列表
 */
public class ReportQuestionAdapter extends BaseQuickAdapter<ChoiceBean, BaseViewHolder> {

    public ReportQuestionAdapter(List<ChoiceBean> mData) {
        super(R.layout.item_car_report_question, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChoiceBean entity) {
        holder
                .setImageResource(R.id.item_report_question_icon, entity.isCheck() ?
                        R.mipmap.car_round_checked : R.mipmap.car_icon_round_uncheck)
                .setText(R.id.item_report_question_title, entity.getSceneType().getDec());
    }
}

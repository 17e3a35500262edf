/*
 * Shows order evaluations, each row one EvaluateView filled with the server name, optional marks,
 * a star count and optional comment text. The marks area and the comment are shown or hidden on
 * every bind, so a recycled row does not keep the previous entry's marks or comment. The row's
 * view is kept in a ViewHolder held in the view tag.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Evaluate;
import com.zh.carbyticket.ui.widget.EvaluateView;
import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;
import com.zh.carbyticket.util.TextUtil;

import java.util.List;

/**
 * 订单评价
 */
public class EvaluateAdapter extends BaseAdapter<Evaluate> {

    public EvaluateAdapter(Context context, List<Evaluate> list) {
        super(context, list);
    }

    @Override
    public View getViews(int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        if (itemView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.item_evaluate, null);
            holder.evaluateView = (EvaluateView) itemView.findViewById(R.id.item_evaluate);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        Evaluate evaluate = list.get(position);
        // The tag background is reset to the normal shape on every bind.
        holder.evaluateView.setTagBackgroundResource(R.drawable.shape_tag_normal);
        holder.evaluateView.setName(evaluate.getServerName());
        List<Mark> marks = evaluate.getMarks();
        // A null or empty mark list hides the mark area instead of being passed to setMarks.
        if (marks != null && marks.size() > 0) {
            holder.evaluateView.setMarks(marks);
            holder.evaluateView.setMarkVisiable(View.VISIBLE);
        } else {
            holder.evaluateView.setMarkVisiable(View.GONE);
        }

        // Stars are set to the level minus one, so a level of 5 calls setStars(4); a level of 0 or
        // less leaves the stars as the recycled view had them.
        if (evaluate.getLevel() > 0) {
            holder.evaluateView.setStars(evaluate.getLevel() - 1);
        }
        if (TextUtil.isEmptyString(evaluate.getContent())) {
            holder.evaluateView.setContentTextVisible(View.GONE);
        } else {
            holder.evaluateView.setContentText(evaluate.getContent());
            holder.evaluateView.setContentTextVisible(View.VISIBLE);
        }
        return itemView;
    }

    private class ViewHolder {
        EvaluateView evaluateView;
    }
}

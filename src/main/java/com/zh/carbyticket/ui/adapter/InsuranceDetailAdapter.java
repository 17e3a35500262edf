/*
 * Lists the insurance policies of an order, one row per InsuranceModel, with a divider line shown
 * above every row except the first. Each row's text is one HTML string parsed by Html.fromHtml. It
 * gives label and value pairs for the insured person, policy number, state, premium and coverage.
 * Each label is in colour #9b9b9b and set apart from its value by non-breaking spaces.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.data.enums.TicketState;

import java.util.List;

public class InsuranceDetailAdapter extends BaseAdapter<OrderDetailResult.InsuranceModel> {

    public InsuranceDetailAdapter(Context context, List<OrderDetailResult.InsuranceModel> list) {
        super(context, list);
    }

    @Override
    public View getViews(int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        if (itemView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.item_insurance_detail, null);
            holder.infoText = (TextView) itemView.findViewById(R.id.insurance_detail_info);
            holder.lineView = (TextView) itemView.findViewById(R.id.insurance_detail_line);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        // Rows come from the list given to the constructor and held by BaseAdapter.
        OrderDetailResult.InsuranceModel model = list.get(position);

        if (position == 0) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // The state code from getState becomes display text through TicketState.valuesOf, and the
        // premium and coverage amounts are shown with a ¥ sign in front.
        holder.infoText.setText(Html.fromHtml(
                "<font color=\"#9b9b9b\">被保险人</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+model.getAssuredName()+"<br>"
                        +"<font color=\"#9b9b9b\">保险单号</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+model.getPlyNo()+"</br>"
                        +"<br><font color=\"#9b9b9b\">保险状态</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+ TicketState.valuesOf(model.getState()).getState()+"</br>"
                        +"<br><font color=\"#9b9b9b\">保险费用</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;¥"+model.getPremiumCount()+"</br>"
                        +"<br><font color=\"#9b9b9b\">保险金</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;¥"+model.getCoverageCount()+"</br>"));
        return itemView;
    }

    private class ViewHolder {
        private TextView infoText, lineView;
    }
}

/*
 * Renders purchase-record rows for a ListView from sationList, a list of maps keyed by server
 * field names. The owner must assign sationList before the adapter is used, because getCount reads
 * it directly. getView reuses row views through a ViewHolder kept in the view tag, then fills
 * route, schedule id, type, drive date, price, ticket count, purchase date and order status from
 * one map. Each holder view is updated on every call, so a recycled row does not keep the previous
 * record's values.
 */
package com.zh.define;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecordAdapter extends BaseAdapter {
    public ArrayList<HashMap<String, Object>> sationList;
    private LayoutInflater inflater;
    @SuppressWarnings("unused")

    private ArrayList<Map<String, String>> list = null;

    public RecordAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return sationList.size();
    }

    @Override
    public Object getItem(int index) {
        return sationList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when nothing can be recycled; its views are looked up once
        // and cached in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_record, null);
            holder.top1Name = (TextView) convertView.findViewById(R.id.adapter_record_tv_top1_name);
            holder.top3Value = (TextView) convertView.findViewById(R.id.adapter_record_tv_top3_value);
            holder.center1Value = (TextView) convertView.findViewById(R.id.adapter_record_tv_center1_value);
            holder.bottom1Name = (TextView) convertView.findViewById(R.id.adapter_record_tv_bottom1_name);
            holder.bottom2Name = (TextView) convertView.findViewById(R.id.adapter_record_tv_bottom2_time);
            holder.bottom2Value = (TextView) convertView.findViewById(R.id.adapter_record_tv_bottom2_addtime);
            holder.bottom3Value = (TextView) convertView.findViewById(R.id.adapter_record_tv_bottom3_value);
            holder.bottom4time = (TextView) convertView.findViewById(R.id.adapter_record_tv_bottom4_time);
            holder.bottom4num = (TextView) convertView.findViewById(R.id.adapter_record_tv_bottom4_num);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.adapter_record_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, Object> map = sationList.get(index);

        String top1Name = map.get("carry_sta_name") + " - " + map.get("stop_name");
        String driveDate = String.valueOf(map.get("drv_date"));
        String dateVal = "";
        String date = "";
        // The purchase date prefers sell_succeeded_at and falls back to created_at. Both must hold
        // String values, since they are cast and compared without null checks. "未知" appears only
        // when both are empty.
        String dateStr = (String) map.get("sell_succeeded_at");

        if (dateStr.equals("")) {
            dateStr = (String) map.get("created_at");
            if (dateStr.equals("")) {
                date = "未知";
            } else {
                // Keeps the part before the first space and rewrites its dash-separated year,
                // month and day with 年, 月 and 日. A value with no space, or with fewer than three
                // parts, leaves date empty.
                if (dateStr.split(" ").length > 1) {
                    dateVal = dateStr.split(" ")[0];
                }
                if (dateVal.split("-").length > 2) {
                    date = dateVal.split("-")[0] + "年" + dateVal.split("-")[1] + "月" + dateVal.split("-")[2] + "日";
                }
            }
        } else {
            if (dateStr.split(" ").length > 1) {
                dateVal = dateStr.split(" ")[0];
            }
            if (dateVal.split("-").length > 2) {
                date = dateVal.split("-")[0] + "年" + dateVal.split("-")[1] + "月" + dateVal.split("-")[2] + "日";
            }

        }
        String sch_type_id = String.valueOf(map.get("sch_type_id"));
        // Schedule type "1" shows the drive date as a deadline by appending "前有效".
        if (sch_type_id.equals("1")) {
            driveDate += "前有效";
        }
        holder.top1Name.setText(top1Name);
        holder.center1Value.setText(String.valueOf(map.get("sch_id")));
        holder.bottom1Name.setText(String.valueOf(map.get("sch_type_name")));
        holder.bottom2Name.setText("");
        holder.bottom2Value.setText(driveDate);
        holder.bottom3Value.setText(String.valueOf(map.get("full_price")));

        // The "key" entry must be a list; its size is the ticket count shown both in the bottom
        // row and in the top badge.
        ArrayList<HashMap<String, Object>> keyList = (ArrayList<HashMap<String, Object>>) map.get("key");
        holder.bottom4num.setText(String.valueOf(keyList.size()));
        holder.bottom4time.setText(date);

        String recordNum = String.valueOf(map.get("record_num"));
        // The badge is hidden only for a record_num of exactly "0". A missing value becomes "null"
        // through String.valueOf and still shows the badge.
        if (recordNum.equals("0")) {
            holder.top3Value.setVisibility(View.GONE);
        } else {
            holder.top3Value.setVisibility(View.VISIBLE);
            holder.top3Value.setText(String.valueOf(keyList.size()));
        }
        String orderStatus = "";// 当前订单状态
        String orderMsg = String.valueOf(map.get("order_status"));
        String pay_order_state = String.valueOf(map.get("pay_order_state"));
        // Only pending orders get a label: "待支付", or "处理中" once the payment state is "succeed".
        // Any other status clears the label.
        if (orderMsg.equals("pending")) {
            orderStatus = "待支付";
            if (pay_order_state.equals("succeed")) {
                orderStatus = "处理中";
            }
        }
        holder.tvStatus.setText(orderStatus);
        return convertView;
    }

    /**
     * Caches a row's text views so that binding skips repeated findViewById lookups.
     */
    class ViewHolder {
        TextView top1Name;
        TextView top3Value;

        TextView center1Value;

        TextView bottom1Name;
        TextView bottom2Name;
        TextView bottom2Value;
        TextView bottom3Value;
        TextView bottom4num;
        TextView bottom4time;
        TextView tvStatus;
    }
}

/*
 * Builds an order's price breakdown as rows of a vertical list, and shows a masked contact phone.
 * Both amount setters clear the shared items list, refill it, and then notify the adapter that
 * setupList built over that list. The hire setter makes one row per vehicle kind and price. The
 * quick setter sums the ticket prices and adds rows for fees, package, card and coupon. Each
 * setter ends with a paid-total row.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.AmountAdapter;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.entity.hire.HireOrderDetailResult;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderAmount extends LinearLayout {

    private Context context;
    /**
     * These are the rows the list shows. The list is handed to the adapter once at setup, and
     * afterwards it is only cleared and refilled in place, never reassigned.
     */
    private final List<TabBean> items = new ArrayList<>();

    private MostRecyclerView amountList;
    private AmountAdapter adapter;
    private TextView phoneText;

    public OrderAmount(Context context) {
        super(context);
        initView(context);
    }


    public OrderAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        amountList.setLayoutManager(manager);
        adapter = new AmountAdapter(context, items);
        amountList.setAdapter(adapter);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_amount, this, true);
        amountList = findViewById(R.id.intercity_amount_list);
        amountList.setNestedScrollingEnabled(false);
        phoneText = findViewById(R.id.intercity_detail_phone);
        // setupList reads amountList and context, so it must run after both are assigned above.
        setupList();
        TextView amountTitle = findViewById(R.id.intercity_amount_title);
        BaseLibUtil.setCustomBold((TextView) findViewById(R.id.intercity_detail_phone_title));
        BaseLibUtil.setCustomBold(amountTitle);
    }

    /**
     * result must hold a non-null ticket list, since it is iterated directly. For example, two
     * tickets with type "A", level "B" and amount "50" share the key "AB##50" with count 2, which
     * gives one row "AB" with "¥50*2". Rows follow HashMap iteration order, not ticket order. A
     * discount row is added only for a positive discount.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setHireAmountData(HireOrderDetailResult result) {
        items.clear();
        List<TicketInfo> ticketList = result.getTickets();
        // Count tickets by vehicle type, level and amount
        Map<String, Integer> vehicles = new HashMap<>(ticketList.size());
        for (TicketInfo info : ticketList) {
            // "##" separates the label from the amount so the split below can take them apart
            // again. Type and level are joined with no separator.
            String key = info.getVehicleType() + info.getVehicleLevel() + "##" + info.getAmount();
            int count = 1;
            if (vehicles.containsKey(key) && vehicles.get(key) != null) {
                Integer c = vehicles.get(key);
                if (c == null) {
                    continue;
                }
                count = c + 1;
            }
            vehicles.put(key, count);
        }
        Set<Map.Entry<String, Integer>> entries = vehicles.entrySet();
        for (final Map.Entry<String, Integer> entry : entries) {
            String keyStr = entry.getKey();
            String[] values = keyStr.split("##");
            if (values.length > 0) {
                int count = entry.getValue();
                // values[0] is the joined type and level, values[1] is the amount, and count is
                // how many tickets matched.
                TabBean bean = new TabBean(values[0], "¥" + values[1] +
                        "*" + count, false);
                items.add(bean);
            }
        }
        if (result.getDisAmountDouble() > 0) {
            TabBean bean = new TabBean("活动优惠", "-¥" + TextUtil.subZeroAndDot(result.getDisAmount()), false);
            items.add(bean);
        }
        TabBean bean = new TabBean("实付金额", "¥" + TextUtil.subZeroAndDot(result.getRealAmount()), true);
        items.add(bean);
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setPhone(String phone) {
        phoneText.setText(TextUtil.getSecretPhone(phone));
    }

    /**
     * Rows come in a fixed order: summed ticket price, per-person service fee, service package,
     * member card, coupon discount, then paid total. For example, tickets of 30 and 40 with a fee
     * of 2 give "¥70" and then "¥2 * 2人".
     */
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    public void setQuickAmountData(QuickOrderDetailResult result) {
        List<TicketInfo> ticketList = result.getTickets();
        String disAmount = result.getDisAmount();
        String realAmount = result.getRealAmount();
        items.clear();
        // A null or empty ticket list skips the price row. The fee row also needs the list,
        // because it uses the ticket count as the passenger count.
        if (ticketList != null && ticketList.size() > 0) {
            double ticketAmount = 0;
            for (int i = 0; i < ticketList.size(); i++) {
                ticketAmount += ticketList.get(i).getAmountDouble();
            }
            TabBean ticketBean = new TabBean("票价", "¥" + TextUtil.subZeroAndDot(ticketAmount), false);
            items.add(ticketBean);
        }
        double servicePrice = result.getServiceChargePriceDouble();
        if (servicePrice > 0 && ticketList != null) {
            TabBean ticketBean = new TabBean("平台服务费", "¥" + TextUtil.subZeroAndDot(servicePrice) + " * " + ticketList.size() + "人", false);
            items.add(ticketBean);
        }
        if (!TextUtil.isEmptyString(result.getServicePackageAmount())) {
            TabBean ticketBean = new TabBean(result.getCustomServicePackageName(), "¥" + TextUtil.subZeroAndDot(result.getServicePackageAmount()), false);
            items.add(ticketBean);
        }
        // The card row needs both a name and a price.
        if (!TextUtil.isEmptyString(result.getMemberCardName()) && !TextUtil.isEmptyString(result.getMemberCardPrice())) {
            TabBean ticketBean = new TabBean(result.getMemberCardName(), "¥" + TextUtil.subZeroAndDot(result.getMemberCardPrice()), false);
            items.add(ticketBean);
        }
        // A non-numeric disAmount makes Double.parseDouble throw NumberFormatException here. A
        // zero or negative discount adds no row.
        if (!TextUtil.isEmptyString(disAmount) && Double.parseDouble(disAmount) > 0) {
            TabBean disBean = new TabBean(result.getCouponDiscount(), "-¥" + TextUtil.subZeroAndDot(disAmount), false);
            items.add(disBean);
        }
        TabBean realBean = new TabBean("实付金额", "¥" + TextUtil.subZeroAndDot(realAmount), true);
        items.add(realBean);
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }
}

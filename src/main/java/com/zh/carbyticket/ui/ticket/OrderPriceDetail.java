/*
 * Shows the price breakdown of one order. create inflates the layout, binds the views, reads the
 * serialized OrderDetailResult from the starting intent and writes the order total, then passes
 * the order's amount detail to showPriceDetail. showPriceDetail builds one HTML string row by row
 * and sets it on infoText; the counts, the prices and the order state decide which fee and shuttle
 * rows appear. The order field must be set before showPriceDetail runs, because the shuttle rows
 * read it.
 */
package com.zh.carbyticket.ui.ticket;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.data.enums.OrderState;
import com.zh.carbyticket.data.enums.ShuttleState;
import com.zh.carbyticket.data.enums.ShuttleType;
import com.zh.carbyticket.ui.BaseActivity;

public class OrderPriceDetail extends BaseActivity {

    @Bind(R.id.order_price_detail_info)
    TextView infoText;

    @Bind(R.id.order_price_detail_total)
    TextView totalText;

    /**
     * Filled in create from the intent, then read again by showPriceDetail for the order state and
     * the shuttle list.
     */
    private OrderDetailResult order;

    /**
     * Left empty, so any message delivered to this screen is ignored.
     */
    @Override
    protected void handMessage(int what, Object object) {

    }

    /**
     * Each row is a grey label, a run of non-breaking spaces, then the amount and count, and rows
     * after the first start with <br>. The passenger-count row is always present; every other row
     * is added only when its test below passes.
     */
    private void showPriceDetail(OrderDetailResult.PriceDetailModel detail) {
        String info = "<font color=\"#9b9b9b\">汽车乘客</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + detail.getPersonCountTotal() + "人";
        // The insurance and service rows need both a positive price and a positive count, so a
        // zero-priced fee with copies still adds no row.
        if (detail.getInsurancePriceDouble() > 0 && detail.getInsuranceCount() > 0) {
            info += "<br><font color=\"#9b9b9b\">保险费</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;¥" +
                    detail.getInsurancePrice() + "&nbsp;&nbsp;&nbsp;&nbsp;" + detail.getInsuranceCount() + "份</br>";
        }
        if (detail.getServicePriceDouble() > 0 && detail.getServicePriceCount() > 0) {
            info += "<br><font color=\"#9b9b9b\">服务费</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;¥" +
                    detail.getServicePrice() + "&nbsp;&nbsp;&nbsp;&nbsp;" + detail.getServicePriceCount() + "份</br>";
        }
        // The ticket rows depend only on the count: an adult count of 2 adds the adult row even
        // when the adult price is zero.
        if (detail.getAdultCount() > 0) {
            info += "<br><font color=\"#9b9b9b\">成人票</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;¥" +
                    detail.getAdultPrice() + "&nbsp;&nbsp;&nbsp;&nbsp;" + detail.getAdultCount() + "人</br>";
        }
        if (detail.getChildCount() > 0) {
            info += "<br><font color=\"#9b9b9b\">儿童票</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;¥" +
                    detail.getChildPrice() + "&nbsp;&nbsp;&nbsp;&nbsp;" + detail.getChildCount() + "人</br>";
        }
        // For an unpaid order the shuttle rows follow the shuttle list: each shuttle that is not
        // revoked adds one row for its type if that service's price is positive. Example: an
        // active GIVE shuttle and a revoked PICK shuttle, both prices positive, give only the
        // delivery row, while two active GIVE shuttles would add the delivery row twice.
        if (order.getState().equals(OrderState.UNPAY.getType())) {
            for (OrderDetailResult.OrderShuttle shutle : order.getShuttles()) {
                if (shutle.getState() != ShuttleState.REVOKE) {
                    if (detail.getDeliverPriceDouble() > 0 && shutle.getType() == ShuttleType.GIVE) {
                        info += "<br><font color=\"#9b9b9b\">送站服务</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                                "¥" + detail.getDeliverPrice() + "&nbsp;&nbsp;&nbsp;&nbsp;" + detail.getDeliverPersonCount() + "人</br>";
                    } else if (detail.getReceivePriceDouble() > 0 && shutle.getType() == ShuttleType.PICK) {
                        info += "<br><font color=\"#9b9b9b\">接站服务</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                                "¥" + detail.getReceivePrice() + "&nbsp;&nbsp;&nbsp;&nbsp;" + detail.getReceivePersonCount() + "人</br>";
                    }
                }
            }
        } else {
            // Any other state ignores the shuttle list and adds each service row at most once,
            // judged by its price alone.
            if (detail.getDeliverPriceDouble() > 0) {
                info += "<br><font color=\"#9b9b9b\">送站服务</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                        "¥" + detail.getDeliverPrice() + "&nbsp;&nbsp;&nbsp;&nbsp;" + detail.getDeliverPersonCount()
                        + "人</br>";
            }
            if (detail.getReceivePriceDouble() > 0) {
                info += "<br><font color=\"#9b9b9b\">接站服务</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                        "¥" + detail.getReceivePrice() + "&nbsp;&nbsp;&nbsp;&nbsp;" + detail.getReceivePersonCount()
                        + "人</br>";
            }
        }

        // Html.fromHtml turns the &nbsp; runs into the fixed gap between a label and its value.
        infoText.setText(Html.fromHtml(info));
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.order_price_detail);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        // Precondition: the starting intent carries a Bundle under "bundle" with the order stored
        // as a Serializable under "result".
        order = (OrderDetailResult) getIntent().getBundleExtra("bundle").getSerializable("result");
        totalText.setText(Html.fromHtml("合计&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                "<b><font color=\"#f04534\">¥<big>" + order.getTotalPrice() + "</big></font></b>"));
        showPriceDetail(order.getOrderAmountDetail());
    }
}

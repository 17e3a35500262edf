/*
 * Full-screen popup that lists price line items and shows a total. The constructor inflates the
 * content and wires a RecyclerView to a quick adapter that shares the priceList field. setData
 * writes the total and refills that list in place. showPopup toggles visibility, so callers
 * usually chain setData(...).showPopup(parent).
 */
package com.caltevan.client.car.charter.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.util.AppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CharterDetailPopup extends PopupWindow {
    private final View contentView;
    private final Context context;
    private TextView amountView;
    private PriceDetailAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it has to be cleared and refilled rather
     * than reassigned, or the adapter would keep showing the old rows.
     */
    private final List<PriceBean> priceList = new ArrayList<>();

    @SuppressLint("InflateParams")
    public CharterDetailPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = activity;

        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_car_charter_detail, null);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        initViews(activity);
        // With clipping disabled, the full-screen window may extend beyond the screen bounds and
        // cover the navigation bar area.
        setClippingEnabled(false);
    }

    private void initViews(Activity activity) {
        contentView.findViewById(R.id.popup_charter_price_detail_cancel).setOnClickListener(this::onCancelClicked);
        amountView = contentView.findViewById(R.id.popup_charter_price_detail_amount);
        MostRecyclerView priceListView = contentView.findViewById(R.id.popup_charter_price_detail_list);
        priceListView.setLayoutManager(new LinearLayoutManager(activity));
        priceListView.setAdapter(adapter = new PriceDetailAdapter(priceList));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The amount string is shown as given after the total prefix, so "128" becomes "总计 ¥128". Rows
     * are replaced and the whole list is redrawn, and the popup is returned for chaining.
     */
    @SuppressLint("NotifyDataSetChanged")
    public CharterDetailPopup setData(List<PriceBean> dataList, String amount) {
        String priceContent = "总计 ¥" + amount;
        amountView.setText(priceContent);

        priceList.clear();
        priceList.addAll(dataList);
        adapter.notifyDataSetChanged();

        return this;
    }

    /**
     * Works as a toggle: calling it while the popup is showing only dismisses it.
     */
    public CharterDetailPopup showPopup(PriceView parentView) {
        if (this.isShowing()) dismiss();
        else {
            int bottomSpace = AppUtil.getNavigationBarHeight(context);
            // getHeight() returns the height given to the constructor, MATCH_PARENT (-1). With a
            // navigation bar of 120 px, y is 119 and the window is placed at a vertical offset of
            // -119.
            int y = bottomSpace + getHeight();
            showAtLocation(parentView, Gravity.TOP|Gravity.START,0,-y);
        }
        return this;
    }

    /**
     * Binds one PriceBean per row, showing its name, price and count.
     */
    private static class PriceDetailAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {

        public PriceDetailAdapter(@Nullable List<PriceBean> data) {
            super(R.layout.item_car_charter_price_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PriceBean item) {

            // The divider is hidden on the first row, so separators appear only between rows.
            helper.getView(R.id.price_charter_detail_line)
                    .setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

            helper.setText(R.id.price_charter_detail_name, item.getName())
                    .setText(R.id.price_charter_detail_price, item.getPrice())
                    .setText(R.id.price_charter_detail_number, item.getCount());
        }
    }
}

/*
 * Shows a full-screen popup that lists price lines, with an optional tip above them. The
 * constructor sets the tip and then wires the list through initViews. setPriceList refills the
 * prices list that was handed to PriceAdapter and notifies it. The nested adapter binds each
 * PriceBean to one row and hides the divider on the first row. A tap on the background layout
 * closes the popup.
 */
package com.caltevan.lib.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PricePopup extends PopupWindow {

    public final View contentView;
    /**
     * The list is final, so the object given to the adapter in initViews is the one setPriceList
     * later clears and refills.
     */
    public final ArrayList prices = new ArrayList<>();
    public PriceAdapter priceAdapter;

    @SuppressLint("InflateParams")
    public PricePopup(Activity activity, String tip) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.popup_price_detail, null);
        setContentView(contentView);
        TextView detailTip = contentView.findViewById(R.id.popup_price_detail_tip);
        // An empty tip hides the tip view with GONE, so it takes no space; any other tip is shown
        // with its text.
        if (TextUtil.isEmptyString(tip)) {
            detailTip.setVisibility(View.GONE);
        } else {
            detailTip.setVisibility(View.VISIBLE);
            detailTip.setText(tip);
        }
        setOutsideTouchable(true);
        // Unlike the sibling popups, clipping is disabled before initViews runs rather than after
        // it.
        setClippingEnabled(false);
        initViews(activity);
    }

    public final void initViews(final Activity activity) {
        MostRecyclerView detailList = contentView.findViewById(R.id.popup_price_detail_list);
        // The background layout is the only view wired to close this popup.
        contentView.findViewById(R.id.popup_price_layout).setOnClickListener(this::onBackClick);
        detailList.setLayoutManager(new LinearLayoutManager(activity));
        priceAdapter = new PriceAdapter(prices);
        detailList.setAdapter(priceAdapter);
    }

    private void onBackClick(View view) {
        dismiss();
    }

    @SuppressLint("NotifyDataSetChanged")
    public PricePopup setPriceList(List<PriceBean> prices) {
        // Clearing first makes each call replace the rows rather than add to them.
        this.prices.clear();
        this.prices.addAll(prices);
        priceAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Binds each PriceBean to one row of item_lib_price_detail, filling the name, price and count
     * views.
     */
    public static final class PriceAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {

        public PriceAdapter(@Nullable List<PriceBean> prices) {
            super(R.layout.item_lib_price_detail, prices);
        }

        @Override
        public final void convert(BaseViewHolder holder, PriceBean bean) {
            // Only the row at position 0 hides its divider line, so no line is drawn above the
            // first price. Other rows show it.
            holder.getView(R.id.price_detail_line).setVisibility(
                    holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            holder.setText(R.id.price_detail_name, bean.getName())
                    .setText(R.id.price_detail_price, bean.getPrice())
                    .setText(R.id.price_detail_number, bean.getCount());
        }
    }
}

/*
 * Shows a full-screen popup with a total price and a list of price entries, and reports which of
 * its two buttons was pressed. The constructor copies the entries, then initViews formats the
 * price and binds a RefundPriceAdapter to the copy. Each button calls its own optional listener
 * and then dismisses the popup.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.RefundPriceAdapter;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class RefundPricePopup extends PopupWindow {
    private final View contentView;
    private OnLeftListener leftListener;
    private OnRightListener rightListener;
    /**
     * Expected to be numeric text, because initViews parses it as a double during construction.
     */
    private final String price;
    private final List<PriceBean> priceList = new ArrayList<>();

    @SuppressLint("InflateParams")
    public RefundPricePopup(Activity activity, String price, List<PriceBean> list) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_intercity_refund_price, null);
        setContentView(contentView);
        this.price = price;
        priceList.clear();
        // Copies the entries into this popup's own list, so later adds or removes on the caller's
        // list are not seen; the entry objects themselves are shared.
        priceList.addAll(list);
        setOutsideTouchable(true);
        initViews(activity);
        setClippingEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    private void initViews(Activity activity) {
        RecyclerView recyclerView;
        TextView tv_price, tv_left, tv_right;
        recyclerView = (RecyclerView) contentView.findViewById(R.id.intercity_refund_price_recycler);
        tv_price = (TextView) contentView.findViewById(R.id.intercity_refund_price_text);
        tv_left = (TextView) contentView.findViewById(R.id.intercity_refund_price_left);
        tv_right = (TextView) contentView.findViewById(R.id.intercity_refund_price_right);

        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null, both of which would surface from the constructor.
        tv_price.setText("¥" + TextUtil.subDoubleText(Double.parseDouble(price)));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RefundPriceAdapter(this.priceList));
        tv_left.setOnClickListener(this::onLeftClick);
        tv_right.setOnClickListener(this::onRightClick);
    }

    /**
     * Left maps to onEnsure and right to onCancel; the popup dismisses whether or not a listener
     * was set.
     */
    private void onLeftClick(View v) {
        if (this.leftListener != null) {
            this.leftListener.onEnsure();
        }
        dismiss();
    }

    private void onRightClick(View v) {
        if (this.rightListener != null) {
            this.rightListener.onCancel();
        }
        dismiss();
    }

    public void setOnLeftListener(OnLeftListener onLeftListener) {
        this.leftListener = onLeftListener;
    }

    public void setOnRightListener(OnRightListener onRightListener) {
        this.rightListener = onRightListener;
    }

    /**
     * Acts as a toggle: calling it while shown hides the popup, and otherwise shows it from the
     * top of the window.
     */
    public void showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }

    public interface OnLeftListener {
        void onEnsure();
    }

    public interface OnRightListener {
        void onCancel();
    }
}

/*
 * Shows the ticket pickup codes of a bus order in a full-screen popup list. The constructor
 * inflates the content, wires the close, backdrop and copy taps, and binds an adapter to the tabs
 * list. setTicketData refills that same list from an order and refreshes the adapter, and
 * showPopup toggles the popup on or off. Copy taps go only to the listener given to the
 * constructor.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.enums.CollectionCardType;
import com.caltevan.ticket.expand.bus.adapter.CodePopupAdapter;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:汽车票取票码弹层
 */
public class BusTicketCodePopup extends PopupWindow {
    private final Activity activity;
    private final View contentView;
    /**
     * The adapter is given this same list, so it is emptied and refilled in place, never replaced.
     */
    private final List<TabBean> tabs = new ArrayList<>();
    private BusOrderDetailInfo orderDetail;

    private RecyclerView ticketList;
    private CodePopupAdapter adapter;

    /**
     * @param activity 当前依赖的Activity
     * @param listener 监听回调
     * @描述:初始化弹层
     */
    @SuppressLint("InflateParams")
    public BusTicketCodePopup(Activity activity, OnCodePopupListener listener) {
        // Fills the screen in both directions; the content root serves as a backdrop that closes
        // the popup on tap.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_ticket_code_list, null);
        // Must come before initViews, which looks up child views in contentView.
        setContentView(contentView);

        setOutsideTouchable(true);
        initViews(listener);
        // Lets the popup extend past the screen bounds when it is shown at the top.
        setClippingEnabled(false);
    }

    /**
     * @描述:初始化取票码列表
     */
    private void initRecycler() {
        ticketList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CodePopupAdapter(tabs);
        ticketList.setAdapter(adapter);
    }

    /**
     * @描述:初始化弹出层
     */
    private void initViews(OnCodePopupListener listener) {
        // A tap on the root, outside the inner views that handle their own clicks, closes the
        // popup.
        contentView.findViewById(R.id.code_ticket_root).setOnClickListener(this::onRootClick);

        LinearLayout topLayout = (LinearLayout) contentView.findViewById(R.id.code_ticket_layout);
        AppUtil.isNavigationBarExist(activity, topLayout);

        ticketList = (RecyclerView) contentView.findViewById(R.id.code_ticket_recycler);
        ImageView cancel = (ImageView) contentView.findViewById(R.id.code_ticket_cancel);
        TextView copy = (TextView) contentView.findViewById(R.id.code_ticket_copy);

        cancel.setOnClickListener(view -> onCancelClick(view));
        RxViewUtils.clicks(copy, v -> onCopyClick(listener, v));

        initRecycler();
    }

    @SuppressLint("NotifyDataSetChanged")
    /**
     * @描述:更新列表数据
     */
    public BusTicketCodePopup setTicketData(BusOrderDetailInfo orderInfo) {
        this.orderDetail = orderInfo;

        // The comparison runs from the enum side, so a null collection-card value on the order
        // gives false rather than an exception.
        boolean isCard = CollectionCardType.TAKE_CARD.getType().equals(orderInfo.getTicketCollectionCard());

        List<TabBean> surfaceTabs = orderInfo.getTicketTakeOutInfoForPopup(isCard);

        tabs.clear();
        tabs.addAll(surfaceTabs);
        // Needed because the list object stays the same; the adapter is not told of the new rows
        // any other way.
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * @描述:点击根布局
     */
    private void onRootClick(View v) {
        dismiss();
    }

    /**
     * @param listener 监听回调
     * @描述:复制取票码
     */
    private static void onCopyClick(OnCodePopupListener listener, Void v) {
        if (listener != null) {
            listener.onCopy();
        }
    }

    /**
     * @描述:取消弹层
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * @描述:展示当前弹层
     */
    public BusTicketCodePopup showPopup() {
        // Works as a toggle: a call while the popup is showing closes it, so two calls in a row
        // end with nothing shown.
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }

        return this;
    }

    /**
     * @描述:弹层监听
     */
    public interface OnCodePopupListener {
        /**
         * @描述:取票码复制
         */
        void onCopy();

    }
}

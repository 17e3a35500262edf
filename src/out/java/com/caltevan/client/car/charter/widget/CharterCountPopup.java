/*
 * A full-screen popup for choosing a charter provider and, for buses, a seat count. setData copies
 * the product's capacities into the provider list after pricing each one for the start date. For
 * bus products it then selects the first provider, which rebuilds the seat grid from that
 * provider's seats. Taps on providers and seats keep one entry flagged in each list. The ensure
 * button reads those flags, reports price, product number and seat number to the listener, and
 * closes the popup. Build it, call setData and setOnCharterCountListener, then call showPopup.
 */
package com.caltevan.client.car.charter.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.adapter.CharterBlandAdapter;
import com.caltevan.client.car.charter.adapter.CharterCountAdapter;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;
import com.caltevan.client.data.enums.CharterCarType;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 包车服务商及车座选择弹窗
 */
public class CharterCountPopup extends PopupWindow {


    //弹窗控件
    private final Activity activity;
    private final View contentView;
    private TextView countTitle, blandNameView;
    private CharterCountAdapter countAdapter;
    private CharterBlandAdapter blandAdapter;

    /**
     * Product type set by setData. It is compared with the bus type to decide whether seats are
     * built and required.
     */
    private String type;
    private OnCharterCountListener listener;

    /**
     * Both lists are the data handed to the adapters in initViews. They are refilled in place,
     * followed by a notify call, and never reassigned.
     */
    private final List<TabBean> countItems = new ArrayList<>();
    private final List<CharterDayProductResult.CapacitiesInfo> capacities = new ArrayList<>();

    public CharterCountPopup(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.popup_car_charter_count, null);
        setContentView(contentView);
        this.activity = context;
        setOutsideTouchable(true);
        initViews(context);
        // With clipping turned off, the full-screen window may extend past the normal screen
        // bounds.
        setClippingEnabled(false);
    }

    /**
     * 确认选择的服务商、车座及价格
     */
    @SuppressLint("SetTextI18n")
    private void confirm() {
        String countNo = null;
        // Takes the first seat tab flagged as chosen; if no tab is chosen, countNo stays null.
        for (int i = 0; i < countItems.size(); i++) {
            if (countItems.get(i).isChoice()) {
                countNo = countItems.get(i).getTabNo();
                break;
            }
        }
        String showPrice = "";
        String productNo = null;
        // Price and product number come from the first chosen provider. With none chosen,
        // productNo stays null and the provider message is shown first.
        for (int i = 0; i < capacities.size(); i++) {
            if (capacities.get(i).isChoice()) {
                productNo = capacities.get(i).getProductNo();
                showPrice = capacities.get(i).getShowPrice();
                break;
            }
        }

        String message = "";
        if (TextUtil.isEmptyString(productNo)) {
            message = "请选择服务商";
        } else if (TextUtil.isEmptyString(countNo) && CharterCarType.BUS.getType().equals(type)) {
            message = "请选择车座";
        } else {
            if (listener != null) {
                listener.onChoiceInfo(showPrice, productNo, countNo);
            }
            // The popup closes on success even when no listener is set.
            dismiss();
            return;
        }

        ToastUtil.showShortToast(activity, message);
    }

    /**
     * 选择车座
     *
     * @param position position
     */
    private void selectCount(int position) {
        // Tapping the already chosen seat leaves the flags as they are. Otherwise only the tapped
        // index stays set; for example, tapping index 2 of four tabs gives false, false, true,
        // false. The grid is redrawn in both cases.
        if (!countItems.get(position).isChoice()) {
            for (int i = 0; i < countItems.size(); i++) {
                countItems.get(i).setChoice(i == position);
            }
        }
        countAdapter.notifyDataSetChanged();
    }

    private void initViews(Activity activity) {
        AppUtil.isNavigationBarExist(activity, contentView.findViewById(R.id.popup_charter_count_bg), Dip.dip2px(65));
        countTitle = contentView.findViewById(R.id.popup_charter_count_title);
        blandNameView = contentView.findViewById(R.id.popup_charter_bland_name);
        MostRecyclerView countList = contentView.findViewById(R.id.popup_charter_count_list);
        // Seat tabs are laid out four per row.
        countList.setLayoutManager(new GridLayoutManager(activity, 4));
        countAdapter = new CharterCountAdapter(activity, countItems);
        countList.setAdapter(countAdapter);
        countList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCount(position);
            }
        });

        MostRecyclerView blandList = contentView.findViewById(R.id.popup_charter_bland_list);
        blandList.setLayoutManager(new LinearLayoutManager(activity));
        blandAdapter = new CharterBlandAdapter(activity, capacities);
        blandList.setAdapter(blandAdapter);
        blandList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectBland(position);
            }
        });

        contentView.findViewById(R.id.popup_charter_count_cancel).setOnClickListener(this::onCancelClick);
        // Taps on the outer layout and on cancel both dismiss without reporting anything.
        contentView.findViewById(R.id.popup_charter_count_layout).setOnClickListener(this::onBackgroundClick);
        contentView.findViewById(R.id.popup_charter_count_ensure).setOnClickListener(this::onEnsureClick);

    }

    private void onEnsureClick(View v) {
        confirm();
    }

    private void selectBland(int position) {
        if (!capacities.get(position).isChoice()) {
            for (int i = 0; i < capacities.size(); i++) {
                capacities.get(i).setChoice(i == position);
            }
        }
        blandAdapter.notifyDataSetChanged();
        // For buses, a provider tap replaces the seat grid with that provider's seats, all
        // unchosen, so any earlier seat choice is dropped.
        if (CharterCarType.BUS.getType().equals(type)) {
            setChoiceList(getCountData(capacities.get(position)));
        }
    }

    private void onBackgroundClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * 车座列表
     *
     * @param capacities 运力信息
     */
    public List<TabBean> getCountData(CharterDayProductResult.CapacitiesInfo capacities) {
        // Builds a fresh tab for each seat. The label loses its 座 suffix, so "12座" becomes "12",
        // and the suffix is kept as the mark. The tab number is the seat's capacity number.
        List<TabBean> countItems = new ArrayList<>();
        for (int i = 0; i < capacities.getSeats().size(); i++) {
            TabBean bean = new TabBean(capacities.getSeats().get(i).getSeat().replace("座", ""));
            bean.setMark("座");
            bean.setTabNo(capacities.getSeats().get(i).getCapacityNo());
            bean.setChoice(false);
            countItems.add(bean);
        }
        return countItems;
    }

    /**
     * 获取座位在指定日期的价格，无匹配时返回默认价格
     */
    public String reSeatPrice(String date, String miniPrice, CharterDayProductResult.SeatInfo seatInfo) {
        // Returns the price of the first date entry that equals date exactly. A null seat, a null
        // price list or no match yields miniPrice. For example, date D with prices (C, 100) and
        // (D, 120) gives 120.
        if (seatInfo != null && seatInfo.getDatePrices() != null) {
            List<CharterDayProductResult.DatePriceInfo> priceInfos = seatInfo.getDatePrices();
            for (int i = 0; i < priceInfos.size(); i++) {
                if (date.equals(priceInfos.get(i).getDate())) {
                    return priceInfos.get(i).getPrice();
                }
            }
        }
        return miniPrice;
    }

    public CharterDayProductResult.CapacitiesInfo reSetInitPrice(String date, CharterDayProductResult.CapacitiesInfo capacitiesInfo) {
        // Changes and returns the same capacity object. showPrice starts at the minimum price and,
        // when seats exist, is replaced by the first seat's price for the date, so only seat 0
        // decides the shown price.
        capacitiesInfo.setShowPrice(capacitiesInfo.getMiniPrice());
        if (capacitiesInfo.getSeats() != null) {
            capacitiesInfo.setShowPrice(reSeatPrice(date, capacitiesInfo.getMiniPrice(), capacitiesInfo.getSeats().get(0)));
        }
        return capacitiesInfo;
    }

    public CharterCountPopup setChoiceList(List<TabBean> countList) {
        countItems.clear();
        countItems.addAll(countList);
        countAdapter.notifyDataSetChanged();

        return this;
    }

    @SuppressLint("SetTextI18n")
    public CharterCountPopup setData(String startDate, CharterDayProductResult.ProductInfo productInfo) {
        List<CharterDayProductResult.CapacitiesInfo> capacities = productInfo.getCapacities();
        // type is updated even when the capacity list is empty; in that case the previous
        // providers and seats stay in place.
        type = productInfo.getType();
        if (capacities != null && capacities.size() != 0) {
            this.capacities.clear();
            for (int i = 0; i < capacities.size(); i++) {
                // The provider list holds the product's own capacity objects, so choice flags set
                // in this popup remain on them afterwards.
                this.capacities.add(reSetInitPrice(startDate, capacities.get(i)));
            }
            blandAdapter.notifyDataSetChanged();
            //大巴默认选中第一个服务商
            if (CharterCarType.BUS.getType().equals(type)) {
                // This marks the first provider chosen and fills the seat grid. Other types get no
                // seats, so the title shows level plus seat and the brand name is hidden.
                selectBland(0);
            } else {
                blandNameView.setVisibility(View.GONE);
                countTitle.setText(productInfo.getLevel() + productInfo.getSeat());
            }
        }
        return this;
    }

    public CharterCountPopup setOnCharterCountListener(OnCharterCountListener listener) {
        this.listener = listener;
        return this;
    }


    public CharterCountPopup showPopup() {
        // Acts as a toggle: calling it while the popup is showing dismisses it instead of
        // reopening it.
        if (isShowing()) {
            dismiss();
        } else {
            setAnimationStyle(R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnCharterCountListener {
        /**
         * price is the chosen provider's display price, product its product number, and seat the
         * chosen tab number, or null.
         */
        void onChoiceInfo(String price, String product, String seat);
    }
}

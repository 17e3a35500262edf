/*
 * A centred, full-width pricing-rules dialog that cannot be closed by tapping outside it and is
 * sized to a fraction of the screen height. Construction inflates the layout and wires each rule
 * section to its own RecyclerView, each backed by its own adapter over a private list. setData
 * then clears and refills those same lists from a RuleResult and notifies each adapter. setData
 * and setReserved return the dialog, so calls can be chained before show.
 */
package com.caltevan.client.car.online.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.OnlineRuleAdapter;
import com.caltevan.client.car.online.adapter.OnlineRuleExtraAdapter;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class OnlineRuleDialog extends Dialog {

    private TextView baseTitleText;

    private LinearLayout rootLayout;

    private ImageView closeButton;

    private TextView remarkText, waitTimeText;

    private MostRecyclerView baseRecycler,
            mileRecycler,
            timeRecycler,
            longRecycler,
            waitRecycler,
            extraRecycler;

    /**
     * These lists are handed to the adapters in initRecycler and are only cleared and refilled
     * afterwards, never replaced, so each adapter keeps seeing the current contents.
     */
    private List<TabBean> basePriceList = new ArrayList<>(),
            minePriceList = new ArrayList<>(),
            timePriceList = new ArrayList<>(),
            longPriceList = new ArrayList<>(),
            waitPriceList = new ArrayList<>(),
            extraPriceList = new ArrayList<>();

    private OnlineRuleAdapter baseAdapter, mileAdapter, timeAdapter, longAdapter, waitAdapter;

    private OnlineRuleExtraAdapter extraAdapter;

    private Context context;

    public OnlineRuleDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        // Only the close button's handler dismisses the dialog; a touch outside it does nothing.
        this.setCanceledOnTouchOutside(false);
        initView(context);
    }

    /**
     * Formats a rule row whose name is the range "start~end" and whose mark is the price followed
     * by the given unit, e.g. start 0, end 10, price 2.5 and unit U give name "0~10" and mark
     * "2.5U".
     */
    private TabBean getTabBean(RuleResult.RuleItemModel ruleItemModel, String unit) {

        TabBean tabBean = new TabBean();
        tabBean.setName(ruleItemModel.getLimitStart() + "~" + ruleItemModel.getLimitEnd());
        tabBean.setMark(ruleItemModel.getRulePrice() + unit);
        return tabBean;

    }

    /**
     * Runs after all the RecyclerViews are found in initView, since it sets their layout managers
     * and adapters.
     */
    private void initRecycler() {
        LinearLayoutManager baseManager = new LinearLayoutManager(context);
        baseRecycler.setLayoutManager(baseManager);
        baseAdapter = new OnlineRuleAdapter(basePriceList);
        baseRecycler.setAdapter(baseAdapter);

        LinearLayoutManager mileManager = new LinearLayoutManager(context);
        mileRecycler.setLayoutManager(mileManager);
        mileAdapter = new OnlineRuleAdapter(minePriceList);
        mileRecycler.setAdapter(mileAdapter);

        LinearLayoutManager timeManager = new LinearLayoutManager(context);
        timeRecycler.setLayoutManager(timeManager);
        timeAdapter = new OnlineRuleAdapter(timePriceList);
        timeRecycler.setAdapter(timeAdapter);

        LinearLayoutManager exTraManager = new LinearLayoutManager(context);
        extraRecycler.setLayoutManager(exTraManager);
        extraAdapter = new OnlineRuleExtraAdapter(extraPriceList);
        extraRecycler.setAdapter(extraAdapter);

        LinearLayoutManager longManager = new LinearLayoutManager(context);
        longRecycler.setLayoutManager(longManager);
        longAdapter = new OnlineRuleAdapter(longPriceList);
        longRecycler.setAdapter(longAdapter);

        LinearLayoutManager waitManager = new LinearLayoutManager(context);
        waitRecycler.setLayoutManager(waitManager);
        waitAdapter = new OnlineRuleAdapter(waitPriceList);
        waitRecycler.setAdapter(waitAdapter);
    }

    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_car_price_rule, null);

        rootLayout = view.findViewById(R.id.online_rule_root);

        baseTitleText = view.findViewById(R.id.online_rule_base_title);

        // The cast requires the dialog to be built with an Activity context, and any other Context
        // throws ClassCastException here.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        // With no existing params the height is 7/10 of the screen, otherwise 3/4, e.g. a
        // 2000-pixel-high screen gives 1400 or 1500 pixels.
        if (params == null) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    displayMetrics.heightPixels * 7 / 10);
        } else {
            params.height = displayMetrics.heightPixels * 3 / 4;
        }
        rootLayout.setLayoutParams(params);

        setContentView(view);

        // The window attributes are changed after setContentView so the dialog is centred and as
        // wide as the screen.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = displayMetrics.widthPixels;
        dialogWindow.setAttributes(lp);

        closeButton = view.findViewById(R.id.onlin_rule_close);
        closeButton.setOnClickListener(this::onCloseClick);

        rootLayout = view.findViewById(R.id.online_rule_root);
        remarkText = view.findViewById(R.id.online_rule_remark);
        waitTimeText = view.findViewById(R.id.online_rule_wait_time);

        baseRecycler = view.findViewById(R.id.online_rule_base_recycler);
        mileRecycler = view.findViewById(R.id.online_rule_mile_recycler);
        timeRecycler = view.findViewById(R.id.online_rule_time_recycler);
        longRecycler = view.findViewById(R.id.online_rule_long_recycler);
        waitRecycler = view.findViewById(R.id.online_rule_wait_recycler);
        extraRecycler = view.findViewById(R.id.online_rule_extra_recycler);

        initRecycler();

    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * The result must be non-null, since its remark is read without a check. A null rule list
     * leaves that section empty after its clear, and every adapter is still notified so stale rows
     * disappear.
     */
    public OnlineRuleDialog setData(RuleResult result) {

        remarkText.setText(result.getRemark());
        waitTimeText.setText("(司机免费等待乘客" + result.getFreeWaitTime() + "分钟，超时后付费)");

        basePriceList.clear();
        if (result.getBasePrices() != null) {
            for (int i = 0; i < result.getBasePrices().size(); i++) {
                basePriceList.add(getTabBean(result.getBasePrices().get(i), "元"));
            }
        }
        baseAdapter.notifyDataSetChanged();

        minePriceList.clear();
        if (result.getMileagePrice() != null)
            for (int i = 0; i < result.getMileagePrice().size(); i++) {
                minePriceList.add(getTabBean(result.getMileagePrice().get(i), "元/公里"));
            }
        mileAdapter.notifyDataSetChanged();

        timePriceList.clear();
        if (result.getTimePrice() != null)
            for (int i = 0; i < result.getTimePrice().size(); i++) {
                timePriceList.add(getTabBean(result.getTimePrice().get(i), "元/分钟"));
            }
        timeAdapter.notifyDataSetChanged();

        // A fix-up item is kept when its start limit is non-empty or its price is above zero, so
        // an item with an empty start and a zero price is dropped. The recycler is shown only when
        // at least one item is kept, and its visibility is left as it was when the list is null.
        extraPriceList.clear();
        if (result.getFixUpPrice() != null) {
            boolean isFixShow = false;
            for (int i = 0; i < result.getFixUpPrice().size(); i++) {
                RuleResult.RuleItemModel ruleItemModel = result.getFixUpPrice().get(i);
                if (!TextUtil.isEmptyString(ruleItemModel.getLimitStart())
                        || !(ruleItemModel.getRulePriceDouble() <= 0)) {
                    TabBean tabBean = new TabBean();
                    tabBean.setName(ruleItemModel.getLimitStart() + "~" + ruleItemModel.getLimitEnd());
                    tabBean.setMark(ruleItemModel.getRulePrice() + "元");
                    // Unlike the other sections, fix-up rows also carry the rule description in
                    // the tab number, which this section's separate adapter type receives.
                    tabBean.setTabNo(ruleItemModel.getRuleDes());
                    extraPriceList.add(tabBean);
                    isFixShow = true;
                }
            }
            extraRecycler.setVisibility(isFixShow ? View.VISIBLE : View.GONE);
        }
        extraAdapter.notifyDataSetChanged();

        longPriceList.clear();
        if (result.getLongMileagePrice() != null)
            for (int i = 0; i < result.getLongMileagePrice().size(); i++) {
                RuleResult.RuleItemModel ruleItemModel = result.getLongMileagePrice().get(i);
                TabBean tabBean = new TabBean();
                // Long-distance rows put the whole rule sentence, built from the start limit and
                // the price per kilometre, into the name and leave the mark empty.
                tabBean.setName("超过" + ruleItemModel.getLimitStart() + "公里后加收" + ruleItemModel.getRulePrice() + "元/公里");
                tabBean.setMark("");
                longPriceList.add(tabBean);
            }
        longAdapter.notifyDataSetChanged();

        waitPriceList.clear();
        if (result.getWaitTime() != null)
            for (int i = 0; i < result.getWaitTime().size(); i++) {
                waitPriceList.add(getTabBean(result.getWaitTime().get(i), "元/分钟"));
            }
        waitAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Sets only the section title, picking the text for a reserved order when true and the text
     * for an immediate order when false.
     */
    public OnlineRuleDialog setReserved(boolean isReserved) {
        baseTitleText.setText(isReserved ? "预约订单" : "实时订单");
        return this;
    }


}

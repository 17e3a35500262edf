/*
 * Full-screen popup that lists TabBean counts in a four-column grid. The constructor inflates the
 * choice layout, wires both the cancel button and the outer layout to dismiss, and gives the
 * counts list to CountAdapter. setChoiceList refills that same list, and setChoiceList,
 * setOnChoiceListener and showPopup all return this so calls can be chained. showPopup toggles:
 * calling it while the popup is shown dismisses it instead.
 */
package com.caltevan.lib.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.CountAdapter;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.AppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen popup showing counts (name and unit of each TabBean) in a grid. Tapping one reports
 * its position to the listener and closes the popup.
 */
public class CountPopup extends PopupWindow {

    private final List<TabBean> counts = new ArrayList<>();
    private final View contentView;
    private final CountAdapter countAdapter;
    private OnChoiceListener choiceListener;

    @SuppressLint("InflateParams")
    public CountPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_lib_choice, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        // With clipping off, the window may draw beyond the screen bounds.
        setClippingEnabled(false);
        MostRecyclerView countList = contentView.findViewById(R.id.popup_choice_list);
        contentView.findViewById(R.id.popup_choice_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.popup_choice_layout).setOnClickListener(v -> dismiss());
        AppUtil.isNavigationBarExist(activity, contentView.findViewById(R.id.popup_choice_root));
        countList.setLayoutManager(new GridLayoutManager(activity, 4));
        countAdapter = new CountAdapter(activity, counts);
        countList.setAdapter(countAdapter);
        // Item clicks arrive through a touch listener on the list rather than through the adapter;
        // the position goes to the listener, if one is set, before the popup closes.
        countList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (choiceListener != null) {
                    choiceListener.onChoice(i);
                }
                dismiss();
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public CountPopup setChoiceList(List<TabBean> countList) {
        // Clears and refills the list given to the adapter at construction, then refreshes the
        // whole grid; an empty list leaves an empty grid.
        counts.clear();
        counts.addAll(countList);
        countAdapter.notifyDataSetChanged();
        return this;
    }

    public CountPopup setOnChoiceListener(OnChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
        return this;
    }

    public CountPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            setAnimationStyle(R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }
}

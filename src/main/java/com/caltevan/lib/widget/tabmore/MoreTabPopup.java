/*
 * Shows a full-screen popup that lists TabBean entries in a three-column grid. When a cell is
 * tapped, its position goes to the OnChoiceListener and the popup closes. setTabList replaces the
 * list that the adapter shares, and showPopup toggles between shown and dismissed. Touches on the
 * outer root or the close button dismiss the popup, while touches on the inner panel are consumed.
 */
package com.caltevan.lib.widget.tabmore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MoreTabPopup extends PopupWindow {
    private final View view;
    private final Activity activity;
    private final RecyclerView recyclerView;
    private OnChoiceListener onChoiceTab;
    private final List<TabBean> tabList = new ArrayList<>();

    @SuppressLint("InflateParams")
    public MoreTabPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.view = activity.getLayoutInflater().inflate(R.layout.popup_lib_tab_more, null);
        setContentView(view);
        // With clipping turned off, the window may extend beyond the screen bounds, for example
        // under the status bar.
        setClippingEnabled(false);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.top_to_bottom_anim);

        view.findViewById(R.id.item_lib_more_close).setOnClickListener(v -> dismiss());
        recyclerView = view.findViewById(R.id.item_lib_more_recycler);

        LinearLayout layout = view.findViewById(R.id.item_lib_more_root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int sBar = StatusBarUtils.getStatusBarHeight(activity);
        // The panel starts below the status bar plus another 42 dp.
        layoutParams.topMargin = sBar + Dip.dip2px(42);
        layout.setLayoutParams(layoutParams);
        layout.setOnClickListener(v -> dismiss());
        // This empty listener consumes taps inside the panel, so they do not reach the root's
        // dismiss listener.
        view.findViewById(R.id.item_lib_more_layout).setOnClickListener(v -> {
        });
        initRecycler();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Rows get 14 dp of vertical spacing, and 35 dp of horizontal spacing is shared across the
        // three columns.
        recyclerView.addItemDecoration(new MoreGridItemDecoration(3, Dip.dip2px(14), Dip.dip2px(35)));
        MoreTabAdapter mAdapter = new MoreTabAdapter(activity, tabList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, a tap neither reports the position nor closes the popup.
                if (onChoiceTab != null) {
                    onChoiceTab.onChoice(position);
                    dismiss();
                }
            }
        });
    }

    public void setOnChoiceTab(OnChoiceListener onChoiceTab) {
        this.onChoiceTab = onChoiceTab;
    }

    public void setTabList(List<TabBean> tabList) {
        // The adapter holds this same list instance, so the list is changed in place and then the
        // adapter is notified.
        this.tabList.clear();
        this.tabList.addAll(tabList);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public MoreTabPopup showPopup() {
        // Calling this while the popup is visible closes it instead of showing it again.
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(view, Gravity.TOP, 0, 0);
        }
        return this;
    }
}

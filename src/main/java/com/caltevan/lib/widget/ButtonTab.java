/*
 * A horizontal strip of selectable tabs. It inflates a layout holding a recycler, binds the
 * tabBeans list to a MapTabAdapter, and routes item clicks into choiceTab. setTab clears and
 * refills the same list the adapter was built with rather than swapping in a new one, then asks
 * the adapter to redraw. choiceTab marks one bean as chosen when selection is enabled, then
 * reports that bean's id and tab number to whichever listeners are set. Setters return this so
 * calls can be chained.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.inter.OnSearchListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ButtonTab extends LinearLayout {
    private final Context context;
    private MostRecyclerView tabRecycler;
    private MapTabAdapter mapTabAdapter;
    /**
     * This is the backing list given to the adapter at construction. It is only changed in place
     * and never reassigned.
     */
    private final List<TabBean> tabBeans = new ArrayList<>();
    /**
     * When false, choiceTab still notifies the listeners but leaves the highlighted tab as it was.
     */
    private boolean isCanChoiceTab = true;

    public ButtonTab(Context context) {
        super(context);
        this.context = context;
        // initView must run before setTab or choiceTab, since both use tabRecycler and
        // mapTabAdapter, which are null until then.
        initView(context);
    }

    public ButtonTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        tabRecycler.setLayoutManager(layoutManager);
        mapTabAdapter = new MapTabAdapter(tabBeans);
        // A touch on an item goes through choiceTab with its position, so it behaves the same as a
        // choice made from code.
        tabRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                choiceTab(position);
            }
        });
        tabRecycler.setAdapter(mapTabAdapter);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_lib_button_tab, this, true);
        tabRecycler = findViewById(R.id.widget_button_tab_recycler);
        initRecyclerView();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void choiceTab(int index) {
        // Choosing the tab that is already chosen does nothing: there is no redraw and no listener
        // call. index must be inside tabBeans or get throws.
        if (!tabBeans.get(index).isChoice()) {
            if (isCanChoiceTab) {
                // Clearing every other flag keeps at most one tab chosen. For example, with three
                // tabs and index 1 the flags become false, true, false.
                for (int i = 0; i < tabBeans.size(); i++) {
                    tabBeans.get(i).setChoice(i == index);
                }
                mapTabAdapter.notifyDataSetChanged();
            }
            // These calls run even when isCanChoiceTab is false. In that case the strip keeps its
            // old selection, the tapped tab stays unchosen, and tapping it again fires the
            // listeners again.
            if (null != onChoiceListener) {
                onChoiceListener.onChoice(tabBeans.get(index).getId());
            }
            if (null != onChoiceStringListener) {
                onChoiceStringListener.onSearch(tabBeans.get(index).getTabNo());
            }
        }
    }

    private OnChoiceListener onChoiceListener;
    private OnSearchListener onChoiceStringListener;

    public void setCanChoiceTab(boolean canChoiceTab) {
        isCanChoiceTab = canChoiceTab;
    }

    @SuppressLint("NotifyDataSetChanged")
    public ButtonTab setTab(List<TabBean> beans) {
        // The recycler is made visible on every call, even for an empty list.
        tabRecycler.setVisibility(View.VISIBLE);
        // The caller's items are copied into the backing list, so later changes to beans are not
        // reflected.
        tabBeans.clear();
        tabBeans.addAll(beans);
        mapTabAdapter.notifyDataSetChanged();
        return this;
    }

    public ButtonTab setTabListener(OnChoiceListener tabListener) {
        this.onChoiceListener = tabListener;
        return this;
    }

    /**
     * The two overloads fill separate fields, so both listeners can be set and both fire on one
     * choice.
     */
    public ButtonTab setTabListener(OnSearchListener tabListener) {
        this.onChoiceStringListener = tabListener;
        return this;
    }

    public static class MapTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {
        public MapTabAdapter(@Nullable List<TabBean> data) {
            super(R.layout.item_lib_map_main_tab, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabBean item) {
            // Chosen tabs get a framed drawable as background and the others get a colour
            // resource. A new selection only shows after a rebind such as notifyDataSetChanged.
            helper.setText(R.id.item_lib_map_main_text, item.getName())
                    .setBackgroundRes(R.id.item_lib_map_main_text, item.isChoice() ?
                            R.drawable.shape_grey_frame_14 : R.color.trans_0);
        }
    }
}

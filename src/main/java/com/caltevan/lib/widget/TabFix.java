/*
 * Shows a list of TabBean items as cells in a fixed-column RecyclerView grid and turns taps on
 * them into single or multiple selection. The setFixList overload that the caller uses sets the
 * mode: with no listener the grid is display only, with an OnChoiceListener one item is chosen at
 * a time, and with an OnManyListener each tap toggles one item. choiceItem changes the isChoice
 * flags in the shared fixList, redraws every cell and then reports the result. The inner adapter
 * colours each cell from those flags.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TabFix extends FrameLayout {
    /**
     * Built once in initView over fixList itself, so new data reaches the grid by refilling
     * fixList and notifying this adapter.
     */
    TabFixAdapter fixAdapter;
    private final List<TabBean> fixList = new ArrayList<>();
    private OnChoiceListener onItemClickListener;
    private OnManyListener onManyListener;
    /**
     * Drawable and colour resource ids for unchosen cells only.
     */
    private int colorBg = R.drawable.shape_line_frame_4;
    private int colorText = R.color.dim;

    /**
     * Checked by the touch listener before it calls choiceItem; direct calls to choiceItem do not
     * check it.
     */
    boolean isCanClick = true;

    public TabFix(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.widget_tab_fix, this, true);
        RecyclerView recyclerView = findViewById(R.id.tab_fix_recycler);
        //获取xml中的属性
        TypedArray typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.TabFix, 0, 0);
        // Column count from the tf_column attribute, or 3 when the layout does not set it.
        int column = typedArray.getInteger(R.styleable.TabFix_tf_column, 3);
        typedArray.recycle();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, column));
        fixAdapter = new TabFixAdapter(context, fixList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (isCanClick)
                    choiceItem(position);
            }
        });
        recyclerView.setAdapter(fixAdapter);
    }

    /**
     * 单选监听时只选中一项，多选监听时切换该项的选中状态
     */
    @SuppressLint("NotifyDataSetChanged")
    public void choiceItem(int index) {
        // The single-choice listener is tested first, so if both listeners have been set this
        // branch runs. If neither is set, a tap changes nothing.
        if (onItemClickListener != null) {
            for (int i = 0; i < fixList.size(); i++) {
                // Marks only the tapped index. With size 3 and index 1 the flags become false,
                // true, false; an index outside the list clears every flag.
                fixList.get(i).setChoice(i == index);
            }
            fixAdapter.notifyDataSetChanged();
            onItemClickListener.onChoice(index);
        } else if (onManyListener != null) {
            // Here the index must lie inside the list, or get throws.
            boolean isChoice = fixList.get(index).isChoice();
            fixList.get(index).setChoice(!isChoice);
            fixAdapter.notifyDataSetChanged();
            // Rebuilt on every tap. For example, if items 0 and 2 are chosen and item 2 is tapped,
            // item 2 is cleared and the listener receives a list holding only item 0.
            List<TabBean> list = new ArrayList<>();
            for (int i = 0; i < fixList.size(); i++) {
                if (fixList.get(i).isChoice())
                    list.add(fixList.get(i));
            }
            onManyListener.onChoice(list);
        }
    }

    /**
     * 仅展示，不可点击
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setFixList(List<TabBean> data) {
        // Copies the caller's elements into fixList, so adding to or removing from the caller's
        // list later does not reach the grid. The TabBean objects themselves are shared.
        this.fixList.clear();
        this.fixList.addAll(data);
        fixAdapter.notifyDataSetChanged();
        // The listener overloads set isCanClick back to true, so taps resume once one of them runs.
        isCanClick = false;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFixList(List<TabBean> data, OnChoiceListener listener) {
        this.fixList.clear();
        this.fixList.addAll(data);
        fixAdapter.notifyDataSetChanged();
        // Only the single-choice field is set; an OnManyListener from an earlier call stays stored
        // but is never reached while this one is set.
        this.onItemClickListener = listener;
        isCanClick = true;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFixList(List<TabBean> data, OnManyListener onManyListener) {
        this.fixList.clear();
        this.fixList.addAll(data);
        fixAdapter.notifyDataSetChanged();
        this.onManyListener = onManyListener;
        isCanClick = true;
    }

    /**
     * No redraw follows, so only cells bound after this call use the new ids. Calling it before
     * setFixList applies the ids to every cell.
     */
    public void setTabColor(int colorBg, int colorText) {
        this.colorBg = colorBg;
        this.colorText = colorText;
    }

    public interface OnManyListener {
        void onChoice(List<TabBean> list);
    }

    /**
     * An inner class, so convert reads the enclosing view's current colorBg and colorText.
     */
    public class TabFixAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {
        Context context;

        public TabFixAdapter(Context context, List<TabBean> data) {
            super(R.layout.item_lib_fix, data);
            this.context = context;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, TabBean tabBean) {
            TextView textView = baseViewHolder.getView(R.id.item_fix_text);
            textView.setText(tabBean.getName());
            // Chosen cells ignore setTabColor and always get the choice frame and blue text.
            if (tabBean.isChoice()) {
                textView.setBackgroundResource(R.drawable.shape_choice_frame_4);
                textView.setTextColor(ContextCompat.getColor(context, R.color.blue_3));
            } else {
                textView.setBackgroundResource(colorBg);
                textView.setTextColor(ContextCompat.getColor(context, colorText));
            }
        }
    }
}

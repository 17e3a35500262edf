/*
 * Shows a list of months, each with a seven-column grid of day cells bound by
 * GrabTicketDateAdapter, and keeps a multi-day selection within a span limit. A tap on a clickable
 * day cell reaches the row's touch listener. The listener reads the day stored under tag_second
 * and passes its cloneInfo result to applyDateSelection. That method rewrites the shared month
 * list in place, replacing every month and day with cloneInfo results and changing their checked
 * flags. It then hands the same list to setNewData so every row rebinds.
 */
package com.caltevan.ticket.expand.grab.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.data.entity.train.TrainMouthInfo;
import com.caltevan.ticket.util.TicketDateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.ticket.binding.GridSpacingItemDecoration;

/**
 * 选择日期
 */
public class ChoiceGrabTicketDateAdapter extends BaseQuickAdapter<TrainMouthInfo, BaseViewHolder> {

    /**
     * Exclusive limit on how far apart checked days may be, compared against the magnitude of the
     * TicketDateUtil.getSectionDate result.
     */
    private final int maxSpan;

    /**
     * Same list given to the base adapter; applyDateSelection edits it and getData returns it.
     */
    private final List<TrainMouthInfo> mouthInfos;

    private final Context context;

    public ChoiceGrabTicketDateAdapter(Context context, @Nullable List<TrainMouthInfo> list, int maxSpan) {
        super(R.layout.item_choide_date,list);
        this.mouthInfos = list;
        this.context = context;
        this.maxSpan = maxSpan;
    }

    /**
     * 选择日期
     * @param info 日期实体
     */
    private void applyDateSelection(TrainDateInfo info){
        if (mouthInfos==null){
            return;
        }
        // Tapping a day that is already checked unchecks every day with the same date string, in
        // every month.
        if (info.isChecked()) {
            for (int i = 0; i < mouthInfos.size(); i++) {
                TrainMouthInfo mouthInfo = mouthInfos.get(i).cloneInfo();
                ArrayList<TrainDateInfo> dateInfos = mouthInfo.getList();
                for (int j = 0; j < dateInfos.size(); j++) {
                    TrainDateInfo dateInfo = dateInfos.get(j).cloneInfo();
                    if (info.getDateString().equals(dateInfo.getDateString())) {
                        dateInfo.setChecked(false);
                    }
                    dateInfos.set(j, dateInfo);
                }
                mouthInfo.setList(dateInfos);
                mouthInfos.set(i, mouthInfo);
            }
        } else {
            // Otherwise the tapped day becomes checked and any checked day too far from it is
            // dropped. With maxSpan 3, a checked day whose getSectionDate result against the
            // tapped day is -3 or 3 is unchecked, while one at 2 stays checked.
            for (int i = 0; i < mouthInfos.size(); i++) {
                TrainMouthInfo mouthInfo = mouthInfos.get(i).cloneInfo();
                ArrayList<TrainDateInfo> dateInfos = mouthInfo.getList();
                for (int j = 0; j < dateInfos.size(); j++) {
                    TrainDateInfo dateInfo = dateInfos.get(j).cloneInfo();
                    if (dateInfo.isChecked()&& Math.abs(TicketDateUtil.getSectionDate(dateInfo, info)) >= this.maxSpan) {
                        dateInfo.setChecked(false);
                    }
                    if (info.getDateString().equals(dateInfo.getDateString())) {
                        dateInfo.setChecked(true);
                    }
                    dateInfos.set(j, dateInfo);
                }
                mouthInfo.setList(dateInfos);
                mouthInfos.set(i, mouthInfo);
            }
        }
        this.setNewData(mouthInfos);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainMouthInfo item) {
        helper.setText(R.id.date_mouth,item.getMouth());
        final RecyclerView dateList = helper.getView(R.id.choice_date_list);
        // A row with no item decoration has not been bound before. The decoration and touch
        // listener are added only then, so recycled rows do not collect duplicates, while the
        // layout manager and inner adapter are replaced on every bind.
        boolean firstBind = dateList.getItemDecorationCount() == 0;
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        dateList.setLayoutManager(manager);
        if (firstBind) dateList.addItemDecoration(new GridSpacingItemDecoration(7,0,0));
        GrabTicketDateAdapter adapter = new GrabTicketDateAdapter(item.getList());
        dateList.setAdapter(adapter);
        if (firstBind) dateList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, int position) { }
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int postion) {
                if (view.getId() == R.id.layout_item_date) {
                    TrainDateInfo info = ((TrainDateInfo) view.getTag(R.id.tag_second)).cloneInfo();
                    dateList.removeAllViews();
                    applyDateSelection(info);
                }
            }
        });
    }

    @NonNull
    @Override
    public List<TrainMouthInfo> getData() {
        // When the constructor got a null list, callers receive a new empty list rather than null.
        if (mouthInfos==null){
            return new ArrayList<>();
        }
        return mouthInfos;
    }
}

/*
 * A card listing a capped number of popular lines, with a title and a "more" link. setMoreData
 * stores the result's setting number, trims the result's lines to getShowLineMax into lineList,
 * which MoreViewAdapter shares, and refreshes the adapter. Row taps and the more link both report
 * through OnMoreListener with that setting number. Taps made before setMoreData runs carry the
 * empty default.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.MoreViewAdapter;
import com.caltevan.client.data.entity.car.PopularResult;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.MostRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IntercityMoreView extends LinearLayout {

    /**
     * Shared with MoreViewAdapter; changes reach the screen only after notifyDataSetChanged.
     */
    private List<PopularResult.LineInfo> lineList = new ArrayList<>();
    private MoreViewAdapter adapter;
    private MostRecyclerView recyclerView;
    private TextView nextView, titleView;
    private OnMoreListener listener;
    /**
     * Setting number from the last setMoreData call, sent with every listener callback.
     */
    private String settingNo = "";

    public IntercityMoreView(Context context) {
        super(context);
        initView(context);
    }

    public IntercityMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initRecycler(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new MoreViewAdapter(context, lineList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // position indexes the trimmed lineList, so it matches the rows shown on
                    // screen.
                    listener.toShift(settingNo, lineList.get(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling so the list scrolls along with its parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMoreData(PopularResult result) {
        this.settingNo = result.getPopularLineDetailSettingNo();
        // Only hides the link; nothing here shows it again.
        if (result.isMoreGone()) {
            nextView.setVisibility(GONE);
        }
        // Cleared before the empty check, so a result with no lines empties the list instead of
        // keeping the old rows.
        lineList.clear();
        titleView.setText(result.getTitle());
        List<PopularResult.LineInfo> list = result.getLines();
        if(list == null || list.size() == 0){
            adapter.notifyDataSetChanged();
            return;
        }
        // Example: five lines with showLineMax 3 give three rows; a max of 0 or less gives none.
        int maxLine = Math.min(result.getLines().size(), result.getShowLineMax());
        for (int i = 0; i < maxLine; i++) {
            lineList.add(list.get(i));
        }
        adapter.notifyDataSetChanged();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_more_view, this, true);
        recyclerView = findViewById(R.id.intercity_more_line_recycler);
        nextView = findViewById(R.id.intercity_more_line_next);
        titleView = findViewById(R.id.intercity_more_line_title);
        // Routed through RxViewUtils.clicks, whose callback takes a Void; hence the parameter type
        // of onMoreClick.
        RxViewUtils.clicks(nextView, this::onMoreClick);
        initRecycler(context);
    }

    public void setOnMoreListener(OnMoreListener listener) {
        this.listener = listener;
    }

    private void onMoreClick(Void v) {
        if (listener != null) {
            listener.onMore(settingNo);
        }
    }

    public interface OnMoreListener {
        void onMore(String settingNo);

        void toShift(String settingNo, PopularResult.LineInfo line);
    }

}

/*
 * Main route panel with start and end rows, an optional time row and its divider, a notice view, a
 * button and a horizontal tab strip, all inflated from one layout with icon-font glyphs on the
 * three icon views. Callers set texts and colours and hook clicks onto the rows and button
 * returned by the getters. Tabs live in tabList, which the nested MapTabAdapter renders, and
 * setTab refills it. A tap runs choiceTab, which makes one tab the chosen one, redraws the strip
 * and reports that tab's id to the listener.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltevan.ticket.expand.bus.widget.NoticeView;

import java.util.ArrayList;
import java.util.List;

public class MapMain extends LinearLayout {

    private Context context;
    private Typeface iconTypeface;
    private LinearLayout startLayout,endLayout,firstLayout;
    private TextView startText,startIconView,endText,endIconView,buttonView,timeText,timeIconView;
    private MostRecyclerView tabRecyclerView;
    private MapTabAdapter tabAdapter;
    /**
     * The same list object the adapter is built on, so setTab refills it in place.
     */
    private List<TabBean> tabList = new ArrayList<>();
    private NoticeView noticeView;
    private OnChoiceListener choiceListener;
    private View timeLine;

    public MapMain(Context context) {
        super(context);
        this.context = context;
        // The typeface is loaded before initView, which applies it to the start, end and time
        // icons.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context);
    }

    public MapMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context);
    }

    public TextView getButton() {
        return buttonView;
    }

    public LinearLayout getEndClick() {
        return endLayout;
    }

    public LinearLayout getFirstClick() {
        return firstLayout;
    }

    public NoticeView getNoticeView(){
        return noticeView;
    }

    public LinearLayout getStartClick() {
        return startLayout;
    }

    public void setEndAddress(String address,int color){
        endText.setText(address);
        endText.setTextColor(color);
    }

    public void setFirstText(String text, int color){
        timeText.setText(text);
        timeText.setTextColor(color);
    }

    public void setStartAddress(String address, int color){
        startText.setText(address);
        startText.setTextColor(color);
    }

    /**
     * Shows the strip, replaces the tabs in place and refreshes; chosen flags come from the
     * supplied beans.
     */
    public MapMain setTab(List<TabBean> list){
        tabRecyclerView.setVisibility(VISIBLE);
        tabList.clear();
        tabList.addAll(list);
        tabAdapter.notifyDataSetChanged();
        return this;
    }

    public void setTabListener(OnChoiceListener listener){
        this.choiceListener = listener;
    }

    /**
     * The icon resource is applied only when the row is shown, so hiding keeps the current glyph;
     * the divider line follows the row's visibility, and getText keeps any styling in the string
     * resource.
     */
    public void showFirstLayout(boolean isShow,int icon){
        if (isShow){
            firstLayout.setVisibility(VISIBLE);
            timeIconView.setText(getResources().getText(icon));
        } else {
            firstLayout.setVisibility(GONE);
        }
        timeLine.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_main,this,true);
        startLayout = findViewById(R.id.map_main_start);
        startIconView = findViewById(R.id.map_start_icon);
        endIconView = findViewById(R.id.map_end_icon);
        endLayout = findViewById(R.id.map_main_end);
        startText = findViewById(R.id.map_start_text);
        endText = findViewById(R.id.map_end_text);
        noticeView = findViewById(R.id.map_main_notice);
        tabRecyclerView = findViewById(R.id.map_main_tab);
        buttonView = findViewById(R.id.map_main_button);
        firstLayout = findViewById(R.id.map_main_time_layout);
        timeLine = findViewById(R.id.map_main_time_line);
        timeIconView = findViewById(R.id.map_main_time_icon);
        timeText = findViewById(R.id.map_main_time_text);
        startIconView.setTypeface(iconTypeface);
        startIconView.setText(getResources().getText(R.string.icon_start));
        endIconView.setTypeface(iconTypeface);
        endIconView.setText(getResources().getText(R.string.icon_location_3));
        timeIconView.setTypeface(iconTypeface);
        timeIconView.setText(getResources().getText(R.string.icon_time));
        setupTabs();
    }

    private void setupTabs() {
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        tabRecyclerView.setLayoutManager(manager);
        //设置适配器
        tabAdapter = new MapTabAdapter(tabList);
        tabRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                choiceTab(position);
            }
        });
        tabRecyclerView.setAdapter(tabAdapter);
    }

    /**
     * Indexes at or above the size are ignored, and a tab that is already chosen triggers nothing.
     * Otherwise only that tab is flagged, the rest are cleared, the strip is redrawn and its id
     * goes to the listener. Example: with tabs A and B (chosen), choiceTab(0) turns A on and B off
     * and reports A's id, while choiceTab(5) returns at once.
     */
    public void choiceTab(int choice){
        if(choice >= tabList.size()){
            return;
        }
        if(!tabList.get(choice).isChoice()){
            for(int i = 0;i<tabList.size();i++){
                TabBean tabBean = tabList.get(i);
                if(i == choice){
                    tabBean.setChoice(true);
                }else{
                    tabBean.setChoice(false);
                }
            }
            tabAdapter.notifyDataSetChanged();
            if(choiceListener != null){
                choiceListener.onChoice(tabList.get(choice).getId());
            }
        }
    }

    /**
     * Binds each TabBean to the tab item layout; convert runs for every visible row on each
     * refresh, so flipping the chosen flags and calling notifyDataSetChanged is enough to move the
     * highlight.
     */
    public static class MapTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

        public MapTabAdapter(List<TabBean> list) {
            super(R.layout.item_lib_map_main_tab, list);
        }

        @Override
        protected void convert(BaseViewHolder helper,TabBean item) {
            // Chosen tabs get the grey framed background and the others a transparent colour, so
            // each row's background is reset whenever it is rebound.
            helper.setText(R.id.item_lib_map_main_text,item.getName())
                    .setBackgroundRes(R.id.item_lib_map_main_text,item.isChoice()
                            ? R.drawable.shape_grey_frame_14 : R.color.trans_0);
        }
    }


}

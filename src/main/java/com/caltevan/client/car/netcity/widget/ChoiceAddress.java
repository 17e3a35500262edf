/*
 * Shows a trip's start and end address rows, an optional time row, a notice row, a location icon,
 * a button and a horizontal strip of tabs. Callers set texts and colors through setters and attach
 * their own click handling through the returned layouts and button. The view itself handles only
 * tab taps, which go through choiceTab, mark one tab chosen and report it to whichever tab
 * listeners are set. setStartNeedChoice and setEndNeedChoice highlight one of the two address
 * rows.
 */
package com.caltevan.client.car.netcity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.MapTabAdapter;
import com.caltevan.client.car.intercity.widget.LocationIcon;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.inter.OnSearchListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.Dip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAddress extends LinearLayout {
    private final Context context;
    private LinearLayout startLayout,endLayout,timeLayout,noticeLayout;
    private TextView startText,endText;
    private TextView noticeText;
    private FrameLayout startIcon,endIcon;
    /**
     * Backing list of tabAdapter; setTab refills it in place.
     */
    private final List<TabBean> tabs=new ArrayList<>();
    private MostRecyclerView tabRecycler;
    private MapTabAdapter tabAdapter;
    private OnChoiceListener choiceListener;
    private OnSearchListener searchListener;
    private TextView button;
    private TextView timeText;
    private LocationIcon locationIcon;

    public ChoiceAddress(Context context) {
        super(context);
        this.context=context;
        initViews(context);
    }

    public ChoiceAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initViews(context);
    }

    /**
     * Horizontal strip; a tapped row's position is handed to choiceTab.
     */
    private void initTabs() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
        tabRecycler.setLayoutManager(layoutManager);
        tabAdapter=new MapTabAdapter(tabs);
        tabRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                choiceTab(position);
            }
        });
        tabRecycler.setAdapter(tabAdapter);
    }

    /**
     * Inflates the layout into this view and looks up each child before initTabs, which needs
     * tabRecycler.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_map_address,this,true);
        startLayout=findViewById(R.id.map_intercity_address_start);
        endLayout=findViewById(R.id.map_intercity_address_end);
        startText=findViewById(R.id.map_intercity_address_start_text);
        endText=findViewById(R.id.map_intercity_address_end_text);
        noticeText=findViewById(R.id.map_intercity_address_notice);
        noticeLayout=findViewById(R.id.map_intercity_address_notice_layout);
        tabRecycler=findViewById(R.id.map_intercity_address_tab);
        button=findViewById(R.id.map_intercity_address_button);
        timeLayout=findViewById(R.id.map_intercity_address_time_layout);
        locationIcon=findViewById(R.id.map_intercity_address_location);
        timeText=findViewById(R.id.map_intercity_address_time_text);
        startIcon=findViewById(R.id.map_intercity_address_start_icon);
        endIcon=findViewById(R.id.map_intercity_address_end_icon);
        initTabs();
    }

    /**
     * The two overloads differ only by listener type; both may be set, and choiceTab calls each
     * one that is set.
     */
    public void setTabListener(OnChoiceListener listener){
        choiceListener=listener;
    }

    public void setTabListener(OnSearchListener listener){
        searchListener=listener;
    }

    /**
     * Replaces the tabs and makes the strip visible; the chosen flags come from the given
     * TabBeans.
     */
    @SuppressLint("NotifyDataSetChanged")
    public ChoiceAddress setTab(List<TabBean> tabs){
        tabRecycler.setVisibility(VISIBLE);
        this.tabs.clear();
        this.tabs.addAll(tabs);
        tabAdapter.notifyDataSetChanged();
        return this;
    }

    public void hideTab(){
        tabRecycler.setVisibility(GONE);
    }

    /**
     * Tapping the already chosen tab does nothing. Otherwise every tab's flag is rewritten so that
     * exactly one is chosen, the list is redrawn, and then the choice listener gets the tab id and
     * the search listener its tab number. Example: tabs A (chosen) and B with position 1 leave B
     * alone chosen. A position outside tabs throws from List.get.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void choiceTab(int position) {
        if(!tabs.get(position).isChoice()){
            for(int i=0;i<tabs.size();i++){
                tabs.get(i).setChoice(i==position);
            }
            tabAdapter.notifyDataSetChanged();
            if(choiceListener !=null){
                choiceListener.onChoice(tabs.get(position).getId());
            }

            if(searchListener !=null){
                searchListener.onSearch(tabs.get(position).getTabNo());
            }
        }
    }

    /**
     * Exposed so the caller can attach its own click handling; the view sets none on these rows.
     */
    public LinearLayout getEndClick() {
        return endLayout;
    }

    public LinearLayout getStartClick() {
        return startLayout;
    }

    /**
     * Returns the time row.
     */
    public LinearLayout getFirstClick(){
        return timeLayout;
    }

    /**
     * Highlights the start row: its icon and background get the blue and panel drawables, the end
     * row's are cleared, and the end text is set to 15dp.
     */
    public void setStartNeedChoice(){
        startIcon.setBackgroundResource(R.drawable.cyclic_blue_trans);
        endIcon.setBackgroundResource(R.drawable.trans_icon);
        endLayout.setBackgroundResource(R.drawable.trans_icon);
        startLayout.setBackgroundResource(R.drawable.shape_bg_10);
        // The size is given in pixels converted from dp.
        endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(15));
    }

    /**
     * Highlights the end row the same way with the orange icon, then sets the start text to 15dp
     * and the end text to 19dp.
     */
    public void setEndNeedChoice(){
        startIcon.setBackgroundResource(R.drawable.trans_icon);
        endIcon.setBackgroundResource(R.drawable.cyclic_orange_trans);
        startLayout.setBackgroundResource(R.drawable.trans_icon);
        endLayout.setBackgroundResource(R.drawable.shape_bg_10);
        startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(15));
        endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(19));
    }

    /**
     * color is a color value, as setTextColor takes, not a resource id.
     */
    public void setStartAddress(String address,int color){
        startText.setText(address);
        startText.setTextColor(color);
    }

    /**
     * Overload for styled text; the spans of address are kept.
     */
    public void setStartAddress(SpannableString address, int color) {
        startText.setTextColor(color);
        startText.setText(address);
    }

    public void setEndAddress(String address, int color){
        endText.setText(address);
        endText.setTextColor(color);
    }

    public void showFirstLayout(boolean isShow){
        timeLayout.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * Sets the time row's text and color value; visibility is left to showFirstLayout.
     */
    public void setFirstText(String time, int color){
        timeText.setText(time);
        timeText.setTextColor(color);
    }

    public void setNoticeText(String notice){
        noticeText.setText(notice);
    }

    public void setNoticeVisible(boolean isShow){
        noticeLayout.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * The whole notice row takes the click.
     */
    public void setNoticeClick(OnClickListener listener) {
        noticeLayout.setOnClickListener(listener);
    }

    public void setLocationVisible(boolean visible){
        locationIcon.setVisibility(visible?VISIBLE:GONE);
    }

    public void setLocationListener(OnClickListener listener){
        locationIcon.setOnClickListener(listener);
    }

    public TextView getButton() {
        return button;
    }
}

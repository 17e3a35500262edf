/*
 * Builds a route panel with start and end rows, an optional first (time) row, a notice row, a
 * location icon, a button and a horizontal tab strip, all taken from one inflated layout. Callers
 * fill in texts and colours through the setters and attach their own click handlers to the rows
 * returned by the getters. Tab data lives in tabList, and setTab refills it. A tap on a tab runs
 * choiceTab, which marks that tab alone as chosen, redraws the strip and reports the tab's id and
 * tab number to whichever listeners are set.
 */
package com.caltevan.lib.model.map;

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

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MapTabAdapter;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.inter.OnChoiceStringListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.Dip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAddress extends LinearLayout {

    private Context context;
    private LinearLayout firstLayout,startLayout,endLayout;
    private LocationIcon locationIcon;
    private TextView timeText,startText,endText,button,noticeText;
    private MostRecyclerView tabRecyclerView;
    private MapTabAdapter tabAdapter;
    /**
     * Backing list given to tabAdapter in setupTabs; it is only cleared and refilled, never
     * replaced, so the adapter keeps working on the current tabs.
     */
    private List<TabBean> tabList = new ArrayList<>();
    private LinearLayout noticeLayout;
    /**
     * Two optional tab listeners; choiceTab calls each one that is non-null, so both can be set at
     * the same time.
     */
    private OnChoiceListener choiceListener;
    private OnChoiceStringListener choiceStringListener;
    private FrameLayout startIcon,endIcon;

    public ChoiceAddress(Context context) {
        super(context);
        this.context = context;
        // Both constructors inflate the layout at once, so every view field is bound before any
        // setter can run.
        initView(context);
    }

    public ChoiceAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public TextView getButton() {
        return button;
    }

    public LinearLayout getEndClick() {
        return endLayout;
    }

    public LinearLayout getFirstClick() {
        return firstLayout;
    }

    public LinearLayout getStartClick() {
        return startLayout;
    }

    /**
     * Only hides the strip; setTab makes it visible again.
     */
    public void hideTab(){
        tabRecyclerView.setVisibility(GONE);
    }

    public void setEndAddress(String address,int color){
        endText.setText(address);
        endText.setTextColor(color);
    }

    /**
     * Marks the end row as the one to fill: the start icon and row lose their highlight
     * background, the end row gets it, and the end text grows to 19 while the start text drops to
     * 15. Sizes from Dip.dip2px are applied as raw pixels through COMPLEX_UNIT_PX.
     */
    public void setEndNeedChoice(){
        startIcon.setBackgroundResource(R.drawable.trans_icon);
        startLayout.setBackgroundResource(R.drawable.trans_icon);
        endIcon.setBackgroundResource(R.drawable.cyclic_orange_trans);
        endLayout.setBackgroundResource(R.drawable.shape_bg_10);
        startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(15));
        endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(19));
    }

    public void setFirstText(String text, int color){
        timeText.setText(text);
        timeText.setTextColor(color);
    }

    public void setLocationListener(OnClickListener listener) {
        locationIcon.setOnClickListener(listener);
    }

    public void setLocationVisible(boolean is){
        locationIcon.setVisibility(is ? VISIBLE : GONE);
    }

    public void setNoticeClick(OnClickListener listener){
        noticeLayout.setOnClickListener(listener);
    }

    public void setNoticeText(String text){
        noticeText.setText(text);
    }

    public void setNoticeVisible(boolean visible){
        noticeLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setStartAddress(SpannableString address, int color){
        startText.setTextColor(color);
        startText.setText(address);
    }

    public void setStartAddress(String address, int color){
        startText.setText(address);
        startText.setTextColor(color);
    }

    /**
     * Counterpart of setEndNeedChoice that highlights the start row instead; it resets the end
     * text to 15 and leaves the start text size unchanged.
     */
    public void setStartNeedChoice(){
        startIcon.setBackgroundResource(R.drawable.cyclic_blue_trans);
        endLayout.setBackgroundResource(R.drawable.trans_icon);
        startLayout.setBackgroundResource(R.drawable.shape_bg_10);
        endIcon.setBackgroundResource(R.drawable.trans_icon);
        endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(15));
    }

    /**
     * Shows the strip and copies the given tabs into tabList in place, keeping their chosen flags
     * as supplied; returning this allows chaining.
     */
    public ChoiceAddress setTab(List<TabBean> list){
        tabRecyclerView.setVisibility(VISIBLE);
        tabList.clear();
        tabList.addAll(list);
        tabAdapter.notifyDataSetChanged();
        return this;
    }

    public void setTabListener(OnChoiceStringListener listener){
        this.choiceStringListener = listener;
    }

    public void setTabListener(OnChoiceListener listener){
        this.choiceListener = listener;
    }

    public void showFirstLayout(boolean isShow){
        firstLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void initView(Context context){
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_main_address,this,true);
        startLayout = findViewById(R.id.map_main_address_start);
        endLayout = findViewById(R.id.map_main_address_end);
        startText = findViewById(R.id.map_main_address_start_text);
        endText = findViewById(R.id.map_main_address_end_text);
        noticeText = findViewById(R.id.map_main_address_notice);
        noticeLayout = findViewById(R.id.map_main_address_notice_layout);
        tabRecyclerView = findViewById(R.id.map_main_address_tab);
        button = findViewById(R.id.map_main_address_button);
        firstLayout = findViewById(R.id.map_main_address_time_layout);
        locationIcon = findViewById(R.id.map_main_address_location);
        timeText = findViewById(R.id.map_main_address_time_text);
        startIcon = findViewById(R.id.map_main_address_start_icon);
        endIcon = findViewById(R.id.map_main_address_end_icon);
        setupTabs();
    }

    private void setupTabs() {
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        tabRecyclerView.setLayoutManager(manager);
        //设置适配器
        tabAdapter = new MapTabAdapter(tabList);
        // Taps are detected by an item-touch listener from the BaseQuickAdapter library, which
        // passes the tapped position straight to choiceTab.
        tabRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                choiceTab(position);
            }
        });
        tabRecyclerView.setAdapter(tabAdapter);
    }

    /**
     * Selects the tab at choice and clears every other tab's flag; if that tab is already chosen
     * nothing happens, so repeated taps fire no listener. Example: with tabs A (chosen), B, C,
     * choiceTab(2) sets A and B false and C true, refreshes the strip, then passes C's id and tab
     * number to the listeners, while choiceTab(0) does nothing.
     */
    public void choiceTab(int choice){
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
            if(choiceStringListener != null){
                choiceStringListener.onChoice(tabList.get(choice).getTabNo());
            }
        }
    }


}

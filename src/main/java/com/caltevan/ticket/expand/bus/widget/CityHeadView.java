/*
 * Header for a city picker that shows the current location plus history and hot city tabs for bus
 * or train searches. The constructors inflate the layout, bind the sections and draw the location
 * icon with a font loaded from assets. The bus and train setters turn each city list into TabBean
 * labels, in list order, and hand them to a TabFix together with the caller's OnChoiceListener.
 * setLocation shows the located city, and setLocationClick attaches the caller's tap handlers.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.widget.TabFix;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;

import java.util.ArrayList;
import java.util.List;

public class CityHeadView extends LinearLayout {

    private TextView        locationNameText;
    private LinearLayout    locationView;
    private TabFix          historyTabs;
    private LinearLayout    locationLayout;
    private LinearLayout    historyLayout;
    private TabFix          hotTabs;
    private LinearLayout    hotLayout;

    public CityHeadView(Context context) {
        super(context);
        initView(context);
    }

    public CityHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CityHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // The icon font is loaded from assets on each construction and is used only to draw the
        // location glyph set at the end of this method.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.include_ticket_city_head_view,this,true);
        TextView iconText = findViewById(R.id.city_ticket_location_icon);
        locationNameText = findViewById(R.id.city_ticket_location_name);
        locationView = findViewById(R.id.city_ticket_location);
        locationLayout = findViewById(R.id.city_ticket_location_layout);

        historyTabs = findViewById(R.id.city_ticket_history);
        historyLayout = findViewById(R.id.city_ticket_history_layout);

        hotTabs = findViewById(R.id.city_ticket_hot);
        hotLayout = findViewById(R.id.city_ticket_hot_layout);

        iconText.setTypeface(typeFace);
        iconText.setText(getResources().getString(R.string.icon_location_2));
    }

    public void setBusHistory(List<BusCityInfo> historyList, OnChoiceListener choiceListener){
        List<TabBean> tabs = new ArrayList<>();
        // The section is shown even when the list is empty, which leaves it with no tabs; each
        // city becomes a tab labelled with its alias and a false flag.
        historyLayout.setVisibility(VISIBLE);
        for (int i = 0; i < historyList.size(); i++) {
            tabs.add(new TabBean(historyList.get(i).getAlias(),false));
        }
        historyTabs.setFixList(tabs,choiceListener);
    }

    public void setBusHot(List<BusCityInfo> hotList, OnChoiceListener choiceListener){
        List<TabBean> tabs = new ArrayList<>();
        hotLayout.setVisibility(VISIBLE);
        for (int i = 0; i < hotList.size(); i++) {
            tabs.add(new TabBean(hotList.get(i).getAlias(),false));
        }
        hotTabs.setFixList(tabs,choiceListener);
    }

    /**
     * The location section is made visible only here, once a city name is supplied.
     */
    public void setLocation(String city){
        locationNameText.setText(city);
        locationLayout.setVisibility(VISIBLE);
    }

    /**
     * The name text and the surrounding location view take separate listeners, so a tap on each
     * can act differently.
     */
    public void setLocationClick(View.OnClickListener nameListener, View.OnClickListener viewListener){
        locationNameText.setOnClickListener(nameListener);
        locationView.setOnClickListener(viewListener);
    }


    public void setTrainHistory(List<TrainCityInfo> historyList, OnChoiceListener choiceListener){
        List<TabBean> tabs = new ArrayList<>();
        historyLayout.setVisibility(VISIBLE);
        for (int i = 0; i < historyList.size(); i++) {
            // Train tabs are labelled by station name, where bus tabs use the alias.
            tabs.add(new TabBean(historyList.get(i).getStationName(),false));
        }
        historyTabs.setFixList(tabs,choiceListener);
    }

    public void setTrainHot(List<TrainCityInfo> hotList, OnChoiceListener choiceListener){
        // The only setter that hides its section for an empty list; the other three setters show
        // their section regardless of size.
        if (hotList.size() == 0){
            hotLayout.setVisibility(GONE);
            return;
        }
        List<TabBean> tabs = new ArrayList<>();
        hotLayout.setVisibility(VISIBLE);
        for (int i = 0; i < hotList.size(); i++) {
            tabs.add(new TabBean(hotList.get(i).getStationName(),false));
        }
        hotTabs.setFixList(tabs,choiceListener);
    }
}

/*
 * Compound header for a city or station picker: it inflates a layout with a current-location row,
 * a history tab group and a hot tab group, and fills each on request. Bus or train city lists are
 * mapped to unselected TabBean labels and handed to TabFix together with the caller's choice
 * listener. The location text and its two click handlers are set separately.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

    private TextView locationName;
    private LinearLayout locationView,locationContent,layHistory,layHot;
    private TabFix tabHistory,tabHot;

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

    /**
     * All three constructors end here, so the view inflates the same layout and attaches it to
     * itself however it is created.
     */
    private void initView(Context context) {
        // The icon font is loaded from assets on every construction and applied only to the
        // location icon, whose text is a glyph string resource.
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(),"fonts/iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.include_ticket_city_head_view,this,true);
        TextView iconLocation = findViewById(R.id.city_ticket_location_icon);
        locationName = findViewById(R.id.city_ticket_location_name);
        locationView = findViewById(R.id.city_ticket_location);
        locationContent = findViewById(R.id.city_ticket_location_layout);
        tabHistory = findViewById(R.id.city_ticket_history);
        layHistory = findViewById(R.id.city_ticket_history_layout);
        tabHot = findViewById(R.id.city_ticket_hot);
        layHot = findViewById(R.id.city_ticket_hot_layout);
        iconLocation.setTypeface(iconFont);
        iconLocation.setText(getResources().getString(R.string.icon_location_2));
    }

    /**
     * 历史城市站点-用车
     * @param list 历史城市列表
     */
    public void setBusHistory(List<BusCityInfo> list, OnChoiceListener listener){
        // Each bus entry is labelled by its custom alias, and every tab starts unselected.
        List<TabBean> temps = new ArrayList<>();
        // The history section is made visible even for an empty list, unlike setTrainHot, which
        // hides its section.
        layHistory.setVisibility(VISIBLE);
        for (int i = 0 ; i< list.size() ; i++){
            temps.add(new TabBean(list.get(i).getCustomAlias(),false));
        }
        tabHistory.setFixList(temps,listener);
    }

    /**
     * 设置当前定位城市
     * @param location 定位城市描述
     */
    public void setLocation(String location){
        locationName.setText(location);
        // The location content is made visible each time a location is set.
        locationContent.setVisibility(VISIBLE);
    }

    /**
     * The first listener is attached to the name text and the second to the location view.
     */
    public void setLocationClick(OnClickListener locationReGet,OnClickListener locationLocal){
        locationName.setOnClickListener(locationReGet);
        locationView.setOnClickListener(locationLocal);
    }

    /**
     * 历史城市站点-火车
     * @param list 历史城市列表
     */
    public void setTrainHistory(List<TrainCityInfo> list,OnChoiceListener listener){
        List<TabBean> temps = new ArrayList<>();
        layHistory.setVisibility(VISIBLE);
        // Same flow as setBusHistory, but each train entry is labelled by its station name.
        for (int i = 0 ; i< list.size() ; i++){
            temps.add(new TabBean(list.get(i).getStationName(),false));
        }
        tabHistory.setFixList(temps,listener);
    }

    public void setTrainHot(List<TrainCityInfo> list, OnChoiceListener listener){
        // An empty list hides the hot section and returns early, leaving tabHot with whatever it
        // held before.
        if (list.size() == 0){
            layHot.setVisibility(GONE);
            return;
        }
        List<TabBean> temps = new ArrayList<>();
        layHot.setVisibility(VISIBLE);
        for (int i = 0 ; i< list.size() ; i++){
            temps.add(new TabBean(list.get(i).getStationName(),false));
        }
        tabHot.setFixList(temps,listener);
    }
}

/*
 * Bottom address panel with a list, a current-address item, a nearby-area section and a location
 * icon, plus a bar the user taps or swipes to expand or collapse the list. The expanded state
 * lives in isMove, and every change goes through updateLayout. updateLayout sets the list height
 * to expandedHeight or collapsedHeight, darkens or clears the background, and hides the location
 * icon while the list is expanded. setMax supplies both heights and the starting state.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;

public class MapAddress extends LinearLayout {

    public RecyclerView recyclerView;
    private Context context;
    private RelativeLayout root;
    private FrameLayout barView;
    private LocationIcon locationIcon;
    private MapItem mapItem;
    private LinearLayout areaLayout;
    /**
     * True while the list is expanded; shared by the bar's click and touch handlers and by setMax.
     */
    private boolean isMove = false;
    /**
     * Touch positions from the bar's latest gesture; both are reset to the press point on
     * ACTION_DOWN.
     */
    float upY = 0;
    float downY = 0;
    /**
     * Pixel heights for the list; both stay 0 until setMax sets them, so setMax has to run before
     * the bar is used.
     */
    int collapsedHeight,expandedHeight;

    public MapAddress(Context context) {
        super(context);
        initView(context);
    }

    public MapAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /*隐藏附近地址*/
    public void hideAreaView(){
        areaLayout.setVisibility(GONE);
    }

    /*选择地址回调*/
    public void setChoiceLocationListener(OnClickListener listener){
        mapItem.setOnClickListener(listener);
    }

    /*定位点击事件*/
    public void setLocationClick(OnClickListener listener){
        locationIcon.setOnClickListener(listener);
    }

    /**
     * Stores the state and both heights and applies them at once, so the layout matches without
     * waiting for a gesture.
     */
    public void setMax(boolean is,int i,int value){
        isMove = is;
        collapsedHeight = i;
        expandedHeight = value;
        updateLayout();
    }

    /*设置当前地址*/
    public void showAddress(String name,String address,boolean isChoice){
        mapItem.setName(name)
                .setAddress(address);
        // A chosen address tints the icon red_3 and any other address light_grey; the colour
        // resource is resolved to a colour int before it is passed on.
        int color = isChoice ? R.color.red_3 : R.color.light_grey;
        mapItem.setIconTextColor(ContextCompat.getColor(context, color));
    }

    /*设置背景效果*/
    private void updateLayout() {
        LinearLayout.LayoutParams layoutParams;
        //判断是否展开
        if(isMove) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, expandedHeight);
            root.setBackgroundResource(R.color.trans_40);
            locationIcon.setVisibility(GONE);
        } else {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, collapsedHeight);
            root.setBackgroundResource(R.color.trans_0);
            locationIcon.setVisibility(VISIBLE);
        }
        recyclerView.setLayoutParams(layoutParams);
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_address,this,true);
        recyclerView = findViewById(R.id.map_address_recycler);
        root = findViewById(R.id.map_address_root);
        barView = findViewById(R.id.map_address_bar);
        locationIcon = findViewById(R.id.map_address_location);
        mapItem = findViewById(R.id.map_address_map_item);
        areaLayout = findViewById(R.id.map_address_area_layout);
        mapItem.setIconText(R.string.icon_location_1);
        // Registers the bar's click and touch handlers.
        getIsMove();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /*判断是否展开地址列表*/
    private void getIsMove(){
        barView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isMove = !isMove;
                updateLayout();
            }
        });
        // upY only changes on ACTION_DOWN and ACTION_UP, so during moves the difference stays 0
        // and the decision is made on release. Example: a press at y=100 and release at y=70 gives
        // -30, an upward swipe that expands a collapsed list, while a release at y=130 gives 30
        // and collapses an expanded one. Gaps under 20 change nothing here and are left to the
        // click handler, which toggles.
        barView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    downY = event.getY();
                    upY = event.getY();
                }

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    upY  = event.getY();
                }
                Log.e("Point","upPointY:"+upY+"--downPointY:"+downY);
                if (upY-downY <= -20){
                    if(!isMove){
                        isMove = true;
                        updateLayout();
                    }
                }
                if(upY-downY >= 20){
                    if(isMove){
                        isMove = false;
                        updateLayout();
                    }
                }
                // A swipe release is passed on as a cancel so it does not also count as a click.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(upY-downY) >= 20) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                // Returning false lets the bar's own click handling still receive the event.
                return false;
            }
        });
    }

}

/*
 * Full-screen popup that lists installed map apps and starts navigation in the chosen one. The
 * constructor copies the choices into an owned list that MapAdapter shares. setList therefore
 * updates that same list and then notifies the adapter. setLatLng stores the destination name and
 * both coordinates, which a row click later passes to MapUtil. Tapping the backdrop root only
 * dismisses the popup, and showPopup toggles between showing and hiding.
 */
package com.caltevan.ticket.main.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.main.adapter.MapAdapter;
import com.caltevan.ticket.util.MapUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapPopup extends PopupWindow {
    private final Activity activity;
    private final View contentView;
    private final List<MapChoice> choices = new ArrayList<>();
    private LatLng startLatLng,endLatLng;
    private MapAdapter adapter;
    private String destName;
    @SuppressLint("InflateParams")
    public MapPopup(Activity activity, List<MapChoice> choiceList){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_choice_map,null);
        setContentView(contentView);
        setOutsideTouchable(true);
        // Turning clipping off lets the match-parent window extend past the screen bounds, so the
        // backdrop can cover the whole display.
        setClippingEnabled(false);
        choices.clear();
        choices.addAll(choiceList);
        initView();
    }

    private void initView(){
        MostRecyclerView mRecyclerView = contentView.findViewById(R.id.choice_map_ticket_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MapAdapter(choices);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes before navigation starts; the target app is chosen by the
                // choice's display name, not its package.
                dismiss();
                MapUtil.startToMapNavigationByAppName(activity,choices.get(position).getName(),destName,startLatLng,endLatLng);
            }
        });
        contentView.findViewById(R.id.choice_map_ticket_root).setOnClickListener(this::onRootClick);
    }
    private void onRootClick(View view){
        dismiss();
    }

    /**
     * Call this before the user taps a row; the click reads these fields at the moment it happens.
     */
    public void setLatLng(String destName, LatLng start, LatLng end){
        startLatLng = start;
        endLatLng = end;
        this.destName = destName;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<MapChoice> list){
        choices.clear();
        choices.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void showPopup(){
        if(isShowing()){
            dismiss();
        }else{
            // Anchored at the top with no offset; with match-parent size, the window fills the
            // screen.
            this.showAtLocation(contentView, Gravity.TOP,0,0);
        }
    }

}

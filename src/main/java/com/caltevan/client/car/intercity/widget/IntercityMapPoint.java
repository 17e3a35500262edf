/*
 * Shows a list of recommended points, at most one marked as chosen, plus a confirm button whose
 * click handling the caller supplies. pointList is shared by reference with AddressPointAdapter.
 * setList refills it in place, and setChoicePoint rewrites each item's choice flag; both are
 * followed by a full adapter refresh. A tap on a row goes through setChoicePoint, which also
 * scrolls to the row and reports the index to the OnChoiceListener.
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
import com.caltevan.client.car.intercity.adapter.AddressPointAdapter;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.widget.MaxHeightRecyclerView;
import com.caltevan.lib.inter.OnChoiceListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IntercityMapPoint extends LinearLayout {

    public MaxHeightRecyclerView recyclerView;
    private TextView ensureView;
    private AddressPointAdapter adapter;
    private OnChoiceListener listener;
    /**
     * Final, so the adapter keeps seeing the same list object.
     */
    private final List<ServiceAreaResult.PointInfo> pointList = new ArrayList<>();

    public IntercityMapPoint(Context context) {
        super(context);
        initView(context);
    }

    public IntercityMapPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_map_point,this,true);
        recyclerView = findViewById(R.id.intercity_point_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ensureView = findViewById(R.id.intercity_point_ensure);
        setAddressAdapter();
    }

    public void setAddressAdapter(){
        adapter = new AddressPointAdapter(pointList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps and outside calls share one path, so both scroll to the row and notify
                // the listener.
                setChoicePoint(position);
            }
        });
        recyclerView.setAdapter(adapter);
     }

    @SuppressLint("NotifyDataSetChanged")
    public void setChoicePoint(int position){
        // Marks exactly the item at position when it is in range; a position out of range clears
        // every flag. Example: setChoicePoint(1) on three points gives false,true,false.
        for(int i=0;i<pointList.size();i++){
            pointList.get(i).setChoice(position == i);
        }
        adapter.notifyDataSetChanged();
        // Scrolls after the refresh, so a choice made by calling this method directly comes into
        // view.
        recyclerView.scrollToPosition(position);
        // The listener is optional; without one the choice only updates the list.
        if(this.listener != null){
            this.listener.onChoice(position);
        }
    }

    public void setEnsureClick(OnClickListener listener){
        ensureView.setOnClickListener(listener);
    }

    public IntercityMapPoint setEnsureText(String text){
        ensureView.setText(text);
        return this;
    }

    @SuppressLint("NotifyDataSetChanged")
    public IntercityMapPoint setList(List<ServiceAreaResult.PointInfo> list){
        pointList.clear();
        pointList.addAll(list);
        adapter.notifyDataSetChanged();
        return this;
    }

    public IntercityMapPoint setOnChoiceListener(OnChoiceListener listener){
        this.listener = listener;
        return this;
    }

}

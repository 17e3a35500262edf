/*
 * Lets the rider pick either the whole service area or one recommended point from a list, then
 * confirm the choice. The area row and the list exclude each other: selectArea sets checked and
 * clears every point's choice flag, and setChoicePoint clears checked and marks one point.
 * pointList is shared with AddressPointAdapter, so each change to it or to its flags is followed
 * by notifyDataSetChanged. setEnsureClickable decides whether area taps count and picks the
 * checked, unchecked or disabled icon. onEnsure then reports whether the area was the choice.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.AddressPointAdapter;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.widget.MaxHeightRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IntercityAreaAndPoint extends LinearLayout {

    private TextView nameView,addressView,ensureView,titleView;
    private LocationIcon locationIcon;
    public MaxHeightRecyclerView recyclerView;
    private AddressPointAdapter adapter;
    /**
     * True when the whole area, not a list point, is the current choice; this is the value passed
     * to onEnsure.
     */
    private boolean checked = false;
    private ImageView checkIcon;
    private OnAreaPointListener listener;
    /**
     * Final and handed to the adapter by reference, so setList refills it in place; assigning a
     * new list would leave the adapter showing the old items.
     */
    private final List<ServiceAreaResult.PointInfo> pointList = new ArrayList<>();
    /**
     * Kept for the colour lookups in setEnsureClickable.
     */
    private Context context;

    public IntercityAreaAndPoint(Context context) {
        super(context);
        initView(context);
    }

    public IntercityAreaAndPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void selectArea(){
        checked = true;
        checkIcon.setImageResource(R.mipmap.car_icon_round_checked);
        // Unmarks every point so the area becomes the single choice; with three points, all three
        // flags end false.
        for(int i=0;i<pointList.size();i++){
            pointList.get(i).setChoice(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void initView(Context context){
        this.context = context;
        // Inflates straight into this layout (attach true), so the findViewById calls below find
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_area_point,this,true);
        titleView = findViewById(R.id.intercity_area_point_title);
        recyclerView = findViewById(R.id.intercity_area_point_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ensureView = findViewById(R.id.intercity_area_point_ensure);
        locationIcon = findViewById(R.id.intercity_area_point_location);
        nameView = findViewById(R.id.intercity_area_point_name);
        BaseLibUtil.setCustomBold(nameView);
        addressView = findViewById(R.id.intercity_area_point_address);
        checkIcon = findViewById(R.id.intercity_area_point_check);
        // Taps on the area row go through onAreaClick, which ignores them while the confirm button
        // is disabled.
        findViewById(R.id.intercity_area_point_layout).setOnClickListener(this::onAreaClick);
        ensureView.setOnClickListener(this::onEnsureClick);
        setAddressAdapter();
    }

    public boolean isCheckArea(){
        return checked;
    }

    public void setAddressAdapter(){
        adapter = new AddressPointAdapter(pointList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is an adapter position, and it matches pointList order because the
                // adapter wraps that same list.
                setChoicePoint(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void onAreaClick(View view){
        // The confirm button's clickable state also serves as the enabled flag for the area row.
        if(ensureView.isClickable()){
            selectArea();
        }
    }

    private void showUncheckIcon(){
        // Changes only the flag and the icon; the point flags are left for the caller to set.
        checked = false;
        checkIcon.setImageResource(R.mipmap.car_icon_round_uncheck);
    }

    private void showUnableIcon(){
        // Leaves checked as it was, so re-enabling later can restore the earlier choice.
        checkIcon.setImageResource(R.mipmap.car_icon_round_unable);
    }

    private void onEnsureClick(View view){
        if(this.listener != null){
            this.listener.onEnsure(checked);
        }
    }

    public void setCheckArea(boolean check){
        // Sets only the flag; the icon follows on the next setEnsureClickable call.
        this.checked = check;
    }

    /**
     * 设置点击的点
     * @param position 点下标
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setChoicePoint(int position){
        // Clearing the area check first keeps the area and the points exclusive. Example: with
        // four points, setChoicePoint(2) leaves the flags false,false,true,false and checked
        // false, then calls onChoice(2).
        showUncheckIcon();
        for(int i=0;i<pointList.size();i++){
            pointList.get(i).setChoice(position == i);
        }
        adapter.notifyDataSetChanged();
        if(this.listener != null){
            this.listener.onChoice(position);
        }
    }

    public void setEnsureClickable(boolean clickable){
        ensureView.setClickable(clickable);
        if(clickable){
            ensureView.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            nameView.setTextColor(ContextCompat.getColor(context, R.color.black));
            // Re-enabling while checked is true runs selectArea, which also clears any point that
            // was marked.
            if(checked){
                selectArea();
            }else{
                showUncheckIcon();
            }
        }else{
            ensureView.setBackgroundResource(R.drawable.shape_blue_press_4);
            nameView.setTextColor(ContextCompat.getColor(context, R.color.grey));
            showUnableIcon();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public IntercityAreaAndPoint setList(List<ServiceAreaResult.PointInfo> list){
        pointList.clear();
        // Copies the caller's items into the shared list; choice flags live on the item objects,
        // so they carry over as the caller set them.
        pointList.addAll(list);
        adapter.notifyDataSetChanged();
        return this;
    }

    public void setLocationClick(OnClickListener listener){
        locationIcon.setOnClickListener(listener);
    }

    public IntercityAreaAndPoint setOnChoiceListener(OnAreaPointListener listener){
        this.listener = listener;
        return this;
    }

    public IntercityAreaAndPoint setType(boolean isBoard){
        // isBoard picks the boarding-point wording for both the button and the list title; false
        // picks the drop-off wording.
        String ensureText = isBoard ? "确认上车点" : "确认下车点";
        ensureView.setText(ensureText);
        String titleText = isBoard ? "其他推荐上车点：" : "其他推荐下车点：";
        titleView.setText(titleText);
        return this;
    }

    public void showAddress(String name,String address){
        addressView.setText(address);
        nameView.setText(name);
    }

    /**
     * onChoice receives the tapped point's index; onEnsure receives true when the whole area is
     * chosen and false otherwise.
     */
    public interface OnAreaPointListener{
        void onChoice(int position);
        void onEnsure(boolean check);
    }

}

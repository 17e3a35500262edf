/*
 * Lists one date's shifts in a RecyclerView for NetCityChoiceDialog. The dialog sets the list and
 * a date key before display, and an item tap sends the key, item and position to the dialog's
 * listener. The dialog answers by calling selectItem on this page and clearChoice on the others,
 * which rewrite the items' choice flags and redraw the list.
 */
package com.caltevan.client.car.netcity.widget.choice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.CarServiceRequests;
import app.databinding.RecyclerListBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.netcity.adapter.NetCityChoiceAdapter;
import com.caltevan.client.data.entity.netcity.NetCityQuickShiftResult;
import com.caltevan.client.mvp.BaseCarFragment;
import com.caltevan.client.mvp.BlankPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NetCityDateFragment extends BaseCarFragment<BlankPresenter, RecyclerListBinding> {

    /**
     * This fragment owns the list, but it holds the same item objects as the dialog's map, so flag
     * changes are shared. The adapter is built on this list, so clearing and refilling it keeps
     * the adapter bound.
     */
    private final List<NetCityQuickShiftResult.NetCityShiftInfo> shiftInfos = new ArrayList<>();

    private NetCityChoiceAdapter adapter;

    private NetCityChoiceDialog.OnNetCityChoiceListener choiceListener;

    private String key;

    public void setChoiceListener(String key,NetCityChoiceDialog.OnNetCityChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
        this.key = key;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setShiftInfos(List<NetCityQuickShiftResult.NetCityShiftInfo> shiftInfos) {
        this.shiftInfos.clear();
        this.shiftInfos.addAll(shiftInfos);
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_net_city_date,container,false);
        setupRecycler();
        return mDataBinding.getRoot();
    }

    private void setupRecycler(){
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NetCityChoiceAdapter(shiftInfos);
        mDataBinding.recyclerView.setAdapter(adapter);
        mDataBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                notifyChoice(position);
            }
        });
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    private void notifyChoice(int position){
        if(choiceListener != null){
            // position is the adapter position and is used directly as an index into shiftInfos.
            choiceListener.onChoice(key,shiftInfos.get(position),position);
        }
    }

    public String getKey() {
        return key;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectItem(int position){
        for(int i = 0;i < shiftInfos.size();i++){
            shiftInfos.get(i).setChoice(position == i);
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearChoice(){
        for(int i = 0;i < shiftInfos.size();i++){
            shiftInfos.get(i).setChoice(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected BlankPresenter initPresenter() {
        return new BlankPresenter(mContext,this,new CarServiceRequests());
    }
}

/*
 * Fragment that lists shift entries in a RecyclerView and passes a tapped entry, its position and
 * a caller-set key to a choice listener. Callers supply the listener and key through onChoiceClick
 * and fill the list with initDate. They mark one entry with refreshCheck or clear every mark with
 * refreshData. The adapter wraps the same shiftList instance, so data set before the view exists
 * shows up once setupRecycler runs.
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

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.FragmentCarNetCityDateBinding;
import com.caltevan.client.car.netcity.adapter.NetCityChoiceAdapter;
import com.caltevan.client.data.entity.netcity.NetCityQuickShiftResult;
import com.caltevan.client.http.model.NetCityModel;
import com.caltevan.client.mvp.BaseCarFragment;
import com.caltevan.client.mvp.BlankPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NetCityChoiceDate extends BaseCarFragment<BlankPresenter, FragmentCarNetCityDateBinding> {

    /**
     * Shared with the adapter; the list is only cleared and refilled, never replaced, so the
     * adapter always sees the current contents.
     */
    private final List<NetCityQuickShiftResult.NetCityShiftInfo> shiftList = new ArrayList<>();
    private NetCityChoiceAdapter adapter;
    private NetCityChoiceDialog.OnNetCityChoiceListener choiceListener;
    private String key;

    public String getKey() {
        return key;
    }



    @Override
    protected BlankPresenter initPresenter() {
        return new BlankPresenter(mContext, this, new NetCityModel());
    }


    /**
     * The key and listener are stored and passed back unchanged on each tap; until this is called,
     * taps are ignored.
     */
    public void onChoiceClick(String key, NetCityChoiceDialog.OnNetCityChoiceListener choiceListener){
        this.choiceListener = choiceListener;
        this.key = key;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_net_city_date, container, false);
        setupRecycler();
        return mDataBinding.getRoot();
    }

    private void setupRecycler(){
        mDataBinding.netCityDateRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NetCityChoiceAdapter(shiftList);
        mDataBinding.netCityDateRecycle.setAdapter(adapter);
        mDataBinding.netCityDateRecycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                dispatchChoice(position);
            }
        });

        mDataBinding.netCityDateRecycle.setAdapter(adapter);
    }

    private void dispatchChoice(int position){
        if(choiceListener != null){
            // The position indexes shiftList directly, and the key is whatever onChoiceClick
            // stored, or null if it was never called.
            choiceListener.onChoice(key, shiftList.get(position), position);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshCheck(int currentPosition){
        for (int i = 0; i < shiftList.size(); i++) {
            if(currentPosition == i){
                shiftList.get(i).setChoice(true);
            }else {
                shiftList.get(i).setChoice(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(){
        for (int i = 0; i < shiftList.size(); i++) {
            shiftList.get(i).setChoice(false);
        }
        adapter.notifyDataSetChanged();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void initDate(List<NetCityQuickShiftResult.NetCityShiftInfo> shiftInfos){
        shiftList.clear();
        shiftList.addAll(shiftInfos);
        // The adapter is null before onCreateView; the refilled list is then picked up when the
        // adapter is created.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}

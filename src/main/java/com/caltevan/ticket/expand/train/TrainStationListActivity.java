/*
 * Shows the stations of one train run, with a header row above the list. Train number, station
 * numbers, type and date come from the intent into TrainStationPresenter, which loads the stations
 * into its stationList. The presenter then calls notifyStation to redraw, or notifyNoData to show
 * the default page.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ticket.binding.PageListBinding3;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.adapter.TrainStationListAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainStationPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;

public class TrainStationListActivity extends BaseTicketActivity<TrainStationPresenter, PageListBinding3> implements
        TrainStationPresenter.TrainView {
    private TrainStationListAdapter stationAdapter;
    @Override
    protected TrainStationPresenter initPresenter() {
        return new TrainStationPresenter(mContext,this,new TrainModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_train_station);
        // The adapter is set up before the intent is read, because initIntentData starts the load
        // and the presenter's callback notifies this adapter.
        initAdapter();
        initIntentData();
    }
    private void initAdapter(){
       // The header is inflated without a parent and attached to the adapter, so it scrolls as the
       // first row of the list.
       View viewHead=LayoutInflater.from(this).inflate(R.layout.head_item_train_station_list,null);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the presenter's stationList directly. New rows appear only after
        // notifyStation.
        stationAdapter = new TrainStationListAdapter(mPresenter.stationList);
        stationAdapter.setHeaderView(viewHead);
        mDataBinding.recyclerView.setAdapter(stationAdapter);
    }

    /**
     * 初始化extra
     */
    private void initIntentData(){
        Intent intent=getIntent();
        mPresenter.fromStationNo=intent.getStringExtra("fromStationNo");
        mPresenter.toStationNo=intent.getStringExtra("toStationNo");
        mPresenter.trainNo=intent.getStringExtra("trainNo");
        String trainType=intent.getStringExtra("trainType");
        mPresenter.travelDate=intent.getStringExtra("date");
        // The title is the train type, then the train number, then the Chinese measure word for
        // train runs.
        mDataBinding.titleView.setTitle(trainType+mPresenter.trainNo+"次");
        mPresenter.loadStationList();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyStation() {
        stationAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyNoData() {
        // Only ever made visible here. Nothing in this class hides it again.
        mDataBinding.defaultPage.setVisibility(View.VISIBLE);
    }
}

/*
 * Reads a train number, its from and to station numbers and a date from the launching intent into
 * the presenter, asks the presenter for the stop list, then redraws the list under a fixed header
 * when notified, or shows the empty view when the presenter reports no data.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.ticket.expand.train.adapter.TrainStationListAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainStationPresenterTicket;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainStationBinding;

/**
 * Shows the stations along one train. The adapter wraps the presenter's mStationModels list, so
 * notifyStation only has to refresh.
 */
public class TrainStationList extends TicketBaseActivity<TrainStationPresenterTicket,ActivityTrainStationBinding>
        implements TrainStationPresenterTicket.TrainView {

    private TrainStationListAdapter stationAdapter;

    /**
     * initRecycler runs before loadStationList, so stationAdapter already exists when the fetch it
     * starts calls notifyStation back.
     */
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_train_station);
        initRecycler();
        loadStationList();
    }

    @Override
    protected TrainStationPresenterTicket initPresenter() {
        // This activity is passed as the view, so fetch results come back through notifyNoData and
        // notifyStation.
        return new TrainStationPresenterTicket(mContext,this,
                new TrainModel());
    }

    /**
     * 初始化站点列表
     */
    private void initRecycler() {
        // Inflated with no parent, because the adapter attaches it as the list header.
        View headView = LayoutInflater.from(this)
                .inflate(R.layout.head_item_train_station_list,null);
        mDataBinding.trainStationList.setLayoutManager(new LinearLayoutManager(this));
        stationAdapter = new TrainStationListAdapter(mPresenter.mStationModels);
        stationAdapter.setHeaderView(headView);
        mDataBinding.trainStationList.setAdapter(stationAdapter);
    }

    /**
     * 读取页面参数并加载站点数据
     */
    private void loadStationList() {
        // Each extra is read as a string, and a missing extra gives null.
        Intent intent = getIntent();
        mPresenter.mFromStationNo = intent.getStringExtra("fromStationNo");
        mPresenter.mToStationNo = intent.getStringExtra("toStationNo");
        mPresenter.mTrainNo = intent.getStringExtra("trainNo");
        String trainType = intent.getStringExtra("trainType");
        mPresenter.mDate = intent.getStringExtra("date");
        // The title is the train type, the train number and "次".
        mDataBinding.trainStationTitle
                .setTitle(trainType+mPresenter.mTrainNo+"次");
        // Called last, after every presenter field the fetch uses has been filled in.
        mPresenter.getStationData();
    }

    @Override
    public void notifyNoData() {
        // Only the empty view changes here. The list and its header are left as they are.
        mDataBinding.trainStationNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyStation() {
        stationAdapter.notifyDataSetChanged();
    }
}

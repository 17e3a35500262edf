/*
 * Shows popular intercity lines in a vertical list and opens the shift page for a tapped line.
 * initCreate sets the layout, asks the presenter to load the lines and then builds the
 * RecyclerView over the presenter's lineList. notifyPopularList refreshes that adapter, and item
 * clicks read the same list by position.
 */
package com.caltevan.client.car.intercity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.IntercityMoreAdapter;
import com.caltevan.client.car.intercity.presenter.IntercityMorePresenter;
import com.caltevan.client.data.entity.car.PopularResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.databinding.RecyclerTitleBinding;
import app.databinding.TicketRequestClient;

/**
 * 热门路线列表页面
 */
public class IntercityMoreActivity extends BaseCarActivity<IntercityMorePresenter, RecyclerTitleBinding> implements IntercityMorePresenter.MoreView {
    private IntercityMoreAdapter adapter;
    @Override
    protected IntercityMorePresenter initPresenter() {
        return new IntercityMorePresenter(mContext, this,new TicketRequestClient());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_more_line);
        // Lines are requested before the RecyclerView and its adapter are set up.
        mPresenter.loadPopularLines();
        initRecyclerView();
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((RecyclerTitleBinding) mDataBinding).recyclerView.setLayoutManager(layoutManager);
        // The adapter and the click handler both use mPresenter.lineList, so a clicked position
        // indexes the list the rows were built from.
        adapter = new IntercityMoreAdapter(mPresenter.lineList);
        ((RecyclerTitleBinding) mDataBinding).recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startShiftPage(mPresenter.lineList.get(position));
            }
        });
        ((RecyclerTitleBinding) mDataBinding).recyclerView.setAdapter(adapter);
        ((RecyclerTitleBinding) mDataBinding).recyclerView.setNestedScrollingEnabled(false);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyPopularList() {
        // Redraws every row, since no changed positions are passed.
        adapter.notifyDataSetChanged();
    }

    /**
     * The shift page receives the line's date as selectDate, plus its start and end cities.
     */
    private void startShiftPage(PopularResult.LineInfo lineInfo){
        //车次页
        Intent intent = new Intent(mContext, IntercityShiftActivity.class);
        intent.putExtra("selectDate",lineInfo.getDate());
        intent.putExtra("startCity",lineInfo.getStartCity());
        intent.putExtra("endCity",lineInfo.getEndCity());
        transferStartActivity(intent);
    }
}

/*
 * Lets the user pick a city from a list loaded by the presenter, or from a substring-filtered copy
 * of it, and returns the pick to the caller as an activity result. initCreate reads which end of a
 * trip is being chosen, builds two RecyclerViews (the full list and the search results), then asks
 * the presenter to load cities; the presenter calls notifyCityList to refresh the full list.
 * Typing a keyword switches to the search list, and cancelling the search switches back. A click
 * in either list ends in finishWithCity, which puts the city in the result Intent and closes the
 * page.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AbstractChoiceProvinceBinding;

import com.caltevan.base.R;
import com.caltevan.base.data.global.StudentCityResultG;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.passenger.adapter.StudentCityAdapter;
import com.caltevan.base.passenger.presenter.ChoiceStudentCityPresenter;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChoiceStudentCity extends BaseLibActivity<ChoiceStudentCityPresenter,AbstractChoiceProvinceBinding>
    implements ChoiceStudentCityPresenter.ChoiceStudentCityView{

    private StudentCityAdapter adapter;

    /**
     * Backing list of the search adapter; filterCities clears and refills it in place, and the
     * search click handler reads from it by position.
     */
    private final List<StudentCityResultG.StudentCityInfo> filteredCities = new ArrayList<>();
    /**
     * Result code handed back by finishWithCity: 4 for a start city, 5 for an end city, and 0 when
     * the "type" extra is missing or has any other value.
     */
    private int resultCode = 0;

    @Override
    protected ChoiceStudentCityPresenter initPresenter() {
        return new ChoiceStudentCityPresenter(this,this,new AccountModel());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_lib_choice_provoince);

        StatusBarUtils.initStatusBar(this, R.color.white);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // the result code tells the caller whether the start or the end city was chosen
            String type = bundle.getString("type");
            if("start".equals(type))
                resultCode = 4;
            else if("end".equals(type))
                resultCode = 5;
        }
        mDataBinding.searchView.setHint("请输入城市名称");
        mDataBinding.titleView.setTitle("选择城市");

        initCityList();
        initSearchList();
        // Both adapters are set before loading starts, so notifyCityList finds the adapter
        // assigned whenever the presenter calls it.
        mPresenter.loadCities();
    }

    private void initCityList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.recycler.setLayoutManager(layoutManager);

        adapter = new StudentCityAdapter(mPresenter.cities);
        mDataBinding.recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The city is read at the clicked position from mPresenter.cities, the same list
                // this adapter was built on.
                finishWithCity(mPresenter.cities.get(i));
            }
        });
        mDataBinding.recycler.setAdapter(adapter);
    }

    private void initSearchList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.searchRecycler.setLayoutManager(layoutManager);

        StudentCityAdapter searchAdapter = new StudentCityAdapter(filteredCities);
        mDataBinding.searchRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                finishWithCity(filteredCities.get(i));
            }
        });
        mDataBinding.searchRecycler.setAdapter(searchAdapter);

        // Each search callback reruns the filter over the full city list; cancelling hides the
        // results and shows the full list again.
        mDataBinding.searchView.setOnSearchCallBack(keyword -> filterCities(searchAdapter, keyword));
        mDataBinding.searchView.setSearchCancel(this::showSearchView);
    }

    private void finishWithCity(StudentCityResultG.StudentCityInfo cityInfo) {
        hideKeyboard();
        Intent intent = new Intent(this,  AddPassengerActivity.class);
        intent.putExtra("cityInfo", cityInfo);
        // The caller tells start from end by this result code and reads the chosen city from the
        // "cityInfo" extra.
        setResult(resultCode,intent);
        finish();
    }

    /**
     * Matching uses String.contains, so it is case-sensitive and an empty keyword keeps every
     * city; with cities "Xian" and "Dali", keyword "a" keeps both and "X" keeps only "Xian". The
     * search list is shown even when nothing matches.
     */
    private void filterCities(StudentCityAdapter searchAdapter, String keyword) {
        mDataBinding.searchRecycler.setVisibility(View.VISIBLE);
        mDataBinding.recycler.setVisibility(View.GONE);
        filteredCities.clear();
        for (int i = 0; i < mPresenter.cities.size(); i++) {
            if (mPresenter.cities.get(i).getCityName().contains(keyword)) {
                filteredCities.add(mPresenter.cities.get(i));
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

    private void showSearchView(View view) {
        mDataBinding.searchRecycler.setVisibility(View.GONE);
        mDataBinding.recycler.setVisibility(View.VISIBLE);
        mDataBinding.searchView.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    private void hideKeyboard() {
        SoftInput.hideSoftInput(this,mDataBinding.searchView.getEditView());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyCityList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the page without calling setResult, so no city extra goes back to the
        // caller.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            hideKeyboard();
            finish();
        }
        return false;
    }
}

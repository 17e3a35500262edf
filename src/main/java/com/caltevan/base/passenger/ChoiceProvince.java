/*
 * Lets the user pick a province from the presenter's loaded list or from a search result list. The
 * layout holds two RecyclerViews: recycler is bound directly to mPresenter.provinces, and
 * searchRecycler to filteredProvinces, which is rebuilt on each search callback. Searching shows
 * the result list, and cancelling switches back. Picking from either list hides the keyboard and
 * finishes with result code 2 and the chosen province under the "province" extra.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AbstractChoiceProvinceBinding;

import com.caltevan.base.R;
import com.caltevan.base.data.global.ProvinceResultG;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.passenger.adapter.ProvinceAdapter;
import com.caltevan.base.passenger.presenter.ChoiceProvincePresenter;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省份
 */
public class ChoiceProvince extends BaseLibActivity<ChoiceProvincePresenter,
        AbstractChoiceProvinceBinding> implements ChoiceProvincePresenter.ChoiceProvinceView {

    /**
     * Backing list of the search adapter, cleared and refilled in place so the adapter sees each
     * new result set.
     */
    private final List<ProvinceResultG> filteredProvinces = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;

    private void finishWithProvince(ProvinceResultG province) {
        hideKeyboard();
        // Result code 2 together with the "province" extra carries the pick back to the calling
        // screen.
        Intent intent = new Intent(this, AddPassengerActivity.class);
        intent.putExtra("province", province);
        setResult(2, intent);
        finish();
    }

    /**
     * Matches by case-sensitive substring against five name fields. Example: "Bei" matches a name
     * containing "Bei" but not one containing only "bei". Empty text matches every province,
     * because contains("") is true.
     */
    private void filterProvinces(ProvinceAdapter searchAdapter, String text) {
        mDataBinding.searchRecycler.setVisibility(View.VISIBLE);
        mDataBinding.recycler.setVisibility(View.GONE);
        filteredProvinces.clear();
        for (int i = 0; i < mPresenter.provinces.size(); i++) {
            if (mPresenter.provinces.get(i).getFullName().contains(text)
                    || mPresenter.provinces.get(i).getEnName().contains(text)
                    || mPresenter.provinces.get(i).getAlias().contains(text)
                    || mPresenter.provinces.get(i).getShortName().contains(text)
                    || mPresenter.provinces.get(i).getName().contains(text)) {
                filteredProvinces.add(mPresenter.provinces.get(i));
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

    private void hideKeyboard() {
        SoftInput.hideSoftInput(this, mDataBinding.searchView.getEditView());
    }

    @Override
    protected ChoiceProvincePresenter initPresenter() {
        return new ChoiceProvincePresenter(this, this, new AccountModel());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_lib_choice_provoince);
        StatusBarUtils.initStatusBar(this, R.color.white);
        initProvinceList();
        initSearchList();
        // Loading starts only after both adapters are bound, so notifyProvinceList always finds
        // provinceAdapter set.
        mPresenter.loadProvinces();
    }

    private void initProvinceList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.recycler.setLayoutManager(manager);
        // The adapter holds the presenter's list itself, which is why a plain notifyDataSetChanged
        // in notifyProvinceList is enough to show loaded data.
        provinceAdapter = new ProvinceAdapter(mPresenter.provinces);

        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the presenter's full list, which matches what recycler
                // displays.
                finishWithProvince(mPresenter.provinces.get(position));
            }
        };
        mDataBinding.recycler.addOnItemTouchListener(itemClickListener);
        mDataBinding.recycler.setAdapter(provinceAdapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initSearchList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.searchRecycler.setLayoutManager(manager);
        ProvinceAdapter searchAdapter = new ProvinceAdapter(filteredProvinces);
        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                finishWithProvince(filteredProvinces.get(position));
            }
        };
        mDataBinding.searchRecycler.addOnItemTouchListener(itemClickListener);
        mDataBinding.searchRecycler.setAdapter(searchAdapter);

        mDataBinding.searchView.setOnSearchCallBack(text -> {
            filterProvinces(searchAdapter, text);
        });

        // Cancelling only restores the full list's visibility; filteredProvinces keeps the last
        // search result until the next search.
        mDataBinding.searchView.setSearchCancel(v -> {
            resetSearch(v);
        });
    }

    private void resetSearch(View view) {
        mDataBinding.searchRecycler.setVisibility(View.GONE);
        mDataBinding.recycler.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyProvinceList() {
        provinceAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key hides the keyboard before finishing. The method returns false without
        // calling the superclass for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard();
            finish();
        }
        return false;
    }
}

/*
 * Lets the user pick a school from a list loaded for the province code passed in "provinceCode".
 * It reuses the province layout with a new hint and title. The full list shows mPresenter.schools,
 * and the search list shows filteredSchools, rebuilt on each search callback. Picking from either
 * list hides the keyboard and finishes with result code 3 and the chosen school under the "school"
 * extra.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AbstractChoiceProvinceBinding;

import com.caltevan.base.R;
import com.caltevan.base.data.global.SchoolResultG;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.passenger.adapter.SchoolAdapter;
import com.caltevan.base.passenger.presenter.ChoiceSchoolPresenter;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学校
 */
public class ChoiceSchool extends BaseLibActivity<ChoiceSchoolPresenter,
        AbstractChoiceProvinceBinding> implements ChoiceSchoolPresenter.ChoiceSchoolView {

    private final List<SchoolResultG> filteredSchools = new ArrayList<>();
    private SchoolAdapter schoolAdapter;
    /**
     * Stays empty when the intent carries no extras, and is then passed as-is to loadSchools.
     */
    private String provinceCode = "";

    private void finishWithSchool(SchoolResultG school) {
        hideKeyboard();
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        intent.putExtra("school", school);
        // Result code 3 marks a school pick, as opposed to code 2 used by ChoiceProvince.
        setResult(3, intent);
        finish();
    }

    /**
     * Case-sensitive substring match against four school name fields. Empty text matches every
     * school.
     */
    private void filterSchools(SchoolAdapter searchAdapter, String text) {
        mDataBinding.searchRecycler.setVisibility(View.VISIBLE);
        mDataBinding.recycler.setVisibility(View.GONE);
        filteredSchools.clear();
        for (int i = 0; i < mPresenter.schools.size(); i++) {
            if (mPresenter.schools.get(i).getSchoolName().contains(text)
                    || mPresenter.schools.get(i).getFullName().contains(text)
                    || mPresenter.schools.get(i).getSchoolAlias().contains(text)
                    || mPresenter.schools.get(i).getShortName().contains(text)) {
                filteredSchools.add(mPresenter.schools.get(i));
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

    private void hideKeyboard() {
        SoftInput.hideSoftInput(this, mDataBinding.searchView.getEditView());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key hides the keyboard and finishes. The method returns false without calling
        // the superclass for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard();
            finish();
        }
        return false;
    }

    @Override
    protected ChoiceSchoolPresenter initPresenter() {
        return new ChoiceSchoolPresenter(this, this, new AccountModel());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_lib_choice_provoince);
        StatusBarUtils.initStatusBar(this, R.color.white);
        BaseBundle bundle;
        if ((bundle = getIntent().getExtras()) != null) {
            provinceCode = bundle.getString("provinceCode");
        }

        // The layout is shared with ChoiceProvince, so the search hint and title are replaced for
        // schools.
        mDataBinding.searchView.setHint("请输入学校名称");
        mDataBinding.titleView.setTitle("选择学校");

        initSchoolList();
        initSearchList();
        // Runs after both adapters are bound, so notifySchoolList can refresh schoolAdapter as
        // soon as data arrives.
        mPresenter.loadSchools(provinceCode);
    }

    private void initSchoolList() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.recycler.setLayoutManager(manager);
        // Bound to the presenter's own list, so its contents appear once notifySchoolList is
        // called.
        schoolAdapter = new SchoolAdapter(mPresenter.schools);

        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the presenter's full school list shown in recycler.
                finishWithSchool(mPresenter.schools.get(position));
            }
        };
        mDataBinding.recycler.addOnItemTouchListener(itemClickListener);
        mDataBinding.recycler.setAdapter(schoolAdapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initSearchList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.searchRecycler.setLayoutManager(manager);
        SchoolAdapter searchAdapter = new SchoolAdapter(filteredSchools);
        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                finishWithSchool(filteredSchools.get(position));
            }
        };
        mDataBinding.searchRecycler.addOnItemTouchListener(itemClickListener);
        mDataBinding.searchRecycler.setAdapter(searchAdapter);

        // Cancelling restores the full list and hides the keyboard but leaves filteredSchools
        // unchanged.
        mDataBinding.searchView.setSearchCancel(v -> {
            resetSearch(v);
        });

        mDataBinding.searchView.setOnSearchCallBack(text -> {
            filterSchools(searchAdapter, text);
        });

    }


    private void resetSearch(View view) {
        mDataBinding.searchRecycler.setVisibility(View.GONE);
        mDataBinding.recycler.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifySchoolList() {
        // Refreshes only the full list; the search list is refreshed by filterSchools.
        schoolAdapter.notifyDataSetChanged();
    }
}

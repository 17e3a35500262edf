/*
 * Checklist screen that must be fully confirmed before account cancellation can continue.
 * OrderTabPresenter loads the items into its tabs list, which the adapter shows and which item
 * taps edit in place; after each toggle updateNextButton recomputes whether the next view is
 * enabled. The next view opens CancelAccount with the phone number received from the caller, and
 * when that screen comes back with mPageType this one passes the same result up and closes.
 */
package com.caltevan.base.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.R;
import com.caltevan.base.account.adapter.CancelChoiceAdapter;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.lib.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.binding.AbstractTitleRecyclerBinding;
import app.binding.OrderTabPresenter;

public class CancelChoice extends BaseLibActivity<OrderTabPresenter, AbstractTitleRecyclerBinding> {

    /**
     * Forwarded unchanged to CancelAccount as the "phone" extra.
     */
    private String phoneNumber = "";

    private void onNextClick(View v) {
        goCancelAccount();
    }

    private void setupRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.recycler.setLayoutManager(manager);
        final CancelChoiceAdapter choiceAdapter = new CancelChoiceAdapter(mPresenter.tabs);
        mDataBinding.recycler.addOnItemTouchListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Flips the tapped item's flag in mPresenter.tabs, then refreshes the whole
                // adapter and re-evaluates the next view.
                final boolean choice = mPresenter.tabs.get(i).isChoice();
                mPresenter.tabs.get(i).setChoice(!choice);
                choiceAdapter.notifyDataSetChanged();
                updateNextButton();
            }
        });
        mDataBinding.recycler.setAdapter(choiceAdapter);
    }

    private void goCancelAccount() {
        final Intent intent = new Intent(mContext, CancelAccount.class);
        intent.putExtra("phone", phoneNumber);
        customStartActivity(intent, mPageType);
    }

    // The button is enabled only when every item is checked
    public void updateNextButton() {
        // Example: with three items and the second unchecked, the loop stops at index 1 and the
        // view goes grey and unclickable; with an empty list the loop never runs and the view is
        // enabled.
        boolean unChoice = true;
        for (int i = 0; i < mPresenter.tabs.size(); i++) {
            if (!mPresenter.tabs.get(i).isChoice()) {
                unChoice = false;
                break;
            }
        }

        if (unChoice) {
            mDataBinding.textView.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            mDataBinding.textView.setClickable(true);
        } else {
            mDataBinding.textView.setBackgroundResource(R.drawable.shape_blue_press_4);
            mDataBinding.textView.setClickable(false);
        }
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_cancel_account_choice);
        StatusBarUtils.initStatusBar(this, R.color.white);

        final Bundle args = getIntent().getExtras();
        if (null != args) {
            phoneNumber = args.getString("phone");
        }

        // Tabs must be loaded before setupRecycler hands mPresenter.tabs to the adapter.
        mPresenter.loadTabs();
        setupRecycler();
        mDataBinding.textView.setOnClickListener(this::onNextClick);
        // Must follow setOnClickListener, which makes a view clickable; the view stays inactive
        // until every item is checked.
        mDataBinding.textView.setClickable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the mPageType result from CancelAccount closes this screen; any other result code
        // leaves the checklist open.
        if (resultCode == mPageType) {
            setResult(mPageType);
            finish();
        }
    }

    @Override
    protected OrderTabPresenter initPresenter() {
        return new OrderTabPresenter(this, this, new AccountModel());
    }
}

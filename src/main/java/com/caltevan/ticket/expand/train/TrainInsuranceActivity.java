/*
 * Lets the user pick one train insurance option and returns the choice to the calling screen.
 * Start-up copies price and station values from the intent into the presenter, asks it to query
 * options, and binds the presenter's insurance list to the recycler view. Taps on ordinary rows go
 * to the presenter. The last row, the no-insurance option, first shows a persuasion popup. The
 * title back button, the hardware back key, the notifyInsuranceChoice callback and the popup's
 * right button all end in the same result-building finish with result code 4.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainInsuranceInfo;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.train.adapter.TrainInsuranceAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainInsurancePresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ticket.binding.RecyclerTitleBinding;

public class TrainInsuranceActivity extends BaseTicketActivity<TrainInsurancePresenter, RecyclerTitleBinding>
    implements TrainInsurancePresenter.TrainView{

    private TrainInsuranceAdapter insuranceAdapter;

    @Override
    protected TrainInsurancePresenter initPresenter() {
        return new TrainInsurancePresenter(mContext, this, new TrainModel());
    }

    @Override
    protected void initCreate() {
        // The binding is created first because initRecyclerView and the back listener both
        // dereference mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_insurance);
        readIntentExtras();
        initRecyclerView();
        mDataBinding.titleView.setOnBackListener(this::finishWithInsurance);
    }

    private void finishWithInsurance() {
        Intent intent = new Intent();
        // The "isInsurance" extra carries isNoInsuranceSelected() as is, and the same flag picks
        // "data": when it is true the checked option is sent, otherwise a new empty
        // TrainInsuranceInfo.
        intent.putExtra("isInsurance", mPresenter.isNoInsuranceSelected());
        intent.putExtra("data",
                mPresenter.isNoInsuranceSelected() ? mPresenter.getCheckedInsurance() : new TrainInsuranceInfo());
        setResult(4, intent);
        finish();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without a "price" extra the three presenter fields keep whatever they held, but the
        // insurance query still runs.
        if (intent != null && intent.hasExtra("price")) {
            mPresenter.price = intent.getStringExtra("price");
            mPresenter.stationNo = intent.getStringExtra("stationNo");
            mPresenter.selectedNo = intent.getStringExtra("no");
        }
        mPresenter.queryInsurance();
    }

    private void initRecyclerView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the presenter's insuranceList object, and the notify methods below
        // only call notifyDataSetChanged, so the rows shown depend on the contents of that list.
        insuranceAdapter = new TrainInsuranceAdapter(mPresenter.insuranceList);
        mDataBinding.recyclerView.setAdapter(insuranceAdapter);
        // recyclerView点击
        mDataBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last index is treated as the no-insurance row: with a 3-item list, tapping
                // position 2 opens the popup only while that row's getChecked().isType() is false,
                // and tapping it when the flag is true does nothing.
                if (position == mPresenter.insuranceList.size() - 1) {
                    // 选择不购买保险
                    if (!mPresenter.insuranceList.get(position).getChecked().isType()) {
                        showCancelPopup();
                    }
                } else {
                    // 选择购买保险
                    mPresenter.selectInsurance(position);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the notice view opens the train insurance protocol page; child clicks on
                // other views are ignored.
                if (view.getId() == R.id.train_insurance_notice) {
                    jumpToProtocol(TicketProtocolType.TRAIN_INSURANCE_PROTOCOL);
                }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyInsuranceChoice() {
        // Refreshing and then finishing means a choice reported through this callback closes the
        // screen at once with the result.
        insuranceAdapter.notifyDataSetChanged();
        finishWithInsurance();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyInsuranceData() {
        insuranceAdapter.notifyDataSetChanged();
    }

    private void showCancelPopup() {
        // The right button closes with the current selection unchanged, while the left button
        // selects the last row through the presenter instead.
        new TextPopup(this)
                .setText("为了让家人放心，建议您选购出行保障; "
                        + "小小一份保险，守护大安全",
                        ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setOnRightListener(() -> finishWithInsurance())
                .setOnLeftListener(() -> selectNoInsurance())
                .setButton("残忍拒绝", "买份安心")
                .showPopup();
    }

    private void selectNoInsurance() {
        mPresenter.selectInsurance(mPresenter.insuranceList.size() - 1);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back key release is turned into the result finish; returning false skips super.onKeyUp
        // and reports the event as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithInsurance();
        }
        return false;
    }
}

/*
 * Filters the passengers passed in the intent down to those whose insure state matches the success
 * type, then shows them in a single-choice list. A button press sends the selected passenger to
 * the presenter to look up the policy. The presenter answers through notifyPdfView, which opens
 * the returned title and URL as a web page. The row-tap listener and the button handler share
 * ticketList and selectedIndex.
 */
package com.caltevan.ticket.expand.bus;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.enums.InsureState;
import com.caltevan.ticket.expand.bus.adapter.BusOrderInsuranceAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusInsurancePresenterTicket;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityInsuranceNetBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class BusInsuranceActivityTicket extends TicketBaseActivity<BusInsurancePresenterTicket,ActivityInsuranceNetBinding> implements BusInsurancePresenterTicket.InsuranceView {
    /**
     * The adapter is built over this same list instance, so whatever initCreate adds here before
     * initRecycler is what the list shows.
     */
    private List<BusDetailInfo> ticketList = new ArrayList<>();

    /**
     * -1 means no row has been tapped yet.
     */
    int selectedIndex =-1;//当前选择的下标


    private void bindClicks() {

        // throttleFirst lets the first click in each two-second window through and drops the rest,
        // so quick repeated taps cause one presenter call.
        RxView.clicks(mDataBinding.busInsuranceBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(object -> {
                    // Stops get(-1) from running: pressing the button before any row is tapped
                    // only shows a toast.
                    if (selectedIndex < 0) {
                        toast( "请选择需查阅保单乘车人");
                        return;
                    }
                    mPresenter.showInsurance(ticketList.get(selectedIndex));
                });
    }

    private void initRecycler() {
        mDataBinding.busInsuranceRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        BusOrderInsuranceAdapter busOrderInsuranceAdapter = new BusOrderInsuranceAdapter(ticketList);
        mDataBinding.busInsuranceRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Checks only the tapped row and clears all others, so at most one row is checked;
                // tapping row 2 of 3 leaves rows 0 and 1 unchecked.
                for (int index = 0; index < ticketList.size(); index++) {
                    if(index==i)
                        ticketList.get(i).setChecked(true);
                    else
                        ticketList.get(index).setChecked(false);
                }
                selectedIndex = i;
                // Every row is redrawn because any row's checked state may have changed.
                busOrderInsuranceAdapter.notifyDataSetChanged();
            }
        });
        mDataBinding.busInsuranceRecycler.setAdapter(busOrderInsuranceAdapter);
        busOrderInsuranceAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_net);
        // Without the extra the list stays empty, nothing can be selected, and the button only
        // ever toasts.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ticketDetails")) {
            List<BusDetailInfo>  paramsList =Objects.requireNonNull(getIntent().getExtras()).getParcelableArrayList("ticketDetails");
            // For example, if three passengers arrive and only the second has the success state,
            // ticketList holds one entry at index 0.
            for (int index = 0; index < paramsList.size(); index++)
                if (paramsList.get(index).getInsureState().equals(InsureState.SUCCESS.getType()))
                    ticketList.add(paramsList.get(index));

        }
        // The list is filled first, then the recycler is set up and the button is wired.
        initRecycler();
        bindClicks();
    }
    @Override
    protected BusInsurancePresenterTicket initPresenter() {
        return new BusInsurancePresenterTicket(this, this, new BusModel());
    }

    @Override
    public void notifyPdfView(String title, String url) {
        customStartWeb(title, url);
    }
}

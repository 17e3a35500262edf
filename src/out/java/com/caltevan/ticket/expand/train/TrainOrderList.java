/*
 * Hosts two order-list fragments as tabs: order type "0" labelled within three months and "1"
 * labelled earlier. Switching tabs reloads the fragment being shown. Returning from a page with a
 * result code equal to the train-order-list page type reloads both tabs. The title bar's back
 * button and the back key both finish the activity.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.main.presenter.BlankPresenterTicket;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainOrderListBinding;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderList extends TicketBaseActivity<BlankPresenterTicket,ActivityTrainOrderListBinding> implements TicketBaseView {

    private TrainOrderFragmentTicket recentFragment,earlierFragment;

    /**
     * This list is handed to the tab widget, and its order sets the tab order and the index
     * onTabChanged receives.
     */
    private List<?super Fragment> fragments = new ArrayList<>();

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_order_list);
        initTabs();
    }


    private void initTabs() {
        // Index 0 holds type "0" and index 1 holds type "1", matching the title array below.
        recentFragment =  new TrainOrderFragmentTicket("0");
        earlierFragment = new TrainOrderFragmentTicket("1");
        fragments.add(recentFragment);
        fragments.add(earlierFragment);
        String []titles = {"三个月内","三个月前"};
        mDataBinding.trainTabWidget.initTab(getSupportFragmentManager(),fragments,titles);
        mDataBinding.trainTabWidget.setOnTabSelected(this::onTabChanged);
        mDataBinding.trainOrderListTitle.setOnBackListener(this::exitPage);
    }

    private void onTabChanged(int index){
       // Index 0 refreshes the recent tab, and any other index refreshes the earlier one. If
       // recentFragment is null at index 0, control falls through to the earlier tab.
       if(index == 0){
           if(recentFragment != null){
               recentFragment.refresh();
               return;
           }
       }
       if(earlierFragment != null){
           earlierFragment.refresh();
       }
    }

    private void exitPage(){
        finish();
    }



    @Override
    protected BlankPresenterTicket initPresenter() {
        return new BlankPresenterTicket(mContext,this,new TicketBaseModel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment puts the same page type on the native pay intent, and both lists reload
        // because a paid or changed order may appear in either.
        if(resultCode == PageType.MAIN_TRAIN_ORDER_LIST.getType()){
            if (recentFragment != null) {
                recentFragment.refresh();
            }
            if (earlierFragment != null) {
                earlierFragment.refresh();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key finishes the page, and false is returned for every key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exitPage();
        }
        return false;
    }

}

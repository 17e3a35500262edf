/*
 * Screen with two buttons and no data of its own: the order button opens MainActivityTicket with
 * the bus-order-list page type, while the main button and the back key open it with the home page
 * type. Each of these paths starts MainActivityTicket with FLAG_ACTIVITY_CLEAR_TOP and then calls
 * CacheActivity.finishActivity().
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.MainActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.main.presenter.BlankPresenterTicket;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityBusPreCancelBinding;

public class BusPreCancel extends TicketBaseActivity<BlankPresenterTicket, ActivityBusPreCancelBinding> implements TicketBaseView {
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_bus_pre_cancel);

        bindClicks();
    }

    @Override
    protected BlankPresenterTicket initPresenter() {
        return new BlankPresenterTicket(this, this, new BusModel());
    }

    private void bindClicks(){
        RxViewUtils.clicks(mDataBinding.busPreCancelOrder, this::onOrderClick);
        RxViewUtils.clicks(mDataBinding.busPreCancelMain, this::onMainClick);
    }

    private void onMainClick(Void view){
        goHome();
    }

    //返回主页
    private void goHome(){
        Intent intent = new Intent(mContext, MainActivityTicket.class);
        intent.putExtra("pageType", PageType.MAIN_HOME.getType());
        // CLEAR_TOP removes the activities above an existing MainActivityTicket in the task, so
        // the user does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void onOrderClick(Void view){
        navigateOrderList();
    }

    private void navigateOrderList(){
        Intent intent = new Intent(mContext, MainActivityTicket.class);
        // Same as goHome except for the pageType value, which selects the page MainActivityTicket
        // is asked to show.
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.getType());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key reuses the home navigation, and the event is still handed to the
            // superclass afterwards.
            goHome();
        }
        return super.onKeyUp(keyCode, event);
    }
}

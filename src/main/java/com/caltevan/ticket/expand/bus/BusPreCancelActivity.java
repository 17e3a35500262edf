/*
 * Offers two exits from a screen that has no data of its own: the left text returns to the app's
 * main activity, and the right text opens it on the bus order list page. Both routes start the
 * main activity with FLAG_ACTIVITY_CLEAR_TOP and then call CacheActivity.finishActivity. Releasing
 * the back key takes the home route.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.RxViewUtils;

import app.ticket.binding.TextPairTitleBinding;

public class BusPreCancelActivity extends BaseTicketActivity<TicketBlankPresenter, TextPairTitleBinding> {

    @Override
    protected TicketBlankPresenter initPresenter() {
        return new TicketBlankPresenter(this, this, new BusModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_pre_cancel);
        initListeners();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToMainPage();
        }
        // super.onKeyUp still runs after goToMainPage, so the default back handling follows the
        // navigation.
        return super.onKeyUp(keyCode, event);
    }

    private void onOrderListClick(Void v) {
        goToBusOrderList();
    }

    private void onHomeClick(Void v) {
        goToMainPage();
    }

    private void initListeners() {
        RxViewUtils.clicks(mDataBinding.rightText, this::onOrderListClick);
        RxViewUtils.clicks(mDataBinding.leftText, this::onHomeClick);
    }

    /**
     * 跳转到主页
     */
    private void goToMainPage() {
        final Intent intent = new Intent(this, BaseApplication.getInstance().getMainActivity());
        // CLEAR_TOP removes the activities above an existing main activity instead of stacking a
        // new one on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartSingleActivity(intent);
        CacheActivity.finishActivity();
    }

    /**
     * 跳转到汽车票订单列表页
     */
    private void goToBusOrderList() {
        final Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        // The pageType extra tells the main activity to show the bus order list page.
        intent.putExtra("pageType", TicketPageType.MAIN_BUS_ORDER_LIST.getType());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartSingleActivity(intent);
        CacheActivity.finishActivity();
    }
}

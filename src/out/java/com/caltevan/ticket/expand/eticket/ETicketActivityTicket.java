/*
 * Shows the electronic tickets of one order as swipeable pages, one fragment per passenger. The
 * order number arrives as an intent extra, the presenter is asked for ticket detail, and when it
 * calls notifyETicketPassenger the adapter rebuilds its fragments from the presenter's ticket and
 * passenger list. Button clicks and swipes both end in updateButtons, which hides the button row
 * for zero or one passenger and disables the button at each end. The screen is held at full
 * brightness while the activity lives.
 */
package com.caltevan.ticket.expand.eticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.ticket.data.entity.eticket.ETicket;
import com.caltevan.ticket.data.entity.eticket.ETicketPassenger;
import com.caltevan.ticket.expand.eticket.presenter.ETicketPresenterTicket;
import com.caltevan.ticket.http.model.ETicketModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketEticketBinding;

import java.util.ArrayList;
import java.util.List;

public class ETicketActivityTicket extends TicketBaseActivity<ETicketPresenterTicket,ActivityTicketEticketBinding> implements ETicketPresenterTicket.ETicketVIew{

    /**
     * Holds one prebuilt fragment per passenger, and getItem hands back those same instances
     * instead of creating new ones.
     */
    static class EticketPagerAdapter extends FragmentStatePagerAdapter {

        private List<ETicketFragmentTicket> passengerFragments = new ArrayList<>();

        public EticketPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * Discards every existing fragment and builds new ones. eTicket is passed unchanged to
         * each fragment and may be null, as in initPager. notifyDataSetChanged makes the pager
         * read the new count.
         */
        public void setPassengers(ETicket eTicket, List<ETicketPassenger> list) {
            passengerFragments.clear();
            for (ETicketPassenger passenger : list) {
                passengerFragments.add(ETicketFragmentTicket.newInstance(eTicket, passenger));
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return passengerFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return passengerFragments.get(position);
        }
    }

    private EticketPagerAdapter pagerAdapter;

    private String orderNo;

    public static void show(Context context, String orderNo) {
        Intent intent = new Intent(context, ETicketActivityTicket.class);

        // The key must match the one readOrderNo looks up, or orderNo stays null.
        intent.putExtra("arg.order_no", orderNo);

        context.startActivity(intent);
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_eticket);

        setDefaultStatusBar(false);
        mDataBinding.ticketElectronTitle.setStatusBar(this);

        readOrderNo(getIntent());

        initPager();

        // initPager runs first, so pagerAdapter already exists when notifyETicketPassenger uses
        // it.
        mPresenter.queryETicketDetail(orderNo);

        mDataBinding.ticketElectronNotice.setSelected(true);
    }

    private void initPager() {
        // With this behavior only the visible page's fragment is resumed, and the pages beside it
        // stay at most started.
        pagerAdapter = new EticketPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        setScreenBrightness(1.0f);
        RxViewUtils.clicks(mDataBinding.ticketElectronNext, this::onNextClicked);
        RxViewUtils.clicks(mDataBinding.ticketElectronPrevious, this::onPreviousClicked);

        mDataBinding.ticketElectronPager.setAdapter(pagerAdapter);
        mDataBinding.ticketElectronPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Fills the pager with whatever passenger list the presenter holds before the query
        // returns, with no ticket yet.
        pagerAdapter.setPassengers(null, mPresenter.mETicketPassenger);

        updateButtons(0);
    }

    // a negative value restores the system default brightness
    private void setScreenBrightness(float screenBrightness) {
        Window window =getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = screenBrightness;
        window.setAttributes(attributes);
    }

    private void setCurrentPage(int i) {
        // Rejects negative targets, so Previous on the first page does nothing.
        if (i >= 0 && i <= mPresenter.mETicketPassenger.size()) {
            mDataBinding.ticketElectronPager.setCurrentItem(i, true);
            updateButtons(i);
        }
    }

    private void readOrderNo(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("arg.order_no"))
                orderNo = bundle.getString("arg.order_no");
        }
    }


    private void onPreviousClicked(Void v) {
        setCurrentPage(mDataBinding.ticketElectronPager.getCurrentItem() - 1);
    }

    private void updateButtons(int i) {
        // The row is shown only for two or more passengers. For example, with three passengers the
        // row is visible, and with one it is gone.
        if (mPresenter.mETicketPassenger.isEmpty() || mPresenter.mETicketPassenger.size() == 1) {
            mDataBinding.ticketElectronAction.setVisibility(View.GONE);
        } else {
            mDataBinding.ticketElectronAction.setVisibility(View.VISIBLE);
        }

        TextView lastPage = mDataBinding.ticketElectronPrevious;

        // Previous is disabled only on the first page.
        if (i == 0)
            lastPage.setEnabled(false);
        else
            lastPage.setEnabled(true);

        // With three passengers, index 2 is the last page, so Next is disabled there and enabled
        // on pages 0 and 1.
        if (i == mPresenter.mETicketPassenger.size() - 1)
            mDataBinding.ticketElectronNext.setEnabled(false);
        else
            mDataBinding.ticketElectronNext.setEnabled(true);
    }

    private void onNextClicked(Void v) {
        setCurrentPage(mDataBinding.ticketElectronPager.getCurrentItem() + 1);
    }

    @Override
    protected ETicketPresenterTicket initPresenter() {
        return new ETicketPresenterTicket(this,this,new ETicketModel());
    }

    @Override
    public void notifyETicketPassenger() {

        // Rebuilds the pages, now with the loaded ticket instead of the null used in initPager.
        pagerAdapter.setPassengers(mPresenter.mETicket,mPresenter.mETicketPassenger);

        // Keeps the current position but recomputes the button states, since the list size may
        // have changed.
        updateButtons(mDataBinding.ticketElectronPager.getCurrentItem());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the full brightness set in initPager once the activity is gone.
        setScreenBrightness(-1.0f);
    }
}

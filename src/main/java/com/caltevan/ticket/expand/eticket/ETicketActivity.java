/*
 * Shows the e-tickets of one order, one pager page per passenger. initCreate reads the order
 * number from the launching intent, builds the pager with pages that have no ticket result yet and
 * asks the presenter to load the order. When the presenter calls notifyETicketPassenger, the pages
 * are rebuilt with its result and the title is chosen. Next and previous buttons step through
 * passengers, and updateNavigation enables them. Screen brightness is raised to full while the
 * activity runs and handed back to the user setting in onDestroy.
 */
package com.caltevan.ticket.expand.eticket;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.eticket.ETicketPassenger;
import com.caltevan.ticket.data.entity.eticket.ETicketResult;
import com.caltevan.ticket.expand.eticket.presenter.ETicketPresenterTicket;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.ETicketModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

import app.ticket.binding.ETicketFragment;
import app.ticket.binding.TabPagerBinding;

public class ETicketActivity extends BaseTicketActivity<ETicketPresenterTicket,TabPagerBinding>
        implements ETicketPresenterTicket.ETicketView{

    private String orderNo;

    private ETicketActivity.TicketPagerAdapter pagerAdapter;

    /**
     * Values from 0 to 1 override the window's brightness. A negative value drops the override and
     * returns to the user's preferred brightness.
     */
    private void setScreenBrightness(float value){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = value;
        window.setAttributes(lp);
    }

    @Override
    protected ETicketPresenterTicket initPresenter() {
        return new ETicketPresenterTicket(this,this,new ETicketModel());
    }

    /**
     * The pager must be set up before the load starts, because notifyETicketPassenger writes into
     * pagerAdapter.
     */
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_eticket);
        readOrderNo(getIntent());
        initPager();
        mPresenter.loadETicketDetail(orderNo);
        mDataBinding.contentLayout.setSelected(true);
    }

    /**
     * The order number travels under the orderNo extra, which readOrderNo checks first.
     */
    public static void start(Context context, String orderNo){
        Intent intent = new Intent(context,ETicketActivity.class);
        intent.putExtra("orderNo",orderNo);
        context.startActivity(intent);
    }

    /**
     * A direct orderNo extra wins. Otherwise the string under param is parsed into a map and its
     * orderNo entry is used. With no extras, or an empty param, orderNo stays null.
     */
    private void readOrderNo(Intent intent){
        intent.getExtras();
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderNo")) {
                orderNo = bundle.getString("orderNo");
            } else if (bundle.containsKey("param")) {
                String param = bundle.getString("param");
                if (TextUtil.isEmptyString(param))
                        return;
                orderNo = JasonParsons.parseToMapString(param)
                        .get("orderNo");
            }
        }
    }

    private void initPager(){
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible ticket page resumed, while
        // neighbouring pages stop at STARTED.
        pagerAdapter = new ETicketActivity.TicketPagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        //增加屏幕亮度
        setScreenBrightness(1f);

        // tabText1 steps forward and tabText2 steps back, which matches the enable rules in
        // updateNavigation.
        RxViewUtils.clicks(mDataBinding.tabText1,this::onNextClicked);
        RxViewUtils.clicks(mDataBinding.tabText2,this::onPrevClicked);

        //设置数据
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        //切换监听
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ETicketActivity.this.updateNavigation(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Builds placeholder pages with a null result from the passengers the presenter holds so
        // far, then sets the buttons for the first page.
        pagerAdapter.setData(null,mPresenter.passengers);
        updateNavigation(0);
    }

    @Override
    public void notifyETicketPassenger() {
        pagerAdapter.setData(mPresenter.ticketResult,mPresenter.passengers);
        updateNavigation(mDataBinding.viewPager.getCurrentItem());
        // Compares the result's isElectronic flag with BooleanType.FALSE's value to pick one of
        // two title labels. This needs the presenter to have set ticketResult.
        mDataBinding.titleView.setTitle(
                mPresenter.ticketResult.getIsElectronic().equals(BooleanType.FALSE.getValue())
                        ? "交通部电子客票" : "电子客票");

    }

    private void onNextClicked(Void unused) {
        goToPage(mDataBinding.viewPager.getCurrentItem() + 1);
    }

    /**
     * The button bar is hidden for zero or one passenger. With three passengers, page 0 disables
     * only back, page 1 enables both and page 2 disables only forward. With one passenger both are
     * disabled, because 0 is also size - 1.
     */
    private void updateNavigation(int pos) {
        if (mPresenter.passengers.isEmpty() || mPresenter.passengers.size() == 1)
            mDataBinding.tabLayout.setVisibility(View.GONE);
        else
            mDataBinding.tabLayout.setVisibility(View.VISIBLE);


        mDataBinding.tabText2.setEnabled(pos != 0);
        mDataBinding.tabText1.setEnabled(pos != mPresenter.passengers.size() - 1);
    }

    private void onPrevClicked(Void unused) {
        goToPage(mDataBinding.viewPager.getCurrentItem() - 1);
    }

    /**
     * Ignores pages outside the passenger list. Otherwise it scrolls with animation and
     * refreshes the buttons at once instead of waiting for onPageSelected.
     */
    private void goToPage(int page) {
        if (page >= 0 && page < mPresenter.passengers.size()) {
            mDataBinding.viewPager.setCurrentItem(page, true);
            updateNavigation(page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setScreenBrightness(-1);
    }

    static class TicketPagerAdapter extends FragmentStatePagerAdapter {

        private final List<ETicketFragment> tickets = new ArrayList<>();

        public TicketPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * Replaces the page list with a new ETicketFragment for each passenger, each given the
         * same entity, which is null for the placeholder pages.
         */
        public void setData(ETicketResult entity,
                            List<ETicketPassenger> passengers){
            tickets.clear();
            for (ETicketPassenger passenger :
                    passengers) {
                tickets.add(ETicketFragment
                        .newInstance(entity,passenger));
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tickets.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tickets.get(position);
        }
    }
}

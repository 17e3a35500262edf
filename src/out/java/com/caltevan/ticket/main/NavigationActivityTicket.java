/*
 * Shows a three-page image guide in a ViewPager, and on the last page a next button that opens
 * MainActivityTicket and closes the guide. initCreate sets the binding and status bar, then
 * initPager builds the three ImageViews into pageImages, which the anonymous PagerAdapter serves
 * by index. The page-change listener toggles the button on each selection, and RxView throttles
 * its clicks.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.presenter.BlankPresenterTicket;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketNavigationBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NavigationActivityTicket extends TicketBaseActivity<BlankPresenterTicket, ActivityTicketNavigationBinding>
        implements ViewPager.OnPageChangeListener,TicketBaseView {

    /**
     * Holds the page views for the activity's life. The adapter adds and removes these same
     * instances instead of creating new ones, and the list's size is the page count.
     */
    private List<ImageView> pageImages = new ArrayList<>();

    private void initPager() {
        // One LayoutParams instance is shared by all three images, each filling the pager.
        LinearLayout.LayoutParams paramsPage = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // 1
        ImageView imagePage1 = new ImageView(this);
        imagePage1.setImageResource(R.mipmap.ticket_bar_1);
        imagePage1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imagePage1.setLayoutParams(paramsPage);
        pageImages.add(imagePage1);
        // 2
        ImageView imagePage2 = new ImageView(this);
        imagePage2.setImageResource(R.mipmap.ticket_bar_2);
        imagePage2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imagePage2.setLayoutParams(paramsPage);
        pageImages.add(imagePage2);
        // 3
        ImageView imagePage3 = new ImageView(this);
        imagePage3.setImageResource(R.mipmap.ticket_bar_3);
        imagePage3.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imagePage3.setLayoutParams(paramsPage);
        pageImages.add(imagePage3);

        // The adapter is attached only after pageImages is filled, since getCount reads its size.
        mDataBinding.navigationPager.setAdapter(pagerAdapter);
        mDataBinding.navigationPager.setOnPageChangeListener(this);
    }

    /**
     * ViewPager Adapter
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches its
            // view by identity.
            return view == object;
        }

        @Override
        public int getCount() {
            return pageImages.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached view for the position without discarding it, so instantiateItem
            // can add the same instance back later.
            container.removeView(pageImages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageImages.get(position));
            return pageImages.get(position);
        }
    };

    @Override
    protected void initCreate() {
        //初始化
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_navigation);
        setDefaultStatusBar(false);
        immersiveStatusBar();
        initPager();

        // throttleFirst lets the first tap through and drops further taps for two seconds, so a
        // quick double tap does not open the main screen twice.
        RxView.clicks(mDataBinding.navigationNext).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onNextClicked);
    }

    /**
     * 引导页点击后的跳转
     */
    private void onNextClicked(Void v) {
        Intent intent = new Intent(NavigationActivityTicket.this, MainActivityTicket.class);
        customStartActivity(intent);
        // Finishing takes the guide off the back stack, so back from the main screen does not
        // return here.
        finish();
    }

    @Override
    protected BlankPresenterTicket initPresenter() {
        return new BlankPresenterTicket(this,this,new TicketBaseModel());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The next button appears only at the last index, pageImages.size() - 1, which is 2 for
        // three pages, and hides again when the user swipes back.
        if (position == (pageImages.size() - 1)) {
            mDataBinding.navigationNext.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.navigationNext.setVisibility(View.GONE);
        }
    }
}

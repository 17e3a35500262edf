/*
 * Shows a swipeable onboarding guide of full-screen images and then opens MainActivity. initCreate
 * sets the binding first, then initGuidePages fills guideViews and attaches guideAdapter, which
 * serves those same ImageView objects as pager pages. onPageSelected shows the enter button only
 * on the last page. Both the skip and enter buttons lead to goToMain, which starts MainActivity
 * and closes the guide.
 */
package com.caltevan.app.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding2.PagerTabsBinding;
import app.util.AppUtil2;

import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ticket.jump.PushJumpActivity;

import com.jakewharton.rxbinding.view.RxView;

/**
 * 引导页
 */
public class NavigationActivity extends PushJumpActivity<TicketBlankPresenter, PagerTabsBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Built once in initGuidePages and reused for the activity's lifetime; its size sets both the
     * page count and which position counts as the last page.
     */
    private final List<ImageView> guideViews = new ArrayList<>();

    private void initGuidePages() {
        // A single LayoutParams object is shared by every guide image, so each one fills the
        // pager.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        ImageView firstGuide = new ImageView(this);
        firstGuide.setImageResource(R.mipmap.ticket_bar_1);
        firstGuide.setScaleType(ImageView.ScaleType.FIT_CENTER);
        firstGuide.setLayoutParams(param);
        guideViews.add(firstGuide);

        ImageView secondGuide = new ImageView(this);
        secondGuide.setImageResource(R.mipmap.ticket_bar_2);
        secondGuide.setScaleType(ImageView.ScaleType.FIT_CENTER);
        secondGuide.setLayoutParams(param);
        guideViews.add(secondGuide);

        // When the manifest meta-data "channel_name" equals "android_wfcx", the third image is
        // left out and the guide has two pages instead of three.
        if (!AppUtil2.getMetaDataString("channel_name").equals("android_wfcx")) {
            ImageView thirdGuide = new ImageView(this);
            thirdGuide.setImageResource(R.mipmap.ticket_bar_3);
            thirdGuide.setScaleType(ImageView.ScaleType.FIT_CENTER);
            thirdGuide.setLayoutParams(param);
            guideViews.add(thirdGuide);
        }

        // The adapter is attached only after the list is filled, because getCount reads its size.
        mDataBinding.pager.setAdapter(guideAdapter);
        mDataBinding.pager.addOnPageChangeListener(this);
    }

    /**
     * Pages are never inflated; the adapter hands out the prebuilt views from guideViews by
     * position.
     */
    private final PagerAdapter guideAdapter = new PagerAdapter() {
        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Removes the view from the pager so that instantiateItem can add the same instance
            // again when the user swipes back.
            container.removeView(guideViews.get(position));
        }

        @Override
        public int getCount() {
            return guideViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view and returns that same view as the page key, which
            // isViewFromObject matches by identity.
            container.addView(guideViews.get(position));
            return guideViews.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    };

    /**
     * Finishing after the start means Back from MainActivity does not return to the guide.
     */
    private void goToMain() {
        Intent intent = new Intent(NavigationActivity.this, MainActivity.class);
        customStartActivity(intent);
        finish();
    }

    @Override
    protected TicketBlankPresenter initPresenter() {
        return new TicketBlankPresenter(this, this, new TicketBaseModel());
    }

    @Override
    protected void initCreate() {
        // The binding must be set before initGuidePages, because that method reads
        // mDataBinding.pager.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_navigation);

        setDefaultStatusBar(false);
        immersiveStatusBar();

        initGuidePages();

        // throttleFirst keeps the first tap and drops further taps for two seconds, so a double
        // tap starts MainActivity only once.
        RxView.clicks(mDataBinding.secondText)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onEnterClick);
        RxView.clicks(mDataBinding.firstText)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onSkipClick);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
    }

    @Override
    public void onPageSelected(int position) {
        // Worked example: with three pages the enter button shows at position 2; with two pages it
        // shows at position 1. Every other page hides it.
        if (position == guideViews.size() - 1) {
            mDataBinding.secondText.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.secondText.setVisibility(View.GONE);
        }
    }

    private void onSkipClick(Void view) {
        goToMain();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void onEnterClick(Void view) {
        goToMain();
    }
}

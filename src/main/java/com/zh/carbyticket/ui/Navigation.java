/*
 * First-run introduction: three full-screen images in a ViewPager, a row of dot indicators, and a
 * button that opens Main. create() binds the views, builds the pages, then the dots, then selects
 * page 0. That order matters because selectPage finds dots by page index and compares against the
 * page count. Each page change calls selectPage, which marks the new dot, resets the old one, and
 * shows the button only on the last page.
 */
package com.zh.carbyticket.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.util.Dip;

import java.util.ArrayList;
import java.util.List;

public class Navigation extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.navigation_pager)
    ViewPager viewPager;

    @Bind(R.id.navigation_point)
    LinearLayout pointLayout;

    @Bind(R.id.click_navigation_next)
    ImageView nextButton;

    /**
     * These three views are shared by the adapter and the dot count, and they stay in the list for
     * the activity's lifetime.
     */
    private List<ImageView> pageImages = new ArrayList<>();

    /**
     * Index of the dot currently shown as checked. It starts at 0, matching the selectPage(0) call
     * in create().
     */
    private int currentPage = 0;

    private PagerAdapter pagerAdapter = new PagerAdapter() {
        /**
         * 获取所包含的view的个数
         *
         * @return
         */
        @Override
        public int getCount() {
            return pageImages.size();
        }

        /**
         * 对当前需要显示的view进行实例化，并将其加入container中
         *
         * @param container
         * @param position
         * @return
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt view itself serves as the page key, which is why isViewFromObject
            // compares by identity.
            container.addView(pageImages.get(position));
            return pageImages.get(position);
        }

        /**
         * 判断view和object的对应关系
         *
         * @param view
         * @param object
         * @return
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached, not dropped from the list, so the same instance is
            // re-added when the page returns.
            container.removeView(pageImages.get(position));
        }
    };

    private void initPages(){
        // A single params object is shared by all three images.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView_one = new ImageView(Navigation.this);
        imageView_one.setImageResource(R.mipmap.bar_one);
        imageView_one.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView_one.setLayoutParams(layoutParams);
        pageImages.add(imageView_one);
        ImageView imageView_two = new ImageView(Navigation.this);
        imageView_two.setImageResource(R.mipmap.bar_two);
        imageView_two.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView_two.setLayoutParams(layoutParams);
        pageImages.add(imageView_two);
        ImageView imageView_three = new ImageView(Navigation.this);
        imageView_three.setImageResource(R.mipmap.bar_three);
        imageView_three.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView_three.setLayoutParams(layoutParams);
        pageImages.add(imageView_three);

        // The adapter is attached only after the list is filled, so its first getCount() sees
        // three pages.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(Navigation.this);
    }

    /**
     * Dots are matched to pages by index. Going from page 0 to page 1 checks dot 1, resets dot 0
     * and sets currentPage to 1. The first call, selectPage(0), only checks dot 0 because
     * currentPage is already 0.
     */
    private void selectPage(int one){

        //open new
        ImageView image = (ImageView) pointLayout.getChildAt(one);
        // null when no dot exists at that index, for example if dots were not yet added.
        if(image!=null){
            image.setImageResource(R.mipmap.navi_check);
            pointLayout.removeViewAt(one);
            pointLayout.addView(image,one);
        }

        //close old
        if(one != currentPage){
            ImageView imageClose = (ImageView) pointLayout.getChildAt(currentPage);
            if(image!=null){
                imageClose.setImageResource(R.mipmap.navi_normal);
                pointLayout.removeViewAt(currentPage);
                pointLayout.addView(imageClose,currentPage);
            }
            // currentPage changes only here, after the old dot has been reset.
            currentPage = one;
        }

        //show start button
        if(one==pageImages.size()-1){
            nextButton.setVisibility(View.VISIBLE);
        }else{
            nextButton.setVisibility(View.GONE);
        }
    }

    private void addPointIndicators(){
        // Dots are 8dp squares with 5dp margins on every side, converted to pixels for this
        // screen.
        int padding = Dip.dip2px(this, 5);
        int indicators = Dip.dip2px(this, 8);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicators, indicators);
        layoutParams.setMargins(padding, padding, padding, padding);
        int pageCount = pageImages.size();

        for(int index = 0; index < pageCount ; index++){
            ImageView imageView = new ImageView(Navigation.this);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.mipmap.navi_normal);
            // One unchecked dot per page. selectPage later marks the current one.
            pointLayout.addView(imageView, index);
        }
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.navigation);
        ButterKnife.bind(Navigation.this);
        initPages();
        addPointIndicators();
        selectPage(0);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The button's clicks go to this class's onClick. That onClick first lets the base class
        // handle the back id.
        nextButton.setOnClickListener(Navigation.this);
    }

    @Override
    protected void handMessage(int what, Object obj) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view.getId()==R.id.click_navigation_next){
            Intent intent = new Intent(Navigation.this, Main.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

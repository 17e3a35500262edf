/*
 * Launch screen. create() goes fullscreen, sets shared state (context, IP, screen size, status
 * bar) and refreshes the user profile when online. One second later routeNext chooses where to go:
 * first run goes to Navigation and records "code"; a cached advert with an image starts a
 * slideshow with a countdown skip button; otherwise the app opens Main. During the slideshow a
 * scheduler thread advances currentPage and sends what 1, so the handler moves the pager on the
 * main thread. StartRunnable ticks the countdown each second. Tapping an ad that has a click URL
 * stops both and opens Web for a result.
 */
package com.zh.carbyticket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Constant;
import com.zh.carbyticket.data.bean.AdvertiseConfigResult;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.data.bean.UserInfoResult;
import com.zh.carbyticket.data.db.AdvertiseDao;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.adapter.AdvertisementAdapter;
import com.zh.carbyticket.ui.ticket.Web;
import com.zh.carbyticket.util.LocalCache;
import com.zh.carbyticket.util.NetWorkTool;
import com.zh.carbyticket.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 启动页面
 *
 */
public class Splash extends BaseActivity{

    private AdvertisementAdapter adapter;
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Replaced by showDuration / 1000 in startAdvertisement before it is shown.
     */
    private int countdown = 11;
    private TextView timeButton;
    private ViewPager viewPager;
    private int currentPage;
    private int showDuration;  //轮播总时长(毫秒)
    private StartRunnable startRunnable;
    /**
     * Created only in scheduleViewPagerTask. Every exit from the slideshow shuts it down so it
     * stops posting page changes.
     */
    private ScheduledExecutorService scheduler;
    /**
     * isAdvertisementCache adds at most one entry here, and what 2 messages index it by position.
     */
    private List<AdvertiseConfigResult> adverts = new ArrayList<>();

    Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            routeNext();
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 comes from ViewPagerTask, which runs on the scheduler thread, so the pager is
            // moved here instead.
            if (msg.what == 1){
                viewPager.setCurrentItem(currentPage);
            }else if (msg.what == 2){
                // what 2 carries an ad position in obj. This handler is passed to
                // AdvertisementAdapter.
                int position = (int) msg.obj;
                // Ads without a click URL ignore the tap, and the slideshow and countdown keep
                // running.
                if(!TextUtil.isEmptyString(adverts.get(position).getClickUrl())){
                    // Both timers stop before Web opens, so neither can start Main underneath it.
                    handler.removeCallbacks(startRunnable);
                    scheduler.shutdown();
                    Intent intent = new Intent(Splash.this, Web.class);
                    intent.putExtra("title", "广告");
                    intent.putExtra("url", adverts.get(position).getClickUrl());
                    intent.putExtra("type", 1);
                    // Opened for a result, so onActivityResult decides whether to continue to
                    // Main.
                    startActivityForResult(intent,0);
                }
            }
        }
    };

    @Override
    protected void create(Bundle savedInstanceState) {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        timeButton = (TextView) findViewById(R.id.splash_button_time);
        viewPager = (ViewPager) findViewById(R.id.splash_view_pager);
        // Set here so the profile and status-bar calls below have a context. BaseActivity.onCreate
        // sets it again after create() returns.
        MyApplication.getInstance().setContext(Splash.this);
        Constant.IP = NetWorkTool.getIp(Splash.this);
        MyApplication.getInstance().initWidth();
        initStatusBar(R.color.title);
        // When offline, the profile refresh is skipped and the cached profile is used as it
        // stands.
        if(NetWorkTool.isNetAvailable(Splash.this)){
           requestUserInfo();
        }
        // The one-second delay gives the splash a minimum display time before routeNext runs.
        handler.postDelayed(jumpRunnable,1000);
    }

    @Override
    protected void handMessage(int what, Object obj) {

    }

    private void routeNext(){
        // An empty "code" value marks the first run. It is written as "1" right after Navigation
        // starts, so later launches skip the guide.
        String firstRun = LocalCache.getSimpleString(Splash.this, "code");
        if (TextUtil.isEmptyString(firstRun)) {  //首次运行
            Intent intent = new Intent(Splash.this, Navigation.class);
            startActivity(intent);
            LocalCache.writeSimpleString(Splash.this, "code", "1");
            finish();
        } else {
            if (isAdvertisementCache()) {
                startAdvertisement();
            }else{
                Intent intent = new Intent(Splash.this, Main.class);
                startActivity(intent);
                finish();
            }
        }
    }


    private void requestUserInfo(){
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // The request goes out only for a logged-in user with an openId.
        if (userInfo.isLogin() && !TextUtil.isEmptyString(userInfo.getOpenId())) { //登录申请会员详情
            Map<String,String> map = new HashMap<>();
            map.put("openId",userInfo.getOpenId());
            new HttpRequest().getUserInfo(map, new RequestCallBack<UserInfoResult>() {
                @Override
                public void onResult(UserInfoResult obj, int state,String errorMessage) {
                    // Only state 1 overwrites the stored profile. Other results leave it
                    // unchanged.
                    if(state==1){
                        setUserInfo(obj);
                    }
                }
            });
        }
    }


    /**
     * 自动开始轮播广告
     */
    private void startAdvertisement() {
        // The adapter receives the handler so ad taps come back as what 2 messages.
        adapter = new AdvertisementAdapter(Splash.this,imageUrls,handler);
        viewPager.setAdapter(adapter);
        timeButton.setVisibility(View.VISIBLE);
        // The scheduler must exist before the countdown or skip button can call shutdown on it.
        scheduleViewPagerTask();
        startRunnable = new StartRunnable();
        // A 5000 ms duration gives 5, shown as "5 跳过".
        countdown = showDuration / 1000;
        timeButton.setText(countdown + " 跳过");
        // The first tick comes one second after the slideshow starts.
        handler.postDelayed(startRunnable, 1000);

        timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping cancels the pending tick and the paging before Main starts.
                handler.removeCallbacks(startRunnable);
                scheduler.shutdown();
                Intent intent = new Intent(Splash.this, Main.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Loads the cached advert, if any, and fills adverts, imageUrls and showDuration. It returns
     * true only when there is an image URL and a positive duration.
     */
    public boolean isAdvertisementCache() {
        AdvertiseDao dao = new AdvertiseDao(Splash.this);
        if(dao.getAdvertise()!=null) {
            adverts.add(dao.getAdvertise());
            String url = dao.getAdvertise().getUrl();
            if(url!=null){
                imageUrls.add(url);
            }
            String showSecond = dao.getAdvertise().getShowSecond();
            if (showSecond != null) {
                // showSecond must be a decimal integer string, since Integer.parseInt throws
                // otherwise. "5" gives 5000 ms.
                showDuration = Integer.parseInt(showSecond) * 1000;
            } else {
                // With no showSecond the advert shows for 3000 ms.
                showDuration = 3 * 1000;
            }
        }
        // "0" seconds or a missing URL fails this test, and routeNext opens Main directly.
        if ((imageUrls.size() > 0) && showDuration > 0) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 17 from Web continues to Main.
        if(resultCode == 17){
            Intent intent = new Intent(Splash.this,Main.class);
            startActivity(intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    class StartRunnable implements Runnable {

        @Override
        public void run() {
            countdown--;
            timeButton.setText(countdown + " 跳过");
            // Ticks run only while the decremented count is above 1. From 5 the labels read 4, 3,
            // 2, then 1, and Main starts about 4 seconds in.
            if (countdown > 1) {
                handler.postDelayed(startRunnable, 1000);
            } else {
                scheduler.shutdown();
                Intent intent = new Intent(Splash.this, Main.class);
                startActivity(intent);
                finish();
            }
        }
    }

    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // The index wraps by modulo. With a single image it stays 0, so the pager never moves.
            currentPage = (currentPage + 1) % imageUrls.size();
            handler.sendEmptyMessage(1);
        }
    }


    private void scheduleViewPagerTask() {
        // The paging interval splits the duration evenly across images. For 6000 ms and 2 images
        // that is 3000 ms; the integer division happens before the float multiply.
        long amplitude = (long) (showDuration / imageUrls.size() * 1.0f);
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // Fixed delay with an initial wait of one interval, so the first image stays a full
        // interval before the first move.
        scheduler.scheduleWithFixedDelay(new ViewPagerTask(), amplitude, amplitude, TimeUnit.MILLISECONDS);
    }
}

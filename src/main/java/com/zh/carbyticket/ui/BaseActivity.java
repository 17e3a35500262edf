/*
 * Base class for the app's activities. onCreate runs the subclass's create() and then makes this
 * activity the application's shared context. A Handler passes each message's what and obj to the
 * subclass's handMessage. The send helpers post to that Handler, so results produced elsewhere
 * reach UI code in order. initStatusBar colours the status bar differently for 5.1+ and for
 * 4.4–5.0. The view with id back closes the activity on click. setUserInfo copies a server profile
 * into the shared UserInfo and persists it.
 */
package com.zh.carbyticket.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.data.bean.UserInfoResult;
import com.zh.carbyticket.util.Dip;

/**
 * Activity基类
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener{

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handMessage runs on that thread.
     */
    protected Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            handMessage(msg.what, msg.obj);
            super.handleMessage(msg);
        }
    };


    /**
     * 初始化布局和初始化数据
     * @param savedInstanceState
     */
    protected abstract void create(Bundle savedInstanceState);

    /**
     * 处理消息的方法
     * @param what
     * @param obj
     */
    protected abstract void handMessage(int what,Object obj);

    /**
     * 初始化大于4.4的状态栏
     * @param sourceRes
     */
    protected void initStatusBar(int sourceRes){
        int version = android.os.Build.VERSION.SDK_INT;
        //android5.1及以上直接设置状态栏颜色
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // On 5.1+ the translucent flag must be cleared and system-bar backgrounds enabled, or
            // setStatusBarColor has no visible effect.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ViewGroup contentGroup = (ViewGroup) this.findViewById(android.R.id.content);
            window.setStatusBarColor(getResources().getColor(sourceRes));
            View firstChildView = contentGroup.getChildAt(0);
            // When a layout is present, fitsSystemWindows pads it below the bar instead of letting
            // it draw underneath.
            if (firstChildView != null) {
                ViewCompat.setFitsSystemWindows(firstChildView, true);
            } else {
                View statusBarView = new View(BaseActivity.this);
                int height = MyApplication.getInstance().getStatusBarHeight(BaseActivity.this);
                // A non-positive measured height is replaced by 20dp.
                if(height<=0){
                    height = Dip.dip2px(BaseActivity.this, 20);
                }
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        height);
                statusBarView.setBackgroundColor(getResources().getColor(sourceRes));
                statusBarView.setLayoutParams(lp);
                ViewCompat.setFitsSystemWindows(statusBarView, true);
            }
        }else if (version >= Build.VERSION_CODES.KITKAT && version < Build.VERSION_CODES.LOLLIPOP_MR1) {//4.4-5.0
            Window window = getWindow();
            ViewGroup contentGroup = (ViewGroup) this.findViewById(android.R.id.content);
            //设置状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = MyApplication.getInstance().getStatusBarHeight(this);
            if(statusBarHeight <= 0){
                statusBarHeight = Dip.dip2px(BaseActivity.this, 20);
            }
            View contentAfterView = contentGroup.getChildAt(0);
            if (contentAfterView != null) {
                //内容下移一个状态栏高度
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentAfterView.getLayoutParams();
                // This guard stops the shift from being applied twice. With a 72px bar and margin
                // 0, the margin becomes 72. A second call sees 72 is not less than 72 and skips. A
                // child whose own height equals the bar height is also skipped.
                if (layoutParams != null && layoutParams.topMargin < statusBarHeight && layoutParams.height != statusBarHeight) {
                    ViewCompat.setFitsSystemWindows(contentAfterView, false);
                    layoutParams.topMargin += statusBarHeight;
                    contentAfterView.setLayoutParams(layoutParams);
                }
            }
            // If an earlier call already inserted a bar-height view at index 0, it is recoloured
            // here. Otherwise a new strip is inserted at index 0, which a later call will then
            // find.
            View headView = contentGroup.getChildAt(0);
            if (headView != null && headView.getLayoutParams() != null && headView.getLayoutParams().height == statusBarHeight) {
                headView.setBackgroundColor(getResources().getColor(sourceRes));
            } else {
                View statusBarView = new View(BaseActivity.this);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        statusBarHeight);
                statusBarView.setBackgroundColor(getResources().getColor(sourceRes));
                statusBarView.setLayoutParams(lp);
                contentGroup.addView(statusBarView, 0, lp);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every subclass gets back-button handling here, which is why overriding onClick methods
        // call super first.
        if (view.getId() == R.id.back) {
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_in);
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass setup runs first, so the shared context still points to the previous activity
        // until create() returns.
        create(savedInstanceState);
        MyApplication.getInstance().setContext(this);
    }

    /**发送空消息
     * @param what
     * */
    protected void sendEmptyMessage(int what){
        // Leaves obj null, so handMessage receives only the what code.
        Message msg = new Message();
        msg.what = what;
        mHandler.sendMessage(msg);
    }

    /**发送信息
     * @param what
     * @param obj
     * */
    protected void sendMessage(int what,Object obj){
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }

    /**
     * what stays 0, so handMessage sees code 0 with this obj.
     */
    protected void sendMessage(Object obj){
        Message msg = new Message();
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }


    /**
     * Updates the shared UserInfo object in place field by field, marks it logged in, and persists
     * it through MyApplication.setUserInfo.
     */
    protected void setUserInfo(UserInfoResult userInfoResult) {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        userInfo.setAccessHeadUrl(userInfoResult.getAccessHeadUrl());
        userInfo.setBirthday(userInfoResult.getBirthday());
        userInfo.setcServicePhoneTime(userInfoResult.getcServicePhoneTime());
        userInfo.setEmail(userInfoResult.getEmail());
        userInfo.setUserName(userInfoResult.getUserName());
        userInfo.setGender(userInfoResult.getGender());
        userInfo.setIdNumber(userInfoResult.getIdNumber());
        userInfo.setMsgLastPublishTime(userInfoResult.getMsgLastPublishTime());
        userInfo.setPhone(userInfoResult.getPhone());
        userInfo.setRealName(userInfoResult.getRealName());
        userInfo.setIdType(userInfoResult.getIdType());
        userInfo.setLogin(true);
        MyApplication.getInstance().setUserInfo(userInfo);
    }
}

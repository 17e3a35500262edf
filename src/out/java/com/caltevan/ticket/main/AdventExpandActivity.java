/*
 * Splash screen that shows a channel-specific logo in a bottom strip and loads a splash ad into a
 * container with a skip view. It leaves for the main screen when the ad is dismissed, or, when no
 * ad arrives, once at least two seconds have passed since loading began. A main-looper Handler
 * holds that delayed navigation and is cleared in onDestroy.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.presenter.BlankPresenterTicket;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.main.widget.UnifiedSplashListener;
import com.caltevan.ticket.util.AppUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketAdventExpandBinding;

public class AdventExpandActivity extends TicketBaseActivity<BlankPresenterTicket, ActivityTicketAdventExpandBinding> implements TicketBaseView{

  /**
   * Minimum time in milliseconds the screen stays up before a no-ad result navigates away.
   */
  private int minDisplayTime = 2000;

  /**
   * Stamped when the ad load starts; onNoAD measures elapsed time from it.
   */
  private long startTime = 0;

  /**
   * Bound to the main looper so delayed navigation runs on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  private SplashAD splashAd;

  // ...................................... ONCREATE ..................................

  @Override protected void initCreate() {
    mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_advent_expand);
    setDefaultStatusBar(false);
    immersiveStatusBar();
    initLogoLayout();
    // The "android_tzcx" channel gets one logo and every other channel the other.
    mDataBinding.adventExpandLogo.setImageResource(AppUtil.getMetaData("channel_name").equals(
        "android_tzcx") ? R.mipmap.tz_advert_logo : R.mipmap.gz_advert_logo);
    loadSplashAd();
  }

  @Override protected BlankPresenterTicket initPresenter() {
    return new BlankPresenterTicket(this, this, new TicketBaseModel());
  }


  private void initLogoLayout() {
    // Strip height is the smaller of a quarter of the screen and the screen minus Dip.dip2px(400);
    // for a height of 1400 with dip2px giving 1200, min(350, 200) = 200.
    int heightADP4 = AppUtil.getScreenHeight()/4;
    int heightADP400 = AppUtil.getScreenHeight()- Dip.dip2px(400);
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        Math.min(heightADP4,heightADP400));
    // Pins the logo strip to the bottom so the ad container keeps the space above it.
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    mDataBinding.adventExpandLogoLayout.setLayoutParams(lp);
  }

  private void openMain(){
    customStartActivity(new Intent(mContext, MainActivityTicket.class));
    // Finishing removes the splash from the back stack.
    finish();
  }

  // ......................................SPLASH AD ..................................

  private void loadSplashAd() {
    startTime = System.currentTimeMillis();
    splashAd = new SplashAD(
        mContext,
        mDataBinding.adventExpandSkip,
        "YOUR_SPLASH_POS_ID",
        new UnifiedSplashListener() {
          @Override public void onADDismissed() {
            LogF.e("TXAdvent","onADDismissed");
            goToMain();
          }

          @Override public void onNoAD(AdError adError) {
            LogF.e("TXAdvent","onNoAD");
            // Only the remainder of the minimum time is waited: elapsed 600 ms gives a 1400 ms
            // delay, elapsed 2500 ms gives 0.
            long elapsedTime = System.currentTimeMillis() - startTime;
            long delayTime =
                elapsedTime > minDisplayTime ? 0 : minDisplayTime - elapsedTime;
            handler.postDelayed(this::goToMain, delayTime);
          }

          @Override public void onADClicked() {
            // Logs the click URL from the ad's ext map, or an empty string when that map is null.
            LogF.e("TXAdvent","SplashADClicked clickUrl: " + ((splashAd.getExt() != null) ? splashAd.getExt().get("clickUrl") : ""));
          }

          @Override public void onADTick(long millisUntilFinished) {
            // Rounds to whole seconds, so 4400 ms shows 4 and 4600 ms shows 5.
            mDataBinding.adventExpandSkip.setText(String.format("跳过 %ds",
                Math.round(millisUntilFinished / 1000f)));
          }

          private void goToMain() {
            openMain();
          }

        },
        5000);
    splashAd.fetchAndShowIn(mDataBinding.adventExpandContainer);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Removes any pending delayed goToMain so it cannot start the main screen after this activity
    // is destroyed.
    handler.removeCallbacksAndMessages(null);
  }

}

/*
 * Holds typed references to eight views of a layout: three frame layouts, an ImMsgNoticeView, a
 * TitleView, a WifiView, a ShadowLayout and a TabLayout. A subclass sets them once through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.widget.ImMsgNoticeView;
import com.caltevan.client.car.online.widget.WifiView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;
import com.google.android.material.tabs.TabLayout;

public abstract class OnlineMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImMsgNoticeView imMsgNoticeView;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WifiView wifiView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The three FrameLayout parameters share a type, so passing them in the wrong order still
   * compiles. The subclass's argument order must match the field names: frameLayout, then
   * secondFrameLayout, then thirdFrameLayout.
   */
  protected OnlineMainBinding(Object bindingComponent, View rootView,
      int localFieldCount, FrameLayout frameLayout, ImMsgNoticeView imMsgNoticeView,
      FrameLayout secondFrameLayout, FrameLayout thirdFrameLayout, TitleView titleView,
      WifiView wifiView, ShadowLayout shadowLayout, TabLayout tabLayout) {
    super(bindingComponent, rootView, localFieldCount);
    this.frameLayout = frameLayout;
    this.imMsgNoticeView = imMsgNoticeView;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdFrameLayout = thirdFrameLayout;
    this.titleView = titleView;
    this.wifiView = wifiView;
    this.shadowLayout = shadowLayout;
    this.tabLayout = tabLayout;
  }
}

/*
 * Holds eight views of one layout as public final fields: a GirdAdvertWidget, a GridMenuView, an
 * InfiniteBanner, two FrameLayouts, a WifiView, a ScrollView and a CardView. Its only constructor
 * forwards the component, root and observed-field count to ViewDataBinding and stores each view
 * once. All rebinding logic is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.client.car.online.widget.WifiView;

public abstract class HomeOnlineBinding extends ViewDataBinding {
  @NonNull
  public final GirdAdvertWidget advertWidget;

  @NonNull
  public final GridMenuView gridMenu;

  @NonNull
  public final InfiniteBanner banner;

  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final WifiView wifiView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CardView cardView;

  /**
   * framePanel and frameMap are both FrameLayouts in adjacent parameters, so passing them in
   * swapped order still compiles and fills the wrong fields.
   */
  protected HomeOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GirdAdvertWidget advertWidget, GridMenuView gridMenu, InfiniteBanner banner,
      FrameLayout framePanel, FrameLayout frameMap, WifiView wifiView, ScrollView scrollView,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertWidget = advertWidget;
    this.gridMenu = gridMenu;
    this.banner = banner;
    this.framePanel = framePanel;
    this.frameMap = frameMap;
    this.wifiView = wifiView;
    this.scrollView = scrollView;
    this.cardView = cardView;
  }
}

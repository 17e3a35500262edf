package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TextImage;

/**
 * Holds the list page views, each supplied non-null by the concrete binding.
 */
public abstract class ListPageBinding extends ViewDataBinding {
  @NonNull
  public final DefaultPage pageView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextImage textImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * headerText and footerText are both TextViews, and headerContainer and bottomContainer are both
   * LinearLayouts. A swapped order still compiles and binds the wrong view.
   */
  protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultPage pageView, RecyclerView listRecycler, TextImage textImage, TextView headerText,
      LinearLayout headerContainer, TextView footerText, RelativeLayout footerLayout,
      LinearLayout bottomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageView = pageView;
    this.listRecycler = listRecycler;
    this.textImage = textImage;
    this.headerText = headerText;
    this.headerContainer = headerContainer;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.bottomContainer = bottomContainer;
  }
}

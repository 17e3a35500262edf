/*
 * Abstract data binding that holds seven final view references: an AppCompatImageView, two
 * TextViews, a DefaultPage, a RecyclerView, a SwipeRefreshLayout from the project's layout
 * package, and a TitleView. A subclass passes them once; there is no binding logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class RefreshListBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DefaultPage emptyPage;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TitleView titleView;

  protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, TextView titleText, DefaultPage emptyPage,
      RecyclerView contentList, SwipeRefreshLayout refreshLayout, TextView footerText,
      TitleView titleView) {
    // titleText and footerText are both TextView parameters, in second and sixth position;
    // swapping them compiles but crosses the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.emptyPage = emptyPage;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
    this.footerText = footerText;
    this.titleView = titleView;
  }
}

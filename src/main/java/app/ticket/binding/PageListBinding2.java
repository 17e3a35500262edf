/*
 * Abstract data-binding holder for a paged list screen, exposing a title text, a DefaultPage, a
 * RecyclerView and a SwipeRefreshLayout, each set once by a concrete subclass through the
 * constructor.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;

public abstract class PageListBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DefaultPage pageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The view arguments are stored unchanged; the base class receives only the component, the root
   * and the local field count.
   */
  protected PageListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, DefaultPage pageView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.pageView = pageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}

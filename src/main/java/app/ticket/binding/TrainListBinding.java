/*
 * Abstract binding holding five views of one layout, a CalendarBar, TitleView, DefaultPage,
 * RecyclerView and TrainSort, in public final fields; it binds no data itself, and a subclass
 * locates the views and passes them in.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.CalendarBar;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.train.widget.TrainSort;

/**
 * 列车列表
 */
public abstract class TrainListBinding extends ViewDataBinding {

  @NonNull
  public final CalendarBar calendarBar;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final DefaultPage page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TrainSort sortView;

  /**
   * The superclass receives the binding component, root and local field count first, then each
   * view is stored once in declared order.
   */
  protected TrainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarBar calendarBar, TitleView titleView, DefaultPage page, RecyclerView recyclerView,
      TrainSort sortView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarBar = calendarBar;
    this.titleView = titleView;
    this.page = page;
    this.recyclerView = recyclerView;
    this.sortView = sortView;
  }
}

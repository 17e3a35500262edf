/*
 * Abstract data-binding base for a page layout. It exposes eight views, among them a title, a
 * search box, two recyclers, a side index bar and an empty page, as public final fields that a
 * subclass constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

public abstract class PageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final SearchView searchWidget;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final DefaultPage emptyPage;

  @NonNull
  public final RecyclerView secondaryRecycler;

  @NonNull
  public final SideBar indexSideBar;

  @NonNull
  public final TitleView headerTitle;

  /**
   * The parameter order after _localFieldCount is the contract with subclasses, which pass views
   * by position. The count goes to ViewDataBinding unchanged.
   */
  protected PageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, RecyclerView listRecycler, SearchView searchWidget,
      FrameLayout overlayFrame, DefaultPage emptyPage, RecyclerView secondaryRecycler,
      SideBar indexSideBar, TitleView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.listRecycler = listRecycler;
    this.searchWidget = searchWidget;
    this.overlayFrame = overlayFrame;
    this.emptyPage = emptyPage;
    this.secondaryRecycler = secondaryRecycler;
    this.indexSideBar = indexSideBar;
    this.headerTitle = headerTitle;
  }
}

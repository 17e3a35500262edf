/*
 * Keeps final references to the views of a search list screen. These are a clearable search field
 * with cancel and hint texts, a RecyclerView for history and an EpoxyRecyclerView for results. It
 * also keeps a content frame, a default page, an overlay frame, a title bar and a ConstraintLayout
 * exposed as rootLayout. A subclass passes them to the protected constructor, which stores each
 * one after ViewDataBinding receives the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final EpoxyRecyclerView resultList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final DefaultPage defaultPage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * cancelText and hintText, and contentLayout and overlayLayout, are pairs of the same type, so
   * swapping either pair would still compile.
   */
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText searchEdit, RecyclerView historyList, EpoxyRecyclerView resultList,
      TextView cancelText, TextView hintText, FrameLayout contentLayout, DefaultPage defaultPage,
      ConstraintLayout rootLayout, FrameLayout overlayLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.historyList = historyList;
    this.resultList = resultList;
    this.cancelText = cancelText;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.defaultPage = defaultPage;
    this.rootLayout = rootLayout;
    this.overlayLayout = overlayLayout;
    this.titleView = titleView;
  }
}

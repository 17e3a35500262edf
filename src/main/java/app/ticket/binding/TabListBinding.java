/*
 * Holds typed references to a tabbed list screen: a title text, a tab container with a TabLayout,
 * two MostRecyclerView lists, an empty-state container, a divider and a hint text. A subclass
 * passes these views to the protected constructor, which stores each in a final field of the same
 * name.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView mTitleText;

  @NonNull
  public final android.widget.LinearLayout mTabContainer;

  @NonNull
  public final com.google.android.material.tabs.TabLayout mTabLayout;

  @NonNull
  public final com.caltevan.lib.layout.MostRecyclerView mRecyclerOne;

  @NonNull
  public final android.widget.LinearLayout mEmptyContainer;

  @NonNull
  public final android.view.View mDivider;

  @NonNull
  public final android.widget.TextView mHintText;

  @NonNull
  public final com.caltevan.lib.layout.MostRecyclerView mRecyclerTwo;

  /**
   * The two lists share a type, so passing them in swapped order would compile and bind
   * mRecyclerOne and mRecyclerTwo to each other's view.
   */
  protected TabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView mTitleText, android.widget.LinearLayout mTabContainer,
      com.google.android.material.tabs.TabLayout mTabLayout,
      com.caltevan.lib.layout.MostRecyclerView mRecyclerOne,
      android.widget.LinearLayout mEmptyContainer, android.view.View mDivider,
      android.widget.TextView mHintText,
      com.caltevan.lib.layout.MostRecyclerView mRecyclerTwo) {
    // The base class is set up first; the local field count gives the number of observable fields
    // it manages.
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleText = mTitleText;
    this.mTabContainer = mTabContainer;
    this.mTabLayout = mTabLayout;
    this.mRecyclerOne = mRecyclerOne;
    this.mEmptyContainer = mEmptyContainer;
    this.mDivider = mDivider;
    this.mHintText = mHintText;
    this.mRecyclerTwo = mRecyclerTwo;
  }
}

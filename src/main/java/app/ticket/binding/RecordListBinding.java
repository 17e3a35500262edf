/*
 * Holds five views of a record list layout as public final fields: two TextView fields, a
 * MostRecyclerView, a LinearLayout and a TitleView. A concrete subclass supplies them through the
 * constructor, which stores them unchanged.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public abstract class RecordListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MostRecyclerView recordRecycler;

  @NonNull
  public final LinearLayout recordContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TitleView recordTitleView;

  /**
   * titleText and emptyText are both TextView, so swapping them in a call still compiles and binds
   * the wrong view.
   */
  protected RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, MostRecyclerView recordRecycler, LinearLayout recordContainer,
      TextView emptyText, TitleView recordTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recordRecycler = recordRecycler;
    this.recordContainer = recordContainer;
    this.emptyText = emptyText;
    this.recordTitleView = recordTitleView;
  }
}

/*
 * Abstract data-binding holder for an order detail screen. It gives callers typed access to the
 * header, content, footer and bottom layouts; the title, price, time, note, tip and rule texts; a
 * MostRecyclerView and a plain RecyclerView; and the RelativeLayout root. A concrete subclass
 * resolves these views from the inflated layout and hands them to the constructor in one fixed
 * order.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class OrderDetailBinding2 extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final MostRecyclerView listView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments after _localFieldCount are assigned to fields by position, so a subclass must pass
   * the views in exactly this order. Swapping two arguments of the same type, such as any of the
   * five TextViews, still compiles but binds the wrong views.
   */
  protected OrderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, TextView titleText, LinearLayout contentLayout,
      TextView priceText, TextView timeText, MostRecyclerView listView,
      LinearLayout footerLayout, TextView noteText, TextView tipText, TextView ruleText,
      LinearLayout bottomLayout, RelativeLayout rootLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.timeText = timeText;
    this.listView = listView;
    this.footerLayout = footerLayout;
    this.noteText = noteText;
    this.tipText = tipText;
    this.ruleText = ruleText;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }
}

/*
 * Binds a RelativeLayout-rooted layout of a TxOnlineMap, a TitleView, a LinearLayout, two
 * TextViews and an ImageView, and has no data variables. mapBindings fills a seven-slot array from
 * the root. The private constructor passes slots 1 to 6 to OnlineMapBinding4 and keeps slot 0.
 * dirtyFlags then records only whether executeBindings still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class CarReportMapBinding extends OnlineMapBinding4 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.car_report_map, 1);
    sViewsWithIds.put(R.id.car_report_map_title, 2);
    sViewsWithIds.put(R.id.car_report_map_address_layout, 3);
    sViewsWithIds.put(R.id.car_report_map_address, 4);
    sViewsWithIds.put(R.id.car_report_map_submit, 5);
    sViewsWithIds.put(R.id.car_report_map_location, 6);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;

  public CarReportMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root slot plus the six ids mapped to slots 1 to 6. A seventh id would need slot 7
    // and a count of 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CarReportMapBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order is the superclass's: slots 1, 4, 3, 6, 5 and then 2. A cast that does not match
    // the view in its slot throws ClassCastException here. Slots 4 and 5 are both TextViews, so
    // swapping them would still compile and run while binding each to the other's field.
    super(bindingComponent, root, 0
          , (com.caltevan.client.widget.tmap.TxOnlineMap) bindings[1]
          , (android.widget.TextView) bindings[4]
          , (android.widget.LinearLayout) bindings[3]
          , (android.widget.ImageView) bindings[6]
          , (android.widget.TextView) bindings[5]
          , (com.caltevan.lib.widget.TitleView) bindings[2]
          );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag once mapping is done. setRootTag then records this binding on root, so
    // the binding can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock that invalidateAll and executeBindings write under, since a rebind
    // can be requested on a different thread from the one that runs it.
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

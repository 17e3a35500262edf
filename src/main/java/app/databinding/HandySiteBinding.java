/*
 * Binds a LinearLayout-rooted layout of two TextViews, a ConstraintLayout and an
 * AppCompatImageView, and has no data variables. The public constructor has mapBindings gather
 * five slots from root. The private constructor passes slots 4, 1, 3 and 2 to InfoItemBinding in
 * its parameter order. The dirtyFlags methods only track whether a scheduled rebind is still
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class HandySiteBinding extends InfoItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_handy_area_title, 1);
    sViewsWithIds.put(R.id.v_handy_site_layout, 2);
    sViewsWithIds.put(R.id.tv_handy_site_name, 3);
    sViewsWithIds.put(R.id.iv_handy_site_select, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public HandySiteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 is root slot 0 plus the ids at slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HandySiteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 3 are both TextViews, so swapping them compiles and runs but puts each text in
    // the other's view.
    super(bindingComponent, root, 0
          , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
          , (android.widget.TextView) bindings[1]
          , (android.widget.TextView) bindings[3]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
          );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Worked through: dirtyFlags goes from -1 to 1 here, so hasPendingBindings returns true. After
    // executeBindings it is 0, and hasPendingBindings returns false.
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
    // Always false, because no observable fields are tracked; the super call passes 0 as the field
    // count.
    return false;
  }
}

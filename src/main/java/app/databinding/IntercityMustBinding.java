/*
 * Concrete binding for a layout with no variables. It maps six view ids plus the root into
 * CharterLineLayoutBinding's fields. Construction runs mapBindings, passes the found views to the
 * superclass, clears the tag on footerLayout, registers itself on the root and invalidates.
 * executeBindings then only clears the dirty flag, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.CheckLeft;

public class IntercityMustBinding extends CharterLineLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Each id maps to a slot in the array mapBindings returns; slot 0 is the root, so ids take
    // slots 1 to 6.
    viewIdMap.put(com.caltevan.car.client.R.id.intercity_must_content, 1);
    viewIdMap.put(com.caltevan.car.client.R.id.intercity_must_title, 2);
    viewIdMap.put(com.caltevan.car.client.R.id.intercity_must_recycler, 3);
    viewIdMap.put(com.caltevan.car.client.R.id.intercity_must_check, 4);
    viewIdMap.put(com.caltevan.car.client.R.id.intercity_must_protocol, 5);
    viewIdMap.put(com.caltevan.car.client.R.id.intercity_must_button, 6);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  public IntercityMustBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 7 is six id slots plus the root slot, and it must exceed the largest index in
    // viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, IntercityMustBinding.includedLayouts, IntercityMustBinding.viewIdMap));
  }

  private IntercityMustBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed. Views go in the superclass's parameter order, not slot
    // order: the button in slot 6 comes first and the root in slot 0 is fourth.
    super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (CheckLeft) bindings[4]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (MostRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
    );
    // initialize
    this.footerLayout.setTag(null);

    // Attaches this binding to the root so DataBindingUtil can find it from the view.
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
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Invalidation sets only bit 0, the single flag this binding uses.
        dirtyFlags = 1;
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

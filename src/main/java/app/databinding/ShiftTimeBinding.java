/*
 * Concrete binding for a shift-time layout that has no variables. mapBindings fills a 33-slot
 * array, with slot 0 as the root LinearLayout and slots 1 to 32 taken from the id table. The
 * private constructor passes slots 1 to 32, each used once, to the parent in the parent's
 * parameter order, which is not slot order. It keeps the root in its own field. As in the other
 * variable-free bindings here, the dirty flag only marks a pending rebind, and executeBindings
 * clears it.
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

public class ShiftTimeBinding extends IntercityAddressBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The numbers are slots in the bindings array, not view ids. Adding a view means adding a slot
    // here, raising the count passed to mapBindings, and inserting the cast at the right place in
    // the constructor.
    sViewsWithIds.put(R.id.v_shift_start, 1);
    sViewsWithIds.put(R.id.iv_shift_start, 2);
    sViewsWithIds.put(R.id.tv_shift_start, 3);
    sViewsWithIds.put(R.id.iv_shift_start_navi, 4);
    sViewsWithIds.put(R.id.iv_shift_start_next, 5);
    sViewsWithIds.put(R.id.v_shift_start_tip, 6);
    sViewsWithIds.put(R.id.v_shift_handy_start, 7);
    sViewsWithIds.put(R.id.iv_shift_handy_start, 8);
    sViewsWithIds.put(R.id.tv_shift_handy_start, 9);
    sViewsWithIds.put(R.id.iv_shift_start_handy_navi, 10);
    sViewsWithIds.put(R.id.v_shift_end, 11);
    sViewsWithIds.put(R.id.iv_shift_end, 12);
    sViewsWithIds.put(R.id.tv_shift_end, 13);
    sViewsWithIds.put(R.id.iv_shift_end_navi, 14);
    sViewsWithIds.put(R.id.iv_shift_end_next, 15);
    sViewsWithIds.put(R.id.v_shift_end_tip, 16);
    sViewsWithIds.put(R.id.v_shift_handy_end, 17);
    sViewsWithIds.put(R.id.iv_shift_handy_end, 18);
    sViewsWithIds.put(R.id.tv_shift_handy_end, 19);
    sViewsWithIds.put(R.id.iv_shift_end_handy_navi, 20);
    sViewsWithIds.put(R.id.v_shift_time, 21);
    sViewsWithIds.put(R.id.iv_shift_time, 22);
    sViewsWithIds.put(R.id.tv_shift_time, 23);
    sViewsWithIds.put(R.id.tv_shift_time_dec, 24);
    sViewsWithIds.put(R.id.tv_shift_count, 25);
    sViewsWithIds.put(R.id.v_shift_line, 26);
    sViewsWithIds.put(R.id.v_shift_dec, 27);
    sViewsWithIds.put(R.id.tv_shift_dec, 28);
    sViewsWithIds.put(R.id.tv_shift_change, 29);
    sViewsWithIds.put(R.id.v_shift_invoice, 30);
    sViewsWithIds.put(R.id.tv_shift_rule, 31);
    sViewsWithIds.put(R.id.tv_shift_candidate_time, 32);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ShiftTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 is the 32 mapped ids plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includes, sViewsWithIds));
  }
  private ShiftTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter list, not slot order. For example, slot 12
    // (iv_shift_end) comes first, and slot 23 (tv_shift_time) is the 21st view argument. Each cast
    // must match the view's class in the layout, or the cast fails when the binding is built.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.caltevan.client.car.intercity.widget.AddressTip) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[30]
        , (android.view.View) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.caltevan.client.car.intercity.widget.AddressTip) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        );
    // The root is not passed to the parent, so this class keeps it itself.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used on the root; setRootTag then attaches this binding to the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks that a rebind is pending, since there are no variables to track
        // separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value, including the all-ones starting value, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a rebind only resets the flag.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding has no observable fields, so no change ever triggers a rebind.
    return false;
  }
}

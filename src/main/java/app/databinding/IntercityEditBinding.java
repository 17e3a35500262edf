/*
 * Binds a ConstraintLayout-rooted layout of twenty views to SearchTitleBinding, and has no data
 * variables. The views are a ClearEditText, a plain View, four ImageViews, nine TextViews, three
 * ConstraintLayouts, a FrameLayout and a TitleView. The public constructor has mapBindings fill
 * twenty-one slots from root. The private constructor casts slots 1 to 20 into the superclass
 * parameter order and keeps slot 0 as rootLayout. dirtyFlags only records whether a rebind is
 * still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

/**
 * 城际编辑界面
 */
public class IntercityEditBinding extends SearchTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots run from 1 to 20 with no gaps. The mapBindings count of 21 depends on the highest
    // slot, 20.
    sViewsWithIds.put(R.id.v_intercity_edit_title, 1);
    sViewsWithIds.put(R.id.v_intercity_edit_address_layout, 2);
    sViewsWithIds.put(R.id.tv_intercity_edit_address_title, 3);
    sViewsWithIds.put(R.id.v_intercity_edit_start_address, 4);
    sViewsWithIds.put(R.id.iv_intercity_edit_start_address, 5);
    sViewsWithIds.put(R.id.tv_intercity_edit_start_address, 6);
    sViewsWithIds.put(R.id.tv_intercity_edit_start_change, 7);
    sViewsWithIds.put(R.id.iv_intercity_edit_start_next, 8);
    sViewsWithIds.put(R.id.iv_intercity_edit_address_line, 9);
    sViewsWithIds.put(R.id.v_intercity_edit_end_address, 10);
    sViewsWithIds.put(R.id.iv_intercity_edit_end_address, 11);
    sViewsWithIds.put(R.id.tv_intercity_edit_end_address, 12);
    sViewsWithIds.put(R.id.tv_intercity_edit_end_change, 13);
    sViewsWithIds.put(R.id.iv_intercity_edit_end_next, 14);
    sViewsWithIds.put(R.id.v_intercity_edit_phone_layout, 15);
    sViewsWithIds.put(R.id.tv_intercity_edit_phone_title, 16);
    sViewsWithIds.put(R.id.et_intercity_edit_phone, 17);
    sViewsWithIds.put(R.id.tv_intercity_edit_tip_title, 18);
    sViewsWithIds.put(R.id.tv_intercity_edit_tip_des, 19);
    sViewsWithIds.put(R.id.tv_intercity_edit_submit, 20);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public IntercityEditBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 is slot 0 plus twenty ids; adding an id at slot 21 needs the count raised to 22.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private IntercityEditBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Nine of the twenty arguments are TextViews and four are ImageViews. Within either group a
    // swapped slot compiles and runs but binds the wrong view. A cast that does not match the view
    // actually in its slot, such as slot 17 to ClearEditText, throws ClassCastException during
    // construction.
    super(bindingComponent, root, 0
          , (com.caltevan.lib.layout.ClearEditText) bindings[17]
          , (android.view.View) bindings[9]
          , (android.widget.ImageView) bindings[11]
          , (android.widget.ImageView) bindings[14]
          , (android.widget.ImageView) bindings[5]
          , (android.widget.ImageView) bindings[8]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[12]
          , (android.widget.TextView) bindings[13]
          , (android.widget.TextView) bindings[16]
          , (android.widget.TextView) bindings[6]
          , (android.widget.TextView) bindings[7]
          , (android.widget.TextView) bindings[20]
          , (android.widget.TextView) bindings[19]
          , (android.widget.TextView) bindings[18]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
          , (android.widget.FrameLayout) bindings[15]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
          , (com.caltevan.lib.widget.TitleView) bindings[1]
          );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind. The later executeBindings only resets the flags
    // to 0, leaving every view as inflated.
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
    // Returns true for any id without keeping the value; executeBindings uses none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

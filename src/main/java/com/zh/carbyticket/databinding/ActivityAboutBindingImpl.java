/*
 * Concrete binding for the about layout. It finds the ten identified views plus the root and
 * passes them to the typed fields, and it keeps one dirty flag. The layout declares no variables
 * or observed fields, so a rebind does nothing but clear that flag. Construction runs in a set
 * order: mapBindings fills the slot array, the superclass stores the views, the root is tagged,
 * and invalidateAll marks the binding dirty and requests a rebind.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  /**
   * There are no included layouts, so mapBindings resolves only this layout's own views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts aboutIncludedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, which is
   * why numbering starts at 1.
   */
  @Nullable
  private static final SparseIntArray aboutViewIdIndex;

  static {
    aboutViewIdIndex = new SparseIntArray();
    aboutViewIdIndex.put(R.id.about_ticket_title, 1);
    aboutViewIdIndex.put(R.id.about_ticket_app_name, 2);
    aboutViewIdIndex.put(R.id.about_ticket_version, 3);
    aboutViewIdIndex.put(R.id.about_ticket_agreements, 4);
    aboutViewIdIndex.put(R.id.about_ticket_secret, 5);
    aboutViewIdIndex.put(R.id.about_ticket_soft, 6);
    aboutViewIdIndex.put(R.id.about_ticket_aptitude, 7);
    aboutViewIdIndex.put(R.id.about_ticket_own, 8);
    aboutViewIdIndex.put(R.id.about_ticket_update, 9);
    aboutViewIdIndex.put(R.id.about_ticket_icp, 10);
  }
  @NonNull
  private final LinearLayout aboutRootLayout;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 is the ten mapped ids plus the root slot. It must stay one more than the
    // highest slot in aboutViewIdIndex.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, aboutIncludedLayouts, aboutViewIdIndex));
  }
  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the superclass parameter order, not in slot order. For example,
    // bindings[4] (about_ticket_agreements) goes first and bindings[10] (about_ticket_icp) goes
    // fourth; 0 local fields are observed.
    super(bindingComponent, root, 0
        , (com.caltevan.lib.widget.TextLabel) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.caltevan.lib.widget.TextLabel) bindings[7]
        , (com.caltevan.lib.widget.TextLabel) bindings[10]
        , (com.caltevan.lib.widget.TextLabel) bindings[8]
        , (com.caltevan.lib.widget.TextLabel) bindings[5]
        , (com.caltevan.lib.widget.TextLabel) bindings[6]
        , (com.caltevan.lib.widget.TitleView) bindings[1]
        , (com.caltevan.lib.widget.TextLabel) bindings[9]
        , (android.widget.TextView) bindings[3]
        );
    this.aboutRootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root LinearLayout's tag before setRootTag records this binding on root.
    this.aboutRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 marks the whole layout dirty. During construction this replaces the field's
        // all-ones initial value with 0x1.
        aboutDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings, and again after each
      // invalidateAll.
      if (aboutDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every variableId is reported as set and the value is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so executing the bindings only resets the flag,
      // under the same lock that invalidateAll and hasPendingBindings use.
      aboutDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long aboutDirtyFlags = 0xffffffffffffffffL;
}

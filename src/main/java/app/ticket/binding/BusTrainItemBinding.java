/*
 * Concrete binding for a layout rooted at a RelativeLayout with six id-tagged children, located
 * once by mapBindings and handed to ItemImageTextBinding. No variables are declared, so binding
 * passes only reset a dirty flag and leave the views untouched.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class BusTrainItemBinding extends ItemImageTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Begins at -1, all bits dirty; the constructor sets it to 1 and executeBindings to 0, and
   * hasPendingBindings reports true while it is nonzero.
   */
  private long mDirtyFlags = -1L;

  public BusTrainItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at index 0 and the six ids mapped to indices 1 through 6 in the static
    // block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BusTrainItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor order, not slot order, so slot 6 is passed first
    // and the root, slot 0, is fourth.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
    );
    // Clears the tag on the inherited itemLayout view once mapping is done; setRootTag then stores
    // this binding on root.
    this.itemLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  static {
    // Runs during class initialisation, so both tables are ready before any constructor calls
    // mapBindings with them.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_bus_train_icon, 1);
    sViewsWithIds.put(R.id.item_bus_train_name, 2);
    sViewsWithIds.put(R.id.item_bus_train_start, 3);
    sViewsWithIds.put(R.id.item_bus_train_end, 4);
    sViewsWithIds.put(R.id.item_bus_train_next, 5);
    sViewsWithIds.put(R.id.item_bus_train_amount, 6);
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

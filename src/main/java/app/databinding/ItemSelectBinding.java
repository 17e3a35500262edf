/*
 * Binds a layout that has no data variables, with a root LinearLayout, a text and a delete image.
 * The public constructor gathers the views into an array, and the private one passes the image and
 * text to ImageTextBinding2 and marks the binding dirty. The three lifecycle overrides share one
 * dirty flag guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.car.client.R;

public class ItemSelectBinding extends ImageTextBinding2 {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_select_text, 1);
    sViewsWithIds.put(R.id.item_select_delete, 2);
  }

  private long mDirtyFlags;

  @NonNull
  private final LinearLayout rootLayout;

  public ItemSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout at 0, the text at 1 and the delete image at 2, as mapped
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image in slot 2 goes ahead of the text in slot 1 to fit the parameter order of
    // ImageTextBinding2.
    super(bindingComponent, root, 0, (ImageView)bindings[2], (TextView)bindings[1]);
    // This stays nonzero, so hasPendingBindings() returns true, until executeBindings() sets it to 0.
    mDirtyFlags = -1L;
    rootLayout = (LinearLayout)bindings[0];
    // Clears the tag mapBindings relied on while locating views, before setRootTag links this
    // binding to the root.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0L) {
        return true;
      }
      else {
        return false;
      }
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is reported as set while nothing is stored, and executeBindings() only
    // clears the flag.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

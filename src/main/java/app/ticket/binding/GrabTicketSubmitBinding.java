/*
 * Binds the grab-ticket submit layout to TrainDetailBinding. A static table maps sixteen view ids
 * to slots 1 to 16, and mapBindings fills a 17-slot array from the root. The private constructor
 * casts each slot to the type the superclass expects and keeps slot 0 as its own rootLayout.
 * Nothing is bound from variables, so the dirty flag, guarded by the instance lock, is the only
 * state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.expand.train.widget.TrainDetailMobile;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;

public class GrabTicketSubmitBinding extends TrainDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps view ids of the layout to their index in the bindings array.
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.grab_ticket_submit_title, 1);
    sViewsWithIds.put(R.id.grab_ticket_submit, 2);
    sViewsWithIds.put(R.id.grab_ticket_submit_info, 3);
    sViewsWithIds.put(R.id.grab_ticket_submit_date, 4);
    sViewsWithIds.put(R.id.grab_ticket_submit_shift, 5);
    sViewsWithIds.put(R.id.grab_ticket_submit_sit, 6);
    sViewsWithIds.put(R.id.grab_ticket_submit_mobile_ticket, 7);
    sViewsWithIds.put(R.id.grab_ticket_submit_add_passenger, 8);
    sViewsWithIds.put(R.id.grab_ticket_submit_add_phone, 9);
    sViewsWithIds.put(R.id.grab_ticket_submit_speed, 10);
    sViewsWithIds.put(R.id.layout_train_grab_service, 11);
    sViewsWithIds.put(R.id.train_grab_service, 12);
    sViewsWithIds.put(R.id.layout_train_grab_url, 13);
    sViewsWithIds.put(R.id.click_grab_agreement, 14);
    sViewsWithIds.put(R.id.icon_grab_agreement, 15);
    sViewsWithIds.put(R.id.click_grab_train_agreement, 16);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts at -1, so the binding counts as pending until the first executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1;

  public GrabTicketSubmitBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is slot 0 for the root plus one slot for each of the sixteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private GrabTicketSubmitBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the TrainDetailBinding parameter order, not slot order: slot 14,
    // click_grab_agreement, goes first as a LinearLayout. A cast that does not match the inflated
    // view throws ClassCastException here.
    super(bindingComponent, root, 0, (LinearLayout) bindings[14], (TextView) bindings[16],
        (TextView) bindings[2], (TrainDetailAddPassenger) bindings[8], (TicketAddPhone) bindings[9],
        (TextView) bindings[4], (TrainDetailShiftInfo) bindings[3],
        (TrainDetailMobile) bindings[7], (TextView) bindings[5], (TextView) bindings[6],
        (TextLabel) bindings[10], (TitleView) bindings[1], (ImageView) bindings[15],
        (LinearLayout) bindings[11], (LinearLayout) bindings[13], (TextView) bindings[12]);
    // The root is kept in this class rather than passed up, and its tag is cleared after mapping.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets the data binding library find this binding from the root view.
    setRootTag(root);
    // The first bind is scheduled as soon as the binding is built.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so a bind only marks the state clean.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    // Called outside the lock, because the scheduled rebind takes the lock again in
    // executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as accepted, although nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so no change ever asks for a rebind.
    return false;
  }
}

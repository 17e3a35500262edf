/*
 * Gives typed access to the nine id-bearing views of R.layout.activity_ticket_own, either by
 * inflating that layout or by attaching to a root that is already inflated. Every static factory
 * ends in one of two ViewDataBinding calls, bind or inflateInternal, with this layout id, and
 * casts the result to this type. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and hands them to
 * the protected constructor, which fills the final fields once.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.carbyticket.R;

public abstract class ActivityTicketOwnBinding extends ViewDataBinding {
  @NonNull
  public final TextView ownMemberButton;

  @NonNull
  public final TextView ownMemberDec;

  @NonNull
  public final FrameLayout ownMemberLayout;

  @NonNull
  public final TextView ownMemberName;

  @NonNull
  public final LinearLayout ownMemberNext;

  @NonNull
  public final ImageView ownTicketHead;

  @NonNull
  public final LinearLayout ownTicketLogin;

  @NonNull
  public final TextView ownTicketName;

  @NonNull
  public final RecyclerView ownTicketRecycler;

  /**
   * A subclass must pass each view in the slot that matches its name. Four parameters are
   * TextViews, so swapping two of them still compiles but silently mislabels the fields.
   */
  protected ActivityTicketOwnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ownMemberButton, TextView ownMemberDec, FrameLayout ownMemberLayout,
      TextView ownMemberName, LinearLayout ownMemberNext, ImageView ownTicketHead,
      LinearLayout ownTicketLogin, TextView ownTicketName, RecyclerView ownTicketRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ownMemberButton = ownMemberButton;
    this.ownMemberDec = ownMemberDec;
    this.ownMemberLayout = ownMemberLayout;
    this.ownMemberName = ownMemberName;
    this.ownMemberNext = ownMemberNext;
    this.ownTicketHead = ownTicketHead;
    this.ownTicketLogin = ownTicketLogin;
    this.ownTicketName = ownTicketName;
    this.ownTicketRecycler = ownTicketRecycler;
  }

  public static ActivityTicketOwnBinding bind(@NonNull View view) {
    // Delegates with the default component. The view must be the root of activity_ticket_own for
    // the cast in the other overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketOwnBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view and casts it to this type.
    return (ActivityTicketOwnBinding)ViewDataBinding.bind(component, view, R.layout.activity_ticket_own);
  }

  @NonNull
  public static ActivityTicketOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null parent and attachToRoot false. The
    // returned root is therefore detached and carries no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, filled in with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated root even when attachToRoot is
    // false. With attachToRoot true, the root view is also added to root.
    return (ActivityTicketOwnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_own, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTicketOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return (ActivityTicketOwnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_own, null, false, component);
  }
}

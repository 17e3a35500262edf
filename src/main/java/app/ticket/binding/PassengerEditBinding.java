/*
 * Holds typed references to a passenger editing screen: two TextImageEdit inputs, a label and a
 * TitleView, passed in by a subclass and stored once.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PassengerEditBinding extends ViewDataBinding {
  @NonNull
  public final com.caltevan.lib.widget.TextImageEdit mInputOne;

  @NonNull
  public final android.widget.TextView mLabel;

  @NonNull
  public final com.caltevan.lib.widget.TextImageEdit mInputTwo;

  @NonNull
  public final com.caltevan.lib.widget.TitleView mTitleView;

  /**
   * Both inputs share one type, so swapping them in a call compiles but wires mInputOne and
   * mInputTwo to each other's view.
   */
  protected PassengerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.caltevan.lib.widget.TextImageEdit mInputOne, android.widget.TextView mLabel,
      com.caltevan.lib.widget.TextImageEdit mInputTwo, com.caltevan.lib.widget.TitleView mTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mInputOne = mInputOne;
    this.mLabel = mLabel;
    this.mInputTwo = mInputTwo;
    this.mTitleView = mTitleView;
  }
}

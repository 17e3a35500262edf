/*
 * Abstract binding holding final references to two labels, a summary text, an arrow icon, two
 * panels and a tag flow layout, each passed in once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.google.android.material.internal.FlowLayout;

/**
 * FlowLayout comes from the material internal package. The start and end labels are com.caltevan.lib
 * TextLabel views.
 */
public abstract class TagFlowBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel startLabel;

  @NonNull
  public final TextLabel endLabel;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final FlowLayout tagLayout;

  /**
   * startLabel and endLabel share the TextLabel type, and leftPanel and rightPanel share
   * LinearLayout, so swapping either pair compiles. Parameter order is the only thing that keeps
   * them apart.
   */
  protected TagFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLabel startLabel, TextLabel endLabel, TextView summaryText, AppCompatImageView arrowIcon,
      LinearLayout leftPanel, LinearLayout rightPanel, FlowLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.summaryText = summaryText;
    this.arrowIcon = arrowIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.tagLayout = tagLayout;
  }
}

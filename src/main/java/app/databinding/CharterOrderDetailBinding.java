/*
 * Abstract data-binding holder that exposes the views of a charter order detail layout as public
 * final fields. Screen code reads and writes these views directly instead of calling findViewById.
 * A concrete subclass finds each view in the inflated root and passes it in through the protected
 * constructor, which forwards the binding component, root and observable field count to
 * ViewDataBinding. All fields are final and set once, so each keeps pointing at the same view for
 * as long as the binding lives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.widget.ArcGradualView;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public abstract class CharterOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * A MostRecyclerView rather than a plain view, so callers attach an adapter to it to fill the
   * list.
   */
  @NonNull
  public final MostRecyclerView siteList;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView sixthText;

  /**
   * Holds the ArcGradualView widget from the layout; its appearance is driven by that widget's own
   * methods.
   */
  @NonNull
  public final ArcGradualView progressView;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView twelfthText;

  @NonNull
  public final TextView thirteenthText;

  @NonNull
  public final TitleView titleBar;

  /**
   * Thirteen parameters share the TextView type and three share ImageView, so a subclass that
   * passes two of them in swapped order still compiles but points the fields at the wrong views.
   * Argument order has to match this list exactly.
   */
  protected CharterOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, MostRecyclerView siteList, TextView thirdText,
      TextView fourthText, ImageView logoImage, LinearLayout contentLayout, TextView fifthText,
      LinearLayout footerLayout, TextView sixthText, ArcGradualView progressView,
      TextView seventhText, TextView eighthText, TextView ninthText, ImageView iconImage,
      ImageView arrowImage, TextView tenthText, TextView eleventhText, TextView twelfthText,
      TextView thirteenthText, TitleView titleBar) {
    // The parent constructor runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.siteList = siteList;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.fifthText = fifthText;
    this.footerLayout = footerLayout;
    this.sixthText = sixthText;
    this.progressView = progressView;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.titleBar = titleBar;
  }
}

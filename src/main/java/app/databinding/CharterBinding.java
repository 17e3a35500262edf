/*
 * Holds public, final, typed references to seven views for subclasses to fill: an app bar, a
 * banner, a tab scroll, a coordinator layout and three text views. The protected constructor sets
 * each reference once and nothing here changes them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.charter.widget.CharterInfiniteBanner;
import com.caltevan.client.car.charter.widget.CharterLineTabScroll;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CharterBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CharterLineTabScroll tabScroll;
    @NonNull
    public final CharterInfiniteBanner banner;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order
     * above. headerText, leftText and rightText share one type, so passing two of them in swapped
     * positions still compiles but binds the wrong views.
     */
    protected CharterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , CharterInfiniteBanner banner
            , TextView headerText
            , CoordinatorLayout coordinatorLayout
            , TextView leftText
            , TextView rightText
            , CharterLineTabScroll tabScroll
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.banner = banner;
        this.headerText = headerText;
        this.coordinatorLayout = coordinatorLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.tabScroll = tabScroll;
    }
}

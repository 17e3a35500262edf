/*
 * Holds public, final references to fourteen views around a web widget: a top layout with title,
 * icon and subtitle, a content frame, a footer, a bottom layout, a recycler and several text
 * views. Subclasses supply every view once through the protected constructor, and nothing here
 * changes them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class WebDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final MostRecyclerView recyclerView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final BstWebWidget webView;

    /**
     * Parameter order differs from field order. The seven TextView parameters are title, subtitle,
     * action, price, time, status and count, in that order. Since they share a type, a subclass
     * must follow this exact order, because a swap compiles and only shows as wrong text on
     * screen. The two LinearLayouts, top then footer, carry the same risk.
     */
    protected WebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , ImageView iconImage
            , LinearLayout topLayout
            , TextView subtitleText
            , FrameLayout contentFrame
            , TextView actionText
            , LinearLayout footerLayout
            , TextView priceText
            , TextView timeText
            , TextView statusText
            , BstWebWidget webView
            , MostRecyclerView recyclerView
            , RelativeLayout bottomLayout
            , TextView countText
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.topLayout = topLayout;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        this.priceText = priceText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.webView = webView;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.countText = countText;
    }
}

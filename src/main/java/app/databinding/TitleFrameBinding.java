/*
 * Holds public, final references for a titled page split into top, middle and bottom frames, plus
 * an info text, a content layout, a shadow layout and a text-image view. Subclasses supply these
 * views once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public abstract class TitleFrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final TextImage textImage;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout middleFrame;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TitleView titleView;

    /**
     * The three FrameLayout parameters come as bottom, top, middle, unlike the field order.
     * Because they share a type, a subclass passing them as top, middle, bottom still compiles but
     * stores each frame under the wrong name.
     */
    protected TitleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout bottomFrame
            , FrameLayout topFrame
            , FrameLayout middleFrame
            , TitleView titleView
            , TextView infoText
            , LinearLayout contentLayout
            , ShadowLayout shadowLayout
            , TextImage textImage
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomFrame = bottomFrame;
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.titleView = titleView;
        this.infoText = infoText;
        this.contentLayout = contentLayout;
        this.shadowLayout = shadowLayout;
        this.textImage = textImage;
    }
}

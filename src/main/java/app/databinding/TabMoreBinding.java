/*
 * Holds final references to eleven views that a subclass passes in once through the protected
 * constructor, which first builds ViewDataBinding from the component, root and field count. The
 * fields are public and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.tabmore.TabMoreWidget;

/**
 * Widget
 * 更多
 */
public abstract class TabMoreBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final TabMoreWidget tabMore;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView closeImage;

    /**
     * backImage and shareImage are adjacent ImageViews, and six TextViews follow tabMore in a row.
     * Swapping any of these at a call site compiles but wires the wrong view.
     */
    protected TabMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
                , FrameLayout contentFrame, ImageView backImage, ImageView shareImage
                , TabMoreWidget tabMore, TextView titleText, TextView subTitleText
                , TextView leftText, TextView rightText, TextView tipText
                , TextView actionText, ImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.tabMore = tabMore;
        this.titleText = titleText;
        // The parameter is spelled subTitleText, while the field is subtitleText.
        this.subtitleText = subTitleText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.tipText = tipText;
        this.actionText = actionText;
        // closeImage is the last argument. @NonNull is not enforced here, so a null is stored as
        // given.
        this.closeImage = closeImage;
    }
}

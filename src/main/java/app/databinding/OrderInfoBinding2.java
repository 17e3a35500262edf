/*
 * Holds final references to nineteen views that a subclass passes in once through the protected
 * constructor, which first builds ViewDataBinding from the component, root and field count. The
 * fields are public and are never reassigned after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class OrderInfoBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextLabel nameLabel;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout startLayout;
    @NonNull
    public final LinearLayout endLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final PriceView totalPriceView;
    @NonNull
    public final TextLabel discountLabel;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TitleView headerTitle;

    /**
     * Several neighbouring parameters share a type: nameText and phoneText, startLayout and
     * endLayout, tipText, statusText and totalText, and the TextLabels nameLabel and
     * discountLabel. A call site that swaps them still compiles and wires the wrong views.
     */
    protected OrderInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
                , TextView nameText, TextView phoneText, ImageView avatarImage
                , TextView levelText, TextLabel nameLabel, TextView priceText
                , TextView timeText, LinearLayout startLayout, LinearLayout endLayout
                , ImageView arrowImage, LinearLayout footerLayout, TextView tipText
                , TextView statusText, TextView totalText, PriceView totalPriceView
                , TextLabel discountLabel, ImageView iconImage, LinearLayout bottomLayout
                , TitleView headerTitle){
        // The base binding has to exist before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is copied to the same-named final field, in declaration order.
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.avatarImage = avatarImage;
        this.levelText = levelText;
        this.nameLabel = nameLabel;
        this.priceText = priceText;
        this.timeText = timeText;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.arrowImage = arrowImage;
        this.footerLayout = footerLayout;
        this.tipText = tipText;
        this.statusText = statusText;
        this.totalText = totalText;
        this.totalPriceView = totalPriceView;
        this.discountLabel = discountLabel;
        this.iconImage = iconImage;
        this.bottomLayout = bottomLayout;
        // headerTitle is the last argument. A call site that passes fewer views will not compile.
        this.headerTitle = headerTitle;
    }
}

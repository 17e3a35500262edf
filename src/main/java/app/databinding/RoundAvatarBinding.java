/*
 * Abstract binding that keeps final references to a RoundImageView avatar, an AppCompatImageView
 * icon, two TextViews and their ConstraintLayout and FrameLayout containers, each assigned once by
 * a subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.RoundImageView;

public abstract class RoundAvatarBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView avatarView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subText;

    /**
     * The call order is avatarView, iconImage, nameText, subText, infoLayout, frameContainer;
     * nameText and subText share a type, so swapping them compiles but exchanges the two texts.
     */
    protected RoundAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundImageView avatarView, AppCompatImageView iconImage, TextView nameText
            , TextView subText, ConstraintLayout infoLayout, FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.subText = subText;
        this.infoLayout = infoLayout;
        this.frameContainer = frameContainer;
    }

}

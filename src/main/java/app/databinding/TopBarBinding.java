/*
 * Abstract base holding six views of one layout as public final fields, typed as the AppCompat
 * image and text views plus a FrameLayout. A subclass supplies them to the constructor, which
 * initialises ViewDataBinding first.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TopBarBinding extends ViewDataBinding{

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final FrameLayout container;

    /**
     * Two AppCompatImageView and three AppCompatTextView parameters share types, so only argument
     * order keeps backIcon, rightIcon and the three texts in their matching fields.
     */
    protected TopBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backIcon, AppCompatImageView rightIcon, AppCompatTextView titleText
            , AppCompatTextView subtitleText, AppCompatTextView actionText, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.container = container;
    }

}

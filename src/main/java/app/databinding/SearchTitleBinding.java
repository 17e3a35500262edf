/*
 * Abstract binding for a search header layout with 20 final view references: a ClearEditText
 * input, four ImageViews, nine TextViews, three ConstraintLayouts, a FrameLayout, a plain divider
 * View and a TitleView. A subclass passes every view to the protected constructor, which forwards
 * the first three arguments to ViewDataBinding and stores the rest; nothing else is held or
 * computed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class SearchTitleBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    /**
     * clearImage, backImage, searchImage and micImage are all ImageView and arrive together at
     * view positions 3 to 6.
     */
    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final ImageView micImage;

    /**
     * historyLayout, hotLayout and emptyLayout are ConstraintLayout at positions 16, 17 and 19,
     * with resultContainer between them at 18.
     */
    @NonNull
    public final ConstraintLayout historyLayout;

    @NonNull
    public final ConstraintLayout hotLayout;

    @NonNull
    public final FrameLayout resultContainer;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final ClearEditText searchEdit;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView historyText;

    @NonNull
    public final TextView clearHistoryText;

    @NonNull
    public final TextView hotText;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView moreText;

    /**
     * Parameters are grouped by kind rather than by field order: the input and divider, then the
     * images, then the texts from cancelText to moreText, then the layouts and the title bar.
     * Neighbours of the same type can be swapped without a compile error, so position is what
     * tells them apart.
     */
    protected SearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ClearEditText searchEdit, View divider, ImageView clearImage
            , ImageView backImage, ImageView searchImage, ImageView micImage, TextView cancelText
            , TextView hintText, TextView tipText, TextView historyText, TextView clearHistoryText
            , TextView hotText, TextView resultText, TextView emptyText, TextView moreText
            , ConstraintLayout historyLayout, ConstraintLayout hotLayout, FrameLayout resultContainer
            , ConstraintLayout emptyLayout, TitleView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.divider = divider;
        this.clearImage = clearImage;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.micImage = micImage;
        this.cancelText = cancelText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.historyText = historyText;
        this.clearHistoryText = clearHistoryText;
        this.hotText = hotText;
        this.resultText = resultText;
        this.emptyText = emptyText;
        this.moreText = moreText;
        this.historyLayout = historyLayout;
        this.hotLayout = hotLayout;
        this.resultContainer = resultContainer;
        this.emptyLayout = emptyLayout;
        this.titleBar = titleBar;
    }

}

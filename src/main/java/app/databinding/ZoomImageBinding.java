/*
 * Holds public, final references to a progress bar, a title view and a zoomable image view, which
 * subclasses supply once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.handy.widget.ZoomableImageView;
import com.caltevan.lib.widget.TitleView;

public abstract class ZoomImageBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ZoomableImageView imageView;
    @NonNull
    public final TitleView titleView;

    /**
     * The image view comes last here though its field is declared second. The three types differ,
     * so a misordered call fails to compile.
     */
    protected ZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , TitleView titleView
            , ZoomableImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.imageView = imageView;
    }
}

/*
 * Holds final references to seven views: two AppCompatImageViews, an overlay View, a FrameLayout,
 * a SurfaceView and two TextViews. A subclass such as ScanFrameBindingImpl sets them once through
 * the protected constructor. No inflate helper is present.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ScanViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivLight;

    @NonNull
    public final AppCompatImageView ivScanBack;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View maskOverlay;

    @NonNull
    public final FrameLayout scanFrame;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final TextView tvLight;

    @NonNull
    public final TextView tvTip;

    /**
     * Parameters follow the order the fields are declared in, and ScanFrameBindingImpl passes its
     * slots in exactly this order.
     */
    protected ScanViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivLight, AppCompatImageView ivScanBack, View maskOverlay, FrameLayout scanFrame, SurfaceView surfaceView, TextView tvLight, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLight = ivLight;
        this.ivScanBack = ivScanBack;
        this.maskOverlay = maskOverlay;
        this.scanFrame = scanFrame;
        this.surfaceView = surfaceView;
        this.tvLight = tvLight;
        this.tvTip = tvTip;
    }

}

/*
 * Holds public, final references to left and right frames, a title view and a wifi view, which
 * subclasses supply once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.widget.WifiView;
import com.caltevan.lib.widget.TitleView;

public abstract class WifiBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final WifiView wifiView;
    @NonNull
    public final FrameLayout rightFrame;

    /**
     * leftFrame and rightFrame are both FrameLayouts, so passing them in the wrong order compiles
     * but swaps the two sides.
     */
    protected WifiBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout leftFrame
            , FrameLayout rightFrame
            , TitleView titleView
            , WifiView wifiView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.titleView = titleView;
        this.wifiView = wifiView;
    }
}

/*
 * Abstract data-binding base exposing five views of one layout as public final fields stored once
 * by the protected constructor: an OnlineMapChoice, two FrameLayouts, a TextImage and a TitleView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.widget.OnlineMapChoice;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public abstract class OnlineMapBinding5 extends ViewDataBinding {


    @NonNull
    public final OnlineMapChoice mapChoice;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final TextImage textImage;

    @NonNull
    public final TitleView titleView;

    /**
     * firstFrame and secondFrame share a type, so their order in the call alone decides which is
     * which; the other arguments are stored as given.
     */
    protected OnlineMapBinding5(Object bindingComponent, View root, int localFieldCount,
                                OnlineMapChoice mapChoice, FrameLayout firstFrame,
                                FrameLayout secondFrame, TextImage textImage, TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.mapChoice = mapChoice;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.textImage = textImage;
        this.titleView = titleView;
    }

}

/*
 * Holds a RoundImageView and a FrameLayout of a data-binding layout as public final fields. A
 * concrete subclass fills them through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.RoundImageView;

public abstract class AbstractRoundImageBinding extends ViewDataBinding {

    /**
     * The image view is passed before the frame that wraps it.
     */
    protected AbstractRoundImageBinding(Object _bindingComponent, View _root, int localFieldCount
            , RoundImageView imageView
            , FrameLayout frame
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.imageView = imageView;
        this.frame = frame;
    }
    @NonNull
    public final RoundImageView imageView;
    @NonNull
    public final FrameLayout frame;


}

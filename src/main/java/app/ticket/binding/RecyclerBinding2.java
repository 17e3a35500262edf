/*
 * Keeps five views, an ImageView, two FrameLayouts, a RecyclerView and a TextView, as public final
 * fields. The protected constructor sets each field once, and a subclass calls it with views
 * already found in the layout.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final TextView textView;

    /**
     * frame and secondFrame share the FrameLayout type, so swapping their arguments compiles but
     * points each field at the other view.
     */
    protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , FrameLayout frame
        , RecyclerView recyclerView
        , FrameLayout secondFrame
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.secondFrame = secondFrame;
        this.textView = textView;
    }
}

/*
 * Holds the root frame, the side panel, the recycler and the image of a recycler layout as public
 * final fields, set once by the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView logo;

    /**
     * The order of the parameters (logo, leftPanel, recyclerView, contentFrame) differs from the
     * order of the fields, so a subclass must pass the views in that order.
     */
    protected RecyclerBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView logo, LinearLayout leftPanel, RecyclerView recyclerView, FrameLayout contentFrame) {
        super(bindingComponent, view, localFieldCount);
        this.logo = logo;
        this.leftPanel = leftPanel;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
    }
}

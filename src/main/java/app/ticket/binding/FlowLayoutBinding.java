/*
 * Holds a LinearLayout and a FlowLayout as public final fields, which a concrete subclass fills
 * from the views it maps.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.FlowLayout;

public abstract class FlowLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final FlowLayout flowLayout;

    protected FlowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout leftLayout, FlowLayout flowLayout
    ) {
        // Each field is assigned exactly once here and is never reassigned afterward.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.flowLayout = flowLayout;
    }

}

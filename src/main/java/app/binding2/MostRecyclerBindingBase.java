/*
 * Holds the layout's MostRecyclerView as a single public final field, set once by the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class MostRecyclerBindingBase extends ViewDataBinding {

    @NonNull
    public final MostRecyclerView recyclerView;

    /**
     * The recycler passed here is the root view itself in MostRecyclerBinding.
     */
    protected MostRecyclerBindingBase(Object bindingComponent, View view, int localFieldCount, MostRecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

/*
 * Keeps the advert grid's container and list as final fields, set once by the constructor.
 * WidgetLibGridAdvertBinding fills them from the views it maps, with the container as the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the two-column advert grid (widget_lib_grid_advert), as GirdAdvertWidget reads them.
 */
public abstract class ReflowConfigBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout advertContainer;

    /**
     * No adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView advertList;

    protected ReflowConfigBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout advertContainer
            , RecyclerView advertList) {
        super(bindingComponent, root, localFieldCount);
        this.advertContainer = advertContainer;
        this.advertList = advertList;
    }
}

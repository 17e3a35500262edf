/*
 * Abstract base exposing six views of a layout as public final fields. A subclass supplies them to
 * the constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding first.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class RecyclerPageBinding extends ViewDataBinding{

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final MostRecyclerView recyclerView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout container;

    /**
     * firstText, secondText and thirdText are all TextView, so only their argument positions
     * decide which view each field holds.
     */
    protected RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstText, TextView secondText, TextView thirdText
            , MostRecyclerView recyclerView, ImageView iconImage, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
        this.container = container;
    }


}

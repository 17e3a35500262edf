/*
 * Abstract base that exposes nine views of a layout as public final fields, so code holding the
 * binding reaches them directly. A subclass resolves the views and passes them to the constructor.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding
 * and stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class ConstraintListBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Typed as the library's MostRecyclerView, so callers get that subclass's API without casting.
     */
    @NonNull
    public final MostRecyclerView recyclerView;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final TextView secondLabel;

    protected ConstraintListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, ImageView iconImage, ConstraintLayout constraintLayout
            , MostRecyclerView recyclerView, TextView moreText, LinearLayout firstPanel
            , TextView firstLabel, LinearLayout secondPanel, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.moreText = moreText;
        this.firstPanel = firstPanel;
        this.firstLabel = firstLabel;
        this.secondPanel = secondPanel;
        this.secondLabel = secondLabel;
    }


}

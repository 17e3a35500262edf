/*
 * Exposes nineteen views of a page layout, among them a scrolling list, several nested containers
 * and many text views, as final public fields of an abstract data binding. A concrete subclass
 * locates each view and passes them through the protected constructor, which stores them in one
 * pass. Nothing here reacts to data changes, so all behaviour lives in the subclass and in the
 * callers that use the fields.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class PageContentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final FrameLayout badgeFrame;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout imageFrame;

    @NonNull
    public final MostRecyclerView listView;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView hintText;

    /**
     * This ConstraintLayout is passed separately from the root View handed to the superclass;
     * which view each refers to is decided by the subclass that supplies both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * With eleven TextView parameters, only argument position ties each view to its field, so a
     * reordered call compiles yet binds text to the wrong view.
     */
    protected PageContentBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, FrameLayout imageFrame, LinearLayout topLayout, TextView subtitleText, ConstraintLayout rootLayout, TextView priceText,
            TextView countText, TextView hintText, MostRecyclerView listView,
            LinearLayout bottomLayout, FrameLayout badgeFrame, TextView noteText,
            LinearLayout middleLayout, LinearLayout footerLayout, TextView labelText, TextView valueText, TextView statusText, TextView detailText, TextView extraText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.imageFrame = imageFrame;
        this.topLayout = topLayout;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.countText = countText;
        this.hintText = hintText;
        this.listView = listView;
        this.bottomLayout = bottomLayout;
        this.badgeFrame = badgeFrame;
        this.noteText = noteText;
        this.middleLayout = middleLayout;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.extraText = extraText;
    }
}

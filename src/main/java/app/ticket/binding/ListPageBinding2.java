/*
 * Abstract binding for a list page with a title bar, a title row with icon, two recycler views
 * with hint, arrow and footer texts, and five linear layouts that group them. A subclass passes
 * the inflated views to the constructor, and callers work on the public final fields.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public abstract class ListPageBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView titleIcon;

    /**
     * One of two MostRecyclerView fields. The other, listRecycler, is passed later in the argument
     * list, so both must be passed in the right positions.
     */
    @NonNull
    public final MostRecyclerView cityRecycler;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final MostRecyclerView listRecycler;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout midLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TitleView titleBar;

    /**
     * Thirteen views are taken positionally after the three ViewDataBinding arguments. Because
     * several share a type, such as five LinearLayouts, a subclass that passes them in the wrong
     * order compiles but fills the wrong fields.
     */
    protected ListPageBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            ImageView titleIcon, MostRecyclerView cityRecycler, TextView hintText, ImageView arrowIcon,
            MostRecyclerView listRecycler, TextView footerText, LinearLayout topLayout, LinearLayout midLayout,
            LinearLayout bottomLayout, LinearLayout buttonLayout, LinearLayout contentLayout, TitleView titleBar) {
        // The parent is initialised before the fields. ViewDataBinding needs the component, root
        // and observed-field count before anything else.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.titleIcon = titleIcon;
        this.cityRecycler = cityRecycler;
        this.hintText = hintText;
        this.arrowIcon = arrowIcon;
        this.listRecycler = listRecycler;
        this.footerText = footerText;
        this.topLayout = topLayout;
        this.midLayout = midLayout;
        this.bottomLayout = bottomLayout;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
    }
}

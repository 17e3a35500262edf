/*
 * Declares the data-binding base for a charter list layout, exposing its twelve views, including a
 * MostRecyclerView for the list and several LinearLayout containers, as final public fields set
 * once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class CharterListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView tipSubText;
    @NonNull
    public final LinearLayout tipLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final MostRecyclerView recyclerView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView remarkSubText;
    /**
     * After super receives the binding component, root and local field count, each view is stored
     * by position. Arguments of one type, such as the three tip and price TextViews, would swap
     * unnoticed if passed out of order.
     */
    protected CharterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextView titleText,  TextView subtitleText,
         TextView priceText,  LinearLayout priceLayout,
         TextView tipText,  TextView tipSubText,
         LinearLayout tipLayout,  TextView footerText,
         MostRecyclerView recyclerView,  LinearLayout footerLayout,
         TextView remarkText,  TextView remarkSubText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.priceLayout = priceLayout;
        this.tipText = tipText;
        this.tipSubText = tipSubText;
        this.tipLayout = tipLayout;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.remarkText = remarkText;
        this.remarkSubText = remarkSubText;
    }

}

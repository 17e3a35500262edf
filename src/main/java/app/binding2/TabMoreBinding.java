/*
 * Holds the views of a tab screen plus one nested binding: two TextViews, two ImageViews, a
 * LinearLayout, a TabMoreWidget, and homeLogin, a CardBindingBase for an included layout. The
 * constructor passes the binding component, root and local field count to ViewDataBinding before
 * storing each reference, so all are final and set once.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.tabmore.TabMoreWidget;

public abstract class TabMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView tvNotice;
    @NonNull
    public final LinearLayout llHomeHead;
    @NonNull
    public final TabMoreWidget homeTab;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final ImageView mainTicketTopBg;
    /**
     * homeLogin has its own bind cycle, which the subclass invalidates, checks and executes along
     * with this one.
     */
    @NonNull
    public final CardBindingBase homeLogin;
    /**
     * homeLogin is a binding, not a view. The other parameters are views found by id, and the
     * two TextViews and two ImageViews can be swapped unnoticed.
     */
    protected TabMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , ImageView tvNotice
        , LinearLayout llHomeHead
        , TabMoreWidget homeTab
        , TextView tvCity
        , ImageView mainTicketTopBg
        , CardBindingBase homeLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvNotice = tvNotice;
        this.llHomeHead = llHomeHead;
        this.homeTab = homeTab;
        this.tvCity = tvCity;
        this.mainTicketTopBg = mainTicketTopBg;
        this.homeLogin = homeLogin;
    }
}

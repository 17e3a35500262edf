/*
 * Holds the contact list screen's search input, container, list, side bar and two letter views as
 * public final fields for a subclass to supply. The constructor passes the binding component, root
 * and local field count to ViewDataBinding, then stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.SideBar;

public abstract class ContactListBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText searchInput;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final RecyclerView contactList;
    @NonNull
    public final SideBar sideBar;
    @NonNull
    public final AppCompatTextView letterOne;
    @NonNull
    public final AppCompatTextView letterTwo;


    /**
     * The two letter views come first in the parameter list although they are declared last, so a
     * subclass must pass arguments in this constructor's order, not in field order.
     */
    protected ContactListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView letterOne, AppCompatTextView letterTwo, ClearEditText searchInput, FrameLayout contentLayout, RecyclerView contactList, SideBar sideBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.letterOne=letterOne;
        this.letterTwo=letterTwo;
        this.searchInput=searchInput;
        this.contentLayout=contentLayout;
        this.contactList=contactList;
        this.sideBar=sideBar;
    }
}

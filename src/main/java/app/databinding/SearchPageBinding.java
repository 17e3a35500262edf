/*
 * Abstract binding for a search page that keeps final references to three search widgets (address,
 * choice and default views), a FrameLayout container and a TitleView, each assigned once by a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.search.widget.SearchAddressView;
import com.caltevan.client.car.online.search.widget.SearchChoiceView;
import com.caltevan.client.car.online.search.widget.SearchDefaultView;
import com.caltevan.lib.widget.TitleView;

public abstract class SearchPageBinding extends ViewDataBinding {

    @NonNull
    public final SearchAddressView addressSearchView;

    @NonNull
    public final SearchChoiceView choiceView;

    @NonNull
    public final SearchDefaultView defaultView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TitleView titleBar;

    /**
     * Every parameter has a distinct type, so a misordered call fails to compile rather than
     * binding the wrong view; the order is address, choice, default, container, title.
     */
    protected SearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SearchAddressView addressSearchView, SearchChoiceView choiceView
            , SearchDefaultView defaultView, FrameLayout contentContainer, TitleView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressSearchView = addressSearchView;
        this.choiceView = choiceView;
        this.defaultView = defaultView;
        this.contentContainer = contentContainer;
        this.titleBar = titleBar;
    }

}

/*
 * Abstract base exposing six views of one layout as public final fields. A subclass passes them to
 * the constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TabWidget;
import com.caltevan.lib.widget.TitleView;

public abstract class TabTitleListBinding extends ViewDataBinding {

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TabWidget tabWidget;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final MostRecyclerView recyclerView;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final ShadowLayout shadowLayout;

    /**
     * leftText and rightText are both TextView, so swapping those arguments compiles but binds the
     * wrong views.
     */
    protected TabTitleListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView leftText, TabWidget tabWidget, TitleView titleView
            , MostRecyclerView recyclerView, TextView rightText, ShadowLayout shadowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.tabWidget = tabWidget;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.rightText = rightText;
        this.shadowLayout = shadowLayout;
    }



}

/*
 * Holds six final view references: a DefaultPage, a RecyclerView, a TitleView, a ConstraintLayout
 * and two TextViews. A concrete subclass supplies them through the protected constructor, and this
 * class has no inflate helper.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class PageListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DefaultPage page;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TitleView titleView;

    /**
     * Parameters come in the order page, recycler, titleView, contentLayout, textFirst,
     * textSecond, which differs from the order the fields are declared in. A subclass must follow
     * the parameter order, or views land in the wrong fields.
     */
    protected PageListBinding(Object _bindingComponent, View _root, int _localFieldCount, DefaultPage page, RecyclerView recycler, TitleView titleView, ConstraintLayout contentLayout, TextView textFirst, TextView textSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.page = page;
        this.recycler = recycler;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

}

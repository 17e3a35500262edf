/*
 * Exposes a TextView, a RecyclerView and a TitleView as final public fields. A subclass sets each
 * one once through the protected constructor, and this class has no inflate helper.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;

public abstract class ListTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TitleView titleView;

    /**
     * Views arrive in the order textView, recycler, titleView, which matches the order the fields
     * are declared in.
     */
    protected ListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, RecyclerView recycler, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.recycler = recycler;
        this.titleView = titleView;
    }

}

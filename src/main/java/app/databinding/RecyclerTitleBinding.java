/*
 * Abstract data-binding base exposing a layout's RecyclerView and TitleView as public final
 * fields. The protected constructor passes the root and localFieldCount to ViewDataBinding, then
 * stores both views unchanged, without null checks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    protected RecyclerTitleBinding(Object bindingComponent, View root, int localFieldCount,
                                   RecyclerView recyclerView, TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}

/*
 * Abstract base binding that holds a TextView and a MostRecyclerView as public final fields, which
 * subclasses fill through the constructor and callers read directly.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class TextRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @NonNull
    public final MostRecyclerView recyclerView;


    protected TextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, MostRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.recyclerView = recyclerView;
    }
}

/*
 * Exposes a text view and a title bar as public final view fields. A concrete binding supplies
 * both with its root and binding count.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class TextTitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @NonNull
    public final TitleView titleView;

    /**
     * Hands the component, root and count to ViewDataBinding and keeps the two views for callers.
     */
    protected TextTitleLayoutBinding(Object bindingComponent, View view, int numBindings, TextView textView, TitleView titleView) {
        super(bindingComponent, view, numBindings);
        this.textView = textView;
        this.titleView = titleView;
    }
}

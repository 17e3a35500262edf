/*
 * Abstract binding holding two text views and a title view of one layout, assigned once by the
 * constructor.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class TextPairTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TitleView titleView;

    /**
     * leftText and rightText share a type, so a subclass that swaps them compiles but wires the
     * wrong views.
     */
    protected TextPairTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView leftText, TextView rightText, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleView = titleView;
    }

}

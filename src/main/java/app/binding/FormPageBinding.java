/*
 * Holds six final view references: a FrameLayout, two LinearLayouts, a TextView, a TitleView and a
 * TextLabel. A concrete subclass supplies them through the protected constructor. No inflate
 * method is present, so every instance comes from a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class FormPageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final TextLabel label;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TitleView titleView;

    /**
     * The TextLabel is the last parameter even though its field is declared third. A subclass must
     * pass views in this parameter order, not in field order.
     */
    protected FormPageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, LinearLayout firstLayout, LinearLayout secondLayout, TextView textView, TitleView titleView, TextLabel label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.textView = textView;
        this.titleView = titleView;
        this.label = label;
    }

}

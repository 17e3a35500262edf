/*
 * Holds typed references to the views of a data-binding layout: a LinearLayout, a ClearEditText,
 * two text views and a TitleView. A concrete subclass supplies them once through the constructor,
 * and they are then read as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class AbstractContentBinding extends ViewDataBinding {

    /**
     * firstText and secondText have the same type, so passing them swapped compiles silently.
     * Callers can tell them apart only by the position each one is passed in.
     */
    protected AbstractContentBinding(Object _bindingComponent, View _root, int localFieldCount
            , LinearLayout contentLayout
            , ClearEditText editText
            , TextView firstText
            , TextView secondText
            , TitleView titleView
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.contentLayout = contentLayout;
        this.editText = editText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.titleView = titleView;
    }
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ClearEditText editText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TitleView titleView;


}

/*
 * Holds the views of an edit form as public final fields: four ClearEditText inputs, a message
 * TextView and a TitleView. The constructor passes the binding component, root and local field
 * count to ViewDataBinding before storing each view, which a subclass supplies after finding it in
 * the layout.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class EditFormBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText firstInput;
    @NonNull
    public final ClearEditText secondInput;
    @NonNull
    public final ClearEditText thirdInput;
    @NonNull
    public final ClearEditText fourthInput;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TitleView titleView;
    /**
     * The four inputs share a type, so their order is checked only by position and a wrong order
     * still compiles.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText firstInput
        , ClearEditText secondInput
        , ClearEditText thirdInput
        , ClearEditText fourthInput
        , TextView messageText
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.messageText = messageText;
        this.titleView = titleView;
    }
}

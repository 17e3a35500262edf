/*
 * Holds the views of a form with a SellersProtocol widget, two ClearEditText inputs, two TextViews
 * and a TitleView, all as public final fields. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding and then stores the views given by a subclass,
 * which must pass them in this order since the two input and the two text arguments share types.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.app.sellers.widget.SellersProtocol;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class ProtocolFormBinding extends ViewDataBinding {
    @NonNull
    public final SellersProtocol protocolView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ClearEditText firstInput;
    @NonNull
    public final ClearEditText secondInput;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TitleView titleView;
    protected ProtocolFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SellersProtocol protocolView
        , TextView firstText
        , ClearEditText firstInput
        , ClearEditText secondInput
        , TextView secondText
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.protocolView = protocolView;
        this.firstText = firstText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.secondText = secondText;
        this.titleView = titleView;
    }
}

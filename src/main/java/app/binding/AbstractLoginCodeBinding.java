/*
 * Holds typed references to the views of a data-binding layout: three text views, a TitleView and
 * a VerifyCodeView. A concrete subclass resolves them and passes them in once, and they stay as
 * public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.lib.widget.VerifyCodeView;

public abstract class AbstractLoginCodeBinding extends ViewDataBinding {

    /**
     * The three TextView parameters are matched only by position: phoneText, timeText, then
     * timeTipText.
     */
    protected AbstractLoginCodeBinding(Object _bindingComponent, View _root, int localFieldCount
            , TextView phoneText
            , TextView timeText
            , TextView timeTipText
            , TitleView titleView
            , VerifyCodeView verifyCodeView
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.phoneText = phoneText;
        this.timeText = timeText;
        this.timeTipText = timeTipText;
        this.titleView = titleView;
        this.verifyCodeView = verifyCodeView;
    }
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView timeTipText;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final VerifyCodeView verifyCodeView;


}

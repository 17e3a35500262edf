/*
 * Keeps six views, a ClearEditText, three TextViews, a LinearLayout and a TitleView, as public
 * final fields. A subclass supplies them through the protected constructor, which passes the
 * component, root and observed-field count to ViewDataBinding.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class EditPhoneBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText clearEditText;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TitleView titleView;

    /**
     * Three parameters are TextViews, so swapping two of them still compiles but points textView,
     * subtitleText or footerText at the wrong view.
     */
    protected EditPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText clearEditText
        , TextView textView
        , LinearLayout layout
        , TextView subtitleText
        , TextView footerText
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearEditText = clearEditText;
        this.textView = textView;
        this.layout = layout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.titleView = titleView;
    }
}

/*
 * Keeps eight views, among them a ClearEditText, two TextEdits, a TextLabel and a TitleView, as
 * public final fields. A subclass passes them through the protected constructor, which forwards
 * the component, root and observed-field count to ViewDataBinding before assigning each field.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class TrainFormBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ClearEditText clearEditText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextEdit textEdit;
    @NonNull
    public final TextEdit secondTextEdit;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextLabel label;

    /**
     * textEdit and secondTextEdit share the TextEdit type, so swapping their arguments compiles
     * but points each field at the other view.
     */
    protected TrainFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
        , ClearEditText clearEditText
        , ImageView image
        , TextEdit textEdit
        , TextEdit secondTextEdit
        , TextView textView
        , TitleView titleView
        , TextLabel label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.clearEditText = clearEditText;
        this.image = image;
        this.textEdit = textEdit;
        this.secondTextEdit = secondTextEdit;
        this.textView = textView;
        this.titleView = titleView;
        this.label = label;
    }
}

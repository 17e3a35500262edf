/*
 * Abstract holder that exposes five views as public final fields so callers reach them without
 * lookups; a subclass locates the views and passes them to the constructor, which stores them
 * once.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;

public abstract class ClearEditBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditText nameEdit;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final ClearEditText ruleEdit;
    @NonNull
    public final TextView ruleLabel;
    @NonNull
    public final TextView hintText;

    protected ClearEditBinding(Object bindingComponent, View root, int localFieldCount
        , ClearEditText nameEdit
        , TextView nameLabel
        , ClearEditText ruleEdit
        , TextView ruleLabel
        , TextView hintText
        )
    {
        // super comes first as Java requires; the view arguments arrive in declaration order, so a
        // subclass passes nameEdit first and hintText last.
        super(bindingComponent, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.nameLabel = nameLabel;
        this.ruleEdit = ruleEdit;
        this.ruleLabel = ruleLabel;
        this.hintText = hintText;
    }
}

/*
 * Abstract binding for a list layout with a header title, a CheckLeft view, a MostRecyclerView, a
 * footer frame and an empty state. The empty state is made of a layout, an icon text and a message
 * text. A generated subclass finds these views and passes them to the constructor, which keeps
 * each one as a non-null final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.CheckLeft;

public abstract class CharterLineLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyIcon;
    @NonNull
    public final CheckLeft checkLeft;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final FrameLayout footerLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final MostRecyclerView recyclerView;
    @NonNull
    public final TextView headerTitle;

    /**
     * The base constructor must run first. The view fields are assigned only after ViewDataBinding
     * has been set up with the root and the observed-field count.
     */
    protected CharterLineLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView emptyIcon, CheckLeft checkLeft, LinearLayout emptyLayout, FrameLayout footerLayout, TextView emptyText, MostRecyclerView recyclerView, TextView headerTitle) {
        super(bindingComponent, root, localFieldCount);
        this.emptyIcon = emptyIcon;
        this.checkLeft = checkLeft;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.headerTitle = headerTitle;
    }
}

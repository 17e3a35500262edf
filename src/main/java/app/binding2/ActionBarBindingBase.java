/*
 * Holds the five views of the action bar layout as public final fields, each set once by the
 * constructor from whatever a subclass mapped and passed in.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionPanel;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout backPanel;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final LinearLayout titlePanel;

    /**
     * The parameters come in a different order from the fields, so a subclass must pass each view
     * in the position that matches its cast. localFieldCount goes straight to ViewDataBinding.
     */
    protected ActionBarBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView logo, LinearLayout backPanel, LinearLayout titlePanel, FrameLayout frameLayout, LinearLayout actionPanel) {
        super(bindingComponent, view, localFieldCount);
        this.logo = logo;
        this.backPanel = backPanel;
        this.titlePanel = titlePanel;
        this.contentFrame = frameLayout;
        this.actionPanel = actionPanel;
    }
}

/*
 * Abstract data-binding base exposing an ImageView, two TextViews and a TitleView from one layout
 * as public final fields set once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class SimpleTitleBinding extends ViewDataBinding {


    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TitleView titleView;

    /**
     * firstText and secondText share a type, so their order in the call decides which view each
     * field holds.
     */
    protected SimpleTitleBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView iconImage, TextView firstText, TextView secondText,
                                 TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.titleView = titleView;
    }

}

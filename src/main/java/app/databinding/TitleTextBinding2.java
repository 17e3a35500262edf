/*
 * Holds final references to three TextViews, two LinearLayouts and a TitleView that a subclass
 * passes in once through the protected constructor, which first builds ViewDataBinding from the
 * component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class TitleTextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TitleView titleView;

    /**
     * The three TextViews come first and then the two LinearLayouts. Swapping same-typed arguments
     * compiles but binds the wrong view.
     */
    protected TitleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
                , TextView firstText, TextView secondText, TextView thirdText
                , LinearLayout firstLayout, LinearLayout secondLayout, TitleView titleView){
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleView = titleView;
    }
}

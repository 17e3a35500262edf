/*
 * Holds the train account login page's two TextImageEdit inputs, a label and the title bar as
 * typed fields.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImageEdit;
import com.caltevan.lib.widget.TitleView;

/**
 * Views of the train account login page (activity_login_mobile), as TrainLoginMobileActivity reads
 * them. Parameters follow the order of the layout's ids.
 */
public abstract class LoginMobileBinding extends ViewDataBinding {

    @NonNull
    public final TextImageEdit mInputOne;

    @NonNull
    public final TextView mLabel;

    @NonNull
    public final TextImageEdit mInputTwo;

    @NonNull
    public final TitleView mTitleView;

    /**
     * mInputOne and mInputTwo share a type, so swapping them compiles but binds each field to the
     * other view. The superclass constructor runs before the fields are set.
     */
    protected LoginMobileBinding(Object bindingComponent, View root, int localFieldCount
            , TextImageEdit mInputOne
            , TextView mLabel
            , TextImageEdit mInputTwo
            , TitleView mTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.mInputOne = mInputOne;
        this.mLabel = mLabel;
        this.mInputTwo = mInputTwo;
        this.mTitleView = mTitleView;
    }
}

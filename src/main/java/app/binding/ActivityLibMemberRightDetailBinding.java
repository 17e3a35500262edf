/*
 * Holds the four views of the member right detail page as final fields, set once by a constructor
 * that a subclass calls with views it has already found. The class reads no data and binds nothing
 * itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

/**
 * Views of a member right's detail page (activity_lib_member_right_detail), as MemberRightDetail
 * reads them. Parameters follow the order of the layout's ids.
 */
public abstract class ActivityLibMemberRightDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView memberRightImage;

    @NonNull
    public final TextView memberRightIntroduce;

    @NonNull
    public final TextView memberRightExplain;

    @NonNull
    public final TitleView memberRightTitle;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks; bindingComponent is typed Object to match ViewDataBinding's protected constructor.
     */
    protected ActivityLibMemberRightDetailBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView memberRightImage
            , TextView memberRightIntroduce
            , TextView memberRightExplain
            , TitleView memberRightTitle) {
        super(bindingComponent, root, localFieldCount);
        this.memberRightImage = memberRightImage;
        this.memberRightIntroduce = memberRightIntroduce;
        this.memberRightExplain = memberRightExplain;
        this.memberRightTitle = memberRightTitle;
    }
}

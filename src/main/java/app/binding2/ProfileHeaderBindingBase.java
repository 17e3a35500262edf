/*
 * Holds the seven child views of the profile header layout as public final fields, each assigned
 * once by the constructor from views the subclass has already mapped and cast.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class ProfileHeaderBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextLabel levelLabel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextLabel tagLabel;

    @NonNull
    public final TitleView titleView;

    /**
     * Parameter order is fixed: titleText, headerLayout, avatar, levelLabel, subtitleText,
     * tagLabel, titleView. Two TextView and two TextLabel parameters sit next to fields of the
     * same type, so swapping them compiles but binds the wrong view. localFieldCount is passed on
     * to ViewDataBinding.
     */
    protected ProfileHeaderBindingBase(Object bindingComponent, View view, int localFieldCount, TextView titleText, RelativeLayout headerLayout, ImageView avatar, TextLabel levelLabel, TextView subtitleText, TextLabel tagLabel, TitleView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.avatar = avatar;
        this.levelLabel = levelLabel;
        this.subtitleText = subtitleText;
        this.tagLabel = tagLabel;
        this.titleView = titleView;
    }
}

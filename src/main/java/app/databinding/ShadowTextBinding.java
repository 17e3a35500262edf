/*
 * Abstract data-binding base exposing seven views of one layout as public final fields, all stored
 * once by the protected constructor: two ShadowLayouts, two TextImages, an ImageView, a TextView
 * and a TitleView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public abstract class ShadowTextBinding extends ViewDataBinding {


    @NonNull
    public final ShadowLayout topLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextImage topTextImage;

    @NonNull
    public final ShadowLayout bottomLayout;

    @NonNull
    public final TextImage bottomTextImage;

    @NonNull
    public final TitleView titleView;

    /**
     * topLayout and bottomLayout, like topTextImage and bottomTextImage, share a type, so only
     * argument position separates them; a swap compiles and binds the wrong view.
     */
    protected ShadowTextBinding(Object bindingComponent, View root, int localFieldCount,
                                ShadowLayout topLayout, ImageView iconImage, TextView nameText,
                                TextImage topTextImage, ShadowLayout bottomLayout,
                                TextImage bottomTextImage, TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.topTextImage = topTextImage;
        this.bottomLayout = bottomLayout;
        this.bottomTextImage = bottomTextImage;
        this.titleView = titleView;
    }


}

/*
 * Holds two labels and a title bar as public final fields, each assigned once in the constructor;
 * LabelBinding fills leftLabel from slot 3, rightLabel from slot 2 and titleBar from slot 1 of its
 * mapped array.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class LabelBindingBase extends ViewDataBinding {
    @NonNull public final TextLabel leftLabel;
    @NonNull public final TextLabel rightLabel;
    @NonNull public final TitleView titleBar;

    protected LabelBindingBase(Object bindingComponent, View view, int localFieldCount,
                               TextLabel leftLabel,
                               TextLabel rightLabel,
                               TitleView titleBar) {
        super(bindingComponent, view, localFieldCount);
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.titleBar = titleBar;
    }
}

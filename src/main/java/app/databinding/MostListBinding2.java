/*
 * Abstract data-binding base exposing six views of one layout as public final fields that the
 * protected constructor sets once: two AppCompatImageViews, three AppCompatTextViews and a
 * MostRecyclerView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class MostListBinding2 extends ViewDataBinding {


    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final MostRecyclerView listView;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * The three AppCompatTextViews and the two icons are matched to fields only by argument
     * position, so a reordered call compiles but binds the wrong views; no null check is made.
     */
    protected MostListBinding2(Object bindingComponent, View root, int localFieldCount,
                               AppCompatImageView firstIcon, AppCompatTextView firstText,
                               AppCompatImageView secondIcon, AppCompatTextView secondText,
                               MostRecyclerView listView, AppCompatTextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.listView = listView;
        this.thirdText = thirdText;
    }

}

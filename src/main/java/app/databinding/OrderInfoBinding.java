/*
 * Declares an abstract binding base that holds six views: a ConstraintLayout root, an image, three
 * text views and a divider. Subclasses look the views up and pass them to the constructor. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores
 * each view in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderInfoBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView addressView;
    @NonNull
    public final AppCompatTextView timeView;
    @NonNull
    public final View divider;

    protected OrderInfoBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , AppCompatImageView imageView
            , AppCompatTextView titleView
            , AppCompatTextView addressView
            , AppCompatTextView timeView
            , View divider) {
        // ViewDataBinding uses localFieldCount to size its table of observed local fields.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.addressView = addressView;
        this.timeView = timeView;
        this.divider = divider;
    }

}

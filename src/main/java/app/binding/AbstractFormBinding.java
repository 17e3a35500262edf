/*
 * Holds typed references to the views of a data-binding form layout: two TextEdit inputs, a
 * MostRecyclerView and three text views. A concrete subclass resolves them and passes them in
 * once, and they stay as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TextEdit;

public abstract class AbstractFormBinding extends ViewDataBinding {

    /**
     * Position alone decides which field gets which view: two TextEdit, then the recycler, then
     * three TextView. Values of the same type passed out of order compile without error.
     */
    protected AbstractFormBinding(Object _bindingComponent, View _root, int localFieldCount
            , TextEdit firstEdit
            , TextEdit secondEdit
            , MostRecyclerView recycler
            , TextView firstText
            , TextView secondText
            , TextView thirdText
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.recycler = recycler;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    @NonNull
    public final TextEdit firstEdit;
    @NonNull
    public final TextEdit secondEdit;
    @NonNull
    public final MostRecyclerView recycler;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;


}

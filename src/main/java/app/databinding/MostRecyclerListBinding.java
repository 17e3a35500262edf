/*
 * Holds three text views and a MostRecyclerView as public final references for a subclass to
 * supply, stored once after ViewDataBinding's constructor runs. The parameters follow field order,
 * and the three TextView arguments share a type, so swapping two of them compiles without error.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class MostRecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final MostRecyclerView recyclerList;

    protected MostRecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textOne, TextView textTwo, TextView textThree, MostRecyclerView recyclerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne=textOne;
        this.textTwo=textTwo;
        this.textThree=textThree;
        this.recyclerList=recyclerList;
    }
}

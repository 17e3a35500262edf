/*
 * Holds five views, including a TrainMobile widget and a RecyclerView, as public final fields that
 * a subclass sets once through the constructor. Nothing else is added to ViewDataBinding.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.train.widget.TrainMobile;

public abstract class TrainMobileBinding extends ViewDataBinding{

    // Bing views
    @NonNull
    public final TextView label;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TrainMobile mobileView;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final RecyclerView recyclerView;


    /**
     * label and footerLabel are both TextView, so their argument order alone decides which field
     * each view lands in.
     */
    protected TrainMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView label,
                                 TitleView titleView, TrainMobile mobileView, TextView footerLabel,
                                 RecyclerView recyclerView) {
        // The field count is forwarded unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.titleView = titleView;
        this.mobileView = mobileView;
        this.footerLabel = footerLabel;
        this.recyclerView = recyclerView;
    }


}

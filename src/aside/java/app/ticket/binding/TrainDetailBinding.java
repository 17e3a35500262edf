package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.expand.train.widget.TrainDetailMobile;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;

/**
 * holds one layout's views as public final fields; a subclass fills them once through the
 * constructor, and they never change afterwards.
 */
public abstract class TrainDetailBinding extends ViewDataBinding {

    // Bing views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TrainDetailAddPassenger addPassengerView;
    @NonNull
    public final TicketAddPhone addPhoneView;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TrainDetailShiftInfo shiftInfoView;
    @NonNull
    public final TrainDetailMobile mobileView;

    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final TextView fifthLabel;
    @NonNull
    public final TextLabel labelView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView footerLabel;

    /**
     * views are matched by position, with six TextView and three LinearLayout parameters, so a
     * swapped argument of the same type compiles and binds the wrong view.
     */
    protected TrainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
                                 TextView firstLabel, TextView secondLabel,
                                 TrainDetailAddPassenger addPassengerView, TicketAddPhone addPhoneView, TextView thirdLabel,
                                 TrainDetailShiftInfo shiftInfoView, TrainDetailMobile mobileView,
                                 TextView fourthLabel, TextView fifthLabel, TextLabel labelView, TitleView titleView,
                                 ImageView imageView, LinearLayout leftLayout,LinearLayout rightLayout, TextView footerLabel) {
        // the parent is built before any view is assigned; nothing here checks the @NonNull views,
        // so a null argument is stored and fails only on first use.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.addPassengerView = addPassengerView;
        this.addPhoneView = addPhoneView;
        this.thirdLabel = thirdLabel;
        this.shiftInfoView = shiftInfoView;
        this.mobileView = mobileView;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.labelView = labelView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.footerLabel = footerLabel;
    }

}

/*
 * Keeps nineteen views as public final fields: TrainDetailAddPassenger, TicketAddPhone,
 * TrainDetailChoiceSeat, TrainDetailShiftInfo and TrainDetailMobile widgets, plus TextViews,
 * TextLabels, LinearLayouts, an ImageView, a RecyclerView, a PriceView and a TitleView. A subclass
 * finds the views and passes them through the protected constructor. That constructor forwards the
 * component, root and observed-field count to ViewDataBinding and then assigns each field once.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.expand.train.widget.TrainDetailChoiceSeat;
import com.caltevan.ticket.expand.train.widget.TrainDetailMobile;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;

public abstract class TrainDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final TrainDetailAddPassenger addPassenger;
    @NonNull
    public final TicketAddPhone addPhone;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TrainDetailChoiceSeat choiceSeat;
    @NonNull
    public final TextLabel label;
    @NonNull
    public final TrainDetailShiftInfo shiftInfo;
    @NonNull
    public final TextLabel secondLabel;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TrainDetailMobile mobile;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final PriceView priceView;
    @NonNull
    public final TitleView titleView;

    /**
     * Parameter order is the contract with the subclass. Five TextViews, three LinearLayouts and
     * two TextLabels share types, so swapping two of the same type compiles but points fields such
     * as label and secondLabel at the wrong views.
     */
    protected TrainDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TrainDetailAddPassenger addPassenger
        , TicketAddPhone addPhone
        , TextView primaryText
        , TextView secondaryText
        , ImageView image
        , TrainDetailChoiceSeat choiceSeat
        , TextLabel label
        , TrainDetailShiftInfo shiftInfo
        , TextLabel secondLabel
        , TextView hintText
        , TrainDetailMobile mobile
        , TextView noticeText
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , RecyclerView recyclerView
        , TextView amountText
        , LinearLayout bottomLayout
        , PriceView priceView
        , TitleView titleView
    ) {
        // The parent constructor runs first, so these fields are still null while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned exactly once here, as final requires. The @NonNull marks are
        // annotations only and add no null check at run time.
        this.addPassenger = addPassenger;
        this.addPhone = addPhone;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.image = image;
        this.choiceSeat = choiceSeat;
        this.label = label;
        this.shiftInfo = shiftInfo;
        this.secondLabel = secondLabel;
        this.hintText = hintText;
        this.mobile = mobile;
        this.noticeText = noticeText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.amountText = amountText;
        this.bottomLayout = bottomLayout;
        this.priceView = priceView;
        this.titleView = titleView;
    }
}

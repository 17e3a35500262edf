/*
 * Holds fifteen views as public final fields for a subclass to fill, with no binding logic of its
 * own. A subclass passes the views along with a binding component, the root and a field count. The
 * constructor forwards those last three to ViewDataBinding and stores each view unchanged in the
 * field of the same name.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.base.passenger.HorizontalContact;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftTipView;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.bus.widget.shift.BusShiftChoiceView;
import com.caltevan.ticket.expand.bus.widget.shift.BusShiftInfoView;

/**
 *  车次详情页
 */
public abstract class BusShiftBinding extends ViewDataBinding{

    // Bing views
    @NonNull
    public final BusShiftChoiceView shiftChoiceView;
    @NonNull
    public final TicketAddPhone addPhoneView;
    @NonNull
    public final TextLabel labelView;
    @NonNull
    public final BusShiftInfoView shiftInfoView;
    @NonNull
    public final BusShiftDetailInsurance detailInsuranceView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MemberShiftDetailView memberDetailView;
    @NonNull
    public final HorizontalContact contactView;
    @NonNull
    public final PriceView submitView;
    /**
     * Typed RelativeLayout, unlike the LinearLayout roots that the concrete bindings in this
     * package keep privately.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final BusShiftFreeInsurance freeInsuranceView;
    @NonNull
    public final TextView tipLabel;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * tipView and tipLabel are separate views, a BusShiftTipView and a plain TextView, each passed
     * in on its own.
     */
    @NonNull
    public final BusShiftTipView tipView;


    /**
     * The fifteen view parameters all have different declared types, so passing two views of
     * unrelated types in swapped positions fails to compile.
     */
    protected BusShiftBinding(Object _bindingComponent, View _root, int _localFieldCount, BusShiftChoiceView shiftChoiceView,
                              TicketAddPhone addPhoneView, TextLabel labelView, BusShiftInfoView shiftInfoView,
                              BusShiftDetailInsurance detailInsuranceView, ScrollView scrollView,
                              MemberShiftDetailView memberDetailView, HorizontalContact contactView, PriceView submitView,
                              RelativeLayout rootLayout, TitleView titleView, BusShiftFreeInsurance freeInsuranceView,
                              TextView tipLabel, LinearLayout contentLayout, BusShiftTipView tipView) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its table of
        // observed-field listeners from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.shiftChoiceView = shiftChoiceView;
        this.addPhoneView = addPhoneView;
        this.labelView = labelView;
        this.shiftInfoView = shiftInfoView;
        this.detailInsuranceView = detailInsuranceView;
        this.scrollView = scrollView;
        this.memberDetailView = memberDetailView;
        this.contactView = contactView;
        this.submitView = submitView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.freeInsuranceView = freeInsuranceView;
        this.tipLabel = tipLabel;
        this.contentLayout = contentLayout;
        this.tipView = tipView;
    }

}

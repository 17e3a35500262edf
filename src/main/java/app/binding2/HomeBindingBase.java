/*
 * Declares the home page's views as typed public final fields, so code holding a HomeBindingBase
 * reaches each one directly. HomeBinding fills them from its 18-slot array. ticketOwnLoginLead
 * carries the included layout's binding rather than a plain view, and HomeBinding forwards
 * invalidation, pending checks and execution to it.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.MostRecyclerView;

/**
 * Holds the own page views as public final fields. Each is set exactly once in the constructor,
 * from arguments a subclass takes out of its mapped bindings array.
 */
public abstract class HomeBindingBase extends ViewDataBinding {
    @NonNull public final InfiniteBanner ticketOwnAskBanner;
    @NonNull public final GridMenuView ticketOwnRoundBanner;
    @NonNull public final InfiniteBanner ticketOwnOtherBanner;
    @NonNull public final ImageView ticketOwnTopBg;
    @NonNull public final TextView ticketOwnUserPhone;
    @NonNull public final FrameLayout ticketOwnUserLayout;
    @NonNull public final TextView ticketOwnMemberName;
    @NonNull public final ConstraintLayout ticketOwnMemberLayout;
    @NonNull public final TextView ticketOwnMemberTip;
    @NonNull public final TextView ticketOwnMemberAction;
    @NonNull public final MostRecyclerView ticketOwnOrderList;
    @NonNull public final TextView ticketOwnOrderTitle;
    /**
     * Typed only as View, so a caller needing a subclass method has to cast it; HomeBinding fills
     * it from slot 5.
     */
    @NonNull public final View ticketOwnTopLayout;
    @NonNull public final MostRecyclerView ticketOwnToolList;
    @NonNull public final TextView ticketOwnToolTitle;
    @NonNull public final ImageView bannerImage;
    /**
     * Binding of the included layout, typed as CardBindingBase; HomeBinding takes it from slot 1
     * of its array and registers it with setContainedBinding().
     */
    @NonNull public final CardBindingBase ticketOwnLoginLead;

    /**
     * Parameter order is fixed and does not follow slot order: HomeBinding passes slot 17 first
     * and slot 1 last. Adding or reordering a view means changing this list and that call
     * together; swapping two parameters of the same type, such as two TextView arguments, still
     * compiles but puts the wrong view in a field.
     */
    protected HomeBindingBase(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              InfiniteBanner ticketOwnAskBanner,
                              GridMenuView ticketOwnRoundBanner,
                              InfiniteBanner ticketOwnOtherBanner,
                              ImageView ticketOwnTopBg,
                              TextView ticketOwnUserPhone,
                              FrameLayout ticketOwnUserLayout,
                              TextView ticketOwnMemberName,
                              ConstraintLayout ticketOwnMemberLayout,
                              TextView ticketOwnMemberTip,
                              TextView ticketOwnMemberAction,
                              MostRecyclerView ticketOwnOrderList,
                              TextView ticketOwnOrderTitle,
                              View ticketOwnTopLayout,
                              MostRecyclerView ticketOwnToolList,
                              TextView ticketOwnToolTitle,
                              ImageView bannerImage,
                              CardBindingBase ticketOwnLoginLead) {
        // Java requires this call first; ViewDataBinding receives the component, the root and the
        // local field count, which is 1 from HomeBinding and sizes its list of observed fields.
        super(bindingComponent,root,localFieldCount);
        this.ticketOwnAskBanner = ticketOwnAskBanner;
        this.ticketOwnRoundBanner = ticketOwnRoundBanner;
        this.ticketOwnOtherBanner = ticketOwnOtherBanner;
        this.ticketOwnTopBg = ticketOwnTopBg;
        this.ticketOwnUserPhone  = ticketOwnUserPhone ;
        this.ticketOwnUserLayout = ticketOwnUserLayout;
        this.ticketOwnMemberName = ticketOwnMemberName;
        this.ticketOwnMemberLayout = ticketOwnMemberLayout;
        this.ticketOwnMemberTip = ticketOwnMemberTip;
        this.ticketOwnMemberAction = ticketOwnMemberAction;
        this.ticketOwnOrderList = ticketOwnOrderList;
        this.ticketOwnOrderTitle = ticketOwnOrderTitle;
        this.ticketOwnTopLayout = ticketOwnTopLayout;
        this.ticketOwnToolList = ticketOwnToolList;
        this.ticketOwnToolTitle  = ticketOwnToolTitle ;
        this.bannerImage = bannerImage;
        // Set last. Each field is final, so leaving one unassigned or assigning one twice stops
        // the class compiling.
        this.ticketOwnLoginLead = ticketOwnLoginLead;
    }
}

/*
 * Abstract holder exposing seven views of a notice page as public final fields; a subclass finds
 * the views and hands them to the constructor, which only stores them.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.NoticeView;
import com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView;

public abstract class GrabNoticeBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final NoticeView noticeView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final GrabTicketOrderInfoView orderInfoView;

    /**
     * Parameter order differs from field order: titleView comes fifth, after dateText, and
     * orderInfoView sixth, so a subclass must match this list, not the field list; swapping two
     * TextView arguments would compile and silently exchange the views.
     */
    protected GrabNoticeBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , NoticeView noticeView
        , TextView priceText
        , TextView dateText
        , TitleView titleView
        , GrabTicketOrderInfoView orderInfoView
        , TextView actionText
        )
    {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.noticeView = noticeView;
        this.priceText = priceText;
        this.dateText = dateText;
        this.titleView = titleView;
        this.orderInfoView = orderInfoView;
        this.actionText = actionText;
    }
}

package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.grab.widget.ChoiceNoticeText;

/**
 * Abstract base for the grab choice layout. All nine views are supplied by the subclass.
 */
public abstract class GrabChoiceBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerText;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final TextView startText;
    @NonNull
    public final ChoiceNoticeText startNotice;
    @NonNull
    public final ChoiceNoticeText endNotice;
    @NonNull
    public final TextView endText;
    @NonNull
    public final ChoiceNoticeText extraNotice;
    @NonNull
    public final LinearLayout choiceLayout;
    @NonNull
    public final TitleView titleView;

    /**
     * The three ChoiceNoticeText parameters sit side by side, so a swapped order still compiles.
     * extraNoticeView is stored as extraNotice.
     */
    protected GrabChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText, ImageView headerIcon
            , TextView startText, ChoiceNoticeText startNotice, ChoiceNoticeText endNotice, TextView endText
            , ChoiceNoticeText extraNoticeView, LinearLayout choiceLayout, TitleView titleView) {

        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.startText = startText;
        this.startNotice = startNotice;
        this.endNotice = endNotice;
        this.endText = endText;
        this.extraNotice = extraNoticeView;
        this.choiceLayout = choiceLayout;
        this.titleView = titleView;
    }
}

/*
 * Holds the train account phone check page's title bar and seven text views (captcha, copy,
 * status, notice, tip, refresh and state title) as typed fields.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

/**
 * Views of the train account phone check page (activity_train_check_phone), as TrainCheckActivity
 * reads them. Parameters follow the order of the layout's ids.
 */
public abstract class TrainCheckBinding extends ViewDataBinding {

    @NonNull
    public final TextView captchaView;

    @NonNull
    public final TextView copyView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView noticeView;

    @NonNull
    public final TextView tipView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView refreshView;

    @NonNull
    public final TextView stateTitleView;

    /**
     * Seven of the eight arguments are TextViews, so a change in their order still compiles and
     * sends each text to the wrong view, and callers must follow the declared order. The
     * superclass constructor runs first, and then each view is stored.
     */
    protected TrainCheckBinding(Object bindingComponent, View root, int localFieldCount
            , TextView captchaView
            , TextView copyView
            , TextView statusView
            , TextView noticeView
            , TextView tipView
            , TitleView titleView
            , TextView refreshView
            , TextView stateTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.captchaView = captchaView;
        this.copyView = copyView;
        this.statusView = statusView;
        this.noticeView = noticeView;
        this.tipView = tipView;
        this.titleView = titleView;
        this.refreshView = refreshView;
        this.stateTitleView = stateTitleView;
    }
}

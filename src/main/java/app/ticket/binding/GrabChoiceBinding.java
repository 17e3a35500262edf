/*
 * Abstract base binding that exposes nine views of a choice form as public final fields;
 * subclasses pass the views in once through the constructor, and callers reach them by name.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.grab.widget.ChoiceNoticeText;

public abstract class GrabChoiceBinding extends ViewDataBinding {

    @NonNull
    public final TextView grabSubmit;
    @NonNull
    public final ImageView grabSwap;
    @NonNull
    public final TextView grabToStation;
    @NonNull
    public final ChoiceNoticeText grabShift;
    @NonNull
    public final ChoiceNoticeText grabSit;
    @NonNull
    public final TextView grabFromStation;
    @NonNull
    public final ChoiceNoticeText grabDate;
    @NonNull
    public final LinearLayout grabReady;
    @NonNull
    public final TitleView grabTitle;

    /**
     * The three ChoiceNoticeText parameters sit side by side, so a swapped order still compiles.
     * extraNoticeView is stored as grabDate.
     */
    protected GrabChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView grabSubmit, ImageView grabSwap
            , TextView grabToStation, ChoiceNoticeText grabShift, ChoiceNoticeText grabSit, TextView grabFromStation
            , ChoiceNoticeText extraNoticeView, LinearLayout grabReady, TitleView grabTitle) {

        // The superclass is initialised first and then each view is stored; the fields are final,
        // so they stay fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.grabSubmit = grabSubmit;
        this.grabSwap = grabSwap;
        this.grabToStation = grabToStation;
        this.grabShift = grabShift;
        this.grabSit = grabSit;
        this.grabFromStation = grabFromStation;
        this.grabDate = extraNoticeView;
        this.grabReady = grabReady;
        this.grabTitle = grabTitle;
    }
}

/*
 * Holds the views of a dialog that shows a title, web content and bottom options, so dialog code
 * can reach them as typed fields. inflate builds the layout through the default binding component
 * and returns the binding. The constructor stores each view it is given in the matching field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.widget.CheckLeft;

/**
 * Views of dialog_car_text_web: the two top areas, the title, the web content and the bottom
 * options with their check, protocol and right buttons.
 */
public abstract class DialogTextWebBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final CheckLeft noPromptCheck;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout topAreaOne;
    @NonNull
    public final TextView protocolButton;
    @NonNull
    public final TextView rightButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout topAreaDefault;
    @NonNull
    public final BstWebWidget web;

    /**
     * Views arrive already found and cast, in the same order as the fields, and the superclass
     * constructor runs first with the local field count.
     */
    protected DialogTextWebBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout bottomLayout, CheckLeft noPromptCheck, ImageView closeButton
            , LinearLayout topAreaOne, TextView protocolButton, TextView rightButton
            , LinearLayout rootLayout, TextView titleText, FrameLayout topAreaDefault
            , BstWebWidget web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.noPromptCheck = noPromptCheck;
        this.closeButton = closeButton;
        this.topAreaOne = topAreaOne;
        this.protocolButton = protocolButton;
        this.rightButton = rightButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.topAreaDefault = topAreaDefault;
        this.web = web;
    }

    @NonNull
    public static DialogTextWebBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the root is not added to any view, so the
        // caller has to place the binding's root itself. The result is typed as this base class,
        // so callers see only these fields.
        return ViewDataBinding.<DialogTextWebBindingBase>inflateInternal(inflater, R.layout.dialog_car_text_web,
                null, false, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Gathers the eight views of the emergency contact form into final fields, filled once by a
 * constructor that a concrete subclass calls with views it has already looked up. The class holds
 * references only: no variables, listeners or state.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.SwitchView;
import com.caltevan.lib.widget.TextImageEdit;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

/**
 * Views of the emergency contact form (activity_lib_add_emergency), as AddEmergencyContact and
 * EditEmergencyContact read them. Parameters follow the order of the layout's ids.
 */
public abstract class AddEmergencyBinding extends ViewDataBinding {

    @NonNull
    public final TextView submitButton;

    /**
     * Typed as plain View, so code that needs more than View methods has to cast it.
     */
    @NonNull
    public final View timeSectionView;

    @NonNull
    public final TextImageEdit nameInput;

    @NonNull
    public final TextImageEdit phoneInput;

    @NonNull
    public final SwitchView timeSwitch;

    @NonNull
    public final TextView shareTitle;

    @NonNull
    public final TextLabel timeItem;

    @NonNull
    public final TitleView titleView;

    /**
     * Parameters and fields pair up by position; swapping two of the same type, such as nameInput
     * and phoneInput, would compile and quietly cross the fields.
     */
    protected AddEmergencyBinding(Object bindingComponent, View root, int localFieldCount
            , TextView submitButton
            , View timeSectionView
            , TextImageEdit nameInput
            , TextImageEdit phoneInput
            , SwitchView timeSwitch
            , TextView shareTitle
            , TextLabel timeItem
            , TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.timeSectionView = timeSectionView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.timeSwitch = timeSwitch;
        this.shareTitle = shareTitle;
        this.timeItem = timeItem;
        this.titleView = titleView;
    }
}

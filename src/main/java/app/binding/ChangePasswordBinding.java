/*
 * Holds the change password form's three password inputs, its submit button and its title bar as
 * final fields, set once by a constructor that a concrete subclass calls; no data is bound here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

/**
 * Views of the change password form (activity_lib_change_password), as ChangePassword reads them.
 * Parameters follow the order of the layout's ids.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextEdit newPassword;

    @NonNull
    public final TextEdit confirmPassword;

    @NonNull
    public final TextEdit oldPassword;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TitleView titleView;

    /**
     * newPassword, confirmPassword and oldPassword share the TextEdit type, so only the argument
     * order keeps them apart; a swap would compile and send each input to the wrong field.
     */
    protected ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount
            , TextEdit newPassword
            , TextEdit confirmPassword
            , TextEdit oldPassword
            , TextView submitButton
            , TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.oldPassword = oldPassword;
        this.submitButton = submitButton;
        this.titleView = titleView;
    }
}

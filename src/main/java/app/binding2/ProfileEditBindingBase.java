/*
 * Declares every view of the profile editing form as a typed public final field, so a caller
 * holding the binding reaches each view directly. All 21 fields are assigned exactly once, in
 * parameter order, by the single constructor, which ProfileEditBinding calls with views cast from
 * its mapped array; the binding component, root view and local field count go first to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.RoundImageView;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public abstract class ProfileEditBindingBase extends ViewDataBinding {
    @NonNull public final TextEdit nameEdit;
    @NonNull public final TextEdit phoneEdit;
    @NonNull public final TextEdit emailEdit;
    @NonNull public final TextEdit addressEdit;
    @NonNull public final LinearLayout nameRow;
    @NonNull public final RelativeLayout avatarRow;
    @NonNull public final RoundImageView avatarImage;
    @NonNull public final TextEdit genderEdit;
    @NonNull public final TextEdit birthdayEdit;
    @NonNull public final TextEdit idEdit;
    @NonNull public final TextView introLabel;
    @NonNull public final TextEdit bankEdit;
    @NonNull public final TextEdit bankAccountEdit;
    @NonNull public final TextEdit branchEdit;
    @NonNull public final RoundImageView licenseImage;
    @NonNull public final LinearLayout licenseRow;
    @NonNull public final TextEdit codeEdit;
    @NonNull public final ImageView arrowImage;
    @NonNull public final TextView hintLabel;
    @NonNull public final TextEdit remarkEdit;
    @NonNull public final TitleView titleBar;

    /**
     * The 21 view parameters follow the field declarations one for one. ProfileEditBinding's call
     * must list its casts in the same order, because swapping two parameters of the same type,
     * such as two TextEdit arguments, still compiles but puts the wrong view in a field.
     */
    protected ProfileEditBindingBase(Object bindingComponent,
                                     View view,
                                     int localFieldCount,
                                     TextEdit nameEdit,
                                     TextEdit phoneEdit,
                                     TextEdit emailEdit,
                                     TextEdit addressEdit,
                                     LinearLayout nameRow,
                                     RelativeLayout avatarRow,
                                     RoundImageView avatarImage,
                                     TextEdit genderEdit,
                                     TextEdit birthdayEdit,
                                     TextEdit idEdit,
                                     TextView introLabel,
                                     TextEdit bankEdit,
                                     TextEdit bankAccountEdit,
                                     TextEdit branchEdit,
                                     RoundImageView licenseImage,
                                     LinearLayout licenseRow,
                                     TextEdit codeEdit,
                                     ImageView arrowImage,
                                     TextView hintLabel,
                                     TextEdit remarkEdit,
                                     TitleView titleBar) {
        // ViewDataBinding's constructor must run before any field is assigned; it receives the
        // local field count, 0 from ProfileEditBinding, which sizes its set of observed fields.
        super(bindingComponent, view, localFieldCount);
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.addressEdit = addressEdit;
        this.nameRow = nameRow;
        this.avatarRow = avatarRow;
        this.avatarImage = avatarImage;
        this.genderEdit = genderEdit;
        this.birthdayEdit = birthdayEdit;
        this.idEdit = idEdit;
        this.introLabel = introLabel;
        this.bankEdit = bankEdit;
        this.bankAccountEdit = bankAccountEdit;
        this.branchEdit = branchEdit;
        this.licenseImage = licenseImage;
        this.licenseRow = licenseRow;
        this.codeEdit = codeEdit;
        this.arrowImage = arrowImage;
        this.hintLabel = hintLabel;
        this.remarkEdit = remarkEdit;
        // Every final field is assigned here once; removing an assignment, or adding a field
        // without one, stops the class compiling.
        this.titleBar = titleBar;
    }
}

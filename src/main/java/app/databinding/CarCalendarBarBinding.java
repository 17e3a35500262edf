/*
 * Abstract data-binding base that exposes twenty-one views of one layout as public final fields,
 * so callers reach each view directly instead of looking it up by id. A subclass finds the views
 * and passes them to the protected constructor, together with the root and its count of observed
 * fields. The constructor stores each view unchanged, and nothing here reads or changes the views
 * after that.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.widget.calendar.CarCalendarBar;
import com.caltevan.lib.layout.ShadowLayout;

public abstract class CarCalendarBarBinding extends ViewDataBinding {


    @NonNull
    public final Group group;

    @NonNull
    public final CarCalendarBar calendarBar;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final AppCompatImageView fifthIcon;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    /**
     * Parameters follow the field declaration order, and several neighbours share a type, such as
     * firstText and secondText or the AppCompatImageView icons. Swapping two of them still
     * compiles but wires the wrong view to the field.
     */
    protected CarCalendarBarBinding(Object bindingComponent, View root, int localFieldCount, Group group,
                                    CarCalendarBar calendarBar, ShadowLayout shadowLayout, RelativeLayout relativeLayout,
                                    ImageView iconImage, TextView firstText, AppCompatImageView firstIcon, TextView secondText,
                                    AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon,
                                    AppCompatImageView fifthIcon, TextView thirdText, TextView fourthText, TextView fifthText,
                                    TextView sixthText, ConstraintLayout rootLayout, View dividerView,
                                    LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout) {
        // Java requires this call first; ViewDataBinding keeps the root view and uses
        // localFieldCount as the number of observable fields it can track.
        super(bindingComponent, root, localFieldCount);
        this.group = group;
        this.calendarBar = calendarBar;
        this.shadowLayout = shadowLayout;
        this.relativeLayout = relativeLayout;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.firstIcon = firstIcon;
        this.secondText = secondText;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

}

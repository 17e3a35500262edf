package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.report.widget.ContentBar;
import com.caltevan.client.widget.tmap.MapWidget;
import com.caltevan.lib.layout.RoundFragment;

public abstract class CarReportFormBinding extends ViewDataBinding {
    @NonNull
    public final ContentBar originNameBar;
    @NonNull
    public final ContentBar addressBar;
    @NonNull
    public final ContentBar sceneBar;
    @NonNull
    public final ContentBar mapBar;
    @NonNull
    public final AppCompatTextView correctTitleText;
    @NonNull
    public final ContentBar moreBar;
    @NonNull
    public final ContentBar timeTypeLayout;
    @NonNull
    public final AppCompatTextView phoneText;
    @NonNull
    public final ContentBar describeBar;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final MapWidget mapWidget;
    @NonNull
    public final AppCompatTextView submitText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RoundFragment reportFragment;
    @NonNull
    public final FrameLayout contentLayout;

    /**
     * Arguments are matched by position, in the same order as the field declarations. Several of
     * them are ContentBar, so a subclass that swaps two still compiles but assigns the wrong
     * views.
     */
    protected CarReportFormBinding(Object bindingComponent, View root, int localFieldCount, ContentBar originNameBar, ContentBar addressBar, ContentBar sceneBar, ContentBar mapBar, AppCompatTextView correctTitleText, ContentBar moreBar, ContentBar timeTypeLayout, AppCompatTextView phoneText, ContentBar describeBar, AppCompatImageView imageIcon, MapWidget mapWidget, AppCompatTextView submitText, View dividerView, RoundFragment reportFragment, FrameLayout contentLayout) {
        // localFieldCount is passed on to ViewDataBinding, which sizes its observable-field
        // tracking by it.
        super(bindingComponent, root, localFieldCount);
        this.originNameBar = originNameBar;
        this.addressBar = addressBar;
        this.sceneBar = sceneBar;
        this.mapBar = mapBar;
        this.correctTitleText = correctTitleText;
        this.moreBar = moreBar;
        this.timeTypeLayout = timeTypeLayout;
        this.phoneText = phoneText;
        this.describeBar = describeBar;
        this.imageIcon = imageIcon;
        this.mapWidget = mapWidget;
        this.submitText = submitText;
        this.dividerView = dividerView;
        this.reportFragment = reportFragment;
        this.contentLayout = contentLayout;
    }
}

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

/**
 * Abstract holder for the report form's fifteen views. Subclasses must supply each one in exactly
 * the constructor order.
 */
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
     * Three AppCompatTextView and seven ContentBar parameters sit next to each other, so swapping
     * two of the same type still compiles but wires the wrong view. Keep the order identical to
     * the assignments below.
     */
    protected CarReportFormBinding(Object obj, View view, int i, ContentBar contentBar, ContentBar contentBar2, ContentBar contentBar3, ContentBar contentBar4, AppCompatTextView appCompatTextView, ContentBar contentBar5, ContentBar contentBar6, AppCompatTextView appCompatTextView2, ContentBar contentBar7, AppCompatImageView appCompatImageView, MapWidget mapWidget, AppCompatTextView appCompatTextView3, View view2, RoundFragment roundFragment, FrameLayout frameLayout) {
        // The int is the observable field count forwarded to ViewDataBinding.
        super(obj, view, i);
        this.originNameBar = contentBar;
        this.addressBar = contentBar2;
        this.sceneBar = contentBar3;
        this.mapBar = contentBar4;
        this.correctTitleText = appCompatTextView;
        this.moreBar = contentBar5;
        this.timeTypeLayout = contentBar6;
        this.phoneText = appCompatTextView2;
        this.describeBar = contentBar7;
        this.imageIcon = appCompatImageView;
        this.mapWidget = mapWidget;
        this.submitText = appCompatTextView3;
        this.dividerView = view2;
        this.reportFragment = roundFragment;
        this.contentLayout = frameLayout;
    }
}

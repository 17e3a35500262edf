/*
 * Abstract binding for a report form that keeps final references to four CarReportEdit inputs, a
 * CarReportMap, a CarReportImage and a submit TextView, all set once by a subclass constructor
 * call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.car.online.report.widget.CarReportImage;
import com.caltevan.client.car.online.report.widget.CarReportMap;

public abstract class CarReportMapBinding2 extends ViewDataBinding {

    @NonNull
    public final CarReportEdit startEdit;

    @NonNull
    public final CarReportEdit endEdit;

    @NonNull
    public final CarReportEdit noteEdit;

    @NonNull
    public final CarReportEdit contactEdit;

    @NonNull
    public final CarReportMap mapView;

    @NonNull
    public final CarReportImage photoImage;

    @NonNull
    public final TextView submitText;

    /**
     * Parameter order differs from field order: photoImage and mapView come third and fourth,
     * before noteEdit and contactEdit. The four CarReportEdit slots share one type, so a caller
     * that swaps two of them still compiles but wires the wrong view into each field.
     */
    protected CarReportMapBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , CarReportEdit startEdit, CarReportEdit endEdit, CarReportImage photoImage
            , CarReportMap mapView, CarReportEdit noteEdit, CarReportEdit contactEdit
            , TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startEdit = startEdit;
        this.endEdit = endEdit;
        this.noteEdit = noteEdit;
        this.contactEdit = contactEdit;
        this.mapView = mapView;
        this.photoImage = photoImage;
        this.submitText = submitText;
    }

}

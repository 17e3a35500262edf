/*
 * Abstract binding for a road report form that keeps final references to two CarReportEdit inputs,
 * a CarReportRoadView, a CarReportImage and a submit TextView, each assigned once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.car.online.report.widget.CarReportImage;
import com.caltevan.client.car.online.report.widget.CarReportRoadView;

public abstract class CarReportRoadBinding extends ViewDataBinding {

    @NonNull
    public final CarReportEdit startEdit;

    @NonNull
    public final CarReportEdit remarkEdit;

    @NonNull
    public final CarReportRoadView roadView;

    @NonNull
    public final CarReportImage photoImage;

    @NonNull
    public final TextView submitText;

    /**
     * Callers pass startEdit, photoImage, remarkEdit, submitText and roadView in that order.
     * startEdit and remarkEdit share a type, so swapping them compiles but binds each to the
     * other's field.
     */
    protected CarReportRoadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CarReportEdit startEdit, CarReportImage photoImage, CarReportEdit remarkEdit
            , TextView submitText, CarReportRoadView roadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startEdit = startEdit;
        this.remarkEdit = remarkEdit;
        this.roadView = roadView;
        this.photoImage = photoImage;
        this.submitText = submitText;
    }

}

/*
 * Holds final references to nine views that a subclass passes in once through the protected
 * constructor, which forwards the binding component, root view and local field count to
 * ViewDataBinding. The fields are public so callers reach the views directly; nothing here reads
 * or changes them after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.car.online.report.widget.CarReportImage;
import com.caltevan.client.car.online.report.widget.CarReportMap;
import com.caltevan.client.car.online.report.widget.CarReportScene;

/**
 * Online
 * 车辆申报
 */
public abstract class CarReportBinding extends ViewDataBinding {

    @NonNull
    public final CarReportEdit descEdit;
    @NonNull
    public final CarReportImage reportImage;
    @NonNull
    public final CarReportMap reportMap;
    @NonNull
    public final LinearLayout reportLayout;

    @NonNull
    public final TextView snippetText;
    @NonNull
    public final CarReportEdit phoneEdit;
    @NonNull
    public final CarReportScene sceneSelector;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView titleText;

    /**
     * descEdit and phoneEdit are both CarReportEdit, and snippetText, submitButton and titleText
     * are all TextView. Passing any of these out of order compiles and wires the wrong views.
     */
    protected CarReportBinding(Object _bindingComponent, View _root, int _localFieldCount
                , CarReportEdit descEdit, CarReportImage reportImage, CarReportMap reportMap
                , LinearLayout reportLayout, TextView snippetText, CarReportEdit phoneEdit
                , CarReportScene sceneSelector, TextView submitButton
                , TextView titleText) {

        // The field assignments below can run only after ViewDataBinding has been built from these
        // three arguments.
        super(_bindingComponent, _root, _localFieldCount);

        // Each parameter goes to the field of the same name. The fields are final, so this
        // constructor is the only place they can be set.
        this.descEdit = descEdit;
        this.reportImage = reportImage;
        this.reportMap = reportMap;
        this.reportLayout = reportLayout;
        this.snippetText = snippetText;
        this.phoneEdit = phoneEdit;
        this.sceneSelector = sceneSelector;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }
}

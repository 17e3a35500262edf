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
    public final CarReportEdit reportEdit;
    @NonNull
    public final CarReportImage reportImage;
    @NonNull
    public final CarReportMap reportMap;
    @NonNull
    public final LinearLayout reportLayout;

    @NonNull
    public final TextView reportTitle;
    @NonNull
    public final CarReportEdit remarkEdit;
    @NonNull
    public final CarReportScene reportScene;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView cancelText;

    /**
     * reportEdit and remarkEdit are both CarReportEdit, and reportTitle, submitText and cancelText
     * are all TextView. Passing any of these out of order compiles and wires the wrong views.
     */
    protected CarReportBinding(Object _bindingComponent, View _root, int _localFieldCount
                , CarReportEdit reportEdit, CarReportImage reportImage, CarReportMap reportMap
                , LinearLayout reportLayout, TextView reportTitle, CarReportEdit remarkEdit
                , CarReportScene reportScene, TextView submitText
                , TextView cancelText) {

        super(_bindingComponent, _root, _localFieldCount);

        // Each final field is assigned once here and never changes after construction.
        this.reportEdit = reportEdit;
        this.reportImage = reportImage;
        this.reportMap = reportMap;
        this.reportLayout = reportLayout;
        this.reportTitle = reportTitle;
        this.remarkEdit = remarkEdit;
        this.reportScene = reportScene;
        this.submitText = submitText;
        this.cancelText = cancelText;
    }
}

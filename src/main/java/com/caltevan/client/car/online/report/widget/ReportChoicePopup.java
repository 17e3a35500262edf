/*
 * A full-screen popup that offers four report actions and a close button, relaying each action to
 * a listener set through setOnChangeListener. The constructor inflates the layout, wires the
 * clicks and turns off clipping so the window can extend beyond the screen bounds. showPopup
 * toggles the popup: it dismisses it when it is showing and otherwise shows it anchored at the
 * top. Both public methods return this so that calls can be chained.
 */
package com.caltevan.client.car.online.report.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;

public class ReportChoicePopup extends PopupWindow {

    private final View contentView;
    private OnReportChoiceListener listener;

    @SuppressLint("InflateParams")
    public ReportChoicePopup(Activity activity){
        // Fills the whole window in both directions.
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with a null root because the popup's content has no parent view yet.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_car_report,null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initListeners(activity);
        setClippingEnabled(false);
    }

    private void initListeners(Activity activity) {
        LinearLayout button = contentView.findViewById(R.id.popup_car_report_layout);
        AppUtil.isNavigationBarExist(activity,button);
        // The four action buttons do not dismiss the popup; it closes through the close button,
        // through an outside touch, or through another showPopup call.
        RxViewUtils.clicks(contentView.findViewById(R.id.popup_car_report_feedback),v->onFeedbackClick(v));
        RxViewUtils.clicks(contentView.findViewById(R.id.popup_car_report_add),v->onAddClick(v));
        RxViewUtils.clicks(contentView.findViewById(R.id.popup_car_report_correct),v->onCorrectClick(v));
        RxViewUtils.clicks(contentView.findViewById(R.id.popup_car_report_road),v->onRoadClick(v));
        ImageView close = contentView.findViewById(R.id.popup_car_report_close);
        close.setOnClickListener(v->onCloseClick(v));
    }

    private void onCloseClick(View view){
        dismiss();
    }

    private void onFeedbackClick(Void v){
        if(listener!=null) listener.onFeedback();
    }

    private void onAddClick(Void v){
        if(listener!=null) listener.onAdd();
    }

    private void onCorrectClick(Void v){
        if(listener!=null) listener.onCorrect();
    }

    private void onRoadClick(Void v){
        if(listener!=null) listener.onRoad();
    }

    @NonNull
    public ReportChoicePopup setOnChangeListener(OnReportChoiceListener listener){
        this.listener = listener;
        return this;
    }

    @NonNull
    public ReportChoicePopup showPopup(){
        if(isShowing()){
            dismiss();
        }else {
            // The animation style is set before showAtLocation so that it applies to this show.
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            showAtLocation(contentView,Gravity.TOP,0, 0);
        }
        return this;
    }

    public interface OnReportChoiceListener{
        void onFeedback();
        void onAdd();
        void onRoad();
        void onCorrect();
    }
}

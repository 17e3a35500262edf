/*
 * Full-screen popup that lists a bus route's stations. The constructor inflates the layout and
 * wires its clicks, setData fills the labels, and showPopup toggles it over the activity's window.
 * Tapping the backdrop or the close button dismisses it.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;

public class BusPassPopup extends PopupWindow {
    private final Activity activity;
    private final View contentView;

    private TextImage startView,upView,endView,downView;

    @SuppressLint("InflateParams")
    public BusPassPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_pass_station,null);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        initViews();
        // Turning clipping off lets the window extend past the screen bounds, so the backdrop can
        // cover the whole window.
        this.setClippingEnabled(false);
    }

    private void initViews(){
        LinearLayout mainLayout = contentView.findViewById(R.id.bus_pass_layout);
        AppUtil.isNavigationBarExist(activity, mainLayout);
        contentView.findViewById(R.id.bus_pass_root).setOnClickListener(v->this.onRootClick(v));
        // Because the inner layout has its own click listener, it consumes taps, so touches inside
        // the card never reach the root listener that dismisses.
        mainLayout.setOnClickListener(v->onLayoutClick(v));
        contentView.findViewById(R.id.bus_pass_close).setOnClickListener(v->onCloseClick(v));

        startView = contentView.findViewById(R.id.bus_pass_start);
        upView = contentView.findViewById(R.id.bus_pass_up);
        downView = contentView.findViewById(R.id.bus_pass_down);
        endView = contentView.findViewById(R.id.bus_pass_end);

    }



    private void onRootClick(View view){
        this.dismiss();
    }
    private static void onLayoutClick(View view){
        LogF.d("view","点击");
    }
    private void onCloseClick(View view){
        this.dismiss();
    }
    public BusPassPopup setData(String start,String down,String end){
        startView.setText(start);
        // upView also gets the start name, so it shows the same text as startView.
        upView.setText(start);
        downView.setText(down);
        endView.setText(end);
        return this;
    }

    /**
     * Works as a toggle: a call while showing dismisses instead; otherwise the popup is anchored
     * to the top of the decor view.
     */
    public BusPassPopup showPopup(){
        if(isShowing()){
            dismiss();
        }else{
            this.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP,0,0);
        }
        return this;
    }
}

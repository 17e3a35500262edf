/*
 * Full-screen popup for choosing one or two passengers. selectedCount holds the choice, and
 * updateSelection restyles both buttons from it after each change. Confirming dismisses the popup
 * and then passes the count to the listener. showPopup toggles visibility, and both it and
 * setOnChangeListener return this for chaining.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;

/**
 * 拼车选择人数
 **/

public class CarpoolCountPopup extends PopupWindow {

    private final View contentView;
    private Context context;
    private CarpoolCountPopup.OnCarpoolCountListener listener;

    private final int valueOne = 1;
    private final int valueTwo = 2;
    /**
     * Starts at one, so confirming without tapping either option reports 1.
     */
    private int selectedCount = valueOne;

    private TextView ensureButton;
    private TextView oneButton;
    private TextView twoButton;

    @SuppressLint("InflateParams")
    public CarpoolCountPopup(Activity activity){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(activity)
                .inflate(R.layout.popup_car_online_carpool_count,null);
        // Stored as the Activity, because showPopup casts it back to get the window's decor view.
        context = activity;
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews(activity);
        setClippingEnabled(false);
    }

    /**
     * Only values 1 and 2 are handled; any other value leaves both buttons styled as they were.
     */
    private void updateSelection(){
        if(selectedCount == valueOne){
            oneButton.setBackgroundResource(R.drawable.shape_blue_frame_8);
            oneButton.setTextColor(ContextCompat.getColor(context, R.color.blue_text_8));
            twoButton.setBackgroundResource(R.drawable.car_shape_grey_frame_8_1);
            twoButton.setTextColor(ContextCompat.getColor(context,R.color.grey_text_10));
        }else if(selectedCount == valueTwo){
            twoButton.setBackgroundResource(R.drawable.shape_blue_frame_8);
            twoButton.setTextColor(ContextCompat.getColor(context, R.color.blue_text_8));
            oneButton.setBackgroundResource(R.drawable.car_shape_grey_frame_8_1);
            oneButton.setTextColor(ContextCompat.getColor(context,R.color.grey_text_10));
        }
    }

    private void initViews(Activity activity){
        AppUtil.isNavigationBarExist(activity,(LinearLayout)contentView.findViewById(R.id.popup_carpool_count_root));

        ensureButton = contentView.findViewById(R.id.popup_carpool_count_ensure);
        // The ensure button goes through RxViewUtils, so its callback takes a Void, while the
        // other buttons use plain click listeners.
        RxViewUtils.clicks(ensureButton,this::confirmSelection);

        oneButton = contentView.findViewById(R.id.popup_carpool_count_one);
        oneButton.setOnClickListener(this::selectOne);
        twoButton = contentView.findViewById(R.id.popup_carpool_count_two);
        twoButton.setOnClickListener(this::selectTwo);

        View closeBtn = contentView.findViewById(R.id.popup_carpool_count_close);
        closeBtn.setOnClickListener(this::closePopup);

        // Applies the highlighted style for the default count of one on first display.
        updateSelection();
    }

    private void selectOne(View view){
        // Skips restyling when the option is already selected.
        if(selectedCount != valueOne){
            selectedCount = valueOne;
            updateSelection();
        }
    }

    private void selectTwo(View view){
        if(selectedCount != valueTwo){
            selectedCount = valueTwo;
            updateSelection();
        }
    }

    private void confirmSelection(Void v){
        // Without a listener a confirm tap does nothing and the popup stays open.
        if(listener != null && selectedCount > 0){
            // Dismissal comes before the callback, so the listener runs with the popup already
            // closed.
            dismiss();
            listener.onEnsure(selectedCount);
        }
    }

    private void closePopup(View v){
        dismiss();
    }

    public CarpoolCountPopup setOnChangeListener(OnCarpoolCountListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * A call while showing only dismisses it without showing again, so two calls in a row close
     * it; otherwise it appears at the top of the activity's decor view with the picker animation.
     */
    public CarpoolCountPopup showPopup(){
        if(isShowing()){
            dismiss();
        }else {
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnCarpoolCountListener{
        void onEnsure(int count);
    }
}

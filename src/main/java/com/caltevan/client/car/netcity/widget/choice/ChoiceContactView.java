/*
 * Inflates one passenger chip that shows a name with a delete icon. A click on that icon reports
 * the chip's stored position to whichever OnChoiceListener was set. The dialog gives each chip its
 * index in its passenger list, so that value has to be set again whenever the list shifts.
 */
package com.caltevan.client.car.netcity.widget.choice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.inter.OnChoiceListener;

public class ChoiceContactView extends LinearLayout {

    private TextView textView;

    /**
     * Index supplied by the owner through setPosition; it stays 0 until that is called.
     */
    private int position;

    private OnChoiceListener deleteListener;


    public ChoiceContactView(Context context) {
        super(context);
        setupViews(context);
    }

    public ChoiceContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_choice_contact,this,true);
        textView = (TextView)findViewById(R.id.choice_contact_text);
        RxViewUtils.clicks((ImageView)findViewById(R.id.choice_contact_delete),this::onDeleteClick);
    }

    /**
     * Does nothing when no listener is set. The position sent is whatever was last set, not looked
     * up afresh at click time.
     */
    private void onDeleteClick(Void unused) {
        if(deleteListener != null){
            deleteListener.onChoice(position);
        }
    }

    public void setOnDeleteListener(OnChoiceListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setText(String text){
        textView.setText(text);
    }
}

/*
 * Inflates a row with an icon, a main text and a tip text, all taken from the CharterDec XML
 * attributes when the view is built from layout. Only an XML constructor exists, so the content is
 * fixed at inflation time and there are no setters.
 */
package com.caltevan.client.car.charter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class CharterDecView extends LinearLayout {

    public CharterDecView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        initView(context, attr);
    }

    @SuppressLint("CustomViewStyleable")
    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.include_car_charter_dec,this,true);

        ImageView iconView = findViewById(R.id.charter_dec_icon);
        TextView textView = findViewById(R.id.charter_dec_text);
        TextView tipView = findViewById(R.id.charter_dec_tip);

        // Reads cd_text, cd_tip and cd_image. Missing text attributes come back as null, and a
        // missing image gives resource id 0.
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.CharterDec, 0,0);
        String text = typed.getString(R.styleable.CharterDec_cd_text);
        String tip = typed.getString(R.styleable.CharterDec_cd_tip);
        int icon = typed.getResourceId(R.styleable.CharterDec_cd_image,0);
        iconView.setImageResource(icon);
        textView.setText(text);
        tipView.setText(tip);

        // The TypedArray must be recycled after the last read and must not be used afterwards.
        typed.recycle();
    }
}

/*
 * Holds the image and name views of one banner item, looking them up once by id when the holder is
 * built so each later bind can reuse them.
 */
package com.caltevan.client.car.charter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

/**
 *轮播图加载view
 */
public class CharterImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textView;

    public CharterImageHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.item_car_charter_banner_icon);
        textView = view.findViewById(R.id.item_car_charter_banner_name);
    }
}

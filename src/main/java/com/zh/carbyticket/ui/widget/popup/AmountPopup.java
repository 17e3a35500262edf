/*
 * Popup that lists passenger counts as "N人" rows in a white vertical list, added to the caller's
 * root view over a half-transparent black backdrop. setList replaces all rows. Tapping a row
 * passes that row's count to the listener.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 选择乘车人数：每个人数一项，点选回调该人数
 */
public class AmountPopup extends PopupPaul {

    private final LinearLayout listLayout;
    private final onItemClickListener listener;

    public AmountPopup(View contentView, int width, int height, onItemClickListener listener) {
        super(contentView, width, height, true);
        this.listener = listener;
        listLayout = new LinearLayout(contentView.getContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(Color.WHITE);
        // The list is attached only when the root is a ViewGroup.
        if (contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).addView(listLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        contentView.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
    }

    public void setList(List<Integer> amounts) {
        listLayout.removeAllViews();
        Context context = listLayout.getContext();
        for (final Integer amount : amounts) {
            TextView item = new TextView(context);
            item.setText(amount + "人");
            item.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            item.setPadding(0, 36, 0, 36);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the count itself, so onItemClick's position parameter receives the
                    // amount, for example 3 for "3人", not the row index.
                    listener.onItemClick(amount);
                }
            });
            listLayout.addView(item);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}

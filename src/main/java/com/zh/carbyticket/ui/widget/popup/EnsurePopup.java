/*
 * Single-button notice that reuses DeletePopup with the cancel button set to GONE, so it takes no
 * space. It sets the content at construction and forwards the ensure tap to the given listener
 * after the popup closes; that listener must be non-null.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.content.Context;
import android.view.View;

/**
 * 提示弹出框：提示内容和一个确定按钮，点击确定交给listener
 */
public class EnsurePopup extends DeletePopup {

    public EnsurePopup(Context context, View contentView, String content, int width, int height,
                       final View.OnClickListener listener) {
        super(contentView, width, height);
        setContent(content);
        cancelView.setVisibility(View.GONE);
        setOnClickEnsureListener(new onClickEnsureListener() {
            @Override
            public void onClickEnsure(View view) {
                listener.onClick(view);
            }
        });
    }
}

/*
 * Choice popup with two fixed items, so the callback receives 0 for taking a photo and 1 for
 * choosing from the album.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.content.Context;
import android.view.View;

import java.util.Arrays;

/**
 * 选择图片来源：拍照（0）或从相册选择（1）
 */
public class CameraPopup extends ChoiceItemPopup {

    public CameraPopup(Context context, View contentView, int width, int height) {
        super(context, contentView, Arrays.asList("拍照", "从相册选择"), width, height);
    }
}

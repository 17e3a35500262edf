package com.zh.carbyticket.ui.widget;

public class GlideRoundTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
}

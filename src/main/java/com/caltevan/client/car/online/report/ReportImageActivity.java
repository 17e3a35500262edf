/*
 * Shows one photo, passed as a Uri under "reportImage", at full screen width when it fits and
 * otherwise scaled down to the screen height minus 60dp.
 */
package com.caltevan.client.car.online.report;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BlankPresenter;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ScreenUtil;

import java.io.IOException;
import java.io.InputStream;

import app.databinding.BaseApiModel;
import app.databinding.TitleBarBinding;

public class ReportImageActivity extends BaseCarActivity<BlankPresenter, TitleBarBinding> {

    /**
     * Decodes the whole bitmap and sizes backIcon by aspect ratio. Take a 1080x2340 screen where
     * 60dp is 180px, so maxHeight is 2160. A 4000x3000 photo gives a height of 1080*3000/4000 =
     * 810, under the limit, so it shows at 1080x810. A 1000x3000 photo gives 3240, so the height
     * becomes 2160 and the width 1000*2160/3000 = 720.
     */
    private void showImage(Uri uri) {
        if (uri == null) return;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A stream that does not decode leaves the view empty.
            if (bitmap == null) return;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int maxHeight = ScreenUtil.getScreenHeight(mContext) - Dip.dip2px(60);
            int currentHeight = ScreenUtil.getScreenWidth(mContext) * height / width;
            ViewGroup.LayoutParams layoutParams = mDataBinding.backIcon.getLayoutParams();
            int finalHeight;
            int finalWidth;
            if (currentHeight < maxHeight) {
                finalHeight = currentHeight;
                finalWidth = ScreenUtil.getScreenWidth(mContext);
            } else {
                finalWidth = width * maxHeight / height;
                finalHeight = maxHeight;
            }
            layoutParams.width = finalWidth;
            layoutParams.height = finalHeight;
            mDataBinding.backIcon.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadImageFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Expects extras to be present, as startImagePreview always adds them.
        if (extras.containsKey("reportImage")) {
            showImage(extras.getParcelable("reportImage"));
        }
    }

    @Override
    protected BlankPresenter initPresenter() {
        return new BlankPresenter(this, this, new BaseApiModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_report_image);
        loadImageFromIntent();
    }
}

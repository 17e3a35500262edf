/*
 * Binds the photo list: the add placeholder shows a framed drawable and the add view, while a
 * picked photo is decoded from its content URI and shows a delete button. Clicks on the image and
 * delete views are registered as child clicks for the owning screen to handle.
 */
package com.caltevan.client.car.online.report.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.ReportImageBean;
import com.caltevan.lib.layout.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 上传照片列表
 */
public class ReportImageAdapter extends BaseQuickAdapter<ReportImageBean, BaseViewHolder> {

    private final Context context;

    public ReportImageAdapter(Context context, List<ReportImageBean> mData) {
        super(R.layout.item_car_report_image, mData);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportImageBean entity) {
        RoundImageView imageView = holder.getView(R.id.item_report_image);
        if (entity.isAdd()) {
            imageView.setImageResource(R.drawable.car_shape_blue_frame_8_1);
        } else {
            // The full bitmap is decoded on every bind. On IOException only the stack trace is
            // printed, and the image view keeps what it showed before.
            try (InputStream in = context.getContentResolver().openInputStream(entity.getUri())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // setGone shows the view when the flag is true: photos get the delete view, and the
        // placeholder gets the add view.
        holder.setGone(R.id.item_report_delete, !entity.isAdd())
                .setGone(R.id.item_report_add, entity.isAdd())
                .addOnClickListener(R.id.item_report_image)
                .addOnClickListener(R.id.item_report_delete)
        ;
    }
}

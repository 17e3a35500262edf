/*
 * Downloads an image from a URL on a background thread with Picasso, then stores it as a JPEG in
 * the device's MediaStore image collection and reports the outcome through the view's toast.
 * savePic starts a SavePicTask, whose doInBackground fetches the bitmap and whose onPostExecute
 * hands it to saveToPhoto on the main thread using the presenter's mContext. saveToPhoto inserts a
 * MediaStore row first, writes the compressed bitmap into it, deletes the row if anything throws,
 * and broadcasts a media scan only after a successful write. The TicketWebView contract also holds
 * URL markers, schemes and payment URL prefixes as shared string constants.
 */
package com.caltevan.ticket.main.presenter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.FileUtil;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.HomeModel;
import com.squareup.picasso.Picasso;

import java.io.OutputStream;

public class TicketWebPresenter extends BaseTicketPresenter<TicketWebPresenter.TicketWebView, HomeModel> {


    public TicketWebPresenter(Context mContext, TicketWebView mView, HomeModel mModel) {
        super(mContext, mView, mModel);
    }

    /**
     * Returns at once, because the download and save finish later on the task's callbacks.
     */
    public void savePic(String picUrl) {
        new SavePicTask(mContext).execute(picUrl);
    }

    @SuppressLint({"StaticFieldLeak", "NewApi"})
    class SavePicTask extends AsyncTask<String, Void, Bitmap> {
        private final Context context;

        SavePicTask(Context context) {
            this.context = context;
        }

        @Override
        protected Bitmap doInBackground(String... voids) {
            Bitmap bitmap = null;
            String url = voids[0];
            try {
                bitmap = Picasso.with(context)
                        .load(url)
                        .get();
            } catch (Exception ignored) {
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap makes the compress call inside saveToPhoto's try block throw, so the
            // inserted row is deleted and the failure toast is shown.
            saveToPhoto(mContext, bitmap);
        }
    }

    public void saveToPhoto(Context context, Bitmap bitmap) {

        // The current milliseconds make each display name distinct, for example
        // Picture_123456.jpg.
        String fileName = "Picture_" + System.currentTimeMillis() + ".jpg";
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, fileName);
        // From Android 10 (Q) the row is placed under Pictures/ by relative path; older versions
        // instead receive an absolute file path under the app's external files directory in the
        // DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");
        } else {
            contentValues.put(MediaStore.Images.ImageColumns.DATA, context.getExternalFilesDir("").getAbsolutePath() + "/" + fileName);
        }

        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        OutputStream out = null;
        try {
            // The stream writes into the row that insert just created, so insert must run first.
            out = context.getContentResolver().openOutputStream(uri);
            // Quality 100 is the highest JPEG quality the compressor accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            mView.toast("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            LogF.e("savePicError", "" + e);
            // Closes the stream here too, because the exception may have been thrown before the
            // close call in the try block.
            FileUtil.closeQuietly(out);
            // The row is deleted only when insert returned one, so a failed save leaves no empty
            // image entry behind.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            mView.toast("保存失败");
            return;
        }
        // Reached only on success, because the catch block returns.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * View contract for this presenter; besides BaseTicketView it adds only string constants.
     */
    public interface TicketWebView extends BaseTicketView {
        String CARD_SUCCESS = "#/CardSucees?id=";
        String BACK_TO_HOME = "##backToHome=1";
        String BACK_TO_VC_KEY = "backToVC";
        /**
         * 自定义标志位
         */
        String BACK_TO_VC = "##backToVC=1";

        /**
         * 自定义标志分隔符
         */
        String INTERVAL = "##";
        /**
         * 自定义起点标志位
         */
        String START_PLACE_TYPE = "startPlaceType";
        /**
         * 自定义终点标志位
         */
        String TARGET_PLACE_TYPE = "targetPlaceType";

        /**
         * 自定义参数（？）
         */
        String QUESTION = "?";
        /**
         * 自定义参数（[）
         */
        String LEFT_BRACKET="[";
        /**
         * 约定的打电话标志
         */
        String TEL = "tel:";
        /**
         * 约定的android和js连接标志
         */
        String JSB = "jsbridge:";
        /**
         * 支付宝标志
         */
        String ALIPAY_1 = "alipays:";
        /**
         * 支付宝标志
         */
        String ALIPAY_2 = "alipay";
        /**
         * 微信支付
         */
        String WX_PAY = "weixin://wap/pay?";
        /**
         * 支付结果回调
         */
        String PAY_RESULT_1 = "https://wappaygw.alipay.com/service/";
        /**
         * 支付结果回调
         */
        String PAY_RESULT_2 = "https://openapi.alipay.com/gateway.do/";

        /**
         * 支付结果回调
         */
        String PAY_RESULT_3 = "http://wappaygw.alipay.com/service/";
    }
}

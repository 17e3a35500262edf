/*
 * Presenter for a web screen with three helpers: checking whether any activity handles an alipays
 * intent, reading one query parameter out of a URL, and saving a remote image into the shared
 * picture collection. savePic starts a ShareTask, which loads the bitmap with Picasso off the main
 * thread and then passes it to saveToPhoto on the main thread. saveToPhoto writes a JPEG through
 * the content resolver and reports the outcome through the view's toast. BaseWebView only holds
 * string constants for URL prefixes and page markers.
 */
package com.caltevan.base.web.presenter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.log.LogF;
import com.squareup.picasso.Picasso;

import java.io.OutputStream;

public class BaseWebPresenter extends BaseLibPresenter<BaseWebPresenter.BaseWebView, IBaseModel> {

    public BaseWebPresenter(Context context, BaseWebView view, IBaseModel iModel) {
        super(context, view, iModel);
    }

    /**
     * 判断手机是否安装支付宝
     */
    public boolean checkAliPayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent("android.intent.action.VIEW", uri);
        // True when the package manager of the application context finds at least one activity
        // that can handle a VIEW intent for this URI.
        return it.resolveActivity(BaseApplication.getInstance().getContext().getPackageManager()) != null;
    }

    /**
     * 根据参数名返回参数值
     * @param url
     * @param value
     * @return
     */
    public String getValueByName(String url,String value){
        // Takes everything after the first "?". With no "?", indexOf gives -1 and +1 gives 0, so
        // the whole URL is searched. Example: "a?x=1&y=2" with name "y" returns "2".
        String param=url.substring(url.indexOf("?")+1);
        String[]  paramGroup=param.split("&");
        for (String v:paramGroup){
            // Returns the value of the first pair whose name equals the given name, without the
            // "name=" text. Returns "" when no pair matches.
            if (v.startsWith(value+"=")){
                return v.substring(value.length()+1);
            }
        }
        return "";
    }

    /**
     * 保存图片到本地
     *
     * @param url
     */
    public void savePic(String url) {
        // AsyncTask runs the download in doInBackground off the main thread and delivers the
        // bitmap to onPostExecute on the main thread.
        new ShareTask(mContext).execute(url);
    }

    public void saveToPhoto(Context context, Bitmap bitmap) {
        String fileName = "Picture_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
        // From Android Q on, the row is placed under Pictures/ through RELATIVE_PATH. Older
        // versions instead set the DATA column to a file path inside the app's external files
        // directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/");
        } else {
            String filePath = context.getExternalFilesDir("").getAbsolutePath() + "/" + fileName;
            values.put(MediaStore.Images.Media.DATA, filePath);
        }
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // Creates the media row first and returns its content Uri. The image bytes are then
        // written through that Uri.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(uri);
            // Quality 100 is the highest JPEG setting. A null bitmap from a failed download throws
            // here and lands in the catch block.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            mView.toast("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            LogF.e("savePicError", "" + e);
            // On failure the stream is closed and the already-inserted row is deleted, so no empty
            // entry remains in the gallery.
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            mView.toast("保存失败");
            return;
        }
        // Asks the media scanner to index the new content Uri after a successful write.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        context.sendBroadcast(intent);

    }

    public interface BaseWebView extends IBaseView {
        String JSB = "jsbridge:";
        String TEL = "tel:";
        String WX_PAY = "weixin://wap/pay?";
        String ALIPAY_1 = "alipays:";
        String ALIPAY_2 = "alipay";
        String PAY_RESULT_1 = "https://wappaygw.alipay.com/service/";
        String PAY_RESULT_2 = "https://openapi.alipay.com/gateway.do/";
        String PAY_RESULT_3 = "http://wappaygw.alipay.com/service/";
        String WEB_CUSTOM_SING = "##";
        String PAY_TITLE_BACK = "##backToNative";
        String PAY_BACK = "##payFinish";
        String PAY_BACK_VC_1 = "backToVC";
        String PAY_BACK_VC = "##backToVC=1";
        String PAY_BACK_HOME = "##backToHome=1";
        String PAY_FAIL = "##quickUrl";
    }

    /**
     * Single-use task. The bitmap result goes straight to saveToPhoto.
     */
    @SuppressLint({"StaticFieldLeak", "NewApi"})
    class ShareTask extends AsyncTask<String, Void, Bitmap> {
        private final Context context;

        ShareTask(Context context) {
            this.context = context;
        }

        // Load the image in background.
        @Override
        protected Bitmap doInBackground(String... params) {
            String url = params[0];
            try {
                // Picasso's get() blocks until the image loads. Any exception, such as a bad URL
                // or a network error, yields null.
                return Picasso.with(context).load(url).get();
            } catch (Exception e) {
                return null;
            }
        }

        // Save the loaded image to the gallery
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Saves with the presenter's mContext, not the task's own context field.
            saveToPhoto(mContext, bitmap);
        }
    }
}

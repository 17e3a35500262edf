/*
 * Presents a full-screen share sheet that sends the page described by a ShareBean to WeChat chat,
 * WeChat Moments, QQ, Qzone or Alipay through each platform's SDK. setShareBean must be called
 * before any item is tapped, because every share path reads the bean's title, description, web URL
 * and icon URL. Tapping an item starts its share and dismisses the sheet at once. The WeChat paths
 * need a thumbnail bitmap. It is fetched with OkHttp on a background thread, replaced by the
 * recoloured app logo when the fetch fails, and handed back through the handler to shareToWechat,
 * which clears the cached bitmap after use.
 */
package com.caltevan.ticket.main.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.caltevan.app.data.entity.ShareBean;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.data.entity.main.ShareInfo;
import com.caltevan.ticket.main.adapter.ShareAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zh.carbyticket.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SharePopup extends PopupWindow implements View.OnClickListener {

    private final Activity activity;

    private final View contentView;

    /**
     * These tags are passed as the type argument through loadThumbAndShare and the handler
     * message; shareToWechat picks the chat scene for the session tag and the Moments scene for
     * anything else.
     */
    private final String wechatSessionTag = "umeng_wechat_custom";

    private final String wechatCircleTag = "umeng_wxcircle_custom";

    private ShareBean shareBean;

    private final List<ShareInfo> shareInfos = new ArrayList<>();

    private Tencent tencent;

    private TencentShareListener tencentListener;

    /**
     * Cached thumbnail shared by the download callback, shareToWechat and shareToAlipay;
     * shareToWechat sets it back to null after attaching it, so each WeChat share normally
     * downloads the icon again.
     */
    private Bitmap thumbnail;

    /**
     * Carries download results from the OkHttp callback back to handleMessage.
     */
    private MyHandler handler;

    public SharePopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_share_dialog, null);
        this.activity = activity;
        setContentView(contentView);
        setOutsideTouchable(true);
        initHandler();
        setupViews();
        setClippingEnabled(false);

    }


    private void setupViews() {
        LinearLayout layout = contentView.findViewById(R.id.popup_share_layout);
        AppUtil.isNavigationBarExist(activity, layout);
        // Giving the inner panel a listener makes it clickable, so taps inside the panel are
        // consumed there instead of falling through to popup_share_root, which dismisses.
        layout.setOnClickListener(this);
        contentView.findViewById(R.id.popup_share_root).setOnClickListener(this);
        contentView.findViewById(R.id.popup_share_cancel).setOnClickListener(this);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        tencentListener = new TencentShareListener();
        shareInfos.clear();
        // The order of these entries must match the positions in the click switch below: 0 WeChat
        // chat, 1 Moments, 2 QQ, 3 Qzone, 4 Alipay.
        shareInfos.add(new ShareInfo("微信", R.drawable.ticket_socialize_wechat));
        shareInfos.add(new ShareInfo("微信朋友圈", R.drawable.ticket_socialize_wxcircle));
        shareInfos.add(new ShareInfo("QQ", R.drawable.ticket_socialize_qq));
        shareInfos.add(new ShareInfo("QQ空间", R.drawable.ticket_socialize_qzone));
        shareInfos.add(new ShareInfo("支付宝", R.drawable.ticket_socialize_alipay));
        RecyclerView recyclerView = contentView.findViewById(R.id.popup_share_grid);
        ShareAdapter adapter = new ShareAdapter(shareInfos);
        recyclerView.setAdapter(adapter);
        // Four columns, so the five entries take two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        loadThumbAndShare(wechatSessionTag);
                        break;
                    case 1:
                        loadThumbAndShare(wechatCircleTag);
                        break;
                    case 2:
                        shareToQQ();
                        break;
                    case 3:
                        shareToQzone();
                        break;
                    case 4:
                        shareToAlipay();
                        break;
                }
                // Dismisses for every position, including the WeChat ones whose thumbnail download
                // may still be running; that share finishes later through the handler.
                dismiss();
            }
        });
    }

    /**
     * Uses a cached thumbnail directly. Otherwise it downloads the bean's icon and ends by posting
     * a what=1 message, except when the response has no body, in which case that tap shares
     * nothing.
     */
    private void loadThumbAndShare(final String type) {
        if (thumbnail != null) {
            shareToWechat(type);
        } else {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(shareBean.getIconUrl()).build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // When the network call fails, the recoloured app logo becomes the thumbnail
                    // so the share still goes ahead.
                    Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo);
                    thumbnail = ImageUtil.changeColor(bm);
                    Message msg = new Message();
                    msg.obj = type;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.body() == null) {
                        return;
                    }
                    InputStream inputStream = response.body().byteStream();
                    // A non-2xx response, or bytes BitmapFactory cannot decode, leaves thumbnail
                    // null, which triggers the logo fallback below.
                    thumbnail = response.isSuccessful() ? BitmapFactory.decodeStream(inputStream) : null;
                    // decodeStream has already consumed the stream by the time the response is
                    // closed.
                    response.close();
                    if (thumbnail == null) {
                        thumbnail = ImageUtil.changeColor(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo));
                    }
                    // Posted through the handler because OkHttp runs this callback on its own
                    // background thread, not on the thread that created the popup.
                    Message msg = new Message();
                    msg.obj = type;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Only what == 1 is acted on, with msg.obj holding one of the WeChat tags; it returns false in
     * every case.
     */
    private boolean handleMessage(Message message) {
        if (message.what == 1) {
            shareToWechat((String) message.obj);
        }
        return false;
    }

    private void initHandler() {
        handler = new MyHandler(activity, message -> SharePopup.this.handleMessage(message));
    }

    private void shareToWechat(String type) {
        // This first API instance is used only to register the app id and check that WeChat is
        // installed; a second instance created below sends the request.
        IWXAPI weChatApi = WXAPIFactory.createWXAPI(activity, com.caltevan.ticket.util.AppUtil.getMetaData("wx_app_id"), true);
        weChatApi.registerApp(com.caltevan.ticket.util.AppUtil.getMetaData("wx_app_id"));
        if (!weChatApi.isWXAppInstalled()) {
            ToastUtil.showShortToast(activity, "微信未安装！");
            return;
        }
        IWXAPI wechat = WXAPIFactory.createWXAPI(activity, com.caltevan.ticket.util.AppUtil.getMetaData("wx_app_id"));
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getWebUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getDescription();
        if (thumbnail != null) {
            // Thumbnail data is limited to 32 KB: compress it, otherwise fall back to the app logo
            byte[] bytes;
            bytes = com.caltevan.ticket.util.AppUtil.bmpToByteArray(thumbnail, false);
            // The limit is 32 * 1024 = 32768 bytes. A 50000-byte thumbnail is re-encoded via
            // bitmap2Bytes with 32, and the logo is used only if the result is still over 32768.
            if (bytes.length > 32 * 1024) {
                bytes = ImageUtil.bitmap2Bytes(thumbnail, 32);
                if (bytes.length > 32 * 1024) {
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo);
                    bitmap = ImageUtil.changeColor(bitmap);
                    thumbnail = bitmap;
                    bytes = com.caltevan.ticket.util.AppUtil.bmpToByteArray(bitmap, true);
                }
            }
            msg.thumbData = bytes;
            // Clearing the cache means the next WeChat share downloads the icon again rather than
            // reusing this bitmap.
            thumbnail = null;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Any type other than the session tag, including the Moments tag, is sent to the timeline
        // scene.
        if (type.equals(wechatSessionTag)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.transaction = com.caltevan.ticket.util.AppUtil.buildTransaction("webpage");
        wechat.sendReq(req);
    }

    private void shareToQzone() {
        if (tencent == null) {
            ToastUtil.showShortToast(activity, "初始化失败！");
            return;
        }
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.showShortToast(activity, "QQ未安装！");
            return;
        }
        final Bundle bundle = new Bundle();
        // QQ and Qzone both pass req_type 1 together with title, summary and target URL from the
        // bean.
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareBean.getTitle());
        bundle.putString("summary", shareBean.getDescription());
        bundle.putString("targetUrl", shareBean.getWebUrl());
        ArrayList<String> imgUris = new ArrayList<>();
        // Qzone takes a list of image URLs; an empty icon URL is replaced by an android.resource
        // URI inside this package.
        imgUris.add(TextUtil.isEmptyString(shareBean.getIconUrl()) ? ("android.resource://" + activity.getPackageName() + "/2131493098") : shareBean.getIconUrl());
        bundle.putStringArrayList("imageUrl", imgUris);
        tencent.shareToQzone(activity, bundle, tencentListener);
    }

    private void shareToQQ() {
        if (tencent == null) {
            ToastUtil.showShortToast(activity, "初始化失败！");
            return;
        }
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.showShortToast(activity, "QQ未安装！");
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareBean.getTitle());
        bundle.putString("summary", shareBean.getDescription());
        bundle.putString("targetUrl", shareBean.getWebUrl());
        // QQ takes a single image URL string, with the same android.resource fallback as Qzone
        // when the icon URL is empty.
        bundle.putString("imageUrl", TextUtil.isEmptyString(shareBean.getIconUrl()) ? ("android.resource://" + activity.getPackageName() + "/2131493098") : shareBean.getIconUrl());
        bundle.putString("appName", activity.getResources().getString(com.caltevan.lib.R.string.app_name));
        bundle.putString("cflag", "");
        tencent.shareToQQ(activity, bundle, tencentListener);
    }

    private void shareToAlipay() {
        boolean isAliPayInstalled = com.caltevan.ticket.util.AppUtil.checkAliPayInstalled();
        if (!isAliPayInstalled) {
            ToastUtil.showShortToast(activity, "支付宝未安装！");
            return;
        }
        IAPApi zfbApi = APAPIFactory.createZFBApi(activity, "YOUR_ALIPAY_APP_ID", false);
        APWebPageObject webPageObject = new APWebPageObject();
        webPageObject.webpageUrl = shareBean.getWebUrl();
        APMediaMessage mediaMessage = new APMediaMessage();
        mediaMessage.mediaObject = webPageObject;
        mediaMessage.title = shareBean.getTitle();
        mediaMessage.description = shareBean.getDescription();
        // Only absolute http or https icon URLs are passed as thumbUrl; anything else, such as a
        // relative path or an empty string, is replaced by the recoloured logo bitmap.
        boolean isNullImage = TextUtil.isEmptyString(shareBean.getIconUrl())
                || (!shareBean.getIconUrl().startsWith("http://") && !shareBean.getIconUrl().startsWith("https://"));
        if (isNullImage) {
            Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo);
            // This also fills the shared thumbnail cache, so a WeChat share made afterwards reuses
            // the logo instead of downloading the icon.
            thumbnail = ImageUtil.changeColor(bm);
            mediaMessage.setThumbImage(thumbnail);
        } else {
            mediaMessage.thumbUrl = shareBean.getIconUrl();
        }
        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = mediaMessage;
        // A millisecond timestamp keeps transaction ids distinct across shares.
        req.transaction = "WebShare" + System.currentTimeMillis();
        zfbApi.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The outer root acts as a backdrop: tapping it or the cancel button closes the sheet.
        if (i == R.id.popup_share_root || i == R.id.popup_share_cancel) {
            dismiss();
        } else if (i == R.id.popup_share_layout) {
            LogF.e("sharePopup", "点击");
        }
    }

    public SharePopup setShareBean(ShareBean bean) {
        this.shareBean = bean;
        return this;
    }

    /**
     * Toggles: calling it while the sheet is showing closes it.
     */
    public SharePopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    /**
     * Only errors reach the user, as a toast with the SDK's message; completion, cancel and
     * warnings are ignored.
     */
    class TencentShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showShortToast(activity, uiError.errorMessage);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {
        }
    }

}

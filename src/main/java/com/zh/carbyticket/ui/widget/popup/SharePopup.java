/*
 * Offers sharing a fixed text to WeChat, WeChat Moments, QQ or Sina Weibo through ShareSDK, plus a
 * cancel button. The main constructor initialises ShareSDK and routes the five buttons to onClick.
 * For each platform, onClick builds that platform's share parameters, attaches shareListener for
 * result toasts, starts the share and closes the popup without waiting. Weibo takes two steps:
 * onClick only asks for authorisation with weiboListener, and that listener's onComplete then
 * builds and sends the share through shareListener. The listeners use the stored context, so
 * results can still be toasted after the popup has closed.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zh.carbyticket.R;
import com.zh.carbyticket.util.Toast;

import java.util.HashMap;

public class SharePopup extends PopupPaul {
    private Context context;

    /**
     * Handles only the Weibo authorisation step. Success starts the actual share, while cancel or
     * error shows a toast and nothing is shared.
     */
    private PlatformActionListener weiboListener = new PlatformActionListener() {

        @Override
        public void onCancel(Platform arg0, int arg1) {
            Toast.showShortToast(context, "授权取消！");
        }

        @Override
        public void onComplete(Platform arg0, int arg1,
                               HashMap<String, Object> arg2) {

            // Runs after authorisation succeeds, so the share itself reports through
            // shareListener, not this listener.
            SinaWeibo.ShareParams shareParams = new SinaWeibo.ShareParams();
            shareParams.setText("测试分享的文本");
            Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            //设置分享事件回调
            weibo.setPlatformActionListener(shareListener);
            //执行分享
            weibo.share(shareParams);

        }

        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            Toast.showShortToast(context, "授权出错！");

        }

    };
    /**
     * Result listener used by every platform's share call. Each outcome only shows a toast.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {

        @Override
        public void onCancel(Platform arg0, int arg1) {
            Toast.showShortToast(context, "分享取消！");

        }

        @Override
        public void onComplete(Platform arg0, int arg1,
                               HashMap<String, Object> arg2) {
            Toast.showShortToast(context, "分享成功！");
        }

        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            Toast.showShortToast(context, "分享出错！");
        }
    };

    public SharePopup(Context context, View contentView, int width, int height) {
        // Animation style 0 and isBG true: the window is focusable, has a transparent background,
        // closes on a menu key press and accepts outside touches.
        super(contentView, width, height, 0, true);
        this.context = context;
        initKeyListener();
    }

    /**
     * No buttons are bound and context stays null here. Only the parent's setup is applied.
     */
    public SharePopup(View contentView, int width, int height, boolean isBG) {
        super(contentView, width, height, isBG);
    }

    private void initKeyListener() {
        // 初始化shareSDK
        ShareSDK.initSDK(context);
        // ShareSDK is initialised just above, before any button can be clicked, since every share
        // path looks up a platform. All five buttons use this popup's onClick.
        popupPanel.findViewById(R.id.popup_share_weixin)
                .setOnClickListener(this);
        popupPanel.findViewById(R.id.popup_share_friend)
                .setOnClickListener(this);
        popupPanel.findViewById(R.id.popup_share_qq).setOnClickListener(
                this);
        popupPanel.findViewById(R.id.popup_share_xina).setOnClickListener(
                this);
        popupPanel.findViewById(R.id.popup_share_cancel).setOnClickListener(
                this);
    }

    @Override
    public void onClick(View v) {
        // Lets the parent dismiss on popup_delete_cancel before the share ids are checked.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.popup_share_weixin) {
            Toast.showShortToast(context, "分享到微信");
            Wechat.ShareParams sp = new Wechat.ShareParams();
            sp.setTitle("分享标题");
            sp.setText("分享文本");
            sp.setShareType(Platform.SHARE_TEXT);
            Platform weixin = ShareSDK.getPlatform(context, Wechat.NAME);
            // 设置分享事件回调
            weixin.setPlatformActionListener(shareListener);
            // 执行分享
            weixin.share(sp);
            // The popup closes as soon as the share starts, and the outcome arrives later through
            // shareListener.
            dismiss();
        } else if (i == R.id.popup_share_friend) {
            Toast.showShortToast(context, "分享到微信朋友圈");
            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
            sp.setTitle("分享标题");
            sp.setText("分享文本");
            sp.setShareType(Platform.SHARE_TEXT);
            Platform pengyouquan = ShareSDK.getPlatform(context,
                    WechatMoments.NAME);
            // 设置分享事件回调
            pengyouquan.setPlatformActionListener(shareListener);
            // 执行分享
            pengyouquan.share(sp);
            dismiss();
        } else if (i == R.id.popup_share_qq) {
            Toast.showShortToast(context, "分享到qq");
            QQ.ShareParams shareParams = new QQ.ShareParams();
            shareParams.setText("测试分享的文本");
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.setPlatformActionListener(shareListener);
            qq.share(shareParams);

            dismiss();

        } else if (i == R.id.popup_share_xina) {
            Toast.showShortToast(context, "分享到新浪微博");
            Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            //设置分享事件回调
            weibo.setPlatformActionListener(weiboListener);
            // Only authorisation starts here. The share is sent from weiboListener's onComplete
            // once authorisation succeeds.
            weibo.authorize();
            dismiss();

        } else if (i == R.id.popup_share_cancel) {
            dismiss();
        }
    }
}

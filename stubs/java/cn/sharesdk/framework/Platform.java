/*
 * Stand-in for ShareSDK's Platform. No share client can be reached here: share and authorize
 * report to the listener, on the main looper, that the platform's client is not installed.
 */
package cn.sharesdk.framework;

import standin.Main;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        notInstalled(ACTION_SHARE);
    }

    public void authorize() {
        notInstalled(ACTION_AUTHORIZING);
    }

    private void notInstalled(int action) {
        PlatformActionListener l = listener;
        if (l != null) {
            Main.post(() -> l.onError(this, action, new IllegalStateException(name + " client is not installed")));
        }
    }

    public static class ShareParams {
        private String title;
        private String text;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}

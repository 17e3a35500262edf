/*
 * Holds compression options: a least compress size (default 100), an alpha flag and a target Uri.
 * Builder writes every setting into a single instance created in its constructor, and create
 * returns that same instance rather than a copy.
 */
package com.sl.utakephoto.compress;

import android.net.Uri;

public class CompressConfig {

    private int leastCompressSize = 100;
    private boolean focusAlpha;
    private Uri targetUri;

    /**
     * Private, so instances come only from Builder.
     */
    private CompressConfig() {
    }

    public static class Builder {

        private CompressConfig config;

        public Builder() {
            config = new CompressConfig();
        }

        public Builder setLeastCompressSize(int leastCompressSize) {
            config.setLeastCompressSize(leastCompressSize);
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            config.setFocusAlpha(focusAlpha);
            return this;
        }

        public Builder setTargetUri(Uri uri) {
            config.setTargetUri(uri);
            return this;
        }

        /**
         * Returns the instance being built, so Builder setter calls made after create still change
         * the config already handed out.
         */
        public CompressConfig create() {
            return config;
        }
    }

    public int getLeastCompressSize() {
        return leastCompressSize;
    }

    public void setLeastCompressSize(int leastCompressSize) {
        this.leastCompressSize = leastCompressSize;
    }

    public boolean isFocusAlpha() {
        return focusAlpha;
    }

    public void setFocusAlpha(boolean focusAlpha) {
        this.focusAlpha = focusAlpha;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public void setTargetUri(Uri targetUri) {
        this.targetUri = targetUri;
    }
}

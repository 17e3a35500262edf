/*
 * Immutable pair of a share name and an int icon value, fixed at construction, with the name
 * passed first.
 */
package com.caltevan.app.data.entity;

public class ShareInfo {

    private final String shareName;

    private final int shareIcon;

    public ShareInfo(String shareName, int shareIcon) {
        this.shareIcon = shareIcon;
        this.shareName = shareName;
    }

    public int getShareIcon() {
        return shareIcon;
    }

    public String getShareName() {
        return shareName;
    }
}

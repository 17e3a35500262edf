/*
 * An immutable name and int icon pair, both fixed at construction; the constructor takes the name
 * first and the icon second.
 */
package com.caltevan.ticket.data.entity.main;

public class ShareInfo {
    private final int shareIcon;
    private final String shareName;

    public ShareInfo(String name, int icon){
        this.shareIcon = icon;
        this.shareName = name;
    }

    public int getShareIcon(){
        return shareIcon;
    }

    public String getShareName(){
        return shareName;
    }
}

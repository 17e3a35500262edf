/*
 * Stand-in for the old Baidu map SDK's popup click listener.
 */
package com.baidu.mapapi.map;

public interface PopupClickListener {
    void onClickedPopup(int index);
}

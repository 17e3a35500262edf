/*
 * Shows a share popup for a link, opens the app market, and releases sharing resources.
 */
package com.caltevan.base.sdk;

import android.app.Activity;

/**分享相关SDK接口
 *
 */
public interface BstShareApi {

    void showSharePopup(Activity activity, String title, String content, String shareUrl, String imgUrl);

    void launchAppMarket(Activity activity);

    void shareDestroy();

}

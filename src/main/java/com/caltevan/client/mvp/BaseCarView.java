/*
 * Base view contract plus non-cancellable loading and a one-button text popup.
 */
package com.caltevan.client.mvp;

import com.caltevan.base.mvp.IBaseView;

public interface BaseCarView extends IBaseView {

    @Override
    void loadingNoCancel();

    void showPopup(String text);
}

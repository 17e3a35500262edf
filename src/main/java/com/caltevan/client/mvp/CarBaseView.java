/*
 * Extends the base view contract and re-declares loadingNoCancel, which CarBaseFragment
 * implements.
 */
package com.caltevan.client.mvp;

import com.caltevan.base.mvp.IBaseView;

public interface CarBaseView extends IBaseView {
    @Override
    void loadingNoCancel();
}

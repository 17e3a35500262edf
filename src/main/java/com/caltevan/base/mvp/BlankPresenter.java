/*
 * Presenter with no behavior of its own that connects a plain IBaseView to an IBaseModel.
 */
package com.caltevan.base.mvp;

import android.content.Context;

/**
 * 空的Presenter
 */

public class BlankPresenter extends BaseLibPresenter<IBaseView, IBaseModel> {
    public BlankPresenter(Context context, IBaseView base, IBaseModel model) {
        super(context, base, model);
    }
}

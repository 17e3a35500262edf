/*
 * Presenter with no behavior of its own, for screens that need only the base view and API model.
 */
package com.caltevan.client.mvp;

import android.content.Context;

import com.caltevan.base.mvp.IBaseView;

import app.databinding.BaseApiModel;

public class BlankPresenter extends BaseCarPresenter<IBaseView, BaseApiModel> {

    public BlankPresenter(Context context, IBaseView view, BaseApiModel model) {
        super(context, view, model);
    }
}

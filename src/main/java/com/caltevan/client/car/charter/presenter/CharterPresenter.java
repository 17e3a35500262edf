/*
 * Presenter for the charter screen that only hands the context, view and CharterRequests model to
 * BaseCarPresenter; it adds no requests, state or callbacks of its own.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.mvp.BaseCarPresenter;

import app.databinding.CharterRequests;

public class CharterPresenter extends BaseCarPresenter<CharterPresenter.CharterView, CharterRequests> {

    public CharterPresenter(Context mContext, CharterView mView, CharterRequests mModel) {
        super(mContext, mView, mModel);
    }

    public interface CharterView extends IBaseView {
    }
}

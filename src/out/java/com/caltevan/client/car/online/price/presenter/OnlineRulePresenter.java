/*
 * Presenter with no members of its own; it binds an OnlineModel to a view interface that adds
 * nothing to IBaseView, so all its behaviour comes from BaseCarPresenter.
 */
package com.caltevan.client.car.online.price.presenter;

import android.content.Context;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BaseCarPresenter;

public class OnlineRulePresenter extends BaseCarPresenter<OnlineRulePresenter.OnlinePriceView, OnlineModel> {

    public OnlineRulePresenter(Context context, OnlinePriceView view, OnlineModel model) {
        super(context, view, model);
    }

    public interface OnlinePriceView extends IBaseView {
    }
}

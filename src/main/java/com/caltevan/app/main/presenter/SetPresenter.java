/*
 * Presenter for a settings screen that only passes its context, view and model on to the base
 * presenter.
 */
package com.caltevan.app.main.presenter;

import app.ticket.model.GlobalInfoModel;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;

/**
 * Describe: 设置
 */

public class SetPresenter extends BaseTicketPresenter<SetPresenter.SetView, GlobalInfoModel> {

    public SetPresenter(Context context, SetView view, GlobalInfoModel mModel) {
        super(context, view, mModel);
    }

    public interface SetView extends BaseTicketView {
        /**
         * Constant available to implementing views; nothing in this presenter reads it.
         */
        int SHOW_SIZE = 2;
    }
}

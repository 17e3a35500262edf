/*
 * Presenter that holds a public list of TabBean items, which getCancelList refills with five fixed
 * text entries, for an IBaseView backed by an AccountModel.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;

import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.lib.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

public class CancelChoicePresenter extends BaseLibPresenter<IBaseView, AccountModel> {

    public List<TabBean> mCancelList = new ArrayList<>();

    public CancelChoicePresenter(Context context, IBaseView iBaseView, AccountModel model) {
        super(context, iBaseView, model);
    }

    public void getCancelList(){
        // Clearing first means repeated calls rebuild the same five entries instead of appending
        // duplicates; each entry is built with its flag set to false.
        mCancelList.clear();
        mCancelList.add(new TabBean("所有订单已完结并且无纠纷", false));
        mCancelList.add(new TabBean("账号将无法登录(含网站、APP、小程序等)", false));
        mCancelList.add(new TabBean("个人信息将被清空(含常用乘客等)", false));
        mCancelList.add(new TabBean("历史订单将无法查询", false));
        mCancelList.add(new TabBean("放弃未使用的优惠券等任何奖励和权益", false));
    }

}

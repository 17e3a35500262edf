/*
 * Presenter for the member-rights screen that connects a MemberView to a CouponModel through
 * BaseLibPresenter. MemberView adds nothing beyond IBaseView.
 */
package com.caltevan.base.member.presenter;

import android.content.Context;

import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

public class MemberRightPresenter extends BaseLibPresenter<MemberRightPresenter.MemberView, CouponModel> {


    public MemberRightPresenter(Context context, MemberView base, CouponModel model) {
        super(context, base, model);
    }

    public interface MemberView extends IBaseView {

    }

}

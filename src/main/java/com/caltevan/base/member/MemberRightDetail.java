/*
 * Shows the detail page for one member benefit, which arrives as the Parcelable extra "info"
 * holding a BenefitsItem. initCreate binds the layout, gives the status bar a white colour, and
 * sets the page title to the benefit name. When the item carries H5 introduce info, it also loads
 * the benefit image and renders the introduce and usage texts as HTML.
 */
package com.caltevan.base.member;

import android.os.Bundle;
import android.text.Html;

import androidx.databinding.DataBindingUtil;

import app.binding.ActivityLibMemberRightDetailBinding;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.member.presenter.MemberRightPresenter;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.StatusBarUtils;

public class MemberRightDetail extends BaseLibActivity<MemberRightPresenter,ActivityLibMemberRightDetailBinding> implements MemberRightPresenter.MemberView {

    private MemberCardResultG.BenefitsItem benefitsItem;

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_member_right_detail);
        StatusBarUtils.initStatusBar(this, R.color.white);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            benefitsItem = bundle.getParcelable("info");
        }
        mDataBinding.memberRightTitle.setTitle(benefitsItem.getName());
        if(benefitsItem.getH5IntroduceInfo()!=null){
            PicassoUtil.picasso(mContext, benefitsItem.getH5IntroduceInfo().getBenefitShowImgUrl(),
                    R.drawable.trans_icon,mDataBinding.memberRightImage);
            // Both texts go through Html.fromHtml, so markup in the content is rendered rather
            // than shown literally; the whole block is skipped when the H5 introduce info is null.
            mDataBinding.memberRightIntroduce.setText(Html.fromHtml(benefitsItem.getH5IntroduceInfo().getPrivilegeIntroduceContent()));
            mDataBinding.memberRightExplain.setText(Html.fromHtml(benefitsItem.getH5IntroduceInfo().getUseExplainContent()));
        }
    }

    @Override
    protected MemberRightPresenter initPresenter() {
        // The presenter receives this activity twice, once as its context and once as its
        // MemberView, along with a new CouponModel.
        return
            new MemberRightPresenter(this,this,new CouponModel());
    }

}

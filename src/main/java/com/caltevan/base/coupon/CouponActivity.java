/*
 * Shows the user's coupon list and member-card status, and returns the trade type of the coupon
 * the user picks to the calling screen. initCreate binds the layout, wires the list and the
 * throttled click handlers, then asks CouponPresenter for page 1. The presenter answers through
 * notifyCouponList, notifyMemberDetail and notifyToMember, which switch the empty view, the rule
 * entry and the card views on or off. The adapter and the click handlers both read the presenter's
 * couponList. Every card-related tap leads to openMemberCardPage, which sends an H5 jump
 * broadcast.
 */
package com.caltevan.base.coupon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.R;
import com.caltevan.base.coupon.adapter.CouponAdapter;
import com.caltevan.base.coupon.presenter.CouponPresenter;
import com.caltevan.base.data.bean.CommonParam;
import com.caltevan.base.data.bean.H5Param;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.LoadingType;
import com.caltevan.base.data.global.UserInfoDetailResultG;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.binding.CouponBinding;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;

public class CouponActivity extends BaseLibActivity<CouponPresenter, CouponBinding> implements CouponPresenter.CouponView {

    /**
     * Shows the given text left-aligned in a popup with one button. Gravity.LEFT is used instead
     * of START, which is why the RtlHardcoded lint warning is suppressed.
     */
    @SuppressLint("RtlHardcoded")
    private void showInfoPopup(String content) {
        //展示优惠券详情
        new TextPopup(mContext)
                .setText(content, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setTextGravity(Gravity.LEFT).setButton(getResources().getString(R.string.know))
                .showPopup();
    }

    /**
     * <li>打开明细规则</li>
     */
    private void onRuleClick(Void view) {
        openRulePage();
    }

    /**
     * <li>打开会员页面</li>
     */
    private void onCardClick(Void v) {
        openMemberCardPage();
    }

    /**
     * Created in setupList over the presenter's couponList, so it must exist before
     * notifyCouponList runs.
     */
    private CouponAdapter couponAdapter;

    /**
     * <li>初始化优惠券list</li>
     */
    private void setupList() {
        mDataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter(mPresenter.couponList);
        mDataBinding.recycler.setAdapter(couponAdapter);
        mDataBinding.recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.item_lib_coupon_use) {
                    //使用优惠券
                    returnSelectedCoupon(position);
                } else if (viewId == R.id.item_lib_coupon_dec_layout) {
                    //展开
                    boolean isOpen = mPresenter.couponList.get(position).isShowDetail();
                    // Flips the detail flag on the tapped coupon and redraws the whole list so its
                    // expanded section follows the new flag.
                    mPresenter.couponList.get(position).setShowDetail(!isOpen);
                    couponAdapter.notifyDataSetChanged();
                } else if (viewId == R.id.item_lib_coupon_info) {
                    //展示优惠券详情
                    String info = mPresenter.couponList.get(position).getCpdInf();
                    String name = mPresenter.couponList.get(position).getSourceName();
                    // The popup shows the source name on the first line and the coupon info below
                    // it.
                    showInfoPopup(name + "\n" + info);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Load-more paging is switched off for this list; this screen itself requests only page 1,
        // from initCreate.
        couponAdapter.setEnableLoadMore(false);
    }

    /**
     * Returns the coupon's trade type under the "toUsed" extra, with mPageType as the result code,
     * then closes the screen.
     */
    private void returnSelectedCoupon(int position) {
        Intent intent = new Intent();
        intent.putExtra("toUsed", mPresenter.couponList.get(position).getTradeType());
        setResult(mPageType, intent);
        finish();
    }

    private void onCardTipClick(Void v) {
        openMemberCardPage();
    }

    /**
     * <li>初始化点击</li>
     */
    private void setupViews() {
        setupList();
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens the page once.
        RxView.clicks(mDataBinding.ruleView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onRuleClick);
        RxView.clicks(mDataBinding.memberCardView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onCardClick);
        RxView.clicks(mDataBinding.cardTip).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onCardTipClick);
        RxView.clicks(mDataBinding.cardButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onCardBtnClick);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the arrow is first
        // sized to a 12dp square. The same drawable instance is attached to both titles.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.lib_next_white);
        if (drawable != null) {
            int size = Dip.dip2px(12);
            drawable.setBounds(0, 0, size, size);
            mDataBinding.ruleTitle.setCompoundDrawables(null, null, drawable, null);
            mDataBinding.cardTitle.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void onCardBtnClick(Void view) {
        openMemberCardPage();
    }

    /**
     * <li>打开规则详情</li>
     */
    private void openRulePage() {
        customStartSingleActivity(new Intent(mContext, CouponRule.class));
    }

    @NonNull
    @Override
    protected CouponPresenter initPresenter() {
        return new CouponPresenter(this, this, new CouponModel());
    }

    /**
     * <li>打开会员页面</li>
     */
    public void openMemberCardPage() {
        // The H5 address carries the current ad code from BaseApplication as its adcode query
        // value. The jump is sent as a broadcast with BizJumpType.H5 rather than by starting an
        // activity here.
        String url = "https://page.example/gatewappay/#/card?adcode=" + BaseApplication.getInstance().getAdCode();
        CommonParam param = new CommonParam(BizJumpType.H5, null, null, new H5Param(url, "0", "1", "开卡享权益"));
        sendPushCustomBroadcast(param);
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_coupon);
        StatusBarUtils.initStatusBar(this, R.color.white);
        // The views and the adapter must exist before loadCoupons, because the presenter reports
        // back through notifyCouponList, which uses couponAdapter and the binding.
        setupViews();
        mPresenter.loadCoupons(1);

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyCouponList(LoadingType type) {
        // No data shows the empty view and ends load-more. Any other type hides the empty view and
        // shows the rule entry before the list is updated.
        if (type == LoadingType.LOADING_NO_DATA) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            couponAdapter.loadMoreEnd(false);
        } else {
            mDataBinding.emptyView.setVisibility(View.GONE);
            mDataBinding.ruleView.setVisibility(View.VISIBLE);
            if (type == LoadingType.LOADING_COMPLETE) {
                // Only LOADING_COMPLETE redraws the rows; END and FAIL just update the load-more
                // footer state.
                couponAdapter.notifyDataSetChanged();
                couponAdapter.loadMoreComplete();
            } else if (type == LoadingType.LOADING_END) {
                couponAdapter.loadMoreEnd(false);
            } else if (type == LoadingType.LOADING_FAIL) {
                couponAdapter.loadMoreFail();
            }
        }

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void notifyMemberDetail(UserInfoDetailResultG.MemberCarInfo carInfo) {
        //会员信息
        if (carInfo.getHaveMemberCard() == BooleanType.TRUE) {
            mDataBinding.cardButton.setVisibility(View.GONE);
            mDataBinding.cardTip.setVisibility(View.GONE);
            mDataBinding.memberCardView.setVisibility(View.VISIBLE);
            // The remaining days arrive as a string. "2" shows "立即续费" (renew now), "10" shows
            // "已开通" (active), and an empty value skips parsing and shows "已开通".
            String day = carInfo.getResidueActiveDay();
            //设置卡续费文本
            mDataBinding.memberDetailText.setText("您的" + carInfo.getActiveMemberCardName()
                    + "还有" + day + "天就过期了");
            if (!TextUtil.isEmptyString(day) && Integer.parseInt(day) <= 3) {
                mDataBinding.cardStatusText.setText("立即续费");
            } else {
                mDataBinding.cardStatusText.setText("已开通");
            }
        } else {
            mDataBinding.memberCardView.setVisibility(View.GONE);
            // Without a card, the member panel is hidden and the presenter is asked to check the
            // member card.
            mPresenter.checkMemberCard();
        }
    }

    @Override
    public void notifyToMember() {
        // Whether the tip or the button appears depends on the empty view's current visibility, so
        // the result depends on whether notifyCouponList has already run: an empty list shows the
        // tip, and otherwise the button shows.
        if (mDataBinding.emptyView.getVisibility() == View.VISIBLE) {
            mDataBinding.cardTip.setVisibility(View.VISIBLE);
            mDataBinding.cardButton.setVisibility(View.GONE);
        } else {
            mDataBinding.cardTip.setVisibility(View.GONE);
            mDataBinding.cardButton.setVisibility(View.VISIBLE);
        }
    }
}

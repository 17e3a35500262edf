/*
 * Shows the user's active coupons in a list and a membership banner, and returns the chosen
 * coupon's trade type to the calling screen. On create it sets the layout, builds the list, wires
 * throttled clicks, then asks CouponPresenterTicket for page 1 of the coupons and for the
 * member-card status. The presenter calls back through notifyCouponList and notifyMemberDetail.
 * The adapter is built on the presenter's own mCouponList object, so the list and the adapter stay
 * in step only while the presenter changes that list in place.
 */
package com.caltevan.ticket.expand.coupon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.coupon.CouponRule;
import com.caltevan.base.coupon.adapter.CouponAdapter;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.LoadingType;
import com.caltevan.base.data.global.UserInfoDetailResultG;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTicketCouponBinding;
import com.caltevan.ticket.expand.coupon.presenter.CouponPresenterTicket;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.CouponModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class TicketCouponActivity extends BaseTicketActivity<CouponPresenterTicket,ActivityTicketCouponBinding> implements CouponPresenterTicket.CouponView{

    /**
     * Built in setupCouponRecycler over mPresenter.mCouponList. It is null until initView runs, so
     * notifyCouponList must not arrive before initCreate has set it up.
     */
    private CouponAdapter couponAdapter;

    /**
     * 前往会员购买
     * @param view
     */
    private void onMemberClick(Void view){
        jumpToMember();
    }

    /**
     * 优惠券规则
     * @param view
     */
    private void onCouponRuleClick(Void view){
        openCouponRule();
    }

    /**
     * The position indexes mPresenter.mCouponList directly, which works because the adapter shows
     * that same list. The trade type goes back under the "toUsed" extra with mPageType as the
     * result code, and then the screen closes.
     */
    private void returnCouponResult(int position) {
        Intent intent = new Intent();
        intent.putExtra("toUsed", mPresenter.mCouponList.get(position).getTradeType());
        setResult(mPageType, intent);
        finish();
    }

    /**
     * The text is black and left-aligned, in a popup with one button labelled from R.string.know.
     */
    @SuppressLint("RtlHardcoded")
    private void showTextPopup(String text) {
        TextPopup textPopup = new TextPopup(mContext);
        textPopup
                .setText(text, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setTextGravity(Gravity.LEFT)
                .setButton(getResources().getString(R.string.know))
                .showPopup();
    }

    /**
     * The adapter wraps the presenter's list object itself, not a copy. Replacing
     * mPresenter.mCouponList with a new list would leave the adapter showing the old one.
     */
    private void setupCouponRecycler() {
        mDataBinding.libCouponRecycle.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter(mPresenter.mCouponList);
        mDataBinding.libCouponRecycle.setAdapter(couponAdapter);
        mDataBinding.libCouponRecycle.addOnItemTouchListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap is routed by the id of the child view that was touched within the item.
                int id = view.getId();
                if (id == R.id.item_lib_coupon_use) {
                    returnCouponResult(position);
                } else if (id == R.id.item_lib_coupon_dec_layout) {
                    boolean isShow = mPresenter.mCouponList.get(position).isShowDetail();
                    // This flips the item's detail flag. The full refresh on the next line redraws
                    // the item expanded or collapsed.
                    mPresenter.mCouponList.get(position).setShowDetail(!isShow);
                    getCouponAdapter().notifyDataSetChanged();
                } else if (id == R.id.item_lib_coupon_info) {
                    String decString = mPresenter.mCouponList.get(position).getCpdInf();
                    String name = mPresenter.mCouponList.get(position).getSourceName();
                    // The popup shows the source name on the first line and the coupon description
                    // below it.
                    showTextPopup(name+"\n"+decString);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The presenter asks for up to 1000 coupons in one request, so paging by scroll is turned
        // off.
        couponAdapter.setEnableLoadMore(false);
    }

    /**
     * 打开优惠券规则
     */
    private void openCouponRule(){
        customStartActivity(new Intent(mContext, CouponRule.class));
    }

    private void initView(){
        setupCouponRecycler();

        // throttleFirst passes only the first click in each one-second window and drops the rest,
        // so a double tap opens the rules screen once.
        RxView.clicks(mDataBinding.libCouponRule)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(this::onCouponRuleClick);

        RxView.clicks(mDataBinding.ticketCouponMemberLayout)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(this::onMemberClick);
    }

    @Override
    protected void initCreate() {
        // The binding must be assigned before initView, because every setup step reads
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_ticket_coupon);
        StatusBarUtils.initStatusBar(mContext, R.color.white);
        initView();
        // Only page 1 is ever requested here.
        mPresenter.getCouponList(1);
        // The banner becomes visible only through notifyMemberDetail. That runs only when the
        // status key is TRUE and the user-detail call succeeds.
        mPresenter.getMemberCardStatus(BaseApplication.getInstance().getAdCode());
    }

    @Override
    protected CouponPresenterTicket initPresenter() {
        return new CouponPresenterTicket(this,this,new CouponModel());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyCouponList(LoadingType loadingType) {
        // With no coupons, the empty view is shown and load-more is ended. This branch leaves the
        // rule link's visibility unchanged.
        if (loadingType == LoadingType.LOADING_NO_DATA) {
            mDataBinding.libCouponNoData.setVisibility(View.VISIBLE);
            couponAdapter.loadMoreEnd(false);
        } else {
            mDataBinding.libCouponNoData.setVisibility(View.GONE);
            // The rule link is shown whenever any non-empty state arrives.
            mDataBinding.libCouponRule.setVisibility(View.VISIBLE);
            if (loadingType == LoadingType.LOADING_COMPLETE){
                couponAdapter.notifyDataSetChanged();
                couponAdapter.loadMoreComplete();
            } else if ((loadingType == LoadingType.LOADING_END)) {
                couponAdapter.loadMoreEnd(false);
            } else if (loadingType == LoadingType.LOADING_FAIL) {
                couponAdapter.loadMoreFail();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void notifyMemberDetail(UserInfoDetailResultG.MemberCarInfo memberCarInfo) {
        mDataBinding.ticketCouponMemberLayout.setVisibility(View.VISIBLE);
        // A member sees how many days remain on the card. Anyone else sees an invitation to join.
        if (memberCarInfo.getHaveMemberCard() == BooleanType.TRUE) {
            String dayNum = memberCarInfo.getResidueActiveDay();
            mDataBinding.ticketCouponMemberDec.setText("您的" + memberCarInfo.getActiveMemberCardName() + "还有" + dayNum + "天就过期了");
            // The renew label appears at three days or fewer. For example, "3" gives 立即续费, while
            // "4" or an empty string gives 已开通.
            if (!TextUtil.isEmptyString(dayNum) && Integer.parseInt(dayNum) <= 3) {
                mDataBinding.ticketCouponMemberButton.setText("立即续费");
            } else {
                mDataBinding.ticketCouponMemberButton.setText("已开通");
            }
        } else {
            mDataBinding.ticketCouponMemberDec.setText("开通会员可享更多优惠及多重特权");
            mDataBinding.ticketCouponMemberButton.setText("立即开通");
        }
    }

    /**
     * The item-click listener reads the adapter through this method.
     */
    private CouponAdapter getCouponAdapter() {
        return couponAdapter;
    }
}

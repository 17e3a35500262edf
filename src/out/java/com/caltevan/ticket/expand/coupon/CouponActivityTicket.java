/*
 * Shows the coupons held by the presenter and a member-card banner. The user can expand a coupon's
 * details, open a popup with its info, or pick a coupon, which returns its trade type to the
 * calling screen. On creation the activity sets up the binding, wires the list and the throttled
 * clicks, then asks the presenter for page 1 of coupons and for the member-card status of the
 * application's ad code. The presenter answers through notifyCouponList and notifyMemberDetail.
 * The adapter and the click handlers share mPresenter.mCouponList, so the presenter fills that
 * list and the activity only tells the adapter to redraw.
 */
package com.caltevan.ticket.expand.coupon;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.coupon.CouponRule;
import com.caltevan.base.coupon.adapter.CouponAdapter;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.LoadingType;
import com.caltevan.base.data.global.UserInfoDetailResultG;
import com.caltevan.car.client.R;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.expand.coupon.presenter.CouponPresenterTicket;
import com.caltevan.ticket.http.model.CouponModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.databinding.ActivityTicketCouponBinding;

import java.util.concurrent.TimeUnit;

public class CouponActivityTicket extends TicketBaseActivity<CouponPresenterTicket, ActivityTicketCouponBinding> implements CouponPresenterTicket.CouponView {

    /**
     * Created in initRecycler over the presenter's list, so it must exist before notifyCouponList
     * is called.
     */
    private CouponAdapter couponAdapter;

    /**
     * Page sent with the coupon request; nothing here changes it from 1.
     */
    private int pageNum = 1;

    private void initViews() {
        initRecycler();
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens the rule screen once.
        RxView.clicks(mDataBinding.libCouponRule).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onRuleClick);
        RxView.clicks(mDataBinding.ticketCouponMemberLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onMemberClick);
    }

    private void initRecycler(){
        mDataBinding.libCouponRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the presenter's list itself, so a click position indexes the same list
        // that the handlers below read.
        couponAdapter = new CouponAdapter(mPresenter.mCouponList);
        mDataBinding.libCouponRecycle.setAdapter(couponAdapter);
        mDataBinding.libCouponRecycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.item_lib_coupon_use) {
                    useCoupon(position);
                } else if (id == R.id.item_lib_coupon_dec_layout) {
                    // Flips the item's showDetail flag, then redraws the whole list so the item
                    // shows as expanded or collapsed.
                    boolean isShow = mPresenter.mCouponList.get(position).isShowDetail();
                    mPresenter.mCouponList.get(position).setShowDetail(!isShow);
                    couponAdapter.notifyDataSetChanged();
                } else if (id == R.id.item_lib_coupon_info) {
                    showPopup(mPresenter.mCouponList.get(position).getCpdInf());
                }
            }
        });
        // Load-more is off, so the loadMore calls in notifyCouponList only set the footer state.
        couponAdapter.setEnableLoadMore(false);
    }

    private void useCoupon(int position) {
        Intent intent = new Intent();
        // The chosen coupon's trade type goes back under "toUsed", with mPageType as the result
        // code.
        intent.putExtra("toUsed", mPresenter.mCouponList.get(position).getTradeType());
        setResult(mPageType,intent);
        finish();
    }

    private void onRuleClick(Void unused) {
        openCouponRule();
    }

    private void onMemberClick(Void unused){
        jumpToMember();
    }

    private void openCouponRule(){
        Intent intent = new Intent(mContext,CouponRule.class);
        customStartActivity(intent);
    }


    @Override
    protected CouponPresenterTicket initPresenter() {
        return new CouponPresenterTicket(this,this,new CouponModel());
    }

    @Override
    protected void initCreate() {
        // The binding must be set before initViews reads its views, and initViews must run before
        // the requests so couponAdapter exists when the callbacks arrive.
        mDataBinding = DataBindingUtil.setContentView(this, com.zh.carbyticket.R.layout.activity_ticket_coupon);
        StatusBarUtils.initStatusBar(mContext, com.zh.carbyticket.R.color.white);
        initViews();
        mPresenter.getCouponList(pageNum);
        mPresenter.getMemberCardStatus(BaseApplication.getInstance().getAdCode());
    }

    @Override
    public void notifyCouponList(LoadingType loadingType) {
        // With no data, the empty view shows and loading ends. Otherwise the empty view hides and
        // the rule link shows. COMPLETE redraws and keeps loading open, END redraws and closes it,
        // and FAIL only marks the failure, with no redraw.
        if(loadingType == LoadingType.LOADING_NO_DATA){
            mDataBinding.libCouponNoData.setVisibility(View.VISIBLE);
            couponAdapter.loadMoreEnd(false);
        }else{
            mDataBinding.libCouponNoData.setVisibility(View.GONE);
            mDataBinding.libCouponRule.setVisibility(View.VISIBLE);
            if (loadingType == LoadingType.LOADING_COMPLETE) {
                couponAdapter.notifyDataSetChanged();
                couponAdapter.loadMoreComplete();
            } else if (loadingType == LoadingType.LOADING_END) {
                couponAdapter.notifyDataSetChanged();
                couponAdapter.loadMoreEnd(false);
            } else if (loadingType == LoadingType.LOADING_FAIL) {
                couponAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void notifyMemberDetail(UserInfoDetailResultG.MemberCarInfo memberCarInfo) {
        // The banner stays hidden until member details arrive, then shows for both card states.
        mDataBinding.ticketCouponMemberLayout.setVisibility(View.VISIBLE);
        if(memberCarInfo.getHaveMemberCard() == BooleanType.TRUE){
            String activeDay = memberCarInfo.getResidueActiveDay();
            mDataBinding.ticketCouponMemberDec.setText("您的"+memberCarInfo.getActiveMemberCardName()+"还有"+activeDay+"天就过期了");
            // An empty day count or more than 3 days gives the already-active label, for example
            // "5"; "3", "2" or "0" gives the renew label.
            if(TextUtil.isEmptyString(activeDay) || Integer.parseInt(activeDay) > 3){
                mDataBinding.ticketCouponMemberButton.setText("已开通");
            }else{
                mDataBinding.ticketCouponMemberButton.setText("立即续费");
            }
        }else{
            mDataBinding.ticketCouponMemberDec.setText("开通会员可享更多优惠及多重特权");
            mDataBinding.ticketCouponMemberButton.setText("立即开通");
        }
    }
}

/*
 * Lets the user pick one coupon matched against a CouponRequest, or decline coupons, and hands the
 * choice back to the caller. initCreate reads the request and an optional already-chosen id from
 * the intent, then calls the presenter's matcher for the request's trade type. The presenter
 * reports through notifyCouponList and notifyToMember. The result goes back with mPageType as the
 * result code, either as the "usedCoupon" parcel or as a "notUsed" flag.
 */
package com.caltevan.base.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.R;
import com.caltevan.base.coupon.adapter.CouponChoiceAdapter;
import com.caltevan.base.coupon.presenter.CouponChoicePresenter;
import com.caltevan.base.data.BaseHelper;
import com.caltevan.base.data.bean.CommonParam;
import com.caltevan.base.data.bean.H5Param;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.binding.PageListBinding;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;

/**
 * <li>优惠券选择页面</li>
 */
public class CouponChoice extends BaseLibActivity<CouponChoicePresenter, PageListBinding> implements CouponChoicePresenter.CouponView {


    /**
     * A coupon already marked checked finishes the screen without setting a result, so only an
     * unchecked coupon is sent back as the "usedCoupon" extra.
     */
    private void returnChosenCoupon(int position) {
        if (!mPresenter.couponList.get(position).isCheck()) {
            Intent intent = new Intent();
            intent.putExtra("usedCoupon", mPresenter.couponList.get(position));
            setResult(mPageType, intent);
        }
        finish();
    }

    private void showInfoPopup(String content) {
        //展示优惠券详情
        new TextPopup(mContext)
                .setText(content, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setTextGravity(Gravity.LEFT).setButton(getResources().getString(R.string.know))
                .showPopup();
    }

    /**
     * <li>打开卡页面</li>
     */
    private void onOpenCardClick(Void view) {
        openMemberCardPage();
    }

    /**
     * Created in setupList, then used by addNotUsedHeader and notifyCouponList.
     */
    private CouponChoiceAdapter choiceAdapter;

    /**
     * <li>添加不使用点击</li>
     */
    private void addNotUsedHeader() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header is inflated with a null root, so it gets no parent layout params; the adapter
        // then attaches it as a list header.
        View headerView = inflater.inflate(R.layout.include_coupon_head_view, null);
        RxView.clicks((TextView) headerView.findViewById(R.id.ticket_coupon_not_used))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onNotUsedClick);
        choiceAdapter.addHeaderView(headerView);
    }

    /**
     * <li>不使用优惠券</li>
     */
    private void onNotUsedClick(Void view) {
        returnWithoutCoupon();
    }

    /**
     * <li>设置优惠券列表</li>
     */
    private void setupList() {
        mDataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        choiceAdapter = new CouponChoiceAdapter(mContext, mPresenter.couponList);
        mDataBinding.recycler.setAdapter(choiceAdapter);
        mDataBinding.recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Tapping the description area flips the coupon's detail flag and redraws the
                // list. Tapping the coupon body selects the coupon and closes the page.
                if (viewId == R.id.item_lib_coupon_dec_layout) {
                    boolean isOpen = mPresenter.couponList.get(position).isShowDetail();
                    mPresenter.couponList.get(position).setShowDetail(!isOpen);
                    choiceAdapter.notifyDataSetChanged();
                } else if (viewId == R.id.item_lib_coupon_layout) {
                    //选择优惠券
                    returnChosenCoupon(position);
                } else if (viewId == R.id.item_lib_coupon_info) {
                    //展示优惠券详情
                    String info = mPresenter.couponList.get(position).getCpdInfo();
                    String name = mPresenter.couponList.get(position).getSourceName();
                    // The popup text is the source name, a line break, then the coupon info.
                    showInfoPopup(name + "\n" + info);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * <li>不使用优惠券</li>
     */
    private void returnWithoutCoupon() {
        Intent intent = new Intent();
        // Declining is signalled by a true "notUsed" extra instead of a coupon, still with
        // mPageType as the result code.
        intent.putExtra("notUsed", true);
        setResult(mPageType, intent);
        finish();
    }

    @Override
    protected CouponChoicePresenter initPresenter() {
        return new CouponChoicePresenter(this, this, new CouponModel());
    }

    /**
     * <li>打开会员页面</li>
     */
    public void openMemberCardPage() {
        String url = "https://page.example/gatewappay/#/card?adcode=" + BaseApplication.getInstance().getAdCode();
        CommonParam param = new CommonParam(BizJumpType.H5, null, null, new H5Param(url, "0", "1", "开卡享权益"));
        sendPushCustomBroadcast(param);
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_coupon_choice);
        StatusBarUtils.initStatusBar(mContext, R.color.white);
        // The adapter is built before matching starts, so it already exists when the presenter
        // calls notifyCouponList.
        setupList();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If there are no extras, or no CouponRequest among them, no matching request is made.
            if (bundle.containsKey(BaseHelper.KEY_COUPON_REQUEST)) {
                CouponRequest couponRequest = bundle.getParcelable(BaseHelper.KEY_COUPON_REQUEST);
                if (bundle.containsKey(BaseHelper.KEY_CHOICE_ID)) {
                    // The previously chosen id is stored on the presenter before matching, so it
                    // is already set when the match runs.
                    mPresenter.checkedCouponId = bundle.getString(BaseHelper.KEY_CHOICE_ID);
                }
                //依照票匹配优惠券
                if (couponRequest != null) {
                    // The trade type picks the matcher: ticket orders match by items, intercity
                    // car by ticket count, car hire by the plain request and train by cards. Any
                    // other type sends no request.
                    if (couponRequest.getTradeType().equals(BizType.TICKET.getType())) {
                        mPresenter.matchCouponsByItems(couponRequest);
                    } else if (couponRequest.getTradeType().equals(BizType.CAR_INTERCITY.getType())) {
                        mPresenter.matchCouponsByTicketCount(couponRequest);
                    } else if (couponRequest.getTradeType().equals(BizType.CAR_HIRE.getType())) {
                        mPresenter.matchCoupons(couponRequest);
                    } else if (couponRequest.getTradeType().equals(BizType.TRAIN.getType())) {
                        mPresenter.matchCouponsByCards(couponRequest);
                    }
                }
            }
        }
        // The arrow needs bounds before setCompoundDrawables will draw it, so it is sized to a
        // 12dp square.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.lib_next_white);
        if (drawable != null) {
            int size = Dip.dip2px(12);
            drawable.setBounds(0, 0, size, size);
            mDataBinding.textFirst.setCompoundDrawables(null, null, drawable, null);
        }
        // contentLayout is the open-card entry; only the first tap in each second gets through.
        RxView.clicks(mDataBinding.contentLayout)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onOpenCardClick);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyCouponList() {
        // When there are coupons, the title shows couponCount, the empty page and the card entry
        // are hidden, and the not-used header is added before the list is redrawn.
        if (!mPresenter.couponList.isEmpty()) {
            //可用优惠券
            mDataBinding.titleView.setTitle("可用优惠券(" + mPresenter.couponCount + "张)");
            mDataBinding.page.setVisibility(View.GONE);
            mDataBinding.contentLayout.setVisibility(View.GONE);
            addNotUsedHeader();
            choiceAdapter.notifyDataSetChanged();
        } else {
            //没有优惠券
            mDataBinding.titleView.setTitle("选择优惠券");
            // When there are no coupons, the empty page shows and the presenter checks the member
            // card. contentLayout stays hidden until notifyToMember makes it visible.
            mDataBinding.page.setVisibility(View.VISIBLE);
            mPresenter.checkMemberCard();
        }
    }

    @Override
    public void notifyToMember() {
        mDataBinding.contentLayout.setVisibility(View.VISIBLE);
    }
}

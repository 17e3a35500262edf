/*
 * Drives the profile tab. It shows a header with the user's masked phone and avatar, a member-card
 * banner, and a list of menu rows whose items live in the presenter. At creation the layout is
 * bound, the adapter is wrapped around the presenter's item list, and the presenter is asked to
 * fill it. The presenter then calls back through the OwnView methods to redraw the header, banner
 * or list. Each menu action records a page type in mPageType and opens its screen only when logged
 * in, otherwise it goes to login. onActivityResult reads the result code as a page type and either
 * refreshes the header or re-runs the matching opener.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.UserInfoDetailResultG;
import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.car.online.CommonAddress;
import com.caltevan.client.car.online.OnlineSafe;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.expand.coupon.CouponActivityTicket;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.adapter.OwnAdapter;
import com.caltevan.ticket.main.presenter.OwnPresenterTicket;
import com.caltevan.base.util.CacheActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.meiqia.core.MQManager;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketOwnBinding;

import java.util.concurrent.TimeUnit;

public class OwnActivityTicket extends TicketBaseActivity<OwnPresenterTicket, ActivityTicketOwnBinding> implements OwnPresenterTicket.OwnView {

    /**
     * Wraps the presenter's mItemList instead of holding rows of its own, so notifyOwnList only
     * has to signal a data change.
     */
    private OwnAdapter ownAdapter;

    /**
     * Login state seen by the last refreshView, and null only before the first one. onResume
     * compares it with the current state to decide whether the header must be redrawn.
     */
    private Boolean lastLoginState = null;

    private void initViews() {
        mPageType = PageType.MAIN_OWN.getType();

        refreshView();

        // Both clicks are throttled to the first tap in each second, so a quick double tap opens
        // the target screen once.
        RxView.clicks(mDataBinding.ownTicketLogin)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onPersonalClick);
        RxView.clicks(mDataBinding.ownMemberLayout)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onMemberClick);
    }

    private void onMemberClick(Void aVoid) {
        openMember();
    }

    /**
     * Reopens the main screen on the coupon-to-use page for the given business type, then calls
     * CacheActivity.finishActivity(). A null type does nothing, and onActivityResult drops empty
     * types before calling here.
     */
    private void jumpToCouponUsed(String bizType) {
        if (bizType != null) {
            Intent intent = new Intent(mContext, MainActivityTicket.class);
            intent.putExtra("pageType", PageType.COUPON_TO_USED.getType());
            intent.putExtra("bizType", bizType);
            mContext.startActivity(intent);
            CacheActivity.finishActivity();
        }
    }


    /**
     * Records OWN_MEMBER before the login check, so the page type is set whichever branch runs.
     * The other open methods follow the same pattern with their own page types.
     */
    private void openMember() {
        mPageType = PageType.OWN_MEMBER.getType();
        if (BaseApplication.getInstance().isLogin()) {
            jumpToMember();
        } else {
            jumpToLogin();
        }
    }

    private void onPersonalClick(Void aVoid) {
        openPersonal();
    }

    private void setupRecycler() {
        mDataBinding.ownTicketRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        ownAdapter = new OwnAdapter(mPresenter.mItemList);
        mDataBinding.ownTicketRecycler.setAdapter(ownAdapter);
        // Dispatches on each row's id, not its position, so the presenter can reorder rows without
        // changing what they open. Ids 0 to 7 map to order, passengers, coupons, invoice,
        // feedback, settings, safety and address, and any other id is ignored.
        mDataBinding.ownTicketRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPresenter.mItemList.get(position).getId() == 0) {
                    openOrder();
                } else if (mPresenter.mItemList.get(position).getId() == 1) {
                    openPassenger();
                } else if (mPresenter.mItemList.get(position).getId() == 2) {
                    openCoupon();
                } else if (mPresenter.mItemList.get(position).getId() == 3) {
                    openInvoice();
                } else if (mPresenter.mItemList.get(position).getId() == 4) {
                    openFeedback();
                } else if (mPresenter.mItemList.get(position).getId() == 5) {
                    openSettings();
                } else if (mPresenter.mItemList.get(position).getId() == 6) {
                    openSafe();
                } else if (mPresenter.mItemList.get(position).getId() == 7) {
                    openAddress();
                }
            }
        });
    }

    private void openSafe() {
        mPageType = PageType.OWN_SAFE.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, OnlineSafe.class));
        } else {
            jumpToLogin();
        }
    }

    private void openAddress() {
        mPageType = PageType.OWN_ADDRESS.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, CommonAddress.class));
        } else {
            jumpToLogin();
        }
    }

    /**
     * Records MAIN_OWN rather than a page type of its own.
     */
    private void openFeedback() {
        mPageType = PageType.MAIN_OWN.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, FeedbackActivityTicket.class));
        } else {
            jumpToLogin();
        }
    }

    private void openOrder() {
        mPageType = PageType.MAIN_ORDER.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, OrderActivityTicket.class));
        } else {
            jumpToLogin();
        }
    }

    /**
     * Opens the invoice page in the web activity, with its address passed as the url extra.
     */
    private void openInvoice() {
        mPageType = PageType.OWN_INVOICE.getType();
        if (BaseApplication.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, TicketWebActivity.class);
            intent.putExtra("url", "https://ticket-portal.example/e-invoice-h5/#/index");
            customStartActivity(intent);
        } else {
            jumpToLogin();
        }
    }

    /**
     * The only menu action without a login check. It also passes MAIN_OWN as the second argument
     * to customStartActivity.
     */
    private void openSettings() {
        Intent intent = new Intent(mContext, SetActivityTicket.class);
        mPageType = PageType.MAIN_OWN.getType();
        customStartActivity(intent, mPageType);
    }

    /**
     * Besides the login check, this passes the application's adCode to the coupon screen and hands
     * mPageType to customStartActivity. onActivityResult handles an OWN_COUPON result by reading
     * the toUsed extra.
     */
    private void openCoupon() {
        mPageType = PageType.OWN_COUPON.getType();
        if (BaseApplication.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, CouponActivityTicket.class);
            intent.putExtra("adCode", BaseApplication.getInstance().getAdCode());
            customStartActivity(intent, mPageType);
        } else {
            jumpToLogin();
        }
    }

    private void openPassenger() {
        mPageType = PageType.OWN_PASSENGER.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, PassengerActivity.class));
        } else {
            jumpToLogin();
        }
    }

    private void openPersonal() {
        mPageType = PageType.OWN_PERSONAL.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, PersonalActivityTicket.class));
        } else {
            jumpToLogin();
        }
    }

    /**
     * The recycler and adapter are set up before the presenter fills the list, and mDataBinding
     * must exist before initViews calls refreshView.
     */
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_own);
        setupRecycler();
        mPresenter.showOwnList(true);
        initViews();

        mPresenter.getOwnList();
    }

    @Override
    protected OwnPresenterTicket initPresenter() {
        return new OwnPresenterTicket(mContext, this, new MainModel());
    }


    /**
     * Banner for a card offer: the card name, its top saving amount and the open-now label.
     */
    @Override
    public void notifyMemberDetail(MemberCardResultG cardResultG) {
        mDataBinding.ownMemberLayout.setVisibility(View.VISIBLE);
        mDataBinding.ownMemberName.setText(cardResultG.getCardName());
        mDataBinding.ownMemberDec.setText("最高可省" + cardResultG.getUpMoney() + "元，还有更多尊享权益哦！");
        mDataBinding.ownMemberButton.setText("立即开通");
    }

    /**
     * Banner built from the user's own member info. An active card shows its days remaining, and
     * otherwise the recommended card and its saving are promoted with the open-now label.
     */
    @Override
    public void notifyMemberDetail(UserInfoDetailResultG.MemberCarInfo memberInfo) {
        mDataBinding.ownMemberLayout.setVisibility(View.VISIBLE);

        if (memberInfo.getHaveMemberCard() == BooleanType.TRUE) {
            mDataBinding.ownMemberName.setText(memberInfo.getActiveMemberCardName());
            String day = memberInfo.getResidueActiveDay();
            mDataBinding.ownMemberDec.setText("还有" + day + "日到期，续费省更多！");
            // For example, a day of "2" shows the renewal label, while "10" or an empty string
            // shows the activated label. A non-empty day must be integer text for parseInt.
            if (TextUtil.isEmptyString(day) || Integer.parseInt(day) > 3) {   //会员到期天数大于3天，显示《已开通》；否则，显示《立即续费》
                mDataBinding.ownMemberButton.setText("已开通");
            } else {
                mDataBinding.ownMemberButton.setText("立即续费");
            }
        } else {
            mDataBinding.ownMemberName.setText(memberInfo.getRecommendMemberCardName());
            mDataBinding.ownMemberDec.setText("最高可省" + memberInfo.getRecommendMemberCardUpMoney() + "元，还有更多尊享权益哦！");
            mDataBinding.ownMemberButton.setText("立即开通");
        }
    }

    @Override
    public void notifyOwnList() {
        // Redraws every row, because the adapter reads the presenter's list directly.
        ownAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyUserInfo() {

        // Falls back to a prompt to complete the profile when the cached phone is empty. Otherwise
        // it shows the phone masked by getSecretPhone.
        if (TextUtil.isEmptyString(mPresenter.getUserInfoCache().getPhone())) {
            mDataBinding.ownTicketName.setText("请完善个人资料");
        } else {
            mDataBinding.ownTicketName.setText(TextUtil.getSecretPhone(mPresenter.getUserInfoCache().getPhone()));
        }
        PicassoUtil.picassoGlideRound(mContext, mPresenter.getUserInfoCache().getHeadAccessUrl(), R.mipmap.personal_head_default, mDataBinding.ownTicketHead);

        // Every header redraw also requests the member-card status, so the banner is refreshed
        // together with the header.
        mPresenter.getMemberCardStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogF.e("pageType", resultCode + "");
        // Result codes are compared with page type values. MAIN_OWN, which the personal screen
        // returns after logout, redraws the header. The member, invoice and address codes re-run
        // their openers, so the login check runs again and the target opens once the user is
        // logged in.
        if (resultCode == PageType.MAIN_OWN.getType()) {
            refreshView();
        } else if (resultCode == PageType.OWN_COUPON.getType()) {
            // A coupon screen result may carry a toUsed business type, and only a non-empty one
            // leads to the coupon-to-use page.
            if (data != null && data.getExtras() != null &&
                    data.getExtras().containsKey("toUsed")) {
                String bizType = data.getExtras().getString("toUsed");
                if (!TextUtil.isEmptyString(bizType)) {
                    jumpToCouponUsed(bizType);
                }
            }
        } else if (resultCode == PageType.OWN_PERSONAL.getType()) {
        } else if (resultCode == PageType.OWN_MEMBER.getType()) {
            openMember();
        } else if (resultCode == PageType.OWN_INVOICE.getType()) {
            openInvoice();
        } else if (resultCode == PageType.OWN_ADDRESS.getType()) {
            openAddress();
        } else {
            // Any other code of 100 or more is mapped back to a PageType and opened, but only
            // while logged in. Codes that typeOf cannot map are dropped, and unmatched codes below
            // 100 are ignored.
            if (resultCode >= 100) {
                if (BaseApplication.getInstance().isLogin()) {
                    PageType pageType = PageType.typeOf(resultCode);
                    if (pageType != null) {
                        customStartActivity(pageType);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the customer-service connection when this screen is destroyed.
        MQManager mqManager = MQManager.getInstance(mContext);
        mqManager.closeMeiqiaService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the login state changed since the last refreshView, the whole header is redrawn;
        // otherwise only the member-card status is fetched again. Example: logging out elsewhere
        // makes isLogin false while lastLoginState is still true, so refreshView runs and shows
        // the login prompt.
        if (lastLoginState != null && BaseApplication.getInstance().isLogin() != lastLoginState) {
            refreshView();
        } else {
            mPresenter.getMemberCardStatus();
        }

    }

    @Override
    public void refreshView() {
        // The state is stored before branching, so onResume compares against the state this redraw
        // actually showed.
        lastLoginState = BaseApplication.getInstance().isLogin();
        if (BaseApplication.getInstance().isLogin()) {
            // Cached user info is drawn right away. Without it, getUserInfo is requested instead,
            // and the presenter answers through notifyUserInfo.
            if (mPresenter.getUserInfoCache() != null) {
                notifyUserInfo();
            } else {
                mPresenter.getUserInfo();
            }
        } else {
            // When logged out, the presenter's held result is cleared, and the header is reset to
            // the login prompt and the default avatar.
            mPresenter.userInfoResult = null;
            mDataBinding.ownTicketName.setText("点击登录");
            mDataBinding.ownTicketHead.setImageResource(R.mipmap.ticket_icon_head_default);

        }

    }
}

/*
 * Drives the profile tab: a header showing the signed-in user or a login prompt, a member card
 * banner, and a menu list whose rows open other pages. TicketOwnPresenter holds the menu list
 * (mItemList), the cached user info and the member card requests, and calls back into this
 * activity through the OwnView methods to redraw. The loggedIn field remembers the login state
 * seen by the last refreshLoginView, so onResume can tell whether to redraw the header or only
 * refresh the member card. Most menu actions record mPageType, then open their page or send the
 * user to login, and onActivityResult maps the returned result code to a follow-up action.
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
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.car.online.OnlineSafe;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.main.MainHelper;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.expand.coupon.TicketCouponActivity;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.adapter.OwnAdapter;
import com.caltevan.ticket.main.presenter.TicketOwnPresenter;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.app.main.CommonActivity;
import com.caltevan.app.main.feedback.FeedbackActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.meiqia.core.MQManager;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketOwnBinding;

import java.util.concurrent.TimeUnit;

public class OwnActivity extends BaseTicketActivity<TicketOwnPresenter, ActivityTicketOwnBinding> implements TicketOwnPresenter.OwnView {

    private OwnAdapter ownAdapter;
    /**
     * Null until the first refreshLoginView, and afterwards the login state that call saw.
     * onResume compares the current state against it to detect a login or logout that happened on
     * another page.
     */
    private Boolean loggedIn = null;

    private void initViews() {
        this.mPageType = PageType.MAIN_OWN.getType();
        refreshLoginView();
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap opens the target page once.
        RxView.clicks(mDataBinding.ownTicketLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPersonalClick);
        RxView.clicks(mDataBinding.ownMemberLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onMemberClick);
    }

    /**
     * A null type does nothing. Otherwise MainActivity is started with the COUPON_TO_USED page
     * type and the business type, and then CacheActivity.finishActivity is called.
     */
    private void jumpToUsedCoupon(String type) {
        if (type != null) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("pageType", PageType.COUPON_TO_USED.getType());
            intent.putExtra("bizType", type);
            mContext.startActivity(intent);
            CacheActivity.finishActivity();
        }
    }

    private void onMemberClick(Void unused) {
        openMember();
    }

    /**
     * Shared by the banner click and the OWN_MEMBER result code, so returning from login with that
     * code opens the member page without a second tap.
     */
    private void openMember() {
        mPageType = PageType.OWN_MEMBER.getType();
        if (BaseApplication.getInstance().isLogin()) {
            jumpToMember();
        } else {
            jumpToLogin();
        }
    }

    private void onPersonalClick(Void unused) {
        jumpToPersonal();
    }

    private void initRecycler() {
        mDataBinding.ownTicketRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        ownAdapter = new OwnAdapter(mPresenter.mItemList);
        mDataBinding.ownTicketRecycler.setAdapter(ownAdapter);
        mDataBinding.ownTicketRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row ids map to actions: 0 orders, 1 common, 2 coupons, 3 invoice, 4 feedback, 5
                // settings, 6 safety, 7 about. Any other id does nothing.
                if (mPresenter.mItemList.get(position).getId() == 0) {
                    jumpToOrder();
                } else if (mPresenter.mItemList.get(position).getId() == 1) {
                    jumpToCommon();
                } else if (mPresenter.mItemList.get(position).getId() == 2) {
                    jumpToCoupon();
                } else if (mPresenter.mItemList.get(position).getId() == 3) {
                    jumpToInvoice();
                } else if (mPresenter.mItemList.get(position).getId() == 4) {
                    jumpToFeedback();
                } else if (mPresenter.mItemList.get(position).getId() == 5) {
                    jumpToSet();
                } else if (mPresenter.mItemList.get(position).getId() == 6) {
                    jumpToSafe();
                } else if (mPresenter.mItemList.get(position).getId() == 7) {
                    jumpToAbout();
                }
            }
        });
    }

    /**
     * Each of these methods stores its page type before checking login, so the type is recorded
     * whether the target opens or the user is sent to login.
     */
    private void jumpToSafe() {
        mPageType = PageType.OWN_SAFE.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, OnlineSafe.class));
        } else {
            jumpToLogin();
        }
    }

    private void jumpToCommon() {
        mPageType = PageType.OWN_COMMON.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, CommonActivity.class));
        } else {
            jumpToLogin();
        }
    }

    private void jumpToFeedback() {
        // Feedback records MAIN_OWN rather than a type of its own, and a MAIN_OWN result code only
        // refreshes the header, so feedback does not reopen on its own.
        mPageType = PageType.MAIN_OWN.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, FeedbackActivity.class));
        } else {
            jumpToLogin();
        }
    }

    private void jumpToOrder() {
        mPageType = PageType.MAIN_ORDER.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, OrderActivity.class));
        } else {
            jumpToLogin();
        }
    }

    private void jumpToInvoice() {
        mPageType = PageType.OWN_INVOICE.getType();
        if (BaseApplication.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("url", "https://ticket-page.example/e-invoice-h5/#/index");
            customStartActivity(intent);
        } else {
            jumpToLogin();
        }
    }

    private void jumpToAbout() {
        mPageType = PageType.OWN_ABOUT.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, AboutActivity.class), mPageType);
        } else {
            jumpToLogin();
        }
    }

    private void jumpToSet() {
        // Settings is the only menu target opened without a login check.
        Intent intent = new Intent(mContext, SetActivity.class);
        mPageType = PageType.MAIN_OWN.getType();
        customStartActivity(intent, mPageType);
    }

    private void jumpToCoupon() {
        mPageType = PageType.OWN_COUPON.getType();
        if (BaseApplication.getInstance().isLogin()) {
            Intent tentMine = new Intent(mContext, TicketCouponActivity.class);
            // The coupon page receives the application's current adCode.
            tentMine.putExtra("adCode", BaseApplication.getInstance().getAdCode());
            customStartActivity(tentMine, mPageType);
        } else {
            jumpToLogin();
        }
    }

    private void jumpToPersonal() {
        mPageType = PageType.OWN_PERSONAL.getType();
        if (BaseApplication.getInstance().isLogin()) {
            customStartActivity(new Intent(mContext, PersonalActivity.class));
        } else {
            jumpToLogin();
        }
    }

    @Override
    public void hideMemberView() {
        // notifyMemberDetail sets the layout back to visible whenever member data arrives.
        mDataBinding.ownMemberLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_own);
        // The adapter is created before showOwnList and getOwnList so list notifications have an
        // adapter. initViews comes after the binding is set because refreshLoginView writes to
        // the header views.
        initRecycler();
        mPresenter.showOwnList(true);
        initViews();
        mPresenter.getOwnList();
    }

    @Override
    protected TicketOwnPresenter initPresenter() {
        return new TicketOwnPresenter(mContext, this, new MainModel());
    }

    @Override
    public void notifyMemberDetail(MemberCardResultG memberCardResultG) {
        mDataBinding.ownMemberLayout.setVisibility(View.VISIBLE);
        mDataBinding.ownMemberName.setText(memberCardResultG.getCardName());
        String pay = "最高可省" + memberCardResultG.getUpMoney() + "元，还有更多尊享权益哦！";
        mDataBinding.ownMemberDec.setText(pay);
        mDataBinding.ownMemberButton.setText("立即开通");
    }

    @Override
    public void notifyMemberDetail(UserInfoDetailResultG.MemberCarInfo memberCarInfo) {
        mDataBinding.ownMemberLayout.setVisibility(View.VISIBLE);
        String text;
        // A member sees the active card and the remaining days. Other users see the recommended
        // card and its maximum saving.
        if (memberCarInfo.getHaveMemberCard() == BooleanType.TRUE) {
            mDataBinding.ownMemberName.setText(memberCarInfo.getActiveMemberCardName());
            String pay = memberCarInfo.getResidueActiveDay();
            String dec = "还有" + pay + "日到期，续费省更多！";
            mDataBinding.ownMemberDec.setText(dec);
            // The first label shows when the day count is empty or above 3, the second otherwise.
            // For example, "5" gives the first label and "2" gives the second.
            if (TextUtil.isEmptyString(pay) || Integer.parseInt(pay) > 3) {
                text = "已开通";
            } else {
                text = "立即续费";
            }
        } else {
            mDataBinding.ownMemberName.setText(memberCarInfo.getRecommendMemberCardName());
            String pay = "最高可省" + memberCarInfo.getRecommendMemberCardUpMoney() + "元，还有更多尊享权益哦！";
            mDataBinding.ownMemberDec.setText(pay);
            text = "立即开通";
        }
        mDataBinding.ownMemberButton.setText(text);
    }

    @Override
    public void notifyOwnList() {
        ownAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyUserInfo() {
        // An empty phone shows a prompt instead of the masked number. The head image falls back to
        // the default icon.
        mDataBinding.ownTicketName.setText(TextUtil.isEmptyString(mPresenter.getUserInfoCache().getPhone()) ?
                "请完善个人资料" : TextUtil.getSecretPhone(mPresenter.getUserInfoCache().getPhone()));
        PicassoUtil.picassoGlideRound(mContext, mPresenter.getUserInfoCache().getHeadAccessUrl(),
                R.mipmap.ticket_icon_head_default, mDataBinding.ownTicketHead);
        // The member card status is requested after the header is filled, so the banner refreshes
        // each time user info is shown.
        mPresenter.getMemberCardStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogF.e("pageType", resultCode + "");
        // Result codes equal to the PageType values are checked first, so codes that match these
        // page types never reach the generic branch for 100 or more.
        if (resultCode == PageType.MAIN_OWN.getType()) {
            refreshLoginView();
        } else if (resultCode == PageType.OWN_COUPON.getType()) {
            // The coupon page can return a business type under KEY_TO_USED. Only a non-empty value
            // leads on to jumpToUsedCoupon.
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey(MainHelper.KEY_TO_USED)) {
                    String pay = data.getExtras().getString(MainHelper.KEY_TO_USED);
                    if (!TextUtil.isEmptyString(pay)) {
                        jumpToUsedCoupon(pay);
                    }
                }
            }
        } else if (resultCode == PageType.OWN_PERSONAL.getType()) {
            // Only logs, so logging in from the personal entry does not open the personal page
            // afterwards.
            LogF.e("clickTest", "如果点击登录不自动进入个人信息");
        } else if (resultCode == PageType.OWN_MEMBER.getType()) {
            openMember();
        } else if (resultCode == PageType.OWN_INVOICE.getType()) {
            jumpToInvoice();
        } else if (resultCode >= 100) {
            if (BaseApplication.getInstance().isLogin()) {
                PageType pageType = PageType.typeOf(resultCode);
                if (pageType != null) {
                    customStartActivity(pageType);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the service obtained from MQManager when this activity is destroyed.
        MQManager.getInstance(mContext).closeMeiqiaService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A changed login state redraws the whole header. When logged in with cached info, that
        // path also requests the member status through notifyUserInfo. An unchanged state only
        // refreshes the member status.
        if (loggedIn != null && BaseApplication.getInstance().isLogin() != loggedIn) {
            refreshLoginView();
        } else {
            mPresenter.getMemberCardStatus();
        }

    }

    @Override
    public void refreshLoginView() {
        // Recorded before branching so the next onResume compares against this state.
        loggedIn = BaseApplication.getInstance().isLogin();
        if (BaseApplication.getInstance().isLogin()) {
            if (mPresenter.getUserInfoCache() != null) {
                notifyUserInfo();
            } else {
                mPresenter.getUserInfo();
            }
        } else {
            // Clearing userInfoResult on logout leaves no earlier account data in the presenter
            // for the next login.
            mPresenter.userInfoResult = null;
            mDataBinding.ownTicketName.setText("点击登录");
            mDataBinding.ownTicketHead.setImageResource(R.mipmap.ticket_icon_head_default);
        }
    }

}

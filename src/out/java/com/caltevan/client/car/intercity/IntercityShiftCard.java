/*
 * Shows the member cards offered for one intercity shift, topped by a header with the shift's
 * details, and starts order creation from a chosen card. initCreate reads the product, cities,
 * price and card list from the launch extras, copies at most visibleCardLimit entries of the full
 * list into the presenter's visible list, then builds the views and asks the presenter for the
 * shift detail. The presenter calls back through the view methods, and the shift header is filled
 * through a Handler. A tapped card or a popup's submit leads to CreateQuickActivity. A footer,
 * added only when the list was cut, expands it to every entry.
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.member.MemberCardPopup;
import com.caltevan.base.member.MemberRightDetail;
import com.caltevan.base.member.adapter.MemberCardAdapter;
import com.caltevan.base.member.widget.MemberCardFootView;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarIntercityShiftCardBinding;
import com.caltevan.client.car.intercity.presenter.IntercityShiftCardPresenter;
import com.caltevan.client.car.intercity.widget.ShiftInfoViewForCard;
import com.caltevan.client.data.enums.CarOrderType;
import com.caltevan.client.data.enums.CarProtocolType;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.CarBaseActivity;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 快包班次列表
 */
public class IntercityShiftCard extends CarBaseActivity<IntercityShiftCardPresenter, ActivityCarIntercityShiftCardBinding> implements IntercityShiftCardPresenter.IntercityShiftView {


    /**
     * Filled from the launch extras in initCreate; providerPrice stays a string until
     * parseProviderPrice turns it into the number the card adapter needs.
     */
    private String productNo, departureCity, arrivalCity, providerPrice;

    private MemberCardAdapter cardAdapter;

    private ShiftInfoViewForCard shiftInfoView;

    private MemberCardFootView footView;
    /**
     * How many entries of mSystemCardList show before the footer expands the list; the entry
     * inserted at index 1 in initCreate counts toward it.
     */
    private int visibleCardLimit = 3;


    private void initView() {
        setDefaultStatusBar(false);
        immersiveStatusBar();
        // Top padding of the status bar height keeps the title clear of the immersive status bar
        // set just above.
        mDataBinding.intercityShiftCardTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        mDataBinding.intercityShiftCardTitle.setTitle(departureCity + "-" + arrivalCity);
        initRecyclerView();
        // Runs after initRecyclerView, so the header view already exists when the detail is
        // requested.
        mPresenter.getQuickShiftDetail(productNo);
    }


    /**
     * Applies the shift detail to the header on the looper of the thread that constructed this
     * activity. Message 1 fills the header and binds its click to the refund-rule request; other
     * codes are ignored.
     */
    private Handler quickShiftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                shiftInfoView.setShiftInfo(mPresenter.mQuickShift);
                shiftInfoView.setOnShiftInfoClick(() -> requestRefundRule());
            }
        }

        private void requestRefundRule() {
            mPresenter.getQuickRefundRule();
        }
    };

    @Override
    public void notifyQuickShiftDetail() {
        // No message is sent while the presenter has no shift, so the handler never puts an empty
        // shift on the header.
        if (mPresenter.mQuickShift == null) return;
        quickShiftHandler.sendEmptyMessage(1);
    }

    @Override
    public void notifyMemberCard(MemberCardResultG cardOne, int position) {
        // Submit opens order creation with the entry at position in mCardList, not with cardOne;
        // cardOne only fills the popup.
        MemberCardPopup popup = new MemberCardPopup(this);
        popup.setProtocolListener(new MemberCardPopup.OnProtocolListener() {
            @Override
            public void onProtocol() {
                jumpToProtocol(CarProtocolType.MEMBER_CARD_PROTOCOL);
            }

            @Override
            public void onSubmit() {
                openCreateQuick(mPresenter.mCardList.get(position));
            }

            @Override
            public void onDetail(MemberCardResultG.BenefitsItem item) {
                openBenefitDetail(item);
            }
        }).setRecyclerData(cardOne).showPopup();
    }

    @Override
    public void notifyToProtocol(ProtocolTemplateReq req) {
        // Reads the notice code from mQuickShift, so this needs the shift detail to have been
        // loaded first.
        jumpToProtocol(mPresenter.mQuickShift.getNoticeCode(), BizType.CAR_INTERCITY.getType(), req);
    }

    private void openBenefitDetail(MemberCardResultG.BenefitsItem item) {
        Intent intent;
        // TEXT benefits open as rich text, with the HTML as content and the name as title. H5
        // benefits pass the whole item to MemberRightDetail. Any other type opens nothing.
        if (item.getIntroduceType().equals("TEXT")) {
            intent = new Intent(mContext, RichActivity.class);
            intent.putExtra("html", item.getIntroduceText());
            intent.putExtra("title", item.getName());
        } else if (item.getIntroduceType().equals("H5")) {
            intent = new Intent(mContext, MemberRightDetail.class);
            intent.putExtra("info", item);
        } else {
            return;
        }
        customStartActivity(intent);
    }

    private void openCreateQuick(MemberLineResultG result) {
        // Nothing opens without a product number. The memberLine extra is added only for entries
        // that are not normal shifts, so a normal-shift entry starts a plain intercity order.
        if (productNo != null) {
            Intent intent = new Intent(this, CreateQuickActivity.class);
            intent.putExtra("productNo", productNo);
            intent.putExtra("bizType", CarOrderType.CAR_INTERCITY.getType());
            if (!result.isNormalShift()) intent.putExtra("memberLine", result);
            customStartActivity(intent);
        }
    }

    private double parseProviderPrice() {
        // An empty price gives 0. Otherwise the string is parsed, so "35.5" gives 35.5, and a
        // non-numeric string throws NumberFormatException.
        if (TextUtil.isEmptyString(providerPrice)) return 0;
        else return Double.parseDouble(providerPrice);
    }

    /**
     * 初始化卡列表
     */
    private void initRecyclerView() {
        // Without a card list, no adapter, header or footer is set up.
        if (mPresenter.mCardList == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.intercityShiftCardRecycler.setLayoutManager(layoutManager);
        double providerPrice = parseProviderPrice();
        cardAdapter = new MemberCardAdapter(mPresenter.mCardList, providerPrice);
        mDataBinding.intercityShiftCardRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The toggle finds the card's description and arrow by tag, built from a prefix
                // plus the card id, so the adapter's item views must carry these tags. When
                // isShowDown is true, the text opens to up to 100 lines with an up arrow;
                // otherwise it folds to one line with a down arrow. The flag is then flipped for
                // the next tap.
                if (view.getId() == R.id.item_lib_member_down) {
                    boolean isDown = mPresenter.mCardList.get(position).isShowDown();
                    TextView tvDes = (TextView) mDataBinding.intercityShiftCardRecycler.findViewWithTag("ticketMemberDec" + mPresenter.mCardList.get(position).getMemberCardId());
                    tvDes.setMaxLines(isDown ? 100 : 1);
                    ImageView ivDown = (ImageView) mDataBinding.intercityShiftCardRecycler.findViewWithTag("ticketMemberDown" + mPresenter.mCardList.get(position).getMemberCardId());
                    ivDown.setImageResource(isDown ? R.mipmap.base_grey_up : R.mipmap.base_grey_down);
                    mPresenter.mCardList.get(position).setShowDown(!isDown);
                } else if (view.getId() == R.id.item_lib_member_name || view.getId() == R.id.item_lib_member_des) {
                    // Passes the position along with the card id so the later popup can act on the
                    // same list entry.
                    mPresenter.getMemberCardOne(mPresenter.mCardList.get(position).getMemberCardId(), position);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openCreateQuick(mPresenter.mCardList.get(position));
            }
        });
        mDataBinding.intercityShiftCardRecycler.setAdapter(cardAdapter);
        cardAdapter.addHeaderView(createHeaderView());
        // Same test as the truncation in initCreate, so the footer appears only when entries were
        // held back. For example, three cards from the extras plus the inserted entry make four,
        // above the limit of three, so three show with a footer.
        if (mPresenter.mSystemCardList.size() > visibleCardLimit) cardAdapter.addFooterView(createFooterView());
    }

    private ShiftInfoViewForCard createHeaderView() {
        shiftInfoView = new ShiftInfoViewForCard(mContext);
        // A bottom padding of 12 dp, converted to pixels, separates the header from the first
        // card.
        shiftInfoView.setPadding(0, 0, 0, Dip.dip2px(12));
        return shiftInfoView;
    }

    private MemberCardFootView createFooterView() {
        footView = new MemberCardFootView(mContext);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show every card once the footer is tapped
                cardAdapter.removeAllFooterView();
                // Refilling mCardList from mSystemCardList restores the held-back entries.
                // Removing the footer first keeps it from being offered again.
                mPresenter.mCardList.clear();
                mPresenter.mCardList.addAll(mPresenter.mSystemCardList);
                cardAdapter.notifyDataSetChanged();
            }
        });
        return footView;
    }


    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_shift_card);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productNo = bundle.getString("productNo");
            departureCity = bundle.getString("departureCityName");
            arrivalCity = bundle.getString("arrivalCityName");
            providerPrice = bundle.getString("providerPrice");
            if (bundle.containsKey("isMix")) {
                mPresenter.mIsMix = bundle.getBoolean("isMix", false);
            }
            // The cards extra must hold at least one entry for the insert at index 1 below. The
            // inserted entry, built with true, becomes the second item of the list.
            mPresenter.mSystemCardList = bundle.getParcelableArrayList("cards");
            mPresenter.mSystemCardList.add(1, new MemberLineResultG(true));
            // mCardList takes the first visibleCardLimit entries when the full list is longer,
            // otherwise all of them. With two cards plus the inserted entry, three in all, every
            // entry shows.
            if (mPresenter.mSystemCardList.size() > visibleCardLimit) {
                for (int i = 0; i < visibleCardLimit; i++)
                    mPresenter.mCardList.add(mPresenter.mSystemCardList.get(i));
            } else {
                mPresenter.mCardList.addAll(mPresenter.mSystemCardList);
            }
        }
        // Runs after the lists are filled, since initRecyclerView builds the adapter and decides
        // on the footer from them.
        initView();
    }

    @Override
    protected IntercityShiftCardPresenter initPresenter() {
        // The activity serves as both the context and the view that the presenter reports to.
        return new IntercityShiftCardPresenter(this, this, new IntercityModel());
    }


}

/*
 * Shows one bus shift with a title bar, a header view for the shift's details and a list of member
 * cards passed in through the intent. initCreate reads the "shift" and "cards" extras and fills
 * the presenter's full list (mSystemCardList) and visible list (mCardList). initViews then builds
 * the title and the list, and asks the presenter for shift details. The overridden view methods
 * (notifyShiftDetail, notifyMemberCard, jumpToStation) fill the header, show a card popup or open
 * the station map. Tapping a card opens BusShiftDetail, and tapping its name or description asks
 * for the card's details first.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.member.MemberCardPopup;
import com.caltevan.base.member.MemberRightDetail;
import com.caltevan.base.member.adapter.MemberCardAdapter;
import com.caltevan.base.member.widget.MemberCardFootView;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftResult;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.bus.presenter.BusShiftCardPresenterTicket;
import com.caltevan.ticket.expand.bus.widget.BusShiftInfoView;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityBusShiftCardBinding;

public class BusShiftCard extends TicketBaseActivity<BusShiftCardPresenterTicket, ActivityBusShiftCardBinding>
        implements BusShiftCardPresenterTicket.BusShiftListView {

    /**
     * Read from the "shift" extra and used for the title, the adapter's full price and every
     * BusShiftDetail intent.
     */
    private BusShiftInfo shiftInfo;
    private MemberCardAdapter cardAdapter;

    private BusShiftInfoView shiftInfoView;
    private MemberCardFootView footView;

    /**
     * Largest number of cards shown before the footer is used to reveal the rest. It is compared
     * with the size of the full list.
     */
    private int maxVisibleCards = 3;

    //初始化标题栏与会员卡列表，并请求车次详情
    private void initViews() {
        // The title gets top padding equal to the status bar height so its content sits below the
        // immersive status bar.
        setDefaultStatusBar(false);
        immersiveStatusBar();
        mDataBinding.busShiftCardTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        // The title joins the start city and the target city, or the stop name if the target is
        // empty: start "A", no target, stop "B" gives "A-B".
        mDataBinding.busShiftCardTitle.setTitle(shiftInfo.getStartCityName() + "-" +
                (TextUtil.isEmptyString(shiftInfo.getTargetCityName())
                        ? shiftInfo.getStopName() : shiftInfo.getTargetCityName()));

        initRecycler();

        // This is called after initRecycler has created shiftInfoView, because notifyShiftDetail
        // drops the result while that view is null.
        mPresenter.getShiftDetail(shiftInfo);
    }

    private void openBenefitItem(MemberCardResultG.BenefitsItem item) {
        Intent intent = null;
        // Only "TEXT" (rich text page) and "H5" (benefit detail page) open anything. Any other
        // type leaves intent null and the method returns.
        if (item.getIntroduceType().equals("TEXT")) {
            intent = new Intent(mContext, RichActivity.class);
            intent.putExtra("html", item.getIntroduceText());
            intent.putExtra("title", item.getName());
        } else if (item.getIntroduceType().equals("H5")) {
            intent = new Intent(mContext, MemberRightDetail.class);
            intent.putExtra("info", item);
        }
        if (intent == null) return;
        customStartActivity(intent);
    }

    private void openShiftDetail(MemberLineResultG lineResult) {
        Intent intent = new Intent(mContext, BusShiftDetail.class);
        intent.putExtra("shift", shiftInfo);
        intent.putExtra("memberLine", lineResult);
        // The cards list goes with the intent only when the line reports isNormalShift.
        if (lineResult.isNormalShift()) {
            intent.putParcelableArrayListExtra("cards", mPresenter.mCardList);
        }
        customStartActivity(intent);
    }

    private void initRecycler() {
        // With no visible list, no adapter, header or footer is created, so shiftInfoView stays
        // null.
        if (mPresenter.mCardList == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.busShiftCardRecycler.setLayoutManager(linearLayoutManager);
        // The adapter wraps the presenter's mCardList itself, so the footer's in-place refill is
        // what it shows after notifyDataSetChanged.
        cardAdapter = new MemberCardAdapter(mPresenter.mCardList, shiftInfo.getFullPriceDouble());
        mDataBinding.busShiftCardRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Toggles a card's description. isShow is the opposite of the stored flag: true
                // collapses the text to one line with a down arrow, false expands it to 100 lines
                // with an up arrow. Both views are found by tags built from a fixed prefix plus
                // the card id.
                if (view.getId() == R.id.item_lib_member_down) {
                    boolean isShow = !mPresenter.mCardList.get(position).isShowDown();
                    TextView textView = (TextView) mDataBinding.busShiftCardRecycler.findViewWithTag("ticketMemberDec"
                            + mPresenter.mCardList.get(position).getMemberCardId());
                    textView.setMaxLines(isShow ? 1 : 100);
                    ImageView imageView = (ImageView) mDataBinding.busShiftCardRecycler.findViewWithTag("ticketMemberDown" +
                            mPresenter.mCardList.get(position).getMemberCardId());
                    imageView.setImageResource(isShow ? com.caltevan.base.R.mipmap.base_grey_down
                            : R.mipmap.ticket_icon_up_grey);

                    // Storing the new flag means the next tap flips it back.
                    mPresenter.mCardList.get(position).setShowDown(isShow);
                } else if (view.getId() == R.id.item_lib_member_name || view.getId() == R.id.item_lib_member_des) {
                    //请求会员卡详情
                    mPresenter.getMemberCardOne(mPresenter.mCardList.get(position).getMemberCardId(), position);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the whole row opens the shift detail for that card's line.
                openShiftDetail(mPresenter.mCardList.get(position));
            }
        });
        mDataBinding.busShiftCardRecycler.setAdapter(cardAdapter);

        cardAdapter.addHeaderView(createHeaderView());
        // The footer is added only when the full list is longer than the cap: two cards from the
        // extras plus the inserted entry make three, which is not more than 3, so there is no
        // footer.
        if (mPresenter.mSystemCardList.size() > maxVisibleCards) {
            cardAdapter.addFooterView(createFooterView());
        }
    }

    private BusShiftInfoView createHeaderView() {
        shiftInfoView = new BusShiftInfoView(mContext);
        shiftInfoView.setPadding(0, 0, 0, Dip.dip2px(12));
        return shiftInfoView;
    }

    private MemberCardFootView createFooterView() {
        footView = new MemberCardFootView(mContext);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding removes the footer and replaces the visible list with the full list in
                // place, so every card shows.
                cardAdapter.removeAllFooterView();
                mPresenter.mCardList.clear();
                mPresenter.mCardList.addAll(mPresenter.mSystemCardList);
                cardAdapter.notifyDataSetChanged();
            }
        });
        return footView;
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_shift_card);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            this.shiftInfo = (BusShiftInfo) bundle.getSerializable("shift");
            mPresenter.mSystemCardList = bundle.getParcelableArrayList("cards");
            // Inserts an extra MemberLineResultG(true) at index 1, which needs at least one card
            // already in the list.
            mPresenter.mSystemCardList.add(1, new MemberLineResultG(true));
            if (mPresenter.mSystemCardList.size() > maxVisibleCards) {
                // Copies only the first maxVisibleCards entries. Five cards plus the inserted
                // entry make six, so three are shown until the footer is tapped.
                for (int i = 0; i < maxVisibleCards; i++) {
                    mPresenter.mCardList.add(mPresenter.mSystemCardList.get(i));
                }
            } else {
                mPresenter.mCardList.addAll(mPresenter.mSystemCardList);
            }
        }
        initViews();
    }

    @Override
    protected BusShiftCardPresenterTicket initPresenter() {
        // The activity is passed both as the context and as the view that receives the presenter's
        // results.
        return new BusShiftCardPresenterTicket(this, this, new BusModel());
    }

    @Override
    public void jumpToStation(MapStationInfo stationInfo) {
        Intent intent = new Intent(mContext, BusMapStation.class);
        Bundle bundle = new Bundle();
        // The station goes into a nested Bundle under "data", which is put under the "data" extra.
        bundle.putParcelable("data", stationInfo);
        intent.putExtra("data", bundle);
        customStartActivity(intent);
    }

    @Override
    public void notifyMemberCard(MemberCardResultG cardResult, final int position) {
        // The popup keeps the list position from the tap, so submitting opens the detail for that
        // same card.
        final MemberCardPopup cardPopup = new MemberCardPopup(this);
        cardPopup.setProtocolListener(new MemberCardPopup.OnProtocolListener() {
            @Override
            public void onProtocol() {
                jumpToProtocolTotal(TicketProtocolType.MEMBER_CARD_PROTOCOL);
            }

            @Override
            public void onSubmit() {
                openShiftDetail(mPresenter.mCardList.get(position));
            }

            @Override
            public void onDetail(MemberCardResultG.BenefitsItem item) {
                openBenefitItem(item);
            }
        })
                .setRecyclerData(cardResult)
                .showPopup();
    }

    /**
     * 获取车次详情需要的参数后进行回显
     */
    @Override
    public void notifyShiftDetail() {
        // shiftInfoView stays null when initRecycler returned early on a null card list.
        // In that case the detail is ignored.
        if (null == mPresenter.mShiftDetailResult || null == shiftInfoView) {
            return;
        }
        // The header is filled and its click handlers are attached only once a detail result and
        // the header view both exist.
        shiftInfoView.setShiftInfo(mPresenter.mShiftDetailResult);
        shiftInfoView.setOnShiftInfoClick(new BusShiftInfoView.OnShiftInfoClick() {
            @Override
            public void onProtocol() {
                jumpToProtocolTotal(TicketProtocolType.BUS_PRE_PROTOCOL);
            }

            @Override
            public void onStation(String station) {
                // Tapping a station passes its name to the presenter to look up the station's
                // data.
                mPresenter.getStationData(station);
            }
        });
    }
}

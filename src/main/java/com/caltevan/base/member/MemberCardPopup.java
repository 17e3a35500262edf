/*
 * Shows a full-screen popup that lists a member card's benefit categories in a RecyclerView below
 * a header view, and reports the user's actions through OnProtocolListener. Construction inflates
 * the layout, wires the close, protocol and confirm buttons, and builds the adapter and header.
 * setRecyclerData then fills benefitsList and the header from a MemberCardResultG, and stores the
 * card position that onEnsureClick later passes to onSubmit. Tapping a benefit cell returns the
 * matching BenefitsItem through onDetail, and the header's warn button opens a text popup with the
 * card explanation.
 */
package com.caltevan.base.member;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.member.adapter.MemberInfoAdapter;
import com.caltevan.base.member.widget.MemberHeadInfoView;
import com.caltevan.base.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberCardPopup extends PopupWindow {

	private final Activity activity;
	private final View contentView;
	private RecyclerView recyclerView;
	private OnProtocolListener protocolListener;
	/**
	 * Handed to MemberInfoAdapter as this same list object and refilled in place by
	 * setRecyclerData, so the field is final and never reassigned.
	 */
	private final List<MemberCardResultG.BenefitsInfo> benefitsList = new ArrayList<>();
	private MemberCardResultG cardResult;
	private MemberHeadInfoView headInfoView;
	/**
	 * Card position given to setRecyclerData; passed unchanged to onSubmit when the user confirms.
	 */
	private int selectedPosition;

	public MemberCardPopup(Activity activity) {
		super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.activity = activity;
		contentView = activity.getLayoutInflater().inflate(R.layout.popup_lib_member_card, null);
		setContentView(contentView);
		setOutsideTouchable(true);
		initViews();
		// With clipping disabled the window may be laid out beyond the screen bounds instead of
		// being pushed inside them.
		this.setClippingEnabled(false);
	}

	private RelativeLayout createHeadInfoView() {
		headInfoView = new MemberHeadInfoView(activity);
		headInfoView.setWarnClick(this::onWarnClick);
		return headInfoView;
	}

	/**
	 * 点击权益详情
	 *
	 * @param position category position
	 */
	private void notifyBenefitDetail(int position, int itemPosition) {
		// position arrives from MemberInfoAdapter as the layout position minus one for the header,
		// so it indexes benefitsList directly; itemPosition indexes that category's benefit items.
		if (protocolListener != null) {
			protocolListener.onDetail(benefitsList.get(position).getBenefitItems().get(itemPosition));
		}
	}

	private void onWarnClick(View v) {
		if (cardResult != null) {
			showTextPopup(cardResult.getCardExplain());
		}
	}

	private void onCloseClick(Void v) {
		dismiss();
	}

	private void initRecycler() {
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		MemberInfoAdapter adapter = new MemberInfoAdapter(activity, benefitsList);
		adapter.setOnRightClick(this::notifyBenefitDetail);
		recyclerView.setAdapter(adapter);
		// Adding the header here also creates headInfoView, which setRecyclerData later fills with
		// the card info.
		adapter.addHeaderView(createHeadInfoView());
	}

	private void initViews() {
		LinearLayout layoutBg = contentView.findViewById(R.id.popup_member_card_bg);
		AppUtil.isNavigationBarExist(activity, layoutBg);
		RxViewUtils.clicks(contentView.findViewById(R.id.popup_member_close), this::onCloseClick);
		recyclerView = contentView.findViewById(R.id.popup_member_recycler);
		RxViewUtils.clicks(contentView.findViewById(R.id.popup_member_card_protocol), this::onProtocolClick);
		RxViewUtils.clicks(contentView.findViewById(R.id.popup_member_card_ensure), this::onEnsureClick);
		initRecycler();
	}

	/**
	 * 确认按钮
	 */
	private void onEnsureClick(Void v) {
		// The popup is dismissed before the listener is notified, so the listener runs with the
		// popup already closed.
		dismiss();
		if (protocolListener != null) {
			protocolListener.onSubmit(selectedPosition);
		}
	}

	/**
	 * 隐藏确认取消布局
	 */
	public void hideSubmitView() {
		contentView.findViewById(R.id.popup_member_card_protocol_layout).setVisibility(View.GONE);
		contentView.findViewById(R.id.popup_member_card_ensure).setVisibility(View.GONE);
	}

	private void onProtocolClick(Void v) {
		if (protocolListener != null) {
			protocolListener.onProtocol();
		}
	}

	public interface OnProtocolListener {
		void onProtocol();

		void onSubmit(int position);

		void onDetail(MemberCardResultG.BenefitsItem item);
	}

	public MemberCardPopup setProtocolListener(OnProtocolListener protocolListener) {
		this.protocolListener = protocolListener;
		return this;
	}

	public MemberCardPopup setRecyclerData(MemberCardResultG result, int cardPosition) {
		this.selectedPosition = cardPosition;
		List<MemberCardResultG.BenefitsInfo> resultList = result.getBenefits();
		benefitsList.clear();
		benefitsList.addAll(resultList);
		this.cardResult = result;
		if (headInfoView != null) {
			headInfoView.setCardInfo(result);
		}
		return this;
	}

	public MemberCardPopup showPopup() {
		// Acts as a toggle: calling it while the popup is showing closes it instead of showing it
		// again.
		if (isShowing()) {
			dismiss();
		} else {
			showAtLocation(contentView, Gravity.TOP, 0, 0);
		}
		return this;
	}

	/**
	 * 权益说明
	 */
	public void showTextPopup(String content) {
		// Builds a one-button text popup with black, left-aligned text; onWarnClick uses it for
		// the card explanation.
		TextPopup popup = new TextPopup(activity);
		popup.setText(content, ContextCompat.getColor(activity, R.color.black))
				.setType(TextPopup.TEXT_ONE_BUTTON)
				.setTextGravity(Gravity.LEFT)
				.setButton("确认").showPopup();
	}

}

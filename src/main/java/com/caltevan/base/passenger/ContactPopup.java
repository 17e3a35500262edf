/*
 * Shows a full-screen popup listing passengers for selection. Each tap is checked against several
 * rules before the passenger's choice flag is toggled: name and card, purchase limit, phone, child
 * ticket, minimum count and card type. setList loads clones of the caller's passengers into
 * contactList. Both setList and every toggle rebuild choiceList from the choice flags and then
 * refresh the adapter. Taps read the configuration fields directly, so setters take effect on the
 * next tap. The ensure button dismisses the popup and then reports choiceList to OnPopupListener,
 * while cancel or a tap on the outer layout only dismisses.
 */
package com.caltevan.base.passenger;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.adapter.ContactPopupAdapter;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactPopup extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private View view;
    private List<PassengerResultG> contactList = new ArrayList<>();
    private List<PassengerResultG> choiceList = new ArrayList<>();
    /**
     * Maximum size of choiceList when not in single-choice mode; defaults to 10 and is overwritten
     * by every setList call.
     */
    private int block = 10;
    private boolean isCanBuyChild = false;
    /**
     * Keys are the allowed card type codes from setAllowTicketType, and only their presence is
     * checked. An empty map means no card-type restriction.
     */
    private Map<String, String> mCardLimitMap = new HashMap<>();
    /**
     * Alias names of the allowed card types, joined for the rejection toast in choiceContact.
     */
    private String mAllowTicket;
    private TextPopup showChildPopup;
    private boolean isChoiceOnly = false;
    private ContactPopupAdapter contactAdapter;
    private OnPopupListener onPopupListener;
    private PassengerClickListener passengerClickListener;
    private boolean isMustPhone = false;
    private String blockToast = "";
    /**
     * Deselecting is refused when it would leave fewer than this many passengers chosen.
     */
    private int minCount = 0;

    private BizType bizType;

    public ContactPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.view = activity.getLayoutInflater().inflate(R.layout.popup_lib_choice_contact, null);
        setContentView(this.view);
        setOutsideTouchable(true);
        initView(activity);

        // Lets the popup window extend beyond the screen bounds instead of being clipped to them.
        setClippingEnabled(false);
    }

    /**
     * Stores bizType before initView so the adapter receives it and the child-ticket rule can
     * exempt the car charter and car intercity types.
     */
    public ContactPopup(Activity activity, BizType bizType) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.view = activity.getLayoutInflater().inflate(R.layout.popup_lib_choice_contact, null);
        setContentView(this.view);
        setOutsideTouchable(true);
        this.bizType = bizType;
        initView(activity);

        setClippingEnabled(false);
    }

    /**
     * Hands over the live choiceList field itself, so later toggles in this popup change the list
     * the listener received.
     */
    private void doChoice(){
        if (this.onPopupListener != null){
            this.onPopupListener.onChoice(this.choiceList);
        }
    }

    /**
     * 初始化
     */
    private void initView(Activity activity) {
        RecyclerView recyclerView = this.view.findViewById(R.id.popup_contact_list);
        this.view.findViewById(R.id.popup_contact_cancel).setOnClickListener(this);
        this.view.findViewById(R.id.popup_contact_layout).setOnClickListener(this);
        this.view.findViewById(R.id.popup_contact_ensure).setOnClickListener(this);
        LinearLayout popupRoot = this.view.findViewById(R.id.popup_contact_bg);
        popupRoot.setOnClickListener(this);
        FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) popupRoot.getLayoutParams();
        // Pushes the list panel down by a quarter of the screen height, for example 600 px on a
        // 2400 px tall display.
        linearLayoutParams.topMargin = activity.getResources().getDisplayMetrics().heightPixels / 4;
        popupRoot.setLayoutParams(linearLayoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.contactAdapter = new ContactPopupAdapter(activity, this.contactList);
        if (bizType != null) {
            this.contactAdapter.setBizType(bizType);
        }
        // Only taps on the item's edit view are forwarded; other child views are ignored here.
        BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = ((QuickAdapter, view1, position) -> {
            if (view1.getId() == R.id.item_cc_edit){
                if (this.passengerClickListener != null){
                    this.passengerClickListener.click(QuickAdapter, view1, position);
                }
            }
        });
        // Checks run in a fixed order. The first failing check shows a toast and returns without
        // changing any selection.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PassengerResultG.CardInfo cardInfo = contactList.get(position).getDefaultCardInfo();
                if (TextUtil.isEmptyString(contactList.get(position).getUserName())
                        || cardInfo == null) {
                    ToastUtil.showShortToast(activity, "请完善真实姓名和证件号码");
                    return;
                }

                // The limit only blocks adding a passenger not yet chosen; deselecting always
                // passes. Single-choice mode skips it because choiceContact clears the other
                // choices first.
                if (!isChoiceOnly && choiceList.size() >= block && !contactList.get(position).isChoice()) {
                    String msg = "超过限购人数，无法继续添加！";
                    if (!TextUtil.isEmptyString(blockToast)) {
                        msg = blockToast;
                    }
                    ToastUtil.showShortToast(activity, msg);
                    return;
                }
                if (isMustPhone && TextUtil.isEmptyString(contactList.get(position).getPhone())){
                    ToastUtil.showShortToast(activity, "请补充手机号");
                    return;
                }

                boolean isCheck = contactList.get(position).isChoice();
                // Selecting a child passenger when child tickets are disallowed opens a full-price
                // confirmation instead, except for car charter and car intercity, which fall
                // through and select directly.
                if (!isCheck && !ContactPopup.this.isCanBuyChild
                        && contactList.get(position).getRiderType() == PassengerType.CHILD) {
                    if(bizType!= BizType.CAR_CHARTER && bizType!= BizType.CAR_INTERCITY) {
                        showBuyChildPopup(position);
                        return;
                    }
                }
                // Number of passengers left if one is removed, floored at 0. For example, with 2
                // chosen and minCount 2, the count is 1, which is below 2, so deselecting is
                // refused.
                int choiceCount = choiceList.size() - 1;
                if (choiceCount < 0){
                    choiceCount = 0;
                }
                if (isCheck && choiceCount < minCount) {
                    ToastUtil.showShortToast(activity,"请至少选择" + minCount + "个乘车人");
                    return;
                }

                choiceContact(position, isCheck);
            }
        });
        this.contactAdapter.setOnItemChildClickListener(onItemChildClickListener);
        recyclerView.setAdapter(this.contactAdapter);
    }


    /**
     * The left button selects the passenger by passing isCheck false. The dialog is kept in a
     * field so onClick can close it along with the popup.
     */
    private void showBuyChildPopup(int position) {
        showChildPopup = new TextPopup(this.activity)
                .setText("该班次不售卖儿童半价票，你可以选择全价购买", ContextCompat.getColor(activity, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("购买全价票", "取消")
                .setOnLeftListener(() -> choiceContact(position, false))
                .showPopup();
    }

    /**
     * Wires the add_customer button to the caller's listener and returns this for chaining.
     */
    public ContactPopup addCustomerClick(View.OnClickListener listener) {
        if (view != null) {
            view.findViewById(R.id.add_customer).setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 选择联系人
     *
     * @param position 位置
     * @param isCheck  是否选中
     */
    public void choiceContact(int position, boolean isCheck) {
        // The card-type rule applies to both selecting and deselecting. The passenger must hold at
        // least one card whose type code is a key in mCardLimitMap.
        if (mCardLimitMap != null && mCardLimitMap.size() > 0) {
            boolean isSatisfy = false;
            for (int i = 0; i < contactList.get(position).getCardInfo().size(); i++) {
                if (mCardLimitMap.get(contactList.get(position).getCardInfo().get(i).getCardTypeEnum().getType()) != null) {
                    isSatisfy = true;
                    break;
                }
            }
            if (!isSatisfy) {
                ToastUtil.showShortToast(activity, "该班次仅允许" + mAllowTicket + "购票乘车");
                return;
            }
        }
        // Clears every flag first, so at most one passenger stays chosen. Tapping the passenger
        // who is already chosen therefore leaves nobody chosen.
        if (isChoiceOnly) {
            //只保留一个选中需求
            refreshContact();
        }
        // 更新选中状态
        contactList.get(position).setChoice(!isCheck);
        // choiceList is rebuilt from the flags, so its order follows contactList rather than the
        // order of taps.
        choiceList.clear();
        for (int i = 0; i < contactList.size(); i++){
            if (contactList.get(i).isChoice()){
                choiceList.add(this.contactList.get(i));
            }
        }
        this.contactAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新联系人
     */
    public void refreshContact() {
        // Clears both the list of choices and every flag so the two stay consistent.
        choiceList.clear();
        for (int i = 0; i < contactList.size(); i++) {
            contactList.get(i).setChoice(false);
        }
        this.contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.popup_contact_cancel || id == R.id.popup_contact_layout) {
            // The child-ticket dialog is a separate popup and would otherwise stay open after this
            // one closes.
            if (showChildPopup != null){
                showChildPopup.dismiss();
            }
            dismiss();
        } else if (id == R.id.popup_contact_ensure) {
            if (showChildPopup != null){
                showChildPopup.dismiss();
            }
            dismiss();
            // The listener is called after dismissal, with the selection as it stood when ensure
            // was pressed.
            doChoice();
        }
    }

    /**
     * Stores item.clone() of each entry, so choice flags are toggled on the entries held here
     * rather than on the passed objects. Passengers already flagged as chosen come back
     * preselected in choiceList.
     */
    public ContactPopup setList(int block, List<PassengerResultG> list){
        this.block = block;
        this.contactList.clear();
        for (PassengerResultG item : list){
            this.contactList.add(item.clone());
        }
        this.choiceList.clear();
        for (int i = 0; i < this.contactList.size(); i++){
            if (this.contactList.get(i).isChoice()){
                this.choiceList.add(this.contactList.get(i));
            }
        }
        this.contactAdapter.notifyDataSetChanged();
        return this;
    }
    /**
     * 设置儿童购买的权限
     *
     * @param isCanBuyChild true（可购买），false：（不可购买）
     */
    public void setIsCanBuyChild(boolean isCanBuyChild) {
        this.isCanBuyChild = isCanBuyChild;
    }

    public ContactPopup setOnPopupListener(OnPopupListener onPopupListener){
        this.onPopupListener = onPopupListener;
        return this;
    }

    public void setPassengerClickListener(PassengerClickListener passengerClickListener) {
        this.passengerClickListener = passengerClickListener;
    }

    /**
     * 必须填写手机号
     * @param isHavePhone   true必填 or false非必填
     * @return              ContactPopup
     */
    public ContactPopup setMustHavePhone(boolean isHavePhone){
        this.isMustPhone = isHavePhone;
        return this;
    }

    /**
     * 设置限制类型
     *
     * @param ticketType 限制类型（ ',' 分割）
     */
    public ContactPopup setAllowTicketType(String ticketType) {
        // Every call replaces the previous restriction, and a null or empty value removes it.
        mCardLimitMap.clear();
        mAllowTicket = "";
        if (!TextUtil.isEmptyString(ticketType)) {
            if (ticketType.contains(",")) {
                String idTypes[] = ticketType.split(",");
                // Java's split drops trailing empty strings, so a value of only commas yields no
                // entries. In that case the loop is skipped and mAllowTicket stays empty.
                if (idTypes.length > 0) {
                    for (String idCode : idTypes) {
                        mCardLimitMap.put(idCode, "1");
                        mAllowTicket += (IdType.typeOf(idCode).getAlias() + "、");
                    }
                    // Strips the trailing separator, so two codes give "aliasA、aliasB".
                    mAllowTicket = mAllowTicket.substring(0, mAllowTicket.length() - 1);
                }
            } else {
                mCardLimitMap.put(ticketType, "1");
                // A single code without a comma is stored as the only key, and its alias alone is
                // shown.
                mAllowTicket = IdType.typeOf(ticketType).getAlias();
            }
        }
        return this;
    }

    /**
     * Replaces the default over-limit toast message; an empty string keeps the default.
     */
    public ContactPopup setBlockToast(String toast){
        this.blockToast = toast;
        return this;
    }

    public ContactPopup setChoiceOnly(boolean only) {
        isChoiceOnly = only;
        return this;
    }

    /**
     * Has an effect only when deselecting; selecting ignores it.
     */
    public ContactPopup setMinCount(int count) {
        this.minCount = count;
        return this;
    }

    /**
     * 显示弹窗
     */
    public ContactPopup showPopup(){
        // Acts as a toggle: calling it while the popup is showing dismisses it instead of showing
        // it again.
        if (this.isShowing()){
            dismiss();
        }else{
            setAnimationStyle(R.style.PickerDialogStyle);
            showAtLocation(this.view, Gravity.TOP, 0, 0);
        }
        return this;
    }

    /**
     * Receives the live choiceList when ensure is pressed.
     */
    public interface OnPopupListener{
        void onChoice(List<PassengerResultG> list);
    }

    /**
     * Receives the edit-view taps forwarded from the list items.
     */
    public interface PassengerClickListener{
        void click(BaseQuickAdapter adapter, View view, int position);
    }
}

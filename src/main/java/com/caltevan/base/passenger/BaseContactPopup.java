/*
 * Full-screen popup listing passenger contacts for multi-selection. setList stores a clone of each
 * given passenger in contactList and rebuilds choiceList from their choice flags. The adapter
 * renders contactList itself, so both lists are changed in place and then the adapter is notified.
 * A row tap does not toggle anything here: it passes the position to OnPassengerCheckListener, and
 * choiceContact performs the toggle and enforces minCount. Cancel and the outer layout dismiss the
 * popup, confirm dismisses and then reports choiceList, and the add button and row edit icons go
 * to OnContactListener.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.adapter.ContactPopupAdapter;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BaseContactPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Used for inflation, toasts, screen metrics and as the window anchor in showPopup.
     */
    public Activity activity;

    private final View contentView;
    /**
     * Owned by the popup and shared by reference with the adapter, so it is only cleared and
     * refilled, never replaced.
     */
    public final List<PassengerResultG> contactList = new ArrayList<>();
    private ContactPopupAdapter adapter;

    /**
     * Lower bound on selected contacts that choiceContact enforces when deselecting; 0 means no
     * bound.
     */
    private int minCount = 0;

    /**
     * Holds the same instances as contactList whose choice flag is set, in contactList order.
     */
    public final List<PassengerResultG> choiceList = new ArrayList<>();

    private OnContactListener contactListener;

    private OnPassengerCheckListener checkListener;
    private final BizType bizType;

    public BaseContactPopup(Activity activity, BizType bizType) {
        // Both dimensions are MATCH_PARENT, so the window covers the screen and the inflated
        // layout places the visible card inside it.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.bizType = bizType;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_lib_choice_contact, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initView(activity);
        // With clipping disabled the window may extend past the screen bounds, for example under
        // the status bar.
        setClippingEnabled(false);
    }

    private void notifyChoice() {
        if (contactListener != null) {
            contactListener.onChoice(choiceList);
        }
    }

    private void initView(Activity activity) {
        LinearLayout bgView = (LinearLayout) contentView.findViewById(R.id.popup_contact_bg);

        AppUtil.isNavigationBarExist(activity, bgView);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.popup_contact_list);

        contentView.findViewById(R.id.popup_contact_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.popup_contact_layout).setOnClickListener(this);
        contentView.findViewById(R.id.popup_contact_ensure).setOnClickListener(this);
        contentView.findViewById(R.id.add_customer).setOnClickListener(this);
        bgView.setOnClickListener(this);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bgView.getLayoutParams();
        // Pushes the card down by a quarter of the screen height, for example 600 px on a 2400 px
        // screen.
        lp.topMargin = activity.getResources().getDisplayMetrics().heightPixels / 4;
        bgView.setLayoutParams(lp);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ContactPopupAdapter(activity, contactList);
        if (bizType != null) {
            adapter.setBizType(bizType);
        }

        BaseQuickAdapter.OnItemChildClickListener listener = (adapter, view, position) -> onItemChildClick(adapter, view, position);
        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a check listener, row taps do nothing. A row counts as selectable only
                // if it has a user name and a default card; otherwise a toast asks the user to
                // complete them.
                if (checkListener != null) {
                    //判断是否选中的旅客信息里卡信息
                    PassengerResultG.CardInfo cardInfo = contactList.get(position).getDefaultCardInfo();
                    if (TextUtil.isEmptyString(contactList.get(position).getUserName())
                            || cardInfo == null) {
                        ToastUtil.showShortToast(activity, "请完善真实姓名和证件号码");
                        return;
                    }
                    checkListener.onCheck(position);
                }
            }
        };
        recyclerView.addOnItemTouchListener(itemClickListener);
        adapter.setOnItemChildClickListener(listener);

        recyclerView.setAdapter(adapter);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the edit icon inside a row is handled; other child clicks are ignored.
        if (view.getId() == R.id.item_cc_edit) {
            if (contactListener != null) {
                contactListener.onEdit(contactList.get(position));
            }
        }
    }

    /**
     * 选择联系人
     */
    @SuppressLint("NotifyDataSetChanged")
    public void choiceContact(int position, boolean isChoice) {
        // isChoice is the row's current state, and the flag becomes its inverse. The minCount
        // check blocks only deselection. Example with minCount 1: one chosen gives realChoice 0 <
        // 1, so a toast appears and nothing changes; two chosen gives realChoice 1, so the
        // deselect goes ahead.
        int realChoice = choiceList.size() - 1;
        if (realChoice < 0) {
            realChoice = 0;
        }

        if (isChoice && realChoice < minCount) {
            ToastUtil.showShortToast(activity, "请至少选择" + minCount + "个乘车人");
            return;
        }

        contactList.get(position).setChoice(!isChoice);
        // choiceList is rebuilt from every flag rather than patched, which keeps it in list order.
        choiceList.clear();

        for (int i = 0; i < contactList.size(); i++) {
            if (contactList.get(i).isChoice()) {
                choiceList.add(contactList.get(i));
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.popup_contact_cancel ||
                id == R.id.popup_contact_layout) {
            dismiss();
        } else if (id == R.id.popup_contact_ensure) {
            // Dismisses first, then reports the current selection to the listener.
            dismiss();
            notifyChoice();
        } else if (id == R.id.add_customer) {
            if (contactListener != null) {
                contactListener.onAdd();
            }
        }
    }

    /**
     * 刷新联系人列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshContact() {
        // Clears every choice flag and the selection while keeping the contacts themselves.
        choiceList.clear();

        for (int i = 0; i < contactList.size(); i++) {
            contactList.get(i).setChoice(false);
        }

        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public BaseContactPopup setList(List<PassengerResultG> list) {
        // Entries are stored as the results of clone() rather than the caller's references.
        // choiceList is then rebuilt from the incoming choice flags, so a preselection carries
        // into the popup.
        contactList.clear();

        for (PassengerResultG passengerResult : list) {
            contactList.add(passengerResult.clone());
        }

        choiceList.clear();

        for (int i = 0; i < contactList.size(); i++) {
            if (contactList.get(i).isChoice()) {
                choiceList.add(contactList.get(i));
            }
        }

        adapter.notifyDataSetChanged();
        return this;
    }

    public BaseContactPopup setMinCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    public BaseContactPopup setOnContactListener(OnContactListener contactListener) {
        this.contactListener = contactListener;
        return this;
    }

    /**
     * 点击某个联系人是否可以被选择
     */
    public BaseContactPopup setOnPassengerCheckListener(OnPassengerCheckListener checkListener) {
        this.checkListener = checkListener;
        return this;
    }

    /**
     * Acts as a toggle: a second call while showing dismisses the popup instead of showing it
     * again.
     */
    public void showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            setAnimationStyle(R.style.PickerDialogStyle);
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * Callbacks for the add button, a row's edit icon and the confirmed selection.
     */
    public interface OnContactListener {
        void onAdd();

        void onEdit(PassengerResultG passenger);

        void onChoice(List<PassengerResultG> passengerList);
    }

    public interface OnPassengerCheckListener {
        void onCheck(int position);
    }
}

/*
 * Passenger section of the shift detail screen: it shows the chosen passengers, the purchase-limit
 * tip, the add buttons, per-passenger carry-child toggles and child-ticket entries. contacts is
 * handed to the adapter. setContacts replaces its entries, while removeContact, toggleCarryChild
 * and setAddChild edit them, and each successful change ends with OnContactChange.onChange. Adding
 * is refused until setTicketCount has run. setChildInfo takes effect only on the next setContacts,
 * and setCarryChild sets how many carry-child toggles may be on. With two or more eligible adults,
 * a BusChildPopup picks the adult for a child ticket; onDestroy dismisses it.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.adapter.ContactCheckedAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BusShiftDetailPassenger extends LinearLayout {

    private Context context;
    private ContactCheckedAdapter contactAdapter;
    /**
     * getContacts returns this list itself, so callers see later changes and their own edits reach
     * the adapter's data.
     */
    private final List<PassengerResultG> contacts = new ArrayList<>();
    private OnContactChange contactChangeListener;
    private OnClickAddContact addContactListener;
    private MostRecyclerView contactListView;
    private BusChildPopup childPopup;
    private LinearLayout addContactLayout;
    private LinearLayout addChildLayout;
    // 联系人标签
    private TextView tipView;
    // 联系人标签
    private TextView noticeView;
    // 联系人提示
    private LinearLayout addContactTopLayout;
    // 扩展联系人列表
    private ImageView expandArrowImage;
    /**
     * 最大携带儿童人数
     */
    private int carryChildMax;
    /**
     * 当前携带儿童人数
     */
    private int carryChildCount = 0;
    /**
     * 可供乘客最大数目
     */
    private int ticketLimit;

    /**
     * 设置供乘客选择的上限，5
     */
    private int maxCountLimit = 5;

    /**
     * 是否已设置票数
     */
    private boolean ticketCountSet = false;

    /**
     * Read only by setContacts: with both flags set, a non-empty list shows the add-child button
     * instead of the plain add-contact row.
     */
    boolean hasChildTicket = false;//是否有儿童票
    boolean childTicketSellable = false;//是否在售儿童票

    public BusShiftDetailPassenger(Context context) {
        super(context);
        initViews(context);
    }

    public BusShiftDetailPassenger(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BusShiftDetailPassenger(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Layout for an empty list: only the add-contact row shows.
     */
    private void showEmptyState() {
        addChildLayout.setVisibility(GONE);
        addContactLayout.setVisibility(VISIBLE);
        addContactTopLayout.setVisibility(GONE);
        noticeView.setVisibility(GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void toggleCarryChild(int position) {
        // A zero cap, which is the value until setCarryChild passes a positive count, rejects
        // every toggle.
        if (carryChildMax == 0) {
            ToastUtil.showShortToast(context, R.string.toast_child_null);
            return;
        }

        PassengerResultG passenger = contacts.get(position);
        // The count is adjusted first, as if the toggle succeeds, and a decrement stops at 0.
        // Example: with cap 1 and one passenger already carrying, toggling another raises the
        // count to 2; it is set back to 1, a toast shows, and the flag stays unchanged.
        if (passenger.isCarryChild()) {
            if (--carryChildCount < 0) {
                carryChildCount = 0;
            }
        } else {
            carryChildCount++;
        }

        if (carryChildCount > carryChildMax) {
            carryChildCount = carryChildMax;
            ToastUtil.showShortToast(context, R.string.toast_child_null);
            return;
        }

        // The flag flips only after the cap check passes, which keeps carryChildCount in step with
        // the flags.
        passenger.setCarryChild(!passenger.isCarryChild());
        contacts.set(position, passenger);
        contactAdapter.notifyDataSetChanged();
        if (contactChangeListener != null) {
            contactChangeListener.onChange();
        }
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_ticket_shift_detail_passenger, this, true);

        contactListView = findViewById(R.id.shift_detail_contact_list);
        tipView = findViewById(R.id.shift_detail_add_contact_tip);
        addContactTopLayout = findViewById(R.id.layout_add_contact_top);
        noticeView = findViewById(R.id.shift_detail_add_contact_notice);
        expandArrowImage = findViewById(R.id.shift_layout_add_contact_next);
        addChildLayout = findViewById(R.id.shift_detail_add_child_layout);
        addContactLayout = findViewById(R.id.shift_detail_add_contact);
        TextView addNormalView = findViewById(R.id.shift_detail_add_normal);
        TextView addChildView = findViewById(R.id.shift_detail_add_child);

        expandArrowImage.setOnClickListener(this::toggleContactList);

        addNormalView.setOnClickListener(this::onAddNormalClick);
        addContactLayout.setOnClickListener(this::onAddContactClick);
        addChildView.setOnClickListener(this::onAddChildClick);

        // 已选联系人
        LinearLayoutManager contactManager = new LinearLayoutManager(this.context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        contactListView.setLayoutManager(contactManager);

        contactAdapter = new ContactCheckedAdapter(this.context, contacts);
        // carryChildMax is still 0 here, so carry-child controls stay off until setCarryChild
        // passes a positive count.
        contactAdapter.setCarryChild(carryChildMax > 0);
        contactListView.setAdapter(contactAdapter);

        // 点击乘客
        contactListView.addOnItemTouchListener(new OnItemClickListener() {
            // Row taps do nothing; only the delete and carry-child views inside a row act.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int viewId = view.getId();
                if (viewId == R.id.contact_checked_delete) { // 删除乘客
                    removeContact(position);
                } else if (viewId == R.id.layout_contact_checked_child) { // 携带儿童
                    toggleCarryChild(position);
                }
            }
        });

    }

    /**
     * Collapses or expands the list and swaps the arrow icon to match.
     */
    private void toggleContactList(View view) {
        if (contactListView.getVisibility() == GONE) {
            contactListView.setVisibility(VISIBLE);
            expandArrowImage.setImageResource(R.mipmap.base_grey_down);
        } else {
            contactListView.setVisibility(GONE);
            expandArrowImage.setImageResource(R.mipmap.base_grey_up);
        }
    }

    private void addContact(boolean isChild) {
        // ticketLimit and maxCountLimit only hold real values after setTicketCount, so adding is
        // refused before then.
        if (!ticketCountSet) {
            return;
        }

        // Child entries count toward both limits like any passenger. For example,
        // setTicketCount(5, 3) with three entries is refused here by ticketLimit, before the
        // per-order check.
        if (contacts.size() >= ticketLimit) {
            ToastUtil.showShortToast(context, getResources().getString(R.string.ticket_limit));
            return;
        }

        if (contacts.size() >= maxCountLimit) {
            ToastUtil.showShortToast(context, "超过限购人数，无法继续添加");
            return;
        }

        // Adding an adult is passed to the host through OnClickAddContact; this view only checks
        // the limits.
        if (!isChild) {
            if (addContactListener != null) {
                addContactListener.onContact();
            }
            return;
        }

        // adultList holds entries allowed to take a child, and childCount counts the child entries
        // already added.
        int childCount = 0;
        List<PassengerResultG> adultList = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).isCanAsChild()) {
                adultList.add(contacts.get(i));
            }

            if (contacts.get(i).isAsChild()) {
                childCount++;
            }
        }

        if (adultList.size() == 0) {
            ToastUtil.showShortToast(context, "儿童不能单独乘车，为保证出行安全，儿童需要与成人同行。");
            return;
        }

        // At most one child per adult: with two adults and two children a third child is refused,
        // but with one child it goes ahead.
        if (childCount >= adultList.size()) {
            ToastUtil.showShortToast(context, "儿童票不能大于成人票张数");
            return;
        }

        // A single adult needs no choice, so a clone of it becomes the child entry directly.
        if (adultList.size() == 1) {
            setAddChild(adultList.get(0).clone());
            return;
        }

        showChildPopup();
    }

    private void showChildPopup() {
        // The popup needs an Activity window; with none, or one that is finishing, no popup shows
        // and nothing is added.
        Activity activity = BaseApplication.getInstance().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }


        // The popup filters contacts itself and calls setAddChild with the chosen adult's entry
        // from its own list.
        childPopup = new BusChildPopup(activity)
                .setData(contacts, this::setAddChild)
                .showPopup();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void removeContact(int position) {

        // 减少儿童数量
        if (contacts.get(position).isCarryChild()) {
            // Keeps carryChildCount in step with the flag being removed; it never drops below 0.
            if (--carryChildCount < 0) {
                carryChildCount = 0;
            }
        }

        PassengerResultG contact = contacts.get(position);
        // Removing an adult removes every entry with the same riderNo, so any entry carrying that
        // riderNo goes with it.
        if (contact.isCanAsChild()) {
            List<PassengerResultG> containList = new ArrayList<>();
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).getRiderNo().equals(contact.getRiderNo())) {
                    containList.add(contacts.get(i));
                }
            }

            for (int i = 0; i < containList.size(); i++) {
                contacts.remove(containList.get(i));
            }

            containList.clear();
        }

        // For an entry not matched above, this single remove is what takes it out.
        contacts.remove(contact);

        if (contacts.size() == 0) {
            showEmptyState();
        }

        contactAdapter.notifyDataSetChanged();

        if (contactChangeListener != null) {
            contactChangeListener.onChange();
        }
    }

    private void onAddNormalClick(View view) {
        addContact(false);
    }

    private void onAddContactClick(View view) {
        addContact(false);
    }

    private void onAddChildClick(View view) {
        addContact(true);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setAddChild(PassengerResultG contact) {
        // A fresh random customChildNo gives each child entry its own identifier, separate from
        // riderNo.
        contact.setCustomChildNo(UUID.randomUUID().toString());
        contact.setAsChild(true);
        contacts.add(contact);
        contactAdapter.notifyDataSetChanged();

        if (contactChangeListener != null) {
            contactChangeListener.onChange();
        }
    }

    public List<PassengerResultG> getContacts() {
        return contacts;
    }

    /**
     * Effective cap: setTicketCount(5, 3) gives 3, and before setTicketCount it is min(0, 5) = 0.
     */
    public int getMaxCount() {
        return Math.min(ticketLimit, maxCountLimit);
    }

    public void onDestroy() {
        if (childPopup != null) {
            childPopup.dismiss();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCarryChild(int count) {
        this.carryChildMax = count;
        if (contactAdapter != null) {
            contactAdapter.setCarryChild(carryChildMax > 0);
            contactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only stores the flags; the next setContacts reads them.
     */
    public void setChildInfo(boolean hasTicket, boolean sellStatus) {
        hasChildTicket = hasTicket ? true : false;
        childTicketSellable = sellStatus ? true : false;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setContacts(List<PassengerResultG> mContacts) {
        // Null and empty input are treated alike: the list is cleared and the empty layout shows.
        if (mContacts != null && mContacts.size() > 0) {
            if (hasChildTicket && childTicketSellable) {
                addChildLayout.setVisibility(VISIBLE);
                addContactLayout.setVisibility(GONE);
            } else {
                addChildLayout.setVisibility(GONE);
                addContactLayout.setVisibility(VISIBLE);
            }
            noticeView.setVisibility(VISIBLE);
            addContactTopLayout.setVisibility(VISIBLE);
            // The entries are copied into the existing list rather than replacing it, so the list
            // the adapter was given stays the one shown.
            contacts.clear();
            contacts.addAll(mContacts);
            contactAdapter.setChildTicketSell(hasChildTicket);//儿童售卖标识
            contactAdapter.notifyDataSetChanged();
        } else {
            contacts.clear();
            showEmptyState();
            contactAdapter.notifyDataSetChanged();
        }
        // Recounted from the flags because incoming entries may already carry children.
        carryChildCount = 0;
        for (PassengerResultG c : contacts) {
            if (c.isCarryChild()) {
                carryChildCount++;
            }
        }

        if (contactChangeListener != null) {
            contactChangeListener.onChange();
        }
    }

    public void setOnClickAddContact(final OnClickAddContact listener) {
        addContactListener = listener;
    }

    public void setOnContactChange(final OnContactChange onContactChange) {
        this.contactChangeListener = onContactChange;
    }

    /**
     * count is the per-order cap and limit the tickets remaining; either can make addContact
     * refuse.
     */
    public void setTicketCount(int count, int limit) {
        ticketCountSet = true;
        this.maxCountLimit = count;
        this.ticketLimit = limit;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ticket_price));

        SpannableStringBuilder builder = null;
        // The tip shows whichever cap applies. When the tickets remaining cover the per-order
        // count it reads 限购N张, otherwise 仅剩N张. The span colours only the digits after the
        // two-character prefix; for example, count 5 colours [2,3) of 限购5张, and limit 12 colours
        // [2,4).
        if (limit >= count) {
            builder = new SpannableStringBuilder("限购" + count + "张");
            builder.setSpan(colorSpan, 2, String.valueOf(count).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder = new SpannableStringBuilder("仅剩" + limit + "张");
            String buyNum = limit + "";
            builder.setSpan(colorSpan, 2, buyNum.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tipView.setText(builder);
    }

    public interface OnContactChange {
        void onChange();
    }

    public interface OnClickAddContact {
        void onContact();
    }
}

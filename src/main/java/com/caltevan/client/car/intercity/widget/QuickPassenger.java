/*
 * A compound view for the passenger part of a booking form, working in one of two modes that
 * setShiftDate chooses. When real-name entry is off and the caller is not adding a buyer, it shows
 * only a stepper and forwards each stepper value through onChange(int). Otherwise it shows a
 * contact list that the user fills through login or popup callbacks and can expand, collapse,
 * delete from, and mark as carrying a child. The contacts list is shared with the adapter, so each
 * change to it ends in refreshList or a row notify followed by onChange(). childCount counts the
 * contacts that carry a child and is capped by maxChildCount from setCarryData.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.CarContactAdapter;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.StepView;
import com.caltevan.lib.widget.TextLabel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 速运快线乘客
 */
public class QuickPassenger extends LinearLayout {

    private LinearLayout listLayout;
    private TextLabel label;
    private RecyclerView contactRecycler;
    private CarContactAdapter adapter;
    /**
     * This is the adapter's backing list, and getContacts returns this same instance, so changes
     * made from outside need refreshList to show.
     */
    private final List<PassengerResultG> contacts = new ArrayList<>();
    /**
     * refreshList sets this to true when there are contacts and to false when there are none;
     * refreshLabel shows or hides the list from it.
     */
    private boolean listExpanded = false;
    private OnContactListener contactListener;
    private StepView stepView;
    private Context context;
    private RelativeLayout countLayout;
    private LinearLayout addLayout;
    private TextView realAddText;
    private TextView realAddTipText;
    private LinearLayout addMoreLayout;
    private TextView addAdultText;
    private TextView addChildText;
    private View dividerLine;
    /**
     * Set by setShiftDate and refreshBlock; refreshBlock skips all work when asked for this same limit.
     */
    private int lastLimit;
    private QuickShiftDetailResult shiftDetail;
    private boolean supportChild = false;
    /**
     * Starts true; setShiftDate sets it from the shift's real-name flag or the add-buyer argument,
     * and false means the view works on a ticket count only.
     */
    private boolean nameVerified = true;
    /**
     * A value of 0 makes toggleCarryChild refuse outright.
     */
    private int maxChildCount;
    /**
     * Recounted from the passengers' flags in setList and adjusted on each toggle or removal.
     */
    private int childCount = 0;

    public QuickPassenger(Context context) {
        this(context, null);
    }

    public QuickPassenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Routes add clicks: a logged-out user triggers onLogin and a logged-in one triggers onPopup;
     * with no listener nothing happens.
     */
    private void checkLoginAndPopup(){
        if (contactListener == null) {
            return;
        }
        if (!BstApiImpl.getInstance().getAccountApi().isLogin()) {
            contactListener.onLogin();
        } else {
            contactListener.onPopup();
        }
    }

    private void toggleCarryChild(int position){

        LogF.w("passengerChange", "最多可携童数量：" + maxChildCount + " -- 目前已携童数量：" + childCount);

        // Checked before anything else, so even unticking is refused when no child seats exist.
        if (maxChildCount == 0) {
            ToastUtil.showShortToast(context, "携童余票不足");
            return;
        }
        // Ignores positions past the end of the list.
        if (contacts.size() <= position) {
            return;
        }

        PassengerResultG selectedPassenger = contacts.get(position);

        // The count moves first as if the toggle will happen. For example, with max 1 and count 1,
        // ticking another passenger raises it to 2; the check below clamps it back to 1, shows a
        // toast and leaves that passenger unticked.
        if (selectedPassenger.isCarryChild()) {
            childCount--;
            if (childCount < 0) {
                childCount = 0;
            }
        } else {
            childCount++;
        }

        if (childCount > maxChildCount) {
            childCount = maxChildCount;
            ToastUtil.showShortToast(context, "携童余票不足");
            return;
        }

        // The flag flips only after the limit check has passed, so the count and the flags stay in
        // step.
        selectedPassenger.setCarryChild(!selectedPassenger.isCarryChild());
        contacts.set(position, selectedPassenger);
        adapter.notifyItemChanged(position);
        if (contactListener != null) {
            LogF.w("passengerChange", "目前控件列表情况：" + JasonParsons.parseToString(contacts));
            contactListener.onChange();
        }
    }

    private void initContactList(Context context){
        contactRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CarContactAdapter(context, contacts);
        // Row button clicks are dispatched by view id to either delete or carry-child toggling.
        BaseQuickAdapter.OnItemChildClickListener listener = this::onItemChildClick;
        adapter.setOnItemChildClickListener(listener);
        contactRecycler.setAdapter(adapter);
    }

    private void onAddClick(View view){
        checkLoginAndPopup();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position){
        if (view.getId() == R.id.item_car_contact_delete) {
            removeContact(position);
        } else if (view.getId() == R.id.item_car_contact_checked_child){
            toggleCarryChild(position);
        }
    }

    /**
     * Does nothing when the list is empty. It reads the recycler's visibility and leaves
     * listExpanded alone, so the next refreshList opens the list again.
     */
    private void toggleList(Void v){
        if (contacts.size() <= 0) {
            return;
        }
        if (contactRecycler.getVisibility() == View.VISIBLE) {
            label.setNextIcon(getResources().getString(R.string.icon_down));
            contactRecycler.setVisibility(View.GONE);
            dividerLine.setVisibility(GONE);
        } else {
            label.setNextIcon(getResources().getString(R.string.icon_up));
            contactRecycler.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(VISIBLE);
        }
    }

    private void onAddAdultClick(View view){
        checkLoginAndPopup();
    }

    private void notifyChild(){
        if (contactListener != null) {
            contactListener.onChild();
        }
    }

    private void onAddChildClick(View view){
        notifyChild();
    }

    private void notifyStepChange(int change){
        if (contactListener != null) {
            contactListener.onChange(change);
        }
    }

    /**
     * Ignores positions past the end of the list.
     */
    private void removeContact(int position){
        if (contacts.size() <= position) {
            return;
        }
        PassengerResultG selectedPassenger = contacts.get(position);
        // Clears the child flag and decrements childCount before removal so the count does not
        // keep a departed passenger.
        if (selectedPassenger.isCarryChild()) {
            contacts.get(position).setCarryChild(false);
            childCount--;
            if (childCount < 0) {
                childCount = 0;
            }
        }
        selectedPassenger = contacts.get(position);
        List<PassengerResultG> secRegions = new ArrayList<>();
        // When children are supported and this passenger can act as a child, every contact with
        // the same default card number is removed, including the passenger itself.
        if (supportChild && selectedPassenger.isCanAsChild()) {
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).getDefaultCardInfo().getCardNo().equals(selectedPassenger.getDefaultCardInfo().getCardNo())) {
                    secRegions.add(contacts.get(i));
                }
            }
            for (int x = 0; x < secRegions.size(); x++) {
                contacts.remove(secRegions.get(x));
            }
            secRegions.clear();
        }

        // Removes the passenger itself when the card-number loop did not run.
        contacts.remove(selectedPassenger);

        refreshList();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void refreshList() {
        if (contacts.size() > 0) {
            listExpanded = true;
            label.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.VISIBLE);
            realAddTipText.setVisibility(View.GONE);
            realAddText.setText("添加/修改乘客");
            if (supportChild) {
                addLayout.setVisibility(View.GONE);
                addMoreLayout.setVisibility(View.VISIBLE);
            }

        } else {
            listExpanded = false;
            label.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
            realAddTipText.setVisibility(View.VISIBLE);
            realAddText.setText("添加乘客");
            addLayout.setVisibility(View.VISIBLE);
        }

        refreshLabel();

        adapter.notifyDataSetChanged();

        if (contactListener != null) {
            contactListener.onChange();
        }

    }

    /**
     * The adapter is told only whether any child seats exist; the exact number is kept for
     * toggleCarryChild.
     */
    public void setCarryData(int maxCarryChild) {
        if (adapter != null) {
            adapter.setCarryChild(maxCarryChild > 0);
        }
        this.maxChildCount = maxCarryChild;
    }

    public void setLabel(String left, String sub) {
        // Besides setting the label texts, this makes the stepper visible.
        stepView.setVisibility(View.VISIBLE);
        label.setLeftText(left);
        label.setRightText(sub);
    }

    public void refreshBlock(int maxBlock) {

        // Repeated calls with the same limit do nothing. For example, after setShiftDate with a
        // limit of 4, refreshBlock(4) returns at once, while refreshBlock(3) updates.
        if (lastLimit == maxBlock) {
            return;
        }
        lastLimit = maxBlock;

        // 支持携童时刷新顶部限购标题
        if (shiftDetail != null && BooleanType.TRUE.getValue().equals(shiftDetail.getSupportChild())) {
            // This can replace the child-ticket hint that setShiftDate put in the same place.
            label.setCenterText("限购" + maxBlock + "张");
        }

        if (!nameVerified) {
            // Only stepper mode has a maximum to reset; list mode is left unchanged.
            stepView.resetMaxCount(maxBlock);
        }

    }

    public void refreshLabel() {
        // Applies listExpanded to the icon, the list and the divider.
        if (listExpanded) {
            label.setNextIcon(getResources().getString(R.string.icon_up));
            contactRecycler.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(VISIBLE);
        } else {
            label.setNextIcon(getResources().getString(R.string.icon_down));
            contactRecycler.setVisibility(View.GONE);
            dividerLine.setVisibility(GONE);
        }
    }

    private void initView(Context context){

        this.context = context;

        // Attaching to this view lets the findViewById calls below find the inflated children.
        LayoutInflater
                .from(context)
                .inflate(R.layout.model_car_lib_contack_list, this, true);

        label = findViewById(R.id.contact_label);
        contactRecycler = findViewById(R.id.contact_recycler);
        addLayout = findViewById(R.id.contact_add);
        realAddText = findViewById(R.id.contact_real_add_text);
        realAddTipText = findViewById(R.id.contact_real_add_tip);
        addMoreLayout = findViewById(R.id.contact_add_more);
        addAdultText = findViewById(R.id.contact_add_adult);
        addChildText = findViewById(R.id.contact_add_child);
        stepView = findViewById(R.id.contact_step_view);
        listLayout = findViewById(R.id.contact_list_layout);
        countLayout = findViewById(R.id.contact_count_layout);
        dividerLine = findViewById(R.id.contact_line);

        label.setNextIcon(getResources().getString(R.string.icon_up));

        stepView.setOnStepListener(this::notifyStepChange);

        RxViewUtils.clicks(label.getNextLayout(), this::toggleList);
        // 给添加乘客文字设置左侧图标
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.car_icon_add);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so the icon needs
            // explicit 16dp bounds to appear.
            drawable.setBounds(0, 0, Dip.dip2px(16), Dip.dip2px(16));
        }
        realAddText.setCompoundDrawablePadding(Dip.dip2px(10));
        realAddText.setCompoundDrawables(drawable, null, null, null);

        initContactList(context);
    }

    public List<PassengerResultG> getContacts() {
        return contacts;
    }

    /**
     * Replaces the contents rather than the list object, because the adapter holds the same list;
     * childCount is then recounted from the new flags.
     */
    public void setList(List<PassengerResultG> passengerResults) {
        LogF.w("passengerChange", "设置控件的乘车人列表：" + passengerResults.size());
        this.contacts.clear();
        this.contacts.addAll(passengerResults);
        childCount = 0;
        for (PassengerResultG passenger : contacts) {
            if (passenger.isCarryChild()) {
                childCount++;
            }
        }
        refreshList();
    }

    /**
     * In stepper mode the new listener immediately receives onChange(1), which only happens if
     * setShiftDate already ran.
     */
    public void setOnContactListener(OnContactListener listener) {
        this.contactListener = listener;
        if (!nameVerified) {
            listener.onChange(1);
        }
    }

    /**
     * Must run before the view is usable. It picks the mode and sets the title hint: child seats
     * available come first, then the purchase limit when children are supported, otherwise the
     * full-fare notice. For example, 0 child seats, child support on and maxBlock 5 give the limit
     * of 5. The add buttons are wired only in list mode.
     */
    public void setShiftDate(QuickShiftDetailResult data, boolean isAddBuyer, int maxBlock) {

        shiftDetail = data;
        lastLimit = maxBlock;

        nameVerified = BooleanType.TRUE == data.getRealName() || isAddBuyer;

        // 添加顶部显示
        if (data.getChildAmountInt() > 0) {
            label.setCenterText("1.2米以下儿童请勾选携童票");
        } else if (BooleanType.TRUE.getValue().equals(data.getSupportChild())) {
            label.setCenterText("限购" + maxBlock + "张");
        } else {
            label.setCenterText("儿童（含婴幼儿）需购买全票");
        }

        // 非实名时只选择购票数量，否则选择乘车人
        if (!nameVerified) {
            addLayout.setVisibility(View.GONE);
            countLayout.setVisibility(View.VISIBLE);
            stepView.setCount(maxBlock, 1, 1);
        } else {
            // supportChild is set only in list mode and stays false in stepper mode.
            supportChild = BooleanType.TRUE.getValue().equals(data.getSupportChild());

            addLayout.setVisibility(View.VISIBLE);
            countLayout.setVisibility(View.GONE);
            setLabel("添加乘客", "");
            addLayout.setOnClickListener(this::onAddClick);
            addAdultText.setOnClickListener(this::onAddAdultClick);
            addChildText.setOnClickListener(this::onAddChildClick);
        }

        // The child seat count is applied in both modes.
        setCarryData(data.getChildAmountInt());
    }

    /**
     * onChange() follows list changes, onChange(int) carries stepper values, onLogin and onPopup
     * come from add clicks depending on login state, and onChild comes from the add-child button.
     */
    public interface OnContactListener{
        void onChange();
        void onChange(int count);
        void onPopup();
        void onLogin();
        void onChild();
    }

}

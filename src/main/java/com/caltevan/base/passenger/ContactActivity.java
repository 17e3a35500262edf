/*
 * Shows the user's saved passengers and lets them pick some for a trip, then returns the picks to
 * the caller. initCreate reads the rules from the Intent extras (business type, maximum and
 * minimum count, single choice, required phone, whether child tickets are sold, whether students
 * are listed, and any already-chosen list), builds the list and asks the presenter to load
 * passengers. The item click handler checks those rules before toggling a passenger through
 * setPassengerChoice, which rebuilds mPresenter.selectedPassengers from the per-passenger choice
 * flags. Adding or editing a passenger opens AddPassengerActivity, a matching result reloads the
 * list, and the bottom button returns the current picks.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ListBindingBase;

import com.jakewharton.rxbinding.view.RxView;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.passenger.adapter.ContactPopupAdapter;
import com.caltevan.base.passenger.presenter.ContactPresenter;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ContactActivity extends BaseLibActivity<ContactPresenter, ListBindingBase>
        implements ContactPresenter.PassengerView {

    private ContactPopupAdapter contactAdapter;
    private TextPopup tipPopup;

    private BizType bizType;
    /**
     * Upper limit on selected passengers, read from the "block" extra; the click handler ignores
     * it when choiceOnly is set.
     */
    private int maxCount = 10;
    private boolean canBuyChild = false;
    /**
     * When true, each toggle first clears every flag, so at most one passenger stays selected.
     */
    private boolean choiceOnly = false;
    private boolean mustPhone = false;
    private boolean showStudent = true;
    /**
     * Lowest number of passengers that may remain selected after a deselection.
     */
    private int minCount = 0;

    @Override
    protected ContactPresenter initPresenter() {
        return new ContactPresenter(this,this,new AccountModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_choice_contact);
        StatusBarUtils.initStatusBar(this, R.color.white);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey("bizNo"))
                bizType = BizType.valuesOf(bundle.getString("bizNo"));
            if(bundle.containsKey("block"))
                maxCount = bundle.getInt("block");
            if(bundle.containsKey("isChoiceOnly"))
                choiceOnly = bundle.getBoolean("isChoiceOnly");
            if(bundle.containsKey("isMustPhone"))
                mustPhone = bundle.getBoolean("isMustPhone");
            if(bundle.containsKey("minCount"))
                minCount = bundle.getInt("minCount");
            if(bundle.containsKey("isCanBuyChild"))
                canBuyChild = bundle.getBoolean("isCanBuyChild");
            if(bundle.containsKey("isShowStudent"))
                showStudent = bundle.getBoolean("isShowStudent");
            // A preselected list from the caller replaces the presenter's selection before the
            // first load.
            if(bundle.containsKey("contactList"))
                mPresenter.selectedPassengers = (List<PassengerResultG>) bundle.getSerializable("contactList");
        }

        initView();
        mPresenter.loadPassengers(showStudent);
    }

    private void initView() {

        mDataBinding.titleView.setOnBackListener(this::onBackClick);

        // throttleFirst passes the first click and drops further ones within one second, so a
        // double tap neither returns twice nor opens two add pages.
        RxView.clicks(mDataBinding.bottomTextView).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onConfirmClick);
        RxView.clicks(mDataBinding.titleTextView).throttleFirst(1,TimeUnit.SECONDS).subscribe(this::onAddClick);
        BaseQuickAdapter.OnItemChildClickListener itemEditClick = this::onEditClick;

        mDataBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                PassengerResultG.CardInfo card = mPresenter.passengers.get(i).getDefaultCardInfo();
                // A passenger without a name or a default card cannot be tapped in either
                // direction, so such a passenger can be neither selected nor deselected here.
                if(TextUtil.isEmptyString(mPresenter.passengers.get(i).getUserName())||card == null){
                    ToastUtil.showShortToast(mContext,"请完善真实姓名和证件号码");
                    return;
                }

                // The limit only blocks adding: an already selected passenger can still be
                // deselected when the list is full. With maxCount 10 and 10 selected, a tap on an
                // unselected passenger is refused.
                if(!choiceOnly && (mPresenter.selectedPassengers.size() >= maxCount) && !mPresenter.passengers.get(i).isChoice()){//选择总数超过限制
                    ToastUtil.showImageMax(mContext,"乘客人数不能超过"+maxCount+"人", R.string.icon_warn);
                    return;
                }
                if(mustPhone && TextUtil.isEmptyString(mPresenter.passengers.get(i).getPhone())){
                    ToastUtil.showShortToast(mContext,"请补充手机号");
                    return;
                }

                boolean isChoice = mPresenter.passengers.get(i).isChoice();
                // Picking an unselected child when child tickets are not sold offers a full-price
                // purchase instead, except for charter and intercity trips; with no bizType extra
                // the popup is shown as well.
                if(!isChoice && !canBuyChild && mPresenter.passengers.get(i).getRiderType() == PassengerType.CHILD ){
                    BizType type = bizType;
                    if(type != BizType.CAR_CHARTER && type != BizType.CAR_INTERCITY){
                        showFullPriceDialog(i);
                        return;
                    }
                }
                // Count left after a deselection, clamped at 0. With minCount 1 and two selected
                // it is 1, so deselecting is allowed; with one selected it is 0 and the toast is
                // shown. Selecting skips this check.
                int count = mPresenter.selectedPassengers.size() - 1;
                if(count < 0)count = 0;
                if(!isChoice){
                    setPassengerChoice(i,isChoice);
                }else if(count>=minCount){
                    setPassengerChoice(i,isChoice);
                }else {
                    ToastUtil.showShortToast(mContext,"请至少选择"+minCount+"个乘车人");
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built on mPresenter.passengers, the list the click handlers index by
        // position.
        contactAdapter = new ContactPopupAdapter(mContext,mPresenter.passengers);
        if(bizType != null)
            contactAdapter.setBizType(bizType);
        contactAdapter.setOnItemChildClickListener(itemEditClick);
        mDataBinding.recyclerView.setAdapter(contactAdapter);
    }

    private void onBackClick() {
        finish();
    }

    private void onConfirmClick(Void v) {
        returnSelectedPassengers();
    }

    private void onAddClick(Void v) {
        openAddPassenger();
    }

    private void onEditClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.item_cc_edit){
            PassengerResultG riderInfo = mPresenter.passengers.get(position);
            openEditPassenger(riderInfo);
        }
    }

    private void openAddPassenger() {
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        // Both add and edit pass the intercity business type, whatever bizType this page was
        // opened with.
        intent.putExtra("bizNo",BizType.CAR_INTERCITY.getType());
        intent.putExtra("pageType",RESULT_ADD_PASSENGER);
        customStartActivity(intent,1);
    }

    private void openEditPassenger(PassengerResultG riderInfo) {
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        intent.putExtra("contactInfo",riderInfo);
        intent.putExtra("bizNo",BizType.CAR_INTERCITY.getType());
        intent.putExtra("pageType",RESULT_EDIT_PASSENGER);
        customStartActivity(intent,2);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPassengerChoice(int position,boolean isChoice) {
        // In single-choice mode everything is cleared first, so the toggle below leaves only this
        // passenger selected, or none when the tapped one was already selected.
        if (choiceOnly) {
            clearSelection();
        }

        mPresenter.passengers.get(position).setChoice(!isChoice);
        // The selection is rebuilt from the flags in list order rather than patched, so after this
        // call it matches what the list shows.
        mPresenter.selectedPassengers.clear();
        for(int i=0;i<mPresenter.passengers.size();i++){
            if(mPresenter.passengers.get(i).isChoice())
                mPresenter.selectedPassengers.add(mPresenter.passengers.get(i));
        }
        contactAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearSelection() {
        mPresenter.selectedPassengers.clear();
        for (int i = 0; i < mPresenter.passengers.size(); i++) {
            mPresenter.passengers.get(i).setChoice(false);
        }
        contactAdapter.notifyDataSetChanged();
    }

    private void showFullPriceDialog(int position) {
        // Only the left (full price) button selects; it goes through selectPassenger, which passes
        // false so the passenger becomes chosen without repeating the child check.
        tipPopup = new TextPopup(mContext)
                .setText("该班次不售卖儿童半价票，你可以选择全价购买", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("购买全价票", "取消")
                .setOnLeftListener(() -> selectPassenger(position))
                .showPopup();

    }

    private void selectPassenger(int position) {
        setPassengerChoice(position,false);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyPassenger() {
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a saved add or edit reloads the list whichever
        // request code started it.
        if (resultCode == RESULT_EDIT_PASSENGER || resultCode == RESULT_ADD_PASSENGER) {
            mPresenter.loadPassengers(showStudent);
        }
    }

    private void returnSelectedPassengers() {
        Intent intent = new Intent();
        // The selection travels as a Serializable extra under "choice", and the page type becomes
        // the result code.
        intent.putExtra("choice", (Serializable) mPresenter.selectedPassengers);
        setResult(mPageType,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the last full-price popup keeps it from outliving the activity's window.
        if(tipPopup != null)
            tipPopup.dismiss();
    }
}

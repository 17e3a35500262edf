package com.caltevan.client.car.charter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCharterDayChoiceBinding;
import com.caltevan.client.car.charter.adapter.CharterCarAdapter;
import com.caltevan.client.car.charter.presenter.CharterDayChoicePresenter;
import com.caltevan.client.car.charter.widget.CharterPriceProtocolPopup;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;
import com.caltevan.client.http.model.CharterModel;
import com.caltevan.client.mvp.CarBaseActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.CountPopup;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;

public class CharterDayChoice extends CarBaseActivity<CharterDayChoicePresenter,ActivityCarCharterDayChoiceBinding>
        implements CharterDayChoicePresenter.CharterView {
    private String choiceCityNo;
    private String choiceCityName;
    private String choiceDate,choiceTime,useDays;
    private CharterCarAdapter carAdapter;
    private CharterPriceProtocolPopup priceProtocolPopup;
    private SearchBean addressInfo;

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_day_choice);
        registerHeartbeatReceiver();
    }

    @Override
    protected CharterDayChoicePresenter initPresenter() {
        return new CharterDayChoicePresenter(mContext,this,new CharterModel());
    }

    /**
     * Reads the search arguments from the launching intent and wires the screen. Without extras,
     * no product request is made and every field stays null, but the views are still set up.
     */
    private void registerHeartbeatReceiver(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            choiceCityNo = bundle.getString("choiceCityNo");
            choiceCityName = bundle.getString("choiceCityName");
            choiceDate = bundle.getString("choiceDate");
            choiceTime = bundle.getString("choiceTime");
            useDays = bundle.getString("useDays");
            addressInfo = bundle.getParcelable("addressInfo");
            mPresenter.getDayProduct(choiceCityNo,choiceDate,choiceTime,useDays);
        }
        initRecycler();
        mDataBinding.charterDayChoiceProduct.setOnChoiceProduct(this::onProductChoice);
        mDataBinding.charterDayChoicePrice.setPayButton("下一步");
        mDataBinding.charterDayChoicePrice.setPriceTitle(TextUtil.subZeroAndDot(useDays) + "天共计");
        mDataBinding.charterDayChoicePrice.setDetailText("计费规则");
        RxViewUtils.clicks(mDataBinding.charterDayChoicePrice.getDetailView(),this::onDetailClicked);
        mDataBinding.charterDayChoicePrice.setSubmitOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createServiceConnection();
            }
        });
        RxViewUtils.clicks(mDataBinding.charterDayChoiceBusLayout,this::onBusClicked);
        RxViewUtils.clicks(mDataBinding.charterDayChoiceBusSeat,this::onSeatClicked);
    }

    private void onProductChoice(int position){
        mPresenter.getCarList(position,choiceDate);
    }

    /**
     * The adapter holds the presenter's mCapacities list itself. notifyCarData only calls
     * notifyDataSetChanged, so updates reach the grid only through that same list object.
     */
    private void initRecycler(){
        mDataBinding.charterDayChoiceRecycler.setLayoutManager(new GridLayoutManager(mContext,2));
        carAdapter = new CharterCarAdapter(mPresenter.mCapacities);
        mDataBinding.charterDayChoiceRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Selection state lives in the presenter; the price total is recomputed right
                // after it changes.
                mPresenter.setChoiceCar(i);
                refreshPrice();
            }
        });
        mDataBinding.charterDayChoiceRecycler.setAdapter(carAdapter);
        mDataBinding.charterDayChoiceRecycler.setNestedScrollingEnabled(false);
    }

    private void onDetailClicked(Void none){
        showProtocolPopup();
    }

    @Override
    public void notifyCarData() {
        if(mPresenter.mBusInfo != null){
            mDataBinding.charterDayChoiceBusLayout.setVisibility(View.VISIBLE);
            // The framed background marks the bus card as the current choice.
            mDataBinding.charterDayChoiceBusLayout.setBackgroundResource(mPresenter.mBusInfo.isChoice() ?
                    R.drawable.car_shape_white_frame_18 : R.drawable.shape_white_18);
            mDataBinding.charterDayChoiceBusType.setText(mPresenter.mBusInfo.getCapacityType() + "・多座可选");
            mDataBinding.charterDayChoiceBusPrice.setText("￥" + TextUtil.subZeroAndDot(mPresenter.mBusInfo.getShowPrice()));
            PicassoUtil.picasso(mContext,mPresenter.mBusInfo.getPic(),R.drawable.trans_icon,mDataBinding.charterDayChoiceBusIcon);
        } else {
            mDataBinding.charterDayChoiceBusLayout.setVisibility(View.GONE);
        }
        refreshSeatView();
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyCharterProduct() {
        // Loads cars for product 0 by default, which assumes the product view starts with index 0
        // selected. An empty or null list leaves the screen without cars.
        if(mPresenter.mProductList != null && mPresenter.mProductList.size() > 0){
            mPresenter.getCarList(0,choiceDate);
            mDataBinding.charterDayChoiceProduct.initData(mPresenter.mProductList);
        }
    }

    private void createServiceConnection(){
        // A chosen bus cannot proceed without a seat count; ordinary cars skip this check.
        if(mPresenter.mBusInfo != null && mPresenter.mBusInfo.isChoice()){
            if(mPresenter.mChoiceSeat == null){
                showErrorPopup("大小大巴请选择座位数");
                return;
            }
        }
        Intent intent = new Intent(mContext,CharterDayCreate.class);
        CharterDayProductResult.CapacitiesInfo car = null;
        if(mPresenter.mBusInfo != null && mPresenter.mBusInfo.isChoice()){
            car = mPresenter.mBusInfo;
        } else {
            // Takes the first capacity flagged as chosen. If neither the bus nor any capacity is
            // chosen, the method returns without feedback.
            for(int i = 0;i < mPresenter.mCapacities.size();i++){
                if(mPresenter.mCapacities.get(i).isChoice()){
                    car = mPresenter.mCapacities.get(i);
                    break;
                }
            }
        }
        if(car == null)
            return;
        intent.putExtra("choiceCar",car);
        if(mPresenter.mBusInfo != null && mPresenter.mBusInfo.isChoice()){
            intent.putExtra("choiceSeat",(Serializable) mPresenter.mChoiceSeat);
        } else {
            // Ordinary cars pass their first seat entry, and none if the list is empty.
            if(car.getSeats().size() > 0)
                intent.putExtra("choiceSeat",(Serializable) car.getSeats().get(0));
        }
        // The product view's selected index is used directly against mProductList, so both must
        // hold the same order and length.
        int position = mDataBinding.charterDayChoiceProduct.getChoice();
        intent.putExtra("productName",mPresenter.mProductList.get(position).getProductName());
        intent.putExtra("productNo",mPresenter.mProductList.get(position).getProductNo());
        intent.putExtra("choiceCityName",choiceCityName);
        intent.putExtra("choiceDate",choiceDate);
        intent.putExtra("choiceTime",choiceTime);
        intent.putExtra("useDays",useDays);
        intent.putExtra("addressInfo",addressInfo);
        intent.putExtra("productContent", (Serializable) mPresenter.mProductList.get(position).getContents());
        customStartActivity(intent);
    }

    private void showProtocolPopup(){
        // The rules popup opens only when protocol data has arrived and is non-empty.
        if(mPresenter.mProtocolMap != null && mPresenter.mProtocolMap.size() > 0){
            priceProtocolPopup = new CharterPriceProtocolPopup(mContext);
            priceProtocolPopup.setContext(mPresenter.mProtocolMap);
            priceProtocolPopup.showPopup();
        }
    }

    @Override
    public void refreshPrice() {
        mDataBinding.charterDayChoicePrice.setPrice(mPresenter.getTotalPrice(choiceDate,useDays));
    }

    private void onBusClicked(Void none){
        mPresenter.setChoiceBus();
        refreshPrice();
    }

    private void onSeatClicked(Void none){
        showCountPopup();
    }

    private void showCountPopup(){
        // Seat counts exist only for the bus entry.
        if(mPresenter.mBusInfo == null)
            return;
        new CountPopup(mContext)
                .setChoiceList(mPresenter.getCountData())
                .setOnChoiceListener(this::chooseSeat)
                .showPopup();
    }

    private void chooseSeat(int position){
        // The popup position indexes mBusInfo's seat list, so getCountData must list the seats in
        // that same order.
        mPresenter.mChoiceSeat = (CharterDayProductResult.SeatInfo) mPresenter.mBusInfo.getSeats().get(position);
        refreshSeatView();
        // Picking a seat also selects the bus. The seat is stored first so that the price refresh
        // below uses it.
        mPresenter.setChoiceBus();
        mDataBinding.charterDayChoiceBusPrice.setText("￥" +
                mPresenter.reSeatPrice(choiceDate,mPresenter.mChoiceSeat.getPrice(),mPresenter.mChoiceSeat));
        PicassoUtil.picasso(mContext,mPresenter.mChoiceSeat.getPic(),R.drawable.trans_icon,mDataBinding.charterDayChoiceBusIcon);
        refreshPrice();
    }

    private void refreshSeatView(){
        if(mPresenter.mChoiceSeat != null){
            mDataBinding.charterDayChoiceBusSeat.setText(mPresenter.mChoiceSeat.getSeat());
            mDataBinding.charterDayChoiceBusSeat.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            mDataBinding.charterDayChoiceBusSeat.setBackgroundResource(R.drawable.shape_blue_4);
        } else {
            mDataBinding.charterDayChoiceBusSeat.setText("选择座位数");
            mDataBinding.charterDayChoiceBusSeat.setTextColor(ContextCompat.getColor(mContext,R.color.blue_3));
            mDataBinding.charterDayChoiceBusSeat.setBackgroundResource(R.drawable.shape_blue_press_4);
        }
    }

    @Override
    public void notifyErrorPopup(String message){
        // Unlike showErrorPopup, confirming this dialog closes the activity.
        new TextPopup(mContext)
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(message, ContextCompat.getColor(mContext,R.color.black))
                .setButton("我知道了")
                .setOnRightListener(this::finish)
                .showPopup();
    }

    private void showErrorPopup(String message){
        new TextPopup(mContext)
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(message, ContextCompat.getColor(mContext,R.color.black))
                .setButton(getString(R.string.know))
                .showPopup();
    }
}

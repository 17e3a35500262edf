/*
 * Activity that shows the day-charter products and vehicles for a city, date, time and number of
 * days, and hands the chosen vehicle and capacity on to CharterDayCreate. It reads the trip
 * parameters from the intent, asks the presenter to load products, and then redraws only when the
 * presenter calls one of the notify methods. The presenter owns the dayProducts and vehicles lists
 * and the chosen indexes, and the adapter and this screen read them directly. initCreate relies on
 * mPresenter already being set, because initViews calls it straight away.
 */
package com.caltevan.client.car.charter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCharterDayChoiceBinding;
import com.caltevan.client.car.charter.adapter.CharterCapacitiesAdapter;
import com.caltevan.client.car.charter.presenter.CharterDayChoicePresenter;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterDayProductInfo;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;

import app.databinding.CharterRequests;

public class CharterDayChoice extends BaseCarActivity<CharterDayChoicePresenter,ActivityCarCharterDayChoiceBinding>
        implements CharterDayChoicePresenter.CharterView {
    /**
     * Trip parameters read from the launching intent's extras; they stay null when there are no
     * extras, and all but choiceCityNo are forwarded unchanged to CharterDayCreate.
     */
    private String choiceCityNo;
    private String choiceCityName;
    private String choiceDate,choiceTime,useDays;
    private CharterCapacitiesAdapter carAdapter;
    private SearchBean addressInfo;

    @Override
    protected void initCreate() {
        // The layout must be bound before initViews, which touches mDataBinding throughout.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_day_choice);
        initViews();
    }

    @Override
    protected CharterDayChoicePresenter initPresenter() {
        return new CharterDayChoicePresenter(mContext,this,new CharterRequests());
    }

    private void initViews(){
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded, so no products or cars ever appear.
        if (bundle != null) {
            choiceCityNo = bundle.getString("choiceCityNo");
            choiceCityName = bundle.getString("choiceCityName");
            choiceDate = bundle.getString("choiceDate");
            choiceTime = bundle.getString("choiceTime");
            useDays = bundle.getString("useDays");
            addressInfo = bundle.getParcelable("addressInfo");
            // The results come back through notifyCharterProduct, or through notifyErrorPopup on
            // failure.
            mPresenter.loadDayProducts(choiceCityNo,choiceDate,choiceTime,useDays);
        }
        initRecycler();
        // A product tap goes to the presenter, which answers through notifyChoiceProduct and
        // updates the vehicle list and the price.
        mDataBinding.charterDayChoiceProduct.setOnChoiceProduct(this::onProductChoice);
        mDataBinding.charterDayChoicePrice.setPayButton("下一步");
        mDataBinding.charterDayChoicePrice.setPriceTitle(TextUtil.subZeroAndDot(useDays) + "天共计");
        mDataBinding.charterDayChoicePrice.setSubmitOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes on with the first service provider of the chosen vehicle.
                int vehicle = mPresenter.getChosenVehicleIndex();
                // Falls back to bus 0 when the chosen index is past the list, for example index 2
                // with two vehicles loaded; getChosenCapacity then decides whether anything opens.
                int bus = mPresenter.vehicles.size() > vehicle ? mPresenter.vehicles.get(vehicle).getChoiceBusPosition() : 0;
                openDayCreate(vehicle, bus, 0);
            }
        });
        // Buses are rows of the vehicle list, each with its own seat choice.
        mDataBinding.charterDayChoiceBusLayout.setVisibility(View.GONE);
    }

    private void onProductChoice(int position){
        mPresenter.chooseProduct(position);
    }

    /**
     * The adapter holds the presenter's vehicles list itself, so updates reach the list through
     * that same object and notifyDataSetChanged.
     */
    private void initRecycler(){
        mDataBinding.charterDayChoiceRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        carAdapter = new CharterCapacitiesAdapter(mContext, mPresenter.vehicles, new CharterCapacitiesAdapter.OnChoiceCapacities() {
            @Override
            public void onChoice(int pos, int bus, int choice) {
                // Records the tapped row as the chosen vehicle in the presenter, so a later price
                // refresh or submit uses it, before opening the create screen for that row's bus
                // and capacity.
                mPresenter.chooseVehicle(pos);
                openDayCreate(pos, bus, choice);
            }

            @Override
            public void onSeat(int pos, int choice) {
                // The seat choice is kept in the presenter, and notifyChoiceSeat redraws the rows.
                mPresenter.chooseSeat(pos, choice);
            }
        });
        mDataBinding.charterDayChoiceRecycler.setAdapter(carAdapter);
        // Turning off nested scrolling lets the list scroll together with the surrounding layout
        // rather than on its own.
        mDataBinding.charterDayChoiceRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void notifyCharterProduct() {
        // Shows products and picks the first, which assumes the product view starts with index 0
        // selected. An empty list leaves the screen without cars.
        if(mPresenter.dayProducts.size() > 0){
            mDataBinding.charterDayChoiceProduct.initData(mPresenter.dayProducts);
            mPresenter.chooseProduct(0);
        }
    }

    @Override
    public void notifyChoiceProduct() {
        // Redraws from the shared vehicles list first, then updates the total for the newly chosen
        // vehicle.
        carAdapter.notifyDataSetChanged();
        refreshPrice();
    }

    @Override
    public void notifyChoiceVehicle(int index) {
        carAdapter.notifyDataSetChanged();
        refreshPrice();
    }

    @Override
    public void notifyScrollVehicle(int index) {
        // Scrolling only changes how rows look, so the price is left alone.
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyChoiceCapacities(int index) {
        // The index is an adapter position in the vehicles list.
        mDataBinding.charterDayChoiceRecycler.scrollToPosition(index);
    }

    @Override
    public void notifyChoiceSeat() {
        carAdapter.notifyDataSetChanged();
    }

    private void openDayCreate(int vehicle, int bus, int capacity){
        // The presenter toasts and returns null when the vehicle, seat or provider is missing.
        CharterDayProductInfo.CapacitiesInfo car = mPresenter.getChosenCapacity(vehicle, capacity, bus);
        if(car == null)
            return;
        Intent intent = new Intent(mContext,CharterDayCreate.class);
        intent.putExtra("choiceCapacities",car);
        // The same vehicles index that getChosenCapacity has just read, and the chosen product
        // index, pick the objects passed on.
        intent.putExtra("choiceVehicles",mPresenter.vehicles.get(vehicle));
        intent.putExtra("productName",mPresenter.dayProducts.get(mPresenter.getChosenProductIndex()).getProductName());
        intent.putExtra("choiceCityName",choiceCityName);
        intent.putExtra("choiceDate",choiceDate);
        intent.putExtra("choiceTime",choiceTime);
        intent.putExtra("useDays",useDays);
        intent.putExtra("addressInfo",addressInfo);
        customStartActivity(intent);
    }

    /**
     * The chosen vehicle's lowest price for the whole trip.
     */
    private void refreshPrice() {
        int vehicle = mPresenter.getChosenVehicleIndex();
        // An empty list or an index past its end leaves the price text as it was.
        if (mPresenter.vehicles.size() > vehicle) {
            mDataBinding.charterDayChoicePrice.setPrice(TextUtil.subZeroAndDot(mPresenter.vehicles.get(vehicle).getBottomTotalPrice()));
        }
    }

    @Override
    public void notifyErrorPopup(String message){
        // Confirming this dialog closes the activity.
        new TextPopup(mContext)
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(message, ContextCompat.getColor(mContext,R.color.black))
                .setButton("我知道了")
                .setOnRightListener(this::finish)
                .showPopup();
    }

}

/*
 * Holds the state for picking a day-charter product, then a vehicle model, then a seat option for
 * buses, and finally a capacity, and tells the view after each change. loadDayProducts fills
 * dayProducts from the server. chooseProduct copies the chosen product's vehicle models into
 * vehicles, and the vehicle, seat and capacity methods all index into that list. The selection is
 * kept in each item's choice flag rather than in index fields. chooseProduct has to run before the
 * vehicle methods, because vehicles stays empty until it does.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CharterDayProductInfo;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;
import com.caltevan.client.data.enums.CharterCarType;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterRequests;

public class CharterDayChoicePresenter extends BaseCarPresenter<CharterDayChoicePresenter.CharterView, CharterRequests> {
    /**
     * Products from the last load that returned data; the item whose choice flag is set is the
     * current product.
     */
    public List<CharterDayProductInfo> dayProducts = new ArrayList<>();
    public List<CharterDayProductInfo.ProductInfo> vehicles = new ArrayList<>();

    public CharterDayChoicePresenter(Context context, CharterView view, CharterRequests model) {
        super(context, view, model);
    }

    /**
     * Returns without notifying the view when the requested product is already chosen. Otherwise
     * it flags only that index and rebuilds vehicles. An index past the end clears every flag and
     * leaves vehicles empty, but the view is still notified.
     */
    public void chooseProduct(int product) {
        for (int i=0; i<dayProducts.size(); i++){
            if(dayProducts.get(i).isChoice() && i == product){
                return;
            }else{
                dayProducts.get(i).setChoice(i==product);
            }
        }
        vehicles.clear();
        if(dayProducts.size() > product){
            List<CharterDayProductInfo.ProductInfo> productInfos = dayProducts.get(product).getVehicleModels();
            for (int i=0; i<productInfos.size(); i++){
                // a bus defaults to its first seat option
                if(CharterCarType.BUS.getType().equals(productInfos.get(i).getType())){
                    // Resets every seat flag so that only index 0 is chosen, which drops any seat
                    // picked on an earlier visit to this product.
                    for (int s=0; s<productInfos.get(i).getBusSeatVehicleModels().size(); s++){
                        productInfos.get(i).getBusSeatVehicleModels().get(s).setChoice(s == 0);
                    }
                }
                vehicles.add(productInfos.get(i));
            }
        }
        mView.notifyChoiceProduct();
    }

    /**
     * Returns the first flagged index, or 0 when nothing is flagged, so an empty or unselected
     * list looks the same as a choice at index 0.
     */
    public int getChosenProductIndex(){
        int index = 0;
        for (int i=0; i<dayProducts.size(); i++){
            if(dayProducts.get(i).isChoice()){
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Follows the same rule over vehicles: the first flagged index, or 0 when none is flagged.
     */
    public int getChosenVehicleIndex(){
        int index = 0;
        for (int i=0; i< vehicles.size(); i++){
            if(vehicles.get(i).isChoice()){
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * An index outside vehicles clears every flag, and both view callbacks still receive that
     * index.
     */
    public void chooseVehicle(int vehicle) {
        for (int i=0; i< vehicles.size(); i++){
            vehicles.get(i).setChoice(i == vehicle);
        }
        mView.notifyChoiceVehicle(vehicle);
        mView.notifyChoiceCapacities(vehicle);
    }

    /**
     * Unlike chooseVehicle, this does nothing when the index is already chosen and calls only
     * notifyScrollVehicle. Because 0 also means nothing is selected, a request for 0 with no
     * selection is skipped too.
     */
    public void scrollToVehicle(int vehicle){
        int index = getChosenVehicleIndex();
        if(index == vehicle){
            return;
        }
        for (int i=0; i< vehicles.size(); i++){
            vehicles.get(i).setChoice(i == vehicle);
        }
        mView.notifyScrollVehicle(vehicle);
    }

    /**
     * Ignores an index outside vehicles or outside that vehicle's seat list. It clears seat flags
     * on every vehicle of every loaded product, so every vehicle model must return a non-null seat
     * list.
     */
    public void chooseSeat(int vehicle, int seat){
        if(vehicles.size() <= vehicle){
            return;
        }
        if(vehicles.get(vehicle).getBusSeatVehicleModels().size()  <= seat){
            return;
        }
        for (int i=0; i<dayProducts.size(); i++){
            for (int v=0; v<dayProducts.get(i).getVehicleModels().size(); v++){
                for (int s=0; s<dayProducts.get(i).getVehicleModels().get(v).getBusSeatVehicleModels().size(); s++){
                    dayProducts.get(i).getVehicleModels().get(v).getBusSeatVehicleModels().get(s).setChoice(false);
                }
            }
        }
        vehicles.get(vehicle).getBusSeatVehicleModels().get(seat).setChoice(true);

        mView.notifyChoiceSeat();
    }

    /**
     * 自定义包车 - 查询产品信息
     */
    public void loadDayProducts(String fromCityNo, String dateTime, String time, String useDays){
        Map<String, String> params = new HashMap<>(4);
        params.put("departureCityNo",fromCityNo);
        params.put("departureDate",dateTime);
        params.put("departureTime",time);
        params.put("useDays",useDays);

        mView.loading();
        mModel.getCharterDayProduct(params, new SingleCallBack<BaseResult<CharterDayProductResult>>() {
            @Override
            public void onResult(BaseResult<CharterDayProductResult> result) {
                mView.stopLoading();
                // On success the list is replaced only when the body and its data are both
                // non-null, and the view refreshes either way. A failure with an empty message
                // shows nothing beyond ending the loading state.
                if(result.isSuccessWithOutMsg()){
                    if(result.getBody() != null && result.getBody().getData() != null){
                        dayProducts.clear();
                        dayProducts.addAll(result.getBody().getData());
                    }
                    mView.notifyCharterProduct();
                }else{
                    if(!TextUtil.isEmptyString(result.getPubResponse().getMsg())){
                        mView.notifyErrorPopup(result.getPubResponse().getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * For a BUS the capacities come from the chosen seat option; for any other type they come from
     * the vehicle itself. Any out-of-range index shows a toast and returns null, so callers must
     * check for null. Example: with two vehicles, a vehicleIndex of 2 gives the vehicle-and-seat
     * toast and null.
     */
    public CharterDayProductInfo.CapacitiesInfo getChosenCapacity(int vehicleIndex, int capacityIndex, int busSeatIndex){
        if(vehicles.size() <= vehicleIndex){
            mView.toast("请选择车型和车座");
            return null;
        }
        List<CharterDayProductInfo.CapacitiesInfo> capacities;
        CharterDayProductInfo.ProductInfo chosenVehicle= vehicles.get(vehicleIndex);
        if(CharterCarType.BUS.getType().equals(chosenVehicle.getType())){
            if(chosenVehicle.getBusSeatVehicleModels().size() <= busSeatIndex ){
                mView.toast(chosenVehicle.getModelName() + "请选择座位数");
                return null;
            }
            CharterDayProductInfo.BusSeatInfo busSeat = chosenVehicle.getBusSeatVehicleModels().get(busSeatIndex);
            if(busSeat.getCapacities().size() <= capacityIndex){
                mView.toast(chosenVehicle.getModelName() + "请选择服务商");
                return null;
            }
            capacities = busSeat.getCapacities();
        }else{
            if(chosenVehicle.getCapacities().size() <= capacityIndex){
                mView.toast("请选择服务商");
                return null;
            }
            capacities = chosenVehicle.getCapacities();
        }
        return capacities.get(capacityIndex);
    }

    /**
     * notifyChoiceVehicle and notifyChoiceCapacities receive the vehicle index that was just
     * chosen.
     */
    public interface CharterView extends IBaseView {
        void notifyCharterProduct();
        void notifyChoiceProduct();
        void notifyChoiceVehicle(int index);
        void notifyScrollVehicle(int index);
        void notifyChoiceCapacities(int index);
        void notifyChoiceSeat();
        void notifyErrorPopup(String message);
    }
}

/*
 * Presenter for placing an order from the home screen. A start point, either from location or from
 * search, is matched against the city list fetched with helpOlded set to "1". The list is loaded
 * the first time it is needed, and the match is kept in selectedCity. submitOrder builds the
 * place-order request with one bizInfos entry per business of selectedCity. If the server answers
 * MUST_PRICEFULL_ORDER, it resends once with pricefulled set to true.
 */
package com.caltevan.client.car.helpold.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.SubmitOrderResult;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.inter.OnChoiceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CarOrderApi;

public class HelpOldHomePresenter extends BaseCarPresenter<HelpOldHomePresenter.OldHomeView, CarOrderApi> {

    /**
     * Filled only by a successful loadCityModels. While it is empty, each apply call fetches the
     * list again.
     */
    public List<TargetModel> cityModels = new ArrayList<>();
    /**
     * Replaced on every start resolution and set to null when the city is not in the list.
     * submitOrder reads its businesses, so a start point must have been resolved to a listed city
     * first.
     */
    public TargetModel       selectedCity;

    public HelpOldHomePresenter( Context context, OldHomeView view, CarOrderApi baseModel) {
        super(context, view, baseModel);
    }

    /**
     * Callback for the lazy city load; the type value is ignored.
     */
    private void onStartSearchCity(SearchBean start,int type){

        refreshStartBySearch(start);
    }

    private void onStartLocationCity(LocationBean start,int type){

        refreshStartByLocation(start);
    }

    /**
     * Matches by the search result's cityNo and copies the list's cityNo back onto start. Passing
     * null tells the view the city is not supported.
     */
    private void refreshStartBySearch(SearchBean start){

        //数据完整性判断
        selectedCity  = OnlineHelper.getCityModel(start.getCityNo(),cityModels);
        if(selectedCity==null){

            mView.refreshStartData(null);
        }else {

            start.setCityNo(selectedCity.getCityNo());
            mView.refreshStartData(start);
        }
    }

    /**
     * Matches by the location's adCode, then converts the location into a SearchBean carrying the
     * matched cityNo.
     */
    private void refreshStartByLocation(LocationBean start){

        //数据完整性判断
        selectedCity  = OnlineHelper.getCityModel(start.getAdCode(),cityModels);

        if(selectedCity==null){

            mView.refreshStartData(null);
        }else {

            SearchBean searchBean = OnlineHelper.changeLocationToSearchBean(start,0);
            searchBean.setCityNo(selectedCity.getCityNo());
            mView.refreshStartData(searchBean);
        }
    }

    /**
     * Defers resolution until the city list arrives if it has not been loaded yet.
     */
    public void applyLocation(LocationBean locationBean){

        if(cityModels.isEmpty()){

            loadCityModels(( int type ) -> onStartLocationCity( locationBean, type ));
        }else {

            refreshStartByLocation(locationBean);
        }
    }

    /**
     * 设置搜索开始地址
     * @param start 起始地址信息
     */
    public void applySearchBean(SearchBean start){

        if(cityModels.isEmpty()){

            loadCityModels(( int type ) -> onStartSearchCity( start, type ));
        }else {

            refreshStartBySearch(start);
        }
    }

    /**
     * 预约用车
     */
    public void submitOrder(SearchBean start,SearchBean end,boolean compel){

        // This check covers only start; selectedCity is not checked here.
        if(start==null){

            mView.toast("上车点城市不能为空");
            return;
        }

        Map<String, Object> param = new HashMap<>(19);
        param.put("fromCityNo", start.getCityNo());
        param.put("fromAddress", start.getTitle());
        param.put("fromLng", ""+start.getLng());
        param.put("fromLat", ""+start.getLat());
        param.put("fromAddressSource", start.getAutoAddressType().getType());
        // The destination is optional; without it, no to-address keys are sent.
        if(end!=null){
            param.put("toCityNo", end.getCityNo());
            param.put("toAddress", end.getTitle());
            param.put("toLng", ""+end.getLng());
            param.put("toLat", ""+end.getLat());
            param.put("toPoiId", end.getPoiId());
            param.put("toOutsided", end.getIsOutSide());
            param.put("toAddressSource", end.getAutoAddressType().getType());
        }

        param.put("fromPoiid", start.getPoiId());
        param.put("pricefulled", ""+compel);
        param.put("fromPoiType", start.getPoiType());
        param.put("contactPhone", "");
        param.put("contactName", "");
        param.put("proxyed", "0");
        param.put("reserved", "0");
        param.put("depTime", "");

        List<Map<String, Object>> bizs = new ArrayList<>();
        // Adds one bizInfos entry per business of the selected city, each with carpooled "0".
        for(int i=0;i<selectedCity.getBusinesses().size();i++){

            Map<String, Object> biz = new HashMap<>(2);
            biz.put("bizNo", selectedCity.getBusinesses().get(i).getBizNo());
            biz.put("carpooled", "0");
            bizs.add(biz);
        }

        param.put("bizInfos", bizs);
        param.put("fromOutsided", start.getIsOutSide());
        param.put("redispatched", "TRUE");
        param.put("helpOlded", "1");

        mView.loading();
        mModel.placeOrder(param, new SingleCallBack<BaseResult<SubmitOrderResult>>() {
            @Override
            public void onResult(BaseResult<SubmitOrderResult> result) {

                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    mView.notifyBookSucceed(result.getBody());

                } else if (TextUtils.equals(result.getPubResponse().getCode(), "MUST_PRICEFULL_ORDER") && !compel) {
                    submitOrder(start,end,true);

                } else if ("0018".equals(result.getPubResponse().getCode())) {
                    mView.showRunningOrder();

                } else if ("0032".equals(result.getPubResponse().getCode())) {
                    mView.showPopup(result.getPubResponse().getMsg());

                } else {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * The list is cleared and refilled only on success. The listener runs with 0 even when the
     * body is null, which leaves the list empty. On failure the listener is never called, so a
     * pending start resolution is dropped.
     */
    public void loadCityModels(OnChoiceListener listener){

        mView.loading();
        Map<String, String> param = new HashMap<>(1);
        param.put("helpOlded", "1");
        mModel.getFromCities(param, new SingleCallBack<BaseResult<List<TargetModel>>>() {
            @Override
            public void onResult(BaseResult<List<TargetModel>> result) {

                mView.stopLoading();
                if (result.isSuccess()) {

                    cityModels.clear();
                    if(result.getBody()!=null){
                        cityModels.addAll(result.getBody());

                        for (int i=0;i<cityModels.size();i++){

                            LogF.w("NET_CITY_HELP_OLD", cityModels.get(i).getCityName() +":"+cityModels.get(i).getCityNo()+":"+
                                    JasonParsons.parseToString(cityModels.get(i)));
                        }
                    }

                    listener.onChoice(0);
                }
            }

            @Override
            public void onError(Throwable e) {

                mView.netError(e);
            }
        });
    }

    /**
     * View contract. refreshStartData receives null when the start city is not supported.
     */
    public interface OldHomeView extends BaseCarView{

        void refreshStartData(SearchBean searchBean);

        void notifyBookSucceed(SubmitOrderResult bookResult);

        void showRunningOrder();

    }
}

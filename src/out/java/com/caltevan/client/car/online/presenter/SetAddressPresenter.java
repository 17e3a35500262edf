/*
 * Backs the screen that saves a home or work address, and also loads search history and target
 * cities into public lists that the view reads. addCommonAddress posts the chosen SearchBean as a
 * common address with nine parameters. On success it hands the view a new CommonAddressResultG
 * built from that same bean. History comes from the local GreenDao store with a fixed type and
 * business number, while cities come from the server with no parameters. Network calls show
 * loading, stop it on a result, and send errors to netError.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.GreenDaoBase;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.CarAddressType;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetAddressPresenter extends BaseCarPresenter<SetAddressPresenter.AddressView, OnlineModel> {

    /**
     * Built in the constructor from the DAO session's SearchBeanDao; getSearchCache checks it for
     * null before use.
     */
    public GreenDaoBase<SearchBean, SearchBeanDao> mSearchBeanDao;

    public ArrayList<TargetModel> mCityList = new ArrayList<>();

    public List<SearchBean> mHistoryList = new ArrayList<>();

    public interface AddressView extends BaseCarView {
        void notifyAddAddressSucceed(CommonAddressResultG commonAddress);

        void notifyCity();
    }

    public SetAddressPresenter(Context context, AddressView addressView, OnlineModel onlineModel) {
        super(context, addressView, onlineModel);
        SearchBeanDao searchBeanDao = getGreenDaoManager().getDaoSession().getSearchBeanDao();
        mSearchBeanDao = new GreenDaoBase<>(searchBeanDao);
    }

    public void addCommonAddress(SearchBean searchBean, CommonAddressResultG commonAddress, CarAddressType carAddressType) {
        Map<String, String> map = new HashMap<>(9);
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        // A null commonAddress sends an empty string as addressNo; otherwise the existing address
        // number is sent.
        map.put("addressNo", (null == commonAddress) ? "" : commonAddress.getAddressNo());
        // City, title and coordinates all come from searchBean, so it must be non-null, while
        // isDefault and mapType are fixed strings.
        map.put("cityNo", searchBean.getCityNo());
        map.put("address", searchBean.getTitle());
        map.put("longitude", searchBean.getLng());
        map.put("latitude", searchBean.getLat());
        map.put("isDefault", "0");
        map.put("type", carAddressType.getType());
        map.put("mapType", "gaode");

        // Loading starts only after the map is built, so a null searchBean or carAddressType
        // throws before any loading state is shown.
        mView.loading();

        SingleCallBack<BaseResult<Object>> addAddressCall = new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // The object given to the view is built from the local searchBean, not from
                    // the response, and only its address and city number are set.
                    CommonAddressResultG addressResultG = new CommonAddressResultG();
                    addressResultG.setAddress(searchBean.getTitle());
                    addressResultG.setCityNo(searchBean.getCityNo());
                    mView.notifyAddAddressSucceed(addressResultG);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        };
        (mModel).addAddress(map, addAddressCall);
    }

    public void getSearchCache() {
        if (mSearchBeanDao != null) {
            mHistoryList.clear();
            // The filter is fixed to type 1 and the CAR_HAILING business number; unlike the search
            // screen, the rows are added without any HISTORY tag.
            List<SearchBean> historyTempList = mSearchBeanDao.searchEveryWhereDesc(SearchBeanDao.Properties.Type.eq(1),
                    SearchBeanDao.Properties.BizNo.eq(BizType.CAR_HAILING.getType()),
                    SearchBeanDao.Properties.History);
            // A null result leaves the list empty after the clear above.
            if (historyTempList != null) {
                mHistoryList.addAll(historyTempList);
            }
        }
    }

    public void getTargetCityList() {
        mView.loading();
        // The request carries no origin city, unlike OnlineSearchPresenter.getTargetCityList.
        Map<String, String> map = new HashMap<>(0);
        SingleCallBack<BaseResult<List<TargetModel>>> call = new SingleCallBack<BaseResult<List<TargetModel>>>() {
            @Override
            public void onResult(BaseResult<List<TargetModel>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // The list is replaced even when the body is null, so a successful empty reply
                    // clears the cities and still notifies the view.
                    mCityList.clear();
                    if (result.getBody() != null) {
                        mCityList.addAll(result.getBody());
                    }
                    mView.notifyCity();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        };
        mModel.getTargetCityList(map, call);
    }

}

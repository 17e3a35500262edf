/*
 * Backs an address search screen by keeping three public lists that the view reads: cities loaded
 * from the server, search history read from the local GreenDao store, and the user's saved home
 * and work addresses. Each network call shows loading first; a successful result stops loading,
 * replaces the list contents and tells the view to refresh through notifyCity or
 * notifyAddressList, while an error goes to netError. initAddress must run before getAddressList,
 * because the address response is written into the two slots it creates. uploadSearchNoResult
 * reports a search that found nothing and ignores the reply body.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.GreenDaoBase;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.AutoAddressType;
import com.caltevan.client.data.enums.CarAddressType;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineSearchPresenter extends
        BaseCarPresenter<OnlineSearchPresenter.OnlineSearchView, OnlineModel> {

    /**
     * Built in the constructor from the DAO session's SearchBeanDao; getSearchCache still checks
     * it for null before reading.
     */
    public GreenDaoBase<SearchBean, SearchBeanDao> mSearchBeanDao;

    public OnlineSearchPresenter(Context context, OnlineSearchView searchView, OnlineModel searchModel) {
        super(context, searchView, searchModel);
        SearchBeanDao searchBeanDao = getGreenDaoManager().getDaoSession().getSearchBeanDao();
        mSearchBeanDao = new GreenDaoBase<>(searchBeanDao);
    }

    /**
     * Shared by getCityList and getTargetCityList, so whichever successful response arrives last
     * decides the contents.
     */
    public ArrayList<TargetModel> mCityList = new ArrayList<>();

    public List<SearchBean> mHistoryList = new ArrayList<>();
    /**
     * Index 0 holds home and index 1 holds work once initAddress has run.
     */
    public List<CommonAddressResultG> mAddressList = new ArrayList<>();

    public interface OnlineSearchView extends BaseCarView {
        void notifyCity();
        void notifyAddressList();
    }

    public void getCityList(boolean isHelpOld) {
        mView.loading();
        Map<String, String> map = new HashMap<>(1);
        // The boolean goes to the server as a string, "1" for true and "0" for false.
        map.put("helpOlded", isHelpOld ? "1" : "0");
        SingleCallBack<BaseResult<List<TargetModel>>> cityListCall = new SingleCallBack<BaseResult<List<TargetModel>>>() {
            @Override
            public void onResult(BaseResult<List<TargetModel>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Clearing happens even when the body is null, so a successful empty reply
                    // still leaves an empty list and the view is still notified.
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
        mModel.getCityList(map, cityListCall);
    }

    public void getAddressList() {
        mView.loading();
        Map<String, String> map = new HashMap<>(1);
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        SingleCallBack<BaseResult<List<CommonAddressResultG>>> addressCall = new SingleCallBack<BaseResult<List<CommonAddressResultG>>>() {
            @Override
            public void onResult(BaseResult<List<CommonAddressResultG>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    List<CommonAddressResultG> data = result.getBody();
                    if (data != null) {
                        // An entry whose type matches HOME fills slot 0 and one matching WORK
                        // fills slot 1; other types are skipped, and if two entries share a type
                        // the later one wins. Without initAddress first, the get calls throw
                        // IndexOutOfBoundsException.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getType().equals(CarAddressType.HOME.getType())) {
                                mAddressList.get(0).setData(data.get(i));
                            } else if (data.get(i).getType().equals(CarAddressType.WORK.getType())) {
                                mAddressList.get(1).setData(data.get(i));
                            }
                        }
                        // The view is notified only for a successful reply with a non-null body.
                        mView.notifyAddressList();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        };
        mModel.getAddressList(map, addressCall);
    }
    /**
     * 初始化家和公司两个地址
     */
    public void initAddress() {
        // Both placeholders start unset so the view can show empty home and work entries before or
        // without server data. Calling this twice appends four entries, and getAddressList still
        // only writes indexes 0 and 1.
        CommonAddressResultG home = new CommonAddressResultG();
        home.setType(CarAddressType.HOME.getType());
        home.setSet(false);
        mAddressList.add(home);

        CommonAddressResultG work = new CommonAddressResultG();
        work.setType(CarAddressType.WORK.getType());
        work.setSet(false);
        mAddressList.add(work);
    }

    public void getTargetCityList(String fromCityNo) {
        mView.loading();
        Map<String, String> map = new HashMap<>(1);
        // Same flow as getCityList, but the server is asked for the destinations of the given
        // origin city.
        map.put("fromCityNo", fromCityNo);
        SingleCallBack<BaseResult<List<TargetModel>>> call = new SingleCallBack<BaseResult<List<TargetModel>>>() {
            @Override
            public void onResult(BaseResult<List<TargetModel>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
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

    public void getSearchCache(int type, String bizNo) {
        //历史记录
        if (mSearchBeanDao != null) {
            // Cleared first so that repeated calls do not duplicate rows.
            mHistoryList.clear();
            // Rows must match both the type and bizNo, and History is passed as the ordering
            // property to the descending search.
            List<SearchBean> historyTempList = mSearchBeanDao.searchEveryWhereDesc(SearchBeanDao.Properties.Type.eq(type),
                    SearchBeanDao.Properties.BizNo.eq(bizNo),
                    SearchBeanDao.Properties.History);
            for (int i = 0; i < historyTempList.size(); i++) {
                SearchBean bean = historyTempList.get(i);
                // Each row is tagged HISTORY before it is added, so the view can tell history
                // items from other suggestions.
                bean.setAutoAddressType(AutoAddressType.HISTORY);
                mHistoryList.add(bean);
            }
        }
    }

    public void uploadSearchNoResult(String cityNo, String InputBox, int type) {
        mView.loading();
        Map<String, String> map = new HashMap<>(3);
        map.put("cityNo", cityNo);
        map.put("searchContent", InputBox);
        // Type 0 is sent as "from" and any other value as "to"; for example a type of 1 gives
        // "to".
        map.put("searchType", type == 0 ? "from" : "to");
        SingleCallBack<BaseResult<Object>> callBack = new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                // The reply is not checked; success and failure both just stop loading.
                mView.stopLoading();
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        };
        mModel.uploadSearchNoResult(map, callBack);
    }

}

/*
 * Serves the charter search screen: it resolves the located city, loads the city list with
 * letter-group headers, reads local search history and fetches the day configuration for a city.
 * Server calls here show no loading indicator. Successful results are stored in the public fields
 * cities and dayConfig and signalled through CharterView, while unsuccessful results are dropped
 * silently and network errors go to netError. Search history is read from the local database
 * through searchBeanBase, which the constructor builds from the inherited DAO manager.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.GreenDaoBase;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.charter.CharterAreaInfo;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterDayConfigResult;
import com.caltevan.client.data.enums.CharterType;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterRequests;

public class CharterLineSearchPresenter extends BaseCarPresenter<CharterLineSearchPresenter.CharterView, CharterRequests> {

    /**
     * Local store of past searches, queried by loadHistory.
     */
    public GreenDaoBase<SearchBean, SearchBeanDao> searchBeanBase;

    public CharterAreaInfo areaInfo;

    public CharterDayConfigResult dayConfig;

    public List<CharterCityResult> cities = new ArrayList<>();

    public List<SearchBean> searchHistory = new ArrayList<>();

    public CharterLineSearchPresenter(Context context, CharterView view, CharterRequests model) {
        super(context, view, model);
        SearchBeanDao beanDao = getGreenDaoManager().getDaoSession().getSearchBeanDao();
        searchBeanBase = new GreenDaoBase<>(beanDao);
    }

    /**
     * 加载城市定位城市
     */
    public void locateCity(double lat, double lon) {
        Map<String, String> param = new HashMap<>(3);
        param.put("longitude", lon + "");
        param.put("latitude", lat + "");
        param.put("bizType", CharterType.LINE.getType());
        // A result without a city number is ignored and the view hears nothing.
        mModel.getCharterLocationCity(param, new SingleCallBack<BaseResult<CityResult>>() {
            @Override
            public void onResult(BaseResult<CityResult> result) {
                if (result.isSuccess()) {
                    if (result.getBody() != null && !TextUtil.isEmptyString(result.getBody().getCityNo())) {
                        mView.notifyLocation(result.getBody());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void loadCities() {
        Map<String, String> param = new HashMap<>(1);
        // The city list is requested for the day business type, not the line type that locateCity
        // sends.
        param.put("bizType", CharterType.DAY.getType());
        mModel.getCharterCities(param, new SingleCallBack<BaseResult<List<CharterCityResult>>>() {
            @Override
            public void onResult(BaseResult<List<CharterCityResult>> result) {
                if (result.isSuccess()) {
                    markLetterCities(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Flags the first city of each run of same-letter cities as a header, e.g. A1, A2, B1 flags A1
     * and B1; the input must be grouped by letter, or a split letter gets one header per run.
     * Later cities in a run keep whatever flag they already had, and the parameter shadows the
     * field, so this.cities is the stored list.
     */
    private void markLetterCities(List<CharterCityResult> cities) {
        this.cities.clear();
        for (int i = 0; i < cities.size(); i++) {
            if (i == 0 || !cities.get(i).isSameLetter(cities.get(i - 1))) {
                CharterCityResult city = cities.get(i);
                city.setIsLetter(true);
                this.cities.add(city);
            } else {
                this.cities.add(cities.get(i));
            }
        }
        mView.notifyCity();
    }

    public void loadHistory(int belong, String cityNo) {
        // Without a store, the previous history is left untouched.
        if (searchBeanBase != null) {
            searchHistory.clear();
            // Matches records of the given type, the charter business number and the city, with
            // History passed as the key of the descending query; the list is returned directly
            // rather than through a callback.
            List<SearchBean> list = searchBeanBase.searchEveryWhereDesc(
                    SearchBeanDao.Properties.Type.eq(belong),
                    SearchBeanDao.Properties.History,
                    SearchBeanDao.Properties.BizNo.eq(BizType.CAR_CHARTER.getType()),
                    SearchBeanDao.Properties.CityNo.eq(cityNo));
            // A null result leaves the history empty.
            if (list != null) {
                searchHistory.addAll(list);
            }
        }
    }

    /**
     * 使用时间配置
     *
     * @param cityNo 城市编号
     */
    public void loadDayConfig(String cityNo) {
        Map<String, String> param = new HashMap<>(1);
        // Prefixing an empty string turns a null cityNo into the text null.
        param.put("departureCityNo", "" + cityNo);
        mModel.getCharterDayConfig(param, new SingleCallBack<BaseResult<CharterDayConfigResult>>() {
            @Override
            public void onResult(BaseResult<CharterDayConfigResult> result) {
                // Only a successful result replaces dayConfig; otherwise the previous config
                // stays.
                if (result.isSuccess()) {
                    dayConfig = result.getBody();
                    mView.notifyDayConfig();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * notifyCity and notifyDayConfig carry no data; the view reads cities and dayConfig from the
     * presenter.
     */
    public interface CharterView extends IBaseView {
        void notifyCity();

        void notifyLocation(CityResult cityResult);

        void notifyDayConfig();
    }

}

/*
 * Resolves the user's city from coordinates, then loads that city's charter routes and checks
 * whether the city is on the server's charter list for the line business type. loadCityByLocation
 * starts both follow-up requests, loadLines and checkCharterCity, which report back separately
 * through notifyCharterLines and notifyLocation. Routes are kept in the public lines list that the
 * view reads after notifyCharterLines.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterLineResult;
import com.caltevan.client.data.enums.CharterType;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterRequests;
import app.databinding.CharterSearchHelper;

public class CharterLinePresenter extends BaseCarPresenter<CharterLinePresenter.CharterView, CharterRequests> {

    /**
     * Replaced in full on each successful loadLines; a failed request leaves it unchanged.
     */
    public List<CharterLineResult> lines = new ArrayList<>();

    public CharterLinePresenter(Context context, CharterView view, CharterRequests model) {
        super(context, view, model);
    }

    public void loadCityByLocation(double lat, double lon) {
        Map<String, String> param = new HashMap<>(3);
        // Coordinates are sent in Java's default double-to-text form, built by string
        // concatenation.
        param.put("longitude", lon + "");
        param.put("latitude", lat + "");
        param.put("bizType", CharterType.LINE.getType());
        mView.loading();
        mModel.getCharterLocationCity(param, new SingleCallBack<BaseResult<CityResult>>() {
            @Override
            public void onResult(BaseResult<CityResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // A missing body or an empty city number reports no city, so neither routes
                    // nor the charter-city check are requested.
                    if (result.getBody() == null || TextUtil.isEmptyString(result.getBody().getCityNo())) {
                        mView.notifyLocation(null, false);
                    } else {
                        // Both requests are sent one after the other without waiting for each
                        // other; each callback stops the loading indicator on its own.
                        loadLines(result.getBody().getCityNo());
                        checkCharterCity(result.getBody());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void checkCharterCity(CityResult city) {
        Map<String, String> param = new HashMap<>(1);
        param.put("bizType", CharterType.LINE.getType());
        mView.loading();
        mModel.getCharterCities(param, new SingleCallBack<BaseResult<List<CharterCityResult>>>() {
            @Override
            public void onResult(BaseResult<List<CharterCityResult>> result) {
                mView.stopLoading();
                // A failed result still notifies the view, with the city marked as not a charter
                // city; the fetched city list is not kept.
                boolean isCharterCity = false;
                if (result.isSuccess()) {
                    isCharterCity = CharterSearchHelper.containsCityNo(city.getCityNo(), result.getBody());
                }
                mView.notifyLocation(city, isCharterCity);
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 加载包车路线
     *
     * @param cityNo 城市
     */
    public void loadLines(String cityNo) {
        Map<String, String> param = new HashMap<>(1);
        param.put("departureCityNo", cityNo);
        mView.loadingNoCancel();
        mModel.getCharterLines(param, new SingleCallBack<BaseResult<List<CharterLineResult>>>() {
            @Override
            public void onResult(BaseResult<List<CharterLineResult>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    lines.clear();
                    // A successful null body leaves the list empty, and the view is still notified
                    // so it can show the empty list.
                    if (result.getBody() != null) {
                        lines.addAll(result.getBody());
                    }
                    // isCache is false because these routes came from this request.
                    mView.notifyCharterLines(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * notifyLocation receives a null city with false when the location could not be resolved.
     */
    public interface CharterView extends IBaseView {
        void notifyLocation(CityResult city, boolean isCharterCity);

        void notifyCharterLines(boolean isCache);
    }

}

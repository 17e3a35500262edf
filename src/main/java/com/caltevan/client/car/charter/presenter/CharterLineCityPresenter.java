/*
 * Backs the line-charter city picker. loadCities fills the shared cities list through
 * groupCitiesByLetter, which flags the first city of each run of initial letters as a header.
 * getLetterPosition, searchCities and getIndexLetters all read that list, so they give empty or -1
 * results until cities load. locateCity separately resolves coordinates to locatedCity for the
 * view.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.enums.CharterType;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.databinding.CharterRequests;

public class CharterLineCityPresenter extends BaseCarPresenter<CharterLineCityPresenter.CharterView, CharterRequests> {
    /**
     * Kept in server order with header flags set; grouping compares only neighbours, so letters
     * must already arrive sorted for each letter to get a single header.
     */
    public List<CharterCityResult> cities = new ArrayList<>();
    /**
     * Rebuilt from scratch on every search.
     */
    public List<CharterCityResult> searchResults = new ArrayList<>();
    public CityResult locatedCity;

    public CharterLineCityPresenter(Context context, CharterView view, CharterRequests model) {
        super(context, view, model);
    }

    /**
     * Item i becomes a header when i is 0 or its letter differs from item i-1: letters A, A, B
     * give header, plain, header. The passed objects are flagged in place, and null data throws.
     */
    private void groupCitiesByLetter(List<CharterCityResult> data) {
        cities.clear();

        for (int i = 0;i < data.size();i ++){
            if (i != 0 && data.get(i).isSameLetter(data.get(i - 1))){
                cities.add(data.get(i));
            }else {
                CharterCityResult item = data.get(i);
                item.setIsLetter(true);
                cities.add(item);
            }
        }
        mView.notifyCity();
    }

    /**
     * Returns the first index whose upper-cased short-name initial equals keyChar, with an empty
     * short name counted as "#"; keyChar is compared exactly, so it must be upper case. Returns -1
     * when nothing matches.
     */
    public int getLetterPosition(char keyChar) {
        for (int i = 0; i < cities.size(); i++) {
            String shortName = cities.get(i).getShortName();
            if (TextUtils.isEmpty(shortName)){
                shortName = "#";
            }
            if (shortName.toUpperCase().charAt(0) == keyChar) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Case-sensitive substring match on city name, short name or English name; an empty query
     * matches every city, and each city needs a non-null name and English name.
     */
    public void searchCities(String query){
        searchResults.clear();
        for (int i = 0;i < cities.size();i++){
            if (cities.get(i).getCityName().contains(query)
                    || (!TextUtils.isEmpty(cities.get(i).getShortName())
                            && cities.get(i).getShortName().contains(query))
                    || cities.get(i).getEnName().contains(query)){
                // The copy carries only the name and number.
                CharterCityResult city = new CharterCityResult(cities.get(i).getCityName(), cities.get(i).getCityNo());
                // Clears the header flag on a copy of the name and number, so search results
                // render without headers while the items in cities keep theirs.
                city.setIsLetter(false);
                searchResults.add(city);
            }
        }
        mView.notifySearch();
    }

    /**
     * A failed result or an empty city number leaves locatedCity unchanged and gives the view no
     * call.
     */
    public void locateCity(String latitude,String longitude){
        Map<String,String> params = new HashMap<>(3);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("bizType",CharterType.LINE.getType());
        mView.loading();
        mModel.getCharterLocationCity(params, new SingleCallBack<BaseResult<CityResult>>() {
            @Override
            public void onResult(BaseResult<CityResult> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    if (result.getBody() == null || TextUtil.isEmptyString(result.getBody().getCityNo())){
                        return;
                    }

                    locatedCity = result.getBody();
                    mView.notifyLocation();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * Upper-cased Latin initials are collected once each in a set, then sorted with
     * PinyinComparator.
     */
    public String[] getIndexLetters(){
        PinyinComparator pinyinComparator = new PinyinComparator();

        Set<String> letters = new HashSet<>();
        boolean hasOtherLetter = false;
        for (CharterCityResult city : cities) {
            if (!TextUtil.isEmptyString(city.getShortName())
                    && TextUtil.isEnglish(String.valueOf(city.getShortName().charAt(0)))){
                letters.add(String.valueOf(city.getShortName().toUpperCase().charAt(0)));
            }else {
                // Any city with an empty short name or a non-English initial adds a single "#".
                hasOtherLetter = true;
            }
        }
        List<String> letterMiddle = new ArrayList<>();
        Object[] letterObj = letters.toArray();
        for(int i = letterObj.length - 1;i >= 0;i --){
            letterMiddle.add((String) letterObj[i]);
        }

        Collections.sort(letterMiddle,pinyinComparator);

        List<String> letterTemp = new ArrayList<>(letterMiddle);
        // "#" always comes last, after the sorted letters.
        if (hasOtherLetter){
            letterTemp.add("#");
        }

        return letterTemp.toArray(new String[0]);
    }

    /**
     * Requests line-charter cities; only a successful result replaces cities and triggers
     * notifyCity.
     */
    public void loadCities(){
        Map<String,String> params = new HashMap<>(1);
        params.put("bizType",CharterType.LINE.getType());
        mView.loading();
        mModel.getCharterCities(params, new SingleCallBack<BaseResult<List<CharterCityResult>>>() {
            @Override
            public void onResult(BaseResult<List<CharterCityResult>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    groupCitiesByLetter(result.getBody());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    public interface CharterView extends IBaseView{
        void notifyCity();
        void notifySearch();
        void notifyLocation();
    }
}

/*
 * Loads the region list, regroups it by letter and serves it to a city picker view, along with
 * index letters, letter jump positions, location matching and search. loadCities fills cities
 * through sortCitiesByLetter. getSectionLetters, getLetterPosition, locateRegion and searchCities
 * then read that list, so before a successful load they give empty, -1 or null results. Results
 * reach the view through CityView callbacks, and searchResults holds the last non-empty search.
 */
package com.caltevan.app.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.ticket.model.GlobalInfoModel;

import com.caltevan.app.main.sort.MainCitySort;

import com.caltevan.base.data.global.RegionResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;


/**
 * Describe：select city for presenter
 */

public class MainCityPresenter extends BaseTicketPresenter<MainCityPresenter.CityView, GlobalInfoModel> {

    /**
     * The grouped list built by sortCitiesByLetter. The same objects are reused and given
     * highlights by searchCities.
     */
    public List<RegionResultG> cities = new ArrayList<>();
    /**
     * Replaced only when a search finds matches. An empty search leaves the previous results here.
     */
    public List<RegionResultG> searchResults = new ArrayList<>();


    public MainCityPresenter(Context context, CityView view, GlobalInfoModel globalInfoModel) {
        super(context, view, globalInfoModel);
    }

    /**
     * 按字母分类
     * @param sourceCities 源地区
     */
    private void sortCitiesByLetter(List<RegionResultG> sourceCities) {

        // Regions without a leading English letter are collected apart and appended after the
        // letter groups, so the "#" group always comes last.
        List<RegionResultG> numberCity = new ArrayList<>();
        cities.clear();

        for (int i = 0; i < sourceCities.size(); i++) {
            // An empty short name and a non-English first character are handled alike: the region
            // is renamed "#", and only the first such region is flagged as opening the group.
            if (TextUtil.isEmptyString(sourceCities.get(i).getShortName())) {
                if (numberCity.size() == 0) {
                    sourceCities.get(i).setIsLetter(1);
                } else {
                    sourceCities.get(i).setIsLetter(0);
                }
                sourceCities.get(i).setShortName("#");
                numberCity.add(sourceCities.get(i));
            } else if (!TextUtil.isEnglish(sourceCities.get(i).getShortName().charAt(0))) {
                if (numberCity.size() == 0) {
                    sourceCities.get(i).setIsLetter(1);
                } else {
                    sourceCities.get(i).setIsLetter(0);
                }
                sourceCities.get(i).setShortName("#");
                numberCity.add(sourceCities.get(i));
            } else if (i != 0 && sourceCities.get(i).isSameLetter(sourceCities.get(i - 1))) {
                sourceCities.get(i).setIsLetter(0);
                cities.add(sourceCities.get(i));
            } else {
                RegionResultG region = sourceCities.get(i);
                region.setIsLetter(1);
                cities.add(region);
            }
        }
        cities.addAll(numberCity);
    }

    /**
     * 获取字母
     * @return String[]
     */
    public String[] getSectionLetters() {
        PinyinComparator pinyinComparator = new PinyinComparator();
        // isNumber records whether any city lacks a leading English letter. After
        // sortCitiesByLetter these carry "#", which fails the English check and sets the flag.
        boolean isNumber = false;
        //MAP 去除重复字母
        Map<String, String> letterMap = new HashMap<>(cities.size());
        List<String> letterSet = new ArrayList<>();

        for (RegionResultG city : cities) {
            if (TextUtil.isEmptyString(city.getShortName())) {
                isNumber = true;
            } else if (!TextUtil.isEnglish(String.valueOf(city.getShortName().charAt(0)))) {
                isNumber = true;
            } else {
                // Keys are upper-cased first letters, so the map keeps one entry per letter
                // whatever the case.
                letterMap.put(String.valueOf(city.getShortName().toUpperCase().charAt(0)), "0");
            }
        }

        // The key set is copied in reverse and then sorted with PinyinComparator, so the HashMap
        // order does not decide the result.
        Object[] letters = letterMap.keySet().toArray();
        for (int j = letters.length - 1; j >= 0; j--) {
            letterSet.add((String) letters[j]);
        }
        //按字母顺序排序
        Collections.sort(letterSet, pinyinComparator);
        List<String> mWordList = new ArrayList<>(letterSet);
        // "#" is appended after sorting, so it is always the last index entry. E.g. short names
        // bj, bd, cd, # give B, C, #.
        if (isNumber) {
            mWordList.add("#");
        }
        return mWordList.toArray(new String[mWordList.size()]);
    }

    /**
     * 返回字母的首次出现位置
     * @param letter char
     * @return int
     */
    public int getLetterPosition(char letter) {
        for (int i = 0; i < cities.size(); i++) {
            String currentStr = cities.get(i).getShortName();
            // Empty short names count as '#', and the comparison uses the upper-cased first
            // character, so callers should pass upper-case letters or '#'. With the list bj, bd,
            // cd, #, 'C' returns 2 and a letter not present returns -1.
            currentStr = TextUtils.isEmpty(currentStr)?"#":currentStr;
            char headerStr = currentStr.toUpperCase().charAt(0);
            if (headerStr == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据adCode 自动定位
     * @param location 定位地址
     */
    public void locateRegion(LocationBean location) {

        // The view always gets a callback. It is null when no cities are loaded or no region
        // matches the location's adCode, and otherwise a LocationBean built from the matched
        // region.
        LocationBean locateRegion = null;
        if (cities.size() > 0) {
            RegionResultG region = BstHelper.getCityRegion(location.getAdCode(), cities);
            if (region != null) {
                locateRegion = BstHelper.changeRegionToLocationBean(region, location, true);
            }
        }
        mView.notifyLocationRegion(locateRegion);
    }

    public void loadCities() {
        Map<String, Object> map = new HashMap<>(1);
        //设置获取级别
        mView.loading();
        // Region levels 2 and 3 are requested together as a list under multipleLevels.
        List<String> list = new ArrayList<>();
        list.add("2");
        list.add("3");
        map.put("multipleLevels", list);
        mModel.getRegionList(map, new SingleCallBack<BaseResult<List<RegionResultG>>>() {
            @Override
            public void onResult(BaseResult<List<RegionResultG>> result) {
                mView.stopLoading();
                // A failed result only stops loading and sends no notify callback. A successful
                // result with a missing or empty body is reported as no city.
                if (result.isSuccess()) {
                    if (result.getBody() != null && result.getBody().size() > 0) {
                        sortCitiesByLetter(result.getBody());
                        mView.notifyCityList();
                    } else {
                        mView.notifyNoCity();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // The error goes to the view as-is, followed by the separate network-error notice.
                mView.netError(error);
                mView.notifyNetError();
            }
        });
    }

    /**
     * inputStr is lower-cased and matched against the lower-cased alias, full name and short
     * name. An exact short or full name match highlights the whole alias. An
     * alias substring match wraps each occurrence in a blue font tag. The highlight is written
     * onto the shared region objects.
     */
    public void searchCities(String inputStr) {
        inputStr = inputStr.toLowerCase();
        List<RegionResultG> searchCities = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            RegionResultG region = cities.get(i);
            // A region matches when the input occurs in its alias, full name or short name, each
            // compared lower-cased.
            if (region.getAlias().toLowerCase().contains(inputStr) || region.getFullName().toLowerCase().contains(inputStr) || region.getShortName().toLowerCase().contains(inputStr)) {
                String subStrSt = "";
                // An exact short-name or full-name match wraps the whole alias. E.g. input "bj"
                // for short name bj gives <font color="#0d87e4">Beijing</font>.
                if (TextUtils.equals(inputStr, region.getShortName().toLowerCase()) || TextUtils.equals(inputStr, region.getFullName().toLowerCase())) {
                    subStrSt = "<font color=\"" + "#0d87e4" + "\">" + region.getAlias() + "</font>";
                    region.setHighLight(subStrSt);
                } else if (region.getAlias().toLowerCase().contains(inputStr)) {
                    String replaceSubSting = "<font color=\"" + "#0d87e4" + "\">" + "$0" + "</font>";
                    // Pattern.quote makes the input literal, (?iu) matches regardless of case, and
                    // $0 puts back the matched text in its own case. So "bei" in alias Beijing
                    // gives <font ...>Bei</font>jing.
                    subStrSt = region.getAlias().replaceAll("(?iu)" + Pattern.quote(inputStr), replaceSubSting);
                    region.setHighLight(subStrSt);
                } else {
                    // Regions matched only through part of a full or short name get the plain
                    // alias, which overwrites any highlight from an earlier search.
                    region.setHighLight(region.getAlias());
                }
                searchCities.add(region);
            }
        }

        //排序规则,根据输入的字符排序
        Collections.sort(searchCities, new MainCitySort(inputStr));
        // With no match, the view is told there is no city and searchResults keeps its previous
        // contents.
        if (searchCities.size() <= 0) {
            mView.notifyNoCity();
        } else {
            searchResults.clear();
            searchResults.addAll(searchCities);
            mView.notifySearchCityList();
        }
    }

    /**
     * Callbacks driven by the presenter. notifyCityList and notifySearchCityList follow the
     * refilling of cities and of searchResults.
     */
    public interface CityView extends BaseTicketView {

        void notifyCityList();

        void notifySearchCityList();

        void notifyNoCity();

        void notifyNetError();

        void notifyLocationRegion(LocationBean locationRegion);
    }
}

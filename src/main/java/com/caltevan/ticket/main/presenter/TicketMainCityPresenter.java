/*
 * Loads level 2 and 3 regions from the server, groups them by first letter for an indexed city
 * list, and filters that list for search. getRegions fills mCityList through initCityList. getBars
 * and getPositionForSection derive the side index and jump positions from mCityList, and
 * refreshSearch fills mSearchList from it, so all three need a loaded list first. Each outcome
 * reaches the view through one of the CityView callbacks.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caltevan.base.data.global.RegionResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.sort.MainCitySort;
import com.caltevan.ticket.main.widget.BaseTicketView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class TicketMainCityPresenter extends BaseTicketPresenter<TicketMainCityPresenter.CityView, MainModel> {

    /**
     * Grouped list that the index, the jump lookup and the search all read. mSearchList holds the
     * same RegionResultG objects, so highlight text set during search stays on these entries.
     */
    public List<RegionResultG> mCityList = new ArrayList<>();
    public List<RegionResultG> mSearchList = new ArrayList<>();

    public TicketMainCityPresenter(Context context, CityView view, MainModel model) {
        super(context, view, model);
    }

    /**
     * 按首字母分组，非字母开头的城市归入 "#" 并放在最后
     */
    private void initCityList(List<RegionResultG> list) {
        mCityList.clear();
        List<RegionResultG> cityList = new ArrayList<>();
        // The header flag is set by comparing each entry only with the one just before it, through
        // isSameLetter, so grouping depends on the incoming order.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtil.isEmptyString(list.get(i).getShortName()) || !TextUtil.isEnglish(list.get(i).getShortName().charAt(0))) {
                // Only the first non-letter entry gets the header flag, so the tail group shows a
                // single header.
                if (cityList.size() == 0) {
                    list.get(i).setIsLetter(1);
                } else {
                    list.get(i).setIsLetter(0);
                }
                // The short name is overwritten in the caller's objects; getBars and
                // getPositionForSection then find these entries through that value.
                list.get(i).setShortName("#");
                cityList.add(list.get(i));
                continue;
            }
            if (i != 0 && list.get(i).isSameLetter(list.get(i - 1))) {
                list.get(i).setIsLetter(0);
                mCityList.add(list.get(i));
            } else {
                RegionResultG readData = list.get(i);
                readData.setIsLetter(1);
                mCityList.add(readData);
            }
        }
        mCityList.addAll(cityList);
    }

    /**
     * Builds the side index: one upper-case letter per distinct first letter in mCityList, sorted
     * with PinyinComparator, plus a trailing "#" when any short name is empty or starts with a
     * non-letter.
     */
    public String[] getBars() {

        PinyinComparator comparator = new PinyinComparator();

        Map<String, String> tmpList = new HashMap<>(mCityList.size());
        List<String> bars = new ArrayList<>();
        boolean hasHash = false;
        for (RegionResultG cityG : mCityList) {
            if (!TextUtil.isEmptyString(cityG.getShortName())
                    && TextUtil.isEnglish(String.valueOf(cityG.getShortName().charAt(0)))) {
                // The map is used only as a set of keys; upper-casing merges "b" and "B" into a
                // single "B".
                tmpList.put(String.valueOf(cityG.getShortName().toUpperCase().charAt(0)), "0");
            } else
                hasHash = true;
        }
        Object[] tmpObj = tmpList.keySet().toArray();
        // HashMap key order is unspecified, so only the sort below fixes the bar order.
        for (int i = tmpObj.length - 1; i >= 0; i--) {
            bars.add((String) tmpObj[i]);
        }
        Collections.sort(bars, comparator);


        List<String> mBars = new ArrayList<>(bars);
        if (hasHash) mBars.add("#");

        return mBars.toArray(new String[0]);
    }

    /**
     * 根据首字母查找位置
     *
     * @param letter 首字母
     * @return 第一个匹配项的位置，未找到返回 -1
     */
    public int getPositionForSection(char letter) {
        // Linear scan against the upper-cased first character, so a lower-case letter never
        // matches. Passing '#' finds the first entry of the tail group, because those short names
        // were set to "#".
        for (int i = 0; i < mCityList.size(); i++) {

            String item = mCityList.get(i).getShortName();
            if (TextUtils.isEmpty(item)) item = "#";
            if (item.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    public void getRegions() {

        // Both the single level key and the multipleLevels list of "2" and "3" are sent.
        Map<String, Object> param = new HashMap<>(2);
        mView.loading();
        param.put("level", "2");
        List<String> levels = new ArrayList<>();
        levels.add("2");
        levels.add("3");
        param.put("multipleLevels", levels);
        // On error, the view gets both netError and notifyNetError. On a non-success result, only
        // stopLoading is sent. A null or empty body is reported as notifyNoCity.
        mModel.getRegions(param, new SingleCallBack<BaseResult<List<RegionResultG>>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyNetError();
            }

            @Override
            public void onResult(BaseResult<List<RegionResultG>> baseResultEntity) {
                mView.stopLoading();
                if (baseResultEntity.isSuccess()) {
                    if (baseResultEntity.getBody() != null && baseResultEntity.getBody().size() > 0) {
                        initCityList(baseResultEntity.getBody());
                        mView.notifyCityList();
                    } else {
                        mView.notifyNoCity();
                    }
                }
            }
        });

    }

    /**
     * The key is lower-cased and compared against lower-cased alias, full name and short name.
     */
    public void refreshSearch(String key) {
        // key must be non-null. An empty key matches every entry, since contains("") is always
        // true.
        key = key.toLowerCase();

        List<RegionResultG> list = new ArrayList<>();

        for (int i = 0; i < mCityList.size(); i++) {
            RegionResultG item = mCityList.get(i);
            String highAlias;
            if (item.getAlias().toLowerCase().contains(key)
                    || item.getFullName().toLowerCase().contains(key)
                    || item.getShortName().toLowerCase().contains(key)) {
                // An exact short or full name match wraps the whole alias in the highlight tag. A
                // partial alias match wraps each occurrence of the key. Other matches show the
                // plain alias.
                if (TextUtils.equals(key, item.getShortName().toLowerCase())
                        || TextUtils.equals(key, item.getFullName().toLowerCase())) {
                    highAlias = item.getAlias();
                    highAlias = "<font color=\"#0d87e4\">" + highAlias + "</font>";
                    item.setHighLight(highAlias);
                } else if (item.getAlias().toLowerCase().contains(key)) {
                    highAlias = item.getAlias();
                    // Pattern.quote makes the key literal text, and (?iu) matches it
                    // case-insensitively with Unicode folding. $0 keeps each hit's own casing, so
                    // key "bei" on alias "Beijing" wraps only "Bei".
                    highAlias = highAlias.replaceAll("(?iu)" + Pattern.quote(key), "<font color=\"#0d87e4\">$0</font>");
                    item.setHighLight(highAlias);
                } else {
                    item.setHighLight(item.getAlias());
                }
                list.add(item);
            }
        }

        Collections.sort(list, new MainCitySort(key));

        // With no hits, mSearchList keeps its previous contents and only notifyNoCity is sent.
        if (list.size() <= 0) {
            mView.notifyNoCity();
        } else {
            mSearchList.clear();
            mSearchList.addAll(list);
            mView.notifySearchCityList();
        }
    }

    /**
     * Callbacks for the city screen; the two list callbacks are sent after mCityList or
     * mSearchList has been refilled.
     */
    public interface CityView extends BaseTicketView {

        void notifyCityList();

        void notifySearchCityList();

        void notifyNoCity();

        void notifyNetError();

    }

}

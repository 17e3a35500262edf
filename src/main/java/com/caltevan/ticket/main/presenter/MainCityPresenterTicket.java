/*
 * Loads cities from the region service, groups them by initial letter for an alphabetical index,
 * and filters them for search. getRegions fills mCityList through groupCitiesByLetter, which flags
 * the first entry of each letter run and moves entries without an English initial into a trailing
 * "#" group. getBars and getPositionForSection read that same list to build the side bar and to
 * map a bar letter to a row. refreshSearch also reads mCityList, so it finds cities only after a
 * successful load, and it writes highlight text onto the shared entries it puts into mSearchList.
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
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MainCityPresenterTicket extends TicketBasePresenter<MainCityPresenterTicket.CityView, MainModel> {

    /**
     * Grouped display list, where entries carrying setIsLetter(1) start a section; it is rebuilt
     * in full on each successful load.
     */
    public List<RegionResultG> mCityList = new ArrayList<>();
    /**
     * Holds the last non-empty search result; it is left as it is when a search finds nothing.
     */
    public List<RegionResultG> mSearchList = new ArrayList<>();

    public MainCityPresenterTicket(Context context, CityView view, MainModel model) {
        super(context, view, model);

    }

    /**
     * Headers only mark a change between neighbouring entries, so each letter gets a single
     * section only if the server returns cities already ordered by letter. The entries of the
     * given list are changed in place. Example: short names ["", "bj", ""] give mCityList = [bj
     * (header), "#" (header), "#" (not header)].
     */
    private void groupCitiesByLetter(List<RegionResultG> list) {
        mCityList.clear();
        List<RegionResultG> otherData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtil.isEmptyString(list.get(i).getShortName())
                    && TextUtil.isEnglish(list.get(i).getShortName().charAt(0))) {
                // The first entry has no predecessor, so it always opens a section.
                if (i == 0) {
                    RegionResultG head = list.get(i);
                    head.setIsLetter(1);
                    mCityList.add(head);
                } else {
                    // Compared with the raw previous entry, which may already have been renamed to
                    // "#" because it had no English initial.
                    if (list.get(i).isSameLetter(list.get(i - 1))) {
                        list.get(i).setIsLetter(0);
                        mCityList.add(list.get(i));
                    } else {
                        RegionResultG head = list.get(i);
                        head.setIsLetter(1);
                        mCityList.add(head);
                    }
                }
            } else {
                // Only the first entry of the "#" group is flagged as its header.
                if (otherData.size() == 0) {
                    list.get(i).setIsLetter(1);
                } else {
                    list.get(i).setIsLetter(0);
                }
                // Overwriting the short name makes getBars add "#" and lets
                // getPositionForSection('#') find this group.
                list.get(i).setShortName("#");
                otherData.add(list.get(i));
            }
        }
        // The "#" group always goes after every lettered section.
        mCityList.addAll(otherData);
    }

    /**
     * Returns the sorted distinct uppercase initials, with "#" last when any entry has an empty or
     * non-English short name. Example: "bj", "Ba" and "#" give ["B", "#"].
     */
    public String[] getBars() {
        List<String> array = new ArrayList<>();
        PinyinComparator comparator = new PinyinComparator();
        boolean isHasOther = false;
        Map<String, String> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        for (RegionResultG city : mCityList) {
            if (TextUtil.isEmptyString(city.getShortName())
                    || !TextUtil.isEnglish(String.valueOf(city.getShortName().charAt(0)))) {
                isHasOther = true;
                continue;
            }
            // The map keys remove duplicate initials; the stored value is not used.
            map.put(String.valueOf(city.getShortName().toUpperCase().charAt(0)), "0");
        }
        Object[] key = map.keySet().toArray();
        // The reverse copy only moves the keys into a list; the sort below sets the final order.
        for (int i = key.length - 1; i >= 0; i--) {
            list.add((String) key[i]);
        }
        Collections.sort(list, comparator);
        array.addAll(list);
        if (isHasOther) array.add("#");
        String[] str = new String[0];
        return array.toArray(str);
    }

    /**
     * Linear scan that returns the first row whose uppercased initial equals section, or -1 when
     * no row matches; empty names count as "#".
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < mCityList.size(); i++) {
            String str = mCityList.get(i).getShortName();
            if (TextUtils.isEmpty(str)) str = "#";
            if (str.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public void getRegions() {
        Map<String, Object> map = new HashMap<>();
        mView.loading();
        // Asks for level "2" together with the levels listed in multipleLevels.
        map.put("level", "2");
        List<String> list = new ArrayList<>();
        list.add("2");
        list.add("3");
        map.put("multipleLevels", list);

        mModel.getRegions(map, new SingleCallBack<BaseResult<List<RegionResultG>>>() {
            @Override
            public void onResult(BaseResult<List<RegionResultG>> result) {
                mView.stopLoading();
                // A non-success result only clears the loading indicator; the city list and the
                // view stay unchanged.
                if (result.isSuccess()) {
                    if (result.getBody() != null && result.getBody().size() > 0) {
                        groupCitiesByLetter(result.getBody());
                        mView.notifyCityList();
                    } else {
                        mView.notifyNoCity();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyNetError();
            }


        });
    }

    /**
     * 搜索
     */
    public void refreshSearch(String search) {
        // The search string and every field are lowercased before comparing.
        search = search.toLowerCase();
        List<RegionResultG> list = new ArrayList<>();
        RegionResultG region;
        for (int i = 0; i < mCityList.size(); i++) {
            region = mCityList.get(i);
            // An empty search matches every entry, since every string contains "".
            if (region.getAlias().toLowerCase().contains(search)
                    || region.getFullName().toLowerCase().contains(search)
                    || region.getShortName().toLowerCase().contains(search)) {
                String highlight;
                // An exact short or full name match highlights the whole alias. A partial alias
                // match wraps only the matched text. Other matches show the plain alias.
                if (TextUtils.equals(search, region.getShortName().toLowerCase())
                        || TextUtils.equals(search, region.getFullName().toLowerCase())) {
                    highlight = "<font color=\"#0d87e4\">" + region.getAlias() + "</font>";
                    region.setHighLight(highlight);
                } else if (region.getAlias().toLowerCase().contains(search)) {
                    // (?iu) matches without regard to case, including Unicode letters,
                    // Pattern.quote keeps regex characters in the search literal, and $0 puts back
                    // the matched text in its own casing. Example: alias "Beijing" with search
                    // "jin" gives "Bei<font ...>jin</font>g".
                    highlight = region.getAlias().replaceAll("(?iu)" + Pattern.quote(search), "<font color=\"#0d87e4\">$0</font>");
                    region.setHighLight(highlight);
                } else {
                    region.setHighLight(region.getAlias());
                }
                list.add(region);
            }
        }
        // MainCitySort, built with the search text, sets the order of the results.
        Collections.sort(list, new MainCitySort(search));
        // With no matches the previous mSearchList is kept and only notifyNoCity is sent.
        if (list.size() <= 0) {
            mView.notifyNoCity();
        } else {
            mSearchList.clear();
            mSearchList.addAll(list);
            mView.notifySearchCityList();
        }
    }

    /**
     * Callbacks the presenter drives after loading or searching.
     */
    public interface CityView extends TicketBaseView {

        void notifyCityList();

        void notifySearchCityList();

        void notifyNoCity();

        void notifyNetError();

    }

}

/*
 * Orders regions so that those whose alias, full name or short name starts with the keyword come
 * before those that don't. Within each group, regions are sorted by lower-cased short name.
 */
package com.caltevan.app.main.sort;

import com.caltevan.base.data.global.RegionResultG;

import java.util.Comparator;

public class MainCitySort implements Comparator<RegionResultG> {

    private final String keyword;

    public MainCitySort(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int compare(RegionResultG o1, RegionResultG o2) {
        // Only full and short names are lower-cased, so they match only a lower-case keyword.
        // Example: keyword "hang" matches short name "Hangzhou" but not "Ningbo", so Hangzhou
        // returns -1 and sorts first.
        boolean is1 = o1.getAlias().startsWith(keyword) || o1.getFullName().toLowerCase().startsWith(keyword)
                        || o1.getShortName().toLowerCase().startsWith(keyword);
        boolean is2 = o2.getAlias().startsWith(keyword) || o2.getFullName().toLowerCase().startsWith(keyword)
                || o2.getShortName().toLowerCase().startsWith(keyword);
        if (is1 && !is2){
            return -1;
        }else if (!is1 && is2){
            return 1;
        }
        return o1.getShortName().toLowerCase().compareTo(o2.getShortName().toLowerCase());
    }
}

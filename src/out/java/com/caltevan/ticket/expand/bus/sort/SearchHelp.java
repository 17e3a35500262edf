/*
 * Filters city entries and their stations by a keyword and returns them ranked for display.
 * searchCities lowercases the keyword. For each city it adds one station-less clone when a city
 * name matches, with highlight markup for the match. It also adds one further clone for every
 * matching station, with that station set. The results are then sorted twice. CitySort runs first,
 * putting prefix matches first and then ordering by short name. PlaceTypeSort runs second, and
 * since Collections.sort is stable, the type rank decides the final order while the earlier order
 * still holds within each rank.
 */
package com.caltevan.ticket.expand.bus.sort;

import android.text.TextUtils;

import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.ticket.data.enums.PlaceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchHelp {

	/**
	 * Gives the sort rank of an entry's type: CITY is 0, STATION is 1 and every other type is 2.
	 */
	static int typeRank(BusCityInfo type) {
		int rank;
		if (type.getType() == PlaceType.CITY) {
			rank = 0;
		} else if (type.getType() == PlaceType.STATION) {
			rank = 1;
		} else {
			rank = 2;
		}
		return rank;
	}

    /**
     * 按关键字过滤城市及其车站
     *
     * @param target
     *            关键字
     * @param list
     *            列表
     */
    public static List<BusCityInfo> searchCities(String target, List<BusCityInfo> list) {
        // The target must be non-null, and all name matching below compares lowercased names with
        // this lowercased keyword.
        String temp = target.toLowerCase();
        
        List<BusCityInfo> arrayList = new ArrayList<>();
        List<StationInfo> stationInfos;
        BusCityInfo cloneInfo;
        for (BusCityInfo temp1 : list) {
            // The station list is read before cloning because the clone's own list is cleared
            // next, so the city entry in the result carries no stations.
            stationInfos = temp1.getStations();
            cloneInfo = temp1.clone();
            cloneInfo.setStations(null);
        	if (temp1.getAlias().toLowerCase().contains(temp) || temp1.getFullName().toLowerCase().contains(temp) ||
                    temp1.getShortName().toLowerCase().contains(temp)) {
        		// If the keyword equals the short or full name exactly, the whole alias is wrapped
        		// in colour markup. For a partial match, only occurrences inside the alias are
        		// wrapped: keyword "ab" with alias "xaby" gives "x<font ...>ab</font>y". A partial
        		// match that is only in the full or short name sets no highlight.
        		if (!TextUtils.equals(temp,temp1.getShortName().toLowerCase()) && !TextUtils.equals(temp,temp1.getFullName().toLowerCase())) {
        			if (temp1.getAlias().toLowerCase().contains(temp)) {
                        String hightLight = temp1.getAlias().replace(temp, "<font color=\"#0d87e4\">" + temp + "</font>");
        				cloneInfo.setHighLight(hightLight);
        			}
        		} else {
                    String hightLight = "<font color=\"#0d87e4\">" + temp1.getAlias() + "</font>";
        			cloneInfo.setHighLight(hightLight);
        		}
                arrayList.add(cloneInfo);
        	}
            // Stations are checked even when the city itself did not match, so a keyword can
            // return stations without their city.
            if (stationInfos != null){
                for (StationInfo temp2 : stationInfos){
                    // Each station entry is cloned from cloneInfo, so it inherits the city's
                    // highlight and its cleared station list.
                    BusCityInfo cityInfos = cloneInfo.clone();
                    if (temp2.getAlias().toLowerCase().contains(temp) || temp2.getFullName().toLowerCase().contains(temp) ||
                            temp2.getShortName().toLowerCase().contains(temp)) {
                        cityInfos.setStation(temp2.clone());
                        arrayList.add(cityInfos);
                    }
                }
            }
        }
        Collections.sort(arrayList, new CitySort(temp));
        Collections.sort(arrayList, new PlaceTypeSort());
        return arrayList;
    }

    public static class CitySort implements Comparator<BusCityInfo> {
    	
    	private String keyword;
    	/**
    	 * The keyword is expected in lowercase, which is how searchCities passes it.
    	 */
    	public CitySort(String keyword) {
    		this.keyword = keyword;
		}

        /**
        * 以关键字开头的优先，其余按a-z先后顺序展示
        */
        @Override
        public int compare(BusCityInfo arg0, BusCityInfo arg1) {
        	// The alias is tested as-is, while the full and short names are lowercased before the
        	// prefix test.
        	boolean intor1 = arg0.getAlias().startsWith(keyword) || arg0.getFullName().toLowerCase().startsWith(keyword) ||
                    arg0.getShortName().toLowerCase().startsWith(keyword);
        	boolean intor2 = arg1.getAlias().startsWith(keyword) || arg1.getFullName().toLowerCase().startsWith(keyword) ||
                    arg1.getShortName().toLowerCase().startsWith(keyword);
            if(intor1 && !intor2){
                return -1;
            }else if(!intor1 && intor2){
                return 1;
            }else {
                // When both entries have a prefix match, or neither has, they are ordered
                // alphabetically by lowercased short name.
                return arg0.getShortName().toLowerCase().compareTo(arg1.getShortName().toLowerCase());
            }
        }
    }

    /**
     * Uses the raw Comparator type, and compare casts its arguments, so only lists of BusCityInfo
     * may be sorted with it.
     */
    static class PlaceTypeSort implements Comparator {

        /**
        * 按城市、车站、其他，先后顺序展示
        */
        public int compareTypes(BusCityInfo o1, BusCityInfo o2) {
            int int1 = typeRank(o1);
            int int2 = typeRank(o2);
            if (int1 < int2) {
                return -1;
            } else if (int1 > int2) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareTypes((BusCityInfo) o1, (BusCityInfo) o2);
        }
    }
}

/*
 * Finds the bus cities and stations whose alias, full name or short name contains a keyword,
 * ignoring case. A city that matches itself yields one result with HTML highlight markup. A city
 * that does not match yields one result for each matching station. The results are ordered by
 * keyword prefix and short name, then grouped by place type.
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

/**
 * desc   : 城市/站点搜索，匹配关键字并高亮、排序
 */

public class SearchHelper {

    public static List<BusCityInfo> searchCities(String key, List<BusCityInfo> cities){
        // The key and every city's and station's alias, full name and short name must be non-null,
        // because each is lowercased without a check.
        String keyword = key.toLowerCase();
        List<BusCityInfo> results = new ArrayList<>();
        for (int s=0;s<cities.size();s++){
            BusCityInfo info = cities.get(s);
            List<StationInfo> stations = info.getStations();
            BusCityInfo temp = info.cloneInfo();
            if(info.getAlias().toLowerCase().contains(keyword) ||
                    info.getFullName().toLowerCase().contains(keyword) ||
                    info.getShortName().toLowerCase().contains(keyword)){
                // If the keyword equals the short or full name, the whole alias is wrapped in
                // colour markup. If it only appears inside the alias, just that part is wrapped. A
                // match found only inside the full or short name adds no markup here.
                if(TextUtils.equals(keyword,info.getShortName().toLowerCase()) ||
                        TextUtils.equals(keyword,info.getFullName().toLowerCase())){
                    temp.setHighLight("<font color=\"#0d87e4\">"+info.getAlias()+"</font>");
                }else if(info.getAlias().toLowerCase().contains(keyword)){
                    temp.setHighLight(info.getAlias().replace(keyword,"<font color=\"#0d87e4\">"+keyword+"</font>"));
                }
                results.add(temp);
            }else if(stations != null){
                // 城市本身不匹配时，每个匹配的站点单独生成一条结果
                for(int i=0;i<stations.size();i++){
                    StationInfo stationInfo = stations.get(i);
                    // A new list is made for each station, so it holds at most one station. Each
                    // matching station becomes a separate city copy, and the adapter shows it as
                    // "city-station".
                    List<StationInfo> search = new ArrayList<>();
                    if(stationInfo.getAlias().toLowerCase().contains(keyword) ||
                            stationInfo.getFullName().toLowerCase().contains(keyword) ||
                            stationInfo.getShortName().toLowerCase().contains(keyword)){
                        search.add(stationInfo.cloneInfo());
                    }
                    if(!search.isEmpty()){
                        BusCityInfo stationCity = temp.cloneInfo();
                        stationCity.setStations(search);
                        results.add(stationCity);
                    }
                }
            }
        }
        // Collections.sort is stable, so the second sort groups results by type while keeping the
        // CitySort order inside each group. Swapping the two calls would undo the type grouping.
        Collections.sort(results, new CitySort(keyword));
        Collections.sort(results, new TypeSort());
        return results;
    }

    static class TypeSort implements Comparator<BusCityInfo>{
        @Override
        public int compare(BusCityInfo o1, BusCityInfo o2) {
            return Integer.compare(typeRank(o1),typeRank(o2));
        }
    }

    /**
     * CITY ranks 0, STATION ranks 1 and every other type ranks 2, so cities are listed before
     * stations and then everything else.
     */
    static int typeRank(BusCityInfo info){
        return info.getType() == PlaceType.CITY ? 0 :
                (info.getType() == PlaceType.STATION ? 1 : 2);
    }

    public static class CitySort implements Comparator<BusCityInfo> {

        private final String keyword;

        public CitySort(String keyword){
            this.keyword = keyword;
        }

        @Override
        public int compare(BusCityInfo o1, BusCityInfo o2) {
            // The alias is checked against the lowercased keyword as it stands, while the full and
            // short names are lowercased first.
            boolean start1 = o1.getAlias().startsWith(keyword) ||
                    o1.getFullName().toLowerCase().startsWith(keyword) ||
                    o1.getShortName().toLowerCase().startsWith(keyword);
            boolean start2 = o2.getAlias().startsWith(keyword) ||
                    o2.getFullName().toLowerCase().startsWith(keyword) ||
                    o2.getShortName().toLowerCase().startsWith(keyword);
            // An entry whose name starts with the keyword sorts before one that only contains it.
            // When both or neither start with it, they are ordered by lowercased short name.
            if(start1 && !start2){
                return -1;
            }else if(!start1 && start2){
                return 1;
            }else{
                return o1.getShortName().toLowerCase().compareTo(o2.getShortName().toLowerCase());
            }
        }
    }

}

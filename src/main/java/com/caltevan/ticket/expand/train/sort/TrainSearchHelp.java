/*
 * Filters train city entries by a search name into a new list, keeping input order and leaving the
 * input list unchanged.
 */
package com.caltevan.ticket.expand.train.sort;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;

import java.util.ArrayList;
import java.util.List;

public class TrainSearchHelp {
    public static List<TrainCityInfo> screenTrainCity(String name, List<TrainCityInfo> list) {
        // Names that TextUtil.isChinese accepts match anywhere in a field; other names must match
        // a field's start, so "sh" keeps "shanghai" but not "qingshan".
        if (TextUtil.isChinese(name)) {
            List<TrainCityInfo> data = new ArrayList<>();
            for (TrainCityInfo info : list) {
                if (info.getFullName().contains(name) || info.getShortName().contains(name)
                        || info.getStationName().contains(name) || info.getAlias().contains(name)) {
                    data.add(info);
                }
            }
            return data;
        } else {
            List<TrainCityInfo> data = new ArrayList<>();
            for (TrainCityInfo info : list) {
                // Prefix matching is case-sensitive, and an empty name keeps every entry.
                if (info.getFullName().startsWith(name) || info.getShortName().startsWith(name)
                        || info.getStationName().startsWith(name) || info.getAlias().startsWith(name)) {
                    data.add(info);
                }
            }
            return data;
        }
    }
}

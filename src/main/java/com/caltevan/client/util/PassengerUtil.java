/*
 * Merges a passenger list the caller already holds with a freshly fetched one. Old entries are
 * cloned first. Both lists are keyed by identity: customChildNo for children and riderNo for
 * everyone else. An old entry survives only where a new entry with the same identity exists, and
 * new entries with no old key are appended as additions. The name flag chooses whether a matched
 * pair keeps the old copy or the new object. For example, with old [rider 1, rider 2], new [rider
 * 1', rider 3] and name false, the result is [rider 1', rider 3].
 */
package com.caltevan.client.util;

import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassengerUtil {

    /**
     * 刷新乘车人数据列表
     *
     * @param oldList 原来的列表
     * @param newList 新获得的列表
     * @param name    true代表按照原来的数据为主，false代表以新数据为主
     * @return 刷新后的乘车人列表
     */
    public static List<PassengerResultG> refreshContactData(List<PassengerResultG> oldList, List<PassengerResultG> newList, boolean name) {
        List<PassengerResultG> resultData = new ArrayList<>();
        // If either list is null, an empty list is returned, not the old data.
        if (null == oldList || null == newList) {
            return resultData;
        }
        for (int i = 0; i < oldList.size(); i++) {
            // Cloning means the caller's old list and its objects are never mutated, and name=true
            // results are copies rather than the originals.
            resultData.add(oldList.get(i).clone());
        }

        // An empty new list clears the result entirely (see the else branch), dropping every old
        // passenger.
        if (newList.size() > 0) {
            //操作中产生的新列表
            List<PassengerResultG> sizeData = new ArrayList<>();
            //原来乘车人列表映射表
            Map<String, PassengerResultG> map = new HashMap<>(resultData.size());
            //新乘车人列表映射表
            Map<String, PassengerResultG> newMap = new HashMap<>(newList.size());
            //新列表中是否含有child标识
            boolean isNewChild = false;
            //新数据转换数据
            for (int i = 0; i < newList.size(); i++) {
                if (newList.get(i).isAsChild()) {
                    isNewChild = true;
                    // Children are keyed by customChildNo, so a child and an adult sharing a
                    // riderNo get separate keys.
                    newMap.put(newList.get(i).getCustomChildNo(), newList.get(i));
                } else {
                    newMap.put(newList.get(i).getRiderNo(), newList.get(i));
                }
            }

            // 针对旧联系人列表数据进行处理
            for (int i = 0; i < resultData.size(); i++) {
                if (resultData.get(i).isAsChild()) {
                    // Any old entry passes here with name true, yet stays only where a new entry
                    // matches it below, so one absent from the new list is dropped; with false
                    // only those whose key appears in the new list pass, the rest being deleted.
                    if (name || newMap.get(resultData.get(i).getCustomChildNo()) != null) {
                        map.put(resultData.get(i).getCustomChildNo(), resultData.get(i));
                        // If the new list holds any child, an old child matches only a new child
                        // with the same riderNo and customChildNo. If it holds none, an old child
                        // matches any new entry with the same riderNo.
                        if (isNewChild) {
                            for (int j = 0; j < newList.size(); j++) {
                                if (newList.get(j).isAsChild() && resultData.get(i).getRiderNo().equals(newList.get(j).getRiderNo())
                                        && resultData.get(i).getCustomChildNo().equals(newList.get(j).getCustomChildNo())) {
                                    // Each matching new entry adds one item, so a riderNo repeated
                                    // in the new list adds the old passenger more than once.
                                    sizeData.add(name ? resultData.get(i) : newList.get(j));
                                    LogF.w("passengerChange", "变更：" + JasonParsons.parseToString(resultData.get(i)));
                                }
                            }
                        } else {
                            for (int j = 0; j < newList.size(); j++) {
                                if (resultData.get(i).getRiderNo().equals(newList.get(j).getRiderNo())) {
                                    sizeData.add(name ? resultData.get(i) : newList.get(j));
                                    LogF.w("passengerChange", "变更：" + JasonParsons.parseToString(resultData.get(i)));
                                }
                            }
                        }
                    } else {
                        LogF.w("passengerChange", "非新乘车人，且新列表中不含原来的某个child，判定为已删除");
                    }
                } else {
                    if (name || newMap.get(resultData.get(i).getRiderNo()) != null) {
                        map.put(resultData.get(i).getRiderNo(), resultData.get(i));
                        for (int j = 0; j < newList.size(); j++) {
                            // An old non-child entry matches only new non-child entries with the
                            // same riderNo.
                            if (!newList.get(j).isAsChild() && resultData.get(i).getRiderNo().equals(newList.get(j).getRiderNo())) {
                                sizeData.add(name ? resultData.get(i) : newList.get(j));
                                LogF.w("passengerChange", "变更：" + JasonParsons.parseToString(resultData.get(i)));
                            }
                        }
                    } else {
                        LogF.w("passengerChange", "非新乘车人，且新列表中不含原来的某个乘车人，判定为已删除");
                    }
                }
            }
            //新增的数据
            for (int i = 0; i < newList.size(); i++) {
                // A new non-child item counts as added when its riderNo is not a key; a child
                // counts as added when its customChildNo is not a key.
                PassengerResultG customContactData = map.get(newList.get(i).getCustomChildNo());
                if (!newList.get(i).isAsChild() && map.get(newList.get(i).getRiderNo()) == null) {
                    sizeData.add(newList.get(i));
                    LogF.w("passengerChange", "新增：" + JasonParsons.parseToString(newList.get(i)));
                } else if (newList.get(i).isAsChild() && customContactData == null) {
                    sizeData.add(newList.get(i));
                    LogF.w("passengerChange", "新增：" + JasonParsons.parseToString(newList.get(i)));
                }
            }
            // The result keeps matched old entries in old-list order, followed by the additions in
            // new-list order.
            resultData.clear();
            resultData.addAll(sizeData);
        } else {
            resultData.clear();
        }

        return resultData;
    }
}

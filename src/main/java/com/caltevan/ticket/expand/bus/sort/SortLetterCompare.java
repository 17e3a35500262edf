/*
 * Orders bus cities by the first letter of their short name. A name that is empty or starts with a
 * non-English character sorts under "#". Collator.getInstance(Locale.CHINA) compares the keys.
 */
package com.caltevan.ticket.expand.bus.sort;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * desc   :排序类，汽车城市排序
 */

public class SortLetterCompare implements Comparator<BusCityInfo> {

    Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(BusCityInfo cityModel, BusCityInfo t1) {
        // Only the first character forms the key, so all cities with the same initial compare as
        // 0. A stable sort keeps their input order.
        CollationKey key1 = collator.getCollationKey((!TextUtil.isEmptyString(cityModel.getShortName()) &&
                TextUtil.isEnglish(cityModel.getShortName().charAt(0))) ? cityModel.getShortName().substring(0, 1) : "#");
        CollationKey key2 = collator.getCollationKey((!TextUtil.isEmptyString(t1.getShortName()) &&
                TextUtil.isEnglish(t1.getShortName().charAt(0))) ? t1.getShortName().substring(0, 1) : "#");
        return key1.compareTo(key2);
    }
}

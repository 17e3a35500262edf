/*
 * Orders index letters with String.compareTo, except that "#" sorts after every other value and
 * equals only itself.
 */
package com.caltevan.lib.util;

import java.util.Comparator;

/**
 * @Description 索引字母排序：A-Z升序，"#"排在最后
 */
public class PinyinComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        if ("#".equals(o1)) {
            return "#".equals(o2) ? 0 : 1;
        }
        if ("#".equals(o2)) {
            return -1;
        }
        return o1.compareTo(o2);
    }
}

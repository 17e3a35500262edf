/*
 * Compares String keys with String.compareTo, for ordering maps by key.
 */
package com.zh.carbyticket.util.sort;

import java.util.Comparator;

/**
 * 本类的主要作用<br>
 * map根据key的字典顺序进行排序(升序)<br>
 */
public class MapKeyComparator implements Comparator<String>{

    public int compare(String str1, String str2) {
         
        // Orders by UTF-16 code units, so "B" sorts before "a"; a null key throws
        // NullPointerException.
        return str1.compareTo(str2);
    }
}

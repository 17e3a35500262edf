/*
 * Orders map entries by their String keys in ascending natural order;
 * NearbyCarsRequester.buildSignString sorts the query parameters with it before building the
 * string it signs.
 */
package com.tencent.map.carpreview.nearby.request;

import java.util.Comparator;
import java.util.Map;

class EntryKeyComparator implements Comparator<Map.Entry<String, String>> {
    final NearbyCarsRequester requester;

    EntryKeyComparator(NearbyCarsRequester carsRequester) {
        this.requester = carsRequester;
    }

    @Override public int compare(Map.Entry<String, String> entry, Map.Entry<String, String> otherEntry) {
        return entry.getKey().compareTo(otherEntry.getKey());
    }
}

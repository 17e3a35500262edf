package com.caltevan.ticket.main.sort;

import com.caltevan.base.data.global.RegionResultG;

import java.util.Comparator;

public class MainCitySort implements Comparator<RegionResultG> {

    private final String type;

    public MainCitySort(String type) {
        this.type = type;
    }

    /**
     * Regions whose alias, full name or short name starts with the key come first,
     * the rest is ordered by short name.
     */
    @Override
    public int compare(RegionResultG o1, RegionResultG o2) {
        // Only the alias is matched case-sensitively; full and short names are lowercased first,
        // so the key should be lowercase to match them. Within each group, regions are ordered by
        // lowercased short name.
        boolean matches1 = o1.getAlias().startsWith(type)
                || o1.getFullName().toLowerCase().startsWith(type)
                || o1.getShortName().toLowerCase().startsWith(type);
        boolean matches2 = o2.getAlias().startsWith(type)
                || o2.getFullName().toLowerCase().startsWith(type)
                || o2.getShortName().toLowerCase().startsWith(type);
        if (matches1 && !matches2) {
            return -1;
        } else if (!matches1 && matches2) {
            return 1;
        } else {
            return o1.getShortName().toLowerCase().compareTo(o2.getShortName().toLowerCase());
        }
    }

}

/*
 * Sorts MapDot items by ascending getDistansce value, so the nearest dot comes first.
 */
package com.zh.carbyticket.util.sort;

import com.zh.carbyticket.data.bean.MapDot;

import java.util.Comparator;

/**
 * @Description 算法：按距离排序
 */
public class MapDotComparator implements Comparator<MapDot> {

	@Override
	public int compare(MapDot lhs, MapDot rhs) {
		double ldistancs = lhs.getDistansce();//左
		double rdistancs = rhs.getDistansce();//右
		// Uses comparisons rather than subtraction: for example, 1.5 against 3.2 returns -1, and
		// equal distances return 0.
		return ldistancs > rdistancs ? 1 : (ldistancs < rdistancs ? -1 : 0);//升序
	}

}

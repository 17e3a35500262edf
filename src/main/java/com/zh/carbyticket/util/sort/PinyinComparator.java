/*
 * Sorts City items by shortName, with "#" first and the rest in ascending String order.
 */
package com.zh.carbyticket.util.sort;

import com.zh.carbyticket.data.bean.City;

import java.util.Comparator;

/**
 * @Description 算法：按首字母排序
 */
public class PinyinComparator implements Comparator<City> {

	@Override
	public int compare(City o1, City o2) {
		// pinyin1 holds o2's name, so when o2 is "#" the result is 1, which puts o2 ahead of o1.
		String pinyin1 = o2.getShortName();
		String pinyin2 = o1.getShortName();
		// 带#号的排在最前，其余按首字母升序
		return "#".equals(pinyin1) ? 1 : ("#".equals(pinyin2) ? -1 : pinyin2.compareTo(pinyin1));
	}

}

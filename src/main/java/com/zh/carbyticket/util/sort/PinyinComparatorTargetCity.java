/*
 * Gives TargetCity items the same shortName ordering as City: "#" first, the others ascending.
 */
package com.zh.carbyticket.util.sort;

import com.zh.carbyticket.data.bean.TargetCity;

import java.util.Comparator;

/**
 * @Description 算法：按首字母排序
 */
public class PinyinComparatorTargetCity implements Comparator<TargetCity> {

	@Override
	public int compare(TargetCity o1, TargetCity o2) {
		// pinyin2 is o1's name, so pinyin2.compareTo(pinyin1) sorts ascending; for example, "bj"
		// comes before "sh".
		String pinyin1 = o2.getShortName();
		String pinyin2 = o1.getShortName();
		// 带#号的排在最前，其余按首字母升序
		return "#".equals(pinyin1) ? 1 : ("#".equals(pinyin2) ? -1 : pinyin2.compareTo(pinyin1));
	}

}

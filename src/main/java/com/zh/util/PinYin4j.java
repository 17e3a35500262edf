/*
 * Expands Chinese text into every lowercase, toneless pinyin spelling by taking the cross product
 * of each character's readings. A character pinyin4j has no reading for, or one hit by a format
 * error, contributes itself, so each step keeps at least one string.
 */
package com.zh.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 汉字转拼音（pinyin4j）：多音字给出所有读音的组合，小写、不带声调；非汉字原样保留
 */
public class PinYin4j {

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public PinYin4j() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public Set<String> getPinyin(String text) {
        Set<String> result = new LinkedHashSet<>();
        // Seeded with one empty prefix so that the first character's readings become the first
        // strings.
        result.add("");
        for (char c : text.toCharArray()) {
            // Kept as a set, so readings that come back identical once tones are dropped count
            // only once.
            Set<String> readings = new LinkedHashSet<>();
            try {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (pinyins != null) {
                    for (String pinyin : pinyins) {
                        readings.add(pinyin);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                readings.clear();
            }
            if (readings.isEmpty()) {
                readings.add(String.valueOf(c));
            }
            // Each step multiplies the count by the character's number of readings, minus
            // duplicates. For example, 2 readings followed by 3 give up to 6 strings. The HashSet
            // does not keep insertion order.
            Set<String> next = new HashSet<>();
            for (String prefix : result) {
                for (String reading : readings) {
                    next.add(prefix + reading);
                }
            }
            result = next;
        }
        return result;
    }
}

/*
 * Drops edits whose inserted text isn't letters, digits or asterisks, or that would push the field
 * past 18 characters.
 */
package com.caltevan.base.util.fliter

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * 证件号码名称输入过滤器
 */
class IdCardNoFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        //限制输入数字字母,最多18
        var pattern = Pattern.compile("[a-zA-Z*0-9]{1,18}")
        val matcher = pattern.matcher(source.toString())
        // Length after the edit: 17 characters, none replaced and 2 inserted gives 19, so the edit
        // is dropped.
        val newLength = (dest?.length ?: 0) - (dend - dstart) + (end - start)
        return if (!matcher.matches() || newLength > 18) "" else null
    }
}

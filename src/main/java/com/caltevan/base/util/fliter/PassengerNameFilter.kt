/*
 * Drops any edit whose inserted text holds anything besides common CJK ideographs, Latin letters,
 * whitespace, underscores, middle dots or commas; returning null keeps the edit.
 */
package com.caltevan.base.util.fliter

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * 乘客姓名
 */
class PassengerNameFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        //限制输入
        Pattern.compile("^[\\u4e00-\\u9fa5\\s_·,a-zA-Z]+\$").run {
            val matcher = this.matcher(source.toString())
            return if (!matcher.matches()) "" else null
        }
    }
}

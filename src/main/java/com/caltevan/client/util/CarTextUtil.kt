/*
 * Static text helpers: extracting the first regex match, URL-encoding with UTF-8, stripping tags
 * from HTML, rounding seconds up to whole minutes and cutting out the span between two markers.
 */
package com.caltevan.client.util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.regex.Pattern

object CarTextUtil {
    @JvmStatic
    fun getMatcher(regex: String?, origin: String?): String {
        val result = StringBuilder()
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(origin)
        // Only the first match is used; when nothing matches, the result is an empty string.
        if (matcher.find()) {
            result.append(matcher.group())
        }
        return result.toString()
    }

    @JvmStatic
    fun getUrlEncoderString(url: String?): String? {
        var result: String?
        result = url
        try {
            // Uses form encoding, so a space becomes "+" and "/" becomes "%2F", turning "a b/c"
            // into "a+b%2Fc". If UTF-8 were unsupported, the input would be returned unchanged.
            result = URLEncoder.encode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun html2Text(inputString: String): String {
        var htmlStr = inputString // 含html标签的字符串
        var textStr: String
        val p_script: java.util.regex.Pattern
        var m_script: java.util.regex.Matcher
        val p_style: java.util.regex.Pattern
        var m_style: java.util.regex.Matcher
        val p_html: java.util.regex.Pattern
        var m_html: java.util.regex.Matcher
        try {
            val regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?/[\\s]*?script[\\s]*?>" //定义script的正则表达式{或<script[^>]*?>[\\s\\S]*?<\\/script>
            val regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?/[\\s]*?style[\\s]*?>" //定义style的正则表达式{或<style[^>]*?>[\\s\\S]*?<\\/style>
            val regEx_html = "<[^>]+>" //定义HTML标签的正则表达式
            // Script and style blocks are removed with their contents before the general tag pass,
            // which on its own would leave their inner text behind. Example:
            // "<p>a</p><script>x</script>b" becomes "<p>a</p> b", then " a  b", and finally " a
            // b".
            p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE)
            m_script = p_script.matcher(htmlStr)
            htmlStr = m_script.replaceAll(" ") //过滤script标签
            p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE)
            m_style = p_style.matcher(htmlStr)
            htmlStr = m_style.replaceAll(" ") //过滤style标签
            p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
            m_html = p_html.matcher(htmlStr)
            htmlStr = m_html.replaceAll(" ") //过滤html标签
            textStr = htmlStr
        } catch (e: Exception) {
            System.err.println("Html2Text: " + e.message)
            return ""
        }
        // Only runs of plain spaces are collapsed; tabs, newlines and HTML entities stay as they
        // are.
        return textStr.replace(Regex("[ ]+"), " ")
    }

    /**
     * 秒钟转分钟
     *
     * @param time second
     * @return minute string
     */
    @JvmStatic
    fun secondToMinute(time: Long): String {
        // The result is the number of seconds rounded up to whole minutes. Example: 3661 gives 60
        // + 1 + 1 = 62, while 120 gives exactly 2.
        val hour = time / 3600
        var minute = 0L
        if (hour > 0) minute += hour * 60
        minute += time % 3600 / 60
        if (time % 60 > 0) minute += 1
        return minute.toString() + ""
    }

    fun getContainStr(text: String, startText: String, endText: String): String {
        val start = text.indexOf(startText)
        // When endText is absent, indexOf returns -1, so end becomes endText.length - 1.
        val end = text.indexOf(endText) + endText.length
        var result = ""
        // A missing startText yields "", and end uses the first endText anywhere in text. Both
        // markers are kept: "a[x]b" with "[" and "]" gives "[x]".
        if (start >= 0 && end > start) {
            result = text.substring(start, end)
        }
        return result
    }
}

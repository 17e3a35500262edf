/*
 * Filter tabs, each with an index and a display title; typeOf maps an index back to its tab.
 */
package com.caltevan.client.data.bean

enum class SelectTab(val tab: Int,val title: String){

    SELECT_TIME(0,"出发时段"),
    SELECT_UP(1,"出发站点"),
    SELECT_DOWN(2,"到达站点"),
    SELECT_LABEL(3,"班次标签");

    companion object{
        @JvmStatic
        fun typeOf(tab: Int): SelectTab{

            for (item in entries){
                if (item.tab == tab){
                    return item
                }
            }
            // Unknown indexes such as 7 fall back to SELECT_TIME.
            return SELECT_TIME
        }
    }
}

/*
 * Builds the bus city picker as an Epoxy list. setData copies the four lists, sorts the full city
 * list by shortName with a Chinese-locale Collator, groups it by initial letter and then calls
 * requestModelBuild, which leads Epoxy to run buildModels. buildModels emits the location, history
 * and hot sections, each only when it is non-empty, followed by a header and its cities for each
 * letter. Taps go to onCityClicked with a flag that is true only in the location section.
 */
package com.caltevan.ticket.expand.bus.adapter.city

import com.airbnb.epoxy.EpoxyController
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.enums.CityType
import java.util.LinkedHashMap
import app.ticket.binding.CityItemModel
import app.ticket.binding.LetterHeaderModel
import app.ticket.binding.SpecialCityItemModel
import app.ticket.binding.SpecialHeaderModel

/**
 * 城市列表 Epoxy Controller
 */
class CityListEpoxyController(
    private val onCityClicked: (BusCityInfo, Boolean) -> Unit,
    val onClearHistory: () -> Unit
) : EpoxyController() {

    // 数据字段
    private var location: List<BusCityInfo> = emptyList()
    private var cities: List<BusCityInfo> = emptyList()
    private var histories: List<BusCityInfo> = emptyList()
    private var hots: List<BusCityInfo> = emptyList()
    /**
     * Keys run from A to Z with "#" last, and buildModels emits the letter sections in this map's
     * order.
     */
    private var groupedCities: Map<String, List<BusCityInfo>> = emptyMap()

    override fun buildModels() {
        // 1. 添加位置输入（当前定位）
        addSpecialCities(location, CityType.LOCATION)

        // 2. 添加历史城市
        addSpecialCities(histories, CityType.HISTORY)

        // 3. 添加热门城市
        addSpecialCities(hots, CityType.HOT)

        // 4. 添加按字母分组的城市列表
        groupedCities.forEach { (letter, cityList) ->
            // 字母头
            val letterHeader = LetterHeaderModel()
            letterHeader.id("letter_$letter")
            letterHeader.letter(letter)
            letterHeader.headerText(letter)
            add(letterHeader)

            // 该字母下的城市
            cityList.forEachIndexed { index, city ->
                val cityItem = CityItemModel()
                // Ids are built from uniqueKey so that Epoxy can match each city's row across
                // rebuilds.
                cityItem.id("city_${city.uniqueKey}")
                cityItem.city(city)
                cityItem.headerText(letter)
                // The divider is hidden only on a group's last city: in a group of three, indices
                // 0 and 1 show it and index 2 does not.
                cityItem.showDivider(index != cityList.size - 1)  // 最后一个不显示分割线
                cityItem.onClick { onCityClicked(city, false) }
                add(cityItem)
            }
        }
    }

    /**
     * 添加特殊城市区域（定位、历史、热门）
     */
    private fun addSpecialCities(specialCities: List<BusCityInfo>, type: CityType) {
        val bar = type.bar
        
        if (specialCities.isNotEmpty()) {
            // 添加区域标题
            val specialHeader = SpecialHeaderModel()
            specialHeader.id("head_$bar")
            specialHeader.type(type)
            specialHeader.headerText(bar)
            // Every special header gets a clear callback, but the callback reaches onClearHistory
            // only in the HISTORY section.
            specialHeader.onClearClick {
                if (type == CityType.HISTORY) {
                    onClearHistory()
                }
            }
            add(specialHeader)
            
            // 添加城市列表
            val specialCity = SpecialCityItemModel()
            specialCity.id("special_$bar")
            specialCity.cities(specialCities)
            specialCity.headerText(bar)
            specialCity.onClick { city ->
                onCityClicked(city!!, type == CityType.LOCATION)
            }
            add(specialCity)
        }
    }

    /**
     * 城市分组Key
     */
    private fun getGroupKey(city: BusCityInfo): String {
        val first = city.shortName?.firstOrNull()?.uppercaseChar()
        // A shortName that is null or empty, or whose uppercased first character is outside A–Z
        // (such as a digit or a Chinese character), falls into "#"; for example, "xian" gives "X".
        return if (first != null && first in 'A'..'Z') first.toString() else "#"
    }

    /**
     * 更新数据
     */
    fun setData(
        cities: List<BusCityInfo>,
        location: List<BusCityInfo>,
        histories: List<BusCityInfo>,
        hots: List<BusCityInfo>
    ) {
        // 保存数据
        this.location = location.toList()
        this.cities = cities.toList()
        this.histories = histories.toList()
        this.hots = hots.toList()

        // 对城市列表按拼音排序并分组
        val collator = java.text.Collator.getInstance(java.util.Locale.CHINA)
        // A null shortName is compared as an empty string, so those cities sort ahead of the
        // others and end up in "#".
        val sortedCities = cities.sortedWith(
            ShortNameComparator(collator)
        )
        
        val grouped = LinkedHashMap<String, MutableList<BusCityInfo>>()
        for (city in sortedCities) {
            val key = getGroupKey(city)
            grouped.getOrPut(key) { mutableListOf() }.add(city)
        }
        
        // 对分组Key进行排序（"#"放在最后）
        groupedCities = grouped.toSortedMap(
            TieBreakComparator(
                HashLastComparator()
            )
        )

        // 触发UI更新
        requestModelBuild()
    }
    
    private class ShortNameComparator(
        private val comparator: Comparator<in String>
    ) : Comparator<BusCityInfo> {
        override fun compare(o1: BusCityInfo, o2: BusCityInfo): Int =
            comparator.compare(o1.shortName ?: "", o2.shortName ?: "")
    }
    
    private class HashLastComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int =
            compareValues(o1 == "#", o2 == "#")
    }
    
    private class TieBreakComparator(
        private val comparator: Comparator<String>
    ) : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            // toSortedMap treats a result of 0 as the same key. HashLastComparator returns 0 for
            // any two letters, so this natural-order fallback keeps "A" and "B" as separate,
            // alphabetically ordered keys. For "#" against "A", the inner check returns 1, so "#"
            // sorts last.
            val result = comparator.compare(o1, o2)
            return if (result != 0) result else compareValues(o1, o2)
        }
    }
}

/*
 * Searches a list of bus cities for typed text and returns copies of the hits, highlighted and
 * ranked. searchCities first matches each city's names by prefix through findMatchPosition. Only
 * for cities whose names miss does it match their stations and original sites the same way. Each
 * kept hit is taken through cloneInfo and given HTML highlight markup by highlight, and
 * station-only hits are cut down to their matching stations. The hits are then sorted by a
 * compound key held in the local SortedMatch class and returned in that order.
 */
package app.ticket.binding

import android.util.Log
import com.caltevan.base.bean.StationLabelType
import com.caltevan.base.util.JasonParsons
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.entity.bus.StationInfo
import com.caltevan.ticket.data.enums.BusPlaceType
import java.util.Locale

object BusCitySearcher {

    /**
     * Sealed base that carries the city; only CityMatchResult extends it, while StationMatch is a
     * nested holder for one matching station.
     */
    private sealed class CityMatch(
        val busCityInfo: BusCityInfo,
    ) {
        /**
         * matchPosition is -1 when none of the city's names matched, and stationMatches is filled
         * only in that case.
         */
        class CityMatchResult(
            busCityInfo: BusCityInfo,
            val matchPosition: Int,
            val isExactMatch: Boolean,
            val stationMatches: List<StationMatch>,
        ) : CityMatch(busCityInfo)

        /**
         * subType is 1 for a station whose site type is ORIGINAL and 0 otherwise; the sort uses it
         * so that non-original stations come first on a tie.
         */
        class StationMatch(
            val station: StationInfo,
            val matchPosition: Int,
            val isExactMatch: Boolean,
            val subType: Int = if (station.getSiteTypeEnum() == StationLabelType.ORIGINAL) 1 else 0,
        )
    }

    /**
     * Tries alias, then shortName, then fullName (as passed by searchCities) and stops at the
     * first name that starts with the query, ignoring case. It returns that name's index of the
     * query and whether the whole name equals the query: for query "ab", the name "Abc" yields 0
     * to false and "AB" yields 0 to true. When no name matches, or all are null, it returns -1 to
     * false.
     */
    private fun findMatchPosition(
        query: String,
        name1: String?,
        name2: String?,
        name3: String?
    ): Pair<Int, Boolean> {
        return when {
            name1?.startsWith(query, true) == true -> name1.lowercase(Locale.ROOT).indexOf(query) to name1.equals(
                query,
                true
            )

            name3?.startsWith(query, true) == true -> name3.lowercase(Locale.ROOT).indexOf(query) to name3.equals(
                query,
                true
            )

            name2?.startsWith(query, true) == true -> name2.lowercase(Locale.ROOT).indexOf(query) to name2.equals(
                query,
                true
            )

            else -> -1 to false
        }
    }

    /**
     * Returns text marked up with HTML font tags: an exact match wraps the whole text, otherwise
     * each case-insensitive occurrence of key is replaced by key wrapped in the tag; null text
     * gives null.
     */
    private fun highlight(text: String?, key: String, isExactMatch: Boolean): String? {
        //文本为null，直接返回
        if (text == null) {
            return null
        }
        //完全匹配时文本直接高亮
        if (isExactMatch) {
            return String.format("<font color=\"#0d87e4\">%s</font>", text)
        }
        //高亮文本
        val color = String.format("<font color=\"#0d87e4\">%s</font>", key)
        return text.replace(key, color, true)
    }

    fun searchCities(text: String, source: List<BusCityInfo>): List<BusCityInfo> {
        // Blank input returns an empty list without scanning the source.
        if (text.isBlank()) return emptyList()
        val query = text.lowercase(Locale.getDefault())

        // Builds one result per city, then drops every city where neither a name nor any station
        // matched.
        val cityMatchList = source.map { city ->
            val (cityMatchPosition, isExactMatch) = findMatchPosition(
                query,
                city.alias,
                city.fullName,
                city.shortName
            )
            val stationMatchMutableList: MutableList<CityMatch.StationMatch> = mutableListOf()
            // Stations are scanned only when no city name matched, so a city hit never carries
            // station matches.
            if (cityMatchPosition < 0) {
                // Regular stations are added before original sites, so station matches keep that
                // order.
                val stationMatchOverStations = mutableListOf<StationInfo>().apply {
                    city.stations?.let { addAll(it) }
                    city.originalSites?.let { addAll(it) }
                }
                stationMatchOverStations.forEach {
                    val (stationPosition, stationExactMatch) = findMatchPosition(
                        query,
                        it.alias,
                        it.fullName,
                        it.shortName
                    )
                    if (stationPosition >= 0) {
                        stationMatchMutableList.add(
                            CityMatch.StationMatch(
                                it,
                                stationPosition,
                                stationExactMatch
                            )
                        )
                    }
                }
            }
            CityMatch.CityMatchResult(city, cityMatchPosition, isExactMatch, stationMatchMutableList)
        }.filter { it.matchPosition >= 0 || it.stationMatches.isNotEmpty() }

        val showList = cityMatchList.map { cityMatch ->
            val matchCity = cityMatch.busCityInfo.cloneInfo()
            val isCity = cityMatch.matchPosition >= 0
            if (isCity) {
                matchCity.highLight =
                    highlight(matchCity.alias, query, cityMatch.isExactMatch)
            } else {
                val partCityStations = mutableListOf<StationInfo>()
                val partCityOriginal = mutableListOf<StationInfo>()
                cityMatch.stationMatches.forEach { station ->
                    val stationInfo = station.station.cloneInfo()
                    stationInfo.highLight =
                        highlight(stationInfo.alias, query, station.isExactMatch)

                    // A matched station goes into the stations group if the city's stations list
                    // contains it, and otherwise into the original-sites group.
                    if (cityMatch.busCityInfo.stations?.contains(station.station) == true) {
                        partCityStations.add(stationInfo)
                    } else {
                        partCityOriginal.add(stationInfo)
                    }
                }
                // A group with no matching station is set to null rather than to an empty list.
                matchCity.stations = if (partCityStations.isEmpty()) null else partCityStations
                matchCity.originalSites = if (partCityOriginal.isEmpty()) null else partCityOriginal

            }
            CityMatch.CityMatchResult(
                matchCity,
                cityMatch.matchPosition,
                cityMatch.isExactMatch,
                cityMatch.stationMatches
            )
        }


        // Sort key for one hit; on every field a lower value sorts first, and the fields are
        // compared in the order given to sortedWith below.
        data class SortedMatch(
            val match: CityMatch.CityMatchResult,
            val cityMatchedWeight: Int,//城市匹配权重，城市匹配:0 <  城市站匹配:1
            val typeWeight: Int,//发车+0，降落+2
            val exactMatchWeight: Int,//全匹配 < 前缀匹配
            val matchPosition: Int, //匹配中最小的位置
            val stationSubType: Int, //站点中最小的站点类型(原始站点为1)
            val originalIndex: Int //原始顺序
        )

        // For example, a departure city whose alias equals the query gets the key 0,0,0,0,0,index.
        // A destination city matched only through a station gets 1,2,… and so sorts after it.
        val orderMatches = showList.mapIndexed { index, cityMatch ->
            // 1. 非城市匹配权重（城市匹配权重为0，其他为1）
            val cityMatchedWeight = if (cityMatch.matchPosition >= 0) 0 else 1

            // 2、降落权重（降落+2，发车+0）
            val typeWeight =
                if (cityMatch.busCityInfo.type == BusPlaceType.DESTINATION.type) 2 else 0

            // 3. 匹配精确度（城市或任意站点完全匹配为0，否则为1）
            val exactMatchWeight = when {
                // 城市匹配且完全匹配
                cityMatch.matchPosition >= 0 -> if (cityMatch.isExactMatch) 0 else 1
                // 任意站点匹配且完全匹配
                cityMatch.stationMatches.any { it.isExactMatch } -> 0
                // 无完全匹配
                else -> 1
            }

            // 4. 最小匹配位置（城市匹配位置优先，无则取最小站点位置）
            val matchPosition = if (cityMatch.matchPosition >= 0) {
                cityMatch.matchPosition
            } else {
                // 取所有站点中最小的匹配位置（无匹配则为极大值，保证排在最后）
                cityMatch.stationMatches.minOfOrNull { it.matchPosition } ?: Int.MAX_VALUE
            }

            // 5. 所有站点中subType的最小值（无站点则为0）
            val stationMin = cityMatch.stationMatches.minOfOrNull { it.subType } ?: 0

            SortedMatch(
                match = cityMatch,
                cityMatchedWeight = cityMatchedWeight,
                typeWeight = typeWeight,
                exactMatchWeight = exactMatchWeight,
                matchPosition = matchPosition,
                stationSubType = stationMin,
                originalIndex = index
            )
        }.sortedWith(
            compareBy(
                { it.cityMatchedWeight }, // 城市匹配优先
                { it.typeWeight },        // 发车优先
                { it.exactMatchWeight },  // 完全匹配优先
                { it.matchPosition },     // 匹配位置靠前优先
                { it.stationSubType },    // 非原始站点优先
                { it.originalIndex }      // 原始顺序兜底
            )
        )
        val result = orderMatches.map { sortedMatch ->
            sortedMatch.match.busCityInfo
        }
        result.forEach {
            // Writes every returned city as JSON to the error log under the tag dddd.
            Log.e("dddd", JasonParsons.parseToString(it))
        }
        return result
    }

}

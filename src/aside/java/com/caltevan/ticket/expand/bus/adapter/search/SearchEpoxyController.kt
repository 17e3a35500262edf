package com.caltevan.ticket.expand.bus.adapter.search

import com.airbnb.epoxy.EpoxyController
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.entity.bus.StationInfo
import app.ticket.binding.SearchCityEpoxyModel
import app.ticket.binding.SearchStationModel
import java.util.UUID

class SearchEpoxyController(
    private val onCityClicked: (BusCityInfo) -> Unit,
    private val onStationClicked: (BusCityInfo, StationInfo) -> Unit
) : EpoxyController() {

    private var cities: List<BusCityInfo> = emptyList()

    // Suffix appended to model ids; regenerated on every setData call
    private var sessionId: String = ""

    override fun buildModels() {
        // Both fields are read once so a whole build uses one consistent snapshot.
        val session = sessionId
        val safeCities = cities
        for (city in safeCities) {
            SearchCityEpoxyModel().apply {
                id("city_${city.uniqueKey}$session")
                city(city)
                onClick { _ -> this@SearchEpoxyController.onCityClicked(city) }
            }.also(::add)

            if (!city.stations.isNullOrEmpty()) {
                for (station in city.stations!!) {
                    SearchStationModel().apply {
                        id("station_${station.getUniqueKey()}$session")
                        station(station)
                        onClick { _ -> this@SearchEpoxyController.onStationClicked(city, station) }
                    }.also(::add)
                }
            }
            if (!city.originalSites.isNullOrEmpty()) {
                for (station in city.originalSites!!) {
                    SearchStationModel().apply {
                        // The origin_ prefix keeps ids distinct when a station appears in both
                        // lists, since ids must be unique within one build.
                        id("origin_${station.getUniqueKey()}$session")
                        station(station)
                        onClick { _ -> this@SearchEpoxyController.onStationClicked(city, station) }
                    }.also(::add)
                }
            }
        }
    }

    fun setData(cities: List<BusCityInfo>) {
        // A new suffix changes every model id, so Epoxy rebuilds all rows after each setData
        // rather than diffing them against the previous build.
        sessionId = UUID.randomUUID().toString().substring(0, 8)
        // Copied so later changes to the caller's list do not alter the rows being built.
        this.cities = cities.toList()
        requestModelBuild()
    }
}

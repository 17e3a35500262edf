/*
 * Bundles one shift search response: shift entries, hire and intercity car offers, train entries
 * and one CarBusQuickRule. It has only getters, so each field stays null unless filled
 * reflectively, and callers should check before use.
 */
package com.caltevan.ticket.data.entity.bus;

import java.util.List;

public class BusShiftResult {

    private List<BusShiftInfo> data;
    private List<CarBusHireInfo> carHire;
    private List<CarBusQuiteInfo> carIntercity;
    private CarBusQuickRule schRule;
    private List<TrainBusInfo> train;

    public List<CarBusHireInfo> getCarHire() {
        return carHire;
    }

    public List<CarBusQuiteInfo> getCarIntercity() {
        return carIntercity;
    }

    public List<BusShiftInfo> getData() {
        return data;
    }

    public CarBusQuickRule getSchRule() {
        return schRule;
    }

    public List<TrainBusInfo> getTrain() {
        return train;
    }

}

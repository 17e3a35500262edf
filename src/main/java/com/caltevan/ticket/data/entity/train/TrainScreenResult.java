/*
 * Holds the filter state for a train list: start and end station choices, start and end time
 * choices, and train type choices, each entry carrying a checked flag. The getters without List in
 * their name walk one list and return the keys of checked entries as strings. Those keys are
 * station numbers for stations, ids for times and shift ids for types. When new stations arrive,
 * the station setters merge them with the current list so checked flags follow stations by number,
 * while the time and shift setters replace their list.
 */
package com.caltevan.ticket.data.entity.train;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainScreenResult implements Serializable {
    private List<TrainResult.StationModel> endStationList;
    private List<TrainScreenTimeInfo> endTimeList;
    private List<TrainScreenShiftType> shiftList;
    private List<TrainResult.StationModel> startStationList;
    private List<TrainScreenTimeInfo> startTimeList;

    /**
     * Collects stationNo of each checked end station in list order. It requires endStationList to
     * be set and returns an empty list when none is checked.
     */
    public List<String> getEndStation() {
        List<String> infoList = new ArrayList<>();
        for (TrainResult.StationModel model : endStationList) {
            if (model.isChecked()) {
                infoList.add(model.getStationNo());
            }
        }
        return infoList;
    }

    public List<TrainResult.StationModel> getEndStationList() {
        return endStationList;
    }

    /**
     * Turns each checked entry's int id into a string, so checked ids 1 and 3 give "1" and "3".
     */
    public List<String> getEndTime() {
        List<String> infoList = new ArrayList<>();
        for (TrainScreenTimeInfo timeInfo : endTimeList) {
            if (timeInfo.isChecked()) {
                infoList.add(String.valueOf(timeInfo.getId()));
            }
        }
        return infoList;
    }

    public List<TrainScreenTimeInfo> getEndTimeList() {
        return endTimeList;
    }

    public List<TrainScreenShiftType> getShiftList() {
        return shiftList;
    }

    public List<String> getStartStation() {
        List<String> infoList = new ArrayList<>();
        for (TrainResult.StationModel model : startStationList) {
            if (model.isChecked()) {
                infoList.add(model.getStationNo());
            }
        }
        return infoList;
    }

    public List<TrainResult.StationModel> getStartStationList() {
        return startStationList;
    }

    public List<String> getStartTime() {
        List<String> infoList = new ArrayList<>();
        for (TrainScreenTimeInfo timeInfo : startTimeList) {
            if (timeInfo.isChecked()) {
                infoList.add(String.valueOf(timeInfo.getId()));
            }
        }
        return infoList;
    }

    public List<TrainScreenTimeInfo> getStartTimeList() {
        return startTimeList;
    }

    /**
     * Returns the ids of checked shift entries in list order; requires shiftList to be set.
     */
    public List<String> getTrainType() {
        List<String> infoList = new ArrayList<>();
        for (TrainScreenShiftType shift : shiftList) {
            if (shift.isChecked()) {
                infoList.add(shift.getId());
            }
        }
        return infoList;
    }

    /**
     * Merges a new station list into the current one, keeping the checked state of stations found
     * in both. With no current stations (null or empty), the given list itself becomes the field,
     * so later merges clear and refill that same list object. Otherwise the result is the new
     * list's stations in the new list's order, and old stations missing from the new list are
     * dropped. Example: old [A unchecked, B checked] and new [B, C] give [B checked, C].
     */
    public void setEndStationList(List<TrainResult.StationModel> list) {
        if (endStationList != null && endStationList.size() > 0) {
            // Old entries are copied first because the field list is then cleared and refilled in
            // place, keeping the same list object.
            List<TrainResult.StationModel> oldList = new ArrayList<>();
            oldList.addAll(endStationList);
            endStationList.clear();
            for (int i = 0; i < oldList.size(); i ++) {
                TrainResult.StationModel oldStation = oldList.get(i);
                for (int j = 0; j < list.size(); j ++) {
                    TrainResult.StationModel newStation = list.get(j);
                    // Stations match by number, so each new entry needs a non-null stationNo. The
                    // match is replaced in the given list by a clone with the old checked flag,
                    // which changes the caller's list too. The break means only the first entry
                    // with a duplicate number gets the flag.
                    if (newStation.getStationNo().equals(oldStation.getStationNo())) {
                        TrainResult.StationModel model = newStation.cloneInfo();
                        model.setChecked(oldStation.isChecked());
                        list.set(j,model);
                        // Removing the matched old entry shifts later ones down, so i steps back
                        // to revisit the same index. In the example, B at index 1 is removed and i
                        // drops to 0; then the loop ends because one entry is left.
                        if(i >= 0) {
                            oldList.remove(i);
                        }
                        i--;
                        break;
                    }
                }
            }

            // Refills the cleared field list with the new list, including the clones set above.
            endStationList.addAll(list);
        } else {
            endStationList = list;
        }
    }

    /**
     * Time and shift lists are replaced outright, so their checked flags come only from the given
     * entries.
     */
    public void setEndTimeList(List<TrainScreenTimeInfo> list) {
        endTimeList = list;
    }

    public void setShiftList(List<TrainScreenShiftType> list) {
        shiftList = list;
    }

    /**
     * Same merge as setEndStationList. The parameter shadows the field, so this. marks the field
     * and the bare name marks the incoming list.
     */
    public void setStartStationList(List<TrainResult.StationModel> startStationList) {
        if (this.startStationList != null && this.startStationList.size() > 0) {
            List<TrainResult.StationModel> oldList = new ArrayList<>();
            oldList.addAll(this.startStationList);
            this.startStationList.clear();
            for (int i = 0; i < oldList.size(); i ++) {
                TrainResult.StationModel oldStation = oldList.get(i);
                for (int j = 0; j < startStationList.size(); j ++) {
                    TrainResult.StationModel newStation = startStationList.get(j);
                    if (newStation.getStationNo().equals(oldStation.getStationNo())) {
                        TrainResult.StationModel model = newStation.cloneInfo();
                        model.setChecked(oldStation.isChecked());
                        startStationList.set(j,model);
                        if(i >= 0) {
                            oldList.remove(i);
                        }
                        i--;
                        break;
                    }
                }
            }
            this.startStationList.addAll(startStationList);
        } else {
            this.startStationList = startStationList;
        }
    }

    public void setStartTimeList(List<TrainScreenTimeInfo> list) {
        this.startTimeList = list;
    }

    /**
     * The copy starts with null lists, so each setter just assigns. The clone gets its own copies
     * of the two station lists and shares the other three lists and all entries with this object.
     */
    public TrainScreenResult cloneInfo(){
        TrainScreenResult result = new TrainScreenResult();
        result.setEndStationList(endStationList == null ? null : new ArrayList<>(endStationList));
        result.setStartTimeList(getStartTimeList());
        result.setStartStationList(startStationList == null ? null : new ArrayList<>(startStationList));
        result.setEndTimeList(getEndTimeList());
        result.setShiftList(getShiftList());
        return result;
    }

}

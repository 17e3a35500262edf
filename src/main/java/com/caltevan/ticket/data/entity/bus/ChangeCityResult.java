/*
 * Carries a start place and a target place, each as number, name and type strings, exposed only
 * through getters; nothing here checks that the three parts of a place agree.
 */
package com.caltevan.ticket.data.entity.bus;

public class ChangeCityResult {

    private String startPlaceNo;
    private String startPlaceName;
    private String startPlaceType;
    private String targetPlaceNo;
    private String targetPlaceName;
    private String targetPlaceType;

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public String getStartPlaceNo() {
        return startPlaceNo;
    }

    public String getStartPlaceType() {
        return startPlaceType;
    }

    public String getTargetPlaceName() {
        return targetPlaceName;
    }

    public String getTargetPlaceNo() {
        return targetPlaceNo;
    }

    public String getTargetPlaceType() {
        return targetPlaceType;
    }
}

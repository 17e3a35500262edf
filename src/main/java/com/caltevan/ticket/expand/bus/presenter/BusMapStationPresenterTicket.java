/*
 * Checks which of three external map apps are installed, by package name, and returns a display
 * label for each one found. It keeps no state beyond what the base presenter holds.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class BusMapStationPresenterTicket extends TicketBasePresenter<BusMapStationPresenterTicket.StationView, BusModel> {

    public BusMapStationPresenterTicket(Context context, StationView view, BusModel model) {
        super(context, view, model);
    }

    /**
     * Builds a new list on each call, with labels in the fixed order of the checks below. A null
     * from AppUtil.getApplicationInfo counts as not installed, so an empty list means none of the
     * three packages was found.
     */
    public List<String> getMapData(){
        List<String> mapData = new ArrayList<>();
        ApplicationInfo gaoDeApp = AppUtil.getApplicationInfo("com.autonavi.minimap");
        if (gaoDeApp != null)
            mapData.add("高德地图");
        ApplicationInfo baiduApp = AppUtil.getApplicationInfo("com.baidu.BaiduMap");
        if (baiduApp != null)
            mapData.add("百度地图");
        ApplicationInfo tencentApp = AppUtil.getApplicationInfo("com.tencent.map");
        if (tencentApp != null)
            mapData.add("腾讯地图");
        return mapData;
    }

    public interface StationView extends TicketBaseView{

    }

}

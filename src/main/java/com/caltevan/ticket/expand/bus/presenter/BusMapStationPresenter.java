/*
 * Reports which of three known map apps are installed on the device, for the view to offer as
 * navigation choices. Each app is looked up by package name through
 * TicketAppUtil.getApplicationInfo, and a non-null result counts as installed.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.TicketAppUtil;

import java.util.ArrayList;
import java.util.List;

public class BusMapStationPresenter extends BaseTicketPresenter<BusMapStationPresenter.StationView, BusModel> {

    public BusMapStationPresenter(Context context, StationView view, BusModel model) {
        super(context, view, model);
    }

    /**
     * 获取手机中安装的地图APP列表
     */
    public List<String> getAvailableMapApps() {
        // The returned display names follow the fixed order of the checks below, and the list is
        // empty when none of the apps is installed.
        List<String> model = new ArrayList<>();
        if (TicketAppUtil.getApplicationInfo("com.autonavi.minimap") != null) {
            model.add("高德地图");

        }
        if (TicketAppUtil.getApplicationInfo("com.baidu.BaiduMap") != null) {
            model.add("百度地图");
        }
        if (TicketAppUtil.getApplicationInfo("com.tencent.map") != null) {
            model.add("腾讯地图");
        }
        return model;
    }

    public interface StationView extends BaseTicketView {

    }
}

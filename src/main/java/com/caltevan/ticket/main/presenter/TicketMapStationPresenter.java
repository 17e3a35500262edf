/*
 * Builds the list of installed navigation apps a user may choose from on the station map screen.
 * getMapChoices checks three fixed package names in turn. For each one that TicketAppUtil reports
 * as installed, it adds a MapChoice carrying a display name, logo and package. The order of the
 * list is therefore fixed, and the list is empty when none of the three are found.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.HomeModel;
import com.caltevan.ticket.util.TicketAppUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketMapStationPresenter extends BaseTicketPresenter<TicketMapStationPresenter.MapStationView,HomeModel> {
    public List<MapStationInfo> stationInfos = new ArrayList<>();
    public TicketMapStationPresenter(Context context, MapStationView view, HomeModel model) {
        super(context, view, model);
    }

    /**
     * A new list is built on each call, so it reflects what is installed at that moment; callers
     * such as MapPopup.setList can use it to refresh.
     */
    public List<MapChoice> getMapChoices(){
        List<MapChoice> list = new ArrayList<>();
        //判断本地是否有高德地图
        if(TicketAppUtil.getApplicationInfo("com.autonavi.minimap") != null){
            MapChoice choice = new MapChoice();
            choice.setName("高德地图");
            choice.setLogo(R.mipmap.ticket_map_gaode);
            choice.setPackageName("com.autonavi.minimap");
            list.add(choice);
        }
        if(TicketAppUtil.getApplicationInfo("com.baidu.BaiduMap") != null){
            MapChoice choice = new MapChoice();
            choice.setName("百度地图");
            choice.setLogo(R.mipmap.ticket_map_baidu);
            choice.setPackageName("com.baidu.BaiduMap");
            list.add(choice);
        }
        if(TicketAppUtil.getApplicationInfo("com.tencent.map") != null){
            MapChoice choice = new MapChoice();
            choice.setName("腾讯地图");
            choice.setLogo(R.mipmap.ticket_map_tencent);
            choice.setPackageName("com.tencent.map");
            list.add(choice);
        }
        return list;
    }

    /**
     * Adds no methods to BaseTicketView, only a shared constant.
     */
    public interface MapStationView extends BaseTicketView{
        //定制对应的类型
        int CUSTOM_TYPE_TRAIN = 0x02;
    }
}

/*
 * Binds each MapStationInfo into an item_main_station row showing name, address, optional
 * telephone, a rounded station image and a distance label. The distance comes from the item's own
 * dist value when present, otherwise it is measured from the start point given to setStartLatLng
 * to the station's coordinates.
 */
package com.caltevan.ticket.expand.bus.adapter;

import android.widget.ImageView;

import com.caltevan.base.widget.tmap.MapHelper;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.util.MapUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.zh.carbyticket.R;

import java.util.List;

public class BusStationAdapter extends BaseQuickAdapter<MapStationInfo, BaseViewHolder> {

    /**
     * Stays null until setStartLatLng is called; while null, rows without their own dist show no
     * distance.
     */
    private LatLng startLatLng;

    public BusStationAdapter(List<MapStationInfo> data) {
        super(R.layout.item_main_station, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapStationInfo item) {
        // setGone(id, true) makes the view visible, so each bind first resets the distance icon
        // because row views are recycled and a previous bind may have hidden it.
        helper.setGone(R.id.item_station_distance_icon, true);
        //计算出两点间的距离
        String distance = "";
        if (TextUtil.isEmptyString(item.getDist())) {
            if (startLatLng != null) {
                float length = MapHelper.calculateLineDistance(startLatLng, new LatLng(item.getLatitudeDouble(), item.getLongitudeDouble()));
                distance = "距离" + MapUtil.getDistance(length);
            } else {
                // No dist and no start point: the icon is hidden and the label stays empty.
                helper.setGone(R.id.item_station_distance_icon, false);
            }
        } else
            distance = "距离" + MapUtil.getDistance(Float.parseFloat(item.getDist()));
        // The telephone view is visible only for a non-empty number.
        helper.setGone(R.id.item_main_station_tel, !TextUtil.isEmptyString(item.getTelephone()))
                .setText(R.id.item_station_name, item.getName())
                .setText(R.id.item_station_address, item.getAbsAddress())
                .setText(R.id.item_main_station_tel, item.getTelephone())
                .setText(R.id.item_main_station_distance, distance)
                .addOnClickListener(R.id.item_main_station_navi);

        PicassoUtil.picassoRectRound(mContext, item.getStationImg(),
                R.mipmap.ticket_main_station_default, (ImageView) helper.getView(R.id.item_main_station_icon));
    }

    /**
     * Already-bound rows keep their old label until the adapter is notified to rebind.
     */
    public void setStartLatLng(LatLng latLng) {
        this.startLatLng = latLng;
    }
}

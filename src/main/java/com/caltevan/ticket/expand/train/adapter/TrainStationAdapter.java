/*
 * Binds station cards (MapStationInfo) into item_main_station, with name, address, phone, image
 * and distance text. The distance comes from the item's own dist when that is present. Otherwise
 * it is computed from startLatLng, which callers set through setStartLatLng. With neither, the
 * distance icon is hidden and the text is left empty.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.util.MapUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class TrainStationAdapter extends BaseQuickAdapter<MapStationInfo, BaseViewHolder> {

    //开始经纬度
    private LatLng startLatLng;

    public TrainStationAdapter(List<MapStationInfo> data) {
        super(R.layout.item_main_station, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MapStationInfo item) {

        // Starts empty, so a row with no distance source clears any text left over from a recycled
        // row.
        String distance = "";
        helper.setGone(R.id.item_station_distance_icon,true);

        if(TextUtil.isEmptyString(item.getDist())){
            if(null!=startLatLng) {
                distance = "距离"+MapUtil.getDistance((float) TencentLocationUtils.distanceBetween(startLatLng.getLatitude(),
                        startLatLng.getLongitude(),
                        item.getLatitudeDouble(),
                        item.getLongitudeDouble()));
            }else{
                helper.setGone(R.id.item_station_distance_icon,false);
            }
        }else{
            // dist is parsed as a float; a non-numeric string throws NumberFormatException here.
            distance = "距离"+MapUtil.getDistance(Float.parseFloat(item.getDist()));
        }

        // Names over six characters show their first five followed by "...". Clicks on the
        // set-start and navigation views are routed to the adapter's item-child click listener.
        helper.setGone(R.id.item_main_station_tel, !TextUtil.isEmptyString(item.getTelephone()))
                .setGone(R.id.item_station_set_start, true)
                .setText(R.id.item_station_name, item.getName().length()>6?item.getName().substring(0,5)+"...":item.getName())
                .setText(R.id.item_station_address, item.getAbsAddress())
                .setText(R.id.item_main_station_tel,item.getTelephone())
                .setText(R.id.item_main_station_distance, distance)
                .setGone(R.id.item_station_address_layout, !TextUtil.isEmptyString(item.getAddress()))
                .addOnClickListener(R.id.item_station_set_start)
                .addOnClickListener(R.id.item_main_station_navi);

        PicassoUtil.picassoRectRound(mContext,item.getStationImg(),R.mipmap.ticket_main_station_default, (ImageView) helper.getView(R.id.item_main_station_icon));

    }

    /**
     * Does not rebind rows, so rows already on screen keep their old distance until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setStartLatLng(LatLng startLatLng) {
        this.startLatLng = startLatLng;
    }

}

/*
 * Shows a train's stop timetable, one TrainStationInfo per row, with three layouts for pass, node
 * and no stations. The constructor pairs each TrainStationType's numeric type with a layout, and
 * BaseMultiItemQuickAdapter inflates each row by its item type. convert then fills the serial
 * number, station, arrival, departure and stay time into the view IDs of that layout.
 */
package com.caltevan.ticket.expand.train.adapter;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainStationInfo;
import com.caltevan.ticket.data.enums.TrainStationType;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainStationListAdapter extends BaseMultiItemQuickAdapter<TrainStationInfo, BaseViewHolder> {

    public TrainStationListAdapter(List<TrainStationInfo> data) {
        super(data);
        // Each of the three types gets its own layout here; the view IDs differ per layout, so the
        // types cannot share one.
        addItemType(TrainStationType.STATION_PASS.getType(), R.layout.item_train_station_list_pass);
        addItemType(TrainStationType.STATION_NODE.getType(), R.layout.item_train_station_list_node);
        addItemType(TrainStationType.STATION_NO.getType(), R.layout.item_train_station_list_no);

    }

    @Override
    protected void convert(BaseViewHolder helper, TrainStationInfo item) {
        // The branches compare the same numeric types that picked the layout, because each branch
        // writes only the view IDs of its own layout. An item matching none of the three gets no
        // text.
        if (item.getType().getType() == TrainStationType.STATION_PASS.getType()) {
            helper.setText(R.id.train_station_list_pass_number,item.getSerialNumber())
                    .setText(R.id.train_station_list_pass_station,item.getStation())
                    .setText(R.id.train_station_list_pass_arrive,item.getArrivalTime())
                    .setText(R.id.train_station_list_pass_start,item.getDepartureTime())
                    .setText(R.id.train_station_list_pass_section,item.getStayTimeSpanString());
        } else if (item.getType().getType() == TrainStationType.STATION_NODE.getType()) {
            helper.setText(R.id.train_station_list_node_number,item.getSerialNumber())
                    .setText(R.id.train_station_list_node_station,item.getStation())
                    .setText(R.id.train_station_list_node_arrive,item.getArrivalTime())
                    .setText(R.id.train_station_list_node_start,item.getDepartureTime())
                    .setText(R.id.train_station_list_node_section,item.getStayTimeSpanString());
        } else if (item.getType().getType() == TrainStationType.STATION_NO.getType()) {
            helper.setText(R.id.train_station_list_no_number,item.getSerialNumber())
                    .setText(R.id.train_station_list_no_station,item.getStation())
                    .setText(R.id.train_station_list_no_arrive,item.getArrivalTime())
                    .setText(R.id.train_station_list_no_start,item.getDepartureTime())
                    .setText(R.id.train_station_list_no_section,item.getStayTimeSpanString());
        }
    }


}

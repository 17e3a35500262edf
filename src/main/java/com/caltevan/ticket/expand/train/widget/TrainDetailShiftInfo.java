/*
 * Shows a train's departure and arrival cities, times, dates and shift label, from either a
 * train-info record or an order ticket, and opens the station list screen when the station-list
 * text is tapped. Each setShiftData overload fills the text views, stores its record and sets
 * dataType. The click handler reads dataType to choose which record supplies the station numbers,
 * train number and class. The date passed to the station screen comes from the last setDate or
 * setShiftData call.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.expand.train.TrainStationListActivity;

public class TrainDetailShiftInfo extends LinearLayout {
    private TextView startCityView,startTimeView,startDateView,shiftView;
    private TextView endCityView,endTimeView,endDateView;

    private Context context;
    private String date;
    /**
     * Only one of these is used at a time, chosen by dataType; a later setShiftData with the other
     * type does not clear the earlier reference.
     */
    private TrainDetailResult.TrainInfo trainInfo;
    private TrainOrderDetail.TrainTicket trainTicket;

    /**
     * dataType starts at 0, which equals TYPE_TRAIN_INFO, so before any setShiftData call the
     * click handler takes the train-info branch.
     */
    private final int TYPE_TRAIN_INFO = 0;
    private final int TYPE_TRAIN_TICKET = 2;
    private int dataType;

    public TrainDetailShiftInfo(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailShiftInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailShiftInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // Inflating with attachToRoot true makes the layout's children children of this view,
        // which is why the findViewById calls right after can find them.
        LayoutInflater.from(context)
                .inflate(R.layout.widget_train_detail_shift_info,this,true);
        startCityView = findViewById(R.id.train_detail_shift_info_start_city);
        startTimeView = findViewById(R.id.train_detail_shift_info_start_time);
        startDateView = findViewById(R.id.train_detail_shift_info_start_date);
        shiftView = findViewById(R.id.train_detail_shift_info_shift);
        // The station-list view is kept only as a local, since it is needed just to attach the
        // click handler.
        TextView stationListView = findViewById(R.id.train_detail_shift_info_station_list);
        endCityView = findViewById(R.id.train_detail_shift_info_end_city);
        endTimeView = findViewById(R.id.train_detail_shift_info_end_time);
        endDateView = findViewById(R.id.train_detail_shift_info_end_date);
        stationListView.setOnClickListener((v)-> onStationListClick(v));
    }

    private void onStationListClick(View view){
        // With neither record set there are no station numbers to send, so the tap is ignored.
        if (trainInfo == null && trainTicket == null)
            return;
        Intent intent = new Intent(context, TrainStationListActivity.class);
        String strValue;
        if (dataType == TYPE_TRAIN_INFO) {
            intent.putExtra("fromStationNo", trainInfo.getFromStationNo());
            intent.putExtra("toStationNo", trainInfo.getToStationNo());
            intent.putExtra("trainNo", trainInfo.getTrainNo());
            strValue = trainInfo.getTrainClass().getName();
            intent.putExtra("trainType", strValue);
        } else if (dataType == TYPE_TRAIN_TICKET) {
            intent.putExtra("fromStationNo", trainTicket.getFromStationNo());
            intent.putExtra("toStationNo", trainTicket.getToStationNo());
            intent.putExtra("trainNo", trainTicket.getTrainNo());
            strValue = trainTicket.getTrainClassName();
            intent.putExtra("trainType", strValue);
        }
        // The date extra is added whichever branch ran; it holds the value from setDate or the
        // last setShiftData call.
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    public void setDate(String date){
        this.date = date;
    }

    /**
     * 设置车次数据
     * @param trainInfo  车次数据
     * @param date   日期
     */
    public void setShiftData(TrainDetailResult.TrainInfo trainInfo,String date){
        dataType = TYPE_TRAIN_INFO;
        this.trainInfo = trainInfo;
        startCityView.setText(trainInfo.getFromStation());
        // Times arrive as full "yyyy-MM-dd HH:mm:ss" strings; the time view keeps hours and
        // minutes, while the date view shows month and day followed by the weekday from
        // DateUtil.getDateWeek.
        startTimeView.setText(DateUtil.getDateTime(trainInfo.getStartTime(),"yyyy-MM-dd HH:mm:ss",
                "HH:mm"));
        startDateView.setText(DateUtil.getDateTime(trainInfo.getStartTime(),"yyyy-MM-dd HH:mm:ss",
                "MM月dd日 "+DateUtil.getDateWeek(trainInfo.getStartTime())));
        // The shift label joins the train class name and the train number with no separator.
        String str = trainInfo.getTrainClass().getName()+trainInfo.getTrainNo();
        shiftView.setText(str);
        endCityView.setText(trainInfo.getToStation());
        endTimeView.setText(DateUtil.getDateTime(trainInfo.getEndTime(),"yyyy-MM-dd HH:mm:ss",
                "HH:mm"));
        endDateView.setText(DateUtil.getDateTime(trainInfo.getEndTime(),"yyyy-MM-dd HH:mm:ss",
                "MM月dd日 "+DateUtil.getDateWeek(trainInfo.getEndTime())));
        this.date = date;
    }

    /**
     * 设置车次数据
     * @param trainTicket 车票数据
     */
    @SuppressLint("SetTextI18n")
    public void setShiftData(TrainOrderDetail.TrainTicket trainTicket){
        dataType = TYPE_TRAIN_TICKET;
        this.trainTicket = trainTicket;
        startCityView.setText(trainTicket.getFromStation());
        startTimeView.setText(DateUtil.getDateTime(trainTicket.getDrvTime(),"yyyy-MM-dd HH:mm:ss",
                "HH:mm"));

        // The ticket layout differs: month-day with a dash, two spaces, then the weekday, and the
        // shift label holds only the train number.
        startDateView.setText(DateUtil.getDateTime(trainTicket.getDrvTime(),"yyyy-MM-dd HH:mm:ss",
                "MM-dd")+"  "+DateUtil.getDateWeek(trainTicket.getDrvTime()));
        shiftView.setText(trainTicket.getTrainNo());
        endCityView.setText(trainTicket.getToStation());
        endTimeView.setText(DateUtil.getDateTime(trainTicket.getArriveTime(),"yyyy-MM-dd HH:mm:ss",
                "HH:mm"));
        endDateView.setText(DateUtil.getDateTime(trainTicket.getArriveTime(),"yyyy-MM-dd HH:mm:ss",
                "MM-dd")+"  "+DateUtil.getDateWeek(trainTicket.getArriveTime()));
        // For tickets the date sent to the station list is the full departure time string, not a
        // separately supplied date.
        date = trainTicket.getDrvTime();
    }


}

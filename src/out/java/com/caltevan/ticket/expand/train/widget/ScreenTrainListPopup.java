/*
 * A full-screen popup that filters a train list by shift type, departure and arrival time slots,
 * and departure and arrival stations, each in a two-column grid filled by setData. A tap swaps in
 * a clone with its checked flag flipped, so picks live in the adapters until a button reports
 * them. setData with total true snapshots the checked items; a background tap rolls every grid
 * back to that snapshot and reports it with ensure false, while the confirm button reports the
 * adapters' data with ensure true. The clear button snapshots current picks, calls onClear,
 * reloads the stored result and closes.
 */
package com.caltevan.ticket.expand.train.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caltevan.ticket.data.entity.train.TrainScreenShiftType;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainScreenResult;
import com.caltevan.ticket.data.entity.train.TrainScreenTimeInfo;
import com.caltevan.ticket.expand.train.adapter.TrainListScreenAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainScreenShiftAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainScreenTimeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页筛选弹窗
 */
public class ScreenTrainListPopup extends PopupWindow {

    /**布局view*/
    private View contentView;
    /**上下文*/
    private Activity activity;

    /**班次类型*/
    private RecyclerView shiftRecyclerView;
    /**出发时段*/
    private RecyclerView startTimeRecyclerView;
    /**到达时段*/
    private RecyclerView endTimeRecyclerView;
    /**出发车站*/
    private RecyclerView startStationRecyclerView;
    /**到达车站*/
    private RecyclerView endStationRecyclerView;

    /**出发车站容器*/
    private FrameLayout startStationLayout;
    /**到达车站容器*/
    private FrameLayout endStationLayout;

    /**出发车站列表适配器*/
    private TrainListScreenAdapter startStationAdapter;
    /**到达车站列表适配器*/
    private TrainListScreenAdapter endStationAdapter;
    /**班次类型列表适配器*/
    private TrainScreenShiftAdapter shiftAdapter;
    /**出发时段列表适配器*/
    private TrainScreenTimeAdapter startTimeAdapter;
    /**到达时段列表适配器*/
    private TrainScreenTimeAdapter endTimeAdapter;

    /**清空按钮回调监听器*/
    private OnClearListener clearListener;
    /**列表筛选选择改变回调监听器*/
    private OnTrainScreenChangedListener screenChangedListener;

    /**列表页筛选接口返回*/
    private TrainScreenResult screenResult;

    /**出发车站集合*/
    private List<TrainResult.StationModel> startStations = new ArrayList<>();
    /**到达车站集合*/
    private List<TrainResult.StationModel> endStations = new ArrayList<>();
    /**列车班次*/
    private List<TrainScreenShiftType> shiftTypes = new ArrayList<>();
    /**出发时段列表*/
    private List<TrainScreenTimeInfo> startTimeList;
    /**到达时段列表*/
    private List<TrainScreenTimeInfo> endTimeList;

    /**是否已经执行了清空动作*/
    private boolean cleared = false;

    /**已选择的始发车站*/
    private List<TrainResult.StationModel> checkedStartStations = new ArrayList<>();
    /**已选择的到达车站*/
    private List<TrainResult.StationModel> checkedEndStations = new ArrayList<>();
    /**已选择的出发时段*/
    private List<TrainScreenTimeInfo> checkedStartTimes = new ArrayList<>();
    /**已选择的到达时段*/
    private List<TrainScreenTimeInfo> checkedEndTimes = new ArrayList<>();
    /**已选择的列车类型*/
    private List<TrainScreenShiftType> checkedShifts = new ArrayList<>();

    /**
     * constructor
     * @param context              activity实例
     */
    public ScreenTrainListPopup(Activity context){
        // Both dimensions are MATCH_PARENT, so the popup covers the window and its blank
        // background area serves as the dismiss target.
        super(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        activity = context;

        // Inflated with a null root, so the inflater does not apply layout params declared on the
        // layout's top element.
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_screen_train_list,null);

        setContentView(contentView);

        // 设置弹出窗体外部可点击
        setOutsideTouchable(true);

        // 实例化控件
        initView();

        // With clipping off, the popup window may extend past the screen bounds instead of being
        // kept inside them.
        setClippingEnabled(false);
    }

    /**
     * 实例化布局控件
     */
    private void initView() {

        // 清空按钮
        contentView.findViewById(R.id.screen_train_list_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag stays true until the next setData with total true, and both the confirm
                // and background handlers pass it to the listener.
                cleared = true;

                // The snapshot is taken before onClear, so a later background tap restores the
                // picks that were made just before clearing.
                collectCheckedItems();

                if(null != clearListener) {
                    clearListener.onClear();
                }

                // Passing total false refills the grids from screenResult's current lists while
                // keeping the snapshot just taken and leaving cleared true.
                setData(screenResult, false);

                dismiss();
            }
        });

        // 确定按钮
        contentView.findViewById(R.id.screen_train_list_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != screenChangedListener) {
                    TrainScreenResult trainScreenResult = new TrainScreenResult();
                    // Adapter data holds the checked flags as toggled by the taps made since the
                    // grids were last filled.
                    trainScreenResult.setShiftList(shiftAdapter.getData());
                    trainScreenResult.setStartTimeList(startTimeAdapter.getData());
                    trainScreenResult.setEndTimeList(endTimeAdapter.getData());
                    trainScreenResult.setStartStationList(startStationAdapter.getData());
                    trainScreenResult.setEndStationList(endStationAdapter.getData());
                    screenChangedListener.onScreenChanged(true, trainScreenResult, cleared);
                }

                dismiss();
            }
        });

        // 空白区域
        View layoutBackground = contentView.findViewById(R.id.layout_screen_train_list_background);
        layoutBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != screenChangedListener) {

                    TrainScreenResult trainScreenResult = new TrainScreenResult();

                    // Each mark method resets every current item's checked flag to whether its id
                    // is in the last snapshot, undoing taps made since: with snapshot {G}, if the
                    // user ticks D and unticks G, a background tap sets G checked and D unchecked.
                    trainScreenResult.setShiftList(markShiftsChecked());
                    trainScreenResult.setStartTimeList(markStartTimesChecked());
                    trainScreenResult.setEndTimeList(markEndTimesChecked());
                    trainScreenResult.setStartStationList(markStartStationsChecked());
                    trainScreenResult.setEndStationList(markEndStationsChecked());

                    // ensure false tells the listener the popup closed without confirmation.
                    screenChangedListener.onScreenChanged(false, trainScreenResult, cleared);
                }

                dismiss();
            }
        });

        // 班次类型
        shiftRecyclerView = contentView.findViewById(R.id.screen_by_shift);

        // 出发时段
        startTimeRecyclerView = contentView.findViewById(R.id.screen_by_start_time);

        // 到达时段
        endTimeRecyclerView = contentView.findViewById(R.id.screen_by_end_time);

        // 出发车站
        startStationRecyclerView = contentView.findViewById(R.id.screen_by_start_station);

        // 到达车站
        endStationRecyclerView = contentView.findViewById(R.id.screen_by_end_station);

        // 出发车站容器
        startStationLayout = contentView.findViewById(R.id.layout_start_station);

        // 到达车站容器
        endStationLayout = contentView.findViewById(R.id.layout_end_station);

        // 班次类型
        StaggeredGridLayoutManager shiftLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        shiftRecyclerView.setLayoutManager(shiftLayoutManager);
        // The adapter starts on the initial empty list; setData later replaces its data with the
        // result's shift list.
        shiftAdapter = new TrainScreenShiftAdapter(activity, shiftTypes);
        shiftRecyclerView.setAdapter(shiftAdapter);
        shiftRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from shiftTypes, flips the flag on a clone and gives the
                // clone to the adapter for the same position, leaving the tapped object itself
                // unchanged.
                TrainScreenShiftType type = shiftTypes.get(position);
                TrainScreenShiftType mType = type.cloneInfo();
                mType.setChecked(!type.isChecked());
                shiftAdapter.setData(position, mType);
            }
        });

        // 出发时段
        StaggeredGridLayoutManager startLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        startTimeRecyclerView.setLayoutManager(startLayoutManager);
        // startTimeList is still null at this point; the grid only gets items once setData
        // supplies them.
        startTimeAdapter = new TrainScreenTimeAdapter(activity, startTimeList);
        startTimeRecyclerView.setAdapter(startTimeAdapter);
        startTimeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same clone-and-replace toggle as the shift grid, applied to startTimeList.
                TrainScreenTimeInfo info = startTimeList.get(position);
                TrainScreenTimeInfo iInfo = info.clone();
                iInfo.setChecked(!info.isChecked());
                startTimeAdapter.setData(position, iInfo);
            }
        });

        // 到达时段
        StaggeredGridLayoutManager endLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        endTimeRecyclerView.setLayoutManager(endLayoutManager);
        // endTimeList is likewise null until setData runs.
        endTimeAdapter = new TrainScreenTimeAdapter(activity, endTimeList);
        endTimeRecyclerView.setAdapter(endTimeAdapter);
        endTimeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same clone-and-replace toggle, applied to endTimeList.
                TrainScreenTimeInfo info = endTimeList.get(position);
                TrainScreenTimeInfo iInfo = info.clone();
                iInfo.setChecked(!info.isChecked());
                endTimeAdapter.setData(position, iInfo);
            }
        });

        // 出发车站
        StaggeredGridLayoutManager startStationLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        startStationRecyclerView.setLayoutManager(startStationLayoutManager);
        startStationAdapter = new TrainListScreenAdapter(activity, startStations);
        startStationRecyclerView.setAdapter(startStationAdapter);
        startStationRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same clone-and-replace toggle, applied to the departure stations.
                TrainResult.StationModel model = startStations.get(position);
                TrainResult.StationModel mModel = model.clone();
                mModel.setChecked(!model.isChecked());
                startStationAdapter.setData(position, mModel);
            }
        });

        // 到达车站
        StaggeredGridLayoutManager endStationLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        endStationRecyclerView.setLayoutManager(endStationLayoutManager);
        endStationAdapter = new TrainListScreenAdapter(activity, endStations);
        endStationRecyclerView.setAdapter(endStationAdapter);
        endStationRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same clone-and-replace toggle, applied to the arrival stations.
                TrainResult.StationModel model = endStations.get(position);
                TrainResult.StationModel mModel = model.clone();
                mModel.setChecked(!model.isChecked());
                endStationAdapter.setData(position, mModel);
            }
        });

    }

    /**
     * 收集当前选择项
     */
    private void collectCheckedItems() {
        // Nothing is snapshotted before the first setData. Past this check, the shift and time
        // lists are iterated without null checks; a null station list is skipped.
        if (null == screenResult) {
            return;
        }

        // Each checked list is emptied first, so a new snapshot replaces the old one rather than
        // adding to it.
        checkedShifts.clear();
        for (TrainScreenShiftType type : shiftTypes) {
            if (type.isChecked()) {
                checkedShifts.add(type);
            }
        }

        checkedStartTimes.clear();
        for (TrainScreenTimeInfo info : startTimeList) {
            if (info.isChecked()) {
                checkedStartTimes.add(info);
            }
        }

        checkedEndTimes.clear();
        for (TrainScreenTimeInfo info : endTimeList) {
            if (info.isChecked()) {
                checkedEndTimes.add(info);
            }
        }

        checkedStartStations.clear();
        if (null != startStations) {
            for (TrainResult.StationModel model : startStations) {
                if (model.isChecked()) {
                    checkedStartStations.add(model);
                }
            }
        }

        checkedEndStations.clear();
        if (null != endStations) {
            for (TrainResult.StationModel model : endStations) {
                if (model.isChecked()) {
                    checkedEndStations.add(model);
                }
            }
        }
    }

    /**
     * 标记班次被选择
     *
     * @return 标记班次被选择之后的列表
     */
    private List<TrainScreenShiftType> markShiftsChecked() {
        // Builds a new list holding the same objects, each changed in place: checked when some
        // snapshot entry has an equal id. The inner loop does not stop at the first match, but
        // only whether any match was found matters.
        List<TrainScreenShiftType> types = new ArrayList<>();
        for (TrainScreenShiftType model : shiftTypes) {
            TrainScreenShiftType checkedType = null;
            for (TrainScreenShiftType checked : checkedShifts) {
                if (checked.getId().equals(model.getId())) {
                    checkedType = checked;
                }
            }
            model.setChecked(null != checkedType);
            types.add(model);
        }
        return types;
    }

    /**
     * 标记出发时段被选择
     *
     * @return 标记出发时段被选择之后的列表
     */
    private List<TrainScreenTimeInfo> markStartTimesChecked() {
        List<TrainScreenTimeInfo> checkedTimeInfos = new ArrayList<>();
        // Same marking as for shifts, matching start time slots against checkedStartTimes by id.
        for (TrainScreenTimeInfo timeInfo : startTimeList) {
            TrainScreenTimeInfo checkedTimeInfo = null;
            for (TrainScreenTimeInfo checked : checkedStartTimes) {
                if (checked.getId() == timeInfo.getId()) {
                    checkedTimeInfo = checked;
                }
            }
            timeInfo.setChecked(null != checkedTimeInfo);
            checkedTimeInfos.add(timeInfo);
        }
        return checkedTimeInfos;
    }

    /**
     * 标记到达时段被选择
     *
     * @return 标记到达时段被选择之后的列表
     */
    private List<TrainScreenTimeInfo> markEndTimesChecked() {
        List<TrainScreenTimeInfo> checkedTimeInfos = new ArrayList<>();
        // Same marking, matching arrival time slots against checkedEndTimes.
        for (TrainScreenTimeInfo timeInfo : endTimeList) {
            TrainScreenTimeInfo checkedTimeInfo = null;
            for (TrainScreenTimeInfo checked : checkedEndTimes) {
                if (checked.getId() == timeInfo.getId()) {
                    checkedTimeInfo = checked;
                }
            }
            timeInfo.setChecked(null != checkedTimeInfo);
            checkedTimeInfos.add(timeInfo);
        }
        return checkedTimeInfos;
    }

    /**
     * 标记出发车站被选择
     *
     * @return 标记出发车站被选择之后的列表
     */
    private List<TrainResult.StationModel> markStartStationsChecked() {
        List<TrainResult.StationModel> checkedModels = new ArrayList<>();
        // A null station list yields an empty list rather than null, so the listener always
        // receives a list here.
        if (null == startStations) {
            return checkedModels;
        }
        for (TrainResult.StationModel model : startStations) {
            TrainResult.StationModel checkedModel = null;
            for (TrainResult.StationModel checked : checkedStartStations) {
                if (checked.getStationNo().equals(model.getStationNo())) {
                    checkedModel = checked;
                }
            }
            model.setChecked(null != checkedModel);
            checkedModels.add(model);
        }
        return checkedModels;
    }

    /**
     * 标记到达车站被选择
     *
     * @return 标记到达车站被选择之后的列表
     */
    private List<TrainResult.StationModel> markEndStationsChecked() {
        List<TrainResult.StationModel> checkedModels = new ArrayList<>();
        // Same null handling as for departure stations.
        if (null == endStations) {
            return checkedModels;
        }
        for (TrainResult.StationModel model : endStations) {
            TrainResult.StationModel checkedModel = null;
            for (TrainResult.StationModel checked : checkedEndStations) {
                if (checked.getStationNo().equals(model.getStationNo())) {
                    checkedModel = checked;
                }
            }
            model.setChecked(null != checkedModel);
            checkedModels.add(model);
        }
        return checkedModels;
    }

    /**
     * 设置列表筛选项数据
     *
     * @param screenResult 列表筛选项数据
     * @param total 是否重新收集当前选择项
     */
    public ScreenTrainListPopup setData(TrainScreenResult screenResult, boolean total) {
        // A null result is ignored, leaving the previous data, snapshot and cleared flag in place.
        if (null == screenResult) {
            return this;
        }

        this.screenResult = screenResult;

        // 班次类型
        shiftTypes = screenResult.getShiftList();
        shiftAdapter.setNewData(shiftTypes);

        // 出发时段
        startTimeList = screenResult.getStartTimeList();
        startTimeAdapter.setNewData(startTimeList);

        // 到达时段
        endTimeList = screenResult.getEndTimeList();
        endTimeAdapter.setNewData(endTimeList);

        // 出发车站
        startStations = screenResult.getStartStationList();
        // The container is shown only for a non-empty list. For null or empty, it is hidden and
        // the adapter is not given new data, so it keeps its previous items.
        if (null != startStations && startStations.size() > 0) {
            startStationLayout.setVisibility(View.VISIBLE);
            startStationAdapter.setNewData(startStations);
        } else {
            startStationLayout.setVisibility(View.GONE);
        }

        //到达车站
        endStations = screenResult.getEndStationList();
        if (null != endStations && endStations.size() > 0) {
            endStationLayout.setVisibility(View.VISIBLE);
            endStationAdapter.setNewData(endStations);
        } else {
            endStationLayout.setVisibility(View.GONE);
        }

        // total true marks a fresh data set: cleared goes back to false and the snapshot is
        // retaken from the items just loaded. The clear button passes false so that its own
        // snapshot survives.
        if (total) {
            cleared = false;
            collectCheckedItems();
        }

        // Returns this so calls can be chained, for example setData(result, true).showPopup().
        return this;
    }

    /**
     * 设置清空按钮回调监听器
     */
    public ScreenTrainListPopup setOnClear(OnClearListener listener) {
        this.clearListener = listener;
        return this;
    }

    /**
     * 设置列表筛选选择改变回调监听器
     */
    public ScreenTrainListPopup setOnTrainScreenChangedListener(OnTrainScreenChangedListener listener) {
        this.screenChangedListener = listener;
        return this;
    }

    /**
     * 展示popup窗口
     * @return 当前popup实例
     */
    public ScreenTrainListPopup showPopup() {
        // Works as a toggle: a call while the popup is showing closes it instead of showing it
        // again.
        if(isShowing()) {
            dismiss();
        } else {
            // Anchored at the top with zero offsets; with its MATCH_PARENT size the popup fills
            // the window from the top edge.
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    /**
     * 清除按钮点击监听器
     */
    public interface OnClearListener {
        /**
         * Called from the clear button after the snapshot is taken, before the grids are refilled
         * and the popup closes.
         */
        void onClear();
    }

    /**
     * 列表筛选选择改变回调监听器
     */
    public interface OnTrainScreenChangedListener {
        /**
         * ensure is true for the confirm button and false for a background tap; cleared is true if
         * the clear button was pressed since the last setData with total true.
         */
        void onScreenChanged(boolean ensure, TrainScreenResult screenModel, boolean cleared);
    }

}

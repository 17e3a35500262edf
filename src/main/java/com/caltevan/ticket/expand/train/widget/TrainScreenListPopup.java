/*
 * Full-screen popup for filtering a train list by shift type, departure time, arrival time, start
 * station and end station, each shown as a two-column grid of checkable items. setData binds the
 * five lists of a TrainScreenResult to their adapters and, when asked to reset, takes a snapshot
 * of which items are checked. A tap swaps an item for a clone with its checked flag flipped.
 * Confirming reports the adapters' current lists, tapping the background first puts every checked
 * flag back to the snapshot and then reports, and clearing takes a new snapshot, calls the clear
 * listener, rebinds the stored result and dismisses.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caltevan.lib.util.AppUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainScreenResult;
import com.caltevan.ticket.data.entity.train.TrainScreenShiftType;
import com.caltevan.ticket.data.entity.train.TrainScreenTimeInfo;
import com.caltevan.ticket.expand.train.adapter.TrainListScreenAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainScreenShiftAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainScreenTimeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TrainScreenListPopup extends PopupWindow{

    private final Activity activity;
    private final View rootView;
    /**
     * Last non-null result passed to setData, which clearing rebinds. While it is still null,
     * collectCheckedItems does nothing, so no snapshot exists before the first successful setData.
     */
    private TrainScreenResult screenResult;

    private TrainListScreenAdapter startStationAdapter;
    private TrainListScreenAdapter endStationAdapter;
    private TrainScreenShiftAdapter shiftAdapter;
    private TrainScreenTimeAdapter startTimeAdapter;
    private TrainScreenTimeAdapter endTimeAdapter;

    private FrameLayout startStationLayout;
    private FrameLayout endStationLayout;


    private OnClearListener clearListener;
    private OnTrainScreenChangedListener screenChangedListener;
    /**
     * setData replaces these with the result's own list objects without copying them. The sync
     * methods and collectCheckedItems then read whatever those lists hold.
     */
    private List<TrainResult.StationModel> startStationList = new ArrayList<>();
    private List<TrainResult.StationModel> endStationList = new ArrayList<>();
    /**
     * Null until setData runs, so the time adapters are first built with null data.
     */
    private List<TrainScreenTimeInfo> startTimeList;
    private List<TrainScreenTimeInfo> endTimeList;
    private List<TrainScreenShiftType> shiftList = new ArrayList<>();

    /**
     * Set to true only by a clear and reset to false only by setData with isReset. It is passed as
     * isChanged on every report to the listener.
     */
    private boolean changed = false;

    /**
     * Snapshot of item references taken by collectCheckedItems. The sync methods match items
     * against it by id or station number, not by identity.
     */
    private final List<TrainResult.StationModel> checkedStartStations = new ArrayList<>();
    private final List<TrainResult.StationModel> checkedEndStations = new ArrayList<>();
    private final List<TrainScreenTimeInfo> checkedStartTimes = new ArrayList<>();
    private final List<TrainScreenTimeInfo> checkedEndTimes = new ArrayList<>();
    private final List<TrainScreenShiftType> checkedShifts = new ArrayList<>();

    @SuppressLint("InflateParams")
    public TrainScreenListPopup(Activity activity){
        // Both dimensions are MATCH_PARENT, so the popup covers the window and the background view
        // inside the layout acts as the outside-tap area.
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;

        rootView = activity.getLayoutInflater().inflate(R.layout.popup_screen_train_list,null);
        setContentView(rootView);
        setOutsideTouchable(true);
        // Builds all five adapters. setData calls them directly, so this must run before any
        // setData.
        initViews(activity);
        setClippingEnabled(false);
    }


    private void initTimeLists() {
        RecyclerView screenByStartTime = rootView.findViewById(R.id.screen_by_start_time);
        screenByStartTime.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        startTimeAdapter = new TrainScreenTimeAdapter(activity, startTimeList);
        screenByStartTime.setAdapter(startTimeAdapter);
        screenByStartTime.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Cloning leaves the original object, which a snapshot list may still hold, with
                // its old flag while the adapter puts the toggled copy at this position.
                TrainScreenTimeInfo oldData = startTimeList.get(position);
                TrainScreenTimeInfo newData = oldData.cloneInfo();
                newData.setChecked(!oldData.isChecked());
                startTimeAdapter.setData(position, newData);
            }
        });

        RecyclerView screenByEndTime = rootView.findViewById(R.id.screen_by_end_time);
        screenByEndTime.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        endTimeAdapter = new TrainScreenTimeAdapter(activity, endTimeList);
        screenByEndTime.setAdapter(endTimeAdapter);
        screenByEndTime.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TrainScreenTimeInfo oldData = endTimeList.get(position);
                TrainScreenTimeInfo newData = oldData.cloneInfo();
                newData.setChecked(!oldData.isChecked());
                endTimeAdapter.setData(position, newData);
            }
        });
    }

    // Remembers the currently checked items so they can be restored when the popup is dismissed.
    private void collectCheckedItems(){
        // Each list is scanned once and keeps only checked items in their list order. For example,
        // shifts [A checked, B, C checked] give checkedShifts = [A, C].
        if(screenResult == null){
            return;
        }
        checkedShifts.clear();
        for(TrainScreenShiftType type : shiftList){
            if(type.isChecked()) {
                checkedShifts.add(type);
            }
        }

        checkedStartTimes.clear();
        for(TrainScreenTimeInfo info : startTimeList) {
            if (info.isChecked()) {
                checkedStartTimes.add(info);
            }
        }

        checkedEndTimes.clear();
        for(TrainScreenTimeInfo info : endTimeList) {
            if (info.isChecked()) {
                checkedEndTimes.add(info);
            }
        }

        checkedStartStations.clear();
        for(TrainResult.StationModel model : startStationList) {
            if (model.isChecked()){
                checkedStartStations.add(model);
            }
        }

        checkedEndStations.clear();
        for(TrainResult.StationModel model : endStationList) {
            if (model.isChecked()){
                checkedEndStations.add(model);
            }
        }
    }

    private void initViews(Activity activity) {
        LinearLayout screenRoot = rootView.findViewById(R.id.screen_train_list_root);
        AppUtil.isNavigationBarExist(activity,screenRoot);
        startStationLayout = rootView.findViewById(R.id.layout_start_station);
        endStationLayout = rootView.findViewById(R.id.layout_end_station);
        // Clear, confirm and background taps each end in dismiss() after notifying their listener,
        // if one is set.
        rootView.findViewById(R.id.screen_train_list_clear).setOnClickListener(this::onClearClick);
        rootView.findViewById(R.id.screen_train_list_ensure).setOnClickListener(this::onEnsureClick);
        rootView.findViewById(R.id.layout_screen_train_list_background).setOnClickListener(this::onBackgroundClick);
        initRecyclerViews();
    }

    private void onClearClick(View view) {
        // The snapshot is taken before the clear listener runs, so it records the checks as they
        // were just before clearing.
        changed = true;
        collectCheckedItems();
        if (clearListener != null) {
            clearListener.onClear();
        }
        // Passing false rebinds the stored result but keeps changed true and leaves the new
        // snapshot untouched.
        setData(screenResult, false);
        dismiss();
    }


    // Resets each item's checked state to the remembered selection.
    private List<TrainResult.StationModel> syncEndStationChecks(){
        // Items are matched by getStationNo() via equals, flags are set on the list's own objects,
        // and the returned list holds those same objects.
        List<TrainResult.StationModel> newDataList = new ArrayList<>();
        for(TrainResult.StationModel station : endStationList){
            TrainResult.StationModel checked = null;
            for(TrainResult.StationModel station1 : checkedEndStations) {
                if(station1.getStationNo().equals(station.getStationNo())){
                    checked = station1;
                }
            }
            station.setChecked(checked != null);
            newDataList.add(station);
        }
        return newDataList;
    }

    /**
     * Reports the adapters' data as it stands, including clones from taps, with ensure set to
     * true. Without a listener it only dismisses.
     */
    private void onEnsureClick(View view) {
        if(screenChangedListener != null){
            TrainScreenResult result = new TrainScreenResult();
            result.setShiftList(shiftAdapter.getData());
            result.setStartTimeList(startTimeAdapter.getData());
            result.setEndTimeList(endTimeAdapter.getData());
            result.setStartStationList(startStationAdapter.getData());
            result.setEndStationList(endStationAdapter.getData());
            screenChangedListener.onScreenChanged(true, result, changed);
        }
        dismiss();
    }



    /**
     * Compares ids with ==, sets each end-time item's flag in place, and returns a new list
     * holding the same objects.
     */
    private List<TrainScreenTimeInfo> syncEndTimeChecks() {
        List<TrainScreenTimeInfo> newDataList = new ArrayList<>();
        for(TrainScreenTimeInfo shiftType : endTimeList){
            TrainScreenTimeInfo checked = null;
            for(TrainScreenTimeInfo type : checkedEndTimes){
                if(type.getId() == shiftType.getId()){
                    checked = type;
                }
            }
            shiftType.setChecked(checked != null);
            newDataList.add(shiftType);
        }
        return newDataList;
    }

    /**
     * Puts every list back to the snapshot, which undoes taps made since the last reset or clear,
     * and then reports with ensure set to false.
     */
    private void onBackgroundClick(View view) {
        if(screenChangedListener != null){
            TrainScreenResult result = new TrainScreenResult();
            result.setShiftList(syncShiftChecks());
            result.setStartTimeList(syncStartTimeChecks());
            result.setEndTimeList(syncEndTimeChecks());
            result.setStartStationList(syncStartStationChecks());
            result.setEndStationList(syncEndStationChecks());
            screenChangedListener.onScreenChanged(false,result, changed);
        }
        dismiss();
    }

    /**
     * The inner loop does not stop at a match; only whether any match exists matters. For example,
     * snapshot ids {1, 3} against list ids 1, 2, 3 leave 1 and 3 checked and 2 unchecked.
     */
    private List<TrainScreenShiftType> syncShiftChecks() {
        List<TrainScreenShiftType> newDataList = new ArrayList<>();
        for(TrainScreenShiftType shiftType : shiftList){
            TrainScreenShiftType checked = null;
            for(TrainScreenShiftType type : checkedShifts){
                if(type.getId().equals(shiftType.getId())){
                    checked = type;
                }
            }
            shiftType.setChecked(checked != null);
            newDataList.add(shiftType);
        }
        return newDataList;
    }

    /**
     * Same restore as the end-station version, applied to the start-station list and
     * checkedStartStations.
     */
    private List<TrainResult.StationModel> syncStartStationChecks(){
        List<TrainResult.StationModel> newDataList = new ArrayList<>();
        for(TrainResult.StationModel station : startStationList){
            TrainResult.StationModel checked = null;
            for(TrainResult.StationModel station1 : checkedStartStations) {
                if(station1.getStationNo().equals(station.getStationNo())){
                    checked = station1;
                }
            }
            station.setChecked(checked != null);
            newDataList.add(station);
        }
        return newDataList;
    }



    /**
     * Same id-based restore as syncEndTimeChecks, applied to the start-time list.
     */
    private List<TrainScreenTimeInfo> syncStartTimeChecks() {
        List<TrainScreenTimeInfo> newDataList = new ArrayList<>();
        for(TrainScreenTimeInfo shiftType : startTimeList){
            TrainScreenTimeInfo checked = null;
            for(TrainScreenTimeInfo type : checkedStartTimes){
                if(type.getId() == shiftType.getId()){
                    checked = type;
                }
            }
            shiftType.setChecked(checked != null);
            newDataList.add(shiftType);
        }
        return newDataList;
    }

    private void initRecyclerViews() {
        initShiftView();
        initTimeLists();
        initStationViews();

    }

    private void initShiftView() {
        RecyclerView screenByShift = rootView.findViewById(R.id.screen_by_shift);
        screenByShift.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        shiftAdapter = new TrainScreenShiftAdapter(activity, shiftList);
        screenByShift.setAdapter(shiftAdapter);
        screenByShift.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TrainScreenShiftType oldData = shiftList.get(position);
                TrainScreenShiftType newData = oldData.cloneInfo();
                newData.setChecked(!oldData.isChecked());
                shiftAdapter.setData(position, newData);
            }
        });
    }

    /**
     * Each station grid toggles through a clone, just like the time and shift grids.
     */
    private void initStationViews() {
        RecyclerView screenByStartStation = rootView.findViewById(R.id.screen_by_start_station);
        RecyclerView screenByEndStation = rootView.findViewById(R.id.screen_by_end_station);
        screenByStartStation.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        startStationAdapter = new TrainListScreenAdapter(activity, startStationList);
        screenByStartStation.setAdapter(startStationAdapter);
        screenByStartStation.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TrainResult.StationModel oldData = startStationList.get(position);
                TrainResult.StationModel newData = oldData.cloneInfo();
                newData.setChecked(!oldData.isChecked());
                startStationAdapter.setData(position, newData);
            }
        });

        screenByEndStation.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        endStationAdapter = new TrainListScreenAdapter(activity, endStationList);
        screenByEndStation.setAdapter(endStationAdapter);
        screenByEndStation.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TrainResult.StationModel oldData = endStationList.get(position);
                TrainResult.StationModel newData = oldData.cloneInfo();
                newData.setChecked(!oldData.isChecked());
                endStationAdapter.setData(position, newData);
            }
        });
    }

    /**
     * A null result returns this with no change. Shift and time lists are bound as given, while a
     * null station list becomes an empty one and its section is hidden. With isReset true, changed
     * goes back to false and a fresh snapshot becomes the state that a background tap restores.
     * Returns this for chaining.
     */
    public TrainScreenListPopup setData(TrainScreenResult screenResult,boolean isReset) {
        if(screenResult == null){
            return this;
        }
        this.screenResult = screenResult;
        shiftList = this.screenResult.getShiftList();
        shiftAdapter.setNewData(shiftList);

        startTimeList = this.screenResult.getStartTimeList();
        startTimeAdapter.setNewData(startTimeList);

        endTimeList = this.screenResult.getEndTimeList();
        endTimeAdapter.setNewData(endTimeList);

        startStationList = screenResult.getStartStationList();
        if(startStationList == null){
            startStationList = new ArrayList<>();
        }
        // When the list is null or empty the section is hidden and its adapter is emptied.
        if(startStationList.size() > 0){
            startStationLayout.setVisibility(View.VISIBLE);
        }else {
            startStationLayout.setVisibility(View.GONE);
        }
        startStationAdapter.setNewData(startStationList);

        endStationList = screenResult.getEndStationList();
        if(endStationList == null){
            endStationList = new ArrayList<>();
        }
        if(endStationList.size() > 0){
            endStationLayout.setVisibility(View.VISIBLE);
        }else{
            endStationLayout.setVisibility(View.GONE);
        }
        endStationAdapter.setNewData(endStationList);
        if(isReset){
            changed = false;
            collectCheckedItems();
        }
        return this;
    }

    public TrainScreenListPopup setOnClear(OnClearListener listener) {
        this.clearListener = listener;
        return this;
    }

    public TrainScreenListPopup setOnTrainScreenChangedListener(OnTrainScreenChangedListener listener) {
        this.screenChangedListener = listener;
        return this;
    }

    public TrainScreenListPopup showPopup(){
        // Acts as a toggle. Dismissing here calls no listener and restores no checks.
        if(isShowing()){
            dismiss();
        }else{
            showAtLocation(rootView,Gravity.TOP,0,0);
        }
        return this;
    }

    public interface OnClearListener{
        void onClear();
    }

    public interface OnTrainScreenChangedListener{
        /**
         * ensure is true from the confirm button and false from a background tap. isChanged
         * carries the changed flag.
         */
        void onScreenChanged(boolean ensure, TrainScreenResult result, boolean isChanged);
    }

}

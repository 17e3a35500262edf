/*
 * Lets the user pick one preferred train and several backup trains for a date between two
 * stations, then reports both choices to an OnChoiceGrabTicketShiftListener. initShiftData fetches
 * the schedule through GrabModel and rebuilds two lists, primaryTrains and backupTrains, from the
 * same reply; two RecyclerViews show them behind a two-tab GrabTicketShiftView. Row taps go
 * through updateCheckState, which links the lists by marking the chosen primary train as
 * GOOD_CHECK in both. The backup tab opens only after a primary is chosen, and confirming collects
 * the checked items of each list, possibly after a popup that suggests adding backups.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.enums.GrabCheckType;
import com.caltevan.ticket.expand.bus.widget.GrabTicketShiftView;
import com.caltevan.ticket.expand.grab.adapter.GrabTicketChoiceShiftAdapter;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceGrabTicketShiftPopup extends PopupPaul {
    private final Activity activity;
    /**
     * Both lists are filled from the same schedule reply in the same order, but the code links
     * entries across them by train number, not by position.
     */
    private final ArrayList<TrainResult.TrainInfo> primaryTrains = new ArrayList<>();
    private final ArrayList<TrainResult.TrainInfo> backupTrains = new ArrayList<>();
    private final GrabModel grabModel = new GrabModel();
    private OnChoiceGrabTicketShiftListener shiftListener;
    private GrabTicketShiftView shiftTabView;
    private RecyclerView shiftList;
    private RecyclerView preShiftList;
    private GrabTicketChoiceShiftAdapter shiftAdapter;
    private GrabTicketChoiceShiftAdapter preShiftAdapter;
    private String fromStationNo, toStationNo;
    /**
     * Selection from an earlier session, set through setCheckedList and reapplied by
     * syncCheckedState after each fetch; whether it is empty also decides which tab initShiftData
     * opens.
     */
    private List<TrainResult.TrainInfo> checkedList = new ArrayList<>();
    private RelativeLayout dataLayout;
    private LinearLayout noShiftLayout;
    private TextView noticeText;
    /**
     * Cap that updateCheckState compares against the backup count, which includes the primary
     * mirror.
     */
    private int shiftLimit;

    public ChoiceGrabTicketShiftPopup(View anchorView, Activity activity, String fromStationNo, String toStationNo) {
        super(anchorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        this.fromStationNo = fromStationNo;
        this.toStationNo = toStationNo;
        initViews();
    }

    /**
     * Notifies preShiftAdapter so that backup states restored by a fetch or changed by a primary
     * tap are drawn when the tab appears.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showBackupList() {
        shiftTabView.setChecked(1);
        shiftList.setVisibility(View.GONE);
        preShiftList.setVisibility(View.VISIBLE);
        preShiftAdapter.notifyDataSetChanged();
    }

    /**
     * A primary counts as chosen when its type is CHECKED or GOOD_CHECK; updateCheckState itself
     * only ever marks primaries GOOD_CHECK or NOT_CHECK.
     */
    private List<TrainResult.TrainInfo> collectCheckedPrimary() {
        List<TrainResult.TrainInfo> list = new ArrayList<>();
        for (TrainResult.TrainInfo info : primaryTrains) {
            if (info.getCheckType() == GrabCheckType.CHECKED.getValue() || info.getCheckType() == GrabCheckType.GOOD_CHECK.getValue()) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * This count includes the GOOD_CHECK mirror of the primary train. That mirror is returned with
     * the backups, but is allowed for on top of shiftLimit.
     */
    private List<TrainResult.TrainInfo> collectCheckedBackup() {
        List<TrainResult.TrainInfo> list = new ArrayList<>();
        for (TrainResult.TrainInfo info : backupTrains) {
            if (info.getCheckType() == GrabCheckType.CHECKED.getValue() || info.getCheckType() == GrabCheckType.GOOD_CHECK.getValue()) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Reapplies checkedList to the freshly rebuilt lists by train number, updating only the first
     * match in each loop. A primary is marked only for entries that were GOOD_CHECK, while a
     * backup takes the entry's check type as it is. Example: trains A (GOOD_CHECK) and B (CHECKED)
     * mark A in both lists and B only among the backups.
     */
    private void syncCheckedState() {
        if (checkedList != null && checkedList.size() > 0) {
            for (int i = 0; i < checkedList.size(); i++) {
                TrainResult.TrainInfo info = checkedList.get(i);
                for (int j = 0; j < primaryTrains.size(); j++) {
                    TrainResult.TrainInfo train = primaryTrains.get(j);
                    if (train.getTrainNo().equals(info.getTrainNo())
                            && info.getCheckType() == GrabCheckType.GOOD_CHECK.getValue()) {
                        train.setCheckType(GrabCheckType.GOOD_CHECK.getValue());
                        break;
                    }
                }

                for (int j = 0; j < backupTrains.size(); j++) {
                    TrainResult.TrainInfo train = backupTrains.get(j);
                    if (train.getTrainNo().equals(info.getTrainNo())) {
                        train.setCheckType(info.getCheckType());
                        break;
                    }
                }
            }
        }
    }

    private void initViews() {
        anchorView.findViewById(R.id.grab_ticket_choice_shift_back).setOnClickListener(this::onBackClicked);
        dataLayout = anchorView.findViewById(R.id.layout_ticket_choice_shift_data);
        noShiftLayout = anchorView.findViewById(R.id.layout_grab_ticket_choice_shift_no);
        noticeText = anchorView.findViewById(R.id.grab_strain_list_notice);
        anchorView.findViewById(R.id.click_grab_ticket_choice_shift).setOnClickListener(this::onConfirmClicked);
        shiftTabView = anchorView.findViewById(R.id.tab_grab_ticket_choice_shift);
        shiftList = anchorView.findViewById(R.id.grab_ticket_choice_shift_list);
        shiftList.setLayoutManager(new LinearLayoutManager(activity));
        preShiftList = anchorView.findViewById(R.id.grab_ticket_choice_shift_list_pre);
        preShiftList.setLayoutManager(new LinearLayoutManager(activity));
        shiftAdapter = new GrabTicketChoiceShiftAdapter(primaryTrains);
        shiftList.setAdapter(shiftAdapter);
        // Primary taps always reach updateCheckState; backup taps are filtered first below.
        shiftList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateCheckState(0, position);
            }
        });

        preShiftAdapter = new GrabTicketChoiceShiftAdapter(backupTrains);
        preShiftList.setAdapter(preShiftAdapter);
        preShiftList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The GOOD_CHECK backup is the mirror of the chosen primary, so a tap on it is
                // ignored; it changes only when a primary is picked or cleared.
                if (backupTrains.get(position).getCheckType() == GrabCheckType.GOOD_CHECK.getValue()) {
                    return;
                }
                updateCheckState(1, position);
            }
        });

        shiftTabView.getLeftLayout().setOnClickListener(this::onPrimaryTabClicked);
        shiftTabView.getRightLayout().setOnClickListener(this::onBackupTabClicked);
    }

    /**
     * Left button of the suggestion: reports the chosen primary with an empty backup list, so even
     * the GOOD_CHECK mirror is not sent.
     */
    private void confirmPrimaryOnly() {
        notifyShiftChecked(collectCheckedPrimary(), new ArrayList<>());
        dismiss();
    }

    /**
     * Right button of the suggestion: opens the backup tab so the user can add backups and then
     * confirm again.
     */
    private void switchToBackupTab() {
        shiftTabView.setChecked(1);
        shiftList.setVisibility(View.GONE);
        preShiftList.setVisibility(View.VISIBLE);
    }

    /**
     * Shown by onConfirmClicked when no real backup is chosen. The text recommends backup trains
     * for a better chance of getting a ticket, and the buttons read "not needed for now" and "go
     * choose".
     */
    private void showBackupSuggestion() {
        String text = "建议您选择备选车次，可提升抢票成功率，保障您的出行哦~";
        new TextPopup(activity)
                .setText(text, ContextCompat.getColor(activity, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setOnLeftListener(this::confirmPrimaryOnly)
                .setOnRightListener(this::switchToBackupTab)
                .setButton("暂不需要", "去选择")
                .showPopup();
    }

    /**
     * Toggles the check state of an item; index 0 is the primary list, 1 the backup list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void updateCheckState(int index, int position) {
        if (index == 0) {
            TrainResult.TrainInfo info = primaryTrains.get(position);
            // Tapping an unchecked primary replaces the choice. Every primary is reset and the
            // tapped one becomes GOOD_CHECK. In backupTrains the same train number becomes the
            // GOOD_CHECK mirror and every other backup is cleared, so changing the primary drops
            // earlier backup picks.
            if (info.getCheckType() == GrabCheckType.NOT_CHECK.getValue()) {
                for (int i = 0; i < primaryTrains.size(); i++) {
                    TrainResult.TrainInfo infoI = primaryTrains.get(i);
                    infoI.setCheckType(GrabCheckType.NOT_CHECK.getValue());
                }
                TrainResult.TrainInfo picked = primaryTrains.get(position);
                picked.setCheckType(GrabCheckType.GOOD_CHECK.getValue());

                for (int i = 0; i < backupTrains.size(); i++) {
                    TrainResult.TrainInfo infoI = backupTrains.get(i);
                    if (infoI.getTrainNo().equals(info.getTrainNo())) {
                        infoI.setCheckType(GrabCheckType.GOOD_CHECK.getValue());
                    } else {
                        infoI.setCheckType(GrabCheckType.NOT_CHECK.getValue());
                    }
                }
            } else {
                // Tapping the checked primary clears it and every backup, mirror included, leaving
                // no selection.
                info.setCheckType(GrabCheckType.NOT_CHECK.getValue());
                primaryTrains.set(position, info);

                for (int i = 0; i < backupTrains.size(); i++) {
                    TrainResult.TrainInfo infoI = backupTrains.get(i);
                    infoI.setCheckType(GrabCheckType.NOT_CHECK.getValue());
                }
            }
            // The backup adapter is refreshed by the notify after the if-else, which runs for both
            // branches, because a primary tap also rewrites backup states.
            shiftAdapter.notifyDataSetChanged();
        } else {
            TrainResult.TrainInfo info = backupTrains.get(position);
            if (info.getCheckType() == GrabCheckType.NOT_CHECK.getValue()) {
                int checkCount = collectCheckedBackup().size();
                // Example: with shiftLimit 3, the primary mirror plus three backups gives a count
                // of 4, so a further tap is refused. shiftLimit stays 0 until setShiftLimit is
                // called, and until then every backup selection beside a primary is refused.
                if (checkCount > shiftLimit) {
                    ToastUtil.showShortToast(activity, "最多选择" + shiftLimit + "个备选车次");
                    return;
                }
                info.setCheckType(GrabCheckType.CHECKED.getValue());
            } else {
                info.setCheckType(GrabCheckType.NOT_CHECK.getValue());
            }
            backupTrains.set(position, info);
        }
        preShiftAdapter.notifyDataSetChanged();
    }

    private void onBackClicked(View w) {
        dismiss();
    }

    /**
     * With no listener the call is skipped, but callers still dismiss, so the choice goes nowhere.
     */
    private void notifyShiftChecked(List<TrainResult.TrainInfo> primaryList,
                                    List<TrainResult.TrainInfo> backupList) {
        if (shiftListener != null) {
            shiftListener.onShiftChecked(primaryList, backupList);
        }
    }

    private void onConfirmClicked(View w) {
        List<TrainResult.TrainInfo> primaryChecked = collectCheckedPrimary();
        List<TrainResult.TrainInfo> backupChecked = collectCheckedBackup();
        // Checks run in order. With no primary, a toast asks for one. Otherwise, a backup count of
        // 0 or 1 (1 being only the mirror) while more than one train is listed opens
        // showBackupSuggestion instead of confirming. Example: ten trains with only the mirror
        // checked prompts, while a one-train schedule confirms at once.
        if (primaryChecked.size() <= 0) {
            ToastUtil.showShortToast(activity, "请先选择首选车次");
        } else if (backupChecked.size() <= 1 && backupTrains.size() > 1) {
            showBackupSuggestion();
        } else {
            // backupChecked here still contains the mirror of the primary.
            notifyShiftChecked(primaryChecked, backupChecked);
            dismiss();
        }
    }

    private void onPrimaryTabClicked(View w) {
        showPrimaryList();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showPrimaryList() {
        shiftTabView.setChecked(0);
        shiftList.setVisibility(View.VISIBLE);
        preShiftList.setVisibility(View.GONE);
        shiftAdapter.notifyDataSetChanged();
    }

    private void onBackupTabClicked(View w) {
        // The backup tab stays closed until a primary is chosen, because that choice creates the
        // mirror that collectCheckedBackup counts.
        if (collectCheckedPrimary().size() <= 0) {
            ToastUtil.showShortToast(activity, "请先选择首选车次");
        } else {
            showBackupList();
        }
    }

    /**
     * Resets every item in both lists to NOT_CHECK but notifies neither adapter, so rows on screen
     * change only at a later notify, such as from showPrimaryList or a tap.
     */
    public void clearShiftChecked() {
        for (int i = 0; i < primaryTrains.size(); i++) {
            TrainResult.TrainInfo info = primaryTrains.get(i);
            info.setCheckType(GrabCheckType.NOT_CHECK.getValue());
            primaryTrains.set(i, info);
        }

        for (int i = 0; i < backupTrains.size(); i++) {
            TrainResult.TrainInfo info = backupTrains.get(i);
            info.setCheckType(GrabCheckType.NOT_CHECK.getValue());
            backupTrains.set(i, info);
        }
    }

    public void initShiftData(String date) {
        // Station numbers come from the constructor or the latest setFromStationNo or
        // setToStationNo call, so those setters only take effect at the next fetch. The twelve
        // entries put below match the initial capacity of 12.
        Map<String, Object> param = new HashMap<>(12);
        param.put("fromStationNo", fromStationNo);
        param.put("toStationNo", toStationNo);
        param.put("drvDate", date);
        param.put("drvDatePrefer", "0");
        param.put("ticketPrefer", "0");
        param.put("spentSpanPrefer", "2");
        param.put("trainType", new ArrayList<>());
        param.put("departureRange", new ArrayList<>());
        param.put("arrivalRange", new ArrayList<>());
        param.put("startStationNos", new ArrayList<>());
        param.put("endStationNos", new ArrayList<>());
        param.put("querySym", "grab");

        // Both lists stay hidden until the reply decides between the data layout and the no-shift
        // layout.
        shiftList.setVisibility(View.GONE);
        preShiftList.setVisibility(View.GONE);
        grabModel.getTrainList(param, new SingleCallBack<BaseResult<TrainResult>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResult(BaseResult<TrainResult> result) {
                if (result.isSuccess()) {
                    if (result.isSuccess()) {
                        List<TrainResult.TrainInfo> list = new ArrayList<>();
                        list.addAll(result.getBody().getScheduleList());
                        // The old contents and any selection in them are discarded. Each list then
                        // gets its own cloneInfo() result per schedule entry, after which
                        // syncCheckedState reapplies checkedList.
                        primaryTrains.clear();
                        for (int i = 0; i < list.size(); i++) {
                            TrainResult.TrainInfo info = list.get(i);
                            primaryTrains.add(info.cloneInfo());
                        }

                        backupTrains.clear();
                        for (int i = 0; i < list.size(); i++) {
                            TrainResult.TrainInfo info = list.get(i);
                            backupTrains.add(info.cloneInfo());
                        }
                        syncCheckedState();

                        if (primaryTrains.size() > 0 || backupTrains.size() > 0) {
                            noShiftLayout.setVisibility(View.GONE);
                            dataLayout.setVisibility(View.VISIBLE);
                            // With no earlier selection the primary tab opens; otherwise the
                            // backup tab opens so the restored backups are visible.
                            if (checkedList.size() <= 0) {
                                showPrimaryList();
                            } else {
                                showBackupList();
                            }
                            return;
                        }
                    }

                    // Reached when the reply lists no trains, so the no-shift layout replaces the
                    // data layout.
                    noShiftLayout.setVisibility(View.VISIBLE);
                    dataLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                noShiftLayout.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Kept by reference and only applied at the next initShiftData, through syncCheckedState and
     * the choice of tab.
     */
    public void setCheckedList(List<TrainResult.TrainInfo> list) {
        this.checkedList = list;
    }

    public void setFromStationNo(String no) {
        this.fromStationNo = no;
    }

    public void setOnChoiceGrabTicketShiftListener(OnChoiceGrabTicketShiftListener listener) {
        this.shiftListener = listener;
    }

    /**
     * Sets the backup cap for updateCheckState and shows it in the notice, which says that after
     * picking a primary the user may still choose this many backups.
     */
    public void setShiftLimit(int limit) {
        this.shiftLimit = limit;
        String text = "选择首选车次后，还可以选择" + limit + "个备选车次";
        noticeText.setText(text);
    }

    public void setToStationNo(String no) {
        this.toStationNo = no;
    }

    public interface OnChoiceGrabTicketShiftListener {
        void onShiftChecked(List<TrainResult.TrainInfo> primaryTrains, List<TrainResult.TrainInfo> backupTrains);
    }
}

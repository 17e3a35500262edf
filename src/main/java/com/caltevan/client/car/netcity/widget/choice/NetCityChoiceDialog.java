/*
 * Bottom dialog for picking a shift by date and then either its named passengers or a passenger
 * count. setData turns a date-keyed map into one tab title and one NetCityDateFragment per entry,
 * and the tabs are attached by a delayed handler message after the view is inflated. A tap in any
 * date page comes back through choiceListener, which checks stock before making that shift current
 * and marking it across all pages. The shift's realName flag switches the lower part between
 * passenger chips and a stepper, and the ensure button reports the result to the ensure listener.
 */
package com.caltevan.client.car.netcity.widget.choice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.netcity.NetCityQuickShiftResult;
import com.caltevan.client.util.CarDateUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.StepView;
import com.google.android.material.internal.FlowLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetCityChoiceDialog extends DialogFragment {

    /**
     * Parallel lists: index i holds the title and the page for the i-th map entry from setData,
     * and the same index is the tab position.
     */
    private final List<String> tabTitles = new ArrayList<>();
    private final List<Fragment> tabFragments = new ArrayList<>();

    private Context dialogContext;
    private FragmentManager fragmentManager;

    /**
     * True shows named passenger chips and false shows the stepper; it is reset from each non-null
     * shift passed to setShiftInfo.
     */
    private boolean realName = true;
    /**
     * Passenger count used in stepper mode; it is replaced by the stepper's own count once that
     * count is above zero.
     */
    private int count = 1;
    /**
     * Owned list: setPassengers copies into it rather than keeping the caller's list, and
     * removePassenger edits it in place.
     */
    public List<PassengerResultG> passengers = new ArrayList<>();

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView titleView;
    private TextView tipView;
    private StepView stepView;
    private FlowLayout contactFlow;
    private OnDismissListener dismissListener;

    public interface OnDismissListener{
        void onDismiss();
    }

    public interface OnNetCityEnsureListener{
        void onChoice(NetCityQuickShiftResult.NetCityShiftInfo shiftInfo, int count, List<PassengerResultG> passengers);
        void addContact(List<PassengerResultG> passengers,int max);
    }

    private OnNetCityEnsureListener ensureListener;

    private NetCityQuickShiftResult.NetCityShiftInfo shiftInfo;

    /**
     * Tab index of the date that holds the preset shift. setData finds it and refreshTabs applies
     * it; it stays at its prior value when no date matches.
     */
    private int selectedTab = 0;

    public interface OnNetCityChoiceListener{
        void onChoice(String key,NetCityQuickShiftResult.NetCityShiftInfo item,int position);
    }

    public NetCityChoiceDialog(){
    }

    public NetCityChoiceDialog(Map<String,List<NetCityQuickShiftResult.NetCityShiftInfo>> shiftInfos,
                               NetCityQuickShiftResult.NetCityShiftInfo shiftInfo){
        setData(shiftInfos,shiftInfo);
    }

    /**
     * Checks stock before a shift is accepted. The seats needed are the passenger count in
     * real-name mode, or the stepper value otherwise. For example, with three passengers and an
     * item whose blockNum is 2, 3 > 2 shows the low-stock toast and the current shift and marks
     * stay as they were; with blockNum 3 the item becomes current and is marked.
     */
    private final OnNetCityChoiceListener choiceListener = new OnNetCityChoiceListener() {
        @Override
        public void onChoice(String key, NetCityQuickShiftResult.NetCityShiftInfo item, int position) {
            int maxCount;
            if(realName){
                maxCount = passengers.size();
            }else{
                maxCount = stepView.getCount();
            }
            if(maxCount > item.getBlockNum()){
                ToastUtil.showImageMax(dialogContext,"当前班次库存不足，请重新选择",R.string.icon_warn);
            }else {
                setShiftInfo(item);
                selectChoice(key, position);
            }
        }
    };

    public void setData(Map<String,List<NetCityQuickShiftResult.NetCityShiftInfo>> shiftInfos,
                        NetCityQuickShiftResult.NetCityShiftInfo shiftInfo){
        // A null map leaves the tabs and the current shift untouched.
        if(shiftInfos == null){
            return;
        }
        setShiftInfo(shiftInfo);
        String choiceKey = "";
        if(shiftInfo != null){
            choiceKey = shiftInfo.getDate();
        }
        tabTitles.clear();
        tabFragments.clear();
        int position = 0;
        for(Map.Entry<String,List<NetCityQuickShiftResult.NetCityShiftInfo>> tabData : shiftInfos.entrySet()){
            String date = tabData.getKey();
            // Each key is parsed by CarDateUtil and reformatted from yyyy-MM-dd into a
            // month-and-day label for the tab.
            String title = DateUtil.getDateTime(CarDateUtil.getDataCustom(date),"yyyy-MM-dd","MM月dd日");
            tabTitles.add(title);
            NetCityDateFragment dateFragment = new NetCityDateFragment();
            List<NetCityQuickShiftResult.NetCityShiftInfo> infos = tabData.getValue();
            // Only the entry whose date equals the preset shift's date is searched. Every item
            // there with the same productNo gets its choice flag set. This changes the objects in
            // the caller's lists, since the fragment shares them.
            if(date.equals(choiceKey)){
                if(shiftInfo != null){
                    for(int i = 0;i < infos.size();i++){
                        if(infos.get(i).getProductNo().equals(shiftInfo.getProductNo())){
                            infos.get(i).setChoice(true);
                        }
                    }
                }
                // position counts entries in the map's iteration order, which is also the order
                // the tabs are added; a preset on the second entry gives selectedTab 1.
                selectedTab = position;
            }
            position++;
            dateFragment.setShiftInfos(infos);
            // The date key lets selectChoice tell which page a tap came from.
            dateFragment.setChoiceListener(date,choiceListener);
            tabFragments.add(dateFragment);
        }
    }

    /**
     * Also called from choiceListener. A null shift is stored but leaves realName and the views as
     * they were.
     */
    public void setShiftInfo(NetCityQuickShiftResult.NetCityShiftInfo shiftInfo){
        this.shiftInfo = shiftInfo;
        if(shiftInfo == null){
            return;
        }
        this.realName = shiftInfo.getRealName() == BooleanType.TRUE;
        // Before onCreateView, updateView returns early, and onCreateView repeats the call.
        updateView();
    }

    public void setOnEnsureListener(OnNetCityEnsureListener ensureListener) {
        this.ensureListener = ensureListener;
    }

    /**
     * Rebuilds the tab strip from tabs and binds viewPager to fragments. Tab and page indexes line
     * up because both come from the parallel lists.
     */
    public void setupTabs(FragmentManager manager, List<? super Fragment> fragments,List<String> tabs){
        tabLayout.removeAllTabs();
        for(int i = 0;i < tabs.size(); i++){
            TabLayout.Tab tab = tabLayout.newTab().setText(tabs.get(i));
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        MyPagerAdapter adapter = new MyPagerAdapter(manager,tabLayout.getTabCount(),fragments);
        // Keeping every date page alive keeps each fragment's adapter in place, which selectChoice
        // relies on when it updates all pages, not only the visible one.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The page listener moves the tab highlight on a swipe, and the tab listener below moves
        // the page on a tap, so the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.setSelected(false);
        viewPager.setAdapter(adapter);
    }

    /**
     * Copies the list, then redraws the section if the view and shift are ready.
     */
    public void setPassengers(int count, List<PassengerResultG> passengers) {
        this.count = count;
        this.passengers.clear();
        this.passengers.addAll(passengers);
        updateView();
    }

    /**
     * Rebuilds every chip from scratch so each chip's position matches its current index. The add
     * tile is always appended last, even when the empty-list warning is shown.
     */
    public void refreshContacts(){
        contactFlow.removeAllViews();
        if(passengers.size() == 0){
            ToastUtil.showImageMax(dialogContext,"至少需要添加一位乘客",R.string.icon_warn);
        }else{
            for(int i = 0;i < passengers.size();i++){
                ChoiceContactView contactView = new ChoiceContactView(dialogContext);
                contactView.setText(passengers.get(i).getUserName());
                contactView.setPosition(i);
                contactView.setOnDeleteListener(this::removePassenger);
                contactFlow.addView(contactView);
            }
        }
        AddContactView addContactView = new AddContactView(dialogContext);
        RxViewUtils.clicks(addContactView,this::onAddContactClick);
        contactFlow.addView(addContactView);
    }

    /**
     * The last passenger cannot be removed. Removing index 0 from [A, B, C] leaves [B, C], and the
     * rebuild renumbers B to 0 and C to 1 so later deletes hit the right entries.
     */
    private void removePassenger(int position){
        if(passengers.size() > 1){
            passengers.remove(position);
            refreshContacts();
        }else{
            ToastUtil.showImageMax(dialogContext,"至少需要添加一位乘客",R.string.icon_warn);
        }
    }

    /**
     * Does nothing until the view is inflated and a shift is set. Calls from setShiftInfo or
     * setPassengers made earlier take effect when onCreateView calls this again.
     */
    private void updateView(){
        if(titleView == null || shiftInfo == null){
            return;
        }
        titleView.setText(realName?"请选择乘车人":"请选择乘车人数");
        // The tip includes the shift's blockNum as the cap only in real-name mode.
        String text = realName?("婴、幼儿需购票乘车，最多"+ shiftInfo.getBlockNum()+"人"):"婴、幼儿需购票乘车";
        tipView.setText(text);
        if(realName){
            stepView.setVisibility(View.GONE);
            contactFlow.setVisibility(View.VISIBLE);
            refreshContacts();
        }else{
            stepView.setVisibility(View.VISIBLE);
            contactFlow.setVisibility(View.GONE);
            // A positive stepper value wins over the stored count, so redraws after a shift change
            // keep the user's number. The stepper then gets blockNum, 1 and that count.
            if(stepView.getCount() > 0) {
                this.count = stepView.getCount();
            }
            stepView.setCount(shiftInfo.getBlockNum(),1,this.count);
        }
    }

    /**
     * Makes the tapped item the only marked shift across all dates: the page whose key equals date
     * selects position, and every other page clears its marks.
     */
    private void selectChoice(String date,int position){
        for(int i = 0; i < tabFragments.size(); i++){
            if(!date.equals(((NetCityDateFragment) tabFragments.get(i)).getKey())){
                ((NetCityDateFragment) tabFragments.get(i)).clearChoice();
            }else{
                ((NetCityDateFragment) tabFragments.get(i)).selectItem(position);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the application context when the fragment has no context yet.
        dialogContext = getContext();
        if(dialogContext == null){
            dialogContext = BaseApplication.getInstance().getContext();
        }
        // The handler delivers message 1 back to handleMessage, which builds the tabs.
        Handler handler = new MyHandler(dialogContext,this::handleMessage);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        if(getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.popup_car_net_city_choice, container, false);
        tabLayout = (TabLayout)view.findViewById(R.id.popup_net_city_tab_layout);
        viewPager = (ViewPager)view.findViewById(R.id.popup_net_city_view_pager);
        titleView = (TextView)view.findViewById(R.id.popup_net_city_choice_title);
        tipView = (TextView)view.findViewById(R.id.popup_net_city_choice_tip);
        stepView = (StepView)view.findViewById(R.id.popup_net_city_choice_step);
        contactFlow = (FlowLayout)view.findViewById(R.id.popup_net_city_choice_flow);
        stepView.setUnit("人");
        RxViewUtils.clicks((ImageView)view.findViewById(R.id.popup_net_city_choice_cancel),this::onCancelClick);
        RxViewUtils.clicks((TextView)view.findViewById(R.id.popup_net_city_choice_ensure),this::onEnsureClick);
        // Uses the child manager, so the date pages belong to this dialog rather than to the host.
        fragmentManager = getChildFragmentManager();
        updateView();
        // tabs are built shortly after the view is created
        handler.sendEmptyMessageDelayed(1,200);
        return view;
    }

    private void onCancelClick(Void v){
        dismiss();
    }

    /**
     * Reports the current shift, the stepper count and the live passengers list, then closes. The
     * dialog closes even when no listener is set.
     */
    private void onEnsureClick(Void v){
        if(ensureListener != null) {
            ensureListener.onChoice(shiftInfo, stepView.getCount(),passengers);
        }
        dismiss();
    }

    /**
     * Blocks adding once the list reaches the shift's blockNum; 4 passengers with blockNum 4 shows
     * the limit toast. Otherwise it hands the list and the cap to the listener, and this method
     * adds nothing itself.
     */
    private void onAddContactClick(Void v){
        if(passengers.size() >= shiftInfo.getBlockNum()){
            ToastUtil.showImageMax(dialogContext,"乘客人数不能超过"+shiftInfo.getBlockNum()+"人",R.string.icon_warn);
        }else if(ensureListener != null){
            ensureListener.addContact(passengers,shiftInfo.getBlockNum());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Only what 1 triggers a tab build, and false is returned in every case.
     */
    private boolean handleMessage(Message msg){
        switch (msg.what){
            case 1:
                refreshTabs();
                break;
            default:
                break;
        }
        return false;
    }

    private void refreshTabs(){
        if(tabLayout != null && viewPager != null){
            setupTabs(fragmentManager,tabFragments,tabTitles);
            // Tab 0 is selected by default after setup, so only a non-zero preset needs an
            // explicit select.
            if(selectedTab != 0){
                tabLayout.selectTab(tabLayout.getTabAt(selectedTab));
            }
        }
    }

    /**
     * The dialog window exists by now, so it is styled here: a transparent background, placed at
     * the bottom, full width and content height.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(dialogContext, R.color.transparent)));
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        // Falls back to the activity held by BaseApplication when the fragment is detached.
        if(activity == null){
            activity = BaseApplication.getInstance().getActivity();
        }
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}

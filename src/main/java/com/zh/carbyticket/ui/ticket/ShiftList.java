/*
 * A screen that lists the bus shifts between a start city and a destination stop for one day, lets
 * the user step to the previous or next day, and sorts the shifts by time or price or filters them
 * by departure station. Moving to another day runs a network query. Its answer comes back through
 * handMessage, which refills three lists: allShifts holds the full response, filteredShifts holds
 * the current station subset, and shifts is what the adapter shows. Sorting and filtering rebuild
 * shifts from the other two lists, and sold-out shifts, whose amount is zero, always go last.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.City;
import com.zh.carbyticket.data.bean.Date;
import com.zh.carbyticket.data.bean.Shift;
import com.zh.carbyticket.data.bean.TargetCity;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.ChoiceCallBack;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.adapter.item.ShiftAdapter;
import com.zh.carbyticket.ui.adapter.item.ShiftItem;
import com.zh.carbyticket.ui.adapter.item.ShiftSellOutItem;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.ShiftTitle;
import com.zh.carbyticket.ui.widget.popup.ChoiceItemPopup;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.sort.SortPriceDownCompare;
import com.zh.carbyticket.util.sort.SortPriceUpCompare;
import com.zh.carbyticket.util.sort.SortTimeDownCompare;
import com.zh.carbyticket.util.sort.SortTimeUpCompare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班次列表
 */
public class ShiftList extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * These fields are filled by ButterKnife.bind in create, so they are null before that call.
     */
    @Bind(R.id.shift_list_title)
    ShiftTitle title;

    @Bind(R.id.shift_list_time_today)
    TextView today;
    @Bind(R.id.shift_list_time_former)
    TextView former;
    @Bind(R.id.shift_list_time_latter)
    TextView latter;
    @Bind(R.id.shift_sort_time)
    TextView sortTime;
    @Bind(R.id.shift_sort_price)
    TextView sortPrice;
    @Bind(R.id.shift_sort_station)
    TextView sortStation;
    @Bind(R.id.shift_list)
    ListView listView;

    @Bind(R.id.shift_list_no_data)
    LinearLayout noData;
    @Bind(R.id.layout_shift_sort)
    LinearLayout layoutSort;

    /**
     * The adapter is built over shifts, but each refresh also passes that list back in through
     * setData.
     */
    private ShiftAdapter adapter;
    /**
     * shifts is what the list shows, allShifts is the last full response, and filteredShifts is
     * the current station subset. Sorting always starts from filteredShifts, so a sort keeps the
     * station filter in force.
     */
    private List<Shift> shifts = new ArrayList<Shift>();
    private List<Shift> allShifts = new ArrayList<Shift>();
    private List<Shift> filteredShifts = new ArrayList<Shift>();
    /**
     * dates comes from the intent and is never changed here. dayIndex points into dates, and date
     * is the entry at that index once updateDayArrows has run.
     */
    private List<Date> dates = new ArrayList<Date>();
    private Date date;
    private int dayIndex;//当前选中日期下标

    private City startCity;
    private TargetCity endCity;

    /**
     * Each of these holds 0 or 1 and flips on every click. The response handler does not reset
     * them, so the direction carries over when the day changes.
     */
    private int timeSortState = 0;
    private int priceSortState = 0;
    /**
     * Replaced by the station list of each response. The popup is built from this list, and the
     * chosen position indexes into it.
     */
    private List<String> carryStations = new ArrayList<String>();
    private ChoiceItemPopup choicePopup;
    /**
     * The last station the user picked. It seeds the popup's initial selection and is never
     * cleared.
     */
    private String selectedItem;

    private SortPriceUpCompare priceUpComparator;
    private SortPriceDownCompare priceDownComparator;
    private SortTimeUpCompare timeUpComparator;
    private SortTimeDownCompare timeDownComparator;

    /**
     * A new dialog is made for every query. handMessage dismisses only the most recent one.
     */
    private LoadingDialog loadingDialog;

    /**
     * Partitions the list stably, so each group keeps its order. For amounts [3, 0, 5] the result
     * is [3, 5, 0]. The list passed in is changed in place and is also the returned list.
     */
    private List<Shift> sortSoldOutLast(List<Shift> data) {
        List<Shift> res = new ArrayList<>();
        List<Shift> soldOut = new ArrayList<>();
        for (
                Shift shift
                : data)

        {
            if (shift.getAmount() == 0)
                soldOut.add(shift);
            else
                res.add(shift);
        }
        // The list is rewritten only after both groups are collected, because clearing it earlier
        // would empty the loop's source.
        data.clear();
        data.addAll(res);
        data.addAll(soldOut);
        return data;
    }

    /**
     * Requests the shifts for the current date. The callback passes the result to the activity's
     * message handling: state 1 becomes what 0 carrying the result, and any other state becomes
     * what -1 carrying the message.
     */
    private void queryShifts() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();

        Map<String, String> params = new HashMap<String, String>();
        // date must already be set, which updateDayArrows does before calling this method.
        params.put("cityId", String.valueOf(startCity.getCityId()));
        params.put("cityName", startCity.getCityName());
        params.put("stopName", endCity.getStopName());
        params.put("ridingDate", date.getDateString());

        HttpRequest request = new HttpRequest();
        request.queryByCity(params, new RequestCallBack() {
            public void handleResult(Shift.ShiftResult result, int state, String msg) {
                if (state == 1) {
                    sendMessage(0, result);
                } else {
                    sendMessage(-1, msg);
                }
            }

            @Override
            public void onResult(Object result, int state, String msg) {
                handleResult((Shift.ShiftResult) result, state, msg);
            }
        });
    }

    /**
     * Moves the day by the given step, normally -1 or +1. If the new index falls outside dates it
     * is clamped back, and then nothing else happens: no query and no event. With three dates and
     * dayIndex 2, a step of +1 gives 3, which is clamped to 2.
     */
    private void changeDay(int which) {
        dayIndex = dayIndex + which;
        if (dayIndex < 0) {
            dayIndex = 0;
        } else if (dayIndex >= dates.size()) {
            dayIndex = dates.size() - 1;
        } else {
            if (which > 0) {
                MobclickAgent.onEvent(this, Count.Count_Shift_Latter_Day);
            } else
                MobclickAgent.onEvent(this, Count.Count_Shift_Former_Day);
            // Only a real change of day reaches this call, which sets date and starts the query.
            updateDayArrows();
        }
    }

    /**
     * Rebuilds the station subset from the full response, not from the current view, so choosing a
     * second station replaces the first filter. Matching shifts with tickets come first and
     * sold-out ones follow, each group in response order.
     */
    private void filterByStation(String stopName) {
        MobclickAgent.onEvent(this, Count.Count_Shift_Station);

        List<Shift> filtered = new ArrayList<>();
        List<Shift> soldOut = new ArrayList<>();
        for (Shift shift : allShifts) {
            if (stopName.equals(shift.getCarryStaName())) {
                if (shift.getAmount() == 0) {
                    soldOut.add(shift);
                } else
                    filtered.add(shift);
            }
        }
        filteredShifts.clear();
        filteredShifts.addAll(filtered);
        filteredShifts.addAll(soldOut);

        // This shows the filtered list in response order and leaves any earlier sort behind. The
        // sort direction fields are not touched.
        shifts.clear();
        shifts.addAll(filteredShifts);
        adapter.setData(shifts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Finds the passed date in dates by day and month only, so the year is not compared. If
     * nothing matches, dayIndex keeps its current value, which is 0 on first use. It then updates
     * the arrows, which also starts the first query.
     */
    private void locateDate() {
        int i = 0;
        for (Date d : dates) {
            if (d.getDate() == date.getDate() && d.getMonth() == date.getMonth()) {
                dayIndex = i;
                break;
            }
            i++;
        }
        updateDayArrows();
    }

    /**
     * Keeps dayIndex in range, enables or disables the two arrows to match, sets date and the
     * header text from dates, and starts a query. Every day change takes this path, so every day
     * change refetches.
     */
    private void updateDayArrows() {
        // On the first day, the previous-day arrow is greyed and not clickable, and the next-day
        // arrow is enabled.
        if (dayIndex <= 0) {
            dayIndex = 0;
            former.setTextColor(getResources().getColor(R.color.next_day));
            former.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.former_day_unclic, 0, 0, 0);
            former.setClickable(false);
            former.clearFocus();
            latter.setTextColor(Color.WHITE);
            latter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.next_day, 0);
            latter.setClickable(true);
            latter.setFocusable(true);
        } else if (dayIndex >= dates.size() - 1) {
            dayIndex = dates.size() - 1;
            latter.setTextColor(getResources().getColor(R.color.next_day));
            latter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.latter_day_unclick, 0);
            latter.setClickable(false);
            latter.clearFocus();
            former.setTextColor(Color.WHITE);
            former.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.former_day, 0, 0, 0);
            former.setClickable(true);
            former.setFocusable(true);
        } else {
            former.setTextColor(Color.WHITE);
            former.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.former_day, 0, 0, 0);
            former.setClickable(true);
            former.setFocusable(true);
            latter.setTextColor(Color.WHITE);
            latter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.next_day, 0);
            latter.setClickable(true);
            latter.setFocusable(true);
        }

        // This guard skips both the header update and the query when dayIndex is not a valid
        // index.
        if (dayIndex < dates.size()) {
            today.setText(dates.get(dayIndex).getText() + " " + dates.get(dayIndex).getWeek());
            date = dates.get(dayIndex);
            today.setText(date.getText() + " " + date.getWeek());

            queryShifts();
        }

    }

    private void showStationPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        // The popup is built at the first open after each response, using that response's station
        // list and the selection at that time. Later taps reuse it.
        if (choicePopup == null) {
            choicePopup = new ChoiceItemPopup(this, popupView, carryStations, selectedItem, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            choicePopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int position) {
                    selectedItem = carryStations.get(position);
                    filterByStation(selectedItem);
                }
            });
        }

        if (choicePopup.isShowing())
            choicePopup.dismiss();
        else
            choicePopup.showAtLocation(popupView, Gravity.TOP, 0, 0);
    }

    /**
     * The first click flips the state from 0 to 1, so the first sort uses timeDownComparator with
     * the down arrow, and the second sort uses the up comparator. The sorted copy then passes
     * through sortSoldOutLast, so sold-out shifts stay at the end whatever the direction.
     */
    private void sortByTime() {
        MobclickAgent.onEvent(this, Count.Count_Shift_Sort_Time);
        List<Shift> tempShifts = new ArrayList<>();

        // The sort works on a copy, so filteredShifts keeps its own order and later sorts always
        // start from the filter result.
        tempShifts.addAll(filteredShifts);

        this.timeSortState = (timeSortState + 1) % 2;
        if (this.timeSortState == 0) {
            sortTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.arrow_white_up, 0, 0, 0);
            Collections.sort(tempShifts, timeUpComparator);
        } else {
            sortTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.arrow_white_down, 0, 0, 0);
            Collections.sort(tempShifts, timeDownComparator);
        }

        shifts.clear();
        shifts.addAll(sortSoldOutLast(tempShifts));
        adapter.setData(shifts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Works like sortByTime, but the state-to-arrow mapping is reversed. The first click sets
     * state 1, which means the up arrow with priceUpComparator, and the next click gives the down
     * arrow with priceDownComparator.
     */
    private void sortByPrice() {
        MobclickAgent.onEvent(this, Count.Count_Shift_Sort_Price);
        List<Shift> tempShifts = new ArrayList<>();

        tempShifts.addAll(filteredShifts);

        this.priceSortState = (priceSortState + 1) % 2;
        if (this.priceSortState == 0) {
            sortPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.arrow_white_down, 0, 0, 0);
            Collections.sort(tempShifts, priceDownComparator);
        } else {
            sortPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.arrow_white_up, 0, 0, 0);
            Collections.sort(tempShifts, priceUpComparator);
        }

        shifts.clear();
        shifts.addAll(sortSoldOutLast(tempShifts));
        adapter.setData(shifts);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void create(Bundle state) {
        // The views must be bound before locateDate runs, because it writes to the arrow and
        // header views.
        setContentView(R.layout.shift_list);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The caller passes startCity, endCity, time and dates inside the bundle named data. The
        // code after this block reads startCity and endCity without checking them.
        Bundle bundle = intent.getBundleExtra("data");
        if (bundle != null) {
            startCity = (City) bundle.getSerializable("startCity");
            endCity = (TargetCity) bundle.getSerializable("endCity");
            date = (Date) bundle.getSerializable("time");
            dates.clear();
            dates.addAll((List<Date>) bundle.getSerializable("dates"));
            // This starts the first query before the adapter exists. The adapter is used only when
            // the response reaches handMessage.
            locateDate();
        }

        title.init(startCity.getCityName(), endCity.getStopName());
        initStatusBar(R.color.title);

        // Each row view gets the chosen date. The two item types render shifts that have tickets
        // and shifts that are sold out.
        adapter = new ShiftAdapter(this, shifts, new ShiftItem(this, date), new ShiftSellOutItem(this, date));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        //设置监听
        findViewById(R.id.layout_shift_sort_time).setOnClickListener(this);
        findViewById(R.id.layout_shift_sort_price).setOnClickListener(this);
        findViewById(R.id.layout_shift_sort_station).setOnClickListener(this);
        findViewById(R.id.shift_title_collection).setOnClickListener(this);
        former.setOnClickListener(this);
        latter.setOnClickListener(this);

        // Names longer than seven characters get text size 14 so they fit in the title.
        if (startCity.getCityName().length() > 7)
            title.setStartCityTextSize(14);
        if (endCity.getStopName().length() > 7)
            title.setEndCityTextSize(14);

        // The comparators are created last because only the click handlers use them.
        priceDownComparator = new SortPriceDownCompare();
        priceUpComparator = new SortPriceUpCompare();
        timeUpComparator = new SortTimeUpCompare();
        timeDownComparator = new SortTimeDownCompare();
    }

    @Override
    protected void handMessage(int whatType, Object msg) {
        // The dialog is dismissed first, so it closes on both success and failure.
        loadingDialog.dismissLoading();
        if (whatType == 0) {
            Shift.ShiftResult result = (Shift.ShiftResult) msg;
            shifts.clear();
            shifts.addAll(result.getTicketLines());
            allShifts.clear();
            allShifts.addAll(result.getTicketLines());
            filteredShifts.clear();
            filteredShifts.addAll(allShifts);
            // When the station list changes, the popup is dropped. showStationPopup then builds a
            // new one from this list at the next tap.
            carryStations = result.getCarryStaList();
            if (choicePopup != null && choicePopup.isShowing())
                choicePopup.dismiss();
            choicePopup = null;
            // An empty list hides both the list and the sort bar and shows the no-data view
            // instead. The same layout is used on failure.
            if (shifts.size() <= 0) {
                listView.setVisibility(View.GONE);
                layoutSort.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
                layoutSort.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            }

            adapter.setData(shifts);
            adapter.notifyDataSetChanged();
        } else if (whatType == -1) {
            Toast.showShortToast(this, msg.toString());
            listView.setVisibility(View.GONE);
            layoutSort.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result code of 10 or 14 from the launched screen makes this screen pass result 14 on
        // to its own caller and close.
        if (resultCode == 10) {
            setResult(14, new Intent(this, Main.class));
            finish();
        } else if (resultCode == 14) {
            setResult(14, new Intent(this, Main.class));
            finish();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. The id checks after it cover the sort bars, the
        // station popup and the two day arrows.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.layout_shift_sort_time)
            sortByTime();
        else if (id == R.id.layout_shift_sort_price)
            sortByPrice();
        else if (id == R.id.layout_shift_sort_station)
            showStationPopup();
        else if (id == R.id.shift_list_time_former)
            changeDay(-1);
        else if (id == R.id.shift_list_time_latter)
            changeDay(1);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row id is used as the index into shifts, and it must be below shifts.size().
        int index = (int) id;
        // Only shifts with tickets open the detail screen, so tapping a sold-out row does nothing.
        if (shifts != null && index < shifts.size() && shifts.get(index).getAmount() > 0) {
            MobclickAgent.onEvent(this, Count.Count_Shift_Item_Click);
            Shift shift = shifts.get(index);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("shift", shift);
            bundle.putSerializable("date", date);
            intent.putExtra("bundle", bundle);
            intent.setClass(this, ShiftDetail.class);
            // Request code 1. The result comes back through onActivityResult.
            this.startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

/*
 * Lets the user pick a charter city and then a location, inside a LinearLayout that holds a search
 * bar, a city list with a letter side bar, an address result list and a history list. The host
 * fills the lists through setCityList, setAddressList and setHistoryList, and gets the user's
 * choices through three listener interfaces. Picking a city, from a list row or from the location
 * header, goes through applyCity, which clears old results, reports the city and turns on text
 * input. The city list opens and closes when the search bar's city area is clicked. cityList is
 * read by both the side bar builder and the section lookup, so it must stay grouped by letter.
 */
package com.caltevan.client.car.charter.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CharterSearchHelper;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.adapter.CharterCityAdapter;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.widget.CityHeadView;
import com.caltevan.client.widget.MapSearch;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TabAlter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CharterMapChoice extends LinearLayout {

    /**
     * Data for the city list; only setCityList fills it, and getBars and getPositionForSection
     * scan it. addressList and historyList are passed to their adapters, so they are refilled in
     * place and then the adapter is notified.
     */
    private final List<CharterCityResult> cityList = new ArrayList<>();
    private final List<SearchBean>        addressList = new ArrayList<>();
    private final List<SearchBean>        historyList = new ArrayList<>();

    private Context             context;
    /**
     * Set only by setLocationCity, which ignores null; the header's city tap applies it.
     */
    private CharterCityResult        locationCity;
    private LinearLayoutManager cityLayoutManager;

    private CharterCityAdapter  cityAdapter;
    private AddressAdapter      addressAdapter;
    private HistoryAdapter      historyAdapter;
    private CityHeadView        cityHeadView;
    private OnChoiceAddressListener addressListener;
    private OnChoiceCityListener    cityListener;
    private OnChoiceHistoryListener historyListener;

    private RecyclerView   historyRecycler;
    private RecyclerView   choiceRecycler;
    private RecyclerView   cityRecycler;
    private MapSearch      searchView;
    private SideBar        sideBar;
    private DefaultPage    noDataPage;
    private TextView       tipView;
    private MyHandler      handler;

    /**
     * Posted 300 ms late by initCity; onDestroy removes it from the handler and sets it to null.
     */
    private Runnable showInputTask = this::showSearchInput;

    public CharterMapChoice(Context context) {
        super(context);
        init(context);
    }

    public CharterMapChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void showSearchInput() {
        SoftInput.showSoftInput(context,searchView.getEditView());
    }

    /**
     * Child clicks inside address rows go to onAddressClick; the adapter reads addressList
     * directly.
     */
    private void initAddressList(Context context) {
        choiceRecycler.setLayoutManager(new LinearLayoutManager(context));

        addressAdapter = new AddressAdapter(context, addressList);
        addressAdapter.setOnItemChildClickListener(this::onAddressClick);
        choiceRecycler.setAdapter(addressAdapter);
    }

    /**
     * Clears the search text and the old address results before reporting the city, so results
     * from the last city stay hidden. cityListener is called without a null check, and both
     * callers check it first. The method then enables input, shows the keyboard and closes the
     * city list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void applyCity(CharterCityResult cityResult) {
        searchView.getEditView().setText("");
        addressList.clear();
        addressAdapter.notifyDataSetChanged();

        searchView.choiceCity();
        cityListener.onCity(cityResult);
        searchView.setCityText(cityResult.getCityName());
        searchView.setCanInput(true);
        SoftInput.showSoftInput(context,searchView.getEditView());
        hideCityView();
    }

    /**
     * Convert registers clicks on both online_address_layout and online_address_tab_alter, but
     * only the layout forwards its row here. Taps on a sub-POI tab go through the TabAlter
     * callback instead.
     */
    private void onAddressClick(BaseQuickAdapter adapter, View view, int position) {
        if (addressListener == null) {
            return;
        }
        if (view.getId() == R.id.online_address_layout) {
            addressListener.onAddress(addressList.get(position));
        }
    }

    /**
     * Only the first char of the side bar section is used. Example: if the first "B" city is at
     * index 5, the list scrolls to adapter position 6, offset by Dip.dip2px(80). The +1 skips one
     * header row, as added by setCityLocationView.
     */
    private void scrollToSection(String section) {
        int pos = getPositionForSection(section.charAt(0));
        if (pos != -1) {
            cityRecycler.scrollToPosition(pos);
            cityLayoutManager.scrollToPositionWithOffset(pos + 1, Dip.dip2px(80));
            cityLayoutManager.setStackFromEnd(false);
        }
    }

    /**
     * Does nothing until setCityLocationView has created the header.
     */
    private void setCityLocation(String cityName, int colorId) {
        if (cityHeadView != null) {
            cityHeadView.setLocation(cityName, colorId);
            cityHeadView.refreshLocationIcon();
        }
    }

    /**
     * Shows or hides the list only once cities are loaded, but the listener hears onClickCity on
     * every click, even when the list is empty.
     */
    private void toggleCityView(boolean result) {
        if (cityList.size() > 0) {
            if (result) {
                showCityView();
            } else {
                hideCityView();
            }
        }

        if (cityListener != null) {
            cityListener.onClickCity();
        }
    }

    /**
     * The adapter is created after the first setAdapter call, so the call that counts is the
     * second one, once cityAdapter exists. A row tap applies the city only if cityListener is set,
     * because applyCity calls it.
     */
    private void initCityList(Context context) {
        cityLayoutManager = new LinearLayoutManager(context);
        cityRecycler.setAdapter(cityAdapter);
        cityRecycler.setLayoutManager(cityLayoutManager);
        cityAdapter = new CharterCityAdapter(cityList);
        cityRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (cityListener != null) {
                    applyCity(cityList.get(position));
                }
            }
        });
        cityRecycler.setAdapter(cityAdapter);

        sideBar.setOnTouchingLetterChangedListener(this::scrollToSection);
    }

    /**
     * A tapped history entry goes to historyListener and is ignored if none is set.
     */
    private void initHistoryList(Context context) {
        historyRecycler.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new HistoryAdapter(historyList);
        historyRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (historyListener != null) {
                    historyListener.onHistory(historyList.get(position));
                }
            }
        });
        historyRecycler.setAdapter(historyAdapter);
    }

    /**
     * The views are looked up before the init*List calls, which use the recyclers and the side
     * bar. Search input starts off and is turned on only once a city is known, through initCity,
     * applyCity or hideCityChoice. Until then a search click shows a toast asking the user to
     * choose a city first.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.model_car_lib_nap_choice, this, true);
        handler = new MyHandler(context);

        searchView = findViewById(R.id.map_choice_search);
        searchView.showCancelView(true);
        searchView.setCanInput(false);

        historyRecycler = findViewById(R.id.map_history_recycler);
        choiceRecycler = findViewById(R.id.map_choice_recycler);
        cityRecycler = findViewById(R.id.map_city_recycler);
        sideBar = findViewById(R.id.map_city_side);

        noDataPage = findViewById(R.id.map_choice_no_data);
        tipView = findViewById(R.id.map_tip);

        initCityList(context);
        initAddressList(context);
        initHistoryList(context);

        searchView.setCityClick(this::toggleCityView);

        searchView.setSearchClick(() -> showSelectCityTip(context));
    }

    private static void showSelectCityTip(Context context){
        ToastUtil.showShortToast(context,"选择了城市后，才能使用搜索功能选择位置");
    }

    public void choiceCity() {
        searchView.choiceCity();
        showCityView();
    }

    /**
     * Builds the side bar letters. Each English-initial shortName adds its upper-cased first
     * letter; the HashMap serves only as a set and its values are not used. The letters are sorted
     * with PinyinComparator, so the reverse walk over the keys has no effect on the order. "#"
     * goes last if any shortName is empty or fails TextUtil.isEnglish. Example: "bj", "sh", "Sz"
     * and an empty name give [B, S, #].
     */
    public String[] getBars() {
        PinyinComparator pinyinComparator = new PinyinComparator();

        HashMap<String, String> hashMap = new HashMap<>(cityList.size());
        boolean hasPound = false;
        List<String> dataList = new ArrayList<>();
        for (CharterCityResult item : cityList) {
            if (!TextUtil.isEmptyString(item.getShortName())&&TextUtil.isEnglish(item.getShortName().charAt(0) + "")) {
                hashMap.put(item.getShortName().toUpperCase().charAt(0) + "", "0");

            } else {
                hasPound = true;
            }
        }
        Object[] letters = hashMap.keySet().toArray();
        for (int i = letters.length - 1; i >= 0; i--) {
            dataList.add((String) letters[i]);
        }
        Collections.sort(dataList, pinyinComparator);

        List<String> list = new ArrayList<>(dataList);
        if (hasPound) {
            list.add("#");
        }

        return list.toArray(new String[0]);
    }

    public ClearEditText getEditView() {
        return searchView.getEditView();
    }

    /**
     * Returns the first index in cityList whose shortName starts with the section letter, compared
     * upper-cased, or -1 if none does. An empty or non-English shortName counts as "#". The first
     * match is the group start only because setCityList expects input grouped by letter.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < cityList.size(); i++) {
            String sortStr = cityList.get(i).getShortName();
            if (TextUtils.isEmpty(sortStr) || !TextUtil.isEnglish(sortStr.charAt(0) + "")) {
                sortStr = "#";
            }

            if (sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Turns input on and hides the search bar's city selector, but unlike hideCityView it leaves
     * the list and side bar visibility alone.
     */
    public void hideCityChoice() {
        searchView.setCanInput(true);
        searchView.showCityView(false);
    }

    /**
     * Hides the list and the side bar but does not turn input back on; applyCity does that itself.
     */
    public void hideCityView() {
        searchView.showCancelView(true);
        cityRecycler.setVisibility(GONE);
        sideBar.setVisibility(GONE);
    }

    /**
     * With an empty name, input is turned off and the field shows a placeholder asking the user to
     * select a city. Otherwise input is turned on and the keyboard is shown through the delayed
     * handler task rather than directly.
     */
    public void initCity(String cityName) {
        boolean canInput = !TextUtil.isEmptyString(cityName);
        searchView.setCanInput(canInput);
        if (!canInput) {
            cityName = "请选择城市";
        } else {
            handler.postDelayed(showInputTask, 300);
        }

        searchView.setCityText(cityName);
    }

    /**
     * The null check makes a repeat call do nothing.
     */
    public void onDestroy(){
        if(showInputTask!=null){
            handler.removeCallbacks(showInputTask);
            showInputTask = null;
        }
    }

    /**
     * searchList must not be null. For a non-empty list, searchView.choiceCity() is called when
     * isChoiceCity() is true, and the results are shown. For an empty list, both the results and
     * the no-data page are hidden; showNoData is the only way to show that page. The list is then
     * copied into addressList in place, because the adapter holds that same list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setAddressList(List<SearchBean> searchList) {
        if (searchList.size() > 0) {
            if (searchView.isChoiceCity()) {
                searchView.choiceCity();
            }
            choiceRecycler.setVisibility(VISIBLE);
        } else {
            choiceRecycler.setVisibility(GONE);
            noDataPage.setVisibility(GONE);
        }
        addressList.clear();
        addressList.addAll(searchList);
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * Input must already be grouped by letter. Each item whose letter differs from the one before
     * it, and the first item, is flagged with setIsLetter(true). Example: [Beijing, Baoding,
     * Shanghai] are flagged true, unset, true. The flags are set on the caller's objects and never
     * reset to false. The side bar letters are then rebuilt from the new list, and the method
     * returns this for chaining.
     */
    @SuppressLint("NotifyDataSetChanged")
    public CharterMapChoice setCityList(List<CharterCityResult> list) {
        cityList.clear();
        List<CharterCityResult> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                list.get(i).setIsLetter(true);
                newList.add(list.get(i));
            } else {
                if (!list.get(i).isSameLetter(list.get(i - 1))) {
                    list.get(i).setIsLetter(true);
                    newList.add(list.get(i));
                } else {
                    newList.add(list.get(i));
                }
            }
        }
        cityList.addAll(newList);
        sideBar.setBar(getBars());
        cityAdapter.notifyDataSetChanged();

        return this;
    }

    /**
     * Must run before setCityName, setLocationCity or setLocationErrorTip can show anything. A tap
     * on the header city does nothing unless a listener is set, locationCity is known and
     * findCityByNo finds its cityNo in cityList, so it has no effect before the city list loads.
     */
    public void setCityLocationView(Activity activity) {
        cityHeadView = new CityHeadView(activity);
        cityHeadView.setOnHeadListener(new CityHeadView.OnHeadListener() {
            @Override
            public void onCity() {
                if (cityListener == null || locationCity == null || CharterSearchHelper.findCityByNo(locationCity.getCityNo(), cityList) == null) {
                    return;
                }

                applyCity(locationCity);
            }

            @Override
            public void onLocation() {
                if (cityListener != null) {
                    cityListener.onLocation();
                }
            }
        });

        cityAdapter.addHeaderView(cityHeadView);
    }

    /**
     * Uses grey, while setLocationCity shows the located city in dim.
     */
    public void setCityName(String cityName) {
        setCityLocation(cityName, R.color.grey);
    }

    public void setHint(String hint) {
        searchView.setHint(hint);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setHistoryList(List<SearchBean> list) {
        historyList.clear();
        historyList.addAll(list);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the city for the header tap and hides the header's service view; setLocationErrorTip
     * shows it again with the error text.
     */
    public void setLocationCity(CharterCityResult locationCity) {
        if (locationCity == null) {
            return;
        }
        this.locationCity = locationCity;
        setCityLocation(locationCity.getCityName(), R.color.dim);
        if(cityHeadView!=null){
            cityHeadView.setServiceView(false);
        }
    }

    public void setLocationErrorTip(String error){
        if(cityHeadView !=null){
            cityHeadView.setServiceView(true,error);
        }
    }

    public CharterMapChoice setOnAddressChoice(OnChoiceAddressListener listener) {
        this.addressListener = listener;

        return this;
    }

    public void setOnCityChoice(OnChoiceCityListener listener) {
        cityListener = listener;
    }

    public void setOnHistoryChoice(OnChoiceHistoryListener listener) {
        this.historyListener = listener;
    }

    public CharterMapChoice setSearchListener(SearchView.OnSearchChange change, OnClickListener click, SearchView.OnSearchDelete search) {
        searchView.setSearchListener(change, click, search);
        return this;
    }

    /**
     * Opens the city list, turns off input and hides the keyboard and the tip view. Input stays
     * off after hideCityView until applyCity or hideCityChoice turns it back on.
     */
    public void showCityView() {
        cityRecycler.setVisibility(VISIBLE);
        sideBar.setVisibility(VISIBLE);
        searchView.showCancelView(false);
        searchView.choiceCity(true);
        tipView.setVisibility(GONE);
        searchView.setCanInput(false);
        SoftInput.hideSoftInput(context,searchView.getEditView());
    }

    public void showNoData(boolean show) {
        noDataPage.setVisibility(show ? VISIBLE : GONE);
    }

    public void showTipView(boolean isOrder) {
        tipView.setVisibility(isOrder ? VISIBLE : GONE);
    }

    /**
     * An inner class, so that sub-POI taps can reach the outer addressListener.
     */
    public class AddressAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
        public AddressAdapter(Context context, List<SearchBean> searchList) {
            super(R.layout.item_car_online_address, searchList);
        }

        /**
         * One tab per sub-POI, labelled with its subName and in the same order, so a tab position
         * indexes getSubPoiList directly.
         */
        private List<TabBean> buildTabList(List<SearchBean> list) {
            List<TabBean> tabList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                tabList.add(new TabBean(list.get(i).getSubName()));
            }

            return tabList;
        }

        private void onSubPoiClick(SearchBean item, int position) {
            if (addressListener != null) {
                addressListener.onAddress(item.getSubPoiList().get(position));
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchBean item) {
            helper.setText(R.id.online_address_name, item.getTitle())
                    .setText(R.id.online_address_des, item.getSnippet())
                    .setText(R.id.online_address_distance, item.getDistanceStr())
                    .addOnClickListener(R.id.online_address_layout)
                    .addOnClickListener(R.id.online_address_tab_alter);

            TabAlter tabAlter = helper.getView(R.id.online_address_tab_alter);
            // getSubPoiList must not be null. A tapped tab reports the sub-POI, not the parent
            // item.
            if (item.getSubPoiList().size() > 0) {
                tabAlter.setVisibility(VISIBLE);
                tabAlter.setAlterList(false, buildTabList(item.getSubPoiList()), position -> onSubPoiClick(item, position));
            } else {
                tabAlter.setVisibility(View.GONE);
            }

            BaseLibUtil.setCustomBold(helper, R.id.online_address_name);
        }
    }

    /**
     * Hides the divider on the first row and at the start of each letter group, and shows the
     * letter only on rows that start a group.
     */
    public static class CityAdapter extends BaseQuickAdapter<CharterCityResult, BaseViewHolder> {

        public CityAdapter(List<CharterCityResult> list) {
            super(R.layout.item_car_lib_city, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CharterCityResult item) {
            if (helper.getAdapterPosition() == 0 || item.isLetter()) {
                helper.getView(R.id.item_city_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
            }

            // An empty getShortName() shows "#" as its letter.
            helper.setGone(R.id.item_city_line, helper.getAdapterPosition() != 0 && !item.isLetter())
                    .setText(R.id.item_city_name, item.getCityName())
                    .setText(R.id.item_city_letter, TextUtils.isEmpty(item.getShortName()) ? "#" : item.getShortName().toUpperCase().charAt(0) + "")
                    .setGone(R.id.item_city_letter, item.isLetter());
        }
    }

    public static class HistoryAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

        public HistoryAdapter(@Nullable List<SearchBean> data) {
            super(R.layout.item_car_online_search, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchBean item) {
            helper.setText(R.id.online_search_name, item.getTitle())
                    .setText(R.id.online_search_address, item.getSnippet());

            ImageView resultIcon = helper.getView(R.id.online_search_icon);
            int colorId;
            // Gray for history entries. Otherwise red when isLocation equals BooleanType.TRUE's
            // value, blue when isPoint is empty, and orange in all other cases. The variable holds
            // a mipmap id, not a color.
            if (TextUtil.isEmptyString(item.getHistory())) {
                if (!TextUtil.isEmptyString(item.getIsLocation()) && BooleanType.TRUE.getValue().equals(item.getIsLocation())) {
                    colorId = R.mipmap.car_search_location_red;
                } else {
                    if (TextUtil.isEmptyString(item.getIsPoint())) {
                        colorId = R.mipmap.car_search_location_blue;
                    } else {
                        colorId = R.mipmap.car_search_location_orange;
                    }
                }
            } else {
                colorId = R.mipmap.car_search_location_gray;
            }
            resultIcon.setImageResource(colorId);

            BaseLibUtil.setCustomBold(helper, R.id.online_search_name);
        }
    }

    public interface OnChoiceAddressListener {
        void onAddress(SearchBean item);
    }

    /**
     * onCity fires when a city is applied, onClickCity fires on every click of the search bar's
     * city area, and onLocation fires from the header's location tap.
     */
    public interface OnChoiceCityListener {
        void onCity(CharterCityResult cityResult);

        void onClickCity();

        void onLocation();
    }

    public interface OnChoiceHistoryListener {
        void onHistory(SearchBean item);
    }
}

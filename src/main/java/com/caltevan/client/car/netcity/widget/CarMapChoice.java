/*
 * Combines a map search bar with three lists in one inflated layout: a lettered city list with an
 * index side bar, a list of address search results and a list of history entries. Each adapter is
 * built over a final list field that the setters clear, refill and notify. Until a city is known,
 * search input stays disabled and a search tap only shows a toast. Choosing a city row, or the
 * located city in the header, applies that city: results are cleared, input is enabled, the
 * keyboard is raised and the city list is hidden. Picks leave the view only through the three
 * listener interfaces, and onDestroy cancels the delayed keyboard task.
 */
package com.caltevan.client.car.netcity.widget;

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

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.SearchBean;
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
import java.util.Map;

import app.databinding.SearchResultUtils;

public class CarMapChoice extends LinearLayout {
    private MapSearch mapSearch;
    private RecyclerView choiceRecycler,cityRecycler;
    private DefaultPage noDataPage;
    private TextView tipView;

    /**
     * Shared with cityAdapter, which is built over this same list, so setCityList refills it in
     * place rather than replacing it.
     */
    private final List<CarCityResult> cities=new ArrayList<>();
    /**
     * Set by setLocationCity; the header's city tap applies it only while it also appears in
     * cities.
     */
    private CarCityResult locationCity;
    /**
     * Backing list of addressAdapter; positions from row clicks index into it directly.
     */
    private final List<SearchBean> addresses =new ArrayList<>();
    private AddressAdapter addressAdapter;
    private CityAdapter cityAdapter;
    private HistoryAdapter historyAdapter;
    private LinearLayoutManager cityLayoutManager;
    private SideBar sideBar;
    private OnChoiceCityListener cityListener;
    private OnChoiceAddressListener addressListener;
    /**
     * Backing list of historyAdapter; history row clicks index into it.
     */
    private final List<SearchBean> histories=new ArrayList<>();
    private OnChoiceHistoryListener historyListener;
    private CityHeadView headView;
    private Context context;
    private RecyclerView historyRecycler;
    private MyHandler handler;
    /**
     * Posted by initCity to raise the keyboard after a delay; onDestroy cancels it and sets it to
     * null.
     */
    private Runnable showInputRunnable=()->
            showInput();

    private void showInput(){
        SoftInput.showSoftInput(context,mapSearch.getEditView());
    }

    public CarMapChoice(Context context) {
        super(context);
        init(context);
    }

    public CarMapChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void initAddressList(Context context){
        choiceRecycler.setLayoutManager(new LinearLayoutManager(context));
        addressAdapter=new AddressAdapter(context,addresses);
        addressAdapter.setOnItemChildClickListener((adapter, view, i) ->
                onAddressItemChildClick(adapter,view,i));
        choiceRecycler.setAdapter(addressAdapter);
    }

    /**
     * Switches from city choice to address search for city. The query text and old results are
     * cleared first, so results from the previous city are not shown. The listener is told before
     * the bar shows the new name, and input is enabled before the keyboard is raised. cityListener
     * is used here without a null check, so setOnCityChoice must be called before a city can be
     * applied.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void applyCity(CarCityResult city){
        mapSearch.getEditView().setText("");
        addresses.clear();
        addressAdapter.notifyDataSetChanged();
        mapSearch.choiceCity();
        cityListener.onCity(city);
        mapSearch.setCityText(city.getCityName());
        mapSearch.setCanInput(true);
        SoftInput.showSoftInput(context,mapSearch.getEditView());
        hideCityView();
    }

    /**
     * Only taps on the row body report an address; taps on sub-locations reach the listener
     * through the tab callback set in AddressAdapter.
     */
    private void onAddressItemChildClick(BaseQuickAdapter adapter, View view, int position){
        if(addressListener !=null){
            if(view.getId()== R.id.online_address_layout){
                addressListener.onAddress(addresses.get(position));
            }
        }
    }

    /**
     * Fired by the side bar with the touched letter. Once the header from setCityLocationView is
     * added, index i in cities is adapter position i+1, and the offset keeps that row 80dp below
     * the top. Example: short names bj, cd, cq and letter C give index 1, so position 2 is
     * scrolled to. A letter with no city leaves the list where it is.
     */
    private void scrollToSection(String letter){
        int position = getPositionForSection(letter.charAt(0));
        if (position != -1) {
            cityRecycler.scrollToPosition(position);
            cityLayoutManager.scrollToPositionWithOffset(position+1, Dip.dip2px(80));
            cityLayoutManager.setStackFromEnd(false);
        }
    }

    /**
     * Does nothing until setCityLocationView has created the header; color is a color resource id.
     */
    private void updateLocation(String cityName, int color){
        if(headView !=null) {
            headView.setLocation(cityName, color);
            headView.refreshLocationIcon();
        }
    }

    /**
     * The city list only opens or closes when cities are loaded, but onClickCity is sent on every
     * tap, even with no cities.
     */
    private void onCityClickToggle(boolean isShow){
        if(cities.size()>0) {
            if (isShow) {
                showCityView();
            } else {
                hideCityView();
            }
        }

        if(cityListener!=null){
            cityListener.onClickCity();
        }
    }

    /**
     * Row clicks apply a city only when a city listener is set, and the click position is used as
     * an index into cities.
     */
    private void initCityList(Context context){
        cityLayoutManager=new LinearLayoutManager(context);
        cityRecycler.setAdapter(cityAdapter);
        cityRecycler.setLayoutManager(cityLayoutManager);
        cityAdapter=new CityAdapter(cities);
        cityRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(cityListener !=null){
                    applyCity(cities.get(position));
                }
            }
        });
        cityRecycler.setAdapter(cityAdapter);
        sideBar.setOnTouchingLetterChangedListener(this::scrollToSection);
    }

    /**
     * A history tap is passed on as the tapped entry when a history listener is set; otherwise it
     * is ignored.
     */
    private void initHistoryList(Context context) {
        historyRecycler.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter=new HistoryAdapter(histories);
        historyRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(historyListener !=null){
                    historyListener.onHistory(histories.get(position));
                }
            }
        });
        historyRecycler.setAdapter(historyAdapter);
    }

    /**
     * Inflates the layout into this view and looks up every child before the init helpers, which
     * use them. Input starts disabled until a city is known, and tapping the city label toggles
     * the city list.
     */
    private void init(Context context){
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.model_car_lib_nap_choice,this,true);
        handler=new MyHandler(context);
        mapSearch=findViewById(R.id.map_choice_search);
        mapSearch.showCancelView(true);
        mapSearch.setCanInput(false);
        historyRecycler=findViewById(R.id.map_history_recycler);
        choiceRecycler=findViewById(R.id.map_choice_recycler);
        cityRecycler=findViewById(R.id.map_city_recycler);
        sideBar=findViewById(R.id.map_city_side);
        noDataPage=findViewById(R.id.map_choice_no_data);
        tipView=findViewById(R.id.map_tip);
        initCityList(context);
        initAddressList(context);
        initHistoryList(context);
        mapSearch.setCityClick(CarMapChoice.this::onCityClickToggle);
        // Without a city, a search tap only shows a short toast.
        mapSearch.setSearchClick(()->showSelectCityTip(context));
    }

    private static void showSelectCityTip(Context context) {
        ToastUtil.showShortToast(context,"选择了城市后，才能使用搜索功能选择位置");
    }

    /**
     * Passes the three callbacks straight to the search bar and returns this for chaining.
     */
    public CarMapChoice setSearchListener(SearchView.OnSearchChange search, View.OnClickListener cancelClick, SearchView.OnSearchDelete deleteListener){
        mapSearch.setSearchListener(search,cancelClick,deleteListener);
        return this;
    }

    public void choiceCity(){
        mapSearch.choiceCity();
        showCityView();
    }

    /**
     * Opens the city list with its side bar and puts the bar into city-choice mode: the cancel
     * view and the tip are hidden, input is disabled and the keyboard is closed.
     */
    public void showCityView() {
        cityRecycler.setVisibility(VISIBLE);
        sideBar.setVisibility(VISIBLE);
        mapSearch.showCancelView(false);
        mapSearch.choiceCity(true);
        tipView.setVisibility(GONE);
        mapSearch.setCanInput(false);
        SoftInput.hideSoftInput(context,mapSearch.getEditView());
    }

    /**
     * Builds the side bar labels: the upper-cased first letter of each short name that starts with
     * an English letter, each letter once, sorted with PinyinComparator, then "#" last if any
     * short name is empty or starts otherwise. Example: short names sh, bj, cq, bd and one empty
     * name give B, C and S in comparator order, followed by #. An empty cities list gives an empty
     * array.
     */
    public String[] getBars(){
        PinyinComparator pinyinComparator = new PinyinComparator();
        final Map<String,String> maps = new HashMap<>(this.cities.size());
        boolean isOther=false;
        List<String> keyStr=new ArrayList<String>();
        for (CarCityResult city : cities) {
            if(!TextUtil.isEmptyString(city.getShortName())){
                // The test uses the original first character and only the stored key is
                // upper-cased, so b and B fall under one letter.
                if (TextUtil.isEnglish(String.valueOf(city.getShortName().charAt(0)))) {
                    maps.put(String.valueOf(city.getShortName().toUpperCase().charAt(0)), "0");
                } else {
                    isOther=true;
                }
            } else {
                isOther=true;
            }
        }
        Object[] letters= maps.keySet().toArray();
        for(int i=letters.length-1;i>=0;i--){
            keyStr.add((String) letters[i]);
        }
        Collections.sort(keyStr,pinyinComparator);
        List<String> stringList=new ArrayList<>(keyStr);
        if(isOther) {
            stringList.add("#");
        }
        return stringList.toArray(new String[0]);
    }

    public ClearEditText getEditView(){
        return mapSearch.getEditView();
    }

    /**
     * Returns the index in cities, excluding any header, of the first city whose upper-cased short
     * name starts with section, or -1. An empty or non-English name counts as "#".
     */
    public int getPositionForSection(char section) {
        for(int i = 0; i< cities.size(); ++i) {
            String name= cities.get(i).getShortName();
            if(TextUtils.isEmpty(name) || !TextUtil.isEnglish(name.charAt(0) + "")){
                name="#";
            }
            // Section '#' therefore matches the first city with an empty or non-English short
            // name.
            if(name.toUpperCase().charAt(0)==section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the cities, marking as a letter head the first city and each city that isSameLetter
     * says differs from the one before it. Only neighbours are compared, so citys must already be
     * grouped by letter, and the flag is set on the caller's objects. Example: bj, bd, cq marks bj
     * and cq. The side bar and the list are then refreshed; an empty input leaves both empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    public CarMapChoice setCityList(List<CarCityResult> citys){
        this.cities.clear();
        List<CarCityResult> datas=new ArrayList<>();
        for (int i=0;i<citys.size();i++){
            CarCityResult city;
            if(i==0 || !citys.get(i).isSameLetter(citys.get(i-1))){
                city=citys.get(i);
                city.setIsLetter(true);
            } else {
                city=citys.get(i);
            }
            datas.add(city);
        }
        this.cities.addAll(datas);
        sideBar.setBar(getBars());
        cityAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Creates the header that shows the located city and adds it above the city rows; the helpers
     * that update it do nothing before this call.
     */
    public void setCityLocationView(Activity activity){
        headView=new CityHeadView(activity);
        headView.setOnHeadListener(new CityHeadView.OnHeadListener() {
            @Override
            public void onCity() {
                // Applies the located city only when a lookup by its city number finds it among
                // the loaded cities; locationCity itself is applied, not the entry that was found.
                if(locationCity!=null) {
                    CarCityResult result=SearchResultUtils.findCityByNo(locationCity.getCityNo(),cities);
                    if(result!=null) {
                        applyCity(locationCity);
                    }
                }
            }

            @Override
            public void onLocation() {
                if(cityListener!=null){
                    cityListener.onLocation();
                }
            }
        });
        cityAdapter.addHeaderView(headView);
    }

    /**
     * Shows a plain city name in the header in grey, without changing locationCity.
     */
    public void setCityName(String cityName){
        updateLocation(cityName,R.color.grey);
    }

    /**
     * A null city is ignored and the previous one is kept. Otherwise the city is stored for the
     * header tap, shown in the dim color, and the header's service notice is turned off.
     */
    public void setLocationCity(CarCityResult city) {
        if(city==null){
            return;
        }

        locationCity=city;
        updateLocation(city.getCityName(),R.color.dim);
        if(headView!=null) {
            headView.setServiceView(false);
        }
    }

    /**
     * Turns the header's service notice on with tip; does nothing before setCityLocationView.
     */
    public void setLocationErrorTip(String tip){
        if(headView!=null) {
            headView.setServiceView(true, tip);
        }
    }

    public CarMapChoice setOnAddressChoice(OnChoiceAddressListener listener){
        addressListener=listener;
        return this;
    }

    public void setOnCityChoice(OnChoiceCityListener listener){
        cityListener=listener;
    }

    public void setOnHistoryChoice(OnChoiceHistoryListener listener){
        historyListener=listener;
    }

    /**
     * Enables input and hides the bar's city view; unlike hideCityView, it does not touch the city
     * list or the side bar.
     */
    public void hideCityChoice() {
        mapSearch.setCanInput(true);
        mapSearch.showCityView(false);
    }

    /**
     * Hides the city list and side bar and restores the cancel view, but leaves input and keyboard
     * as they are; applyCity enables them separately.
     */
    public void hideCityView(){
        mapSearch.showCancelView(true);
        cityRecycler.setVisibility(GONE);
        sideBar.setVisibility(GONE);
    }

    /**
     * A non-empty list shows the results and, if the bar is in city-choice mode, calls choiceCity
     * on it. An empty list hides the results and also the no-data page, leaving showNoData to the
     * caller. Either way the contents are replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setAddressList(List<SearchBean> searchBaidu){
        if(searchBaidu.size()>0) {
            if(mapSearch.isChoiceCity()) {
                mapSearch.choiceCity();
            }
            choiceRecycler.setVisibility(VISIBLE);
        } else {
            noDataPage.setVisibility(GONE);
            choiceRecycler.setVisibility(GONE);
        }

        addresses.clear();
        addresses.addAll(searchBaidu);
        addressAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setHistoryList(List<SearchBean> searchBaidus) {
        histories.clear();
        histories.addAll(searchBaidus);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty name disables input and shows a fixed prompt instead. A name enables input
     * and raises the keyboard 300 ms later through showInputRunnable.
     */
    public void initCity(String cityName) {
        boolean init = !TextUtil.isEmptyString(cityName);
        mapSearch.setCanInput(init);
        if(!init){
            cityName="请选择城市";
        } else {
            handler.postDelayed(showInputRunnable,300);
        }
        mapSearch.setCityText(cityName);
    }

    public void setHint(String hint) {
        mapSearch.setHint(hint);
    }

    public void showNoData(boolean isShow) {
        noDataPage.setVisibility(isShow?VISIBLE:GONE);
    }

    public void showTipView(boolean isShow) {
        tipView.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * Cancels a pending keyboard task; nulling the runnable makes a second call do nothing.
     */
    public void onDestroy() {
        if(showInputRunnable!=null) {
            handler.removeCallbacks(showInputRunnable);
            showInputRunnable = null;
        }
    }

    /**
     * The letter label is the first character of the short name; an empty short name is labelled
     * "#", as on the side bar.
     */
    public static class CityAdapter extends BaseQuickAdapter<CarCityResult, BaseViewHolder> {

        public CityAdapter(List<CarCityResult> data) {
            super(R.layout.item_car_lib_city, data);
        }

        /**
         * Letter-head rows and the row at adapter position 0 show no divider; only letter heads
         * show the letter label.
         */
        @Override
        protected void convert(BaseViewHolder helper, CarCityResult item) {
            if(helper.getAdapterPosition()==0 || item.isLetter()){
                helper.getView(R.id.item_city_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
            }
            helper.setGone(R.id.item_city_line,helper.getAdapterPosition()!=0 && !item.isLetter())
                    .setText(R.id.item_city_name, item.getCityName())
                    .setText(R.id.item_city_letter,TextUtils.isEmpty(item.getShortName())?"#":""+item.getShortName().toUpperCase().charAt(0))
                    .setGone(R.id.item_city_letter,item.isLetter());
        }
    }

    /**
     * Not static, so row callbacks can reach this view's addressListener.
     */
    public class AddressAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

        public AddressAdapter(Context context, List<SearchBean> data) {
            super(R.layout.item_car_online_address, data);
        }

        /**
         * Keeps the order, so tab i is sub-location i in getSubPoiList, which onSubPoiClick relies
         * on.
         */
        private List<TabBean> toTabBeans(List<SearchBean> subs) {
            List<TabBean> beans=new ArrayList<>();
            for(int i=0;i<subs.size();i++){
                TabBean bean=new TabBean(subs.get(i).getSubName());
                beans.add(bean);
            }
            return beans;
        }

        private void onSubPoiClick(SearchBean bean, int position) {
            if(addressListener!=null){
                addressListener.onAddress(bean.getSubPoiList().get(position));
            }
        }

        /**
         * The tab strip appears only when the result has sub-locations, and getSubPoiList must not
         * return null.
         */
        @Override
        protected void convert(BaseViewHolder helper, final SearchBean item) {
            helper.setText(R.id.online_address_name, item.getTitle())
                    .setText(R.id.online_address_des, item.getSnippet())
                    .setText(R.id.online_address_distance,item.getDistanceStr())
                    .addOnClickListener(R.id.online_address_layout)
                    .addOnClickListener(R.id.online_address_tab_alter);
            TabAlter alter=helper.getView(R.id.online_address_tab_alter);
            if(item.getSubPoiList().size()>0) {
                alter.setVisibility(VISIBLE);
                alter.setAlterList(false, toTabBeans(item.getSubPoiList()), (position) ->
                        onSubPoiClick(item,position));
            } else {
                alter.setVisibility(GONE);
            }
            BaseLibUtil.setCustomBold(helper,R.id.online_address_name);
        }
    }

    public static class HistoryAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

        public HistoryAdapter(@Nullable List<SearchBean> data) {
            super(R.layout.item_car_online_search, data);
        }

        /**
         * Icon choice: gray when history is set; otherwise red when isLocation equals the value of
         * BooleanType.TRUE; otherwise blue when isPoint is empty and orange when it is not.
         */
        @Override
        protected void convert(BaseViewHolder helper, SearchBean item) {
            helper.setText(R.id.online_search_name,item.getTitle())
                    .setText(R.id.online_search_address,item.getSnippet());
            ImageView imageView=helper.getView(R.id.online_search_icon);
            if(TextUtil.isEmptyString(item.getHistory())){
                if(!TextUtil.isEmptyString(item.getIsLocation()) && BooleanType.TRUE.getValue().equals(item.getIsLocation())){
                    imageView.setImageResource(R.mipmap.car_search_location_red);
                } else {
                    if(TextUtil.isEmptyString(item.getIsPoint())){
                        imageView.setImageResource(R.mipmap.car_search_location_blue);
                    } else {
                        imageView.setImageResource(R.mipmap.car_search_location_orange);
                    }
                }
            } else {
                imageView.setImageResource(R.mipmap.car_search_location_gray);
            }
            BaseLibUtil.setCustomBold(helper,R.id.online_search_name);
        }
    }

    /**
     * Receives a tapped result row or one of its sub-locations.
     */
    public interface OnChoiceAddressListener{
        void onAddress(SearchBean bean);
    }

    public interface OnChoiceHistoryListener{
        void onHistory(SearchBean bean);
    }

    /**
     * onClickCity fires on each tap of the city label, onCity when a city is applied, and
     * onLocation when the header asks to locate.
     */
    public interface OnChoiceCityListener{
        void onClickCity();
        /**选择城市*/
        void onCity(CarCityResult city);
        void onLocation();
    }
}

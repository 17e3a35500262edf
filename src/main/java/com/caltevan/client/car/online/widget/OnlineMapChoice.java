/*
 * Provides a place-picking panel: it inflates a layout holding a search bar, a history list, an
 * address-result list, and a city list with a letter side bar. Callers push data in through
 * setHistoryList, setAddressList and setCityList, which refill the shared backing lists in place
 * and then notify the matching adapter. Taps flow back out through four listener interfaces.
 * Choosing a city, by row or by the optional city header, clears the address results, updates the
 * search bar's city text and hides the city list. setLocationErrorTip and setCommonAddress rely on
 * header views created by setCityLocationView and setCommonAddressView.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.CarAddressType;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.client.widget.CityHeadView;
import com.caltevan.client.widget.MapSearch;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TabAlter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OnlineMapChoice extends LinearLayout {

    private RecyclerView cityRecycler, addressRecycler, historyRecycler;
    private SideBar sideBar;
    private CityAdapter cityAdapter;
    private AddressAdapter addressAdapter;
    private HistoryAdapter historyAdapter;
    private LinearLayoutManager cityLayoutManager;
    private OnChoiceCityListener cityListener;
    private OnChoiceAddressListener addressListener;
    private OnChoiceHistoryListener historyListener;
    /**
     * Backing lists handed to the three adapters at construction. The setters clear and refill
     * them and then notify, and never replace them, since the fields are final.
     */
    private final List<TargetModel> cities = new ArrayList<>();
    private final List<SearchBean> addresses = new ArrayList<>();
    private final List<SearchBean> histories = new ArrayList<>();
    private TextView homeView, workView;
    private MapSearch mapSearch;
    private CityHeadView cityHeadView;
    /**
     * Last city passed to setLocationCity. The city header's city tap applies it, and does nothing
     * while it is null.
     */
    private TargetModel locationModel;
    private Context context;

    /**
     * Last size given to setNameTextSize. The adapters apply it in raw pixels, and 0 leaves the
     * layout defaults.
     */
    private int nameTextSize = 0;

    /**
     * Calls only the superclass constructor, so no layout is inflated and the recyclers, search
     * bar and adapters stay null; only the two-argument constructor runs initView.
     */
    public OnlineMapChoice(Context mContext) {
        super(mContext);
    }

    public OnlineMapChoice(Context mContext, AttributeSet set) {
        super(mContext, set);
        initView(mContext, set);
    }

    /**
     * Inflates the layout into this view and looks up its children before wiring the three lists.
     * The search bar's city tap drives setCityVisible with the boolean it reports, so the city
     * list and side bar open and close from there.
     */
    private void initView(Context mContext, AttributeSet set) {
        context = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.model_car_lib_nap_choice, this, true);
        mapSearch = findViewById(R.id.map_choice_search);
        mapSearch.showCancelView(true);

        historyRecycler = findViewById(R.id.map_history_recycler);
        addressRecycler = findViewById(R.id.map_choice_recycler);
        cityRecycler = findViewById(R.id.map_city_recycler);
        sideBar = findViewById(R.id.map_city_side);

        initCityView(context);
        initAddressView(context);
        initHistoryView(context);

        mapSearch.setCityClick(this::setCityVisible);
    }

    private void initHistoryView(Context mContext) {
        historyRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new HistoryAdapter(mContext, histories);
        // Item taps pass the history entry at the reported position to historyListener, and are
        // dropped when no listener is set.
        historyRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (historyListener != null)
                    historyListener.onHistory(histories.get(position));
            }
        });
        historyRecycler.setAdapter(historyAdapter);
    }

    private void initAddressView(Context mContext) {
        addressRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        addressAdapter = new AddressAdapter(mContext, addresses);
        // Child clicks on the row layout and the tab strip go to onAddressChildClick, while
        // whole-row taps below are acted on only for item type 2 rows.
        addressAdapter.setOnItemChildClickListener(this::onAddressChildClick);
        addressRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type 2 rows respond to a whole-row tap here; other rows report through
                // child clicks on their layout.
                if (addresses.get(position).getItemType() == 2)
                    addressListener.onAddress(addresses.get(position));
            }
        });
        addressRecycler.setAdapter(addressAdapter);
    }

    /**
     * Set only by setSupportReport. When true, non-empty address and history lists get one extra
     * report row appended at the end.
     */
    boolean supportReport = false;
    int reportType = 0;

    @SuppressLint("NotifyDataSetChanged")
    public void setAddressList(String key, List<SearchBean> list) {
        // A non-empty result while mapSearch reports city-choice mode calls choiceCity on it; an
        // empty list leaves the search bar as it is.
        if (list.size() > 0 && mapSearch.isChoiceCity()) {
            mapSearch.choiceCity();
        }
        // Empty results hide the list. The report row is added only when at least one real result
        // exists, so it never appears alone.
        addressRecycler.setVisibility(list.size() > 0 ? VISIBLE : GONE);
        addresses.clear();
        addresses.addAll(list);
        if (supportReport && list.size() > 0) {
            addresses.add(getReportBean());
        }
        // The keyword is stored before the refresh so that every rebound row highlights against
        // the new key.
        addressAdapter.updateKeyword(key);
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the trailing report row with customType "addressReport" and a one-character title,
     * which both list adapters show as "找不到" + title + "车点？".
     */
    private SearchBean getReportBean() {
        SearchBean bean = new SearchBean();
        bean.setCustomType("addressReport");
        bean.setTitle(reportType == 0 ? "上" : "下");
        return bean;
    }

    /**
     * Shows the city list and side bar without touching the search bar's cancel view, unlike
     * setCityVisible(true).
     */
    public void showCityView() {
        cityRecycler.setVisibility(VISIBLE);
        sideBar.setVisibility(VISIBLE);
    }

    /**
     * Renders one city row. Rows that start a new initial (isLetter) show the letter label and
     * hide the divider.
     */
    public static class CityAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

        private int textSize = 0;

        public CityAdapter(List<TargetModel> datas) {
            super(R.layout.item_car_lib_city, datas);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void updateTextSize(int size) {
            textSize = size;
            notifyDataSetChanged();
        }


        @Override
        protected void convert(BaseViewHolder helper, TargetModel item) {
            // The divider shows only on rows that are neither at adapter position 0 nor letter
            // rows; the setGone call below applies the same rule again.
            if (helper.getAdapterPosition() == 0 || item.isLetter())
                helper.getView(R.id.item_city_line).setVisibility(View.GONE);
            else
                helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
            // Letter is the uppercased first character of shortName, e.g. "beijing" gives "B", and
            // it stays empty when shortName is empty.
            String letter = "";

            if (!TextUtil.isEmptyString(item.getShortName())) {
                letter = letter + item.getShortName().toUpperCase().charAt(0);
            }
            // The letter label shows only on rows flagged by setCityList.
            helper.setGone(R.id.item_city_line, helper.getAdapterPosition() != 0 && !item.isLetter())
                    .setText(R.id.item_city_name, item.getCityName())
                    .setGone(R.id.item_city_state, false)
                    .setText(R.id.item_city_letter, letter)
                    .setGone(R.id.item_city_letter, item.isLetter());

            // Only a positive size overrides the name text, in raw pixels; 0 keeps the layout's
            // size.
            if (textSize > 0) {
                ((TextView) helper.getView(R.id.item_city_name)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    /**
     * Non-static so it can read the outer context and addressListener. Type 0 rows are full
     * address results, type 1 rows use a tip layout with nothing bound, and type 2 rows are the
     * report row.
     */
    public class AddressAdapter extends BaseMultiItemQuickAdapter<SearchBean, BaseViewHolder> {
        private int textSize = 0;

        private String keyword = "";

        public AddressAdapter(Context mContext, List<SearchBean> list) {
            super(list);
            addItemType(0, R.layout.item_car_online_address);
            addItemType(1, R.layout.item_car_online_search_tip);
            addItemType(2, R.layout.item_car_online_search_report);
        }

        /**
         * Splits the keyword into one-character strings, e.g. "ab" becomes ["a","b"], and lets
         * TextUtil.getSpannableStrings color them in the title with R.color.blue_text_8. An empty
         * key yields an empty list.
         */
        private SpannableString highlightTitle(String key, String title) {
            char[] chars = key.toCharArray();
            List<String> list = new ArrayList<>();
            for (char aChar : chars) {
                list.add(aChar + "");
            }
            return TextUtil.getSpannableStrings(context, title, list, R.color.blue_text_8);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void updateTextSize(int size) {
            textSize = size;
            notifyDataSetChanged();
        }

        /**
         * Only stores the keyword. Callers notify the adapter afterwards, as setAddressList does.
         */
        public void updateKeyword(String key) {
            keyword = key;
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchBean item) {

            if (item.getItemType() == 0) {
                // If the highlighted result has no text, the plain title is set instead.
                SpannableString spannableString = highlightTitle(keyword, item.getTitle());
                if (TextUtil.isEmptyString(spannableString.toString()))
                    helper.setText(R.id.online_address_name, item.getTitle());
                else
                    helper.setText(R.id.online_address_name, spannableString);

                BaseLibUtil.setCustomBold(helper, R.id.online_address_name);
                // The description line hides when snippet is empty. The row layout and the tab
                // strip are registered as child-click targets for onAddressChildClick.
                helper.setText(R.id.online_address_des, item.getSnippet())
                        .setGone(R.id.online_address_des, (!TextUtil.isEmptyString(item.getSnippet())))
                        .setText(R.id.online_address_distance, item.getDistanceStr())
                        .addOnClickListener(R.id.online_address_layout);

                TabAlter tabAlter = helper.addOnClickListener(R.id.online_address_tab_alter).getView(R.id.online_address_tab_alter);

                // Sub-points become tabs. Tapping tab n sends sub-point n to the listener read at
                // tap time, so a listener set after binding still receives it.
                if (item.getSubPoiList().size() > 0) {
                    tabAlter.setVisibility(VISIBLE);
                    tabAlter.setAlterList(false, toTabBeans(item.getSubPoiList()), position -> {
                        OnChoiceAddressListener listener = addressListener;
                        if (listener != null) {
                            SearchBean bean = item.getSubPoiList().get(position);
                            listener.onAddress(bean);
                        }
                    });
                } else {
                    tabAlter.setVisibility(GONE);
                }
                if (textSize > 0)
                    ((TextView) helper.getView(R.id.online_address_name)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else if (item.getItemType() == 2) {
                helper.setText(R.id.car_online_report_title, "找不到" + item.getTitle() + "车点？");
            }
        }

        /**
         * Maps each sub-point to a tab labelled with its sub name, keeping order so that tab index
         * n matches sub-point n.
         */
        private List<TabBean> toTabBeans(List<SearchBean> list) {
            List<TabBean> result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                result.add(new TabBean(list.get(i).getSubName()));
            }
            return result;
        }
    }

    /**
     * Types 0 and 1 share the search-row layout, but only type 0 is bound; type 2 is the report
     * row.
     */
    public static class HistoryAdapter extends BaseMultiItemQuickAdapter<SearchBean, BaseViewHolder> {

        private int textSize = 0;

        public HistoryAdapter(Context mContext, @Nullable List<SearchBean> list) {
            super(list);
            addItemType(0, R.layout.item_car_online_search);
            addItemType(1, R.layout.item_car_online_search);
            addItemType(2, R.layout.item_car_online_search_report);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void updateTextSize(int size) {
            textSize = size;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchBean item) {
            if (item.getItemType() == 0) {
                // Entries with an empty history string get the address icon and the others the
                // time icon; the address line hides when snippet is empty.
                helper.setText(R.id.online_search_name, item.getTitle())
                        .setGone(R.id.online_search_address, (!TextUtil.isEmptyString(item.getSnippet())))
                        .setImageResource(R.id.online_search_icon, TextUtil.isEmptyString(item.getHistory()) ? R.mipmap.car_search_address : R.mipmap.car_order_time_icon)
                        .setText(R.id.online_search_address, item.getSnippet());

                if (textSize > 0) {
                    ((TextView) helper.getView(R.id.online_search_name)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            } else if (item.getItemType() == 2) {
                helper.setText(R.id.car_online_report_title, "找不到" + item.getTitle() + "车点？");
            }
        }
    }


    /**
     * Only taps on the row layout count here, since tabs report through their own callback. A
     * result with sub-points sends its first sub-point instead of itself, e.g. a place with three
     * sub-points delivers sub-point 0. Nothing is sent without a listener.
     */
    private void onAddressChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.online_address_layout) {
            List<SearchBean> childList = addresses.get(position).getSubPoiList();
            if (addressListener != null) {
                if (childList != null && childList.size() > 0) {
                    addressListener.onAddress(childList.get(0));
                } else {
                    addressListener.onAddress(addresses.get(position));
                }
            }
        }
    }

    /**
     * Pushes the size to whichever adapters exist, and each of them rebinds all its rows.
     */
    public void setNameTextSize(int size) {
        nameTextSize = size;
        if (cityAdapter != null)
            cityAdapter.updateTextSize(size);
        if (addressAdapter != null)
            addressAdapter.updateTextSize(size);
        if (historyAdapter != null)
            historyAdapter.updateTextSize(size);
    }


    /**
     * 滚动城市列表到所选字母的位置
     */
    private void scrollToSection(String section) {
        // Looks up the first city under the tapped letter; -1 means no city sits under it, and the
        // list stays where it is.
        int position = getPositionForSection(section.charAt(0));
        if (position != -1) {
            cityRecycler.scrollToPosition(position);
            // Index i in cities sits at adapter position i + 1 when the single header from
            // initCityHead is present. The row is then placed 80dp below the top.
            cityLayoutManager.scrollToPositionWithOffset(position + 1, Dip.dip2px(80));
            cityLayoutManager.setStackFromEnd(false);
        }
    }

    /**
     * Builds the side-bar labels from the distinct uppercased initials of shortNames that
     * TextUtil.isEnglish accepts, sorted with PinyinComparator. "#" goes last if any city has an
     * empty or non-English shortName. For shortNames "beijing", "Baoding", "shanghai" and "", the
     * initials are B and S, followed by "#".
     */
    public String[] getBars() {
        PinyinComparator pinyinComparator = new PinyinComparator();
        boolean isChina = false;
        Set<String> letters = new HashSet<>();
        List<String> list = new ArrayList<>();
        for (TargetModel info : cities) {
            if (!TextUtil.isEmptyString(info.getShortName()) && TextUtil.isEnglish(info.getShortName().charAt(0) + "")) {
                String letter = (info.getShortName().toUpperCase().charAt(0)) + "";
                letters.add(letter);
            } else {
                isChina = true;
            }
        }
        Object[] letterArray = letters.toArray();
        for (int i = letterArray.length - 1; i >= 0; i--) {
            list.add(letterArray[i] + "");
        }
        Collections.sort(list, pinyinComparator);
        List<String> newList = new ArrayList<>(list);
        if (isChina)
            newList.add("#");
        return newList.toArray(new String[0]);
    }

    /**
     * Returns the index in cities of the first city whose key matches, using the same rule as
     * getBars: an empty or non-English shortName counts as "#". For shortNames "anqing",
     * "beijing", "baoding", section 'B' returns 1.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < cities.size(); i++) {
            String key = cities.get(i).getShortName();
            if (TextUtils.isEmpty(key) || !TextUtil.isEnglish(key.charAt(0) + "")) {
                key = "#";
            }
            if (key.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Row taps apply a city only when cityListener is set, because applyCity notifies it. The side
     * bar reports touched letters to scrollToSection.
     */
    private void initCityView(Context mContext) {
        cityLayoutManager = new LinearLayoutManager(mContext);
        cityRecycler.setAdapter(cityAdapter);
        cityRecycler.setLayoutManager(cityLayoutManager);
        cityAdapter = new CityAdapter(cities);
        cityRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (cityListener != null)
                    applyCity(cities.get(position));
            }
        });
        cityRecycler.setAdapter(cityAdapter);
        sideBar.setOnTouchingLetterChangedListener(this::scrollToSection);
    }

    /**
     * Flags the first city, and each city whose initial differs from the one before it, as a
     * letter row. For example, anqing, anshan, beijing flags the first and third. Same-letter
     * cities must be adjacent, or a letter heads more than one group. Flags are set on the
     * caller's objects and are only ever set to true. Returns this for chaining.
     */
    @SuppressLint("NotifyDataSetChanged")
    public OnlineMapChoice setCityList(List<TargetModel> list) {
        cities.clear();
        List<TargetModel> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TargetModel info  = list.get(i);
            if (i == 0 || !list.get(i).isSameLetter(list.get(i - 1))) {
                info.setIsLetter(true);
            }
            newList.add(info);
        }

        cities.addAll(newList);
        sideBar.setBar(getBars());
        cityAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Shared by city-row taps and the header's city tap. It clears the search text and the address
     * results, then hides the result list. It then calls mapSearch.choiceCity, reports the city to
     * cityListener, shows its name in the search bar and closes the city list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void applyCity(TargetModel city) {
        mapSearch.getEditView().setText("");
        addresses.clear();
        addressAdapter.notifyDataSetChanged();
        addressRecycler.setVisibility(GONE);
        mapSearch.choiceCity();
        cityListener.onCity(city);
        mapSearch.setCityText(city.getCityName());
        setCityVisible(false);
    }

    public ClearEditText getEditView() {
        return mapSearch.getEditView();
    }

    public OnlineMapChoice setOnAddressChoice(OnChoiceAddressListener listener) {
        addressListener = listener;
        return this;
    }

    public void setOnCityChoice(OnChoiceCityListener listener) {
        this.cityListener = listener;
    }

    public void setOnHistoryChoice(OnChoiceHistoryListener listener) {
        historyListener = listener;
    }

    public void setOnCommonAddress(OnCommonAddressListener listener) {
        commonAddressListener = listener;
    }

    /**
     * Adds the location header to the city list; setLocationCity and setCityName show nothing
     * until it exists.
     */
    public void setCityLocationView(Activity mActivity) {
        initCityHead(mActivity);
    }

    public void initCity(String name) {
        mapSearch.setCityText(name);
    }

    public OnlineMapChoice setSearchListener(SearchView.OnSearchChange searchChange, View.OnClickListener onClickListener, SearchView.OnSearchDelete onSearchDelete) {
        mapSearch.setSearchListener(searchChange, onClickListener, onSearchDelete);
        return this;
    }

    private void initCityHead(Activity mActivity) {
        cityHeadView = new CityHeadView(mActivity);
        // The location tap is forwarded to cityListener, and the city tap applies locationModel
        // once one has been set.
        cityHeadView.setOnHeadListener(new CityHeadView.OnHeadListener() {
            @Override
            public void onLocation() {
                if (cityListener != null) {
                    cityListener.onLocation();
                }
            }

            @Override
            public void onCity() {
                TargetModel cityModel = locationModel;
                if (cityModel != null)
                    applyCity(cityModel);
            }
        });
        cityAdapter.addHeaderView(cityHeadView);
    }

    /**
     * Null is ignored. Otherwise the model is kept for the header's city tap, its name is shown in
     * R.color.dim and the header's service view is hidden.
     */
    public void setLocationCity(TargetModel model) {
        if (model == null)
            return;
        locationModel = model;
        updateLocation(model.getCityName(),R.color.dim);
        if (cityHeadView != null) {
            cityHeadView.setServiceView(false);
        }
    }

    /**
     * Does nothing until setCityLocationView has created the header.
     */
    private void updateLocation(String cityName,int color) {
        if (cityHeadView != null) {
            cityHeadView.setLocation(cityName,color);
            cityHeadView.refreshLocationIcon();
        }
    }

    /**
     * Needs the header from setCityLocationView. It shows the header's service view, the reverse
     * of what setLocationCity does.
     */
    public void setLocationErrorTip() {
        cityHeadView.setServiceView(true);
    }

    /**
     * Writes into the views created by setCommonAddressView. An empty address shows the type's
     * hint, and types other than HOME and WORK are ignored.
     */
    public void setCommonAddress(CarAddressType addressType, String address) {
        if (addressType == CarAddressType.HOME) {
            if (TextUtil.isEmptyString(address))
                homeView.setText(addressType.getHint());
            else
                homeView.setText(address);
        } else if (addressType == CarAddressType.WORK) {
            if (TextUtil.isEmptyString(address))
                workView.setText(addressType.getHint());
            else
                workView.setText(address);
        }
    }

    /**
     * Adds the home and work header to the history list and captures its text views for
     * setCommonAddress.
     */
    public void setCommonAddressView(Activity mActivity) {
        historyAdapter.addHeaderView(createCommonAddressView(mActivity));
    }

    private View createCommonAddressView(Activity mActivity) {
        View view = mActivity.getLayoutInflater().inflate(R.layout.include_car_common_address, null);
        LinearLayout homeLayout = (LinearLayout) view.findViewById(R.id.search_address_home_layout);
        homeView = (TextView) view.findViewById(R.id.search_address_home);
        LinearLayout workLayout = (LinearLayout) view.findViewById(R.id.search_address_work_layout);
        workView = (TextView) view.findViewById(R.id.search_address_work);

        // Taps on the two layouts go through RxViewUtils to onHomeClick and onWorkClick, which
        // report HOME or WORK to commonAddressListener when it is set.
        RxViewUtils.clicks(homeLayout, this::onHomeClick);
        RxViewUtils.clicks(workLayout, this::onWorkClick);
        return view;
    }

    /**
     * Shows a name in the header in R.color.grey without changing locationModel, so the header's
     * city tap still applies the last located city.
     */
    public void setCityName(String name) {
        updateLocation(name,R.color.grey);
    }

    /**
     * Follows the same refill rule as setAddressList, appending the report row only when
     * supportReport is on and the list is non-empty. Unlike the address list, this one is not
     * hidden when empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setHistoryList(List<SearchBean> list) {
        histories.clear();
        histories.addAll(list);
        if (supportReport && list.size() > 0) {
            histories.add(getReportBean());
        }
        historyAdapter.notifyDataSetChanged();
    }

    public void setHint(String hint) {
        mapSearch.setHint(hint);
    }

    private void onHomeClick(Void aVoid) {
        if (commonAddressListener != null)
            commonAddressListener.onAddress(CarAddressType.HOME);
    }

    private void onWorkClick(Void aVoid) {
        if (commonAddressListener != null)
            commonAddressListener.onAddress(CarAddressType.WORK);
    }

    /**
     * The cancel view is shown exactly when the city list is hidden.
     */
    private void setCityVisible(boolean visible) {
        mapSearch.showCancelView(!visible);
        cityRecycler.setVisibility(visible ? VISIBLE : GONE);
        sideBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface OnChoiceAddressListener {
        void onAddress(SearchBean bean);
    }

    /**
     * onLocation fires from the header's location tap, and onCity fires from applyCity.
     */
    public interface OnChoiceCityListener {
        void onLocation();
        void onCity(TargetModel cityInfo);
    }

    public interface OnChoiceHistoryListener {
        void onHistory(SearchBean bean);
    }

    public interface OnCommonAddressListener {
        void onAddress(CarAddressType type);
    }

    private OnCommonAddressListener commonAddressListener;

    /**
     * Turns the report row on for later setAddressList and setHistoryList calls; lists already
     * shown are not refreshed. A type of 0 titles the row "上", and any other value titles it "下".
     */
    public void setSupportReport(int type) {
        supportReport = true;
        reportType = type;
    }
}

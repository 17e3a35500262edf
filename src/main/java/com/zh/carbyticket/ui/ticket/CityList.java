/*
 * Lets the user pick either a departure city or a destination city, depending on the "code" extra.
 * On create it loads the matching list over HTTP. The request callback posts a typed message, and
 * handMessage then fills both a full list and a displayed list, sorts them by pinyin and switches
 * between the list, loading and no-data layouts. Text typed in the input box is capped in length
 * and re-filters the displayed list from the full one. The side letter bar jumps to the first
 * displayed city whose short name starts with the touched letter. Only the adapter, comparator and
 * lists for the chosen mode are ever created or filled.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.City;
import com.zh.carbyticket.data.bean.TargetCity;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.adapter.item.StartCityItem;
import com.zh.carbyticket.ui.adapter.item.TargetCityItem;
import com.zh.carbyticket.ui.widget.ClearEditText;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.caltevan.lib.widget.SideBar;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.sort.PinyinComparator;
import com.zh.carbyticket.util.sort.PinyinComparatorTargetCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市列表
 */
public class CityList extends BaseActivity {
    /**
     * ButterKnife.bind in create fills these fields through CityList$$ViewBinder, so they are null
     * before that call.
     */
    @Bind(R.id.city_list_title)
    Title titleBar;
    @Bind(R.id.input_city)// 输入城市
    ClearEditText inputCity;
    @Bind(R.id.city_list)// 城市列表
    ListView listView;
    @Bind(R.id.sideBar_city)   // 字母索引栏
    SideBar sideBar;
    @Bind(R.id.view_sidebar_contact)// 显示当前选中的字母
    TextView sideBarView;
    @Bind(R.id.contact_group_loading)// 加载中
    LinearLayout loadingLayout;
    @Bind(R.id.layout_city_list_nodata)// 没有数据显示这里
    LinearLayout noDataLayout;

    /**
     * Only one comparator is created per screen: pinyinComparator when mode is 1,
     * targetPinyinComparator otherwise.
     */
    private PinyinComparator pinyinComparator;// 拼音比较器
    private PinyinComparatorTargetCity targetPinyinComparator;
    /**
     * Only one of these two adapters is built, chosen by mode; the other stays null for the life
     * of the screen.
     */
    private StartCityItem startCityAdapter;
    private TargetCityItem targetCityAdapter;
    /**
     * 动态显示起始地城市列表
     */
    private List<City> displayedStartCities = new ArrayList<City>();
    /**
     * 全部起始地城市
     */
    private List<City> allStartCities = new ArrayList<City>();
    /**
     * 动态显示的目的地城市列表
     */
    private List<TargetCity> displayedTargetCities = new ArrayList<TargetCity>();
    /**
     * 全部目的地城市
     */
    private List<TargetCity> allTargetCities = new ArrayList<TargetCity>();
    /**
     * 出发城市，用于查询目的地城市
     */
    private City selectedCity;
    /**
     * Read from the "code" extra, which defaults to 0. A value of 1 means departure cities; any
     * other value means destination cities.
     */
    private int mode;
    /**
     * Replaced by each load method, so handMessage dismisses whichever dialog was shown most
     * recently.
     */
    private LoadingDialog loadingDialog;
    /**
     * 输入框允许的最大长度
     */
    private int maxInputLength = 10;
    /**
     * 加载起始地城市列表
     */
    private void loadStartCities() {
        // The dialog is shown before the request starts and is dismissed in handMessage once a
        // result or an error arrives.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        HttpRequest request = new HttpRequest();
        // On errorcode 1 the result is posted as message 0. Any other code posts the server
        // message as -1, which handMessage shows as a toast beside the no-data layout.
        request.queryStartCity(new RequestCallBack() {
            public void handleResult(City.CityResult result, int errorcode, String message) {
                if (errorcode == 1) {
                    CityList.this.sendMessage(0, result);
                } else {
                    CityList.this.sendMessage(-1, message);
                }
            }

            @Override
            public void onResult(Object result, int errorcode, String message) {
                // The untyped result is cast to City.CityResult before it is handed to the typed
                // helper above.
                handleResult((City.CityResult) result, errorcode, message);
            }
        });
    }
    /**
     * 过滤城市列表
     *
     * @param keyWord
     */
    private void filterCities(String keyWord) {
        // contains is case-sensitive, so both the lower- and upper-case forms of the keyword are
        // tried. For example, "bj" matches a short name "BJ" through the upper-case form, but a
        // field holding "Bj" matches neither form.
        String lowerKeyWord = keyWord.toLowerCase();
        String upperKeyWord = keyWord.toUpperCase();
        if (this.mode == 1) {
            this.displayedStartCities.clear();
            // An empty keyword restores every loaded city. The displayed list is cleared and
            // rebuilt in place from the full list, which is never changed here.
            if (TextUtil.isEmptyString(keyWord)) {
                this.displayedStartCities.addAll(this.allStartCities);
            } else {
                for (City city : this.allStartCities) {
                    if (city.getCityName().contains(lowerKeyWord)
                            || city.getAliasName().contains(lowerKeyWord)
                            || city.getFullName().contains(lowerKeyWord)
                            || city.getShortName().contains(lowerKeyWord)
                            || city.getCityName().contains(upperKeyWord)
                            || city.getAliasName().contains(upperKeyWord)
                            || city.getFullName().contains(upperKeyWord)
                            || city.getShortName().contains(upperKeyWord)) {
                        this.displayedStartCities.add(city);
                    }
                }
            }
            // The same displayed list object is handed back to the adapter, and
            // notifyDataSetChanged redraws the rows.
            this.startCityAdapter.setData(displayedStartCities);
            this.startCityAdapter.notifyDataSetChanged();
        } else {
            // Same filtering as the departure branch, but matched against the stop, short, station
            // and full names of each destination.
            this.displayedTargetCities.clear();
            if (TextUtil.isEmptyString(keyWord)) {
                this.displayedTargetCities.addAll(this.allTargetCities);
            } else {
                for (TargetCity city : this.allTargetCities) {
                    if (city.getStopName().contains(lowerKeyWord)
                            || city.getShortName().contains(lowerKeyWord)
                            || city.getCarryStaName().contains(lowerKeyWord)
                            || city.getFullNname().contains(lowerKeyWord)
                            || city.getStopName().contains(upperKeyWord)
                            || city.getShortName().contains(upperKeyWord)
                            || city.getCarryStaName().contains(upperKeyWord)
                            || city.getFullNname().contains(upperKeyWord)) {
                        this.displayedTargetCities.add(city);
                    }
                }
            }
            this.targetCityAdapter.setData(displayedTargetCities);
            this.targetCityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载目的地城市列表
     */
    private void loadTargetCities() {
        // selectedCity must already hold the "city" extra from create. Its id and name are sent as
        // the query parameters, and a successful result is posted as message 1.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("cityId", String.valueOf(this.selectedCity.getCityId()));
        parameters.put("cityName", String.valueOf(this.selectedCity.getCityName()));
        HttpRequest request = new HttpRequest();
        request.queryTargetCity(parameters, new RequestCallBack() {
            public void handleResult(TargetCity.TargetCityResult result, int errorcode, String message) {
                if (errorcode == 1) {
                    CityList.this.sendMessage(1, result);
                } else {
                    CityList.this.sendMessage(-1, message);
                }
            }

            @Override
            public void onResult(Object result, int errorcode, String message) {
                // The untyped result is cast to TargetCity.TargetCityResult before it is handed to
                // the typed helper above.
                handleResult((TargetCity.TargetCityResult) result, errorcode, message);
            }
        });
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the required views cannot be found.
        setContentView(R.layout.city_list);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        // Links the letter bar to the TextView that shows the letter currently being touched.
        this.sideBar.setTextView(sideBarView);
        Intent intent = this.getIntent();
        this.mode = intent.getIntExtra("code", 0);
        if (this.mode == 1) {
            this.titleBar.init("\u9009\u62e9\u51fa\u53d1\u5730", this);
            // The adapter is built on displayedStartCities, the same list that later filtering and
            // loading refill, and it is also given the input box and the mode.
            this.startCityAdapter = new StartCityItem(this, this.displayedStartCities,
                    R.layout.item_city, this.inputCity, this.mode);
            this.listView.setAdapter(this.startCityAdapter);
            // Only the first character of the touched letter is used. A position of -1 means that
            // no displayed city starts with that letter, so the list stays where it is.
            this.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    if (listView.getAdapter() != null) {
                        int position = getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            listView.setSelection(position);
                            startCityAdapter.notifyDataSetInvalidated();
                        }
                    }
                }
            });
// 拼音排序
            this.pinyinComparator = new PinyinComparator();
// 加载起始地城市列表
            this.loadStartCities();
        } else {
            // Must be read before loadTargetCities, which takes its query parameters from this
            // city.
            selectedCity = (City) intent.getSerializableExtra("city");
            this.titleBar.init("\u9009\u62e9\u5230\u8fbe\u5730", this);
            this.targetCityAdapter = new TargetCityItem(this, this.displayedTargetCities, R.layout.item_city, this.inputCity, this.mode);
            this.listView.setAdapter(this.targetCityAdapter);
            this.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    if (listView.getAdapter() != null) {
                        // Uses the destination lookup, which upper-cases short names before
                        // comparing them.
                        int position = getPositionForTargetSection(s.charAt(0));
                        if (position != -1) {
                            listView.setSelection(position);
                            targetCityAdapter.notifyDataSetInvalidated();
                        }
                    }
                }
            });
// 目的地拼音排序
            this.targetPinyinComparator = new PinyinComparatorTargetCity();
// 加载目的地城市列表
            this.loadTargetCities();
        }
// 对输入框内容进行过滤，超出最大长度时截掉多余的输入
        this.inputCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // At or under the limit, the text is used to filter the list. Over the limit, the
                // extra characters just before the caret are deleted. The delete fires
                // afterTextChanged again with an allowed length, and that second pass does the
                // filtering.
                int tempSelection;
                int tempLen = editable.length();
                if (tempLen <= maxInputLength) {
                    String keyWord = inputCity.getText().toString();
                    filterCities(keyWord);
                } else {
                    tempSelection = inputCity.getSelectionEnd();
                    int subLen = 0;
                    if (tempSelection != 0) {
                        if (tempLen > tempSelection) {
                            subLen = tempLen - tempSelection;
                            tempLen = tempSelection;
                        } else {
                            tempLen = tempSelection;
                        }
                    }
                    // With a limit of 10: typing at the end gives length 11 and caret 11, so
                    // delete(10,11) removes the last character. Typing with the caret at 5 gives
                    // subLen 6 and tempLen 5, so delete(4,5) removes the character just typed.
                    // Pasting to length 13 with the caret at 6 gives delete(3,6). A caret at 0
                    // keeps subLen 0, so delete(10,11) trims the tail.
                    editable.delete(maxInputLength - subLen, tempLen);
                }
            }
        });

        this.inputCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                // The Done action or an Enter key hides the soft keyboard. Returning true consumes
                // the event; any other action returns false and falls through to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Scans the displayed departure cities in order and returns the index of the first one whose
     * short name starts with section, or -1 if none does. An empty short name is compared as "#".
     * The short name is compared as stored, without changing its case.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < this.displayedStartCities.size(); i++) {
            String sortStr = this.displayedStartCities.get(i).getShortName();
            if (TextUtils.isEmpty(sortStr)) {
                sortStr = "#";
            }
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Same scan over the displayed destinations, except that each short name is upper-cased first,
     * so "bj" is found under the letter B.
     */
    public int getPositionForTargetSection(char section) {
        for (int i = 0; i < this.displayedTargetCities.size(); i++) {
            String sortStr = this.displayedTargetCities.get(i).getShortName().toUpperCase();
            if (TextUtils.isEmpty(sortStr)) {
                sortStr = "#";
            }

            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    protected void handMessage(int type, Object obj) {
        // Every message follows a load that showed the dialog, so it is dismissed before the type
        // is handled.
        this.loadingDialog.dismissLoading();
        // Type 0 flattens the grouped departure result: the city list of each non-empty group is
        // appended in group order.
        if (type == 0) {
            this.displayedStartCities.clear();
            List<City.CityList> hotCities = ((City.CityResult) obj).getStartCity();
            if (hotCities != null && hotCities.size() > 0) {
                for (City.CityList cList : hotCities) {
                    List<City> childList = cList.getCity();
                    if (childList != null && childList.size() > 0) {
                        this.displayedStartCities.addAll(childList);
                    }
                }
            }
            // An empty start list hides the loading layout and shows the no-data layout.
            if (this.displayedStartCities.size() <= 0) {
                this.listView.setVisibility(View.GONE);
                this.loadingLayout.setVisibility(View.GONE);
                this.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                this.listView.setVisibility(View.VISIBLE);
                this.loadingLayout.setVisibility(View.GONE);
            }
            // 使用自己实现的拼音比较器
            Collections.sort(this.displayedStartCities, pinyinComparator);
            // The full list is copied after sorting, so lists rebuilt by filterCities keep pinyin
            // order.
            this.allStartCities.clear();
            this.allStartCities.addAll(this.displayedStartCities);
            this.startCityAdapter.setData(displayedStartCities);
            this.startCityAdapter.notifyDataSetChanged();
        } else if (type == 1) {
            this.displayedTargetCities.clear();
            TargetCity.TargetCityResult targetCityResult = (TargetCity.TargetCityResult) obj;
            this.displayedTargetCities.addAll(targetCityResult.getTargetCity());
            // Copied before sorting and sorted on its own, so filtered target lists also follow
            // pinyin order.
            this.allTargetCities.clear();
            this.allTargetCities.addAll(this.displayedTargetCities);
            Collections.sort(this.allTargetCities, this.targetPinyinComparator);
            this.loadingLayout.setVisibility(View.GONE);
            // Unlike the departure branch, this branch also hides the no-data layout when cities
            // are present.
            if (this.displayedTargetCities.size() <= 0) {
                this.listView.setVisibility(View.GONE);
                this.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                this.listView.setVisibility(View.VISIBLE);
                this.noDataLayout.setVisibility(View.GONE);
            }
            // 使用自己实现的拼音比较器
            Collections.sort(this.displayedTargetCities, this.targetPinyinComparator);
            this.targetCityAdapter.setData(this.displayedTargetCities);
            this.targetCityAdapter.notifyDataSetChanged();
        } else if (type == -1) {
            this.listView.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.VISIBLE);
            Toast.showShortToast(this, obj.toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the view with the back ID finishes the screen; clicks on other views do nothing
        // here.
        if (v.getId() == R.id.back) {
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and is consumed here. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
// 消费掉该事件
            return true;
        }
        // Keys other than back are passed on to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}

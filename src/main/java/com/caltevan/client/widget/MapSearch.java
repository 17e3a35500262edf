/*
 * Wraps a SearchView with a city selector. The selector's triangle glyph, drawn in an icon font
 * from assets, points up while the selector is open and down while it is closed. choiceState is
 * the only state: choiceCity() flips it and reports the new value to the OnCheckListener, while
 * choiceCity(boolean) sets it without a callback. The other methods pass hint, input, cancel and
 * search callbacks straight to the inner SearchView, or set the city label and its visibility.
 */
package com.caltevan.client.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.inter.OnCheckListener;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.SearchView;

public class MapSearch extends LinearLayout {

    private SearchView searchView;
    private LinearLayout cityLayout;
    private TextView choiceIconView, cityNameView;
    private Typeface iconTypeface;
    /**
     * True while the city selector is open. It starts closed, which matches the down glyph set in
     * initView.
     */
    private boolean choiceState = false;
    private OnCheckListener cityClickListener;

    public MapSearch(Context context) {
        // Both construction paths load the font and inflate the same layout.
        this(context, null);
    }

    public MapSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font is loaded again for each instance, and the file must exist in assets.
        iconTypeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/iconfont.ttf");
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.widget_car_map_search, this, true);
        choiceIconView = (TextView) findViewById(R.id.map_choice_icon);
        cityLayout = (LinearLayout) findViewById(R.id.map_city_layout);
        cityNameView = (TextView) findViewById(R.id.map_city_text);
        searchView = (SearchView) findViewById(R.id.map_search);
        choiceIconView.setTypeface(iconTypeface);
        choiceIconView.setText(getResources().getString(R.string.icon_down_triangle));
        cityLayout.setOnClickListener(this::onCityLayoutClick);
    }

    private void onCityLayoutClick(View view) {
        // With no listener set, a tap changes nothing, and the glyph does not flip.
        if (cityClickListener != null) {
            choiceCity();
        }
    }

    /**
     * 切换城市选择状态
     */
    public void choiceCity() {
        // The state is flipped before it is reported. For example, from closed the glyph turns up
        // and onCheck receives true.
        choiceCity(!choiceState);
        if (cityClickListener != null) {
            cityClickListener.onCheck(choiceState);
        }
    }

    /**
     * 设置城市选择状态
     */
    public void choiceCity(boolean choice) {
        // Updates the state and the glyph but never notifies cityClickListener.
        choiceState = choice;
        if (choice) {
            choiceIconView.setText(getResources().getString(R.string.icon_up_triangle));
        } else {
            choiceIconView.setText(getResources().getString(R.string.icon_down_triangle));
        }
    }

    /**
     * 获取Edit
     * @return ClearEditText
     */
    public ClearEditText getEditView() {
        return searchView.getEditView();
    }

    public boolean isChoiceCity() {
        return choiceState;
    }

    public void setCanInput(boolean input) {
        searchView.setCanInput(input);
    }

    public void setCityClick(OnCheckListener listener) {
        cityClickListener = listener;
    }

    public void setCityText(String cityName) {
        cityNameView.setText(cityName);
    }

    public void setHint(String hint) {
        searchView.setHint(hint);
    }

    public void setSearchClick(SearchView.OnSearchClick click){
        searchView.setOnClickCallBack(click);
    }

    public void setSearchListener(SearchView.OnSearchChange changeCallBack,
                                  OnClickListener listener, SearchView.OnSearchDelete searchDelete) {
        searchView.setOnSearchCallBack(changeCallBack);
        searchView.setSearchCancel(listener);
        searchView.setOnDeleteCallBack(searchDelete);
    }

    public void showCancelView(boolean show) {
        searchView.showCancelView(show);
    }

    /**
     * 是否展示城市视图
     * @param show 是否展示
     */
    public void showCityView(boolean show){
        // GONE removes the city area from layout, not just from sight.
        cityLayout.setVisibility(show? VISIBLE : GONE);
    }
}

/*
 * Search header with a city picker and a search box. Tapping the city area runs choiceCity, which
 * flips cityChoosing, reports the new state to the OnCheckListener and swaps the triangle glyph.
 * Search callbacks and the edit field pass straight through to the inner SearchView.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnCheckListener;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.SearchView;

public class MapSearch extends LinearLayout{

    private TextView cityText,choiceIcon;
    private Context context;
    private LinearLayout cityLayout;
    private SearchView searchView;
    /**
     * Starts false to match the down triangle set in initView; only choiceCity changes it.
     */
    private boolean cityChoosing = false;
    private Typeface iconTypeface;
    private OnCheckListener checkListener;

    public MapSearch(Context context) {
        // Delegates to the two-argument constructor so the typeface and views are set up in one
        // place.
        this(context, null);
    }

    public MapSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context,attrs);
    }

    /**
     * Nothing changes without a listener, so the flag and the glyph stay in step with what the
     * listener was last told. Example: with a listener set, the first call makes cityChoosing
     * true, calls onCheck(true) and shows the up triangle, and a second call goes back to false
     * and the down triangle.
     */
    public void choiceCity(){
        if (checkListener != null){
            cityChoosing = !cityChoosing;
            checkListener.onCheck(cityChoosing);
            choiceIcon.setText(cityChoosing ? getResources().getString(R.string.icon_up_triangle)
                    : getResources().getString(R.string.icon_down_triangle));
        }
    }

    public ClearEditText getEditView(){
        return searchView.getEditView();
    }

    public boolean isChoiceCity(){
        return cityChoosing;
    }

    public void setCityClick(OnCheckListener listener){
        this.checkListener = listener;
    }

    public void setCityText(String city){
        cityText.setText(city);
    }

    public void setHint(String text){
        searchView.setHint(text);
    }

    /**
     * All three callbacks are forwarded together; the OnClickListener becomes the search view's
     * cancel action.
     */
    public void setSearchListener(SearchView.OnSearchChange call, OnClickListener listener, SearchView.OnSearchDelete delete){
        searchView.setOnSearchCallBack(call);
        searchView.setSearchCancel(listener);
        searchView.setOnDeleteCallBack(delete);
    }

    public void showCancelView(boolean is){
        searchView.showCancelView(is);
    }

    public void showCityView(boolean isShow){
        cityLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void initView(Context context,AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_search,this,true);
        choiceIcon = findViewById(R.id.map_choice_icon);
        cityLayout = findViewById(R.id.map_city_layout);
        cityText = findViewById(R.id.map_city_text);
        searchView = findViewById(R.id.map_search);
        choiceIcon.setTypeface(iconTypeface);
        choiceIcon.setText(getResources().getString(R.string.icon_down_triangle));
        cityLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null){
                    choiceCity();
                }
            }
        });
    }


}

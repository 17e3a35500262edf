/*
 * Binds each City row of a list whose items are expected to be grouped by the first character of
 * their short name: a row shows a letter header when it starts a new group and a divider
 * otherwise, then the city name. Tapping a row hides the keyboard of the supplied input field and
 * closes the hosting Activity, returning the chosen City under the "data" extra with the result
 * code given at construction.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.City;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.util.SoftInput;

import java.util.List;

public class StartCityItem extends CommonListViewAdapter<City>{

    /**
     * Reassigned on every convert call, so these only ever refer to the row bound most recently.
     */
    private LinearLayout firstNameLayout,cityLayout;
    private TextView firstNameText,cityNameText,splitView;
    private EditText inputView;
    private int resultCode;

    public StartCityItem(Context context, List<City> data, int layoutId, EditText inputView, int resultCode) {
        super(context, data, layoutId);
        this.inputView = inputView;
        this.resultCode = resultCode;
    }

    @Override
    public void convert(ViewHolder viewHolder, final City city, int position) {

        firstNameText = (TextView) viewHolder.getView(R.id.city_first_name);
        firstNameLayout = (LinearLayout) viewHolder.getView(R.id.layout_city_first_name);
        cityNameText = (TextView) viewHolder.getView(R.id.city_name);
        splitView = (TextView) viewHolder.getView(R.id.split_city);
        cityLayout = (LinearLayout) viewHolder.getView(R.id.layout_city);

        // Header rule: row 0 always gets a header, and any other row gets one only when its first
        // character differs from the previous item's. For short names "bj", "bd", "cs", rows 0 and
        // 2 show "b" and "c" and row 1 shows a divider. An empty short name throws at charAt(0).
        if(position == 0){
            firstNameText.setText(String.valueOf(city.getShortName().charAt(0)));
            firstNameLayout.setVisibility(View.VISIBLE);
            splitView.setVisibility(View.GONE);
        } else{
            char first = getData().get(position - 1).getShortName().charAt(0);
            if(first == city.getShortName().charAt(0)){
                firstNameLayout.setVisibility(View.GONE);
                splitView.setVisibility(View.VISIBLE);
            } else{
                firstNameText.setText(String.valueOf(city.getShortName().charAt(0)));
                firstNameLayout.setVisibility(View.VISIBLE);
                splitView.setVisibility(View.GONE);
            }
        }

        cityNameText.setText(city.getCityName());

        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity, because it is cast to one to set the result and
                // finish.
                SoftInput.hideSoftInput(context,inputView);
                Intent intent = new Intent(context, Main.class);
                intent.putExtra("data",city);
                ((Activity)context).setResult(resultCode, intent);
                ((Activity)context).finish();
            }
        });
    }

}

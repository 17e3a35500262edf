/*
 * Binds each TargetCity row the same way as the start-city list, except that the row text is the
 * stop name. Rows are expected to be grouped by the first character of the short name, with a
 * letter header opening each group and a divider on the rows that follow. Tapping a row hides the
 * keyboard of the supplied input field, then finishes the hosting Activity with the tapped
 * TargetCity under "data" and the constructor's result code.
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
import com.zh.carbyticket.data.bean.TargetCity;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.util.SoftInput;

import java.util.List;

public class TargetCityItem extends CommonListViewAdapter<TargetCity>{

    /**
     * Overwritten by each convert call, so these hold only the views of the row bound last.
     */
    private LinearLayout firstNameLayout,cityLayout;
    private TextView firstNameText,stopNameText,splitView;
    private int resultCode;
    private EditText inputView;

    public TargetCityItem(Context context, List<TargetCity> data, int layoutId, EditText inputView, int resultCode) {
        super(context, data, layoutId);
        this.resultCode = resultCode;
        this.inputView = inputView;
    }

    @Override
    public void convert(ViewHolder viewHolder, final TargetCity city, int position) {

        firstNameText = (TextView) viewHolder.getView(R.id.city_first_name);
        firstNameLayout = (LinearLayout) viewHolder.getView(R.id.layout_city_first_name);
        stopNameText = (TextView) viewHolder.getView(R.id.city_name);
        splitView = (TextView) viewHolder.getView(R.id.split_city);
        cityLayout = (LinearLayout) viewHolder.getView(R.id.layout_city);

        // The first row always opens a group; a later row opens one only if its first character
        // differs from the item before it. For example, "xa", "xn", "ya" give header "x", then a
        // divider, then header "y". Short names must be non-empty, or charAt(0) throws.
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

        stopNameText.setText(city.getStopName());

        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casting the context to Activity makes an Activity host a precondition of the
                // click handler.
                SoftInput.hideSoftInput(context,inputView);
                Intent intent = new Intent(context, Main.class);
                intent.putExtra("data",city);
                ((Activity)context).setResult(resultCode, intent);
                ((Activity)context).finish();
            }
        });
    }

}

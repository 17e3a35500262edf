/*
 * Shows a driver's comment tags, switching between a tag list and a no-data layout depending on
 * whether any labels arrived.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.caltevan.base.data.global.DriverCommentResult;
import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.widget.TabAlter;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机评价标签
 */

public class OnlineDriverEvaluate extends LinearLayout {

    private TabAlter tabView;
    private LinearLayout noDataLayout;

    public OnlineDriverEvaluate(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_driver_evaluate, this, true);

        tabView = (TabAlter) findViewById(R.id.online_driver_detail_tab);
        noDataLayout = (LinearLayout) findViewById(R.id.online_driver_detail_no);
    }

    /**
     * A null result, null labels or an empty label list shows the no-data layout. Otherwise each
     * label becomes one tab, and its count is appended only when the count list has the same size.
     * So labels ["准时","礼貌"] with counts [3, 5] give "准时 3" and "礼貌 5", but with counts [3] the
     * tabs show the labels alone.
     */
    public void setComment(DriverCommentResult result){
        if(result == null || result.getLabels() == null
                || result.getLabels().size() == 0){
            noDataLayout.setVisibility(VISIBLE);
            tabView.setVisibility(GONE);
        }else{
            List<TabBean> beans = new ArrayList<>();
            boolean isHaveNums = result.getLabelNums().size()
                    == result.getLabels().size();
            for (int i = 0; i < result.getLabels().size(); i++) {
                String name = result.getLabels().get(i)
                        + (isHaveNums ? " " + result.getLabelNums().get(i) : "");
                beans.add(new TabBean(name,true));
            }
            tabView.setAlterList(beans);
            noDataLayout.setVisibility(GONE);
            tabView.setVisibility(VISIBLE);
        }
    }
}

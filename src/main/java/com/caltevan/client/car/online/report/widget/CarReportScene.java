/*
 * A single-choice list of report scenes, with one row for each ReportSceneType constant in
 * declaration order and the first row selected at the start. Tapping a row checks it, unchecks all
 * the others, refreshes the list and reports the chosen type to the listener; getChoiceScene reads
 * the current check state back. choices is shared with the adapter, so changes to the check flags
 * appear on screen only after notifyDataSetChanged.
 */
package com.caltevan.client.car.online.report.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.adapter.ReportQuestionAdapter;
import com.caltevan.client.data.bean.ChoiceBean;
import com.caltevan.client.data.enums.ReportSceneType;
import com.caltevan.lib.layout.MostRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarReportScene extends FrameLayout {

    private OnReportSceneListener listener;
    private ReportQuestionAdapter adapter;
    private final List<ChoiceBean> choices = new ArrayList<>();

    private Context context;
    private MostRecyclerView recyclerView;

    public CarReportScene(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public CarReportScene(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void initChoices(){
        choices.clear();
        ReportSceneType[] sceneTypes = ReportSceneType.values();
        for (int i = 0;i < sceneTypes.length;i++){
            // i==0 checks the first constant, so getChoiceScene returns it before any tap.
            ChoiceBean bean = new ChoiceBean(sceneTypes[i],i==0);
            choices.add(bean);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void choose(int position){
        for (int i = 0;i < choices.size();i++){
            // An in-range position leaves exactly one row checked; a position past the end
            // unchecks every row.
            choices.get(i).setCheck(i==position);
        }
        adapter.notifyDataSetChanged();
        // The UI updates even when no listener is set. The reported type comes from sceneAt, which
        // keeps out-of-range positions from throwing.
        if(listener!=null) listener.onChoice(sceneAt(position));
    }

    private void init(Context context, AttributeSet attrs){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_report_question,this,true);
        recyclerView = findViewById(R.id.car_report_choice_recycler);
        initChoices();
        initAdapter();
    }

    private ReportSceneType sceneAt(int position){
        // A position past the end maps to NO_ADDRESS instead of raising an index error.
        if(position >= choices.size()) return ReportSceneType.NO_ADDRESS;
        return choices.get(position).getSceneType();
    }

    private void initAdapter(){
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReportQuestionAdapter(choices);
        recyclerView.setAdapter(adapter);
        // The click listener is attached to the RecyclerView as an item touch listener, not set on
        // the adapter.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                choose(position);
            }
        });
    }

    /**
     * 返回选中场景
     */
    public ReportSceneType getChoiceScene() {
        for (int i = 0;i < choices.size();i++){
            if(choices.get(i).isCheck()) return choices.get(i).getSceneType();
        }
        // Reached only when no row is checked, for example after choose was given a position past
        // the end.
        return ReportSceneType.NO_ADDRESS;
    }

    public void setOnChoiceListener(OnReportSceneListener listener){
        this.listener = listener;
    }

    public interface OnReportSceneListener{
        void onChoice(ReportSceneType sceneType);
    }
}

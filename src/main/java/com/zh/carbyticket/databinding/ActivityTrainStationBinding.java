/*
 * Abstract data-binding class for the train station screen. It exposes the station list, the
 * empty-state page and the title view as public non-null fields, and passes the binding component,
 * root view and local field count unchanged to ViewDataBinding. A concrete subclass supplies the
 * views through the protected constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

/**
 * Holds the views of activity_train_station. Each field is assigned once in the constructor.
 */
public abstract class ActivityTrainStationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView trainStationList;
    @NonNull
    public final DefaultPage trainStationNoData;
    @NonNull
    public final TitleView trainStationTitle;

    protected ActivityTrainStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView trainStationList, DefaultPage trainStationNoData, TitleView trainStationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainStationList = trainStationList;
        this.trainStationNoData = trainStationNoData;
        this.trainStationTitle = trainStationTitle;
    }
}

/*
 * Contract for an adapter that holds a list of items, assigns each item a type, creates an
 * AdapterItem for a given type, and can return converted data for an item.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import java.util.List;

public interface IAdapter<T> {

    // @Keep 防止 方法名混淆(被Proguard混淆/删除)

    @Keep
    @NonNull
    Object getConvertedData(T itemData, Object extraData);

    @Keep
    @NonNull
    AdapterItem createItem(Object type);

    void notifyDataSetChanged();

    void setData(@NonNull List<T> data);

    Object getItemType(T item, int position);

    List<T> getData();

}

package com.zh.carbyticket.ui.adapter.item;

import android.support.annotation.LayoutRes;
import android.view.View;

import java.util.List;

/**
 * 自定义AdapterItem接口
 *
 */
public interface AdapterItem<T> {


    /**
     * 获取该界面的资源文件id
     *
     * @return
     */
    @LayoutRes
    int getLayoutResId();


    /**
     * 绑定控件
     *
     * @param view 项目接口
     */
    void bindViews(View view);


    /**
     * 设置控件数据或者事件
     */
    void setViews();


    /**
     * 处理数据
     *
     * @param model    数据对象
     * @param position 位置
     */
    void handleData(T model, int position);


    /**
     * 处理里表数据
     *
     * @param models   list数据对象
     * @param position 数据位置
     */
    void handleData(List<T> models, int position);
}

package com.caltevan.base.mvp;

import com.caltevan.base.data.dao.AdvertisementResultG;

/**
 * MVP框架中的基础View
 */

public interface IBaseView {

    /**
     * 弹出Toast
     */
    void toast(String content);

    /**
     * 开始请求
     */
    void loading();

    /**
     * loading不能取消
     */
    void loadingNoCancel();

    /**
     * 请求结束
     */
    void stopLoading();

    /**
     * 网络请求错误
     */
    void netError(Throwable e);

    /**
     * 跳转到广告
     */
    void pushToAdvertisement(AdvertisementResultG v);
}

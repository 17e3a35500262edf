/*
 * Decides which business tabs the intercity screen offers and hands the view a tab list to render.
 * The configuration comes first from a local database cache and then from the network, with a
 * built-in single-tab default when the request fails. showTabFragment is the only path to the
 * view: it rebuilds mTabBean through NetCityHelper.reSortTab and calls notifyTab only when the
 * tabs differ from those already held. getFragment keeps the child fragments it creates so the
 * view can remove them later.
 */
package com.caltevan.client.car.netcity.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.car.intercity.IntercityFragment;
import com.caltevan.client.car.netcity.NetCityFragment;
import com.caltevan.client.car.netcity.widget.NetCityHelper;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.dao.GreenDaoBase;
import com.caltevan.client.data.enums.CarBizTab;
import com.caltevan.client.data.gen.CarConfigResultDao;
import com.caltevan.client.http.model.NetCityModel;
import com.caltevan.client.mvp.BaseCarFragment;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.bean.TabBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntercityBusinessPresenter extends BaseCarPresenter<IntercityBusinessPresenter.NetCityView,NetCityModel>{

    /**
     * This field is public because the view reads it directly and casts it to ArrayList, so it
     * must stay an ArrayList.
     */
    public List<TabBean> mTabBean = new ArrayList<>();
    public IntercityFragment intercityFragment;
    public NetCityFragment netCityFragment;
    /**
     * Set only when the cache supplied a configuration, which stops the built-in default from
     * replacing it when the request fails.
     */
    private boolean configLoaded = false;

    private final GreenDaoBase<CarConfigResult, CarConfigResultDao> configCache = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getCarConfigResultDao());

    public IntercityBusinessPresenter(Context context, NetCityView view,NetCityModel model) {
        super(context, view,model);
    }

    /**
     * 网络请求失败且未加载缓存时，使用默认配置
     */
    private void insertDefaultConfig() {
        // If the cache was already shown, a failed request leaves it in place. Otherwise the table
        // is overwritten with a single SHIFT tab, so the next start reads that default from the
        // cache.
        if (configLoaded) return;
        configCache.deleteAll();
        CarConfigResult configResult = new CarConfigResult();
        List<CarConfigResult.CarBizInfo> bizInfoList = new ArrayList<>();
        bizInfoList.add(new CarConfigResult.CarBizInfo(CarBizTab.SHIFT.getType(), "班次城际", "1"));
        configResult.setBizs(bizInfoList);
        configCache.insertOrReplace(configResult);
        showTabFragment(configResult);
    }

    /**
     * Only MAP_HIRE maps to CAR_HIRE; every other tab, SHIFT included, yields CAR_INTERCITY.
     */
    public BizType getBizNo(CarBizTab bizTab) {
        BizType bizNo = BizType.CAR_INTERCITY;
        if (bizTab == CarBizTab.MAP_HIRE) {
            bizNo = BizType.CAR_HIRE;
        }
        return bizNo;
    }

    /**
     * Each call creates a new instance and overwrites the matching field. Any tab other than SHIFT
     * gets a NetCityFragment.
     */
    public BaseCarFragment<?, ?> getFragment (CarBizTab bizTab) {
        if (bizTab == CarBizTab.SHIFT) {
            intercityFragment = new IntercityFragment();
            return intercityFragment;
        } else {
            netCityFragment = new NetCityFragment();
            return netCityFragment;
        }
    }

    public void getSystemConfig() {
        if (configCache != null) {
            List<CarConfigResult> cacheDatas = configCache.queryAll();
            for (int i = 0; i < cacheDatas.size(); i++) {
                LogF.w("intercityTest", "当前数据库缓存数据" + JasonParsons.parseToString(cacheDatas.get(i)));
            }
            // Only the first row is used. Every write in this class clears the table before
            // inserting, so it normally holds one row.
            if (cacheDatas.size() > 0) {
                configLoaded = true;
                showTabFragment(cacheDatas.get(0));
            }
        }
        // The request is sent even after cached tabs are shown. Its result replaces the cache, and
        // showTabFragment then notifies the view only if the tabs changed.
        HashMap<String, String> params = new HashMap<>(0);
        mModel.getSystemConfig(params, new SingleCallBack<BaseResult<CarConfigResult>>() {
            @Override
            public void onResult(BaseResult<CarConfigResult> result) {
                // On success the stored configuration is replaced by the response body before it
                // is shown.
                if (result.isSuccess()) {
                    CarConfigResult carConfigResult = result.getBody();
                    GreenDaoBase<CarConfigResult, CarConfigResultDao> configCache =
                            IntercityBusinessPresenter.this.configCache;
                    if (configCache != null) {
                        configCache.deleteAll();
                        IntercityBusinessPresenter.this.configCache.insertOrReplace(carConfigResult);
                    }
                    showTabFragment(carConfigResult);
                } else {
                    insertDefaultConfig();
                }
            }

            @Override
            public void onError(Throwable e) {
                insertDefaultConfig();
            }
        });
    }

    public void showTabFragment(CarConfigResult carConfigResult) {
        if (carConfigResult.getBizs() != null) {
            // The list is copied into a new ArrayList, so later clear and addAll calls never touch
            // the list that reSortTab returned.
            List<TabBean> newTabBeans = new ArrayList<>(NetCityHelper.reSortTab(carConfigResult.getBizs(), null));
            // 判断新的tab数据与旧的是否相同
            if (mTabBean != null && mTabBean.size() == newTabBeans.size()) {
                boolean unChanged = true;
                for (int i = 0; i < mTabBean.size(); i++) {
                    if (!mTabBean.get(i).getTabNo().equals(newTabBeans.get(i).getTabNo())
                            || mTabBean.get(i).getId() != newTabBeans.get(i).getId()
                            || !mTabBean.get(i).getName().equals(newTabBeans.get(i).getName())) {
                        unChanged = false;
                    }
                }
                if (unChanged) {
                    return;
                }
                // The list is refilled in place, so any code still holding the old list object
                // sees the new tabs.
                mTabBean.clear();
                mTabBean.addAll(newTabBeans);
            } else {
                // Reached when the sizes differ or mTabBean is null; a fresh ArrayList keeps the
                // view's cast valid.
                mTabBean = new ArrayList<>();
                mTabBean.addAll(newTabBeans);
            }
            mView.notifyTab();
        }
    }

    /**
     * Implemented by the host fragment, which swaps its child fragment when notifyTab is called.
     */
    public interface NetCityView extends BaseCarView {
        void notifyTab();
    }
}

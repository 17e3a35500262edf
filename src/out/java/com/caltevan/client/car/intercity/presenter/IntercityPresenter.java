/*
 * Presenter for the intercity screen: it fills the view's banner, bottom banner, tab, notice,
 * located-city and button-colour state, and calls the matching IntercityView notify method each
 * time one of them changes. Banners are first read from a GreenDao cache filtered by biz type and
 * position, then fetched from the network, written back to the cache and shown again. The public
 * lists are what the view reads after each notify. Button colours come from a home config held in
 * memory or, failing that, from the first cached row. Network errors from banner, notice and city
 * requests go to the view's netError.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.BannerBeanG;
import com.caltevan.base.data.dao.BannerBeanGDao;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.HomeConfigResultGDao;
import com.caltevan.base.data.enums.BannerType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.ColorType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.enums.CarBizTab;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.CarBasePresenter;
import com.caltevan.lib.bean.TabBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class IntercityPresenter extends CarBasePresenter<IntercityPresenter.IntercityView, IntercityModel> {

    /**
     * Both stores wrap DAOs from one GreenDaoManagerG session built from the given context:
     * bannerStore backs the banner cache, and homeConfigStore is the button-colour fallback in
     * getButtonColor.
     */
    public IntercityPresenter(Context context, IntercityView view, IntercityModel model) {
        super(context, view, model);
        GreenDaoManagerG daoManagerG = new GreenDaoManagerG(context);
        homeConfigStore = new GreenDaoBaseG<>(daoManagerG.getDaoSession().getHomeConfigResultGDao());
        bannerStore = new GreenDaoBaseG<>(daoManagerG.getDaoSession().getBannerBeanGDao());
    }

    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigStore;

    public interface IntercityView extends IBaseView {

        void notifyBanner();

        void notifyTab();

        void notifyNotice(ProtocolResultG result);

        void notifyLocationCity(CityResult result);

        void notifyBottomBanner();

        void notifyButtonColor(String start, String end);
    }

    /*banner*/
    public List<BannerBeanG> mBannerList = new ArrayList<>();
    /**
     * Image URLs taken from mBannerList by getFidUrl and rebuilt in the same order whenever that
     * list is replaced, so entry i here belongs to banner i.
     */
    public List<String> mBannerPid = new ArrayList<>();
    /*底部banner*/
    public List<BannerBeanG> mBottomBannerList = new ArrayList<>();
    /**
     * The same index-aligned URL list as mBannerPid, but for mBottomBannerList.
     */
    public List<String> mBottomBannerPid = new ArrayList<>();
    /*tab*/

    public List<TabBean> mTabBean = new ArrayList<>();
    /**
     * The home config last shown by setHomeConfigShow; once it is set, getButtonColor uses it
     * instead of reading the cache.
     */
    public HomeConfigResultG mHomeConfigResult;
    private GreenDaoBaseG<BannerBeanG, BannerBeanGDao> bannerStore;

    /**
     * 广告点击量加一
     */
    public void addClickCount(String adNo) {
        // The result and any error are both ignored, so the view is never notified about this
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("adNo", adNo);
        mModel.addMobileAdClicks(map, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    public void showTabs(List<TabBean> list) {
        // A null list leaves the current tabs and the view untouched.
        if (list == null) {
            return;
        }
        mTabBean.clear();
        for (int i = 0; i < list.size(); i++) {
            TabBean bean = list.get(i);
            // Only tabs whose tabNo equals the SHIFT tab type are marked chosen, and every other
            // tab is cleared, so any choice the caller set is overwritten.
            bean.setChoice(bean.getTabNo().equals(CarBizTab.SHIFT.getType()));
            mTabBean.add(bean);
        }
        mView.notifyTab();
    }

    /**
     * 获取广告，先展示本地缓存，再请求网络
     */
    public void getBannerData(BannerType bannerType) {
        // Cached banners are dispatched first so the view has content before the request returns;
        // an empty cache dispatches nothing at this point.
        loadBannersByPosition(BizType.CAR_INTERCITY.getType(), bannerType.getType());
        Map<String, String> map = new HashMap<>();
        map.put("pushTab", "shift_intercity");
        map.put("position", bannerType.getType());
        map.put("adcode", BaseApplication.getInstance().getAdCode());
        mModel.getBannerData(map, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                // A failed result with no error leaves both the cache and the shown banners
                // unchanged.
                if (result.isSuccess()) {
                    List<BannerBeanG> bannerList = new ArrayList<>();
                    if (result.getBody() != null && result.getBody().size() > 0) {
                        for (int i =0;i<result.getBody().size();i++)   {
                            BannerBeanG bannerBeanG = new BannerBeanG(result.getBody().get(i));

                            // Only enabled advertisements are kept, and each is tagged with the
                            // intercity biz type so that loadBannersByPosition finds it on the
                            // next call.
                            if (bannerBeanG.getIsEnable() ==BooleanType.TRUE) {
                                bannerBeanG.setBizType(BizType.CAR_INTERCITY.getType());
                                bannerList.add(bannerBeanG);
                            }
                        }
                    }
                    // Saving must run before dispatching, because saveBanners deletes cache rows
                    // by the IDs of the list still held in memory, and dispatchBanners then
                    // replaces that list with the new banners. A successful but empty response
                    // still dispatches an empty list, which clears the banners on screen.
                    saveBanners(bannerList,bannerType.getType());
                    dispatchBanners(bannerList,bannerType.getType());
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    private void loadBannersByPosition(String biztype,String position){
        // Matches cached rows whose biz type and position both equal the arguments.
        WhereCondition bizCondition = BannerBeanGDao.Properties.BizType.eq(biztype);
        WhereCondition[] positionConditions = {BannerBeanGDao.Properties.Position.eq(position)};
        List<BannerBeanG> localBanners =
                bannerStore.searchEveryWhere(bizCondition, positionConditions);
                if (localBanners.size() > 0) {
                    dispatchBanners(localBanners,position);
                }
    }


    /**
     * Routes by position: only BANNER_BOTTOM fills the bottom list, and every other position value
     * fills the top list.
     */
    private void dispatchBanners(List<BannerBeanG> list,String position){
        if (position.equals(BannerType.BANNER_BOTTOM.getType())) {
            setBottomBannerList(list);
        } else {
            setBannerList(list);
        }
    }

    /**
     * 公告
     */
    public void getNotice() {
        Map<String, String> params = new HashMap<>();
        params.put("bizType", BizType.CAR_INTERHIRE.getType());
        params.put("brand",BaseLibUtil.getMetaData("brand_advert"));
        params.put("type", NoticeType.NOTICE.getType());
        // Asks for one item on page one, so at most a single notice can reach the view.
        params.put("pageNum","1");
        params.put("pageSize","1");
        mModel.getNotice(params, new SingleCallBack<BaseResult<ProtocolListResultG>>() {
            @Override
            public void onResult(BaseResult<ProtocolListResultG> result) {
                // Only the first notice is passed on; a failed or empty response notifies nothing.
                if (result.isSuccess() && result.getBody() != null && result.getBody().getList() != null && result.getBody().getList().size() > 0) {
                    mView.notifyNotice(result.getBody().getList().get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取按钮颜色
     */
    public void getButtonColor() {

        // The in-memory config takes priority over the cache. A cached row is used only when its
        // first biz tab has a non-null switch code; otherwise no colour is sent.
        if (mHomeConfigResult != null) {
            setHomeConfigShow(mHomeConfigResult);
        } else {
            if (homeConfigStore != null) {
                List<HomeConfigResultG> result = homeConfigStore.queryAll();
                if (result != null && result.size() > 0) {
                    if (result.get(0).getBizTabs().size() > 0) {
                        if (result.get(0).getBizTabs().get(0).getSwitchCode() != null) {
                            setHomeConfigShow(result.get(0));
                        }
                    }
                }
            }
        }
    }

    public void setHomeConfigShow(HomeConfigResultG result) {

        // Stored even when it holds no button colour, so later getButtonColor calls reuse it
        // without reading the cache.
        mHomeConfigResult = result;
        if (result.getColorConfigs() != null) {
            for (int i = 0; i < result.getColorConfigs().size(); i++) {
                // Stops at the first BUTTON colour config and sends its initial and end colours;
                // if there is no such config, the view is not notified.
                if (result.getColorConfigs().get(i).getColorType() == ColorType.BUTTON) {
                    mView.notifyButtonColor(result.getColorConfigs().get(i).getInitialColor(), result.getColorConfigs().get(i).getEndColor());
                    return;
                }
            }
        }

    }

    /**
     * 根据经纬度获取定位城市
     */
    public void getCityByLatLng(double lat, double lng) {
        Map<String, String> params = new HashMap<>();
        // Coordinates are sent as decimal strings; for example, lat 31.2 and lng 121.5 become
        // "31.2" and "121.5".
        params.put("longitude", lng + "");
        params.put("latitude", lat + "");
        params.put("saleType", "shift");
        mModel.getLocationCity(params, new SingleCallBack<BaseResult<CityResult>>() {
            @Override
            public void onResult(BaseResult<CityResult> result) {

                if (result.isSuccess()) {
                    // On success the body is passed on as is; a failure without an error is
                    // silent.
                    mView.notifyLocationCity(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 底部广告位
     */
    private void setBottomBannerList(List<BannerBeanG> list) {
        // The held list is refilled in place rather than reassigned, so any reference to
        // mBottomBannerList keeps pointing at the current banners.
        mBottomBannerList.clear();
        mBottomBannerList.addAll(list);
        mBottomBannerPid.clear();
        if (mBottomBannerList.size() > 0) {
            for (BannerBeanG bean : mBottomBannerList) {
                mBottomBannerPid.add(bean.getFidUrl());
            }
        }
        // The view is notified even when the list is empty.
        mView.notifyBottomBanner();
    }

    private void saveBanners(List<BannerBeanG> list,String position) {
        // Uses the same position split as dispatchBanners, so each position's cache rows are
        // replaced using the matching in-memory list.
        if (position.equals(BannerType.BANNER_BOTTOM.getType())) {
            saveBottomBanners(list);
        }  else {
            saveTopBanners(list);
        }
    }

    private void saveTopBanners(List<BannerBeanG> list) {
        if (bannerStore != null) {
            /* 删除旧的BannerBeanG后保存新的 */
            for (int i = 0; i < mBannerList.size(); i++) {
                // Rows without an ID are skipped because there is nothing to delete by. The new
                // list is inserted only when it is non-empty, so an empty response just removes
                // the old rows.
                if (mBannerList.get(i).getID() != null) {
                    bannerStore.delete(mBannerList.get(i).getID());
                }
            }
            if (list != null && list.size() > 0) {
                bannerStore.insertOrReplace(list);
            }
        }
    }

    private void saveBottomBanners(List<BannerBeanG> list) {
        if (bannerStore != null) {
            // Works like saveTopBanners, but deletes the rows held in mBottomBannerList.
            for (int i = 0; i < mBottomBannerList.size(); i++) {
                if (mBottomBannerList.get(i).getID() != null) {
                    bannerStore.delete(mBottomBannerList.get(i).getID());
                }
            }
            if (list != null && list.size() > 0) {
                bannerStore.insertOrReplace(list);
            }
        }
    }
    /**
     * banner
     */
    private void setBannerList(List<BannerBeanG> list) {
        // Works like setBottomBannerList, but for the top banners: the list is refilled in place
        // and the view is notified even when it is empty.
        mBannerList.clear();
        mBannerList.addAll(list);
        mBannerPid.clear();
        if (mBannerList.size() > 0) {
            for (BannerBeanG bean : mBannerList) {
                mBannerPid.add(bean.getFidUrl());
            }
        }
        mView.notifyBanner();
    }

}

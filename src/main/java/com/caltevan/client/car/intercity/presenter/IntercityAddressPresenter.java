/*
 * Fetches the departure or arrival service area for an intercity product and filters its zones and
 * stops by sort order against the other end of the trip. It then stores the results in public
 * fields that the view reads after notifyArea. The flow goes from loadServiceArea to
 * applyServiceArea, which fills areaList and pointList, picks areaMode, takes an optional centre
 * location and then notifies the view. If the request fails, the view is told to start locating
 * instead. The remaining methods read this shared state back as map coordinates or a stop index.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

public class IntercityAddressPresenter extends BaseCarPresenter<IntercityAddressPresenter.AddressView,
        TicketRequestClient> {

    /**
     * Raw server result kept for the coordinate getters; areaList and pointList hold only the
     * filtered subset.
     */
    public ServiceAreaResult serviceArea;
    public List<ServiceAreaResult.AreaInfo> areaList;
    public List<ServiceAreaResult.PointInfo> pointList;
    /**
     * cityNo and cityName are set from outside and only fill in the result when the server sends
     * neither value.
     */
    public String cityNo;
    public String cityName;
    public int areaMode = 0;    // 0默认 1区域+站点 2区域
    public LatLng location;

    /**
     * The lists are created once here and applyServiceArea appends to them without clearing.
     */
    public IntercityAddressPresenter(Context context, AddressView v, TicketRequestClient m) {
        super(context, v, m);

        areaList = new ArrayList<>();
        pointList = new ArrayList<>();
    }

    /**
     * 查询产品对应的服务区域
     */
    public void loadServiceArea(String productNo, final int areaType, final int boardingSort, final int alightingSort) {
        Map<String, String> params = new HashMap<>(3);
        params.put("productNo", productNo);
        // areaType 0 asks for the departure side and any other value for the arrival side; only
        // the departure side adds the current-time flag. cityNo is always sent empty.
        params.put("areaType", areaType == 0 ? "departure" : "arrival");
        params.put("cityNo", "");
        if (areaType == 0) {
            params.put("blnByCurrentTime", "true");
        }

        mView.loadingNoCancel();

        mModel.findQuickLineArea(params, new SingleCallBack<BaseResult<ServiceAreaResult>>() {
            @Override
            public void onResult(BaseResult<ServiceAreaResult> result) {
                mView.stopLoading();

                if (result.isSuccess()) {
                    // The sort arguments are passed through unchanged so that applyServiceArea can
                    // filter against the other end of the trip.
                    applyServiceArea(result.getBody(), areaType, boardingSort, alightingSort);
                } else {
                    mView.startLocation(false, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.startLocation(false, false);
            }
        });
    }

    public void applyServiceArea(ServiceAreaResult result, int areaType, int boardingSort, int alightingSort) {
        this.serviceArea = result;
        // The fallback applies only when both city fields are empty; each stored value is then
        // copied only if it is non-empty.
        if (TextUtil.isEmptyString(serviceArea.getCityNo()) && TextUtil.isEmptyString(serviceArea.getCityName())) {
            if (!TextUtil.isEmptyString(cityNo)) {
                serviceArea.setCityNo(cityNo);
            }

            if (!TextUtil.isEmptyString(cityName)) {
                serviceArea.setCityName(cityName);
            }
        }

        LogF.e("AreaSort", (areaType == 0 ? "上车" : "下车") + "点服务范围");
        LogF.e("AreaSort", "上车点序号：" +
                boardingSort + "，下车点序号：" + alightingSort);
        
        if (serviceArea.getAreas() != null) {
            for (int i = 0; i < serviceArea.getAreas().size(); i++) {
                int areaSort = serviceArea.getAreas().get(i).getAreaSort();
                if (serviceArea.getAreas().get(i).getArea() == null) {
                    LogF.e("AreaSort", "忽略服务范围：" + areaSort);
                } else if (areaType == 0 && (areaSort < alightingSort || alightingSort == -1)) {
                    LogF.e("AreaSort", "添加服务范围：" + areaSort);
                    areaList.addAll(serviceArea.getAreas().get(i).getArea());
                } else if (areaType == 1 && (areaSort > boardingSort || boardingSort == -1)) {
                    LogF.e("AreaSort", "添加服务范围：" + areaSort);
                    areaList.addAll(serviceArea.getAreas().get(i).getArea());
                } else {
                    LogF.e("AreaSort", "忽略服务范围：" + areaSort);
                }
                
                // Stops are filtered by their own sort under the same rule, even when their zone's
                // polygon was skipped. A null stop list is treated as empty.
                for (ServiceAreaResult.PointInfo info : serviceArea.getAreas().get(i).getPoint() != null
                        ? serviceArea.getAreas().get(i).getPoint() : new ArrayList<ServiceAreaResult.PointInfo>()) {
                    int sort = info.getSortInt();
                    if (areaType == 0 && (sort < alightingSort || alightingSort == -1)) {
                        LogF.e("AreaSort", "添加点位：" + sort);
                        pointList.add(info);
                    } else if (areaType == 1 && (sort > boardingSort || boardingSort == -1)) {
                        LogF.e("AreaSort", "添加点位：" + sort);
                        pointList.add(info);
                    } else {
                        LogF.e("AreaSort", "忽略点位：" + sort);
                    }
                }
            }
        }

        // Zones and stops together give mode 1 and zones only give mode 2. With stops but no
        // zones, areaMode keeps its earlier value, which starts at 0.
        if (pointList.size() > 0 && areaList.size() > 0) {
            areaMode = 1;
        }

        if (areaList.size() > 0 && pointList.size() == 0) {
            areaMode = 2;
        }

        // The server centre becomes location only when both coordinate strings are non-empty.
        if (!TextUtil.isEmptyString(serviceArea.getLatitude()) && !TextUtil.isEmptyString(serviceArea.getLongitude())) {
            double lat = Double.parseDouble(serviceArea.getLatitude());
            double lng = Double.parseDouble(serviceArea.getLongitude());
            location = new LatLng(lat, lng);
        }

        mView.notifyArea();
    }

    /**
     * 查找定位点在站点列表中的序号，未找到返回-1
     */
    public int findCurrentPointIndex() {
        // Matches by exact double equality, so only a location holding exactly a stop's
        // coordinates is found; otherwise the method returns -1.
        if (location != null && pointList != null && pointList.size() > 0) {
            for (int i = 0; i < pointList.size(); i++) {
                if (location.latitude == pointList.get(i).getLatitude()
                        && location.longitude == pointList.get(i).getLongitude()) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * 提取服务区域中的经纬度
     */
    public List<LatLng> getAreaLocations() {
        // Reads every zone from the raw result, not the sort-filtered areaList, and returns an
        // empty list before any area has loaded.
        List<LatLng> list = new ArrayList<>();
        if (serviceArea != null && serviceArea.getAreas() != null && serviceArea.getAreas().size() > 0) {
            for (int i = 0; i < serviceArea.getAreas().size(); i++) {
                List<ServiceAreaResult.AreaInfo> areaInfo = serviceArea.getAreas().get(i).getArea();
                if (areaInfo != null && areaInfo.size() > 0) {
                    for (ServiceAreaResult.AreaInfo info : areaInfo) {
                        list.add(new LatLng(info.getLatitude(), info.getLongitude()));
                    }
                }
            }
        }

        return list;
    }

    /**
     * 提取服务区域中的站点经纬度
     */
    public List<LatLng> getPointLocations() {
        // Collects every stop from the raw result, unfiltered by sort, unlike pointList.
        List<LatLng> list = new ArrayList<>();
        if (serviceArea != null && serviceArea.getAreas() != null && serviceArea.getAreas().size() > 0) {
            for (int i = 0; i < serviceArea.getAreas().size(); i++) {
                List<ServiceAreaResult.PointInfo> pointInfos = serviceArea.getAreas().get(i).getPoint();
                if (pointInfos != null && pointInfos.size() > 0) {
                    for (ServiceAreaResult.PointInfo info : pointInfos) {
                        list.add(new LatLng(info.getLatitude(), info.getLongitude()));
                    }
                }
            }
        }

        return list;
    }

    public interface AddressView extends IBaseView {

        // 更新服务区域
        void notifyArea();

        /**
         * Called with both flags false whenever loading the service area fails.
         */
        void startLocation(boolean dialog, boolean refresh);
    }
}

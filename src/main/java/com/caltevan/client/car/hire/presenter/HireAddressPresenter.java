/*
 * Loads the service area for a hire product or line and turns it into map data for an
 * address-picking view. Either request method shows a blocking loader and calls the model. On
 * success it hands the body to handleServiceArea, which fills the shared fields areaInfos,
 * pointInfos, areaMode and location and then calls notifyArea. On a failed result or an error, the
 * view is told to start locating instead. The public readers take their data from those fields or
 * from serviceArea, so they return meaningful data only after notifyArea has fired.
 */
package com.caltevan.client.car.hire.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

public class HireAddressPresenter extends BaseCarPresenter<HireAddressPresenter.AddressView,TicketRequestClient> {

    /**
     * Only handleServiceArea sets this. It stays at its previous value when a response has no area
     * vertices, even if it has points, because neither branch there matches.
     */
    public int areaMode = 0;    //0无限制，1 区域+站点，2区域限制

    public ServiceAreaResult serviceArea;

    /**
     * Flattened area vertices from every group in the response. handleServiceArea appends to this
     * list and does not clear it, so each handled response adds to what is already here.
     */
    public List<ServiceAreaResult.AreaInfo> areaInfos = new ArrayList<>();

    /**
     * Flattened pickup points from every group, in group order. findLocationIndex returns
     * positions in this list.
     */
    public List<ServiceAreaResult.PointInfo> pointInfos = new ArrayList<>();

    /**
     * Built from the response's latitude and longitude strings when both are non-empty, and
     * compared by exact double equality in findLocationIndex.
     */
    public LatLng location;

    /**
     * Set by the caller before a request. It is copied into the response only when the response
     * carries neither a city number nor a city name.
     */
    public String cityNo;

    public String cityName;

    public HireAddressPresenter(Context context, AddressView view, TicketRequestClient model) {
        super(context, view, model);
    }

    /**
     * Runs on a successful result only. It stores the response, fills in missing city data,
     * flattens the areas and points, derives areaMode and location, and finally calls notifyArea
     * so the view reads the finished state.
     */
    private void handleServiceArea(ServiceAreaResult result){
        serviceArea = result;

        // Both fields must be empty for the fallback to apply. A response with only a name keeps
        // its empty number.
        if(TextUtil.isEmptyString(serviceArea.getCityNo())&&
                TextUtil.isEmptyString(serviceArea.getCityName())){
            if(!TextUtil.isEmptyString(cityNo)){
                serviceArea.setCityNo(cityNo);
            }

            if(!TextUtil.isEmptyString(cityName)){
                serviceArea.setCityName(cityName);
            }
        }

        if(serviceArea.getAreas()!=null){
           // Each group may carry a vertex list, a point list, or both, and null lists are
           // skipped.
           for(int i=0;i<serviceArea.getAreas().size();i++){
               if(serviceArea.getAreas().get(i).getArea()!=null){
                   areaInfos.addAll(serviceArea.getAreas().get(i).getArea());
               }
               if(serviceArea.getAreas().get(i).getPoint()!=null){
                   pointInfos.addAll(serviceArea.getAreas().get(i).getPoint());
               }
           }
        }

        // For example, 4 vertices and 3 points give mode 1, 4 vertices and 0 points give mode 2,
        // and 0 vertices leave the mode unchanged.
        if(pointInfos.size()>0 && areaInfos.size()>0){
            areaMode = 1;
        }

        if(areaInfos.size()>0 && pointInfos.size()==0){
            areaMode = 2;
        }

        // If either coordinate string is empty, location keeps whatever value it held before.
        if(!TextUtil.isEmptyString(serviceArea.getLatitude()) &&
                !TextUtil.isEmptyString(serviceArea.getLongitude())){
            double lat = Double.parseDouble(serviceArea.getLatitude());
            double lng = Double.parseDouble(serviceArea.getLongitude());
            location = new LatLng(lat,lng);
        }

        mView.notifyArea();
    }

    /**
     * Rebuilds a new list on every call straight from serviceArea, group by group, rather than
     * from areaInfos. It returns an empty list before any response arrives.
     */
    public List<LatLng> getAreaLatLngs(){
        List<LatLng> list = new ArrayList<>();

        if(serviceArea!=null && serviceArea.getAreas()!=null && serviceArea.getAreas().size()>0){
            for(int i=0;i<serviceArea.getAreas().size();i++){
                List<ServiceAreaResult.AreaInfo> areas = serviceArea.getAreas().get(i).getArea();
                if(areas!=null && areas.size()>0){
                    for(ServiceAreaResult.AreaInfo bean:areas){
                        list.add(new LatLng(bean.getLatitude(),bean.getLongitude()));
                    }
                }
            }
        }

        return list;
    }

    /**
     * Returns the position in pointInfos whose coordinates exactly equal location. It returns -1
     * when there is no location, no points, or no exact match. For example, location (30.1, 120.2)
     * against points [(30.0, 120.0), (30.1, 120.2)] gives 1.
     */
    public int findLocationIndex(){

        int index = -1;

        if(location!=null && pointInfos!=null && pointInfos.size()>0){
            for(int i=0;i<pointInfos.size();i++){
                if(location.latitude==pointInfos.get(i).getLatitude() &&
                        location.longitude==pointInfos.get(i).getLongitude()){
                    index = i;
                    break;
                }
            }
        }


        return index;
    }

    /**
     * Builds a new list of pickup points in the same group order as pointInfos, so for a single
     * handled response the indices line up with findLocationIndex.
     */
    public List<LatLng> getPointLatLngs(){
        List<LatLng> list = new ArrayList<>();

        if(serviceArea!=null && serviceArea.getAreas()!=null && serviceArea.getAreas().size()>0){
            for(int i=0;i<serviceArea.getAreas().size();i++){
                List<ServiceAreaResult.PointInfo> areas = serviceArea.getAreas().get(i).getPoint();
                if(areas!=null && areas.size()>0){
                    for(ServiceAreaResult.PointInfo bean:areas){
                        list.add(new LatLng(bean.getLatitude(),bean.getLongitude()));
                    }
                }
            }
        }

        return list;
    }

    /**
     * An areaType of 0 requests departure areas, and any other value requests arrival areas.
     * Departure requests also add blnByCurrentTime, and cityNo is always sent as an empty string.
     */
    public void requestAreaByProduct(String productNo,int areaType){
        Map<String,String> param = new HashMap<>(3);
        param.put("productNo",productNo);
        param.put("areaType",areaType==0?"departure":"arrival");
        param.put("cityNo","");
        if(areaType==0){
            param.put("blnByCurrentTime","true");
        }

        // onResult stops this loader before it branches.
        mView.loadingNoCancel();
        mModel.findQuickLineArea(param, new SingleCallBack<BaseResult<ServiceAreaResult>>() {
            @Override
            public void onResult(BaseResult<ServiceAreaResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    handleServiceArea(result.getBody());
                }else {
                    // When the server rejects the request, the view falls back to locating with
                    // both flags false.
                    mView.startLocation(false,false);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.startLocation(false,false);
            }
        });
    }

    /**
     * Same flow as requestAreaByProduct but against the line endpoint, and it never sends
     * blnByCurrentTime.
     */
    public void requestAreaByLine(String lineNo,int areaType){
        Map<String,String> param = new HashMap<>(3);
        param.put("lineNo",lineNo);
        param.put("areaType",areaType==0?"departure":"arrival");
        param.put("cityNo","");

        mView.loadingNoCancel();
        mModel.getHireLineArea(param, new SingleCallBack<BaseResult<ServiceAreaResult>>() {
            @Override
            public void onResult(BaseResult<ServiceAreaResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    handleServiceArea(result.getBody());
                }else {
                    mView.startLocation(false,false);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.startLocation(false,false);
            }
        });
    }



    /**
     * startLocation receives false, false from both failure paths. notifyArea is called only after
     * all presenter fields have been filled.
     */
    public interface AddressView extends IBaseView{

        void startLocation(boolean blnFirst,boolean blnLoading);

        void notifyArea();
    }
}

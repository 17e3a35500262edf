/*
 * Flattens the service area held in mServiceArea into map search entries, one per point across all
 * of its areas. Each entry takes the point's coordinates, uses the site name as its title and the
 * address as its snippet.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.http.model.CarBaseModel;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.List;

public class IntercitySearchPresenter extends BaseCarPresenter<IBaseView, CarBaseModel> {

    /**
     * Assigned from outside; getPoints returns an empty list while it is null.
     */
    public ServiceAreaResult mServiceArea;

    public IntercitySearchPresenter(Context context, IBaseView mView, CarBaseModel mModel) {
        super(context, mView, mModel);
    }

    public List<SearchBean> getPoints() {

        List<SearchBean> searchBeenList = new ArrayList<>();
        if (mServiceArea != null && mServiceArea.getAreas().size() > 0) {
            for (int i = 0; i < mServiceArea.getAreas().size(); i++) {

                List<ServiceAreaResult.PointInfo> pointInfoList = mServiceArea.getAreas().get(i).getPoint();
                // Areas with a null or empty point list are skipped. For example, two areas with 3
                // and 0 points yield 3 entries, in area order.
                if (pointInfoList != null && pointInfoList.size() > 0) {

                    for (int j = 0; j < pointInfoList.size(); j++) {
                        SearchBean searchBean = new SearchBean();
                        searchBean.setLat(pointInfoList.get(j).getLatitude());
                        searchBean.setLng(pointInfoList.get(j).getLongitude());
                        searchBean.setTitle(pointInfoList.get(j).getSiteName());
                        searchBean.setSnippet(pointInfoList.get(j).getAddress());
                        searchBeenList.add(searchBean);
                    }
                }
            }
        }
        return searchBeenList;
    }
}

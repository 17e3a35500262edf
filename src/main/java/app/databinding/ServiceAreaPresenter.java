/*
 * Flattens the points of every area in serviceArea into a single list of SearchBean entries
 * carrying coordinates, a title and a snippet.
 */
package app.databinding;

import android.content.Context;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.List;

public class ServiceAreaPresenter extends BaseCarPresenter<IBaseView, BaseApiModel> {

    /**
     * Public and set from outside; while it is null, toSearchBeans returns an empty list.
     */
    public ServiceAreaResult serviceArea;

    public ServiceAreaPresenter(Context context, IBaseView view, BaseApiModel model) {
        super(context, view, model);
    }

    public List<SearchBean> toSearchBeans() {
        List<SearchBean> list = new ArrayList<>();
        // Areas are visited in order, and each area's points in order, with no deduplication. Two
        // areas with 3 and 0 points give 3 beans, and an area whose point list is null is skipped
        // the same way as an empty one.
        if (serviceArea != null && serviceArea.getAreas().size() > 0) {
            for (int i = 0; i < serviceArea.getAreas().size(); i++) {
                List<ServiceAreaResult.PointInfo> infos = serviceArea.getAreas().get(i).getPoint();
                if (infos != null && infos.size() > 0) {
                    for (int j = 0; j < infos.size(); j++) {
                        SearchBean bean = new SearchBean();
                        bean.setLat(infos.get(j).getLatitude());
                        bean.setLng(infos.get(j).getLongitude());
                        bean.setTitle(infos.get(j).getSiteName());
                        bean.setSnippet(infos.get(j).getAddress());
                        list.add(bean);
                    }
                }
            }
        }
        return list;
    }

}

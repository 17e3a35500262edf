/*
 * Loads the popular intercity lines for the line setting and business type held in the base
 * presenter's fields, sending the device id as appId. On success it replaces lineList with the
 * lines of the first group returned and tells the view to redraw.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.DeviceUtil;
import com.caltevan.client.data.entity.car.PopularResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

public class IntercityMorePresenter extends BaseCarPresenter<IntercityMorePresenter.MoreView, TicketRequestClient> {

    public List<PopularResult.LineInfo> lineList;

    public IntercityMorePresenter(Context context, MoreView v, TicketRequestClient m) {
        super(context, v, m);

        lineList = new ArrayList<>();
    }

    public void loadPopularLines() {
        Map<String, String> params = new HashMap<>(3);
        params.put("popularLineDetailSettingNo", mMoreLineNo);
        params.put("bizTypeCode", mBizTypeCode);
        params.put("appId", DeviceUtil.getDeviceId(mContext));

        mModel.getAllPopularLine(params, new SingleCallBack<BaseResult<List<PopularResult>>>() {
            @Override
            public void onResult(BaseResult<List<PopularResult>> result) {
                // A failed result changes nothing and sends no notification. An empty reply clears
                // the list and still notifies the view, and only the first PopularResult group's
                // lines are kept.
                if (result.isSuccess()) {
                    lineList.clear();
                    if (result.getBody().size() > 0) {
                        lineList.addAll(result.getBody().get(0).getLines());
                    }
                    mView.notifyPopularList();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error leaves lineList as it was and only reports the error.
                mView.netError(e);
            }
        });
    }

    public interface MoreView extends IBaseView {

        void notifyPopularList();
    }
}

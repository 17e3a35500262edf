/*
 * Relays the results of three lazily created request models to registered listeners: recommended
 * spots, transportation hubs and sub-hubs. Each get method creates its model on first use; later
 * calls reset that model's parameters and request again, so each kind keeps a single model
 * instance. A hub answer goes to every inner hub listener first. A hit is then passed to the
 * single hub listener. On a miss, the last hub option is reused to request recommended spots,
 * provided the current map zoom is at least the configured minimum. The listener lists are
 * copy-on-write, so registering or removing a listener during a callback does not disturb the loop
 * in progress.
 */
package com.tencent.recommendspot;

import com.tencent.recommendspot.recospot.bean.RecommendSpotInfo;
import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;
import com.tencent.recommendspot.recospot.bean.TMMSubTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubModel;
import com.tencent.recommendspot.recospot.model.RecommendedBoardModel;
import com.tencent.recommendspot.recospot.model.SubHubModel;
import com.tencent.recommendspot.recospot.model.TransportationHubModel;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 推荐上车点的数据模块：发出推荐点、交通枢纽和二级枢纽请求，把结果分发给注册的监听器。
 * 位置不在交通枢纽里时，地图层级够的话改为拉取普通推荐点
 */
public class TMMRBDataManager {

    /**
     * 推荐上车点数据
     */
    public interface TMMRecommendedBoardListener {
        /**
         * Receives the boarding-point list exactly as the board model delivered it.
         */
        void onRecommendspotSuc(List<TMMRecommendSpotBean.BoardingPointBean> bpBeans);

        void onRecommendspotFail(int errCode, String errMsg);
    }

    /**
     * 二级枢纽数据
     */
    public interface TMMSubHubListener {
        void onSubHubSuc(TMMSubTraHubBean.DataBeanX dataBeanX);

        void onSubHubFail(int errCode, String errMsg);
    }

    /**
     * 交通枢纽请求的原始结果，供默认 UI 使用
     */
    public interface TMMTraHubListener {
        void onTraHubBean(TMMTraHubBean bean);

        /**
         * This result goes only to inner hub listeners, never to the single hub listener.
         */
        void onTraHubModel(TMMTraHubModel model);

        void onTraHubFail(int errCode, String errMsg);
    }

    /**
     * 命中的交通枢纽
     */
    public interface TMMTransportationHubListener {
        /**
         * Called only when isHit is true and the hit detail carries a hub object.
         */
        void onSubTraHub(TMMTraHubBean.TraObjBean.DetailBean.TraHubBean traHubBean);

        void onFail(int errCode, String errMsg);
    }

    /**
     * 默认 UI 的吸附结果；失败原因见 TMMAbsorbedFailedReason
     */
    public interface TMMRecommendSpotListener {
        void onAttachRecommendSpot(RecommendSpotInfo spotInfo);

        void attachedRecommendSpotFailed(int failCode);

        void onMovedInTraHub(TMMTraHubBean.TraObjBean.DetailBean.TraHubBean traHubBean);

        void onMovedOutTraHub();
    }

    /**
     * Supplies the minimum zoom level that must be reached before a hub miss falls back to
     * recommended spots.
     */
    private final TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig config;
    /**
     * Copy-on-write lists let callbacks iterate while other code adds or removes listeners.
     */
    private final List<TMMRecommendedBoardListener> rbListeners = new CopyOnWriteArrayList<>();
    private final List<TMMSubHubListener> subHubListeners = new CopyOnWriteArrayList<>();
    private final List<TMMTraHubListener> innerTraHubListeners = new CopyOnWriteArrayList<>();
    /**
     * This is a single slot, not a list; while it is null, hit and failure notices for it are
     * dropped.
     */
    private TMMTransportationHubListener traHubListener;
    private RecommendedBoardModel boardModel;
    private TransportationHubModel hubModel;
    private SubHubModel subHubModel;
    // 最近一次枢纽请求的参数，不在枢纽里时用它拉取普通推荐点
    private TMMRecommendedBoardManager.TMMRecommendedBoardOption hubOption;

    public TMMRBDataManager(TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig config) {
        this.config = config;
    }

    public void registerRBListener(TMMRecommendedBoardListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // event.
        if (listener != null && !rbListeners.contains(listener)) {
            rbListeners.add(listener);
        }
    }

    public void unRegisterRBListener(TMMRecommendedBoardListener listener) {
        // Removing a listener that was never registered does nothing.
        rbListeners.remove(listener);
    }

    public void registerSubHubListener(TMMSubHubListener listener) {
        if (listener != null && !subHubListeners.contains(listener)) {
            subHubListeners.add(listener);
        }
    }

    public void removeSubHubListener(TMMSubHubListener listener) {
        subHubListeners.remove(listener);
    }

    public void registerInnerTraHubLisener(TMMTraHubListener listener) {
        if (listener != null && !innerTraHubListeners.contains(listener)) {
            innerTraHubListeners.add(listener);
        }
    }

    public void unRegisterInnerTraHubLisener(TMMTraHubListener listener) {
        innerTraHubListeners.remove(listener);
    }

    /**
     * 只保留一个枢纽监听器，后注册的替换先注册的
     */
    public void registerTraHubListener(TMMTransportationHubListener listener) {
        traHubListener = listener;
    }

    public void unRegisterTraHubListener() {
        traHubListener = null;
    }

    /**
     * After the first call the model is reused, and setParams replaces its listener and option
     * before the new request.
     */
    public void getRecommendSportData(TMMRecommendedBoardManager.TMMRecommendedBoardOption option) {
        if (boardModel == null) {
            boardModel = new RecommendedBoardModel(boardListener, option);
        } else {
            boardModel.setParams(boardListener, option);
        }
        boardModel.requestRecommendSpot();
    }

    public void getTransportationHub(TMMRecommendedBoardManager.TMMRecommendedBoardOption option) {
        // The option is saved before the request so that a miss in the answer can reuse it for the
        // fallback; a later call replaces it.
        hubOption = option;
        if (hubModel == null) {
            hubModel = new TransportationHubModel(option, hubListener);
        } else {
            hubModel.setParams(option, hubListener);
        }
        hubModel.requestTraHub();
    }

    public void getSubHubDataById(String fenceId, LatLng center) {
        if (subHubModel == null) {
            subHubModel = new SubHubModel(fenceId, center, subHubListener);
        } else {
            subHubModel.setParams(fenceId, center, subHubListener);
        }
        subHubModel.requestSubHub();
    }

    /**
     * 命中枢纽：hit_hub_of_traffic 为 1，且没有下发命中子围栏列表或列表不为空
     */
    private static boolean isHit(TMMTraHubBean bean) {
        // A missing answer, data or detail counts as a miss, and a miss can start the
        // recommended-spot fallback.
        if (bean == null || bean.getData() == null || bean.getData().getDetail() == null) {
            return false;
        }
        TMMTraHubBean.TraObjBean.DetailBean detail = bean.getData().getDetail();
        // Examples: a hit flag of 1 with hit_sub_fence null or holding one fence is a hit. A hit
        // flag of 1 with an empty list is a miss, and so is a hit flag of 0.
        return detail.getHit_hub_of_traffic() == 1 && (detail.getData() == null
                || detail.getData().getHit_sub_fence() == null || !detail.getData().getHit_sub_fence().isEmpty());
    }

    /**
     * Internal listener handed to the board model; it relays each result to every registered board
     * listener.
     */
    private final TMMRecommendedBoardListener boardListener = new TMMRecommendedBoardListener() {
        @Override
        public void onRecommendspotSuc(List<TMMRecommendSpotBean.BoardingPointBean> bpBeans) {
            for (TMMRecommendedBoardListener listener : rbListeners) {
                listener.onRecommendspotSuc(bpBeans);
            }
        }

        @Override
        public void onRecommendspotFail(int errCode, String errMsg) {
            for (TMMRecommendedBoardListener listener : rbListeners) {
                listener.onRecommendspotFail(errCode, errMsg);
            }
        }
    };

    private final TMMSubHubListener subHubListener = new TMMSubHubListener() {
        @Override
        public void onSubHubSuc(TMMSubTraHubBean.DataBeanX dataBeanX) {
            for (TMMSubHubListener listener : subHubListeners) {
                listener.onSubHubSuc(dataBeanX);
            }
        }

        @Override
        public void onSubHubFail(int errCode, String errMsg) {
            for (TMMSubHubListener listener : subHubListeners) {
                listener.onSubHubFail(errCode, errMsg);
            }
        }
    };

    private final TMMTraHubListener hubListener = new TMMTraHubListener() {
        @Override
        public void onTraHubBean(TMMTraHubBean bean) {
            // Inner listeners receive the raw answer before the hit check, whether or not it is a
            // hit.
            for (TMMTraHubListener listener : innerTraHubListeners) {
                listener.onTraHubBean(bean);
            }
            if (isHit(bean)) {
                TMMTraHubBean.TraObjBean.DetailBean.TraHubBean hub = bean.getData().getDetail().getData();
                // A hit whose detail has no hub object notifies no one and also skips the
                // fallback.
                if (hub != null && traHubListener != null) {
                    traHubListener.onSubTraHub(hub);
                }
            } else if (hubOption != null && config.getMinMapZoomLevel() <= TMMRecommendedBoardManager.mapZoomLevel) {
                // The fallback goes through the board model, so its result reaches the board
                // listeners just like a direct request.
                getRecommendSportData(hubOption);
            }
        }

        @Override
        public void onTraHubModel(TMMTraHubModel model) {
            for (TMMTraHubListener listener : innerTraHubListeners) {
                listener.onTraHubModel(model);
            }
        }

        @Override
        public void onTraHubFail(int errCode, String errMsg) {
            for (TMMTraHubListener listener : innerTraHubListeners) {
                listener.onTraHubFail(errCode, errMsg);
            }
            // The single hub listener hears about a failure after all inner listeners have.
            if (traHubListener != null) {
                traHubListener.onFail(errCode, errMsg);
            }
        }
    };
}

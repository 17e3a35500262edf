/*
 * Turns recommended-spot, traffic-hub and sub-hub results into map overlays and attach events for
 * one map. Each result clears the previous markers or polygon and runs a label collision filter to
 * place labels. It adds one marker per titled, non-overlapping point and may draw a hub or
 * sub-fence outline. It then picks the nearest spot, animates the camera there and reports the
 * attach to the spot listener. The host's onCameraChanged calls drive absorption to the nearest
 * spot, with the moving flag marking camera moves this class started. Package-private fields are
 * shared with the three callback classes, and the collision filter exists only after the first
 * recommended-spot success.
 */
package com.tencent.recommendspot.recospot;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.recommendspot.R;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.constant.TMMAbsorbedFailedReason;
import com.tencent.recommendspot.recospot.bean.PointLeftTopAndRightBottom;
import com.tencent.recommendspot.recospot.bean.RecommendSpotInfo;
import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;
import com.tencent.recommendspot.recospot.bean.TMMSubTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubModel;
import com.tencent.recommendspot.recospot.helper.HitSubFenceConverter;
import com.tencent.recommendspot.recospot.helper.RecoSpotHelper;
import com.tencent.recommendspot.ui.StrokeTextView;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class RecommendSpotController implements TMMRBDataManager.TMMRecommendedBoardListener,
        TMMRBDataManager.TMMTraHubListener, TMMRBDataManager.TMMSubHubListener {


    /**
     * Sub-fence list of the last hit hub, taken by reference from the hit response; cleared and
     * nulled on a miss or clearAll.
     */
    List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean> subFences;
    /**
     * Accumulated hit sub-fences, merged with each new hit. Taps search it via findHitSubFences
     * and onSubHubSuc matches names in it. It is emptied on a hub miss and on any recommended-spot
     * response.
     */
    List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> hitSubFences = new ArrayList<>();
    /**
     * Hit sub-fences of the latest hub response or tap. selectHitTraHub indexes it with the same
     * index it uses into the collected hit data, and moves the chosen fence to the front.
     */
    List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> selectedHitSubFences = new ArrayList<>();
    protected TencentMap map;

    /**
     * Spot last absorbed or tapped; reset to null by clearMarkers. onCameraChanged compares camera
     * targets with it to detect when a started move has arrived.
     */
    PointLeftTopAndRightBottom selectedPoint;
    private List<PointLeftTopAndRightBottom> spotPoints = new ArrayList<>();
    /**
     * Last camera target seen by onCameraChanged, or the tapped spot; the origin for nearest-spot
     * searches.
     */
    LatLng currentLatLng;
    String hubName;
    String hubCategory;
    int hubCategoryCode;
    String hubPolygon;
    TMMRecommendedBoardManager.TMMPointAnimaListener pointAnimaListener;
    RippleAnimListener rippleAnimListener;
    private TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig config;
    private Polygon polygon;
    private com.tencent.recommendspot.recospot.collide.CollideFilter collideFilter;
    private TMMRBDataManager.TMMRecommendSpotListener recommendSpotListener;
    private Context context;
    private ArrayList<Marker> markers;
    private TMMRecommendedBoardManager.TMMUIStyle uiStyle;
    private View inflatedView;
    /**
     * Set before every camera animation this class starts; onCameraChanged resets it when a later
     * target lands within distanceTolerance of selectedPoint.
     */
    private boolean moving;
    /**
     * Tolerance handed to RecoSpotHelper.isNearLatLng when checking arrival at selectedPoint.
     */
    private double distanceTolerance = 3E-6D;
    /**
     * True while inside a hit hub, so a later miss sends onMovedOutTraHub once per visit rather
     * than on every miss.
     */
    private boolean hubVisible = false;
    /**
     * Name of the sub-fence whose outline was last drawn; selectSubFenceAt re-selects only a
     * tapped fence with this same name.
     */
    private String hitSubFenceName;

    /**
     * With a null map only the context is kept; config, animation listener and marker click
     * listener stay unset, and the isMapDestroyed guards then stop the data callbacks.
     */
    public RecommendSpotController(Context context, TencentMap map,
                                   TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig config,
                                   TMMRecommendedBoardManager.TMMPointAnimaListener pointAnimaListener) {
        this.context = context;
        if (map == null) return;
        this.map = map;
        this.config = config;
        this.pointAnimaListener = pointAnimaListener;
        registerMarkerClickListener();
    }

    /**
     * Inflates a new label view per spot with the title, direction and whatever uiStyle is set at
     * the time; inflatedView is overwritten on each call.
     */
    private View createSpotView(String name, int directionType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.tmm_recommend_spot_layout, null);
        StrokeTextView strokeTextView = inflatedView.findViewById(R.id.tv_rs_title_txt);
        strokeTextView.setTitle(name);
        strokeTextView.setUiStyle(uiStyle);
        strokeTextView.setDirectionType(directionType);
        strokeTextView.refresh();
        return inflatedView;
    }

    /**
     * The view is rendered into the marker icon at the point's own anchor. The marker is tagged
     * with its point so MarkerClickListener can read it back. A null marker from the map is
     * dropped without being tracked.
     */
    private void addSpotMarker(View view, PointLeftTopAndRightBottom point) {
        Marker marker = map.addMarker(new MarkerOptions(point.latLng)
                .icon(BitmapDescriptorFactory.fromView(view))
                .anchor(point.getAnchorX(), point.getAnchorY()));
        if (marker == null) return;
        marker.setInfoWindowEnable(false);
        marker.setTag(point);
        if (markers == null) {
            markers = new ArrayList<>();
        }
        markers.add(marker);
    }

    /**
     * Keeps at most one outline: the old polygon is replaced only when the string parses and a
     * uiStyle is set, otherwise the old one stays.
     */
    private void drawHubPolygon(String polygonStr) {
        LatLng[] latLngs = RecoSpotHelper.parseLatLngs(polygonStr);
        if (latLngs == null || uiStyle == null) return;
        if (polygon != null) {
            polygon.remove();
        }
        polygon = map.addPolygon(new PolygonOptions()
                .add(latLngs)
                .fillColor(uiStyle.getTraHubColor())
                .strokeColor(uiStyle.getTraHubEdgeColor())
                .strokeWidth(uiStyle.getTraHubEdgeWidth()));
    }

    /**
     * Starts a move that ends in CameraFinishCallback, so the marker transition and ripple
     * animation follow; no duration is passed here.
     */
    private void animateCameraTo(LatLng target) {
        moving = true;
        map.animateCamera(CameraUpdateFactory.newLatLng(target), new CameraFinishCallback(this));
    }

    /**
     * Points flagged as overlapping by the collision filter, or without a title, get no marker.
     */
    private void addSpotMarkers(List<PointLeftTopAndRightBottom> points) {
        if (points == null) return;
        for (PointLeftTopAndRightBottom point : points) {
            if (point.isOverlap) continue;
            String title = point.title;
            if (title == null) continue;
            // Label direction alternates with index parity: index 2 gives 0, index 3 gives 1.
            int dir = point.index % 2 == 0 ? 0 : 1;
            View spotView = createSpotView(title, dir);
            addSpotMarker(spotView, point);
        }
    }

    /**
     * A hit needs hit_hub_of_traffic == 1 and hub data, and the hit_sub_fence list must be absent
     * or non-empty. An empty list counts as a miss.
     */
    private boolean isHitTraHub(TMMTraHubBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().getDetail() == null) {
            return false;
        }
        return 1 == bean.getData().getDetail().getHit_hub_of_traffic()
                && bean.getData().getDetail().getData() != null
                && (bean.getData().getDetail().getData().getHit_sub_fence() == null || bean.getData().getDetail().getData().getHit_sub_fence().size() != 0);
    }

    /**
     * Used for marker taps: a fixed CAMERA_ANIMATION_DURATION and an empty callback, so no
     * transition or ripple follows.
     */
    final void moveCameraToSpot(LatLng target) {
        moving = true;
        map.animateCamera(CameraUpdateFactory.newLatLng(target), TMMRecommendedBoardManager.CAMERA_ANIMATION_DURATION, new EmptyCameraCallback(this));
    }

    /**
     * Returns null when there are no hit sub-fences or an entry is null. Otherwise it returns the
     * fences whose outline contains the point, which may be an empty list. Outlines that fail to
     * parse are skipped.
     */
    private ArrayList<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> findHitSubFences(LatLng point) {
        if (hitSubFences == null) return null;
        if (hitSubFences.size() == 0) return null;
        ArrayList<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> result = new ArrayList<>();
        for (TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean fence : hitSubFences) {
            if (fence == null) return null;
            String polygonStr = fence.getPolygon();
            LatLng[] latLngs = RecoSpotHelper.parseLatLngs(polygonStr);
            if (latLngs == null) continue;
            // temporary polygon, only used for the containment test
            Polygon hitPolygon = map.addPolygon(new PolygonOptions()
                    .add(latLngs)
                    .fillColor(16777215));
            if (hitPolygon.contains(point)) {
                result.add(fence);
            }
            // Removed right after the test so the helper polygon does not stay on the map.
            hitPolygon.remove();
        }
        return result;
    }

    private void registerMarkerClickListener() {
        map.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    /**
     * Nearest spot to currentLatLng under the config's rules; null when absorption is off or no
     * spots exist.
     */
    private PointLeftTopAndRightBottom getAbsorbedSpot() {
        if (spotPoints.size() == 0) return null;
        if (config.isAbsorbed()) {
            return RecoSpotHelper.findNearestPointByLatLng(spotPoints, currentLatLng, config);
        }
        return null;
    }

    /**
     * Common guard for the data callbacks and for CameraFinishCallback and RippleAnimListener.
     */
    final boolean isMapDestroyed() {
        return map == null || map.isDestroyed();
    }

    private void stopLoadingAnima() {
        if (pointAnimaListener != null) {
            pointAnimaListener.stopLoadingAnima();
        }
    }

    /**
     * The map zoomed out below the minimum level: the spots of the previous level are hidden and
     * code 1 is reported.
     */
    public void notifyNoDataFailed() {
        if (isMapDestroyed()) return;
        clearMarkers();
        removePolygon();
        stopLoadingAnima();
        if (recommendSpotListener != null) {
            recommendSpotListener.attachedRecommendSpotFailed(TMMAbsorbedFailedReason.REASON_MAP_ZOOM_LEVEL);
        }
    }

    /**
     * Reports the zoom-level reason only, leaving markers and polygon in place, unlike
     * notifyNoDataFailed.
     */
    public void reportAttachFailed() {
        if (recommendSpotListener != null) {
            recommendSpotListener.attachedRecommendSpotFailed(TMMAbsorbedFailedReason.REASON_MAP_ZOOM_LEVEL);
        }
    }

    /**
     * Clears markers and stops loading but leaves the hub outline; the failure reaches the
     * listener only when hub display is on.
     */
    @Override
    public void onTraHubFail(int errCode, String errMsg) {
        if (isMapDestroyed() || !config.getIsOpen()) return;
        clearMarkers();
        stopLoadingAnima();
        if (config != null && config.isTraHubVisiable() && recommendSpotListener != null) {
            recommendSpotListener.attachedRecommendSpotFailed(TMMAbsorbedFailedReason.REASON_QEQUEST_FAIL);
        }
    }

    public void setRecommendSpotListener(TMMRBDataManager.TMMRecommendSpotListener listener) {
        this.recommendSpotListener = listener;
    }

    public void setPointAnimaListener(TMMRecommendedBoardManager.TMMPointAnimaListener pointAnimaListener) {
        this.pointAnimaListener = pointAnimaListener;
    }

    public void setConfig(TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig config) {
        this.config = config;
    }

    public void setUiStyle(TMMRecommendedBoardManager.TMMUIStyle uiStyle) {
        this.uiStyle = uiStyle;
    }

    /**
     * Wraps the spot's position and title as an attached RecommendSpotInfo for the listener; a
     * null spot reports nothing.
     */
    public void attachRecommendSpot(PointLeftTopAndRightBottom spot) {
        if (spot == null) return;
        RecommendSpotInfo info = new RecommendSpotInfo();
        info.setAttach(true);
        info.setLatLng(spot.latLng);
        info.setTitle(spot.title);
        if (recommendSpotListener != null) {
            recommendSpotListener.onAttachRecommendSpot(info);
        }
    }

    /**
     * On a miss, the outline and all hub state are reset. The zoom-level failure is reported only
     * when the configured minimum zoom exceeds the default, and onMovedOutTraHub fires only if the
     * previous state was inside. On a hit, the hub fields are stored and the new hit sub-fences
     * replace the selection and merge into hitSubFences. selectHitTraHub then handles the nearest
     * one.
     */
    @Override
    public void onTraHubBean(TMMTraHubBean bean) {
        if (isMapDestroyed() || !config.getIsOpen()) return;
        clearMarkers();
        stopLoadingAnima();
        if (!isHitTraHub(bean)) {
            removePolygon();
            if (config.getMinMapZoomLevel() > TMMRecommendedBoardManager.DEFAULT_MIN_ZOOM_LEVEL && recommendSpotListener != null) {
                recommendSpotListener.attachedRecommendSpotFailed(TMMAbsorbedFailedReason.REASON_MAP_ZOOM_LEVEL);
            }
            if (hubVisible && recommendSpotListener != null) {
                recommendSpotListener.onMovedOutTraHub();
            }
            hubVisible = false;
            if (selectedHitSubFences.size() != 0) {
                selectedHitSubFences.clear();
            }
            if (hitSubFences.size() != 0) {
                hitSubFences.clear();
            }
            if (subFences != null) {
                subFences.clear();
                subFences = null;
            }
            hubName = null;
            hubCategory = null;
            hubCategoryCode = 0;
            hubPolygon = null;
        } else {
            hubName = bean.getData().getDetail().getData().getName();
            hubCategory = bean.getData().getDetail().getData().getCategory();
            hubCategoryCode = bean.getData().getDetail().getData().getCategory_code();
            hubPolygon = bean.getData().getDetail().getData().getPolygon();
            // Cleared before filling so a hit without a hit_sub_fence list leaves the selection
            // empty.
            selectedHitSubFences.clear();
            if (bean.getData().getDetail().getData().getHit_sub_fence() != null) {
                selectedHitSubFences.addAll(bean.getData().getDetail().getData().getHit_sub_fence());
            }
            hitSubFences = RecoSpotHelper.mergeFences(hitSubFences, selectedHitSubFences);
            hubVisible = true;
            subFences = bean.getData().getDetail().getData().getSub_fence();
            List<List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean>> hits = RecoSpotHelper.collectHitData(selectedHitSubFences);
            selectHitTraHub(hits);
        }
    }

    @Override
    public void onTraHubModel(TMMTraHubModel model) {
        if (isMapDestroyed() || !config.getIsOpen()) return;
    }

    /**
     * Takes the index of the nearest fence from the per-fence hit lists and draws that sub-fence's
     * outline when the selection has an entry at that index. It rebuilds markers from that fence's
     * hit points and absorbs the spot nearest currentLatLng. It then reports onMovedInTraHub with
     * the stored hub fields.
     */
    public void selectHitTraHub(List<List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean>> allPois) {
        if (isMapDestroyed() || !config.getIsOpen() || allPois == null) return;
        int minIndex = RecoSpotHelper.findNearestFenceIndex(allPois);
        // An index at or past the list size, e.g. 2 for a two-entry list, means no usable fence
        // and nothing changes.
        if (minIndex >= allPois.size()) return;
        List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean> hitTraHubs = allPois.get(minIndex);
        removePolygon();
        TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean fence = null;
        if (selectedHitSubFences.size() != 0 && selectedHitSubFences.size() > minIndex) {
            fence = selectedHitSubFences.get(minIndex);
            String polygonStr = fence.getPolygon();
            drawHubPolygon(polygonStr);
            hitSubFenceName = fence.getName();
        }
        // Without a collision filter the outline is drawn but no markers or events follow.
        if (collideFilter == null) return;
        if (spotPoints.size() != 0) {
            spotPoints.clear();
        }
        spotPoints.addAll(collideFilter.calculateLabelPositions(HitSubFenceConverter.convertHitTraHubs(hitTraHubs)));
        addSpotMarkers(spotPoints);
        selectedPoint = RecoSpotHelper.findNearestPointByLatLng(spotPoints, currentLatLng, null);
        if (selectedPoint != null) {
            animateCameraTo(new LatLng(selectedPoint.latLng));
            attachRecommendSpot(selectedPoint);
        }
        // Putting the chosen fence at index 0 makes it the first hit_sub_fence entry in the event
        // below.
        if (fence != null) {
            selectedHitSubFences.remove(fence);
            selectedHitSubFences.add(0, fence);
        }
        hubVisible = true;
        if (recommendSpotListener != null) {
            TMMTraHubBean.TraObjBean.DetailBean.TraHubBean hubData = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean();
            hubData.setName(hubName);
            hubData.setCategory(hubCategory);
            hubData.setCategory_code(hubCategoryCode);
            hubData.setPolygon(hubPolygon);
            hubData.setHit_sub_fence(selectedHitSubFences);
            hubData.setSub_fence(subFences);
            recommendSpotListener.onMovedInTraHub(hubData);
        }
    }

    /**
     * Returns true when this update is handled here: an unchanged target, arrival of a started
     * move at selectedPoint, or a new absorption. Returns false when absorption is off or no spot
     * qualifies.
     */
    public boolean onCameraChanged(CameraPosition cameraPosition) {
        // Exact equality filters repeated updates with the same target before any absorption work.
        if (currentLatLng != null
                && currentLatLng.getLatitude() == cameraPosition.target.getLatitude()
                && currentLatLng.getLongitude() == cameraPosition.target.getLongitude()) {
            return true;
        }
        currentLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);

        // Example: moving is set and the new target is within 3E-6 of selectedPoint, so the move
        // counts as arrived and no new absorption starts.
        if (moving && RecoSpotHelper.isNearLatLng(selectedPoint, currentLatLng, distanceTolerance)) {
            moving = false;
            return true;
        }
        // Reached also while moving is still set but the target is not yet near selectedPoint.
        if (!config.isAbsorbed()) return false;
        selectedPoint = getAbsorbedSpot();
        if (selectedPoint != null) {
            animateCameraTo(selectedPoint.latLng);
            attachRecommendSpot(selectedPoint);
            return true;
        }
        return false;
    }

    /**
     * Returns false after re-selecting the tapped sub-fence, and true when no containing fence
     * exists or none matches hitSubFenceName. Markers and the selection are cleared as soon as any
     * fence contains the point, even if no name then matches.
     */
    public boolean selectSubFenceAt(LatLng point) {
        ArrayList<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> subs = findHitSubFences(point);
        if (subs == null || subs.size() == 0) return true;
        clearMarkers();
        selectedHitSubFences.clear();

        for (TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean fence : subs) {
            if (fence.getName().equals(hitSubFenceName)) {
                selectedHitSubFences.add(fence);
                List<List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean>> hits =
                        RecoSpotHelper.collectHitData(selectedHitSubFences);
                selectHitTraHub(hits);
                return false;
            }
        }
        return true;
    }

    /**
     * Full reset of overlays, listener, hub fields and lists; map, config, uiStyle, the animation
     * listener and the collision filter are left as they are.
     */
    public void clearAll() {
        removePolygon();
        clearMarkers();
        clearListener();
        hubName = null;
        hubCategory = null;
        hubCategoryCode = 0;
        hubPolygon = null;
        if (spotPoints != null) spotPoints.clear();
        if (hitSubFences != null) hitSubFences.clear();
        if (selectedHitSubFences != null) selectedHitSubFences.clear();
        if (rippleAnimListener != null) {
            rippleAnimListener = null;
        }
        if (subFences != null) {
            subFences.clear();
            subFences = null;
        }
    }

    public LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    public void removePolygon() {
        if (polygon != null) {
            polygon.remove();
        }
        polygon = null;
    }

    public void clearListener() {
        recommendSpotListener = null;
    }

    /**
     * Markers are removed only while the map is alive; spot points and the selection are cleared
     * in any case.
     */
    public void clearMarkers() {
        if (markers != null && map != null && !map.isDestroyed()) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
        if (spotPoints != null && spotPoints.size() != 0) {
            spotPoints.clear();
        }
        selectedPoint = null;
    }

    /**
     * Clears markers, outline and hit sub-fences, then reports a request failure without the
     * hub-visibility condition used by the hub failures.
     */
    @Override
    public void onRecommendspotFail(int errCode, String errMsg) {
        if (isMapDestroyed() || !config.getIsOpen()) return;
        clearMarkers();
        removePolygon();
        stopLoadingAnima();
        if (hitSubFences.size() != 0) {
            hitSubFences.clear();
        }
        if (recommendSpotListener != null) {
            recommendSpotListener.attachedRecommendSpotFailed(TMMAbsorbedFailedReason.REASON_QEQUEST_FAIL);
        }
    }

    /**
     * Resets the scene, places labels for the boarding points and adds markers. An empty result
     * reports no data. With absorption on, the nearest non-overlapping spot is absorbed, or a
     * distance failure is reported if none qualifies. With absorption off, markers stay shown and
     * the absorption-off reason is reported.
     */
    @Override
    public void onRecommendspotSuc(List<TMMRecommendSpotBean.BoardingPointBean> pointBeans) {
        if (isMapDestroyed() || !config.getIsOpen()) return;

        clearMarkers();
        removePolygon();
        stopLoadingAnima();
        polygon = null;
        if (hitSubFences.size() != 0) {
            hitSubFences.clear();
        }
        // Built once, with the map and the uiStyle current at this moment; the hub and sub-hub
        // paths reuse it.
        if (collideFilter == null) {
            collideFilter = new com.tencent.recommendspot.recospot.collide.LabelCollider(map, uiStyle);
        }
        if (spotPoints.size() != 0) {
            spotPoints.clear();
        }
        spotPoints.addAll(collideFilter.calculateLabelPositions(pointBeans));
        if (spotPoints.size() == 0) {
            if (recommendSpotListener != null) {
                recommendSpotListener.attachedRecommendSpotFailed(TMMAbsorbedFailedReason.REASON_NO_AVAILABLE_DATA);
            }
            return;
        }
        addSpotMarkers(spotPoints);
        if (config.isAbsorbed()) {
            selectedPoint = RecoSpotHelper.findNearestUnoverlappedPoint(spotPoints, config);
            if (selectedPoint != null) {
                animateCameraTo(new LatLng(selectedPoint.latLng));
                attachRecommendSpot(selectedPoint);
            } else if (recommendSpotListener != null) {
                recommendSpotListener.attachedRecommendSpotFailed(TMMAbsorbedFailedReason.REASON_DISTANCE);
            }
        } else if (recommendSpotListener != null) {
            recommendSpotListener.attachedRecommendSpotFailed(TMMAbsorbedFailedReason.REASON_ABSOR_BED_IS_FAISE);
        }
    }

    /**
     * Leaves markers and outline untouched; only reports, and only when hub display is on.
     */
    @Override
    public void onSubHubFail(int errCode, String errMsg) {
        if (isMapDestroyed() || !config.getIsOpen()) return;
        if (config != null && config.isTraHubVisiable() && recommendSpotListener != null) {
            recommendSpotListener.attachedRecommendSpotFailed(TMMAbsorbedFailedReason.REASON_QEQUEST_FAIL);
        }
    }

    /**
     * Draws the sub-hub outline and keeps hitSubFenceName when a known hit fence shares its name,
     * otherwise the previous name stays. It rebuilds markers from the sub-hub data and absorbs the
     * nearest non-overlapping spot, passing null instead of the config.
     */
    @Override
    public void onSubHubSuc(TMMSubTraHubBean.DataBeanX subHub) {
        if (isMapDestroyed() || !config.getIsOpen()) return;
        if (subHub == null || subHub.getDetail() == null) return;

        String polygonStr = subHub.getDetail().getPolygon();
        clearMarkers();
        removePolygon();
        drawHubPolygon(polygonStr);

        for (TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean hit : hitSubFences) {
            if (hit.getName().equals(subHub.getDetail().getName())) {
                hitSubFenceName = hit.getName();
                break;
            }
        }

        if (collideFilter == null) return;
        if (spotPoints.size() != 0) {
            spotPoints.clear();
        }
        spotPoints.addAll(collideFilter.calculateLabelPositions(HitSubFenceConverter.convertSubFenceData(subHub.getDetail().getData())));
        addSpotMarkers(spotPoints);

        selectedPoint = RecoSpotHelper.findNearestUnoverlappedPoint(spotPoints, null);
        if (selectedPoint != null) {
            animateCameraTo(new LatLng(selectedPoint.latLng));
            attachRecommendSpot(selectedPoint);
        }
    }

    /**
     * Added by CameraFinishCallback to the marker transition animator, one instance reused; when
     * that animation ends the ripple animation starts unless the map is gone.
     */
    class RippleAnimListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (isMapDestroyed()) return;
            pointAnimaListener.startRippleAnima();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}

/*
 * Shows a ride-hailing trip on a Tencent map: the driver's car marker, the route polyline, start,
 * end and via-point markers, and info bubbles with distance, time and fare. An order must be set
 * first, since setCarMarker does nothing until bizType is known. startSynchro then runs the
 * Tencent locus synchro listener. Each of its updates refills the shared routePoints list,
 * animates the car through the new locations, and draws a traffic-colored line. A background
 * HandlerThread erases the part of that line the car has passed. When the SDK sends no locations,
 * getPreTrack loads the trip from the server and startPreSynchro rebuilds the route from it, while
 * getRouteDriving asks the route service for a driving route.
 */
package com.caltevan.client.widget.tencentMap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.tmap.MapApis;
import com.caltevan.base.data.tmap.TMapRoute;
import com.caltevan.base.data.tmap.TxMapSearchResult;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tencentMap.SHelper;
import com.caltevan.base.widget.tencentMap.TMapWidget;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.widget.OnlineRuleDialog;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.CarpoolOrderResult;
import com.caltevan.client.data.entity.online.OnlineTripResult;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.data.enums.CalcWayType;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.map.carpreview.anima.MarkerTranslateAnimator;
import com.tencent.map.locussynchro.TencentLocusSynchro;
import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.RouteUploadError;
import com.tencent.map.locussynchro.model.SyncData;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.locussynchro.model.TrafficItem;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class OnlineTMap extends TMapWidget {

    /**
     * Used to build the rule dialog, inflate bubble and marker views, and show toasts.
     */
    private Context context;


    private OnlineRuleDialog ruleDialog;

    private OnRuleDialogListener ruleDialogListener;

    private OnDefaultRouteListener defaultRouteListener;

    /**
     * Erasable line drawn from sync data. While it is null, the next drawRoute or drawTrafficRoute
     * creates it; otherwise they only replace its points. stopSynchro and stopSynchroLine remove
     * it and set it back to null.
     */
    public Polyline polyline;
    /**
     * Separate line drawn from a getRouteDriving result. removeRouteDriving clears it before each
     * new route request and on every sync update, so the two lines do not pile up.
     */
    private Polyline routePolyline;
    /**
     * Shared working route for the current order. onSyncDataUpdated fills it from the SDK route
     * and startPreSynchro fills it from the server trip; both clear it first. setOrder(String,
     * int) also empties it.
     */
    private ArrayList<LatLng> routePoints =  new ArrayList<>();

    /**
     * Length in milliseconds of each MarkerTranslateAnimator run started by animateCar.
     */
    int animDuration = 5000;

    /**
     * Set only on the erase thread from the attached index of the latest location, with negative
     * values stored as 0. drawRoute and drawTrafficRoute use it to fit the camera to the part of
     * the route that is not yet passed.
     */
    int eraseStartIndex; //初始化删除的点的位置

    /**
     * Created and started on the first erase request, then quit and nulled by stopSynchro so that
     * a later request starts a new one.
     */
    HandlerThread eraseThread;

    /**
     * The single car marker. setCarMarker and addMarker create it only while it is null. After
     * that they change its title and window but not its position or icon; the position moves only
     * through the translate animator.
     */
    private Marker carMarker;
    /**
     * End point of the last animated batch. initSyncData puts it at the head of the next batch, so
     * the car moves on from where it stopped instead of jumping.
     */
    private LatLng lastPoint;

    /**
     * 费用
     */
    public static String priceText = "--元";
    /**
     * Price view from the most recent driving bubble. setPriceText writes the new price into it
     * directly without rebuilding the bubble.
     */
    TextView priceTextView;

    /**
     * Strings written only in the PICK_UP and PICK_UP_ED branches of setCarMarker and read by the
     * two getters below.
     */
    private String pickUpLeftTime;
    private String pickUpDistance;

    /**
     * 业务类型
     */
    private String bizType;
    private CarServiceState serviceState;
    private OnlineTMap.OnLeftTimeListener leftTimeListener;
    /**
     * Latest remaining distance and time. initSyncData keeps only positive values from sync data;
     * the string-origin getRouteDriving takes them from its route result.
     */
    private int leftDistance;
    private int leftTimeMinutes;

    private OnSearchAddressListener searchListener;

    /**
     * Order flags copied in by setOrder. offlineCalc and carpoolSucceed decide whether the DRIVING
     * bubble shows the fare; reserved goes to OnlineHelper.isDrawLine together with serviceState.
     */
    private boolean offlineCalc = false;
    private boolean carpoolSucceed = false;
    private boolean reserved = false;
    /**
     * When true, onSyncDataUpdated stops right after clearing routePoints, and onOrderInfoSynchro
     * fetches the server trip on every call.
     */
    private boolean preSynchro = false;
    private RuleResult priceRule;

    /**
     * Last location of the most recent sync batch. The erase handler reads its attached index to
     * know how far along the route the car is.
     */
    private SynchroLocation attachedLocation;
    private OnlineModel onlineModel = new OnlineModel();

    /**
     * Layout-inflation constructor; it also runs initView from the parent widget, which the
     * Activity constructor below does not.
     */
    public OnlineTMap(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView();
    }
    public OnlineTMap(Activity context) {
        super(context);
        this.context = context;
    }


    /**
     * 展示计算规则
     */
    private void showRuleDialog() {
        // With no rule loaded there is nothing to show. The price click handler asks
        // ruleDialogListener for a rule in that case instead.
        if (priceRule == null) {
            return;
        }
        if (ruleDialog == null) {
            // The dialog is built once; the current rule is passed to it before every show.
            ruleDialog = new OnlineRuleDialog(context);
        }
        ruleDialog.setData(priceRule);
        ruleDialog.show();
    }

    /**
     * Receives the first result of doSearchForAddress, after any distance sort, together with the
     * tag passed to that call.
     */
    public interface OnSearchAddressListener{
        void search(TxMapSearchResult.SearchInfo info, String tag);
    }

    private boolean firstSync = true;

    /**
     * 根据同步数据更新车辆位置并播放移动动画
     */
    private void initSyncData(SyncData syncData) {
        // Takes the order's remaining distance and time only when they are positive, so an update
        // that reports zero keeps the previous values.
        if(syncData == null) {
            return;
        }
        if(syncData.getOrder().getLeftDistance() > 0) {
            leftDistance = syncData.getOrder().getLeftDistance();
            LogF.e("testOnlineDistance","initSyncData tempDistance 赋值" + leftDistance);
        }
        if(syncData.getOrder().getLeftTime() > 0) {
            leftTimeMinutes = syncData.getOrder().getLeftTime();
        }
        double rotation = 0;

        // The first update places the marker at the first location, preferring the route-matched
        // coordinates. Later updates rely on the animation to move it.
        if(carMarker == null) {
            updateCarMarker(syncData, rotation);
        }
        ArrayList<SynchroLocation> locations = syncData.getLocations();

        // Example: with lastPoint P and new locations A, B, C, the car animates over P, A, B, C,
        // and C becomes the next lastPoint.
        if (locations != null && locations.size() != 0) {
            LatLng[] latLngs;
            LinkedList<LatLng> latLngList = new LinkedList<>(Arrays.asList(SHelper.getLatLngsBySynchroLocation(locations)));
            if (lastPoint != null) {
                latLngList.addFirst(lastPoint);
            }
            latLngs = latLngList.toArray(new LatLng[]{});
            attachedLocation = locations.get(locations.size() - 1);
            animateCar(latLngs, syncData);
            lastPoint = latLngs.length > 0 ? latLngs[latLngs.length - 1] : null;
        }
    }

    /**
     * 画轨迹线
     */
    private void drawRoute(SyncData syncData) {
        // Does nothing unless the sync data carries a route; the points come from routePoints, not
        // from syncData itself.
        if(syncData != null && syncData.getRoute() != null) {
            if(polyline == null) {
                //缩放地图级别

                List<LatLng> latLngs = new ArrayList<>();
                // On first draw only the unpassed part is used for camera fitting. For example,
                // with 50 route points and eraseStartIndex 20, the camera fits points 20 to 49,
                // while the line itself still holds all 50 points.
                if (eraseStartIndex > 0) {
                    for (int i = eraseStartIndex; i < routePoints.size(); i++) {
                        latLngs.add(routePoints.get(i));
                    }
                } else {
                    latLngs.addAll(routePoints);
                }
                // Margins of 32, 80, 32 and 300 dp are passed through Dip.dip2px.
                SHelper.fitsWithRoute(tencentMap, latLngs, Dip.dip2px(32), Dip.dip2px(80), Dip.dip2px(32), Dip.dip2px(300));
                polyline = tencentMap.addPolyline(new PolylineOptions()
                        .eraseColor(Color.TRANSPARENT)
                        .latLngs(routePoints)
                        .color(Color.parseColor("#1ADE8C"))
                        .arrow(true)
                );
            } else {
                // On later updates the camera fits the whole list. Setting the line erasable again
                // lets the erase thread keep trimming the new points.
                SHelper.fitsWithRoute(tencentMap, routePoints, Dip.dip2px(32), Dip.dip2px(80), Dip.dip2px(32), Dip.dip2px(300));
                polyline.setPoints(routePoints);
                polyline.setEraseable(true);
            }
        }
    }

    /**
     * 更新车辆Marker
     */
    private void updateCarMarker(SyncData syncData, double rotation) {
        LatLng lastLatLng;
        // Uses the first location of the batch; when the batch is empty, it uses the first route
        // point; with neither, no marker is placed.
        if(syncData.getLocations() != null && syncData.getLocations().size() > 0 &&  syncData.getLocations().get(0) != null) {
            SynchroLocation synchroLocation = syncData.getLocations().get(0);
            //路线匹配点的坐标
            double latitude  = synchroLocation.getAttachedLatitude() > 0 ? synchroLocation.getAttachedLatitude() : synchroLocation.getLatitude();
            double longitude = synchroLocation.getAttachedLongitude() > 0 ? synchroLocation.getAttachedLongitude() : synchroLocation.getLongitude();

            lastLatLng = new LatLng(latitude, longitude);

        } else {
            lastLatLng = routePoints.size() > 0 ? routePoints.get(0) : null;
        }
        LogF.e("testOnlineDistance","createCarMarker" + leftDistance);
        // Rotation is 0 here, and setCarMarker applies a rotation only when it is above 0, so the
        // new marker starts unrotated.
        if(lastLatLng != null) {
            setCarMarker(lastLatLng, leftDistance, leftTimeMinutes, rotation);
        }
    }

    //***********************动画部分**************************
    class EraseHandler extends Handler {
        public EraseHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Message 0 carries the car's current animated position.
                if(msg.what == 0) {
                    LatLng currentPoint = (LatLng) msg.obj;

                    if(attachedLocation != null) {
                        // Refreshes the start index from the latest attached location, storing
                        // negative indexes as 0, and then erases the line up to that index and
                        // point.
                        eraseStartIndex = attachedLocation.getAttachedIndex() >= 0 ? attachedLocation.getAttachedIndex() : 0;
                    }
                    if(currentPoint != null && polyline != null) {
                        polyline.eraseTo(attachedLocation != null ? attachedLocation.getAttachedIndex() : eraseStartIndex, currentPoint);
                    }
                    // Drops any erase requests still queued from earlier animation frames, so the
                    // thread does not work through a backlog.
                    eraseHandler.removeMessages(0);
                }
            } catch (Exception e) {
                // Any failure while erasing is logged and swallowed so that the handler thread
                // keeps running.
                LogF.e("tMap", "erase handler handle message error" + ":" + e.getMessage());
            }

        }
    }

    EraseHandler eraseHandler;

    /**
     * Starts the thread and handler lazily on the first frame, then posts one message per animated
     * point.
     */
    private void sendEraseMessage(LatLng currentPoint) {
        if (eraseThread == null) {
            eraseThread = new HandlerThread("car_erase_line");
            eraseThread.start();
        }
        if (eraseHandler == null) {
            eraseHandler = new EraseHandler(eraseThread.getLooper());
        }
        Message msg = Message.obtain();
        msg.obj = currentPoint;
        msg.what = 0;
        eraseHandler.sendMessage(msg);
    }


    /**
     * Puts the car at the first point and then moves it through every point over animDuration.
     * Each animated position is passed on to the eraser.
     */
    private void animateCar(LatLng[] latLngs, SyncData syncData) {
        if (latLngs == null || latLngs.length <= 0) {
            return;
        }
        setCarMarker(latLngs[0], leftDistance, leftTimeMinutes, 0);
        MarkerTranslateAnimator translateAnimator;
        translateAnimator = new MarkerTranslateAnimator(carMarker, animDuration, latLngs, true);
        translateAnimator.startAnimation();
        translateAnimator.setFloatValuesListener(currentPoint -> onAnimationValue(currentPoint));
    }

    private void onAnimationValue(LatLng currentPoint) {
        //删除过期的点
        sendEraseMessage(currentPoint);
    }

    /**
     * Requests a driving route between two saved places, sending each coordinate as a "lat,lng"
     * string, and removes any earlier route line first. Request errors are ignored.
     */
    public void getRouteDriving(SearchBean startBean, SearchBean endBean, boolean drawLine) {
        if(startBean == null || endBean == null) {
            return;
        }
        //开始地点
        String origin = startBean.getLat() + "," + startBean.getLng();
        String originId = startBean.getPoiId();
        //目的地
        String dest = endBean.getLat() + "," + endBean.getLng();
        String destId = endBean.getPoiId();

        removeRouteDriving();

        MapApis.getInstance().routeDriving(origin, originId, dest, destId, new SingleCallBack<TMapRoute>() {
            @Override
            public void onError(Throwable exp) {
            }

            @Override
            public void onResult(TMapRoute model) {
                onRouteResult(model);
            }

            public void onRouteResult(TMapRoute data) {
                // Returns early when there is no result or no route, so nothing on the map
                // changes.
                if(data == null || data.getResult() == null || data.getResult().getRoutes().size() <= 0) {
                    return;
                }

                Double[] points = data.getResult().getRoutes().get(0).getCoors();
                ArrayList<LatLng> lists = new ArrayList<>();
                // Coordinates arrive as a flat array of alternating latitude and longitude, so
                // each pair becomes one point. For example, [31.2, 121.4, 31.3, 121.5] gives two
                // points.
                for(int i = 0 ; i < points.length ; i = i + 2) {
                    lists.add(new LatLng(points[i],points[i + 1]));
                }

                // Fits the camera with a 480 dp value where the sync drawing uses 300.
                SHelper.fitsWithRoute(tencentMap, lists, Dip.dip2px(32), Dip.dip2px(80), Dip.dip2px(32), Dip.dip2px(480));

                // Draws the line only when both the order state and the caller allow it. Otherwise
                // the car is shown at the last saved point with a random rotation; 1 + random() *
                // 358 cast to int gives 1 to 358 degrees.
                if(OnlineHelper.isDrawLine(serviceState, reserved) && drawLine) {
                   routePolyline = tencentMap.addPolyline(new PolylineOptions()
                            .latLngs(lists)
                            .color(0xFF1ADE8C)
                            .arrow(true)
                    );
                } else {
                    setCarMarker(getLastLatlng(), 0,0, (int) (1 + Math.random()*358));
                }

                // Moves the caller's start and end beans onto the first and last route points
                // before adding their markers. A route with fewer than two points adds no markers.
                if(lists.size() > 1) {
                    startBean.setLat(lists.get(0).getLatitude());
                    startBean.setLng(lists.get(0).getLongitude());

                    endBean.setLat(lists.get(lists.size() - 1).getLatitude());
                    endBean.setLng(lists.get(lists.size() - 1).getLongitude());
                    addDefaultMarkPopup(startBean, endBean);
                }
            }
        });
    }

    /**
     * Origin is the point saved under savePoint when one exists, otherwise amapPoint. The origin
     * id is sent empty and the destination id as "0".
     */
    public void getRouteDriving(String savePoint, String amapPoint, SearchBean endBean) {

        if(endBean == null) {
            return;
        }

        removeRouteDriving();

        String origin = getLastPoint(savePoint);
        if(!TextUtil.isEmptyString(origin)) {
            LogF.e("saveLastDriverPoint","getRouteDriving:savePoint:" + origin);
        } else {
            //开始地点
            origin = amapPoint;
        }


        //目的地
        String dest = endBean.getLat() + "," + endBean.getLng();

        MapApis.getInstance().routeDriving(origin, "", dest, "0", new SingleCallBack<TMapRoute>() {
            @Override
            public void onError(Throwable exp) {
            }

            @Override
            public void onResult(TMapRoute model) {
                onRouteResult(model);
            }

            public void onRouteResult(TMapRoute data) {

                // The route is only used while a synchro object exists; stopSynchro nulls it, so a
                // reply that arrives after stopping draws nothing.
                if(tencentLocusSynchro == null) {
                    return;
                }

                if(data == null || data.getResult() == null || data.getResult().getRoutes().size() <= 0) {
                    return;
                }

                Double[] points = data.getResult().getRoutes().get(0).getCoors();
                ArrayList<LatLng> lists = new ArrayList<>();
                for(int i = 0 ; i < points.length ; i = i + 2) {
                    lists.add(new LatLng(points[i],points[i + 1]));
                }

                LogF.e("saveLastDriverPoint","轨迹同步前，初始化路径：" + JasonParsons.parseToString(data));

                SHelper.fitsWithRoute(tencentMap, lists, Dip.dip2px(32), Dip.dip2px(80), Dip.dip2px(32), Dip.dip2px(300));

                // Sets up the car and the remaining figures from the route when no car marker
                // exists yet or no line is to be drawn.
                if(carMarker == null || !OnlineHelper.isDrawLine(serviceState, reserved)) {
                    leftDistance = data.getResult().getRoutes().get(0).getDistance();
                    LogF.e("testOnlineDistance","getRouteDriving tempDistance 赋值" + leftDistance);
                    leftTimeMinutes = data.getResult().getRoutes().get(0).getDuration();
                    double rotation = 0;
                    if(lists.size() > 1) {
                        double dy = lists.get(1).getLatitude() - lists.get(0).getLatitude();
                        double dx = lists.get(1).getLongitude() - lists.get(0).getLongitude();
                        // Heading of the first segment in degrees: atan2 in radians times 360 /
                        // 2π, plus 90. For example, a segment going due east has dy 0 and dx > 0,
                        // so atan2 is 0 and the rotation is 90.
                        rotation = Math.atan2(dy,dx) * 360 / (2 * Math.PI) + 90;
                        LogF.e("testOnlineDistance","getRouteDriving 获取驾车路径points>0");
                        setCarMarker(lists.get(0), data.getResult().getRoutes().get(0).getDistance(),  data.getResult().getRoutes().get(0).getDuration(), rotation);
                    } else if(lists.size() > 0){
                        LogF.e("testOnlineDistance","getRouteDriving 获取驾车路径points==0");
                        setCarMarker(lists.get(0), data.getResult().getRoutes().get(0).getDistance(),  data.getResult().getRoutes().get(0).getDuration(),rotation);
                    }
                    if(leftTimeListener != null) {
                        // Turns the duration in minutes into milliseconds and passes the listener
                        // a time formatted as HH:mm. For example, 12 minutes gives 720000 ms.
                        long preTime = data.getResult().getRoutes().get(0).getDuration() * 60 * 1000;
                        leftTimeListener.leftTime(DateUtil.afterDate(preTime, "HH:mm"));
                    }
                    // By this point a marker usually exists, so this call mainly refreshes the
                    // title with the stored distance and time; the random rotation applies only if
                    // it creates the marker.
                    setCarMarker(getLastLatlng(), leftDistance, leftTimeMinutes, (int) (1 + Math.random()*358));
                }


                if(OnlineHelper.isDrawLine(serviceState, reserved)) {
                    // The plain route line is drawn only while there is no sync line and no route
                    // points, so the synchro route takes precedence.
                    if(polyline == null && routePoints.size() == 0) {
                        routePolyline = tencentMap.addPolyline(new PolylineOptions()
                                .latLngs(lists)
                                .color(0xFF1ADE8C)
                                .arrow(true)
                        );
                    }

                }
            }
        });
    }

    /**
     * Needs an order with an id; the trip is requested by orderNo.
     */
    public void getPreTrack() {
        if(order == null || order.getOrderId() == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("orderNo", order.getOrderId());

        onlineModel.getOnlineTrip(map, new SingleCallBack<BaseResult<OnlineTripResult>>() {
            @Override
            public void onError(Throwable exp) {
                // On failure the listener gets the last car position as "lat,lng" to draw a
                // fallback line; with no known position nothing is drawn.
                if(defaultRouteListener != null && lastPoint != null) {
                    defaultRouteListener.drawDefaultLine(lastPoint.getLatitude() + "," + lastPoint.getLongitude());
                }
            }

            @Override
            public void onResult(BaseResult<OnlineTripResult> model) {
                onTripResult(model);
            }

            public void onTripResult(BaseResult<OnlineTripResult> result) {
                // A successful reply rebuilds the route through startPreSynchro; any other reply
                // takes the same fallback as a network error.
                if(result.isSuccessWithOutMsg()) {
                    startPreSynchro(result.getBody());
                } else {
                    if(defaultRouteListener != null && lastPoint != null) {
                        defaultRouteListener.drawDefaultLine(lastPoint.getLatitude() + "," + lastPoint.getLongitude());
                    }
                }
            }
        });
    }

    public interface OnDefaultRouteListener{
        /**
         * origin is the last known car position formatted as "lat,lng".
         */
        void drawDefaultLine(String origin);
    }

    public interface OnRuleDialogListener {
        /**
         * Called when the price area of the driving bubble is tapped and no price rule has been
         * set yet.
         */
        void onRule();
    }

    /**
     * 行程中显示的带金额气泡
     */
    private void showDrivingWindow(Marker marker) {
        // The adapter is set on the whole map, so whichever show method ran last decides how every
        // info window is built.
        tencentMap.setInfoWindowAdapter(drivingInfoAdapter);
        if (marker == null) {
            return;
        }
        marker.showInfoWindow();
        marker.refreshInfoWindow();
    }
    /**
     * Bubble for the DRIVING state while the fare is shown: it holds the remaining distance and
     * time plus a tappable price area.
     */
    TencentMap.InfoWindowAdapter drivingInfoAdapter = new TencentMap.InfoWindowAdapter() {

        View infoView;
        TextView bubbleView;

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        @Override
        public View getInfoWindow(final Marker marker) {
            if (marker != null) {
                // A new view is inflated on every call, and priceTextView is repointed to it so
                // that setPriceText updates the bubble on screen.
                infoView = View.inflate(context, R.layout.popup_car_show_driving, null);
                bubbleView = infoView.findViewById(R.id.online_show_driving_bobble);

                if(!TextUtil.isEmptyString(marker.getTitle())) {
                    // A leading space is added before the title. Both numbers are then colored:
                    // from index 4 to the first line break, and from just after the four
                    // characters of "预计还需" to the end. For example, in " 距终点D\n 预计还需T分钟", index 4
                    // is where D starts.
                    String titleStr = " " + marker.getTitle();
                    if(titleStr.contains("预计还需")) {
                        SpannableString spannableString=new SpannableString(titleStr);
                        int n = titleStr.indexOf("\n");//记住位置
                        int a = titleStr.indexOf("预计还需") + 4;//记住位置
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_3)), 4, n, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_3)), a, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        bubbleView.setText(spannableString);
                    } else {
                        bubbleView.setText(titleStr);
                    }
                }

                priceTextView = infoView.findViewById(R.id.online_show_driving_price);
                priceTextView.setText(priceText);

                LogF.e("setPriceText", "展示金额:" + priceText  );

                infoView.findViewById(R.id.online_show_driving_price_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a rule, the listener is asked for one; setPriceRule then shows
                        // the dialog as soon as a rule is set.
                        if (priceRule == null) {
                            if (ruleDialogListener != null) {
                                ruleDialogListener.onRule();
                            }
                        } else {
                            showRuleDialog();
                        }
                    }
                });
                return infoView;
            }
            return null;
        }
    };

    /**
     * 显示行程气泡
     */
    private void showTripWindow(Marker marker) {
        tencentMap.setInfoWindowAdapter(tripInfoAdapter);
        if (marker == null) {
            return;
        }
        marker.showInfoWindow();
        marker.refreshInfoWindow();
    }
    TencentMap.InfoWindowAdapter tripInfoAdapter = new TencentMap.InfoWindowAdapter() {

        View infoView;
        TextView bubbleView;

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        @Override
        public View getInfoWindow(final Marker marker) {
            if (marker != null) {
                infoView = View.inflate(context, R.layout.popup_car_show_trip, null);
                bubbleView = infoView.findViewById(R.id.online_show_trip_bobble);

                if(!TextUtil.isEmptyString(marker.getTitle())) {
                    String titleStr = " " + marker.getTitle();
                    if(titleStr.contains("预计还需")) {
                        SpannableString spannableString=new SpannableString(titleStr);
                        int n = titleStr.indexOf("\n");//记住位置
                        int a = titleStr.indexOf("预计还需") + 4;//记住位置
                        // The first colored run starts at 4 for " 距终点" titles and at 3 otherwise.
                        // For example, " 距您D\n 预计还需T分钟" has D at index 3, after the space and the
                        // two-character prefix.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_3)), titleStr.startsWith(" 距终点") ? 4 : 3, n, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_3)), a, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        bubbleView.setText(spannableString);
                    } else {
                        bubbleView.setText(titleStr);
                    }
                }

                return infoView;
            }
            return null;
        }
    };
    /**
     * 显示司机
     */
    private void showDriverWindow(Marker marker) {
        tencentMap.setInfoWindowAdapter(driverInfoAdapter);
        if (marker == null) {
            return;
        }
        marker.showInfoWindow();
        marker.refreshInfoWindow();
    }
    TencentMap.InfoWindowAdapter driverInfoAdapter = new TencentMap.InfoWindowAdapter() {

        View infoView;
        TextView bubbleView;

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        @Override
        public View getInfoWindow(final Marker marker) {
            if (marker != null) {
                infoView = View.inflate(context, R.layout.popup_car_show_driver, null);
                bubbleView = infoView.findViewById(R.id.online_show_driver_bobble);
                // A marker with no title shows the literal text "null".
                bubbleView.setText(marker.getTitle() != null ? marker.getTitle() : "null");
                return infoView;
            }
            return null;
        }
    };

    /**
     * Like drawRoute, but when the line is first created each point gets the color of its traffic
     * segment. Later calls only replace the points, so the colors set at creation stay.
     */
    private void drawTrafficRoute(SyncData syncData) {

        if(syncData != null && syncData.getRoute() != null) {
            if(polyline == null) {
                // 构建交通态信息
                ArrayList<TrafficItem> trafficItems = syncData.getRoute().getTrafficItems();
                int lenPoint = SHelper.transformLatLngs(syncData.getRoute().getRoutePoints()).size();
                int lenTraffic = trafficItems.size();
                int[] colors = new int[lenPoint];
                int[] indexes = new int[lenPoint];
                int ti = 0;
                // Colors are written in order through a running index ti, one slot for each step
                // from fromIndex toward toIndex. For example, with 6 points and items 0→3 colored
                // A and 3→5 colored B, slots 0 to 2 get A and 3 to 4 get B. The from == lenPoint -
                // 1 case then fills slot 5 with B.
                for (int i = 0; i < lenTraffic; i++) {
                    int from = trafficItems.get(i).getFromIndex();
                    int to = trafficItems.get(i).getToIndex();
                    int color = SHelper.getTrafficColor(trafficItems.get(i).getTraffic());
                    while ((from < to || from == lenPoint - 1) && ti < lenPoint) {
                        colors[ti] = color;
                        indexes[ti] = ti;
                        ti++;
                        from++;
                    }
                }
                //缩放地图级别

                List<LatLng> latLngs = new ArrayList<>();
                if (eraseStartIndex > 0) {
                    for (int i = eraseStartIndex; i < routePoints.size(); i++) {
                        latLngs.add(routePoints.get(i));
                    }
                } else {
                    latLngs.addAll(routePoints);
                }
                SHelper.fitsWithRoute(tencentMap, latLngs, Dip.dip2px(32), Dip.dip2px(80), Dip.dip2px(32), Dip.dip2px(300));
                // 构建折线
                polyline = tencentMap.addPolyline(new PolylineOptions()
                        .eraseColor(Color.TRANSPARENT)
                        .latLngs(routePoints)
                        .colors(colors, indexes)
                        .arrow(true)
                );

            } else {
                // 更新交通态
                SHelper.fitsWithRoute(tencentMap, routePoints, Dip.dip2px(32), Dip.dip2px(80), Dip.dip2px(32), Dip.dip2px(300));
                polyline.setPoints(routePoints);
                polyline.setEraseable(true);
            }

        }
    }

    /**
     * 添加起终点标记
     */
    public void addDefaultMarkPopup(SearchBean start, SearchBean end) {
        if (start != null) {
            if(serviceState == CarServiceState.PRE_DRIVER || serviceState == CarServiceState.VEHICLE_TIMEOUT) {
                addPointOtherMark(new LatLng(start.getLatDouble(),start.getLngDouble()), getPointTextMark(start.getTitle(), R.mipmap.car_start_icon_1));
            } else {
                addPointCustomMark(start, getPointMark(start.getTitle(), R.mipmap.car_start_icon_1));
            }

        }
        if (end != null) {
            if (serviceState == CarServiceState.ARRIVE) {
                addPointCustomMark(end, R.mipmap.car_end_icon_1);
            } else {
                addPointCustomMark(end, getPointMark(end.getTitle(), R.mipmap.car_end_icon_1));
            }

        }
    }

    /**
     * Same choices as above, but the given resource is used for both ends. The waiting states use
     * a plain icon for the start instead of the text view.
     */
    public void addDefaultMarkPopup(SearchBean start, SearchBean end, int resourceId) {
        if (start != null) {
            if(serviceState == CarServiceState.PRE_DRIVER || serviceState == CarServiceState.VEHICLE_TIMEOUT) {
                addPointCustomMark(start, resourceId);
            } else {
                addPointCustomMark(start, getPointMark(start.getTitle(), resourceId));
            }

        }
        if (end != null) {
            if (serviceState == CarServiceState.ARRIVE) {
                addPointCustomMark(end, resourceId);
            } else {
                addPointCustomMark(end, getPointMark(end.getTitle(), resourceId));
            }

        }
    }


    /**
     * Shares the carMarker field with setCarMarker. The icon and info window adapter apply only
     * when the marker is created; an existing marker just gets the new title and a refreshed
     * window.
     */
    public void addMarker(SearchBean middle, String title, int mipmap, TencentMap.InfoWindowAdapter infoWindowAdapter) {

        LatLng lastPoint = new LatLng(middle.getLatDouble(),middle.getLngDouble());

        MarkerOptions optionMarker = new MarkerOptions(lastPoint).anchor(0.5f,1).icon(BitmapDescriptorFactory.fromResource(mipmap));

        if(carMarker == null) {
            carMarker = tencentMap.addMarker(optionMarker);
            carMarker.setClickable(false);
            addInfoWindow(carMarker, infoWindowAdapter);
            carMarker.setTitle(title);
        } else {
            carMarker.setTitle(title);
            carMarker.refreshInfoWindow();
        }
    }


    /**
     * Adds a non-clickable marker anchored at its bottom center and records it in onlineMarkers; a
     * null start adds nothing.
     */
    public void addPointCustomMark(SearchBean start,int drawRes) {
        Marker marker;
        if(start !=null){
            BitmapDescriptor marketIcon = BitmapDescriptorFactory.fromResource(drawRes);
            marker = tencentMap.addMarker(new MarkerOptions(new LatLng(start.getLatDouble(),start.getLngDouble())).icon(marketIcon).anchor(0.5f,1));
            if(marker != null) {
                marker.setClickable(false);
            }
            onlineMarkers.add(marker);
        }
    }

    /**
     * Same as above, but the icon is a bitmap drawn from the given view.
     */
    public void addPointCustomMark(SearchBean start, View view) {
        Marker marker;
        if(start !=null){
            BitmapDescriptor marketIcon = BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(view));
            marker = tencentMap.addMarker(new MarkerOptions(new LatLng(start.getLatDouble(),start.getLngDouble())).icon(marketIcon).anchor(0.5f,1));
            if(marker != null) {
                marker.setClickable(false);
            }
            onlineMarkers.add(marker);
        }
    }


    public void addPointCustomMark(LatLng latLng, View view) {
        Marker marker;
        if(latLng !=null){
            BitmapDescriptor marketIcon = BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(view));
            marker = tencentMap.addMarker(new MarkerOptions(latLng).icon(marketIcon).anchor(0.5f,1));
            if(marker != null) {
                marker.setClickable(false);
            }
            onlineMarkers.add(marker);
        }
    }

    /**
     * 添加其他icon
     */
    public void addPointOtherMark(LatLng latLng, View view) {
        Marker marker;
        if(latLng !=null){
            BitmapDescriptor marketIcon = BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(view));
            marker = tencentMap.addMarker(new MarkerOptions(latLng).icon(marketIcon).anchor(0.5f,1));
            if(marker != null) {
                marker.setClickable(false);
            }
            otherMarkers.add(marker);
        }
    }

    /**
     * Inflates popup_car_online_1 with the given title and icon; callers turn the view into a
     * marker bitmap.
     */
    public View getPointMark(String title, int mipmap) {
        View pointView = LayoutInflater.from(context).inflate(R.layout.popup_car_online_1, null);
        TextView mBobbleView = (TextView) pointView.findViewById(R.id.online_popup_bobble_1);
        ImageView mIconView = (ImageView) pointView.findViewById(R.id.online_popup_pic_1);
        mBobbleView.setText(title);
        mIconView.setImageResource(mipmap);
        return pointView;
    }

    public View getPointTextMark(String title, int mipmap) {
        View endView = LayoutInflater.from(context).inflate(R.layout.popup_car_text_icon,null);
        ImageView endIcon = endView.findViewById(R.id.online_end_icon);
        TextView endName = endView.findViewById(R.id.online_end_name);
        endIcon.setImageResource(mipmap);
        endName.setText(title);
        // Left padding grows with the title: 5 dp plus 14 dp per character. For example, a
        // 4-character title gives 61 dp.
        endView.setPadding(Dip.dip2px(5 + title.length() * 14),0,0,0);
        return endView;
    }


    /**
     * Returns null when there is no car marker.
     */
    public LatLng getMarkerLatLng() {
        if(carMarker == null) {
            return null;
        }
        return carMarker.getPosition();
    }

    /**
     * 设置司机位置
     * @param lastPoint 点
     * @param distance 距离
     * @param duration 时间
     * @param rotation 角度
     */
    public void setCarMarker(LatLng lastPoint, int distance, int duration,double rotation) {
        // bizType is set only by the two setOrder overloads that take a result, so this does
        // nothing until one of them has run. The order must also be set, because the point is
        // saved under its id.
        if(lastPoint == null || bizType == null) {
            return;
        }
        saveLastPoint(order.getOrderId(),lastPoint.latitude + "," + lastPoint.longitude);
        int landMark = R.mipmap.car_driver_location_black;
        // Icon by business type: quick orders get white, taxi-hailing gets orange, and every other
        // type keeps black.
        if(bizType.equals(OnlineBizType.BIZ_TYPE_QUICK.getType())) {
            landMark = R.mipmap.car_driver_location_white;
        } else if(bizType.equals(OnlineBizType.CAR_HAILING_TAXI.getType())) {
            landMark = R.mipmap.car_driver_location_orange;
        }

        MarkerOptions optionMarker=new MarkerOptions(lastPoint)
                .anchor(0.5f,0.5f)
                .icon(BitmapDescriptorFactory.fromResource(landMark))
                .flat(true)
                .viewInfoWindow(true)
                .clockwise(false);
        // A rotation of 0 or below is not applied, which is why callers pass a random 1 to 358
        // when they want some heading.
        if(rotation > 0) {
            optionMarker.rotation((float) rotation);
        }
        if(carMarker == null) {
            carMarker = tencentMap.addMarker(optionMarker);
        }

        carMarker.setClickable(false);

        // Picks the bubble and title from serviceState. In the arrived, waiting and timeout states
        // the sync line is stopped as well.
        if(serviceState != null && carMarker != null) {
            if(serviceState == CarServiceState.PRE_DRIVER) {
                showDriverWindow(carMarker);
                carMarker.setTitle("车辆已到达，即将出发");
                stopSynchroLine();
            } else if(serviceState == CarServiceState.VEHICLE_TIMEOUT) {
                showDriverWindow(carMarker);
                carMarker.setTitle("开始计算超时等待费");
                stopSynchroLine();
            } else if(serviceState == CarServiceState.ARRIVE){   //到达目的地
                showDriverWindow(carMarker);
                carMarker.setTitle("已到达目的地");
                stopSynchroLine();
            } else if (serviceState == CarServiceState.PICK_UP || serviceState == CarServiceState.PICK_UP_ED) {
                String leftTimeStr = "--";
                // A distance or duration of 0 shows "--" instead of a number.
                if(duration != 0) {
                    leftTimeStr = duration + "";
                }
                pickUpLeftTime = leftTimeStr;

                String leftDistanceStr = "--公里";
                if(distance != 0) {
                    leftDistanceStr = TextUtil.caluaDistance(distance);
                }

                pickUpDistance = leftDistanceStr;
                showTripWindow(carMarker);
                carMarker.setTitle( "距您" + pickUpDistance + "\n " + "预计还需" + pickUpLeftTime + "分钟");
            } else if(serviceState == CarServiceState.DRIVING) {

                String leftTimeStr = "--";

                if(duration != 0) {
                    leftTimeStr = duration + "";
                }

                String leftDistanceStr = "--公里";

                if(distance != 0) {
                    leftDistanceStr = TextUtil.caluaDistance(distance);
                }

                // The fare bubble is used only for orders that are neither calculated offline nor
                // a successful carpool; those get the plain trip bubble.
                if(!offlineCalc && !carpoolSucceed) {
                    showDrivingWindow(carMarker);
                } else {
                    showTripWindow(carMarker);
                }
                carMarker.setTitle("距终点" + leftDistanceStr + "\n " + "预计还需" + leftTimeStr + "分钟");
            }
        }
    }

    /**
     * This also sets tencentLocusSynchro to null, which the route and sync callbacks check before
     * drawing. The carMarker field is cleared here as well.
     */
    public void stopSynchro() {
        // Turns traffic display off. The erase thread is quit and its handler dropped, so the next
        // animation creates new ones.
        tencentMap.setTrafficEnabled(false);
        LogF.e("synchro", "stopSynchro:" + carMarker);
        if(tencentLocusSynchro != null) {
            tencentLocusSynchro.stop();
            tencentLocusSynchro = null;
        }

        if(polyline != null) {
            polyline.remove();
            polyline = null;
        }

        if(carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }

        if(eraseThread != null) {
            eraseThread.quit();
            eraseThread = null;
            eraseHandler = null;
        }
    }


    /**
     * Unlike stopSynchro, this keeps the synchro reference and the car marker. Callbacks that
     * check the reference for null keep working, and the car stays on the map.
     */
    public void stopSynchroLine() {
        if(tencentLocusSynchro != null) {
            tencentLocusSynchro.stop();
        }
        if(polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /**
     * 删除路线
     */
    public void removeRouteDriving() {
        if(routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
    }

    /**
     * 删除司机marker
     */
    public void removeCarMark() {
        if(carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
    }
    /**
     * Empty until a pick-up title has been built.
     */
    public String getPickUpDistance() {
        if(pickUpDistance == null) {
            return "";
        }
        return TextUtil.subZeroAndDot(pickUpDistance);
    }

    public String getPickUpLeftTime() {
        return pickUpLeftTime == null ? "" : pickUpLeftTime;
    }

    /**
     * Maps the result's service state to the synchro order status and copies the business type and
     * flags. It also turns preSynchro off so that SDK updates are drawn again.
     */
    public void setOrder(OrderDetailResult result) {
        String orderId = result.getOrderNo();
        LogF.e("onlineOrder","当前订单号：" + orderId);
        // The status comes from the state of the passed result.
        int status = OnlineHelper.getOrderState(result.getServiceState());
        preSynchro = false;
        order = new Order(orderId, status);
        bizType = result.getBizNo().getType();
        serviceState = result.getServiceState();
        offlineCalc = result.getCalcWay().equals(CalcWayType.OFFLINE.getType());
        carpoolSucceed = OnlineHelper.isCarpoolSucceed(result);
        reserved = result.getReserved() == BooleanType.TRUE;
    }

    /**
     * Carpool orders always count as a successful carpool, so in DRIVING they show the trip bubble
     * instead of the fare bubble.
     */
    public void setOrder(CarpoolOrderResult result, String bizType) {
        String orderId = result.getOrderNo();
        LogF.e("onlineOrder", "当前订单号：" + orderId);
        int status = OnlineHelper.getOrderState(CarServiceState.typeOf(result.getServiceState()));
        preSynchro = false;
        this.order = new Order(orderId, status);
        this.bizType = bizType;
        this.serviceState = CarServiceState.typeOf(result.getServiceState());
        offlineCalc = false;
        carpoolSucceed = true;
        reserved = false;
    }

    /**
     * Resets the per-trip data: fare text, last point, route points and saved driver point. It
     * leaves bizType and serviceState as they were.
     */
    public void setOrder(String orderId, int status) {
        priceText = "--元";
        this.order = new Order(orderId, status);
        lastPoint = null;
        if(routePoints != null && routePoints.size() > 0) {
            routePoints.clear();
        }
        saveLastDriverPoint = "";
    }

    public boolean isPreSynchro() {
        return preSynchro;
    }

    public void setPreSynchro(boolean preSynchro) {
        this.preSynchro = preSynchro;
    }

    /**
     * Setting a non-null rule opens the dialog immediately.
     */
    public void setPriceRule(RuleResult result) {
        priceRule = result;
        showRuleDialog();
    }

    /**
     * 设置金额
     */
    public void setPriceText(String price) {
        LogF.e("setPriceText", "刷新金额展示:" + price  );
        // For example, "12.5" becomes "12.5元". Because priceText is static, later bubbles in any
        // instance show it until setOrder(String, int) resets it.
        priceText = price + "元";
        if(priceTextView != null) {
            priceTextView.setText(priceText);
        }
    }

    /**
     * Ignored while no order is set, because the point is stored under the order id.
     */
    public void setLastPoint(LatLng lastPoint) {
        if(order == null) {
            return;
        }
        this.lastPoint = lastPoint;
        saveLastPoint(order.getOrderId(), lastPoint.getLatitude() + "," + lastPoint.getLongitude());
    }

    /**
     * 设置预计到达时间监听
     */
    public void setLeftTimeListener(OnlineTMap.OnLeftTimeListener listener) {
        this.leftTimeListener = listener;
    }

    public void setOnRuleDialogListener(OnRuleDialogListener listener) {
        this.ruleDialogListener = listener;
    }
    public void setOnSearchAddressListener(OnSearchAddressListener listener) {
        this.searchListener = listener;
    }

    public void setDefaultRouteListener(OnDefaultRouteListener listener) {
         defaultRouteListener= listener;
    }

    @Override
    public void refreshChild() {
        removeCarMark();
        stopSynchro();
        removeRouteDriving();
    }

    public void doSearchForAddress(String address, double lat, double lng, String cityCode, int radius, final String tag) {
        String location = lat + "," + lng;
        // The location is sent as "lat,lng". A reply with status 0 is a success; any other status
        // shows the server message as a toast.
        MapApis.getInstance().searchQuery(address, location, cityCode, radius, new SingleCallBack<TxMapSearchResult>() {
            @Override
            public void onError(Throwable exp) {
                ToastUtil.showShortToast(context, "网络异常:" + exp);
            }

            @Override
            public void onResult(TxMapSearchResult model) {
                onSearchResult(model);
            }

            public void onSearchResult(TxMapSearchResult data) {
                if(data.getStatus() == 0) {
                    if(searchListener  != null) {
                        List<TxMapSearchResult.SearchInfo> searchInfos = data.getData();
                        // Results are sorted with the comparator only when both coordinates are
                        // positive; otherwise the service's order is kept. Only the first result
                        // goes to the listener.
                        if(lat > 0 && lng > 0 && searchInfos != null && searchInfos.size() > 0) {
                            Collections.sort(searchInfos, comparator);
                        }
                        if(searchInfos != null && searchInfos.size() > 0) {
                            searchListener.search(searchInfos.get(0), tag);
                        }
                    }
                } else {
                    ToastUtil.showShortToast(context, data.getMessage());
                }
            }
        });
    }

    /**
     * 开始同步
     */
    public void startSynchro() {

        LogF.e("onlineOrder", "开启司乘同时显示");
        // Needs tencentLocusSynchro to be set beforehand; any exception from starting is logged
        // rather than thrown.
        try {
            tencentLocusSynchro.start(new TencentLocusSynchro.DataSyncListener() {
                @Override
                public void onRouteUploadFailed(RouteUploadError routeUploadError) {
                    LogF.e("startSynchro", "onRouteUploadFailed:" + routeUploadError.getErrorMsg() + "  errorCode:" + routeUploadError.getErrorCode());
                }

                @Override
                public void onRouteUploadComplete() {
                    LogF.e("startSynchro", "onRouteUploadComplete");
                }

                @Override
                public void onLocationUploadFailed(RouteUploadError routeUploadError) {
                    LogF.e("startSynchro", "onRouteUploadFailed");
                }

                @Override
                public void onLocationUploadComplete() {
                    LogF.e("startSynchro", "onLocationUploadComplete");
                }

                @Override
                public Order onOrderInfoSynchro() {

                    //如果没有接口轨迹时就从接口获取一次
                    if(routePoints.size() == 0 || preSynchro) {
                        LogF.e("startSynchro", "使用接口初始轨迹" + routePoints.size() +  preSynchro);
                        getPreTrack();
                    }
                    return order;
                }

                @Override
                public void onSyncDataUpdated(SyncData syncData) {

                    // A null synchro means stopSynchro already ran, so this update only makes sure
                    // everything is torn down.
                    if(tencentLocusSynchro == null) {
                        stopSynchro();
                        return;
                    }


                    LogF.e("startSynchro", JasonParsons.parseToString(syncData));

                    // Sync data replaces the plain route line from getRouteDriving.
                    removeRouteDriving();
                    if(syncData.getOrder() != null) {
                        // Copies the status into the shared order, which the next
                        // onOrderInfoSynchro returns to the SDK.
                        order.setOrderStatus(syncData.getOrder().getOrderStatus());
                    }

                    if(leftTimeListener != null && syncData.getOrder() != null) {
                        long preTime = syncData.getOrder().getLeftTime() * 60 * 1000;
                        leftTimeListener.leftTime(DateUtil.afterDate(preTime, "HH:mm"));
                    }

                    // The route is rebuilt from scratch on each update. In preSynchro mode the
                    // list is left empty and nothing is redrawn, while the existing line keeps its
                    // points.
                    if(routePoints.size() != 0) {
                        routePoints.clear();
                    }

                    if(preSynchro) {
                        return;
                    }


                    //有SDK轨迹点时使用腾讯SDK轨迹
                    if(syncData.getLocations() != null && syncData.getLocations().size() > 0) {

                        LogF.e("startSynchro", "使用腾讯sdk轨迹");
                        // 转一下腾讯坐标点
                        routePoints.addAll(Objects.requireNonNull(SHelper.transformLatLngs(syncData.getRoute().getRoutePoints())));
                        if(!OnlineHelper.isDrawLine(serviceState, reserved)) {
                            setCarMarker(getLastLatlng(), 0,0, (int) (1 + Math.random()*358));
                        } else {
                            initSyncData(syncData);
                            drawTrafficRoute(syncData);
                        }

                    } else {
                        // With no SDK locations, the route falls back to the server trip.
                        LogF.e("startSynchro", "使用接口轨迹");
                        getPreTrack();
                    }
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
            LogF.e("startSynchro", "startSynchro Exception", e);
        }

    }

    public void startPreSynchro(OnlineTripResult onlineTrip) {
        if(leftTimeListener != null) {
            // preUseTime is in minutes; it is turned into milliseconds and passed to the listener
            // as a time formatted as HH:mm.
            long preTime = onlineTrip.getPreUseTimeInt() * 60 * 1000;
            leftTimeListener.leftTime(DateUtil.afterDate(preTime, "HH:mm"));
        }

        if(routePoints.size() != 0) {
            routePoints.clear();
        }

        ArrayList<com.tencent.map.locussynchro.model.LatLng> lists = new ArrayList<>();
        // Each path point goes into routePoints and into a parallel synchro LatLng list that is
        // used to build SyncData.
        for(int i = 0 ; i < onlineTrip.getPaths().size() ; i++) {
            double lat = onlineTrip.getPaths().get(i).getLatDouble();
            double lon = onlineTrip.getPaths().get(i).getLngDouble();
            LatLng latLng = new LatLng(lat,lon);
            routePoints.add(latLng);
            lists.add(new com.tencent.map.locussynchro.model.LatLng(lat, lon));
            String isVia = onlineTrip.getPaths().get(i).getViaed();
            // For a via point, every marker in otherMarkers is removed first, including a
            // waiting-state start marker. Only the last via point in the path keeps a marker.
            if(!TextUtil.isEmptyString(isVia) && isVia.equals("1")) {

                for(int j = 0 ; j < otherMarkers.size() ; j++) {
                    otherMarkers.get(j).remove();
                }
                otherMarkers.clear();
                addPointOtherMark(latLng, getPointTextMark(onlineTrip.getPaths().get(i).getViaName(),R.mipmap.car_self));
            }
        }

        // When a line is to be drawn, the trip is turned into SyncData and used to animate the car
        // and draw the plain line; otherwise only the car is placed.
        if(OnlineHelper.isDrawLine(serviceState, reserved)) {
            SyncData syncData =  OnlineHelper.onlineTripToSyncData(onlineTrip, lists);

            if(syncData != null) {
                initSyncData(syncData);
                drawRoute(syncData);
            }
        } else {
            setCarMarker(getLastLatlng(), 0,0, (int) (1 + Math.random()*358));
        }
    }


    public interface OnLeftTimeListener {
        /**
         * time is the expected arrival clock time, formatted as HH:mm.
         */
        void leftTime(String time);
    }


}

/*
 * Wraps the map web service: a lazily created singleton builds one Retrofit client and creates the
 * NetMapApis proxy from it. The client's base URL comes from the system property "api.map", with a
 * default. Each public method fills in fixed query values and the map key from BaseLibUtil, then
 * hands the Observable to request. That method runs the call on the RxJava io scheduler and
 * delivers the parsed reply or the error to a SingleCallBack on the Android main thread.
 */
package com.caltevan.client.http;

import androidx.annotation.NonNull;

import com.caltevan.base.http.OkHttp3Utils;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.factory.GsonFactory;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.data.tmap.TxMapNearPoi;
import com.caltevan.client.data.tmap.TxMapNearbyResult;
import com.caltevan.client.data.tmap.TxMapRecommendPoint;
import com.caltevan.client.data.tmap.TxMapRoute;
import com.caltevan.base.data.tmap.TxMapSearchResult;
import com.caltevan.client.data.tmap.TxMapUploadResult;

import okhttp3.MultipartBody;

import io.reactivex.Observable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Construction is private, so instances come only from getInstance.
 */
public class TxMapApis {

    /**
     * Final and set once in the constructor; every public method reaches the service through this
     * proxy.
     */
    private final NetMapApis mapApis;

    /**
     * Taken from OkHttp3Utils rather than built here, so the client's settings are defined there.
     */
    private OkHttpClient httpClient;

    private Retrofit retrofit;

    /**
     * Null until the first getInstance call, which creates and stores it.
     */
    private static TxMapApis instance;

    /**
     * The order matters: the client must exist before the builder runs, because
     * .client(httpClient) uses it, and retrofit must be built before create at the end.
     */
    private TxMapApis(){
        if(null == httpClient) {
            httpClient = OkHttp3Utils.getOkHttpClient();
        }
        if(null == retrofit) {
            // Retrofit resolves the relative paths in NetMapApis, such as "ws/geocoder/v1",
            // against this base URL, and it rejects a base URL that does not end in "/". Setting
            // the "api.map" system property redirects every call.
            // RxJava2CallAdapterFactory.create() runs calls on the subscribing thread, which is
            // why request adds subscribeOn.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.map", "https://apis.map.qq.com/"))// 设置网络请求baseUrl
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))// 设置json解析器
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 设置CallAdapter
                    .client(httpClient)
                    .build();
        }
        // Builds the dynamic proxy that turns each annotated method call into an Observable for an
        // HTTP request.
        mapApis = retrofit.create(NetMapApis.class);
    }

    /**
     * Creates the instance on the first call and returns the stored one on every later call.
     */
    public static TxMapApis getInstance(){
        if(null == instance){
            instance = new TxMapApis();
        }
        return instance;
    }

    /**
     * The callback receives each result through onResult; an error is logged and passed to
     * onError.
     */
    protected <T> void request(Observable<T> apiObservable, final SingleCallBack<T> callBack){
        // Retrofit's Observable emits one converted body and then completes, so onResult runs once
        // per successful call. A non-2xx status arrives as an HttpException in onError. The
        // Disposable is not kept, so the subscription lasts until the call ends.
        apiObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {}

            @Override
            public void onNext(@NonNull T result) {
                callBack.onResult(result);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // Appending "" turns the throwable into its toString text for the log before the
                // callback receives it.
                LogF.w("NET_错误", throwable + "");
                callBack.onError(throwable);
            }

            @Override
            public void onComplete() {}
        });
    }
    /**
     * 根据经纬度获取最近POI
     *
     * @param locate
     */
    public void getNearPoi(String locate, SingleCallBack<TxMapNearPoi> callBack) {
        // Asks the geocoder to include POIs, with "get_poi" set to "1" and poi_options
        // "address_format=short;radius=50"; locate is passed unchanged as the location parameter.
        Observable<TxMapNearPoi> observable =
                mapApis.latLngToNearPoi(locate, "1", "address_format=short;radius=50", BaseLibUtil.getTencentMapKey());
        request(observable, callBack);

    }

    /**
     * 进站点上车推荐
     */
    public void getRecommendPoint(String startPointCode, String userId, SingleCallBack<TxMapRecommendPoint> callBack) {

        // The key goes first, matching recommendUpPoint's parameter order. startPointCode is sent
        // as the "location" parameter, whose format that method notes as latitude,longitude.
        Observable<TxMapRecommendPoint> observable =
                mapApis.recommendUpPoint(BaseLibUtil.getTencentMapKey(), startPointCode, userId);
        request(observable, callBack);
    }

    public void searchPlaces(String keyword, String locate, String city, int filtering, SingleCallBack<TxMapSearchResult> callBack) {
        // Arguments map by position: city becomes region, region_fix and get_subpois are 1, locate
        // becomes location and page_size is 100. Only filtering 0 gives policy 10; any other
        // value, for example 1 or -1, gives 11.
        Observable<TxMapSearchResult> observable = mapApis.searchQuery(BaseLibUtil.getTencentMapKey(),
                keyword,
                city,
                1,
                locate,
                1,
                filtering == 0 ? 10 : 11,
                100);
        request(observable, callBack);
    }


    public interface NetMapApis {

        @GET("ws/geocoder/v1")
        Observable<TxMapNearPoi> latLngToNearPoi(@Query("location") String location,
                                          @Query("get_poi") String getPoi,
                                          @Query("poi_options") String poiOpt,
                                          @Query("key") String key);

        @GET("ws/tpp/v1/search")
        Observable<TxMapRecommendPoint> recommendUpPoint(
                @Query("key") String key,
                //起始地经纬度，格式：纬度,经度
                @Query("location") String location,
                //用户唯一标识
                @Query("user_id") String userId
        );

        /**
         * The walking, bicycling and driving route calls share the TxMapRoute result type; driving
         * adds from_poi, to_poi and policy.
         */
        @GET("ws/direction/v1/walking")
        Observable<TxMapRoute> routeWalking(
                @Query("from") String from,
                @Query("to") String to,
                @Query("key") String key);

        @GET("ws/direction/v1/bicycling")
        Observable<TxMapRoute> routeBicycling(
                @Query("from") String from,
                @Query("to") String to,
                @Query("key") String key);

        @GET("ws/direction/v1/driving")
        Observable<TxMapRoute> routeDriving(
                @Query("from") String from,
                @Query("from_poi") String fromPoi,
                @Query("to") String to,
                @Query("to_poi") String toPoi,
                @Query("policy") String policy,
                @Query("key") String key);

        @GET("ws/place/v1/suggestion")
        Observable<TxMapSearchResult> searchQuery(@Query("key") String key,
                                           @Query("keyword") String keyword,
                                           @Query("region") String region,
                                           @Query("region_fix") int fixType,
                                           @Query("location") String location,
                                           @Query("get_subpois") int subpoi,
                                           @Query("policy") int policy,
                                           @Query("page_size") int number);

        /**
         * Numeric arguments, reqtime as a long and lat, lng and radius as doubles, go into the
         * query as their string forms.
         */
        @GET("ws/tls/v1/lbs/nearby")
        Observable<TxMapNearbyResult> getNearbyCar(
                @Query("key") String key,
                @Query("reqid") String reqid,
                @Query("reqtime") long reqtime,
                @Query("lat") double lat,
                @Query("lng") double lng,
                @Query("radius") double radius,
                @Query("num") int num,
                @Query("status") int status,
                @Query("time_delta") int time_delta,
                @Query("mock") int mock
        );

        @POST("feedback/fileupload")
        Observable<TxMapUploadResult> upLoadFile(
                @Query("key") String key,
                @Query("reqid") String reqid,
                @Query("reqtime") String reqtime,
                @Body MultipartBody body);
    }
}

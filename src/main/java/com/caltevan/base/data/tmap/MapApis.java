/*
 * Wraps the map web service's HTTP endpoints behind one shared instance reached through
 * getInstance. The constructor builds a Retrofit client and from it the NetMapApis proxy. Each
 * public method fills in fixed query values, gets an Observable from the proxy and hands it to
 * setSubscribe. setSubscribe runs the request on an IO thread and passes the Gson-parsed response,
 * or the error, to the caller's SingleCallBack on the Android main thread.
 */
package com.caltevan.base.data.tmap;

import com.caltevan.base.http.OkHttp3Utils;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.factory.GsonFactory;
import com.caltevan.base.util.log.LogF;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class MapApis {

    /**
     * Retrofit-generated implementation of NetMapApis, created once in the constructor; every
     * request method below goes through it.
     */
    private final NetMapApis mapApi;

    private OkHttpClient mOkHttpClient;
    private Retrofit mMapRetrofit;
    private static MapApis mInstance;

    private MapApis(){
        // 创建okHttpClient对象
        if (mOkHttpClient == null){
            mOkHttpClient = OkHttp3Utils.getOkHttpClient();
        }

        if (mMapRetrofit == null){
            // The base URL can be overridden through the api.map system property and otherwise
            // uses the built-in address, and each relative @GET path is resolved against it. The
            // Gson converter turns response bodies into the declared types. The RxJava2 adapter
            // makes interface methods return an Observable that sends the request only when
            // subscribed.
            mMapRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.map", "https://apis.map.qq.com/"))
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }

        mapApi = mMapRetrofit.create(NetMapApis.class);
    }

    public interface NetMapApis {

        //逆地址解析
        @GET("ws/geocoder/v1")
        Observable<TxMapNearPoi> latLngToNearPoi(@Query("location") String location , @Query("get_poi") String get_poi , @Query("poi_options") String poi_options, @Query("key") String key);
        /**
         * 待上车点坐标推荐接口
         */
        @GET("ws/tpp/v1/search")
        Observable<TxMapRecommendPoint> recommendUpPoint(@Query("key") String key , @Query("location") String location , @Query("user_id") String user_id);

        //路线规划
        @GET("ws/direction/v1/bicycling")
        Observable<TxMapRoute> routeBicycling(@Query("from") String from , @Query("to") String to , @Query("key") String key);

        //驾车路线规划
        @GET("ws/direction/v1/driving")
        Observable<TxMapRoute> routeDriving(@Query("from") String from , @Query("from_poi") String from_poi , @Query("to") String to , @Query("to_poi") String to_poi , @Query("policy") String policy , @Query("key") String key);

        //路线规划
        @GET("ws/direction/v1/walking")
        Observable<TxMapRoute> routeWalking(@Query("from") String from , @Query("to") String to , @Query("key") String key);

        //地址提示
        @GET("ws/place/v1/suggestion")
        Observable<TxMapSearchResult> searchQuery(@Query("key") String key ,
                                              @Query("keyword") String keyword ,
                                              @Query("region") String region ,
                                              @Query("region_fix") int region_fix ,
                                              @Query("location") String location ,
                                              @Query("get_subpois") int get_subpois ,
                                              @Query("policy") int policy ,
                                              @Query("page_size") int page_size);
        /**
         * 附近车辆查询接口
         */
        @GET("ws/tls/v1/lbs/nearby")
        Observable<TxMapNearbyResult> getNearbyCar(@Query("key") String key ,
                                                   @Query("reqid") String uuid ,
                                                   @Query("reqtime") long time ,
                                                   @Query("lat") double lat ,
                                                   @Query("lng") double lon ,
                                                   @Query("radius") double radius ,
                                                   @Query("num") int num ,
                                                   @Query("status") int status ,
                                                   @Query("time_delta") int time_delta ,
                                                   @Query("mock") int mock );


    }

    public static MapApis getInstance(){
        // Created lazily on first use; later calls return the same object and its Retrofit client.
        if (mInstance == null){
            mInstance = new MapApis();
        }

        return mInstance;
    }

    public void searchQuery(String key , String location , String region , int policy , SingleCallBack<TxMapSearchResult> singleCallBack){
        // The caller's key argument is sent as the keyword query, while the key query gets the
        // fixed key. region_fix and get_subpois are always 1 and page_size is 100. A policy of 0
        // is sent as 10, and any other value, such as 2, is sent as 11.
        final Observable<TxMapSearchResult> search = mapApi.searchQuery("YOUR_MAP_API_KEY" , key , region , 1 , location , 1 , policy == 0 ? 10 : 11 , 100);
        setSubscribe(search , singleCallBack);
    }

    public void latLngToNearPoi(String location , SingleCallBack<TxMapNearPoi> singleCallBack){
        // get_poi and poi_options are fixed here, so only the location string, sent unchanged,
        // differs between calls.
        final Observable<TxMapNearPoi> search = mapApi.latLngToNearPoi(location , "1" , "address_format=short;radius=50" , "YOUR_MAP_API_KEY");
        setSubscribe(search , singleCallBack);
    }

    public void recommendUpPoint(String location , String userId , SingleCallBack<TxMapRecommendPoint> singleCallBack){
        final Observable<TxMapRecommendPoint> search = mapApi.recommendUpPoint("YOUR_MAP_API_KEY" , location , userId);
        setSubscribe(search , singleCallBack);
    }

    //路线规划
    public void routeDriving(String from ,
                                   String from_poi ,
                                   String to ,
                                   String to_poi ,
                                   SingleCallBack<TxMapRoute> singleCallBack){
        // Both route policy values go out as one comma-separated string, and from_poi and to_poi
        // are passed through as given.
        final Observable<TxMapRoute> search = mapApi.routeDriving(from , from_poi , to , to_poi , "LEAST_TIME,NAV_POINT_FIRST" , "YOUR_MAP_API_KEY");
        setSubscribe(search , singleCallBack);
    }

    //路线规划
    public void getRouteBicycling(String from ,
                                   String to ,
                                   SingleCallBack<TxMapRoute> singleCallBack){
        final Observable<TxMapRoute> search = mapApi.routeBicycling(from , to , "YOUR_MAP_API_KEY");
        setSubscribe(search , singleCallBack);
    }

    //路线规划
    public void getRouteWalking(String from ,
                                  String to ,
                                  SingleCallBack<TxMapRoute> singleCallBack){
        final Observable<TxMapRoute> search = mapApi.routeWalking(from , to , "YOUR_MAP_API_KEY");
        setSubscribe(search , singleCallBack);
    }

    /**
     * 获取附近的车辆
     */
    public void getNearbyCar(double lat ,
                                   double lon ,
                                   int param ,
                                   double radius ,
                                   SingleCallBack<TxMapNearbyResult> singleCallBack){
        // Each call gets a new request id: a random UUID with its hyphens removed, which leaves 32
        // hex characters. reqtime is in whole seconds because integer division drops the
        // milliseconds, so 5999 ms gives 5. num, status and mock are fixed, and the caller's param
        // is sent as time_delta.
        final Observable<TxMapNearbyResult> search = mapApi.getNearbyCar(
                "YOUR_MAP_API_KEY" ,
                UUID.randomUUID().toString().replace("-" , "") ,
                System.currentTimeMillis()/1000 ,
                lat ,
                lon ,
                radius ,
                12 ,
                1 ,
                param ,
                0);
        setSubscribe(search , singleCallBack);
    }

    /**
     * Subscribes at once, so the request starts as soon as this is called. observeOn moves every
     * callback to the Android main thread, so SingleCallBack code can touch the UI. The Disposable
     * is not stored, so this class offers no way to cancel a started request.
     */
    protected  <T> void setSubscribe(Observable<T> search , final SingleCallBack<T> jsonList) {
        search.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(T result) {
                        // The Retrofit Observable emits the parsed body once and then completes,
                        // so this runs at most once per request.
                        jsonList.onResult(result);
                    }

                    // Errors, including non-2xx responses that arrive as exceptions, are logged
                    // and passed to the callback's onError.
                    @Override
                    public void onError(Throwable e) {
                        LogF.e("NET_错误" , e + "");
                        jsonList.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
